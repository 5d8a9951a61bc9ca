/*
 * Binds one substitution row of the match highlights list. The constructor collects the layout's
 * views once, and each setItem call stores a new MatchCenterHighlightsSubUI and marks the binding
 * dirty. executeBindings later reads the item's event, the incoming and outgoing players and the
 * isLast flag. It then pushes names, shirt-number labels, time and two arrow flags into the views.
 * The dirtyFlags field is the state shared between the setters and executeBindings, and it is read
 * or changed only under the instance lock.
 */
package com.cylario.squad.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.core.repositories.squad.EventItem;
import com.cylario.core.repositories.squad.PlayerItem;
import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterHiglightsSubItemRightBindingImpl extends MatchCenterHiglightsSubItemRightBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have an id but no binding tag are placed after the tagged ones: the mid
        // guideline at 8 and the two icons at 9 and 10. The super call reads those indices by
        // position, so this table and the casts must agree.
        sViewsWithIds.put(R.id.mid, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.icon2, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView leftArrow;
    @NonNull
    private final ImageView rightArrow;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. Starting at -1 sets every bit, so
     * hasPendingBindings reports true until the constructor's invalidateAll replaces the value
     * with 0x2.
     */
    private long dirtyFlags = -1L;

    public MatchCenterHiglightsSubItemRightBindingImpl(DataBindingComponent bindingComponent,
                                                       View root) {
        // 11 is the size of the bindings array: the tagged views at 0 to 7 plus the three id-only
        // views at 8 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private MatchCenterHiglightsSubItemRightBindingImpl(DataBindingComponent bindingComponent,
                                                        View root,
                                                        Object[] bindings) {
        // The 0 passed on is the count of observable fields this binding watches, which is why
        // onFieldChange ignores every change.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (ImageView) bindings[10],
                (Guideline) bindings[8], (TextView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftArrow = (ImageView) bindings[6];
        this.leftArrow.setTag(null);
        this.rightArrow = (ImageView) bindings[7];
        this.rightArrow.setTag(null);
        this.playerName.setTag(null);
        this.playerName2.setTag(null);
        this.playerNumber.setTag(null);
        this.playerNumber2.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until setItem is called, executeBindings sees a null item and
        // writes null texts and false flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops a pending 0x1 bit, but 0x2 alone still passes the
            // 0x3 mask, so the rebind still covers every view.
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
        // Only the item variable is known here; any other id returns false so the caller can tell
        // that nothing was applied.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI Item) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new item.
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
        // Copying and zeroing the flags under the lock means a setItem that arrives during binding
        // sets a fresh bit and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemEventPlayerOutShirtNumberJavaLangString = null;
        boolean notItemIsLast = false;
        java.lang.String itemEventPlayerShirtNumber = null;
        java.lang.String itemEventPlayerName = null;
        java.lang.String itemEventPlayerOutName = null;
        java.lang.String itemEventPlayerOutShirtNumber = null;
        java.lang.String itemEventTime = null;
        com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI item = mItem;
        EventItem itemEvent = null;
        java.lang.String itemEventPlayerShirtNumberJavaLangString = null;
        boolean itemIsLast = false;
        PlayerItem itemEventPlayer = null;
        PlayerItem itemEventPlayerOut = null;

        // Either the item bit or the invalidate bit leads to the same full recompute, because
        // there is only one variable.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item, event or player leaves the matching locals at null or false, so the
            // views get empty values instead of the reads failing.
            if (item != null) {
                // read item.event
                itemEvent = item.getEvent();
                // read item.isLast
                itemIsLast = item.isLast();
            }
            if (itemEvent != null) {
                // read item.event.time
                itemEventTime = itemEvent.getTime();
                // read item.event.player
                itemEventPlayer = itemEvent.getPlayer();
                // read item.event.playerOut
                itemEventPlayerOut = itemEvent.getPlayerOut();
            }
            // read !item.isLast
            notItemIsLast = !itemIsLast;
            if (itemEventPlayer != null) {
                // read item.event.player.shirtNumber
                itemEventPlayerShirtNumber = itemEventPlayer.getShirtNumber();
                // read item.event.player.name
                itemEventPlayerName = itemEventPlayer.getName();
            }
            if (itemEventPlayerOut != null) {
                // read item.event.playerOut.name
                itemEventPlayerOutName = itemEventPlayerOut.getName();
                // read item.event.playerOut.shirtNumber
                itemEventPlayerOutShirtNumber = itemEventPlayerOut.getShirtNumber();
            }

            // read (item.event.player.shirtNumber) + (" - ")
            itemEventPlayerShirtNumberJavaLangString = (itemEventPlayerShirtNumber) + (" - ");
            // read (item.event.playerOut.shirtNumber) + (" - ")
            itemEventPlayerOutShirtNumberJavaLangString = (itemEventPlayerOutShirtNumber) + (" - ");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.leftArrow, notItemIsLast);
            com.galvimex.coreui.utils.BindingFunctionsKt.viewVisibility(this.rightArrow, itemIsLast);
            // The first name and number views show the outgoing player, and the second pair shows
            // the incoming player.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, itemEventPlayerOutName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName2, itemEventPlayerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerNumber, itemEventPlayerOutShirtNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerNumber2, itemEventPlayerShirtNumberJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemEventTime);
        }
    }
}
