/*
 * Shows a fixed three-page guided tour: RecyclerView asks for three items, each holder inflates
 * one image layout, and each bind sets that image's background to the drawable chosen by its
 * position.
 */
package com.calrodor.ipush.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calrodor.ipush.R
import com.calrodor.ipush.databinding.LayoutGuidedTourBinding

class GuidedTourAdapter : RecyclerView.Adapter<GuidedTourAdapter.GuidedTourViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidedTourViewHolder {
        return GuidedTourViewHolder(
            LayoutGuidedTourBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GuidedTourViewHolder, position: Int) {
        holder.onBindViewHolder(position)
    }

    override fun getItemCount(): Int {
        // Fixed at three to match the three drawables in the position switch. A higher count
        // without a new case would leave the extra pages with whatever background a recycled
        // holder last had.
        return 3
    }

    inner class GuidedTourViewHolder(itemViewBinding: LayoutGuidedTourBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        private val guidedTourImageView = itemViewBinding.ivGuidedTour

        fun onBindViewHolder(position: Int) {
            val backgroundResId = when (position) {
                0 -> R.drawable.bg_tour_guided_tour
                1 -> R.drawable.bg_combat_guided_tour
                2 -> R.drawable.bg_card_guided_tour
                else -> return
            }
            guidedTourImageView.setBackgroundResource(backgroundResId)
        }
    }
}
