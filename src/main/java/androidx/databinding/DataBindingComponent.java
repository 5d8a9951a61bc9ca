package androidx.databinding;

/**
 * The component that data binding's compiler generates for an app; this app declares no binding
 * adapter instances, so it has no members.
 */
public interface DataBindingComponent {
}
