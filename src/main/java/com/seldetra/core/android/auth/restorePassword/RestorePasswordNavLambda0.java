/*
 * Zero-argument callback that pairs a FocusManager with a Function0. Using the selector fixed at
 * construction, it passes both to one of eight page handlers across the restore-password, sign-in,
 * sign-up and loyalty-card pages. Each case returns that handler's result unchanged.
 */
package com.seldetra.core.android.auth.restorePassword;

import com.seldetra.core.android.auth.signIn.SignInPageKt;
import com.seldetra.core.android.auth.signUp.SignUpPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterPageKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class RestorePasswordNavLambda0 implements Function0 {
    public final int selector;
    public final Function0 temp;
    public final FocusManager value;

    /**
     * The parameter named text is the FocusManager and is stored in value, and the last int is the
     * selector.
     */
    public RestorePasswordNavLambda0(FocusManager text, Function0 function0, int i) {
        this.selector = i;
        this.value = text;
        this.temp = function0;
    }

    @Override
    public final Object invoke() {
        Object objInvoke;
        // Example: selector 5 calls LoyaltyChangeAccountPageKt.dismissAndInvoke with the stored
        // FocusManager and Function0 and returns its result.
        switch (this.selector) {
            case 0:
                objInvoke = RestorePasswordPageKt.clearFocusAndInvoke(this.value, this.temp);
                break;
            case 1:
                objInvoke = SignInPageKt.signInWithCallback(this.value, this.temp);
                break;
            case 2:
                objInvoke = SignInPageKt.signInWithAction(this.value, this.temp);
                break;
            case 3:
                objInvoke = SignUpPageKt.clearFocusAndInvoke(this.value, this.temp);
                break;
            case 4:
                objInvoke = LoyaltyAlreadyLinkedPageKt.onDoneClicked(this.value, this.temp);
                break;
            case 5:
                objInvoke = LoyaltyChangeAccountPageKt.dismissAndInvoke(this.value, this.temp);
                break;
            case 6:
                objInvoke = LoyaltyLoginPageKt.clearFocusAndInvoke(this.value, this.temp);
                break;
            // Selector 7, and any value outside 0 to 6 including negatives, reaches
            // LoyaltyRegisterPageKt. An out-of-range selector therefore runs this handler instead
            // of throwing.
            default:
                objInvoke = LoyaltyRegisterPageKt.clearFocusAndInvoke(this.value, this.temp);
                break;
        }
        return objInvoke;
    }
}
