/*
 * Adapts one-argument emissions, such as from an observed source, into calls to static handlers on
 * CheckoutViewModel. Each call passes along the captured view model and N_2 source. kind picks the
 * handler and the cast applied to the emitted value, so a value of the wrong type throws
 * ClassCastException. Values 0 to 5 map to specific handlers, and any other value falls to
 * onCartTotalUpdated.
 */
package com.seldetra.core.android.checkout;

import androidx.lifecycle.N_2;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.model.CartTotal;

import java.util.List;

import kotlin.jvm.functions.Function1;

// kind selects which CheckoutViewModel handler receives the emitted value.
public final class CheckoutViewModelCallback implements Function1 {
    public final int kind;
    public final N_2 source;
    public final CheckoutViewModel viewModel;

    /**
     * Two-argument form always sets kind 0, the item-list handler.
     */
    public CheckoutViewModelCallback(N_2 source, CheckoutViewModel checkoutViewModel) {
        this.kind = 0;
        this.source = source;
        this.viewModel = checkoutViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        N_2 source = this.source;
        CheckoutViewModel checkoutViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // Only this handler takes the source before the view model; the others take the
                // view model first.
                return CheckoutViewModel.onItemsUpdated(source, checkoutViewModel, (List) obj);
            case 1:
                return CheckoutViewModel.onShippingAddressUpdated(checkoutViewModel, source, (AddressBookItem) obj);
            case 2:
                return CheckoutViewModel.onBillingAddressUpdated(checkoutViewModel, source, (AddressBookItem) obj);
            case 3:
                return CheckoutViewModel.onPaymentMethodUpdated(checkoutViewModel, source, (PaymentMethodItem) obj);
            case 4:
                return CheckoutViewModel.onSubscriptionCardsUpdated(checkoutViewModel, source, (SubscriptionCardsDTO) obj);
            case 5:
                return CheckoutViewModel.onShippingMethodUpdated(checkoutViewModel, source, (ShippingMethodItem) obj);
            // Catches kind 6 and any out-of-range kind, so a mistyped kind is treated as a
            // CartTotal emission.
            default:
                return CheckoutViewModel.onCartTotalUpdated(checkoutViewModel, source, (CartTotal) obj);
        }
    }

    /**
     * kind is taken as given; note the parameter order (view model, source) is reversed from the
     * two-argument constructor.
     */
    public CheckoutViewModelCallback(CheckoutViewModel checkoutViewModel, N_2 source, int kind) {
        this.kind = kind;
        this.viewModel = checkoutViewModel;
        this.source = source;
    }
}
