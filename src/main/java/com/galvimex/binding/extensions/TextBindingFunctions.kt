package com.galvimex.binding.extensions

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

/** Shows the string of [resId]; 0, the id of no string, clears the text. */
@BindingAdapter("textResId")
fun bindTextResId(view: TextView, @StringRes resId: Int) {
    if (resId == 0) view.text = null else view.setText(resId)
}
