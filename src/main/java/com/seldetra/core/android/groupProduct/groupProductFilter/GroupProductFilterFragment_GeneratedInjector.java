package com.seldetra.core.android.groupProduct.groupProductFilter;

/**
 * Hilt_GroupProductFilterFragment casts its generated component to this type to inject the fragment.
 */
public interface GroupProductFilterFragment_GeneratedInjector {
  void injectGroupProductFilterFragment(GroupProductFilterFragment groupProductFilterFragment);
}
