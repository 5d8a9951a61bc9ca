/*
 * Binds one row of the lineups list that pairs a home player with an away player from a
 * MatchCenterLineupsPlayersUI. setItem stores the row and flags it dirty. executeBindings derives
 * shirt labels, a presence flag for each side and an icon-list check, then pushes them into the
 * image, name, number and icon container views of both sides. The two sides follow the same steps,
 * mirrored only in where the dash sits in the shirt label.
 */
package com.cylario.squad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;
import com.cylario.squad.matchcenter.lineups.views.LineupsIconsContainer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchCenterLineupsPlayersListItemBindingImpl extends MatchCenterLineupsPlayersListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the mid guideline has no binding tag, so it sits after the tagged views at index 9.
        sViewsWithIds.put(R.id.mid, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The initial -1 keeps
     * hasPendingBindings true until invalidateAll in the constructor sets 0x2.
     */
    private long dirtyFlags = -1L;

    public MatchCenterLineupsPlayersListItemBindingImpl(DataBindingComponent bindingComponent,
                                                        View root) {
        // 10 slots: the tagged views 0 to 8 and the guideline at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MatchCenterLineupsPlayersListItemBindingImpl(DataBindingComponent bindingComponent,
                                                         View root,
                                                         Object[] bindings) {
        // Index 1 is the home image and 8 the away image. The icon containers are at 4 for home
        // and 6 for away, names at 3 and 5, and numbers at 2 and 7.
        super(bindingComponent, root, 0, (CircleImageView) bindings[8],
                (LineupsIconsContainer) bindings[6], (TextView) bindings[5], (TextView) bindings[7],
                (LineupsIconsContainer) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
                (CircleImageView) bindings[1], (Guideline) bindings[9]);
        this.awayImage.setTag(null);
        this.awayPlayerIcons.setTag(null);
        this.awayPlayerName.setTag(null);
        this.awayPlayerNumber.setTag(null);
        this.homePlayerIcons.setTag(null);
        this.homePlayerName.setTag(null);
        this.homePlayerNumber.setTag(null);
        this.imageHome.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first bind; with a null item, both no-player flags come out true.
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
        // Any id other than item returns false and leaves the row unchanged.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI Item) {
        this.mItem = Item;
        synchronized (this) {
            // Setting the bit after storing the item makes the requested rebind read the new row.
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
            // The flags are copied and cleared in one locked step, so an item set mid-bind raises
            // a new bit and another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemHomePlayerShirtJavaLangString = null;
        java.lang.String itemAwayPlayerShirtJavaLangString = null;
        int awayPlayerIconsSize = 0;
        com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI item = mItem;
        int homePlayerIconsSize = 0;
        boolean noAwayPlayer = false;
        java.lang.String itemAwayPlayerShirt = null;
        java.lang.String itemHomePlayerName = null;
        List<Object> itemAwayPlayerIcons = null;
        boolean itemHasHomePlayer = false;
        List<Object> itemHomePlayerIcons = null;
        java.lang.String itemHomePlayerShirt = null;
        boolean itemHasAwayPlayer = false;
        java.lang.String itemAwayPlayerName = null;
        boolean noHomePlayer = false;
        boolean itemAwayPlayerIconsSizeInt0 = false;
        boolean itemHomePlayerIconsSizeInt0 = false;

        if ((dirtyFlags & 0x3L) != 0) {

            // All item reads sit behind one null check, so a null item gives null texts and lists
            // and false presence flags, which makes both no-player flags true.
            if (item != null) {
                // read item.homePlayerShirt
                itemHomePlayerShirt = item.getHomePlayerShirt();
                // read item.hasAwayPlayer
                itemHasAwayPlayer = item.getHasAwayPlayer();
                // read item.hasHomePlayer
                itemHasHomePlayer = item.getHasHomePlayer();
                // read item.homePlayerName
                itemHomePlayerName = item.getHomePlayerName();
                // read item.awayPlayerIcons
                itemAwayPlayerIcons = item.getAwayPlayerIcons();
                // read item.homePlayerIcons
                itemHomePlayerIcons = item.getHomePlayerIcons();
                // read item.awayPlayerShirt
                itemAwayPlayerShirt = item.getAwayPlayerShirt();
                // read item.awayPlayerName
                itemAwayPlayerName = item.getAwayPlayerName();
            }

            // read (item.homePlayerShirt) + (" -")
            itemHomePlayerShirtJavaLangString = (itemHomePlayerShirt) + (" -");
            // read !item.hasAwayPlayer
            noAwayPlayer = !itemHasAwayPlayer;
            // read !item.hasHomePlayer
            noHomePlayer = !itemHasHomePlayer;
            // read ("- ") + (item.awayPlayerShirt)
            itemAwayPlayerShirtJavaLangString = ("- ") + (itemAwayPlayerShirt);
            // A null icon list counts as size 0, so its flag becomes false without calling size on
            // null.
            if(itemAwayPlayerIcons != null) {
                // read item.awayPlayerIcons.size()
                awayPlayerIconsSize = itemAwayPlayerIcons.size();
            }
            if(itemHomePlayerIcons != null) {
                // read item.homePlayerIcons.size()
                homePlayerIconsSize = itemHomePlayerIcons.size();
            }

            // read item.awayPlayerIcons.size() != 0
            itemAwayPlayerIconsSizeInt0 = (awayPlayerIconsSize) != (0);
            // read item.homePlayerIcons.size() != 0
            itemHomePlayerIconsSizeInt0 = (homePlayerIconsSize) != (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The presence flags go through bindIsInvisible, and a missing player passes true for
            // that side's image, name and number.
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.awayImage, noAwayPlayer);
            // setIcons gets the list as read, which may be null; the size check only decides the
            // flag given to viewVisibility on the next line.
            this.awayPlayerIcons.setIcons(itemAwayPlayerIcons);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.awayPlayerIcons, itemAwayPlayerIconsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayPlayerName, itemAwayPlayerName);
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.awayPlayerName, noAwayPlayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayPlayerNumber, itemAwayPlayerShirtJavaLangString);
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.awayPlayerNumber, noAwayPlayer);
            this.homePlayerIcons.setIcons(itemHomePlayerIcons);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.homePlayerIcons, itemHomePlayerIconsSizeInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePlayerName, itemHomePlayerName);
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.homePlayerName, noHomePlayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homePlayerNumber, itemHomePlayerShirtJavaLangString);
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.homePlayerNumber, noHomePlayer);
            com.galvimex.coreui.utils.BindingFunctionsKt.bindIsInvisible(this.imageHome, noHomePlayer);
        }
    }
}
