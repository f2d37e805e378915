package com.seldetra.core.android.search.model

/**
 * One row of the search_history table; id 0 gets a new id on insert.
 */
data class SearchHistory(
    val id: Int = 0,
    val createAt: String,
    val bodyText: String,
    val email: String
)
