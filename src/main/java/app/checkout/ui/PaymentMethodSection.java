/*
 * Captures the payment method and saved card lists, an expansion flag, the selected method, card
 * form data and two callbacks. It replays them into PaymentMethodsSheetKt.paymentMethodSheet each
 * time it is invoked with a composer.
 */
package app.checkout.ui;

import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaymentMethodSection implements Function2 {
    public final List $paymentMethods;
    public final List $savedCards;
    public final boolean $expanded;
    public final PaymentMethodItem $selectedMethod;
    public final CardFormData $cardForm;
    public final Function0 $onAddCard;
    public final Function1 $onMethodSelected;

    /**
     * The trailing changed argument is accepted but not stored, so it has no effect on later
     * calls.
     */
    public PaymentMethodSection(List paymentMethods, List savedCards, boolean expanded, PaymentMethodItem selectedMethod, CardFormData cardForm, Function0 onAddCard, Function1 onMethodSelected, int changed) {
        this.$paymentMethods = paymentMethods;
        this.$savedCards = savedCards;
        this.$expanded = expanded;
        this.$selectedMethod = selectedMethod;
        this.$cardForm = cardForm;
        this.$onAddCard = onAddCard;
        this.$onMethodSelected = onMethodSelected;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        M0.m $composer = (M0.m) composerArg;
        // The changed value passed on comes from a fixed constant through M0.b_2.m, not from the
        // constructor or from changedArg.
        int $changed = M0.b_2.m(1572871);
        PaymentMethodsSheetKt.paymentMethodSheet(this.$paymentMethods, this.$savedCards, this.$expanded, this.$selectedMethod, this.$cardForm, this.$onAddCard, this.$onMethodSelected, $composer, $changed);
        return Unit.INSTANCE;
    }
}
