package androidx.databinding;

/**
 * The app's mapper, as data binding's compiler generates it: DataBindingUtil creates it and asks
 * each module's mapper for the binding of a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cylario.squad.DataBinderMapperImpl());
    }
}
