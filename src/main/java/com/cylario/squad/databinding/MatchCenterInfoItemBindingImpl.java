/*
 * Binds the match information block from a MatchInfoUI. setItem stores the item and flags the
 * binding dirty, and executeBindings copies attendance, official and stadium strings into six
 * value views. The two linesmen are joined into one two-line text. Labels and guidelines are
 * mapped by id only so the superclass can hold references to them, and no value is ever written to
 * them.
 */
package com.cylario.squad.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.BR;
import com.cylario.squad.R;

public class MatchCenterInfoItemBindingImpl extends MatchCenterInfoItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Ids with no binding tag take the indices after the tagged value views 0 to 6, from 7 up
        // to 17. The super call reads these indices by position, so the two must stay in step.
        sViewsWithIds.put(R.id.refereeName, 7);
        sViewsWithIds.put(R.id.linesmanName, 8);
        sViewsWithIds.put(R.id.fourthName, 9);
        sViewsWithIds.put(R.id.goalName, 10);
        sViewsWithIds.put(R.id.stadiumName, 11);
        sViewsWithIds.put(R.id.attendanceName, 12);
        sViewsWithIds.put(R.id.firstGuidelineH, 13);
        sViewsWithIds.put(R.id.secondGuidelineH, 14);
        sViewsWithIds.put(R.id.midGuidelineV, 15);
        sViewsWithIds.put(R.id.firstGuidelineV, 16);
        sViewsWithIds.put(R.id.secondGuidelineV, 17);
    }

    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation. The initial -1 makes
     * hasPendingBindings true before the constructor's invalidateAll resets the value to 0x2.
     */
    private long dirtyFlags = -1L;

    public MatchCenterInfoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root and six value views at 0 to 6, plus the eleven id-only views at 7 to
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MatchCenterInfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // The root container at index 0 goes to the superclass as the container field instead of
        // being kept in a private field here.
        super(bindingComponent, root, 0, (TextView) bindings[12], (TextView) bindings[6],
                (ConstraintLayout) bindings[0], (Guideline) bindings[13], (Guideline) bindings[16],
                (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[10],
                (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[2],
                (Guideline) bindings[15], (TextView) bindings[7], (TextView) bindings[1],
                (Guideline) bindings[14], (Guideline) bindings[17], (TextView) bindings[11],
                (TextView) bindings[5]);
        this.attendanceValue.setTag(null);
        this.container.setTag(null);
        this.fourthValue.setTag(null);
        this.goalValue.setTag(null);
        this.linesmanValue.setTag(null);
        this.refereeValue.setTag(null);
        this.stadiumValue.setTag(null);
        setRootTag(root);
        // Schedules the first bind; before any setItem call, every value view receives null text.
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
        // Only the item id is accepted; any other id returns false without touching state.
        if (BR.item == variableId) {
            setItem((com.cylario.squad.matchcenter.info.cell.MatchInfoUI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cylario.squad.matchcenter.info.cell.MatchInfoUI Item) {
        this.mItem = Item;
        // The dirty bit is set after the field so the rebind that follows sees the new item.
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
            // Taking and zeroing the flags inside the lock lets a concurrent setItem set a new bit
            // and get its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String linesmenText = null;
        java.lang.String itemFourthRef = null;
        java.lang.String itemRefereeName = null;
        com.cylario.squad.matchcenter.info.cell.MatchInfoUI item = mItem;
        java.lang.String itemStadiumName = null;
        java.lang.String itemGoalRef = null;
        java.lang.String itemAttendance = null;
        java.lang.String itemLinesmen1 = null;
        java.lang.String itemLinesmen2 = null;
        java.lang.String itemLinesmen1JavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // When the item is null, all seven strings stay null, and each value view is given
            // null text below.
            if (item != null) {
                // read item.attendance
                itemAttendance = item.getAttendance();
                // read item.refereeName
                itemRefereeName = item.getRefereeName();
                // read item.stadiumName
                itemStadiumName = item.getStadiumName();
                // read item.goalRef
                itemGoalRef = item.getGoalRef();
                // read item.linesmen1
                itemLinesmen1 = item.getLinesmen1();
                // read item.linesmen2
                itemLinesmen2 = item.getLinesmen2();
                // read item.fourthRef
                itemFourthRef = item.getFourthRef();
            }

            // read (item.linesmen1) + ("\n")
            itemLinesmen1JavaLangString = (itemLinesmen1) + ("\n");
            // read ((item.linesmen1) + ("\n")) + (item.linesmen2)
            linesmenText = (itemLinesmen1JavaLangString) + (itemLinesmen2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attendanceValue, itemAttendance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthValue, itemFourthRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalValue, itemGoalRef);
            // The one combined string feeds the single linesman view, so both names show in one
            // TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linesmanValue, linesmenText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refereeValue, itemRefereeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stadiumValue, itemStadiumName);
        }
    }
}
