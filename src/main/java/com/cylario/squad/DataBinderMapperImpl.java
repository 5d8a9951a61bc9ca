/*
 * Turns an inflated squad layout into its binding. getDataBinder finds the layout id's place in
 * LAYOUTS, checks the root view's tag against the tag at the same place in TAGS, and builds the
 * binding class for that place. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString names the two BR ids. LAYOUTS, TAGS and the switch are parallel, so an entry
 * added or moved in one must be added or moved in all three.
 */
package com.cylario.squad;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.databinding.MatchCenterHiglightsSubItemRightBindingImpl;
import com.cylario.squad.databinding.MatchCenterHiglightsTitleItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterInfoItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterLineupsPlayersListItemBindingImpl;
import com.cylario.squad.databinding.MatchCenterLineupsTitleListItemBindingImpl;

/** Maps each data-binding layout of the squad module, by its root tag, to its binding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int[] LAYOUTS = {
            R.layout.match_center_higlights_sub_item_right, R.layout.match_center_higlights_title_item,
            R.layout.match_center_info_item, R.layout.match_center_lineups_players_list_item,
            R.layout.match_center_lineups_title_list_item};
    private static final String[] TAGS = {
            "layout/match_center_higlights_sub_item_right_0", "layout/match_center_higlights_title_item_0",
            "layout/match_center_info_item_0", "layout/match_center_lineups_players_list_item_0",
            "layout/match_center_lineups_title_list_item_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        // A layout id not in LAYOUTS gets null rather than an exception.
        if (index < 0) {
            return null;
        }
        Object tag = view.getTag();
        // A root with no tag, or with the tag of a different layout, fails here. Calling equals on
        // the expected string copes with a null tag.
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0: return new MatchCenterHiglightsSubItemRightBindingImpl(component, view);
            case 1: return new MatchCenterHiglightsTitleItemBindingImpl(component, view);
            case 2: return new MatchCenterInfoItemBindingImpl(component, view);
            case 3: return new MatchCenterLineupsPlayersListItemBindingImpl(component, view);
            // Index 4, the last entry, falls to default, because indexOf yields only 0 to 4 or -1.
            default: return new MatchCenterLineupsTitleListItemBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not handled, and every call returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return LAYOUTS[i];
            }
        }
        // An unknown or null tag yields 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Any id other than the two in BR yields null.
        return id == BR.item ? "item" : id == BR._all ? "_all" : null;
    }

    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) {
                return i;
            }
        }
        return -1;
    }
}
