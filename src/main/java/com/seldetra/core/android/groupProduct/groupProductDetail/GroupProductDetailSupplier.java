/*
 * Wraps one of two no-argument fragment actions as a Kotlin Function0. selector 0 chooses
 * navigateBack and any other value chooses openFilter, both given the held fragment.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import kotlin.jvm.functions.Function0;

public final class GroupProductDetailSupplier implements Function0 {
  public final int selector;
  public final GroupProductDetailFragment fragment;

  public GroupProductDetailSupplier(GroupProductDetailFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (selector) {
      // invoke returns whatever the chosen static helper returns, unchanged.
      case 0: return GroupProductDetailFragment$onCreateView$1$1$1.navigateBack(fragment);
      default: return GroupProductDetailFragment$onCreateView$1$1$1.openFilter(fragment);
    }
  }
}
