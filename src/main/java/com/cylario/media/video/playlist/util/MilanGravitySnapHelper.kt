package com.cylario.media.video.playlist.util

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cylario.media.video.playlist.GravitySnapScrollListener
import kotlin.math.abs

/**
 * Snaps the list so that an item comes to rest with its top at the list's top, while enabled
 * (GravitySnapScrollListener enables it only while the list is idle), and reports each item that
 * has come to rest there.
 */
class MilanGravitySnapHelper(
    private val recyclerView: RecyclerView,
    private val snapListener: SnapListener
) : LinearSnapHelper() {

    interface SnapListener {
        fun onSnap(position: Int)
    }

    var isEnabled = true

    init {
        attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(GravitySnapScrollListener(this))
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View) =
        intArrayOf(0, layoutManager.getDecoratedTop(targetView) - layoutManager.paddingTop)

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        if (isEnabled) nearestToTop(layoutManager) else null

    /** Once the list is idle, reports the item resting at its top; a list still to snap reports nothing yet. */
    fun onScrollStateChanged(newState: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        nearestToTop(layoutManager)?.takeIf { calculateDistanceToFinalSnap(layoutManager, it)[1] == 0 }
            ?.let { snapListener.onSnap(recyclerView.getChildAdapterPosition(it)) }
    }

    private fun nearestToTop(layoutManager: RecyclerView.LayoutManager): View? =
        (0 until layoutManager.childCount).mapNotNull { layoutManager.getChildAt(it) }
            .minByOrNull { abs(layoutManager.getDecoratedTop(it) - layoutManager.paddingTop) }
}
