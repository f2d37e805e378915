/*
 * Packages the arguments of one of two composables into a Composer-taking function. The
 * constructor that takes PaymentMethodItem, SubscriptionCardsDTO and CardFormData sets kind 0,
 * which renders CheckoutUIKt.paymentMethod. The constructor that takes a SearchProductViewModel
 * and two Function1 callbacks sets kind 1, which renders the search ticket product page. Three
 * Object fields change meaning with kind, and invoke() casts them back accordingly.
 */
package com.seldetra.core.android.checkout;

import ui.Modifier;

import app.runtime.Composer;

import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.consignment.searchProduct.SearchProductViewModel;
import com.seldetra.core.android.consignment.searchProduct.SearchTicketProductKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind selects which composable invoke() calls with the captured arguments.
public final class PaymentMethodLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a PaymentMethodItem for kind 0 and a SearchProductViewModel for kind 1.
     */
    public final Object itemOrViewModel;
    /**
     * Holds the SubscriptionCardsDTO for kind 0 and the first Function1 for kind 1.
     */
    public final Object cardsOrCallback;
    /**
     * Holds the CardFormData for kind 0 and the second Function1 for kind 1.
     */
    public final Object formDataOrCallback;
    public final Function0 action;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public PaymentMethodLambda(Modifier modifier, PaymentMethodItem paymentMethodItem, SubscriptionCardsDTO subscriptionCardsDTO, CardFormData cardFormData, Function0 action, boolean enabled, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.itemOrViewModel = paymentMethodItem;
        this.cardsOrCallback = subscriptionCardsDTO;
        this.formDataOrCallback = cardFormData;
        this.action = action;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Here the Function0 comes before the two Function1 callbacks, and invoke() passes them on in
     * that same order.
     */
    public PaymentMethodLambda(Modifier modifier, SearchProductViewModel searchProductViewModel, Function0 action, Function1 function1, Function1 function12, boolean enabled, int changed, int defaults) {
        this.kind = 1;
        this.modifier = modifier;
        this.itemOrViewModel = searchProductViewModel;
        this.action = action;
        this.cardsOrCallback = function1;
        this.formDataOrCallback = function12;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj;
        // kind is final and set only to 0 or 1, so the default branch handles exactly kind 1.
        switch (this.kind) {
            case 0:
                return CheckoutUIKt.paymentMethod(this.modifier, (PaymentMethodItem) this.itemOrViewModel, (SubscriptionCardsDTO) this.cardsOrCallback, (CardFormData) this.formDataOrCallback, this.action, this.enabled, this.changed, this.defaults, composer, intValue);
            default:
                return SearchTicketProductKt.invokeSearchTicketProductPage(this.modifier, (SearchProductViewModel) this.itemOrViewModel, this.action, (Function1) this.cardsOrCallback, (Function1) this.formDataOrCallback, this.enabled, this.changed, this.defaults, composer, intValue);
        }
    }
}
