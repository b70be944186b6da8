/*
 * Builds a flat list of category headers and emoji cells and shows it in a RecyclerView with two
 * view types: 0 for a category icon and 1 for an emoji text. Holders are anonymous and keep no
 * binding. onBindViewHolder binds the item view again on every bind, and for an emoji it replaces
 * the click listener, so a recycled cell reports its current emoji. The companion's emojis list is
 * shared by this adapter and by the keyboard's category strip, which scrolls to a category's index
 * in it.
 */
package com.garvilix.checker.corrector.keyboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.R
import com.garvilix.checker.corrector.databinding.ItemEmojiBinding
import com.garvilix.checker.corrector.databinding.ItemEmojiCategoryBinding

/**
 * The emoji palette: each category's icon (a full-width row, see EmojiSpanSizeLookup) followed by
 * its emoji; a tap on an emoji hands it to onEmoji.
 */
class EmojisAdapter(private val items: List<Item>, private val onEmoji: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    sealed class Item {
        data class Category(val icon: Int) : Item()
        data class Emoji(val value: String) : Item()
    }

    override fun getItemCount() = items.size

    /**
     * onCreateViewHolder picks the layout from this number, so any Item that is not a Category is
     * drawn as an emoji cell.
     */
    override fun getItemViewType(position: Int) = if (items[position] is Item.Category) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = if (viewType == 0) ItemEmojiCategoryBinding.inflate(inflater, parent, false).root
        else ItemEmojiBinding.inflate(inflater, parent, false).root
        // The holder is a bare ViewHolder. onBindViewHolder binds it again from itemView each time
        // instead of caching the binding.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is Item.Category -> ItemEmojiCategoryBinding.bind(holder.itemView).emojiValue.setImageResource(item.icon)
            is Item.Emoji -> ItemEmojiBinding.bind(holder.itemView).emojiValue.apply {
                text = item.value
                // Setting the listener on every bind replaces the one left from the item this
                // recycled view showed before.
                setOnClickListener { onEmoji(item.value) }
            }
        }
    }

    companion object {
        /**
         * Each pair becomes its Category followed by its emoji, split on single spaces. For
         * example, the hearts string gives one Category and 16 Emoji items. The whole list holds
         * 63 items: 3 headers, 28 smileys, 16 hearts and 16 nature emoji.
         */
        val emojis: List<Item> = listOf(
            R.drawable.ic_emoji_smileys to "😀 😃 😄 😁 😆 😅 😂 🤣 😊 😇 🙂 😉 😍 😘 😋 😜 🤔 😐 😴 😢 😭 😡 😱 👍 👏 🙏 👋 💪",
            R.drawable.ic_emoji_hearts to "❤️ 🧡 💛 💚 💙 💜 🖤 💔 💕 💯 ✨ 🔥 ⭐ ✅ ❌ 🎉",
            R.drawable.ic_emoji_nature to "🐶 🐱 🦊 🐻 🐼 🐵 🌸 🌹 🌻 🌲 🍀 🌞 🌙 🌈 ☔ ❄️"
        ).flatMap { (icon, list) -> listOf(Item.Category(icon)) + list.split(" ").map { Item.Emoji(it) } }
    }
}
