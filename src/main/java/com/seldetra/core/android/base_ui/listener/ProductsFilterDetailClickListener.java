/*
 * Filter detail callbacks: item selection, checking, applying, and min/max price passed as
 * unparsed strings.
 */
package com.seldetra.core.android.base_ui.listener;

public interface ProductsFilterDetailClickListener {
    void selectItemForFilter (int id);
    void actionCheck (int id);
    void applyChanges (int id);
    void setMinPrice (int id, String minString);
    void setMaxPrice (int id, String maxString);
}
