/*
 * Shows one remote image full screen in a dialog fragment. newInstance() stores the image URL in
 * the arguments, and onViewCreated() starts the Glide load and wires the buttons. The Glide target
 * then swaps the loading view for the bitmap. Sharing is reported to the listener set through
 * setOnCardDialogListener(), and then the dialog closes.
 */
package com.calrodor.ipush.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.calrodor.ipush.bean.BibleInfo
import com.calrodor.ipush.databinding.LayoutCardDialogBinding
import com.yy.baselibrary.BaseDialogFragment
import com.yy.baselibrary.util.NoDoubleClickUtils

/**
 * The daily card: today's verse image, with a loading view until it arrives, a share button and
 * a close button.
 */
class CardDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_IMAGE_URL = "key_image_url"

        /**
         * Only the image URL is kept, in the arguments, so a recreated dialog loads the same verse.
         */
        fun newInstance(bibleInfo: BibleInfo) = CardDialog().apply {
            arguments = Bundle().apply { putString(KEY_IMAGE_URL, bibleInfo.currentUrl) }
        }
    }

    private lateinit var binding: LayoutCardDialogBinding

    /**
     * Held only in this field and not in the arguments, so a dialog the system recreates has no
     * listener until one is set again. Until then, Share only dismisses.
     */
    private var mOnCardDialogListener: OnCardDialogListener? = null

    private val mImageUrl: String
        get() = arguments?.getString(KEY_IMAGE_URL).orEmpty()

    fun setOnCardDialogListener(listener: OnCardDialogListener) {
        mOnCardDialogListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Taps outside the card leave it open.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LayoutCardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then. The transparent background
        // and full-screen size replace the default framed dialog window, so the layout covers the
        // whole screen.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadCardImage()
        binding.tvClose.setOnClickListener { dismiss() }
        binding.tvShare.setOnClickListener {
            // Rapid repeat taps are ignored, so onShare fires once before dismiss.
            if (NoDoubleClickUtils.isDoubleClick()) return@setOnClickListener
            mOnCardDialogListener?.onShare(mImageUrl)
            dismiss()
        }
    }

    /**
     * The loading view stays up until the image has arrived or failed to load.
     */
    private fun loadCardImage() {
        binding.llLoadingAnim.visibility = View.VISIBLE
        // Glide.with(this) ties the request to this fragment's lifecycle, so the request is
        // cancelled when the fragment is destroyed and the target gets onLoadCleared.
        Glide.with(this)
            .asBitmap()
            .load(mImageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.ivCard.setImageBitmap(resource)
                    binding.llLoadingAnim.visibility = View.GONE
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    binding.llLoadingAnim.visibility = View.GONE
                }

                // Called when Glide frees the bitmap. The image view switches to the placeholder,
                // which may be null, so it never draws a bitmap that has been released.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.ivCard.setImageDrawable(placeholder)
                }
            })
    }

    interface OnCardDialogListener {
        fun onShare(url: String)
    }
}
