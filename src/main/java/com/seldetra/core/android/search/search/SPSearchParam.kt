/*
 * Holds a search term, a chosen sort and a facet list, and derives the query arguments and the
 * facet lists for the next search. filterSortingArgs flattens sort and facets into the string map
 * that SPSearchSource passes to makeSearch. Each onApply and onReset method walks filters, returns
 * a new list of kept values and drops facets left empty, without changing this instance.
 * onApplySortAndFilter builds a fresh param from the options and facets it is given, keeping only
 * the active ones.
 */
package com.seldetra.core.android.search.search

import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.networks.searchspring.SPValue

data class SPSearchParam(
    val searchTerm: String?,
    val selectedSort: SPOption?,
    val filters: List<SPFacet>?
) {
    /**
     * [sort.field]: [sort.direction]
     * [filter.field]: []
     * [filter.field.low, filter.field.high]: []
     * */
    val filterSortingArgs: Map<String, List<String>>
        get() {
            // Rebuilt on every access. For example, sort field price with direction asc gives
            // sort.price=[asc], and a range facet price with low 10 and high 50 gives
            // filter.price.low=[10] and filter.price.high=[50].
            val filterSortingArgsMap = mutableMapOf<String, MutableList<String>>()
            // Handle Sorting
            selectedSort?.let {
                // A null field or direction becomes an empty string; the entry is still added.
                filterSortingArgsMap.getOrPut("sort.${it.field ?: ""}") {
                    mutableListOf()
                }.add(it.direction ?: "")
            }
            // Handling Filtering
            filters?.forEach { filter ->
                filter.values?.forEach { value ->
                    when (value.type) {
                        "value" -> {
                            // Values of one field append to the same list, so red and blue on
                            // color give filter.color=[red, blue]. Types other than value and
                            // range add nothing.
                            filterSortingArgsMap.getOrPut("filter.${filter.field ?: ""}") {
                                mutableListOf()
                            }.add(value.value ?: "")
                        }
                        "range" -> {
                            // A range splits into two keys, so several ranges on one field keep
                            // their low and high lists aligned by index.
                            filterSortingArgsMap.getOrPut("filter.${filter.field ?: ""}.low") {
                                mutableListOf()
                            }.add(value.low ?: "")
                            filterSortingArgsMap.getOrPut("filter.${filter.field ?: ""}.high") {
                                mutableListOf()
                            }.add(value.high ?: "")
                        }
                        else -> {}
                    }
                }
            }
            return filterSortingArgsMap
        }

    private fun isSameFilterItem(
        filter: SPFacet,
        value: SPValue,
        selectedFilter: SPFacet,
        selectedFilterItem: SPValue
    ): Boolean {
        // Items match only with equal field and type. Value items then compare value, range items
        // compare both bounds, and any other type never matches.
        return if (filter.field == selectedFilter.field && value.type == selectedFilterItem.type) {
            when (value.type) {
                "value" -> {
                    value.value == selectedFilterItem.value
                }
                "range" -> {
                    value.low == selectedFilterItem.low && value.high == selectedFilterItem.high
                }
                else -> false
            }
        } else false
    }

    /* For facets update judge through this*/
    fun onApplyFilter(selectedFilter: SPFacet, selectedFilterItem: SPValue): List<SPFacet> {
        val applyFilters: MutableList<SPFacet> = mutableListOf()
        filters?.forEach { filter ->
            val filterValues = mutableListOf<SPValue>()
            filter.values?.forEach { value ->
                val isEligible = when {
                    // The chosen item is toggled: active true or null drops it, and false keeps
                    // it. Every other value survives only when active is exactly true. Only values
                    // already in filters are walked, so an item absent from them is not added.
                    isSameFilterItem(filter, value, selectedFilter, selectedFilterItem) -> !(value.active ?: true)
                    else -> value.active
                }
                if (isEligible == true) filterValues.add(value)
            }
            if (filterValues.isNotEmpty()) applyFilters.add(filter.copy(values = filterValues))
        }
        return applyFilters
    }

    /**
     * Keeps only the selected store availability value, drops fast shipping values
     * and keeps the other active values.
     * */
    fun onApplyStoreAvailableFilter(selectedFilterValue: SPValue): List<SPFacet> {
        val applyFilters: MutableList<SPFacet> = mutableListOf()
        filters?.forEach { filter ->
            val filterValues = mutableListOf<SPValue>()
            filter.values?.forEach { value ->
                when {
                    filter.isStoreAvailabilityFilter() -> {
                        // Case-insensitive match that ignores the value's active flag.
                        // Non-matching values of this facet are dropped.
                        if (value.value.equals(selectedFilterValue.value, true)) {
                            filterValues.add(value)
                        }
                    }
                    // Fast shipping facets fall through both branches, so they are removed
                    // entirely.
                    !filter.isFastShipping() && value.active == true -> {
                        filterValues.add(value)
                    }
                }
            }
            if (filterValues.isNotEmpty()) applyFilters.add(filter.copy(values = filterValues))
        }
        return applyFilters
    }

    /**
     * Drops every store availability value and keeps the active values of all other facets, fast
     * shipping included.
     */
    fun onResetStoreAvailableFilter(): List<SPFacet> {
        val applyFilters: MutableList<SPFacet> = mutableListOf()
        filters?.forEach { filter ->
            val filterValues = mutableListOf<SPValue>()
            filter.values?.forEach { value ->
                when {
                    !filter.isStoreAvailabilityFilter() && value.active == true -> filterValues.add(value)
                    else -> {}
                }
            }
            if (filterValues.isNotEmpty()) applyFilters.add(filter.copy(values = filterValues))
        }
        return applyFilters
    }

    /**
     * Counterpart of onApplyStoreAvailableFilter: the fast shipping facet keeps only the
     * case-insensitive match, store availability facets are removed, and other facets keep their
     * active values.
     */
    fun onApplyFastShippingFilter(selectedFilterValue: SPValue): List<SPFacet> {
        val applyFilters: MutableList<SPFacet> = mutableListOf()
        filters?.forEach { filter ->
            val filterValues = mutableListOf<SPValue>()
            filter.values?.forEach { value ->
                when {
                    filter.isFastShipping() -> {
                        if (value.value.equals(selectedFilterValue.value, true)) {
                            filterValues.add(value)
                        }
                    }
                    !filter.isStoreAvailabilityFilter() && value.active == true -> {
                        filterValues.add(value)
                    }
                }
            }
            if (filterValues.isNotEmpty()) applyFilters.add(filter.copy(values = filterValues))
        }
        return applyFilters
    }

    /**
     * Drops all fast shipping values. Every other facet, store availability included, keeps only
     * its active values.
     */
    fun onResetFastShippingAvailableFilter(): List<SPFacet> {
        val applyFilters: MutableList<SPFacet> = mutableListOf()
        filters?.forEach { filter ->
            val filterValues = mutableListOf<SPValue>()
            filter.values?.forEach { value ->
                when {
                    !filter.isFastShipping() && value.active == true -> filterValues.add(value)
                    else -> {}
                }
            }
            if (filterValues.isNotEmpty()) applyFilters.add(filter.copy(values = filterValues))
        }
        return applyFilters
    }

    /* For sort judge through this*/
    fun onApplySortAndFilter(
        searchTerm: String?,
        options: List<SPOption>?,
        filters: List<SPFacet>?
    ): SPSearchParam {
        // Uses only the arguments, not this instance's fields; the filters parameter shadows the
        // property.
        var selectedOption: SPSearchParam = SPSearchParam(
            searchTerm = searchTerm,
            null,
            null
        )
        options?.forEach {
            // Each option with active 1 replaces the one before, so the last wins; with none,
            // selectedSort stays null.
            if (it.active == 1)
                selectedOption = selectedOption.copy(selectedSort = it)
        }

        val newFilters = mutableListOf<SPFacet>()
        filters?.forEach { spFacet ->
            val filterValues = mutableListOf<SPValue>()
            spFacet.values?.forEach { spValue ->
                if (spValue.active == true) filterValues.add(spValue)
            }
            if (filterValues.isNotEmpty())
                newFilters.add(spFacet.copy(values = filterValues))
        }
        // filters becomes an empty list, not null, when no value is active.
        selectedOption = selectedOption.copy(filters = newFilters)

        return selectedOption
    }
}
