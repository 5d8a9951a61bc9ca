/*
 * Binds a section title row of the match highlights list from a MatchCenterHighlightsTitleUI.
 * setItem stores the item and sets a dirty bit under the lock. executeBindings then reads the
 * item's title resource and its isLast flag and applies them to the text, divider and indicator
 * views.
 */
package com.cylario.squad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

public class MatchCenterHiglightsTitleItemBindingImpl extends MatchCenterHiglightsTitleItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is reached by id alone, so all four mapped views are tagged: the root at 0, the text
     * at 1, the divider at 2 and the indicator at 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final ImageView indicator;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll sets the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public MatchCenterHiglightsTitleItemBindingImpl(DataBindingComponent bindingComponent,
                                                    View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MatchCenterHiglightsTitleItemBindingImpl(DataBindingComponent bindingComponent,
                                                     View root,
                                                     Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.indicator = (ImageView) bindings[3];
        this.indicator.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Requests the first bind; with no item set yet, the title stays 0 and both flags are
        // computed from isLast being false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than item is refused with false.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so an item set during binding
        // triggers a further pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean notItemIsLast = false;
        int itemTitle = 0;
        boolean itemIsLast = false;
        com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, itemTitle stays 0 and itemIsLast stays false.
            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.isLast
                itemIsLast = item.isLast();
            }
            // read !item.isLast
            notItemIsLast = !itemIsLast;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The divider and the indicator take opposite flags: a last section passes true for
            // the divider, and any other section passes true for the indicator.
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.divider, itemIsLast);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.indicator, notItemIsLast);
            // getTitle returns an int, so this call uses the resource-id overload of setText and
            // not a literal string.
            this.text.setText(itemTitle);
        }
    }
}
