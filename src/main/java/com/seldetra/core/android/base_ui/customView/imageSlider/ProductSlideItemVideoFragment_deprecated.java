/*
 * Empty deprecated class with no members or behaviour.
 */
package com.seldetra.core.android.base_ui.customView.imageSlider;

@Deprecated
public class ProductSlideItemVideoFragment_deprecated {
}
