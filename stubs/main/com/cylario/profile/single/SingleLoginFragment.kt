/*
 * A stand-in for the login page: sign-in is not rebuilt here. It shows the params it was given;
 * nobody signs in.
 */
package com.cylario.profile.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

class SingleLoginFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val params = SingleLoginFragmentArgs.fromBundle(requireArguments()).loginParams
            text = "Login: ${params.state}, ${params.loginSource}, registration ${params.isRegistration}"
        }
}
