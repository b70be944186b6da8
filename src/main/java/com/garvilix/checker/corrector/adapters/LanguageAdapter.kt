/*
 * Renders the language list through DiffUtil, with the selection held in each LanguageModel rather
 * than in the adapter. A tap only reports the item; the check moves only after the host submits a
 * list with isSelected changed.
 */
package com.garvilix.checker.corrector.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.LanguageItemBinding
import com.garvilix.checker.corrector.models.LanguageModel

/**
 * The language list: flag and name per row, the chosen row checked; a tap hands the item to the
 * host.
 */
class LanguageAdapter(private val onClick: (LanguageModel) -> Unit) :
    ListAdapter<LanguageModel, LanguageAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LanguageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.title.text = item.name
        // iconAsset is passed as a drawable resource id.
        holder.binding.icon.setImageResource(item.iconAsset)
        // Both checkable and checked are set on every bind, because a recycled holder keeps the
        // previous row's state.
        holder.binding.bg.isCheckable = true
        holder.binding.bg.isChecked = item.isSelected
        holder.binding.bg.setOnClickListener { onClick(item) }
    }

    class ViewHolder(val binding: LanguageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<LanguageModel>() {
        /**
         * Rows are matched by name, so two entries with the same name count as one item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: LanguageModel, newItem: LanguageModel) = oldItem.name == newItem.name
        override fun areContentsTheSame(oldItem: LanguageModel, newItem: LanguageModel) = oldItem == newItem
    }
}
