package com.seldetra.core.android.base_ui.listener;

/**
 * Brands list callback for opening the brand at an adapter position.
 */
public interface BrandsListener {
    void openBrandDetail(int position);
}
