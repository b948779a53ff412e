/*
 * Shows a list of tutor entries, each with a name, a tag text and a gender icon, and keeps one row
 * marked as selected. A tap stores the row's adapter position and asks for a rebind of the old and
 * new rows. Binding the selected row is what calls the select listener, so the listener fires on
 * every bind of that row, not only on taps. Rows that need a subscription read the shared
 * "is_subscribe" flag on each bind and are dimmed and made unclickable while it is false.
 * setOnItemSelectListener must be called before any selected row is bound, or the lateinit
 * listener throws.
 */
package com.calrodor.ipush.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.R
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.databinding.ItemLoveTutorBinding
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

class LoveTutorMenuAdapter : RecyclerView.Adapter<LoveTutorMenuAdapter.TutorMenuViewHolder>() {
    private val dataList = mutableListOf<TutorProcessActivity.LoveTutorCollection>()
    /**
     * Holds NO_POSITION until the first tap. setData does not reset it, so the same index stays
     * selected after new data arrives.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    private lateinit var onItemSelectListener: OnItemSelectListener


    interface OnItemSelectListener {
        fun onItemSelected(position: Int, item: TutorProcessActivity.LoveTutorCollection)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorMenuViewHolder {
        val binding =
            ItemLoveTutorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TutorMenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TutorMenuViewHolder, position: Int) {
        holder.onBindViewHolder(position)
    }

    inner class TutorMenuViewHolder(binding: ItemLoveTutorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val teacherItem = binding.clItem
        private val sexImageView = binding.ivSex
        private val nameTextView = binding.tvName
        private val hashTagTextView = binding.tvHashTag
        private val subscriptionTextView = binding.tvSubscription
        fun onBindViewHolder(position: Int) {
            val isFemale = dataList[position].isFemale
            val isSubscribe = SharedPreferenceUtils.getBoolean("is_subscribe")
            val needSubscription = dataList[position].needSubscribe
            nameTextView.text = itemView.context.getString(dataList[position].titleId)
            hashTagTextView.text = itemView.context.getString(dataList[position].displayUseTagId)
            sexImageView.setBackgroundResource(if (!isFemale) R.mipmap.ic_male else R.mipmap.ic_female)
            teacherItem.setOnClickListener {
                // Refresh both the previously selected item and the newly selected one
                val previousPosition = selectedPosition
                // Reads adapterPosition at tap time instead of the position captured at bind, so
                // the index stays correct if items have shifted since the last bind.
                selectedPosition = adapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
            }
            if (needSubscription) {
                subscriptionTextView.visibility = if (!isSubscribe) View.VISIBLE else View.GONE
                teacherItem.alpha = if (isSubscribe) 1F else 0.4F
                // This runs after setOnClickListener, which makes the view clickable again. That
                // order lets a locked row stay unclickable, and it is why the else branch needs no
                // reset of isClickable.
                teacherItem.isClickable = isSubscribe
            } else {
                // A recycled row may still carry a locked row's tag and dimming.
                subscriptionTextView.visibility = View.GONE
                teacherItem.alpha = 1F
            }

            val backgroundResId = if (selectedPosition == position) {
                onItemSelectListener.onItemSelected(position = position, item = dataList[position])
                R.drawable.shape_corner_33_stroke_3_white_background
            } else R.drawable.shape_corner_50_stroke_1_white_background
            teacherItem.setBackgroundResource(backgroundResId)
        }
    }


    fun setData(list: List<TutorProcessActivity.LoveTutorCollection>) {
        this.dataList.clear()
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener) {
        this.onItemSelectListener = listener
    }
}
