/*
 * Renders a RecyclerView of pages, one per TabInfo entry, where each entry picks one of four page
 * kinds: tutor, training, a native ad, or a bible image with download and share buttons. setList
 * supplies the tabs, the click listener and the lifecycle, and must run before ads can show,
 * because populateNativeAdView checks that lifecycle. After that, updatePosition and
 * updateBibleInfo push payloads that redraw only the selection outline or the bible image. The
 * holders write into adapter-level state: the loaded bible bitmap and URL, and one native ad
 * shared by every holder. Clicks go back to the host through OnDownloadActionListener or start
 * activities directly.
 */
package com.calrodor.ipush.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.calrodor.ipush.R
import com.calrodor.ipush.activity.MainActivity
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.bean.BibleInfo
import com.calrodor.ipush.databinding.ItemHomeViewPagerBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.yy.baselibrary.util.Logger
import com.yy.baselibrary.util.NoDoubleClickUtils

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pages are addressed by list index, and the bible page is expected to be the last one:
 * updateBibleInfo notifies itemCount - 1, and the subtitle is hidden on the last page.
 */
class HomeViewPagerAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setList and updateList replace this list as a whole and then call notifyDataSetChanged, so
     * holders never see a partial list.
     */
    private var mTabInfoList: MutableList<MainActivity.TabInfo> = mutableListOf()

    /**
     * Set only when a bible image load succeeds, and read by the download click. While it is null,
     * pressing download does nothing.
     */
    var bibleInfoImage: Bitmap? = null

    /**
     * Written in the same callback as bibleInfoImage, so the URL matches the bitmap. Sharing on
     * the bible page is skipped while it is null or empty.
     */
    var bibleInfoImageUrl: String? = null

    // Kept for full binds: a payload sent before the bible page is first laid out is dropped.
    private var mBibleInfo: BibleInfo? = null

    /**
     * Null until setList runs. Until then the download and share callbacks are skipped through the
     * safe calls.
     */
    private var mOnDownloadActionListener: OnDownloadActionListener? = null

    /**
     * populateNativeAdView uses it to decide whether an ad may be shown. A null lifecycle counts
     * as not started, so no ad is shown.
     */
    private var mLifecycle: Lifecycle? = null

    /**
     * One ad for the whole adapter. The first ad bind loads and stores it, and later ad binds
     * reuse it until onRecycled on an ad page destroys it and sets it to null.
     */
    var mCacheNativeAd: NativeAd? = null

    companion object {
        private const val TAB_LOVE_TUTOR = 1

        private const val TAB_LOVE_TRAINING = 2

        private const val TAB_AD = 3

        private const val TAB_LOVE_BIBLE = 4
    }

    /**
     * Used on full binds to decide which page gets the outline. It starts at 0, so the first page
     * counts as selected before any updatePosition call.
     */
    private var mCurrentPosition: Int = 0

    /**
     * Remembers the previous selection so updatePosition can send it a false payload and clear its
     * outline.
     */
    private var mOldPosition: Int = 0

    /**
     * Full bind: passes the holder the position and whether it is the selected page.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HomeViewHolder) {
            holder.onBindViewHolder(position, mCurrentPosition == position)
        }
    }

    /**
     * Only payloads[0] is examined. A BibleInfo reloads the bible image, and any other value is
     * read as the selection flag, where a non-Boolean counts as false. For example,
     * updatePosition(2) coming from 0 queues false for page 0 and true for page 2.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The default RecyclerView implementation of this method forwards to the two-argument
        // onBindViewHolder, so a full bind runs before the payload handling below.
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        (holder as? HomeViewHolder)?.apply {
            if (payloads[0] is BibleInfo) {
                setBibleInfo(payloads[0] as BibleInfo)
            } else {
                setBackground(payloads[0] as? Boolean ?: false)
            }
        }
    }

    override fun getItemCount(): Int {
        return mTabInfoList.size
    }

    /**
     * Every page inflates the same layout and uses the same holder type. Page kinds differ only in
     * which views the bind makes visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_view_pager, parent, false)
        return HomeViewHolder(view)
    }

    /**
     * Removes the observer that setList registered on the stored lifecycle.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mLifecycle?.removeObserver(mOnDefaultLifecycleObserver)
    }

    /**
     * Lets the holder cancel its coroutines and, on an ad page, release the shared ad.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? HomeViewHolder)?.onRecycled()
    }

    /**
     * Replaces the tabs, stores the listener and lifecycle, registers the observer and then
     * redraws everything. Lifecycle-gated ad display depends on this having run.
     */
    fun setList(
        tabInfoList: List<MainActivity.TabInfo>,
        onDownloadActionListener: OnDownloadActionListener,
        lifecycle: Lifecycle,
    ) {
        mTabInfoList.clear()
        mTabInfoList.addAll(tabInfoList)
        mOnDownloadActionListener = onDownloadActionListener
        mLifecycle = lifecycle
        lifecycle.addObserver(mOnDefaultLifecycleObserver)
        notifyDataSetChanged()
    }

    /**
     * Stores the info so that later full binds of the bible page can reapply it, then sends it as
     * a payload to the last index.
     */
    fun updateBibleInfo(bibleInfo: BibleInfo) {
        mBibleInfo = bibleInfo
        notifyItemChanged(itemCount - 1, bibleInfo)
    }

    /**
     * Swaps the tabs only. The listener and lifecycle from setList stay in place.
     */
    fun updateList(tabInfoList: List<MainActivity.TabInfo>) {
        mTabInfoList.clear()
        mTabInfoList.addAll(tabInfoList)
        notifyDataSetChanged()
    }

    /**
     * Example: the selection is 1 and updatePosition(3) is called, so page 1 gets false and page 3
     * gets true. When the same position is passed twice, only the true payload is sent again.
     * After each call the old and current positions are equal.
     */
    fun updatePosition(position: Int) {
        val oldPosition: Int = mOldPosition
        mOldPosition = position
        mCurrentPosition = position
        if (oldPosition != position) {
            notifyItemChanged(oldPosition, false)
        }
        notifyItemChanged(mCurrentPosition, true)
    }

    /**
     * Only forwards onDestroy to the default implementation. It is added in setList and removed on
     * detach.
     */
    private val mOnDefaultLifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }

    /**
     * An inner class, so it reads the tab list, the listener and the lifecycle, and writes
     * bibleInfoImage, bibleInfoImageUrl and mCacheNativeAd directly on the adapter.
     */
    inner class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * These views are lazy because binding is declared further down. A direct initializer here
         * would read binding before it is assigned.
         */
        private val mWholeLayout: ConstraintLayout by lazy { binding.wholeLayout }

        private val mInsideLayout: ConstraintLayout by lazy { binding.insideLayout }

        private val mContentLayout: LinearLayout by lazy { binding.contentLayout }

        private val mNativeAdView: NativeAdView by lazy { binding.nativeAdView }

        private val mPageIconImageButton: ImageButton by lazy { binding.pageIconImageButton }

        private val mAdImageView: ImageView by lazy { binding.adImageView }

        private val mPageTitleTextView: TextView by lazy { binding.pageTitleTextView }

        private val mSubtitleTextView: TextView by lazy { binding.subtitleTextView }

        private val mShareBibleTextView: TextView by lazy { binding.shareBibleTextView }

        private val mHeadlineTextView: TextView by lazy { binding.headlineTextView }

        private val mAdTextView: TextView by lazy { binding.adTextView }

        private val mDownloadImageButton: ImageButton by lazy { binding.downloadImageButton }

        private val mAdMediaView: MediaView by lazy { binding.adMediaView }

        private val mAdAttributionTextView: TextView by lazy { binding.adAttributionTextView }

        private val mBibleImageView: ImageView by lazy { binding.bibleImageView }

        /**
         * SupervisorJob keeps one failed child from cancelling the others. onRecycled cancels its
         * children, and the scope stays usable for the holder's next bind.
         */
        private val mViewHolderScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        /**
         * Binds the item view that onCreateViewHolder already inflated.
         */
        private val binding: ItemHomeViewPagerBinding = ItemHomeViewPagerBinding.bind(itemView)

        /**
         * Shared by the whole card and the download button. After the double-click guard, a card
         * tap on a tutor or training page opens that page's activity and other pages ignore it.
         * Download hands the stored bible bitmap to the listener and returns early if none has
         * loaded yet.
         */
        private val mOnClickListener = View.OnClickListener { view ->
            if (NoDoubleClickUtils.isDoubleClick()) {
                return@OnClickListener
            }

            if (view == mWholeLayout) {
                when (mTabInfoList[adapterPosition]) {
                    MainActivity.TabInfo.LOVE_TUTOR -> itemView.context.startActivity(
                        TutorProcessActivity.newIntent(
                            itemView.context,
                            TutorProcessActivity.PageType.LOVE_TUTOR,
                        ),
                    )

                    MainActivity.TabInfo.LOVE_TRAINING -> itemView.context.startActivity(
                        TrainingProcessActivity.newIntent(
                            itemView.context,
                            TrainingProcessActivity.PageType.LOVE_TRAINING,
                        ),
                    )

                    else -> Unit
                }
            } else if (view == mDownloadImageButton) {
                mOnDownloadActionListener?.onDownloadClick(bibleInfoImage ?: return@OnClickListener)
            }
        }

        /**
         * Handles the share button. Tutor and training pages open the same activities as a card
         * tap, and the bible page shares the stored image URL.
         */
        private val mOnShareOnClickListener = View.OnClickListener {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return@OnClickListener
            }

            when (mTabInfoList[adapterPosition]) {
                MainActivity.TabInfo.LOVE_TUTOR -> itemView.context.startActivity(
                    TutorProcessActivity.newIntent(
                        itemView.context,
                        TutorProcessActivity.PageType.LOVE_TUTOR,
                    ),
                )

                MainActivity.TabInfo.LOVE_TRAINING -> itemView.context.startActivity(
                    TrainingProcessActivity.newIntent(
                        itemView.context,
                        TrainingProcessActivity.PageType.LOVE_TRAINING,
                    ),
                )

                MainActivity.TabInfo.LOVE_BIBLE -> {
                    if (bibleInfoImageUrl.isNullOrEmpty()) return@OnClickListener
                    // orEmpty only satisfies the non-null parameter type, because the line above
                    // has already excluded null and empty.
                    mOnDownloadActionListener?.onShareBible(bibleInfoImageUrl.orEmpty())
                }

                else -> Unit
            }
        }

        /**
         * The background is loaded as a bitmap into a CustomTarget because it goes onto a
         * ConstraintLayout, not an ImageView. It is center-cropped and rounded with a radius read
         * from a dimension resource.
         */
        private fun loadBackgroundAndIcon(info: MainActivity.TabInfo) {
            val insideLayoutCornerSize: Int =
                itemView.resources.getDimensionPixelSize(com.yy.baselibrary.R.dimen.dimen_128dp)

            Glide.with(itemView.context)
                .asBitmap()
                .load(info.backgroundId)
                .transform(CenterCrop(), RoundedCorners(insideLayoutCornerSize))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        mInsideLayout.background = BitmapDrawable(itemView.resources, resource)
                    }

                    // Glide calls this when the request is cleared. Switching to the default
                    // drawable stops the layout from keeping a bitmap that Glide may reuse.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        mInsideLayout.setBackgroundResource(R.drawable.image_tab_default_background)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        mInsideLayout.setBackgroundResource(R.drawable.image_tab_default_background)
                    }
                })

            // The icon loads straight into the button, with no transform.
            Glide.with(itemView).load(info.iconId).into(mPageIconImageButton)
        }

        /**
         * Fetches the ad, from the cache or the network, and fills the view on the main thread.
         * Load failures and coroutine cancellation from onRecycled both arrive at this catch as
         * exceptions and are only logged.
         */
        suspend fun loadNativeAd(view: NativeAdView) {
            try {
                val nativeAd = getCachedOrLoadNewAd()
                withContext(Dispatchers.Main) {
                    populateNativeAdView(nativeAd, view)
                }
            } catch (e: Exception) {
                Logger.e("Error loading or populating ad ${e.message}")
            }
        }

        /**
         * Returns the cached ad if there is one. Otherwise it loads an ad on Dispatchers.IO,
         * stores it for the other holders, and rethrows on failure so loadNativeAd logs it.
         */
        private suspend fun getCachedOrLoadNewAd(): NativeAd {
            return mCacheNativeAd ?: withContext(Dispatchers.IO) {
                try {
                    val nativeAd = loadNewNativeAd()
                    mCacheNativeAd = nativeAd
                    nativeAd
                } catch (e: Exception) {
                    Logger.e("Error loading new ad ${e.message}")
                    throw e
                }
            }
        }

        /**
         * Turns the callback-based AdLoader into a suspend call. The coroutine resumes with the
         * first native ad delivered, or with an exception built from the LoadAdError message.
         */
        private suspend fun loadNewNativeAd(): NativeAd = suspendCoroutine { continuation ->
            val builder = AdLoader.Builder(itemView.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
            builder.forNativeAd { ad: NativeAd ->
                continuation.resume(ad)
            }

            val adLoader = builder
                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        continuation.resumeWithException(Exception("Ad failed to load: ${error.message}"))
                    }
                })
                .build()

            adLoader.loadAd(AdRequest.Builder().build())
        }

        /**
         * Fills the ad only when the stored lifecycle is at least STARTED. Otherwise the ad view
         * stays empty until the page is bound again. The asset views are assigned before
         * setNativeAd so that the ad is registered together with them.
         */
        fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {
            if (mLifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true) {
                mViewHolderScope.launch {
                    mHeadlineTextView.text = nativeAd.headline
                    // getOrNull keeps an ad with no images from throwing and passes null to Glide
                    // instead.
                    Glide.with(itemView)
                        .load(nativeAd.images.getOrNull(0))
                        .into(mAdImageView)
                    mAdTextView.text = nativeAd.body
                    mAdMediaView.setMediaContent(nativeAd.mediaContent)
                    mAdMediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

                    adView.headlineView = mHeadlineTextView
                    adView.imageView = mAdImageView
                    adView.bodyView = mAdTextView
                    adView.mediaView = mAdMediaView
                    adView.advertiserView = mAdAttributionTextView

                    adView.setNativeAd(nativeAd)
                }
            }
        }

        /**
         * Every bind sets the outline, the title and the subtitle. Each branch then sets the
         * visibility of the views its page kind uses, because a holder can be reused for a
         * different kind. The subtitle is hidden only on the last page.
         */
        fun onBindViewHolder(position: Int, isSelected: Boolean) {
            setBackground(isSelected)

            val info: MainActivity.TabInfo = mTabInfoList[position]
            mPageTitleTextView.setText(info.tabTitleId)
            mSubtitleTextView.setText(info.contentId)
            mSubtitleTextView.run {
                visibility = if (adapterPosition == mTabInfoList.size - 1) View.GONE else View.VISIBLE
            }

            // Dispatchers.Main posts this block, so the button label is set after this bind has
            // returned, not during it.
            CoroutineScope(Dispatchers.Main).launch {
                mShareBibleTextView.run {
                    setText(MainActivity.TabInfo.getButtonId(itemView.context, info))
                }
            }
            when (info) {
                MainActivity.TabInfo.LOVE_TUTOR -> {
                    loadBackgroundAndIcon(info)
                    mContentLayout.visibility = View.VISIBLE
                    mNativeAdView.visibility = View.GONE

                    mPageIconImageButton.visibility = View.VISIBLE
                    mPageTitleTextView.visibility = View.VISIBLE
                    mDownloadImageButton.visibility = View.GONE
                    mBibleImageView.visibility = View.GONE

                    mWholeLayout.setOnClickListener(mOnClickListener)
                    mShareBibleTextView.setOnClickListener(mOnShareOnClickListener)
                    mDownloadImageButton.setOnClickListener(mOnClickListener)
                }

                MainActivity.TabInfo.LOVE_TRAINING -> {
                    loadBackgroundAndIcon(info)
                    mContentLayout.visibility = View.VISIBLE
                    mNativeAdView.visibility = View.GONE

                    mPageIconImageButton.visibility = View.VISIBLE
                    mPageTitleTextView.visibility = View.VISIBLE
                    mDownloadImageButton.visibility = View.GONE
                    mBibleImageView.visibility = View.GONE

                    mWholeLayout.setOnClickListener(mOnClickListener)
                    mShareBibleTextView.setOnClickListener(mOnShareOnClickListener)
                    mDownloadImageButton.setOnClickListener(mOnClickListener)
                }

                // The ad page uses its background resource as is, without the rounded transform.
                // The ad load runs in the holder scope so that onRecycled can cancel it.
                MainActivity.TabInfo.AD -> {
                    mInsideLayout.setBackgroundResource(info.backgroundId)
                    mContentLayout.visibility = View.GONE
                    mNativeAdView.visibility = View.VISIBLE

                    mViewHolderScope.launch {
                        loadNativeAd(mNativeAdView)
                    }

                    mWholeLayout.setOnClickListener(mOnClickListener)
                    mShareBibleTextView.setOnClickListener(mOnShareOnClickListener)
                    mDownloadImageButton.setOnClickListener(mOnClickListener)
                }

                // Reapplies the stored BibleInfo so the image comes back when the page is fully
                // rebound.
                MainActivity.TabInfo.LOVE_BIBLE -> {
                    loadBackgroundAndIcon(info)
                    mBibleInfo?.let(::setBibleInfo)
                    mContentLayout.visibility = View.VISIBLE
                    mNativeAdView.visibility = View.GONE

                    mPageIconImageButton.visibility = View.GONE
                    mPageTitleTextView.visibility = View.GONE
                    mDownloadImageButton.visibility = View.VISIBLE
                    mBibleImageView.visibility = View.VISIBLE

                    mWholeLayout.setOnClickListener(mOnClickListener)
                    mShareBibleTextView.setOnClickListener(mOnShareOnClickListener)
                    mDownloadImageButton.setOnClickListener(mOnClickListener)
                }
            }
        }

        /**
         * A holder that showed the ad page destroys the adapter-wide cached ad. The next ad bind
         * then has to load a new one.
         */
        fun onRecycled() {
            mViewHolderScope.coroutineContext.cancelChildren()

            // Only the AD branch makes the native ad view visible, so visibility marks which
            // holders showed the shared ad. Other holders leave it alone.
            if (mNativeAdView.visibility != View.VISIBLE) return
            mCacheNativeAd?.destroy()
            mCacheNativeAd = null
        }

        /**
         * Called from full binds and from Boolean payloads. Selected pages get the outline
         * drawable, and unselected pages have their background removed.
         */
        fun setBackground(isSelected: Boolean) {
            if (isSelected) {
                mWholeLayout.setBackgroundResource(R.drawable.shape_corner_128_stroke_1_fbcdd8_background)
            } else {
                mWholeLayout.background = null
            }
        }

        /**
         * The image loads as a bitmap so the same bitmap can be shown and kept for download. The
         * bitmap and URL are written only when the load succeeds, so a failed load leaves the
         * previous values in place, and a clear leaves the image view as it is.
         */
        fun setBibleInfo(bibleInfo: BibleInfo) {
            Glide.with(itemView)
                .asBitmap()
                .load(bibleInfo.currentUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        bibleInfoImage = resource
                        bibleInfoImageUrl = bibleInfo.currentUrl
                        mBibleImageView.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        // do nothing.
                    }
                })
        }
    }

    /**
     * Implemented by the host. It receives the stored bible bitmap when download is pressed and
     * the image URL when share is pressed.
     */
    interface OnDownloadActionListener {

        fun onDownloadClick(bitmap: Bitmap)

        fun onShareBible(url: String)
    }
}
