/*
 * Holds the arguments of one page render call so it can be invoked later with two values, the
 * first cast to m and the second an Integer. Each constructor records a kind and spreads its
 * arguments across modifier, arg1 to arg5 and two int flags. invoke switches on kind, casts the
 * slots back and calls exactly one render function. Slot order differs from kind to kind, so a
 * constructor and its case must agree on which slot holds which value.
 */
package com.seldetra.android.views.fragment.greenRewards.greenRewards;

import M0.m;

import Z0.s_2;

import com.seldetra.core.android.auth.AuthComponentsKt;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordPageKt;
import com.seldetra.core.android.auth.restorePassword.RestorePasswordViewModel;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.groupProduct.ui.GroupProductUIKt;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductFilterPageKt;
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import x0.S_2;
import x0.T_2;

// Shared composable restart lambda; kind selects which page is rendered.
public final class GreenRewardsComposableLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the case in invoke. The fixed-kind constructors set 0, 1, 3 or 6, so kinds 2, 4 and
     * 5 can only come from the constructor that takes an explicit kind, and any value other than 0
     * to 5 falls to the default branch.
     */
    public final int kind;
    public final s_2 modifier;
    /**
     * arg1 to arg5 are untyped slots whose meaning depends on kind. For example, arg2 is a
     * Function1 for kinds 0 and 1, a UIConfig for 2, 5 and default, a Function0 for 4 and a String
     * for 3.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    /**
     * Both ints pass unchanged to every render call as the two int arguments placed before the
     * first invoke argument and the Integer.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 constructor: the view model goes to arg1 and the four callbacks to arg2 through arg5
     * in parameter order, matching the casts in case 0.
     */
    public GreenRewardsComposableLambda(s_2 modifier, GreenRewardsViewModel greenRewardsViewModel, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function1 function12, int i, int i2) {
        kind = 0;
        this.modifier = modifier;
        arg1 = greenRewardsViewModel;
        arg2 = function1;
        arg3 = function0;
        arg4 = function02;
        arg5 = function12;
        changedFlags = i;
        defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In each case the second invoke argument is auto-unboxed to int, so a null there throws
        // NullPointerException.
        switch (kind) {
            case 0:
                {
                    GreenRewardsViewModel viewModel = (GreenRewardsViewModel) arg1;
                    Function1 function1 = (Function1) arg2;
                    Function0 function0 = (Function0) arg3;
                    Function0 function02 = (Function0) arg4;
                    Function1 function12 = (Function1) arg5;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return GreenRewardsPageKt.renderGreenRewardsPage(modifier, viewModel, function1, function0, function02, function12, changedFlags, defaultFlags, composer, intValue);
                }
            // arg1 and arg5 hold the T_2 and S_2 values, arg3 and arg4 the two strings, and arg2
            // the Function1, as the kind 1 constructor lays them out.
            case 1:
                {
                    T_2 first = (T_2) arg1;
                    S_2 second = (S_2) arg5;
                    String str = (String) arg3;
                    String str2 = (String) arg4;
                    Function1 function1 = (Function1) arg2;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return AuthComponentsKt.renderAuthTextField(modifier, first, second, str, str2, function1, changedFlags, defaultFlags, composer, intValue);
                }
            // The slots follow the explicit-kind constructor: arg3 and arg4 are its two Function0
            // parameters, and arg2 and arg5 are its two Object parameters, read here as UIConfig
            // and LoginConfig.
            case 2:
                {
                    RestorePasswordViewModel viewModel = (RestorePasswordViewModel) arg1;
                    Function0 function0 = (Function0) arg3;
                    Function0 function02 = (Function0) arg4;
                    UIConfig uiConfig = (UIConfig) arg2;
                    LoginConfig loginConfig = (LoginConfig) arg5;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return RestorePasswordPageKt.renderRestorePasswordPage(modifier, viewModel, function0, function02, uiConfig, loginConfig, changedFlags, defaultFlags, composer, intValue);
                }
            // arg5 is passed third and arg3, arg4 fourth and fifth, which restores the
            // constructor's str3, str4, str5 order.
            case 3:
                {
                    String str = (String) arg1;
                    String str2 = (String) arg2;
                    String str3 = (String) arg5;
                    String str4 = (String) arg3;
                    String str5 = (String) arg4;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return GroupProductUIKt.renderGroupProductInfo(modifier, str, str2, str3, str4, str5, changedFlags, defaultFlags, composer, intValue);
                }
            // Here the two Object slots arg2 and arg5 must hold Function0 values, and they are
            // passed after the arg3 and arg4 callbacks, in the constructor's parameter order.
            case 4:
                {
                    SearchCriteriaProductsFilterViewModel viewModel = (SearchCriteriaProductsFilterViewModel) arg1;
                    Function0 function0 = (Function0) arg3;
                    Function0 function02 = (Function0) arg4;
                    Function0 function03 = (Function0) arg2;
                    Function0 function04 = (Function0) arg5;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return SearchCriteriaProductFilterPageKt.renderSearchCriteriaProductFilterPage(modifier, viewModel, function0, function02, function03, function04, changedFlags, defaultFlags, composer, intValue);
                }
            // Same slot layout as kind 2, with the loyalty login view model in arg1.
            case 5:
                {
                    LoyaltyLoginViewModel viewModel = (LoyaltyLoginViewModel) arg1;
                    Function0 function0 = (Function0) arg3;
                    Function0 function02 = (Function0) arg4;
                    UIConfig uiConfig = (UIConfig) arg2;
                    LoginConfig loginConfig = (LoginConfig) arg5;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return LoyaltyLoginPageKt.renderLoyaltyLoginPage(modifier, viewModel, function0, function02, uiConfig, loginConfig, changedFlags, defaultFlags, composer, intValue);
                }
            // Reached by kind 6 from the LoyaltyRegisterViewModel constructor and by any other
            // unmatched kind. The render call takes the arg4 Function0 after the two configs,
            // matching that constructor's parameter order.
            default:
                {
                    LoyaltyRegisterViewModel viewModel = (LoyaltyRegisterViewModel) arg1;
                    Function0 function0 = (Function0) arg3;
                    UIConfig uiConfig = (UIConfig) arg2;
                    LoginConfig loginConfig = (LoginConfig) arg5;
                    Function0 function02 = (Function0) arg4;
                    m composer = (m) obj;
                    int intValue = (Integer) obj2;
                    return LoyaltyRegisterPageKt.renderLoyaltyRegisterPage(modifier, viewModel, function0, uiConfig, loginConfig, function02, changedFlags, defaultFlags, composer, intValue);
                }
        }
    }

    /**
     * The caller passes the kind as the last int, and arg1 plus the two Object parameters must
     * match the types the chosen case casts them to, or invoke throws ClassCastException.
     */
    public GreenRewardsComposableLambda(s_2 modifier, CoroutinesViewModel coroutinesViewModel, Function0 function0, Function0 function02, Object obj, Object obj2, int i, int i2, int i3) {
        kind = i3;
        this.modifier = modifier;
        this.arg1 = coroutinesViewModel;
        arg3 = function0;
        arg4 = function02;
        this.arg2 = obj;
        this.arg5 = obj2;
        changedFlags = i;
        defaultFlags = i2;
    }

    /**
     * Stores kind 6, which no case names, so invoke always takes the default branch for this
     * object.
     */
    public GreenRewardsComposableLambda(s_2 modifier, LoyaltyRegisterViewModel loyaltyRegisterViewModel, Function0 function0, UIConfig uiConfig, LoginConfig loginConfig, Function0 function02, int i, int i2) {
        kind = 6;
        this.modifier = modifier;
        this.arg1 = loyaltyRegisterViewModel;
        this.arg3 = function0;
        this.arg2 = uiConfig;
        this.arg5 = loginConfig;
        this.arg4 = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 3: str3 is kept in arg5 and str4, str5 in arg3, arg4, and case 3 reverses this mapping.
     */
    public GreenRewardsComposableLambda(s_2 modifier, String str, String str2, String str3, String str4, String str5, int i, int i2) {
        kind = 3;
        this.modifier = modifier;
        this.arg1 = str;
        this.arg2 = str2;
        this.arg5 = str3;
        this.arg3 = str4;
        this.arg4 = str5;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 1: the Function1 lands in arg2 and the S_2 value in arg5.
     */
    public GreenRewardsComposableLambda(s_2 modifier, T_2 first, S_2 second, String str, String str2, Function1 function1, int i, int i2) {
        kind = 1;
        this.modifier = modifier;
        this.arg1 = first;
        this.arg5 = second;
        this.arg3 = str;
        this.arg4 = str2;
        this.arg2 = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
