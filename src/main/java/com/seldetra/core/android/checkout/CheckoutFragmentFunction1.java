/*
 * Routes single-argument callbacks to CheckoutFragment handlers, with one class covering seventeen
 * handlers selected by the kind fixed at construction. Kinds 0 to 7 go to static helpers on
 * CheckoutFragment$onCreateView$1$1$1 for toolbar, payment, text, shipping, cart product, toggle
 * and address events. Kinds 8 and up go to static methods on CheckoutFragment for messages,
 * totals, lists, store locator, counts and positions. invoke casts the untyped argument to
 * whatever that handler expects, so the caller must pair each kind with values of the matching
 * type.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.StoreLocator;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class CheckoutFragmentFunction1 implements Function1 {

  /**
   * Fixed selector; for example kind 9 casts the value to CartTotal and hands it to
   * onCartTotalChanged.
   */
  public final /* synthetic */ int kind;
  public final /* synthetic */ CheckoutFragment fragment;


    public CheckoutFragmentFunction1(CheckoutFragment fragment, int kind) {
      super();
      this.kind = kind;
      this.fragment = fragment;
    }

    @Override// kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
      switch (kind) {
        case 0:
          return CheckoutFragment$onCreateView$1$1$1.setupToolbar(fragment, (SSToolbar) value);
        case 1:
          return CheckoutFragment$onCreateView$1$1$1.onPaymentMethodSelected(fragment, (PaymentMethodItem) value);
        case 2:
          return CheckoutFragment$onCreateView$1$1$1.onTextSubmitted(fragment, (String) value);
        case 3:
          return CheckoutFragment$onCreateView$1$1$1.onShippingMethodSelected(fragment, (ShippingMethodItem) value);
        case 4:
          return CheckoutFragment$onCreateView$1$1$1.onCartProductClicked(fragment, (CartProductItem) value);
        case 5:
          {
            // Unboxing a null Boolean here throws NullPointerException rather than passing false.
            boolean booleanValue = (Boolean) value;
            return CheckoutFragment$onCreateView$1$1$1.onOptionToggled(fragment, booleanValue);
          }
        case 6:
          return CheckoutFragment$onCreateView$1$1$1.onTextSelected(fragment, (String) value);
        case 7:
          return CheckoutFragment$onCreateView$1$1$1.onAddressSelected(fragment, (AddressBookItem) value);
        case 8:
          return CheckoutFragment.showMessage(fragment, (String) value);
        case 9:
          return CheckoutFragment.onCartTotalChanged(fragment, (CartTotal) value);
        case 10:
          return CheckoutFragment.onListChanged(fragment, (List) value);
        case 11:
          return CheckoutFragment.onStoreLocatorChanged(fragment, (StoreLocator) value);
        case 12:
          {
            // Same unboxing rule: a null Integer throws NullPointerException, as it also does for
            // kind 14.
            int intValue = (Integer) value;
            return CheckoutFragment.onCountChanged(fragment, intValue);
          }
        case 13:
          return CheckoutFragment.onTextChanged(fragment, (String) value);
        case 14:
          {
            int intValue = (Integer) value;
            return CheckoutFragment.onPositionChanged(fragment, intValue);
          }
        case 15:
          return CheckoutFragment.onItemsChanged(fragment, (List) value);
        // Kind 16 and any kind outside 0 to 15 end here, casting to ShippingMethodItem; kind 3
        // takes the same type but reaches onShippingMethodSelected instead.
        default:
          return CheckoutFragment.onShippingMethodChanged(fragment, (ShippingMethodItem) value);
      }
    }}
