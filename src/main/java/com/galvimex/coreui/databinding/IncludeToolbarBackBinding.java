/*
 * Binds the include_toolbar_back layout, whose root FrameLayout is also the toolbar, and finds
 * burgerIcon under it.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

/** The view binding of R.layout.include_toolbar_back. */
public final class IncludeToolbarBackBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView burgerIcon;
    public final FrameLayout toolbar;

    private IncludeToolbarBackBinding(FrameLayout rootView, TextView burgerIcon, FrameLayout toolbar) {
        this.rootView = rootView;
        this.burgerIcon = burgerIcon;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IncludeToolbarBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout params here; the root is added by hand when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.include_toolbar_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeToolbarBackBinding bind(View rootView) {
        // A root that is not a FrameLayout fails this cast with ClassCastException.
        FrameLayout toolbar = (FrameLayout) rootView;
        // The root fills both rootView and toolbar, so the two fields hold the same object.
        return new IncludeToolbarBackBinding(toolbar, rootView.findViewById(R.id.burgerIcon), toolbar);
    }
}
