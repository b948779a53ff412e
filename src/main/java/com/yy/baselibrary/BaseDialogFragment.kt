/*
 * Gives dialog fragments a shared window animation style, applied each time the dialog starts. It
 * also has a helper that fades any view in or out over DURATION_ANIMATE milliseconds.
 */
package com.yy.baselibrary

import android.view.View
import androidx.fragment.app.DialogFragment

open class BaseDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        // Returns early when there is no dialog or window, so the animation style is simply
        // skipped.
        val window = dialog?.window ?: return
        window.setWindowAnimations(R.style.DialogAnimationStyle)
    }

    fun setVisibility(
        view: View,
        visible: Boolean
    ) {
        // A fade-in shows the view before its alpha rises, and a fade-out hides it only after the
        // alpha reaches zero, so the view can be seen for the whole fade.
        val animate = if (visible) {
            view
                .animate()
                .alpha(1f)
                .setDuration(DURATION_ANIMATE)
                .withStartAction {
                    // Change visibility from GONE to VISIBLE
                    view.visibility = View.VISIBLE
                }
        } else {
            view
                .animate()
                .alpha(0f)
                .setDuration(DURATION_ANIMATE)
                .withEndAction {
                    // Change visibility from VISIBLE to GONE
                    view.visibility = View.GONE
                }
        }
        animate.start()
    }

    companion object {
        private const val DURATION_ANIMATE = 500L
    }
}
