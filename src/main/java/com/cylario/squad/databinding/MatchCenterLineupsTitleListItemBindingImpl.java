/*
 * Binds a title row of the lineups list from a MatchCenterLineupsTitleViewState. setItem stores
 * the state and sets a dirty bit, and executeBindings passes the withDivider flag to the divider
 * and the titleId resource to the title text.
 */
package com.cylario.squad.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;

public class MatchCenterLineupsTitleListItemBindingImpl extends MatchCenterLineupsTitleListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views: the root, divider and title are the tagged views 0, 1 and 2,
     * which is why the array size is 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The initial -1 means a bind is
     * pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1L;

    public MatchCenterLineupsTitleListItemBindingImpl(DataBindingComponent bindingComponent,
                                                      View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MatchCenterLineupsTitleListItemBindingImpl(DataBindingComponent bindingComponent,
                                                       View root,
                                                       Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts the first bind; with no item yet, the divider gets false and the title gets
        // resource id 0.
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
        // Only the item variable is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState Item) {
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
        synchronized (this) {
            // The snapshot and reset happen under the lock, so an item set during binding is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean itemWithDivider = false;
        int itemTitleId = 0;
        com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null state leaves withDivider false and titleId 0.
            if (item != null) {
                // read item.withDivider
                itemWithDivider = item.getWithDivider();
                // read item.titleId
                itemTitleId = item.getTitleId();
            }
        }
        // Either dirty bit rebinds both views together, since both values come from the one item.
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.divider, itemWithDivider);
            // titleId is an int handed to bindTextResId, so the title text comes from a resource
            // and not from a string field.
            com.galvimex.binding.extensions.TextBindingFunctionsKt.bindTextResId(this.title, itemTitleId);
        }
    }
}
