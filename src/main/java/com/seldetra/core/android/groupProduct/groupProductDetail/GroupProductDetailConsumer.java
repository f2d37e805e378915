/*
 * Adapts one of two fragment actions to a one-argument Kotlin function chosen by selector, and
 * returns Unit.INSTANCE after either one.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem;
import com.seldetra.core.android.utils.UtilFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GroupProductDetailConsumer implements Function1 {
  /**
   * 0 opens a product page. Every other value, such as 1 or 5, calls onUnauthorized, so this
   * choice sets the argument type invoke expects.
   */
  public final int selector;
  public final GroupProductDetailFragment fragment;

  public GroupProductDetailConsumer(GroupProductDetailFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object object) {
    switch (selector) {
      case 0: {
        // The same call as the page's onOpenProductDetail in the fragment's onCreateView.
        String sku = UtilFunction.encodeSku(((GroupProductItem) object).getSku());
        // With no activity attached, nothing is opened, though the sku has already been encoded.
        BaseActivity baseActivity = fragment.getBaseActivity();
        if (baseActivity != null) baseActivity.getNavigation().openProductDetailBySku(baseActivity, sku, false);
        break;
      }
      // The argument must be a String here, while case 0 needs a GroupProductItem; the wrong type
      // fails the cast.
      default: fragment.onUnauthorized((String) object);
    }
    return Unit.INSTANCE;
  }
}
