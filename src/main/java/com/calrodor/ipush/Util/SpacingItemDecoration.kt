package com.calrodor.ipush.Util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list, all in pixels: spacing goes between
 * neighbouring items, startSpacing before the first item, endSpacing after the last, and
 * sideSpacing on both sides across the list.
 */
class SpacingItemDecoration(
    private val orientation: Orientation,
    private val spacing: Int,
    private val startSpacing: Int,
    private val endSpacing: Int,
    private val sideSpacing: Int
) : RecyclerView.ItemDecoration() {

    enum class Orientation {
        VERTICAL,
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isFirst = position == 0
        val isLast = position == state.itemCount - 1
        val before = if (isFirst) startSpacing else spacing
        val after = if (isLast) endSpacing else 0
        when (orientation) {
            Orientation.VERTICAL -> outRect.set(sideSpacing, before, sideSpacing, after)
        }
    }
}
