/*
 * Callbacks a search toolbar invokes; both search-term methods accept a null term.
 */
package com.seldetra.core.android.base_ui.listener

interface AutoCompleteToolbarListener {
    fun openCatalogBySearchTerm(searchTerm: String?)
    fun actionApplySearchTerm(searchTerm: String?)
    fun actionClose()
    fun actionHideKeaboard()
}
