/*
 * Keeps a product filter selection, made of a sort field and direction plus option lists grouped
 * by category, and turns it into request parameters for two search back ends.
 * addFilterOptionsWithSplit fills the category list, getFilterCount reads it, and toQueryMap and
 * toQueryMapNextopia serialize the same state under different key schemes. Category order in the
 * list decides the filter group indices in toQueryMap. Being @Parcelize, only the constructor
 * properties are written to a Parcel.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcelable

import com.seldetra.core.android.utils.UserStore

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsFilterResult(
    var type: Int? = null,
    var isEmpty: Boolean = true,
    var sortField: String? = null,
    var _sortDirection: String? = null,
    var isNeedSort: Boolean = false,
    val useFilterByStore: Boolean = false,
    var filterOptionsByCategory: List<FilterCategoryOption>? = null
) : Parcelable {

    // Setting a sort direction also marks the result as needing a sort
    var sortDirection: String?
        get() = _sortDirection
        set(value) {
            // The flag is raised only through this setter and never cleared in this class, so
            // assigning _sortDirection directly leaves isNeedSort unchanged.
            isNeedSort = true
            _sortDirection = value
        }

    /**
     * Splits an underscore-joined string into options, passing each piece twice and categoryName
     * twice; "red_blue" for "color" gives two options. It replaces that category's existing
     * options rather than merging with them.
     */
    fun addFilterOptionsWithSplit(categoryName: String, options: String, fromDeepLink: Boolean) {
        if (filterOptionsByCategory == null) {
            filterOptionsByCategory = emptyList()
        }
        val filterOptionsObj = ArrayList<FilterProductOption>()
        options.split("_".toRegex()).toTypedArray().forEach {
            filterOptionsObj.add(FilterProductOption(it, it, categoryName, categoryName, fromDeepLink))
        }

        val foundFilterCategoryOption =
            filterOptionsByCategory?.findLast { it.category == categoryName }

        if (foundFilterCategoryOption == null) {
            // New categories go to the end, which fixes their filter group index in toQueryMap.
            filterOptionsByCategory = (filterOptionsByCategory ?: emptyList()) +
                    FilterCategoryOption(categoryName, filterOptionsObj)
        } else {
            filterOptionsByCategory = filterOptionsByCategory?.map {
                if (it.category == categoryName) it.copy(filterOptions = filterOptionsObj) else it
            }
        }
    }

    /**
     * Whether the category with this code holds an option with this item code.
     */
    fun containItem(categoryCode: String, itemCode: String) = filterOptionsByCategory
        ?.any { it.category == categoryCode && it.filterOptions?.any { option -> option.itemCode == itemCode } == true } == true

    /**
     * Only options whose fromDeepLink is not true are counted, and a null flag counts. For
     * example, [a, b(deep link)] plus [c] gives 2.
     */
    fun getFilterCount() = if (filterOptionsByCategory.isNullOrEmpty()) 0 else {
        var count = 0
        var filterOptions: List<FilterProductOption>? = null
        filterOptionsByCategory?.forEach {
            filterOptions = it.filterOptions

            count += if (!filterOptions.isNullOrEmpty()) {
                filterOptions?.filterNot { it.fromDeepLink == true }?.size ?: 0
            } else {
                0
            }
        }
        count
    }

        fun toQueryMap(page: Int, pageSize: Int, categoryId: String): Map<String, String> {
            val query = hashMapOf<String, String>()
            query["searchCriteria[currentPage]"] = page.toString()
            query["searchCriteria[pageSize]"] = pageSize.toString()
            query["catalogId"] = categoryId

            // A sort order is sent only when both values are set; otherwise the listing falls back
            // to "position" ascending.
            if (sortField != null && sortDirection != null) {
                query["searchCriteria[sortOrders][0][field]"] = sortField ?: ""
                query["searchCriteria[sortOrders][0][direction]"] = sortDirection ?: "ASC"
            } else {
                query["searchCriteria[sortOrders][0][field]"] = "position"
                query["searchCriteria[sortOrders][0][direction]"] = "ASC"
            }

            if (!filterOptionsByCategory.isNullOrEmpty()) {

                // The index advances for every category, even ones with no options, so group
                // numbers can skip. With [color: red, blue] and [size: empty], group 1 gets
                // "red_blue" and no group 2 is written.
                var i = 1
                filterOptionsByCategory?.forEach { filterItem ->
                    val stringBuilder = StringBuilder("")
                    filterItem.filterOptions?.let { filterOptions ->
                        if (filterOptions.isNotEmpty()) {
                            filterOptions.forEach {
                                // The first code goes in without a separator, so the value is the
                                // codes joined by "_".
                                if (stringBuilder.toString().equals("", ignoreCase = true))
                                    stringBuilder.append(it.itemCode)
                                else {
                                    stringBuilder.append("_")
                                    stringBuilder.append(it.itemCode)
                                }
                            }
                            query["searchCriteria[filter_groups][" + i + "][filters][0][field]"] =
                                filterItem.category
                            query["searchCriteria[filter_groups][" + i + "][filters][0][value]"] =
                                stringBuilder.toString()
                        }
                    }
                    i++
                }
            }
            return query
        }

    fun toQueryMapNextopia(page: Int, pageSize: Int, searchTerm: String): Map<String, String> {
        val query = hashMapOf<String, String>()
        query["keywords"] = searchTerm
        query["page"] = page.toString()
        query["json"] = "1"
        query["client_id"] = UserStore.getNextopiaPrivateClientId()
        query["refine"] = "1"
        query["Type"] = "configurable"
        query["Mobilehidden"] = "No"
        query["force_or_search"] = "1:0"

        // Sort is sent as one "field:direction" value, and only when both parts are set.
        if (sortField != null && sortDirection != null) {
            query["initial_sort"] = "$sortField:$sortDirection"
        }

        filterOptionsByCategory?.forEach {
            val categoryName: String = it.category
            val stringBuilder = StringBuilder()
            it.filterOptions?.forEachIndexed { i, filterOption ->
                if (i == 0) {
                    stringBuilder.append(filterOption.itemCode)
                } else {
                    stringBuilder.append("^")
                    stringBuilder.append(filterOption.itemCode)
                }
            }
            // The category name is the query key, and a category with no or null options still
            // writes an empty value, unlike toQueryMap, which skips it.
            query[categoryName] = stringBuilder.toString()
        }
        return query
    }

}
