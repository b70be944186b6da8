/*
 * Shows the word, definition and example sentence of each entry and forwards each row's buttons to
 * the matching host callback with that row's item. The adapter holds no state beyond the submitted
 * list, so rows change only when the host submits a new one.
 */
package com.garvilix.checker.corrector.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.WordRelItemBinding
import com.garvilix.checker.corrector.models.DictionaryModel

/**
 * Synonym / antonym rows; the host decides what speak, copy and share do. The row has no bookmark
 * button, so onBookmarkClick is kept for the caller but never fired.
 */
class WordRelAdapter(
    private val context: Context,
    private val onBookmarkClick: (DictionaryModel) -> Unit,
    private val onSpeakerClick: (DictionaryModel) -> Unit,
    private val onCopyClick: (DictionaryModel) -> Unit,
    private val onShareClick: (DictionaryModel) -> Unit,
) : ListAdapter<DictionaryModel, WordRelAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(WordRelItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.word.text = item.word
        holder.binding.definition.text = item.definition
        holder.binding.sentence.text = item.sentence
        holder.binding.speaker.setOnClickListener { onSpeakerClick(item) }
        holder.binding.copy.setOnClickListener { onCopyClick(item) }
        // The button with the id pdf sends the item to onShareClick.
        holder.binding.pdf.setOnClickListener { onShareClick(item) }
    }

    class ViewHolder(val binding: WordRelItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class DiffCallback : DiffUtil.ItemCallback<DictionaryModel>() {
        /**
         * Rows are matched by word, so entries that share a word are treated as one item when
         * diffing.
         */
        override fun areItemsTheSame(oldItem: DictionaryModel, newItem: DictionaryModel) = oldItem.word == newItem.word
        override fun areContentsTheSame(oldItem: DictionaryModel, newItem: DictionaryModel) = oldItem == newItem
    }
}
