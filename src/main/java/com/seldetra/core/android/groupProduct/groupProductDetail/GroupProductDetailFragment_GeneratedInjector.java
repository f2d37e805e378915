package com.seldetra.core.android.groupProduct.groupProductDetail;

/**
 * Hilt_GroupProductDetailFragment casts its generated component to this type to inject the fragment.
 */
public interface GroupProductDetailFragment_GeneratedInjector {
  void injectGroupProductDetailFragment(GroupProductDetailFragment groupProductDetailFragment);
}
