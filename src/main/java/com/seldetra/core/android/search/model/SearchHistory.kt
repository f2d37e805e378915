package com.seldetra.core.android.search.model

/**
 * One search the user ran, a row of search_history; an id of 0 lets the table assign one.
 */
data class SearchHistory(
    val id: Int = 0,
    val createAt: String,
    val bodyText: String,
    val email: String
)
