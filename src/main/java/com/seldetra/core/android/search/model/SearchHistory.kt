package com.seldetra.core.android.search.model

/**
 * Row of the search_history table; an id of 0 lets the table pick the key.
 */
data class SearchHistory(
    val id: Int = 0,
    val createAt: String,
    val bodyText: String,
    val email: String
)
