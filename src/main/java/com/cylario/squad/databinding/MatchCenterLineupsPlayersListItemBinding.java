/*
 * Holds the views of one lineups row and the MatchCenterLineupsPlayersUI in mItem, for the
 * subclass's setItem. There is a home and an away side, each with a CircleImageView, a name, a
 * number and a LineupsIconsContainer, plus the mid guideline. inflate and bind both use the
 * default binding component.
 */
package com.cylario.squad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylario.squad.R;
import com.cylario.squad.matchcenter.lineups.MatchCenterLineupsPlayersUI;
import com.cylario.squad.matchcenter.lineups.views.LineupsIconsContainer;
import de.hdodenhof.circleimageview.CircleImageView;

/** The base of MatchCenterLineupsPlayersListItemBindingImpl for R.layout.match_center_lineups_players_list_item, in the form data binding's compiler generates. */
public abstract class MatchCenterLineupsPlayersListItemBinding extends ViewDataBinding {
    public final CircleImageView awayImage;
    /**
     * LineupsIconsContainer.setIcons clears its views and adds one 16dp ImageView per item. Each
     * item is cast to Int as a drawable id, so a non-Int icon throws ClassCastException.
     */
    public final LineupsIconsContainer awayPlayerIcons;
    public final TextView awayPlayerName;
    public final TextView awayPlayerNumber;
    public final LineupsIconsContainer homePlayerIcons;
    public final TextView homePlayerName;
    public final TextView homePlayerNumber;
    /**
     * The fields are in alphabetical order, so imageHome sits apart from the other home views.
     */
    public final CircleImageView imageHome;
    public final Guideline mid;

    protected MatchCenterLineupsPlayersUI mItem;

    protected MatchCenterLineupsPlayersListItemBinding(Object bindingComponent, View root, int localFieldCount, CircleImageView awayImage, LineupsIconsContainer awayPlayerIcons, TextView awayPlayerName, TextView awayPlayerNumber, LineupsIconsContainer homePlayerIcons, TextView homePlayerName, TextView homePlayerNumber, CircleImageView imageHome, Guideline mid) {
        super(bindingComponent, root, localFieldCount);
        this.awayImage = awayImage;
        this.awayPlayerIcons = awayPlayerIcons;
        this.awayPlayerName = awayPlayerName;
        this.awayPlayerNumber = awayPlayerNumber;
        this.homePlayerIcons = homePlayerIcons;
        this.homePlayerName = homePlayerName;
        this.homePlayerNumber = homePlayerNumber;
        this.imageHome = imageHome;
        this.mid = mid;
    }

    public abstract void setItem(MatchCenterLineupsPlayersUI item);

    public static MatchCenterLineupsPlayersListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.match_center_lineups_players_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static MatchCenterLineupsPlayersListItemBinding bind(View view) {
        // DataBinderMapperImpl checks the root's tag against
        // layout/match_center_lineups_players_list_item_0 before building the Impl, and throws
        // IllegalArgumentException on a mismatch.
        return (MatchCenterLineupsPlayersListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.match_center_lineups_players_list_item);
    }
}
