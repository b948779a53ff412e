/*
 * Renders a training chat transcript as date separators, user bubbles and bot bubbles, all held in
 * one in-memory list. The host replaces the list with setData or appends to it with addData.
 * getItemViewType maps each entry's chat type to one of three layouts, and the matching holder
 * fills it. Binding a user bubble reports that message's timestamp through the listener, so
 * setOnTrainingItemListener must be called before any user row is bound. Bot bubbles show an
 * avatar whose drawable id is read from shared preferences on each bind.
 */
package com.calrodor.ipush.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.activity.TrainingProcessActivity
import com.calrodor.ipush.database.entity.LoveTrainingEntity
import com.calrodor.ipush.databinding.ItemChatBotBinding
import com.calrodor.ipush.databinding.ItemChatDateBinding
import com.calrodor.ipush.databinding.ItemChatUserBinding
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.yy.baselibrary.util.DateFormatManager
import com.yy.baselibrary.util.extension.SharedPreferenceUtils

class LoveTrainingChatAdapter : RecyclerView.Adapter<LoveTrainingChatAdapter.TrainingViewHolder>() {
    companion object {
        /**
         * getItemViewType returns these view type ids and onCreateViewHolder consumes them, so
         * both must use the same three values.
         */
        private const val VIEW_TYPE_DATE = 0
        private const val VIEW_TYPE_USER = 1
        private const val VIEW_TYPE_BOT = 2
    }

    private val mDataList: MutableList<LoveTrainingEntity> = mutableListOf()
    /**
     * This lateinit field has no default, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onTrainingItemListener: OnTrainingItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The else branch is not reached from getItemViewType, which only returns the three ids
        // above.
        return when (viewType) {
            VIEW_TYPE_DATE -> DateViewHolder(
                ItemChatDateBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_USER -> UserViewHolder(
                ItemChatUserBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_BOT -> BotViewHolder(
                ItemChatBotBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: TrainingViewHolder, position: Int) {
        holder.onBindViewHolder(mDataList[position])
    }

    //注入数据前清空集合
    fun setData(list: List<LoveTrainingEntity>) {
        mDataList.clear()
        mDataList.addAll(list)
        // Refreshes the whole list, since the new list can differ from the old one at any
        // position.
        notifyDataSetChanged()
    }

    fun addData(loveTrainingEntity: LoveTrainingEntity) {
        // Entries that fail isValidData are dropped with no notification; setData does not apply
        // this check.
        if (loveTrainingEntity.isValidData()) {
            mDataList.add(loveTrainingEntity)
            // Notifies the position of the entry just appended; for example, a size of 5 after the
            // add gives position 4.
            notifyItemInserted(mDataList.size - 1)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any type other than DATE or USER falls through to the bot layout, so unrecognised types
        // render as bot bubbles.
        return when (mDataList[position].type) {
            TrainingProcessActivity.ChatType.DATE -> VIEW_TYPE_DATE
            TrainingProcessActivity.ChatType.USER -> VIEW_TYPE_USER
            else -> VIEW_TYPE_BOT
        }
    }

    abstract class TrainingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun onBindViewHolder(entity: LoveTrainingEntity)
    }

    inner class DateViewHolder(itemViewBinding: ItemChatDateBinding) :
        TrainingViewHolder(itemViewBinding.root) {
        private val chatDateLayout: LinearLayout = itemViewBinding.llChatDate
        private val chatDateTextView: AppCompatTextView = itemViewBinding.tvChatDate

        override fun onBindViewHolder(entity: LoveTrainingEntity) {
            chatDateLayout.visibility = View.VISIBLE
            // Shows only the calendar date of the entry's timestamp, without the time of day.
            chatDateTextView.text = DateFormatManager.getDashDateWithoutTimeText(entity.timestamp)
        }
    }

    inner class UserViewHolder(itemViewBinding: ItemChatUserBinding) :
        TrainingViewHolder(itemViewBinding.root) {

        private val userChatLayout: LinearLayout = itemViewBinding.llUserChat
        private val userChatTextView: AppCompatTextView = itemViewBinding.tvUserChat
        private val userChatSendTimeTextView: AppCompatTextView = itemViewBinding.tvUserSendTime

        override fun onBindViewHolder(entity: LoveTrainingEntity) {
            userChatLayout.visibility = View.VISIBLE
            userChatTextView.text = entity.content
            userChatSendTimeTextView.text = entity.formattedTime
            // Fires on every bind, including rebinds when the row scrolls back into view, so the
            // listener may receive the same timestamp more than once.
            onTrainingItemListener.onItemTimestamp(entity.timestamp)
        }
    }

    inner class BotViewHolder(itemViewBinding: ItemChatBotBinding) :
        TrainingViewHolder(itemViewBinding.root) {
        private val botChatLayout: LinearLayout = itemViewBinding.llBotChat
        private val botChatTextView: AppCompatTextView = itemViewBinding.tvBotChat
        private val botChatSendTimeTextView: AppCompatTextView = itemViewBinding.tvBotSendTime
        private val botPicsImageView: ShapeableImageView = itemViewBinding.ivBotPics

        override fun onBindViewHolder(entity: LoveTrainingEntity) {
            botChatLayout.visibility = View.VISIBLE
            // All bot rows share one avatar id, read again on each bind, so rows bound after a
            // preference change show the new avatar. Glide loads the int as a drawable resource
            // id.
            val mugShotId = SharedPreferenceUtils.getInt("training_teacher_mug_shot_id")
            Glide.with(itemView).load(mugShotId).into(botPicsImageView)
            botChatTextView.text = entity.content
            botChatSendTimeTextView.text = entity.formattedTime
        }
    }

    fun setOnTrainingItemListener(onTrainingItemListener: OnTrainingItemListener) {
        this.onTrainingItemListener = onTrainingItemListener
    }

    interface OnTrainingItemListener {
        fun onItemTimestamp(timestamp: Long)
    }

}
