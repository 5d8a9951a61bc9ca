/*
 * Holds the views of the match_center_higlights_sub_item_right layout, each stored once by the
 * constructor in a public final field. It also keeps the MatchCenterHighlightsSubUI in mItem, for
 * the subclass's setItem. inflate and bind both use the default binding component. bind goes
 * through DataBinderMapperImpl, which checks the root's tag before building
 * MatchCenterHiglightsSubItemRightBindingImpl.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsSubUI;

/** The base of MatchCenterHiglightsSubItemRightBindingImpl for R.layout.match_center_higlights_sub_item_right, in the form data binding's compiler generates. */
public abstract class MatchCenterHiglightsSubItemRightBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView icon2;
    /**
     * A ConstraintLayout Guideline: it positions other views and shows no content.
     */
    public final Guideline mid;
    public final TextView playerName;
    public final TextView playerName2;
    public final TextView playerNumber;
    public final TextView playerNumber2;
    public final TextView time;

    protected MatchCenterHighlightsSubUI mItem;

    protected MatchCenterHiglightsSubItemRightBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, ImageView icon2, Guideline mid, TextView playerName, TextView playerName2, TextView playerNumber, TextView playerNumber2, TextView time) {
        // localFieldCount is the number of observable fields the binding tracks, and it is passed
        // straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.icon2 = icon2;
        this.mid = mid;
        this.playerName = playerName;
        this.playerName2 = playerName2;
        this.playerNumber = playerNumber;
        this.playerNumber2 = playerNumber2;
        this.time = time;
    }

    public abstract void setItem(MatchCenterHighlightsSubUI item);

    public static MatchCenterHiglightsSubItemRightBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.match_center_higlights_sub_item_right, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MatchCenterHiglightsSubItemRightBinding bind(View view) {
        // A root whose tag isn't this layout's makes DataBinderMapperImpl throw
        // IllegalArgumentException.
        return (MatchCenterHiglightsSubItemRightBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.match_center_higlights_sub_item_right);
    }
}
