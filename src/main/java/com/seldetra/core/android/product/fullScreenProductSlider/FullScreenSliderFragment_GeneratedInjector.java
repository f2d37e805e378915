package com.seldetra.core.android.product.fullScreenProductSlider;

/**
 * Hilt_FullScreenSliderFragment casts its generated component to this type to inject the fragment.
 */
public interface FullScreenSliderFragment_GeneratedInjector {
  void injectFullScreenSliderFragment(FullScreenSliderFragment fullScreenSliderFragment);
}
