/*
 * Binds theme previews into cards and works out per item whether it is locked, using the number in
 * its asset file name and its isPurchased flag. Selection and purchase state live in ThemeModel,
 * so a change reaches the screen only when the host submits a new list.
 */
package com.garvilix.checker.corrector.adapters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.ThemeItemBinding
import com.garvilix.checker.corrector.models.ThemeModel
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

/**
 * Keyboard theme previews from assets. The colour themes (numbers 0–10, the first tab) are free;
 * the gradient and image themes are pro until purchased, and a tap on one goes to onProClick.
 */
class KeyboardThemeAdapter(
    private val onSelect: (ThemeModel) -> Unit,
    private val onProClick: () -> Unit
) : ListAdapter<ThemeModel, KeyboardThemeAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(val binding: ThemeItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ThemeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * "themes/12.png" gives 12, which is locked unless purchased, and "7.png" gives 7, which
         * is free. A name that is not a number gives 0 and is therefore free.
         */
        val number = item.url.substringAfterLast("/").substringBefore(".").toIntOrNull() ?: 0
        val locked = number > 10 && !item.isPurchased
        with(holder.binding) {
            // The image is decoded from assets on every bind, and use closes the stream even if
            // decoding throws.
            img.setImageDrawable(root.context.assets.open(item.url).use { Drawable.createFromStream(it, item.url) })
            proIcon.isVisible = locked
            selectionIndicator.isVisible = item.isSelected
            // The click uses locked as computed at bind time, so it acts on the state that was
            // last bound.
            root.setSafeOnClickListener { if (locked) onProClick() else onSelect(item) }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<ThemeModel>() {
        /**
         * Rows are matched by url, so a change in isSelected or isPurchased rebinds the same row
         * instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: ThemeModel, newItem: ThemeModel) = oldItem.url == newItem.url
        override fun areContentsTheSame(oldItem: ThemeModel, newItem: ThemeModel) = oldItem == newItem
    }
}
