/*
 * Binding adapters for visibility. viewVisibility false hides the view as GONE. isInvisible true
 * hides it as INVISIBLE, which keeps its space.
 */
package com.galvimex.coreui.utils

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

@BindingAdapter("viewVisibility")
fun viewVisibility(view: View, isVisible: Boolean) {
    view.isVisible = isVisible
}

@BindingAdapter("isInvisible")
fun bindIsInvisible(view: View, isInvisible: Boolean) {
    view.isInvisible = isInvisible
}
