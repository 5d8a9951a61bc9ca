/*
 * Small helpers: a fragment given a fresh arguments Bundle, dp converted to pixels with the
 * display density (16dp at density 2 is 32px), and a color resource resolved to its color value.
 */
package com.galvimex.kotlin.extensions

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun <T : Fragment> T.withArguments(block: Bundle.() -> Unit): T = apply { arguments = Bundle().apply(block) }

fun Context.dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

@ColorInt
fun Context.getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
