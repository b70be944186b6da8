/*
 * Shows a list of FeatureItem entries in a RecyclerView and reports row taps. Each row shows the
 * item's title, description and background, and a tap hands that row's item to onItemClick.
 */
package com.garvilix.checker.corrector.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvilix.checker.corrector.databinding.AiToolsItemBinding
import com.garvilix.checker.corrector.models.FeatureItem
import com.garvilix.checker.corrector.utils.setSafeOnClickListener

class AiToolsAdapter(var list: List<FeatureItem>,
                     val onItemClick: (FeatureItem) -> Unit ) :
    RecyclerView.Adapter<AiToolsAdapter.MyViewHolder>() {
    class MyViewHolder(val binding: AiToolsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FeatureItem) {
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.desc
            // item.bg is used as a resource ID, so it must name a drawable or colour resource.
            binding.bg.setBackgroundResource(item.bg)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyViewHolder(AiToolsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
        // The listener is set again on every bind, so a recycled holder always reports the item it
        // currently shows, not one it showed before.
        holder.itemView.setSafeOnClickListener {
            onItemClick.invoke(item)
        }
    }





}
