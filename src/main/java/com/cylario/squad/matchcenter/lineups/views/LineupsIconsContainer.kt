package com.cylario.squad.matchcenter.lineups.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.galvimex.kotlin.extensions.dpToPx

/** A row of small icons, one per item given, each item a drawable resource id. */
class LineupsIconsContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setIcons(icons: List<Any>?) {
        removeAllViews()
        val size = context.dpToPx(16f).toInt()
        icons?.forEach { icon ->
            addView(ImageView(context).apply { setImageResource(icon as Int) }, size, size)
        }
    }
}
