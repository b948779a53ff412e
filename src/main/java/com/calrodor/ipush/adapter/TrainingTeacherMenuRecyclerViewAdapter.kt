/*
 * Shows training teachers as a list of rows, each with its own background, a name and a gender
 * icon, and keeps one row marked as selected. setData replaces the whole list and stores the
 * select listener in the same call. Because the list starts empty, the listener is always set
 * before any row is bound. A tap saves the row's adapter position and requests a rebind of the
 * previous and new rows. Binding the selected row then reports it to the listener and gives it the
 * thicker-stroke background.
 */
package com.calrodor.ipush.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.R
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.databinding.ItemTrainingTeacherMenuBinding

class TrainingTeacherMenuRecyclerViewAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mDataList = mutableListOf<TrainingProcessActivity.TrainingTeachers>()
    /**
     * Holds NO_POSITION until the first tap, so the first click's refresh of the previous row
     * targets no row. setData keeps this index, so the same position stays selected over new data.
     */
    private var mSelectedPosition: Int = RecyclerView.NO_POSITION
    private lateinit var mOnTeacherItemSelectListener: OnTeacherItemSelectListener


    interface OnTeacherItemSelectListener {
        fun onItemSelected(position: Int, item: TrainingProcessActivity.TrainingTeachers)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTrainingTeacherMenuBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MenuViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // MenuViewHolder is the only holder type this adapter creates; a holder of any other type
        // would be left unbound.
        when (holder) {
            is MenuViewHolder -> holder.onBindViewHolder(position)
        }
    }


    inner class MenuViewHolder(binding: ItemTrainingTeacherMenuBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mWholeLayout = binding.wholeLayout
        private val nameTextView = binding.nameTextView
        private val teacherItem = binding.itemLayout
        private val mGenderImageButton = binding.genderImageButton
        fun onBindViewHolder(position: Int) {
            mWholeLayout.setBackgroundResource(mDataList[position].backgroundId)
            nameTextView.text = itemView.context.getString(mDataList[position].nameId)
            mGenderImageButton.setBackgroundResource(
                when (mDataList[position].isFemale) {
                    true -> R.mipmap.ic_female
                    false -> R.mipmap.ic_male
                }
            )
            teacherItem.setOnClickListener {
                // Refresh both the previously selected item and the newly selected one
                val previousPosition = mSelectedPosition
                mSelectedPosition = adapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(mSelectedPosition)
            }
            // This check runs on every bind, so the listener is called again whenever the selected
            // row is rebound, for example after scrolling back to it or after setData.
            val backgroundResId = if (mSelectedPosition == position) {
                mOnTeacherItemSelectListener.onItemSelected(
                    position = position,
                    item = mDataList[position]
                )
                R.drawable.shape_corner_33_stroke_3_white_background
            } else R.drawable.shape_corner_50_stroke_1_white_background
            teacherItem.setBackgroundResource(backgroundResId)
        }
    }

    fun setData(
        list: List<TrainingProcessActivity.TrainingTeachers>,
        onTeacherItemSelectListener: OnTeacherItemSelectListener
    ) {
        this.mDataList.clear()
        this.mDataList.addAll(list)
        this.mOnTeacherItemSelectListener = onTeacherItemSelectListener
        notifyDataSetChanged()
    }
}
