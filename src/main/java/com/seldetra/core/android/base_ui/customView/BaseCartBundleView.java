/*
 * Inflates the bundle-information layout into itself and sets its three text views from the
 * strings a cart row passes.
 */
package com.seldetra.core.android.base_ui.customView;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.seldetra.core.android.databinding.ViewCartBundleInformationBinding;

/**
 * One option of a bundle product in a cart row: its label, value and size.
 */
public class BaseCartBundleView extends RelativeLayout {

    /**
     * Inflated with this view as parent, so the layout's views become its children.
     */
    private final ViewCartBundleInformationBinding binding;

    public BaseCartBundleView(Context context) {
        super(context);
        binding = ViewCartBundleInformationBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setBundleInformation(String label, String value, String size) {
        binding.bundleTitle.setText(label);
        binding.bundleSubtitle.setText(value);
        binding.bundleSize.setText(size);
    }
}
