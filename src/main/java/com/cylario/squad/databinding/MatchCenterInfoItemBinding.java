/*
 * Holds the views of the match info layout. For each of attendance, fourth, goal, linesman,
 * referee and stadium there is a name TextView and a value TextView. It also holds the
 * ConstraintLayout container, five guidelines, and the MatchInfoUI in mItem for the subclass's
 * setItem. The constructor stores each view once in a public final field, and inflate and bind
 * both use the default binding component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.info.cell.MatchInfoUI;

/** The base of MatchCenterInfoItemBindingImpl for R.layout.match_center_info_item, in the form data binding's compiler generates. */
public abstract class MatchCenterInfoItemBinding extends ViewDataBinding {
    public final TextView attendanceName;
    public final TextView attendanceValue;
    public final ConstraintLayout container;
    /**
     * The guidelines, two suffixed H and three suffixed V, are layout anchors with no content of
     * their own.
     */
    public final Guideline firstGuidelineH;
    public final Guideline firstGuidelineV;
    public final TextView fourthName;
    public final TextView fourthValue;
    public final TextView goalName;
    public final TextView goalValue;
    public final TextView linesmanName;
    public final TextView linesmanValue;
    public final Guideline midGuidelineV;
    public final TextView refereeName;
    public final TextView refereeValue;
    public final Guideline secondGuidelineH;
    public final Guideline secondGuidelineV;
    public final TextView stadiumName;
    public final TextView stadiumValue;

    protected MatchInfoUI mItem;

    /**
     * The parameters follow the alphabetical order of the fields. Swapping two of the same type
     * would still compile but would put the wrong view in a field.
     */
    protected MatchCenterInfoItemBinding(Object bindingComponent, View root, int localFieldCount, TextView attendanceName, TextView attendanceValue, ConstraintLayout container, Guideline firstGuidelineH, Guideline firstGuidelineV, TextView fourthName, TextView fourthValue, TextView goalName, TextView goalValue, TextView linesmanName, TextView linesmanValue, Guideline midGuidelineV, TextView refereeName, TextView refereeValue, Guideline secondGuidelineH, Guideline secondGuidelineV, TextView stadiumName, TextView stadiumValue) {
        super(bindingComponent, root, localFieldCount);
        this.attendanceName = attendanceName;
        this.attendanceValue = attendanceValue;
        this.container = container;
        this.firstGuidelineH = firstGuidelineH;
        this.firstGuidelineV = firstGuidelineV;
        this.fourthName = fourthName;
        this.fourthValue = fourthValue;
        this.goalName = goalName;
        this.goalValue = goalValue;
        this.linesmanName = linesmanName;
        this.linesmanValue = linesmanValue;
        this.midGuidelineV = midGuidelineV;
        this.refereeName = refereeName;
        this.refereeValue = refereeValue;
        this.secondGuidelineH = secondGuidelineH;
        this.secondGuidelineV = secondGuidelineV;
        this.stadiumName = stadiumName;
        this.stadiumValue = stadiumValue;
    }

    /**
     * Declared here and implemented by the subclass, so callers can hand the row its MatchInfoUI
     * through this base type.
     */
    public abstract void setItem(MatchInfoUI item);

    public static MatchCenterInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.match_center_info_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MatchCenterInfoItemBinding bind(View view) {
        // Goes through DataBinderMapperImpl, which checks the root's tag and then builds
        // MatchCenterInfoItemBindingImpl. A mismatched tag throws IllegalArgumentException.
        return (MatchCenterInfoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.match_center_info_item);
    }
}
