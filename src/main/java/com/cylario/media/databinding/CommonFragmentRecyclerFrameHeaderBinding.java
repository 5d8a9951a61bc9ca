/*
 * Finds the three views of the header frame layout once, when bound, and keeps them as fields.
 * bind casts the given root to FrameLayout, so a root of another type throws ClassCastException.
 */
package com.cylario.media.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.cylario.media.R;
import com.galvimex.coreui.fragments.ContentView;

/** The view binding of R.layout.common_fragment_recycler_frame_header. */
public final class CommonFragmentRecyclerFrameHeaderBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ContentView contentView;
    public final View fragmentRoot;
    public final FrameLayout headerContainer;

    private CommonFragmentRecyclerFrameHeaderBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, and the field then stays null;
        // nothing checks it.
        contentView = rootView.findViewById(R.id.contentView);
        fragmentRoot = rootView.findViewById(R.id.fragmentRoot);
        headerContainer = rootView.findViewById(R.id.headerContainer);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Takes an already inflated view; the class doesn't inflate the layout itself.
     */
    public static CommonFragmentRecyclerFrameHeaderBinding bind(View rootView) {
        return new CommonFragmentRecyclerFrameHeaderBinding((FrameLayout) rootView);
    }
}
