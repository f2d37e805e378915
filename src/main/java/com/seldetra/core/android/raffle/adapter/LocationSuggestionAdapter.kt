/*
 * Shows a list of VenueLocation suggestions in a RecyclerView, with one inflated row per item
 * showing its address and name. Assigning items replaces the whole list and redraws every row. A
 * tap on a row's direction button passes that row's VenueLocation to the optional listener.
 */
package com.seldetra.core.android.raffle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.databinding.RowLocationSuggestionBinding
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class LocationSuggestionAdapter(
    private val listener: LocationSuggestionListener?
) : RecyclerView.Adapter<LocationSuggestionAdapter.LocationSuggestionViewHolder>() {

    /**
     * Every assignment triggers a full redraw, even one with an equal list; changing the old list
     * in place triggers none.
     */
    var items: List<VenueLocation> by Delegates.observable(emptyList()) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount(): Int {
        return items.size
    }



    override fun onBindViewHolder(holder: LocationSuggestionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): LocationSuggestionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches rows itself; the adapter's
        // listener is handed to each holder.
        return LocationSuggestionViewHolder(
            RowLocationSuggestionBinding.inflate(
                inflater,
                parent,
                false
            ), listener
        )
    }

    inner class LocationSuggestionViewHolder(
        private val binding: RowLocationSuggestionBinding,
        private val listener: LocationSuggestionListener?) : BaseViewHolder<VenueLocation>(binding.root) {

        override fun bind(item: VenueLocation) {
            binding.address.text = item.address
            binding.eventName.text = item.name
            // With a null listener, taps do nothing. The click handler is set again on every bind,
            // so a recycled row reports its current item.
            binding.btnDirection.setOnClickListener { listener?.actionOpenDirection(item) }
        }
    }


}
