/*
 * Wraps one of nine composable page calls as a two-argument function, so the page can be
 * recomposed later with a composer and a changed-flags value. Each typed constructor fixes
 * caseIndex and stores its arguments in the shared Object slots; the general constructor takes
 * caseIndex as an argument. invoke switches on caseIndex, casts each slot back to the type that
 * case expects, and passes the slots in that page's own order, together with the captured changed
 * and defaults ints, to the matching recompose function.
 */
package com.seldetra.android.views.fragment.greenRewards.onboarding.detail;

import app.runtime.Composer;

import ui.Modifier;

import androidx.fragment.app.Fragment;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRelatedProductUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterViewModel;
import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsPageKt;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsViewModel;
import com.seldetra.core.android.order.ordersMain.OrdersMainPageKt;
import com.seldetra.core.android.order.ordersMain.OrdersMainViewModel;
import com.seldetra.core.android.product.model.ProductItemMV;
import com.seldetra.core.android.profile.accountInformation.AccountInformationPageKt;
import com.seldetra.core.android.profile.accountInformation.AccountInformationViewModel;
import com.seldetra.core.android.search.search.filter.SPSearchFilterPageKt;
import com.seldetra.core.android.search.search.filter.SPSearchFilterViewModel;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainPageKt;
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainViewModel;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;
import com.seldetra.core.android.shopCatalog.ShopCatalogViewModel;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda shared by several composable pages; caseIndex selects the page to recompose.
 */
public final class PageLambda implements Function2 {
    /**
     * Set only by a constructor. Values 0 to 7 each have their own case; any other value,
     * including the 8 stored by the ShopCatalog constructor, reaches the default branch.
     */
    public final int caseIndex;
    public final Modifier modifier;
    /**
     * The slots are typed Object because each case stores different types in them, so the field
     * names do not always describe the contents. In case 1, primaryAction holds a
     * ProductPageListener and secondaryAction holds a Fragment; in cases 2 and 6, config holds a
     * Function0.
     */
    public final Object model;
    public final Object primaryAction;
    public final Object secondaryAction;
    public final Object config;
    public final Object listener;
    public final Object extra;
    /**
     * changed and defaults are fixed at construction and passed unchanged to every recompose call,
     * just before the composer; the flags from invoke come last.
     */
    public final int changed;
    public final int defaults;

