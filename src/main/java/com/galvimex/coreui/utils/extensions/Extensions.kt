package com.galvimex.coreui.utils.extensions

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.navigation.NavController

/** Keeps the view's content below the status bar. */
fun View.addStatusBarTopPadding() {
    val top = paddingTop
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(top = top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        insets
    }
}

/** Keeps the view's content above the navigation bar. */
fun View.addNavigationBarBottomPadding() {
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.updatePadding(bottom = bottom + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        insets
    }
}

fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner) { it?.let(observer) }

/** Navigates only when the current destination has the action, so a repeated tap does no harm. */
fun NavController.safeNavigate(@IdRes actionId: Int, args: Bundle) {
    if (currentDestination?.getAction(actionId) != null) navigate(actionId, args)
}
