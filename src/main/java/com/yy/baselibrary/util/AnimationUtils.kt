/*
 * Fades views in or out over one second with AlphaAnimation. fadeIn makes the view visible before
 * animating from transparent to opaque. fadeOut animates the other way and hides the view with
 * GONE once the animation ends. It then passes each event on to an optional caller listener.
 */
package com.yy.baselibrary.util

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

/**
 * 动画工具类
 */
object AnimationUtils {
    private const val DURATION_ANIMATION: Long = 1000

    /**
     * 淡入动画
     */
    fun fadeIn(view: View) {
        // Set visible first, since a GONE or INVISIBLE view would not show the fade.
        view.visibility = View.VISIBLE
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = DURATION_ANIMATION
        view.startAnimation(alphaAnimation)
    }

    /**
     * 淡出动画
     */
    fun fadeOut(
        view: View,
        listener: Animation.AnimationListener? = null,
    ) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = DURATION_ANIMATION
        // The caller's listener hears each event after the view's own handling.
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                listener?.onAnimationStart(animation)
            }
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
                listener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                listener?.onAnimationRepeat(animation)
            }
        })
        view.startAnimation(alphaAnimation)
    }
}
