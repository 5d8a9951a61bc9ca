/*
 * Holds the single title TextView of the lineups title row and the
 * MatchCenterLineupsTitleViewState in mItem, whose setItem the subclass supplies. inflate and bind
 * both use the default binding component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsTitleViewState;

/** The base of MatchCenterLineupsTitleListItemBindingImpl for R.layout.match_center_lineups_title_list_item, in the form data binding's compiler generates. */
public abstract class MatchCenterLineupsTitleListItemBinding extends ViewDataBinding {
    public final TextView title;

    protected MatchCenterLineupsTitleViewState mItem;

    /**
     * Protected, on an abstract class, so only the subclass builds it.
     */
    protected MatchCenterLineupsTitleListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setItem(MatchCenterLineupsTitleViewState item);

    public static MatchCenterLineupsTitleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates and binds in one call; attachToRoot decides whether the view joins root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.match_center_lineups_title_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MatchCenterLineupsTitleListItemBinding bind(View view) {
        // Binding a view without this layout's tag makes DataBinderMapperImpl throw
        // IllegalArgumentException.
        return (MatchCenterLineupsTitleListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.match_center_lineups_title_list_item);
    }
}
