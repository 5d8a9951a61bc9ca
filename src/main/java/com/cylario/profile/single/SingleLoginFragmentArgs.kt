/*
 * Carries one LoginParams value into and out of a Bundle under the key "loginParams". toBundle and
 * fromBundle use the same literal key, so changing one without the other breaks the round trip.
 */
package com.cylario.profile.single

import android.os.Bundle
import androidx.navigation.NavArgs
import com.cylario.core.LoginParams

/** The arguments of the login destination, in the form Safe Args generates. */
data class SingleLoginFragmentArgs(val loginParams: LoginParams) : NavArgs {
    fun toBundle() = Bundle().apply { putSerializable("loginParams", loginParams) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SingleLoginFragmentArgs {
            bundle.classLoader = SingleLoginFragmentArgs::class.java.classLoader
            // A bundle without the key fails here with IllegalArgumentException, before the cast
            // is reached.
            require(bundle.containsKey("loginParams")) { "Required argument \"loginParams\" is missing" }
            return SingleLoginFragmentArgs(bundle.getSerializable("loginParams") as LoginParams)
        }
    }
}