    /**
     * Case 0 constructor: the argument order matches the order that case 0 passes them to the
     * onboarding page.
     */
    public PageLambda(Modifier modifier, OnBoardingGreenRewardsViewModel model, Function0 primaryAction,
            Function1 secondaryAction, UIConfig config, ClickableHtmlTextViewListener listener, CMSPageInterface extra,
            int changed, int defaults) {
        caseIndex = 0;
        this.modifier = modifier;
        this.model = model;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.config = config;
        this.listener = listener;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * composerArg must be a Composer and changedArg an Integer; a null changedArg throws
     * NullPointerException on unboxing. A slot whose stored type differs from the cast its case
     * uses throws ClassCastException. The return value is whatever the recompose function returns.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0:
                {
                    OnBoardingGreenRewardsViewModel viewModel = (OnBoardingGreenRewardsViewModel) model;
                    Function0 firstAction = (Function0) primaryAction;
                    Function1 firstCallback = (Function1) secondaryAction;
                    UIConfig uiConfig = (UIConfig) config;
                    ClickableHtmlTextViewListener htmlListener = (ClickableHtmlTextViewListener) listener;
                    CMSPageInterface cmsPage = (CMSPageInterface) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return OnBoardingGreenRewardsPageKt.recomposeOnBoardingGreenRewardsPage(modifier, viewModel,
                            firstAction, firstCallback, uiConfig, htmlListener, cmsPage, changed, defaults, composer,
                            flags);
                }
            // The argument order here is not the field order: the Fragment held in secondaryAction
            // goes fifth, after config, and the List in extra goes last.
            case 1:
                {
                    ProductItemMV product = (ProductItemMV) model;
                    ProductPageListener productListener = (ProductPageListener) primaryAction;
                    UIConfig uiConfig = (UIConfig) config;
                    Fragment fragment = (Fragment) secondaryAction;
                    ClickableHtmlTextViewListener htmlListener = (ClickableHtmlTextViewListener) listener;
                    List items = (List) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return ProductRelatedProductUIKt.recomposeProductRelatedProductUI(modifier, product,
                            productListener, uiConfig, fragment, htmlListener, items, changed, defaults, composer,
                            flags);
                }
            // Three Function0 values, taken from primaryAction, config and listener, come first,
            // then two Function1 values from secondaryAction and extra.
            case 2:
                {
                    ProductCategoryFilterViewModel viewModel = (ProductCategoryFilterViewModel) model;
                    Function0 firstAction = (Function0) primaryAction;
                    Function0 secondAction = (Function0) config;
                    Function0 thirdAction = (Function0) listener;
                    Function1 firstCallback = (Function1) secondaryAction;
                    Function1 secondCallback = (Function1) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return ProductCategoryFilterPageKt.recomposeProductCategoryFilterPage(modifier, viewModel,
                            firstAction, secondAction, thirdAction, firstCallback, secondCallback, changed, defaults,
                            composer, flags);
                }
            // Same first four arguments as case 0, but extra (a Function0) is passed before the
            // html listener, the reverse of case 0's ending.
            case 3:
                {
                    LoyaltyAvailableCouponsViewModel viewModel = (LoyaltyAvailableCouponsViewModel) model;
                    Function0 firstAction = (Function0) primaryAction;
                    Function1 firstCallback = (Function1) secondaryAction;
                    UIConfig uiConfig = (UIConfig) config;
                    Function0 secondAction = (Function0) extra;
                    ClickableHtmlTextViewListener htmlListener = (ClickableHtmlTextViewListener) listener;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return LoyaltyAvailableCouponsPageKt.recomposeLoyaltyAvailableCouponsPage(modifier, viewModel,
                            firstAction, firstCallback, uiConfig, secondAction, htmlListener, changed, defaults,
                            composer, flags);
                }
            // The three Function1 callbacks, from secondaryAction, listener and extra, come first;
            // after them come the single Function0 from primaryAction and the UIConfig.
            case 4:
                {
                    OrdersMainViewModel viewModel = (OrdersMainViewModel) model;
                    Function1 firstCallback = (Function1) secondaryAction;
                    Function1 secondCallback = (Function1) listener;
                    Function1 thirdCallback = (Function1) extra;
                    Function0 firstAction = (Function0) primaryAction;
                    UIConfig uiConfig = (UIConfig) config;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return OrdersMainPageKt.recomposeOrdersMainPage(modifier, viewModel, firstCallback,
                            secondCallback, thirdCallback, firstAction, uiConfig, changed, defaults, composer, flags);
                }
            // The one Function1 and the UIConfig come before the three Function0 actions taken
            // from primaryAction, listener and extra.
            case 5:
                {
                    AccountInformationViewModel viewModel = (AccountInformationViewModel) model;
                    Function1 firstCallback = (Function1) secondaryAction;
                    UIConfig uiConfig = (UIConfig) config;
                    Function0 firstAction = (Function0) primaryAction;
                    Function0 secondAction = (Function0) listener;
                    Function0 thirdAction = (Function0) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return AccountInformationPageKt.recomposeAccountInformationPage(modifier, viewModel,
                            firstCallback, uiConfig, firstAction, secondAction, thirdAction, changed, defaults,
                            composer, flags);
                }
            // Uses the same slot layout as case 2, except that listener is cast to Function2
            // instead of Function0.
            case 6:
                {
                    SPSearchFilterViewModel viewModel = (SPSearchFilterViewModel) model;
                    Function0 firstAction = (Function0) primaryAction;
                    Function0 secondAction = (Function0) config;
                    Function2 pairCallback = (Function2) listener;
                    Function1 firstCallback = (Function1) secondaryAction;
                    Function1 secondCallback = (Function1) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return SPSearchFilterPageKt.recomposeSPSearchFilterPage(modifier, viewModel, firstAction,
                            secondAction, pairCallback, firstCallback, secondCallback, changed, defaults, composer,
                            flags);
                }
            // No Function1 here: the UIConfig comes right after the view model, then three
            // Function0 actions from primaryAction, secondaryAction and extra, then the html
            // listener.
            case 7:
                {
                    SunbitMainViewModel viewModel = (SunbitMainViewModel) model;
                    UIConfig uiConfig = (UIConfig) config;
                    Function0 firstAction = (Function0) primaryAction;
                    Function0 secondAction = (Function0) secondaryAction;
                    Function0 thirdAction = (Function0) extra;
                    ClickableHtmlTextViewListener htmlListener = (ClickableHtmlTextViewListener) listener;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return SunbitMainPageKt.recomposeSunbitMainPage(modifier, viewModel, uiConfig, firstAction,
                            secondAction, thirdAction, htmlListener, changed, defaults, composer, flags);
                }
            // Reached for caseIndex 8 and for any other value not matched above, so model must
            // then be a ShopCatalogViewModel.
            default:
                {
                    ShopCatalogViewModel viewModel = (ShopCatalogViewModel) model;
                    Function1 firstCallback = (Function1) secondaryAction;
                    Function0 firstAction = (Function0) primaryAction;
                    UIConfig uiConfig = (UIConfig) config;
                    Function1 secondCallback = (Function1) listener;
                    Function1 thirdCallback = (Function1) extra;
                    Composer composer = (Composer) composerArg;
                    int flags = (Integer) changedArg;
                    return ShopCatalogPageKt.recomposeShopCatalogPage(modifier, viewModel, firstCallback,
                            firstAction, uiConfig, secondCallback, thirdCallback, changed, defaults, composer, flags);
                }
        }
    }

    /**
     * The only constructor that takes caseIndex as an argument. Its parameter types (a
     * CoroutinesViewModel, two Function0, a Function, two Function1) fit the slot layout read by
     * cases 2 and 6, where listener is cast to Function0 or Function2 respectively.
     */
    public PageLambda(Modifier modifier, CoroutinesViewModel model, Function0 primaryAction, Function0 config,
            Function listener, Function1 secondaryAction, Function1 extra, int changed, int defaults, int caseIndex) {
        this.caseIndex = caseIndex;
        this.modifier = modifier;
        this.model = model;
        this.primaryAction = primaryAction;
        this.config = config;
        this.listener = listener;
        this.secondaryAction = secondaryAction;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 3 constructor; extra is stored before listener, the order in which case 3 passes them.
     */
    public PageLambda(Modifier modifier, LoyaltyAvailableCouponsViewModel model, Function0 primaryAction,
            Function1 secondaryAction, UIConfig config, Function0 extra, ClickableHtmlTextViewListener listener,
            int changed, int defaults) {
        caseIndex = 3;
        this.modifier = modifier;
        this.model = model;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.config = config;
        this.extra = extra;
        this.listener = listener;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 4 constructor; the three Function1 callbacks come before primaryAction, as in the call.
     */
    public PageLambda(Modifier modifier, OrdersMainViewModel model, Function1 secondaryAction, Function1 listener,
            Function1 extra, Function0 primaryAction, UIConfig config, int changed, int defaults) {
        caseIndex = 4;
        this.modifier = modifier;
        this.model = model;
        this.secondaryAction = secondaryAction;
        this.listener = listener;
        this.extra = extra;
        this.primaryAction = primaryAction;
        this.config = config;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 1 constructor; a Fragment goes into secondaryAction and the List into extra.
     */
    public PageLambda(Modifier modifier, ProductItemMV model, ProductPageListener primaryAction, UIConfig config,
            Fragment secondaryAction, ClickableHtmlTextViewListener listener, List extra, int changed, int defaults) {
        caseIndex = 1;
        this.modifier = modifier;
        this.model = model;
        this.primaryAction = primaryAction;
        this.config = config;
        this.secondaryAction = secondaryAction;
        this.listener = listener;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 5 constructor; listener and extra hold Function0 actions here.
     */
    public PageLambda(Modifier modifier, AccountInformationViewModel model, Function1 secondaryAction,
            UIConfig config, Function0 primaryAction, Function0 listener, Function0 extra, int changed, int defaults) {
        caseIndex = 5;
        this.modifier = modifier;
        this.model = model;
        this.secondaryAction = secondaryAction;
        this.config = config;
        this.primaryAction = primaryAction;
        this.listener = listener;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Case 7 constructor; every action slot holds a Function0.
     */
    public PageLambda(Modifier modifier, SunbitMainViewModel model, UIConfig config, Function0 primaryAction,
            Function0 secondaryAction, Function0 extra, ClickableHtmlTextViewListener listener, int changed,
            int defaults) {
        caseIndex = 7;
        this.modifier = modifier;
        this.model = model;
        this.config = config;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.extra = extra;
        this.listener = listener;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores 8, which no case label matches, so invoke takes the default branch for ShopCatalog.
     */
    public PageLambda(Modifier modifier, ShopCatalogViewModel model, Function1 secondaryAction,
            Function0 primaryAction, UIConfig config, Function1 listener, Function1 extra, int changed, int defaults) {
        caseIndex = 8;
        this.modifier = modifier;
        this.model = model;
        this.secondaryAction = secondaryAction;
        this.primaryAction = primaryAction;
        this.config = config;
        this.listener = listener;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }
}
