/*
 * Shows saved history entries through a ListAdapter. Each row shows a localized title for the
 * entry's type, its date, the query and the result. A row tap reports the entry and its current
 * position to onClick. The delete icon reports the entry to onDeleteClick. The delete callback is
 * given to each holder at creation, while the row-tap listener is attached in onBindViewHolder.
 */
package com.garvilix.checker.corrector.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.ItemHistoryBinding
import com.garvilix.checker.corrector.db.HistoryEntity
import com.garvilix.checker.corrector.utils.getLocalizedResourceType
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

class HistoryAdapter(private val onClick: (HistoryEntity, Int) -> Unit,
    private val onDeleteClick: (HistoryEntity) -> Unit) :
    ListAdapter<HistoryEntity, HistoryAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Only the delete callback goes into the holder. The row-tap callback stays in the adapter
        // and is wired at bind time.
        return ViewHolder(binding, onDeleteClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // The click passes the holder's position at the time of the tap, so it stays right after a
        // move or delete without a rebind.
        holder.itemView.setSafeOnClickListener { onClick(item, holder.bindingAdapterPosition) }
        holder.bind(item)
    }

    class ViewHolder(
    private val binding: ItemHistoryBinding,
    private val onDeleteClick: (HistoryEntity) -> Unit ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HistoryEntity) {
            // The title comes from item.type through getLocalizedResourceType, using the row's own
            // context.
            binding.title.text = binding.root.context.getLocalizedResourceType(item.type)
            binding.tvDate.text = item.date
            binding.query.text = item.query
            binding.response.text = item.result
            // Set on each bind, so a recycled row deletes the entry it currently shows.
            binding.ivDelete.setSafeOnClickListener {
                onDeleteClick.invoke(item)
            }
        }
    }

    /**
     * Rows are matched by their id.
     */
    private class DiffCallback : DiffUtil.ItemCallback<HistoryEntity>() {
        override fun areItemsTheSame(oldItem: HistoryEntity, newItem: HistoryEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: HistoryEntity, newItem: HistoryEntity): Boolean {
            // Equal ids with any differing field make ListAdapter rebind the row in place rather
            // than remove and re-insert it.
            return oldItem == newItem
        }
    }
}
