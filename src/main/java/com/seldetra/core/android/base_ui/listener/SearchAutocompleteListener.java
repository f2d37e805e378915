package com.seldetra.core.android.base_ui.listener;

/**
 * Search autocomplete callbacks: a popular product or a top search term was picked, by position.
 */
public interface SearchAutocompleteListener {
    void actionOpenProductDetail(int productPosition);
    void actionSelectSearchTerm(int termPosition);
}
