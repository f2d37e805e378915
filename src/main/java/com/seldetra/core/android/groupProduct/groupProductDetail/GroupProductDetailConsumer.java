package com.seldetra.core.android.groupProduct.groupProductDetail;

import com.seldetra.core.android.networks.magento.model.product.GroupProductItem;

import kotlin.jvm.functions.Function1;

public final class GroupProductDetailConsumer implements Function1 {
  public final int selector;
  public final GroupProductDetailFragment fragment;

  public GroupProductDetailConsumer(GroupProductDetailFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object object) {
    // Selector 0 needs a GroupProductItem for openProductDetail. Any other selector needs a String
    // for onUnauthorized. A wrong argument type throws.
    switch (selector) {
      case 0: return GroupProductDetailFragment$onCreateView$1$1$1.openProductDetail(fragment, (GroupProductItem) object);
      default: return GroupProductDetailFragment.onUnauthorized(fragment, (String) object);
    }
  }
}
