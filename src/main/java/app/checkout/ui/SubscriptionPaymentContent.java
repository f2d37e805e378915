/*
 * Holds every argument of one PaymentMethodsSheetKt.paymentOptions call: method and saved card
 * lists, the selected method and card, card form data, five callbacks, an enabled flag, title,
 * subtitle and three masks. Each invoke repeats the call with the supplied composer and returns
 * Unit, ignoring changedArg.
 */
package app.checkout.ui;

import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SubscriptionPaymentContent implements Function2 {
    public final List $paymentMethods;
    public final List $savedCards;
    public final PaymentMethodItem $selectedMethod;
    public final SubscriptionCardsDTO $selectedCard;
    public final CardFormData $cardForm;
    public final Function1 $onMethodSelected;
    public final Function1 $onCardSelected;
    public final Function0 $onAddCard;
    public final Function1 $onCardFormChange;
    public final Function0 $onSubmit;
    public final boolean $enabled;
    public final String $title;
    public final String $subtitle;
    public final int $$changed;
    public final int $$changed1;
    /**
     * Passed as the last argument to paymentOptions without going through M0.b_2.m.
     */
    public final int $$default;

    /**
     * Stores all sixteen arguments without checks, so null lists or callbacks are passed on as
     * given.
     */
    public SubscriptionPaymentContent(List paymentMethods, List savedCards, PaymentMethodItem selectedMethod, SubscriptionCardsDTO selectedCard, CardFormData cardForm, Function1 onMethodSelected, Function1 onCardSelected, Function0 onAddCard, Function1 onCardFormChange, Function0 onSubmit, boolean enabled, String title, String subtitle, int changed, int changed1, int default1) {
        this.$paymentMethods = paymentMethods;
        this.$savedCards = savedCards;
        this.$selectedMethod = selectedMethod;
        this.$selectedCard = selectedCard;
        this.$cardForm = cardForm;
        this.$onMethodSelected = onMethodSelected;
        this.$onCardSelected = onCardSelected;
        this.$onAddCard = onAddCard;
        this.$onCardFormChange = onCardFormChange;
        this.$onSubmit = onSubmit;
        this.$enabled = enabled;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = default1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.m $composer = (M0.m) composerArg;
        // The first mask gets bit 0 set before M0.b_2.m, so a stored 16 becomes 17, while the
        // second is converted as stored. The argument order must match paymentOptions, with the
        // composer and the three masks after subtitle.
        int $changed = M0.b_2.m(this.$$changed | 1);
        int $changed1 = M0.b_2.m(this.$$changed1);
        PaymentMethodsSheetKt.paymentOptions(this.$paymentMethods, this.$savedCards, this.$selectedMethod, this.$selectedCard, this.$cardForm, this.$onMethodSelected, this.$onCardSelected, this.$onAddCard, this.$onCardFormChange, this.$onSubmit, this.$enabled, this.$title, this.$subtitle, $composer, $changed, $changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
