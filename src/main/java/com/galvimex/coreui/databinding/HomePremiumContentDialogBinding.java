/*
 * Looks up the close, login and register buttons by id under a LinearLayout root and keeps them in
 * public fields. inflate builds the root, and bind finds the buttons.
 */
package com.galvimex.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.galvimex.coreui.R;

/** The view binding of R.layout.home_premium_content_dialog. */
public final class HomePremiumContentDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button close;
    public final Button login;
    public final Button register;

    private HomePremiumContentDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null where the id is absent, so an absent button leaves its field
        // null rather than failing here.
        close = rootView.findViewById(R.id.close);
        login = rootView.findViewById(R.id.login);
        register = rootView.findViewById(R.id.register);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomePremiumContentDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added by hand, so bind receives the inflated
        // root rather than the parent. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.home_premium_content_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomePremiumContentDialogBinding bind(View rootView) {
        return new HomePremiumContentDialogBinding((LinearLayout) rootView);
    }
}
