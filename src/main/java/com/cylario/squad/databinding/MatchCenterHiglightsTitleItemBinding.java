/*
 * Holds the single TextView of the highlights title row and, in mItem, the
 * MatchCenterHighlightsTitleUI for the subclass's setItem to show. inflate and bind both use the
 * default binding component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.highlights.cells.MatchCenterHighlightsTitleUI;

/** The base of MatchCenterHiglightsTitleItemBindingImpl for R.layout.match_center_higlights_title_item, in the form data binding's compiler generates. */
public abstract class MatchCenterHiglightsTitleItemBinding extends ViewDataBinding {
    public final TextView text;

    protected MatchCenterHighlightsTitleUI mItem;

    /**
     * Only a subclass can call this, since the class is abstract and the constructor protected.
     */
    protected MatchCenterHiglightsTitleItemBinding(Object bindingComponent, View root, int localFieldCount, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.text = text;
    }

    public abstract void setItem(MatchCenterHighlightsTitleUI item);

    public static MatchCenterHiglightsTitleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.match_center_higlights_title_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MatchCenterHiglightsTitleItemBinding bind(View view) {
        // Goes through DataBinderMapperImpl, so the root must carry this layout's tag or binding
        // throws IllegalArgumentException.
        return (MatchCenterHiglightsTitleItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.match_center_higlights_title_item);
    }
}
