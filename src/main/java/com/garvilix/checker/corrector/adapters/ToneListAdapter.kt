/*
 * Lists option chips whose selected and locked looks come only from each ToneModel. Every tap is
 * passed on unchanged, taps on locked items included, so the host decides whether to select the
 * item or show the pro offer. A new selection appears only after the host submits a changed list.
 */
package com.garvilix.checker.corrector.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ToneItemListBinding
import com.garvilix.checker.corrector.models.ToneModel

/**
 * Tone, level and length chips: the selected one is marked selected, a locked one shows the pro
 * badge; a tap hands the item to the host.
 */
class ToneListAdapter(private val onClick: (ToneModel) -> Unit) :
    ListAdapter<ToneModel, ToneListAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ToneItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.textView.text = item.text
        // The selected state and the background are reset on every bind: selected chips use the
        // appColor resource, others a fixed colour. Without this a recycled holder would keep the
        // previous row's look.
        holder.binding.mainLayout.isSelected = item.isSelected
        if (item.isSelected) holder.binding.mainLayout.setBackgroundResource(R.color.appColor)
        else holder.binding.mainLayout.setBackgroundColor(0xFFE8EAF6.toInt())
        // GONE rather than INVISIBLE, so the badge takes no space on unlocked chips.
        holder.binding.pro.visibility = if (item.isLocked) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onClick(item) }
    }

    class ViewHolder(val binding: ToneItemListBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<ToneModel>() {
        /**
         * Identity is the chip text, so a change in isSelected or isLocked rebinds the matching
         * row.
         */
        override fun areItemsTheSame(oldItem: ToneModel, newItem: ToneModel) = oldItem.text == newItem.text
        override fun areContentsTheSame(oldItem: ToneModel, newItem: ToneModel) = oldItem == newItem
    }
}
