/*
 * Transforms ViewPager2 pages by scroll position, shifting them slightly toward the centre and
 * shrinking their height as they move away.
 */
package com.calrodor.ipush.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

internal class MainActivityPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth: Int = page.width
        when {
            position < -1 -> { // [-Infinity,-1)
                page.translationX = -pageWidth.toFloat()
            }
            position <= 1 -> { // [-1,1]
                val maxTranslateOffsetX: Float = pageWidth * (1 - 0.9f)
                // A width of 1000 gives a maximum of 100, so position 1 shifts the page by -50.
                val translateValueX: Float = position * -(maxTranslateOffsetX / 2)
                page.translationX = translateValueX
            }
            else -> { // (1,+Infinity]
                page.translationX = pageWidth.toFloat()
            }
        }

        var scale = 0.8f
        if (!(position < -1 || position > 1)) { // [-1,1]
            // Position 0.5 gives a scale of 0.9, while off-screen pages keep 0.8.
            scale += (1 - abs(position)) * (1 - scale)
        }
        page.scaleY = scale
    }
}
