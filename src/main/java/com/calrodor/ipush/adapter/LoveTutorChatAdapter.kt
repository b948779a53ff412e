/*
 * Renders a tutor chat as date separators, user bubbles and bot bubbles from one in-memory list,
 * which setData replaces and addData extends. getItemViewType picks one of three layouts from each
 * entry's chat type, and the matching inner holder fills it. User rows report their timestamp
 * through the listener, so setOnTutorItemListener must run before any user row binds. Bot rows
 * pick a teacher drawable by the entry's tutor id, and they check the previous list entry to
 * decide whether the avatar is shown.
 */
package com.calrodor.ipush.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.R
import com.calrodor.ipush.activity.TutorProcessActivity
import com.calrodor.ipush.database.entity.LoveTutorEntity
import com.calrodor.ipush.databinding.ItemChatBotBinding
import com.calrodor.ipush.databinding.ItemChatDateBinding
import com.calrodor.ipush.databinding.ItemChatUserBinding
import com.google.android.material.imageview.ShapeableImageView
import com.yy.baselibrary.util.DateFormatManager

class LoveTutorChatAdapter : RecyclerView.Adapter<LoveTutorChatAdapter.TutorViewHolder>() {
    private lateinit var onTutorItemListener: OnTutorItemListener
    private val mDataList: MutableList<LoveTutorEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TutorViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, which never returns a value outside the three
        // constants, so the throwing branch is not reached from it.
        return when (viewType) {
            VIEW_TYPE_DATE -> TutorChatDateViewHolder(
                ItemChatDateBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_USER -> TutorChatUserViewHolder(
                ItemChatUserBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            VIEW_TYPE_BOT -> TutorChatBotViewHolder(
                ItemChatBotBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: TutorViewHolder, position: Int) {
        holder.onBindViewHolder(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // DATE and USER map directly; every other type, BOT included, maps to the bot layout.
        return when (mDataList[position].type) {
            TutorProcessActivity.ChatType.DATE -> VIEW_TYPE_DATE
            TutorProcessActivity.ChatType.USER -> VIEW_TYPE_USER
            else -> VIEW_TYPE_BOT
        }
    }

    /**
     * A common base lets onBindViewHolder hand each holder its entity without casting to the
     * concrete holder type.
     */
    abstract class TutorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun onBindViewHolder(entity: LoveTutorEntity)
    }

    inner class TutorChatDateViewHolder(
        itemViewBinding: ItemChatDateBinding,
    ) : TutorViewHolder
        (itemViewBinding.root) {

        private val chatDateLayout: LinearLayout
        private val chatDateTextView: AppCompatTextView

        init {
            this.chatDateLayout = itemViewBinding.llChatDate
            this.chatDateTextView = itemViewBinding.tvChatDate
        }

        override fun onBindViewHolder(entity: LoveTutorEntity) {
            chatDateLayout.visibility = View.VISIBLE
            // Shows the entry timestamp as a date only, dropping the time of day.
            chatDateTextView.text = DateFormatManager.getDashDateWithoutTimeText(entity.timeStamp)
        }
    }

    inner class TutorChatUserViewHolder(
        itemViewBinding: ItemChatUserBinding,
    ) : TutorViewHolder
        (itemViewBinding.root) {

        private val userChatLayout: LinearLayout = itemViewBinding.llUserChat
        private val userChatTextView: AppCompatTextView = itemViewBinding.tvUserChat
        private val userChatSendTimeTextView: AppCompatTextView = itemViewBinding.tvUserSendTime

        override fun onBindViewHolder(entity: LoveTutorEntity) {
            userChatLayout.visibility = View.VISIBLE
            userChatTextView.text = entity.content
            // Shows only the hour and minute, computed from the raw timestamp at bind time.
            userChatSendTimeTextView.text =
                DateFormatManager.getHourAndMinuteTime(entity.timeStamp)
            // Called on each bind, so scrolling a user row back into view reports its timestamp
            // again.
            onTutorItemListener.onItemTimeStamp(entity.timeStamp)
        }
    }

    /**
     * Declared inner so that bind can read the adapter's mDataList and compare this row with the
     * entry before it.
     */
    inner class TutorChatBotViewHolder(
        itemViewBinding: ItemChatBotBinding,
    ) : TutorViewHolder(itemViewBinding.root) {

        private val botChatLayout: LinearLayout = itemViewBinding.llBotChat
        private val botChatTextView: AppCompatTextView = itemViewBinding.tvBotChat
        private val botChatSendTimeTextView: AppCompatTextView = itemViewBinding.tvBotSendTime
        private val botPicsImageView: ShapeableImageView = itemViewBinding.ivBotPics
        override fun onBindViewHolder(entity: LoveTutorEntity) {
            botChatLayout.visibility = View.VISIBLE
            // Indexed by entity.tutorId, so tutorId must be in 0..6; any other value throws
            // ArrayIndexOutOfBoundsException.
            val teacherMugShotId = intArrayOf(
                R.drawable.image_tutor_teacher_1,
                R.drawable.image_tutor_teacher_2,
                R.drawable.image_tutor_teacher_3,
                R.drawable.image_tutor_teacher_4,
                R.drawable.image_tutor_teacher_5,
                R.drawable.image_tutor_teacher_6,
                R.drawable.image_tutor_teacher_7
            )
            // Only the first of consecutive bot messages shows the avatar
            if (adapterPosition != 0 && mDataList[adapterPosition - 1].type == TutorProcessActivity.ChatType.BOT) {
                // INVISIBLE rather than GONE keeps the avatar's space, so consecutive bot bubbles
                // stay aligned. For example, types DATE, BOT, BOT, USER, BOT show avatars at
                // positions 1 and 4 and hide the one at 2.
                botPicsImageView.visibility = View.INVISIBLE
            } else {
                // Both branches set visibility explicitly, because a recycled holder may still
                // carry the other state from an earlier row.
                botPicsImageView.visibility = View.VISIBLE
            }
            // The drawable is set as the view's background, not as its image source.
            botPicsImageView.setBackgroundResource(teacherMugShotId[entity.tutorId])
            botChatTextView.text = entity.content
            botChatSendTimeTextView.text =
                DateFormatManager.getHourAndMinuteTime(entity.timeStamp)
        }
    }

    fun setData(list: List<LoveTutorEntity>) {
        mDataList.clear()
        mDataList.addAll(list)
        // Full refresh: every visible row rebinds, which also re-evaluates avatar visibility
        // against each row's new neighbour.
        notifyDataSetChanged()
    }

    fun addData(loveTutorEntity: LoveTutorEntity) {
        // Appends without any validity check. Only the new row is notified, so the row before it
        // is not rebound and keeps the avatar state it was last bound with.
        mDataList.add(loveTutorEntity)
        notifyItemInserted(mDataList.size - 1)
    }

    interface OnTutorItemListener {
        fun onItemTimeStamp(timeStamp: Long)
    }

    fun setOnTutorItemListener(onTutorItemListener: OnTutorItemListener) {
        this.onTutorItemListener = onTutorItemListener
    }

    companion object {
        /**
         * These ids must match between getItemViewType and onCreateViewHolder.
         */
        private const val VIEW_TYPE_DATE = 0
        private const val VIEW_TYPE_USER = 1
        private const val VIEW_TYPE_BOT = 2
    }
}
