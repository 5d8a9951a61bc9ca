package com.galvimex.coreui.fragments

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment

/** A fragment showing the layout it names. */
abstract class BaseFragment : Fragment() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    fun setupNavigationBarColors(isLight: Boolean) = requireActivity().setupNavigationBarColors(isLight)
}

/** A light navigation bar is white with dark buttons; a dark one is black with light buttons. */
internal fun Activity.setupNavigationBarColors(isLight: Boolean) {
    window.navigationBarColor = if (isLight) Color.WHITE else Color.BLACK
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightNavigationBars = isLight
}
