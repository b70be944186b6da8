/*
 * Shows DictionaryModel entries through a ListAdapter, which diffs each newly submitted list
 * against the current one. Each row shows the word, its type, an underlined definition and an
 * example sentence. The four callbacks are passed to every holder when it is created. The holder
 * then wires them to its current item in bind. Rows keep their identity by word, and are redrawn
 * when any other value differs.
 */
package com.garvilix.checker.corrector.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.DictionaryItemBinding
import com.garvilix.checker.corrector.models.DictionaryModel

class DictionaryAdapter(
    private val onClick: (DictionaryModel) -> Unit,
    private val onSpeakClick: (DictionaryModel) -> Unit,
    private val onCopyClick: (DictionaryModel) -> Unit,
    private val onPDFClick: (DictionaryModel) -> Unit,
) : ListAdapter<DictionaryModel, DictionaryAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DictionaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders get the callbacks once, at creation. Only the item they act on changes between
        // binds.
        return ViewHolder(binding, onClick, onSpeakClick, onCopyClick, onPDFClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: DictionaryItemBinding,
        private val onClick: (DictionaryModel) -> Unit,
        private val onSpeakClick: (DictionaryModel) -> Unit,
        private val onCopyClick: (DictionaryModel) -> Unit,
        private val onPDFClick: (DictionaryModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DictionaryModel) {
            binding.word.text = item.word
            binding.type.text = item.type
            binding.definition.text = item.definition
            // Or-ing the flag keeps the view's existing paint flags and adds underline. Repeating
            // this on each rebind leaves the flags unchanged.
            binding.definition.paintFlags = binding.definition.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.sentence.text = item.sentence

            // All four listeners are replaced on each bind, so a recycled row acts on its current
            // item.
            binding.speaker.setOnClickListener { onSpeakClick(item) }
            binding.copy.setOnClickListener { onCopyClick(item) }
            binding.pdf.setOnClickListener { onPDFClick(item) }
            binding.root.setOnClickListener { onClick(item) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<DictionaryModel>() {
        override fun areItemsTheSame(oldItem: DictionaryModel, newItem: DictionaryModel): Boolean {
            // Two entries with the same word count as one row, even when type or definition
            // differ. A list with repeated words will therefore diff those rows as one.
            return oldItem.word == newItem.word
        }

        override fun areContentsTheSame(oldItem: DictionaryModel, newItem: DictionaryModel): Boolean {
            // == calls equals, so any change to a shown field, and to any other compared field,
            // rebinds the row in place.
            return oldItem == newItem
        }
    }
}
