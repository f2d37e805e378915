package com.seldetra.core.android.consignment.searchProduct.model

/**
 * What the search field sends to its view model's input channel.
 */
sealed class SearchInputEvent {
    data class Search(val input: String) : SearchInputEvent()
}
