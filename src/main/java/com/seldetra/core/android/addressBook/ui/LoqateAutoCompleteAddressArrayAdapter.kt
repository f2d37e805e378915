/*
 * Feeds address suggestions into a filterable dropdown, one row per AddressAutocompleteItem. Its
 * filter never narrows anything: performFiltering returns the whole items list whatever was typed,
 * and publishResults only refreshes the views. The rows shown are therefore exactly the list the
 * caller supplied. getView recycles rows through a ViewHolder kept in each row's tag and writes
 * "text, description" into one TextView.
 */
package com.seldetra.core.android.addressBook.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.seldetra.core.android.R
import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem

class LoqateAutoCompleteAddressArrayAdapter(
    context: Context, resource: Int,
    objects: List<AddressAutocompleteItem>
) :
    ArrayAdapter<AddressAutocompleteItem>(context, resource, objects) {
    private val layoutInflater: LayoutInflater
    /**
     * getView indexes this list with positions counted from ArrayAdapter's own list, so it must
     * hold at least as many entries.
     */
    var items: List<AddressAutocompleteItem>
    private val filter: Filter = NoFilter()

    override fun getFilter(): Filter {
        return filter
    }

    inner class NoFilter : Filter() {
        /**
         * The constraint is ignored. Typing "ab" or "xyz" returns the same full list.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            results.values = items
            results.count = items.size
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            notifyDataSetChanged()
        }
    }

    init {
        items = objects
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        // A recycled row already carries its ViewHolder in tag. Only new rows are inflated.
        var row = convertView
        if (row == null) {
            row =
                layoutInflater.inflate(R.layout.row_address_autocomplete_loqate, parent, false)
            viewHolder = ViewHolder()
            viewHolder.textView = row.findViewById<TextView>(R.id.text_view)

            row.tag = viewHolder
        } else {
            viewHolder = row.tag as ViewHolder

        }

        val item = items[position]
        val text = items[position].item.text ?: ""
        val description = items[position].item.description
        // For example, text "10 Main St" and description "London" give "10 Main St, London". A
        // null text shows as empty before the comma.
        val result = "$text, $description"

        if (viewHolder.textView != null) {
            viewHolder.textView!!.visibility = View.VISIBLE
        }
        if (viewHolder.textView != null) {
            viewHolder.textView!!.text = result
        }

        return row!!
    }

    override fun isEnabled(position: Int): Boolean {
        // Every row is enabled, so any suggestion can be picked.
        return true
    }

    class ViewHolder {
        var textView: TextView? = null

    }
}
