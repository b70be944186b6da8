/*
 * Shows a fixed set of static pages, one per layout resource ID. Each layout ID is also used as
 * the view type. Pages carry no data, so binding does nothing.
 */
package com.garvilix.checker.corrector.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CarouselAdapter(
    private val layouts: List<Int> // List of layout resource IDs
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    inner class CarouselViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        /**
         * viewType is the layout resource ID returned by getItemViewType, so it can be passed
         * straight to inflate.
         */
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return CarouselViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // With layouts [A, B, C], position 1 gives B. Because getItemCount equals layouts.size,
        // the modulo never wraps a position.
        return layouts[position % layouts.size]
    }

    override fun getItemCount(): Int {
        return layouts.size
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
    }

}
