/*
 * Bundles the arguments of one of four composable pages so the page can be run later as a function
 * of a composer and change flags. Each constructor stores a fixed selector (0 sign-up, 1 order
 * store detail, 2 search, 3 shop catalog detail) and puts its arguments into shared, loosely typed
 * fields. invoke() casts the fields back to the types that constructor took and forwards them,
 * with the Composer and the unboxed Integer, to that page's function. The field names fit the
 * sign-up page; for the other selectors the same fields carry other arguments.
 */
package com.seldetra.core.android.auth.signUp;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.arch.CoroutinesViewModel;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailPageKt;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel;
import com.seldetra.core.android.search.page.SPSearchPageKt;
import com.seldetra.core.android.search.search.SPSearchViewModel;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailPageKt;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignUpPageContent implements Function2 {
    // Chooses which page invoke() renders; each constructor sets its own value.
    public final int selector;
    /**
     * A Function0 back action for every page.
     */
    public final Function0 onBack;
    /**
     * changed and defaults are passed to the page function unchanged, followed by the Integer
     * given to invoke().
     */
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    /**
     * A Function1 for all four pages. What it does depends on the page.
     */
    public final Function1 onAction;
    /**
     * Declared as CoroutinesViewModel so one field can hold any of the four view model types.
     * invoke() casts it to the type that matches the selector.
     */
    public final CoroutinesViewModel viewModel;
    /**
     * Typed as Object because it holds a Function0 for selector 0, a Function1 for selectors 1 and
     * 2, and a ClickableHtmlTextViewListener for selector 3.
     */
    public final Object callback;
    public final UIConfig uiConfig;
    /**
     * Typed as kotlin.Function so it can hold a Function0 (selectors 0 and 2) or a Function1
     * (selectors 1 and 3).
     */
    public final Function action;
    /**
     * Typed as Object because it holds a LoginConfig for selector 0, a Function1 for selectors 1
     * and 2, and a CMSPageInterface for selector 3.
     */
    public final Object loginConfig;
    /**
     * Selector 0, the sign-up page. The parameter order matches the arguments of
     * SignUpPageKt.callSignUpPage.
     */
    public SignUpPageContent(Modifier modifier, SignUpViewModel viewModel, Function0 onBack, UIConfig uiConfig, Function0 action, Function0 callback, Function1 onAction, LoginConfig loginConfig, int changed, int defaults) {
        this.selector = 0;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.uiConfig = uiConfig;
        this.action = action;
        this.callback = callback;
        this.onAction = onAction;
        this.loginConfig = loginConfig;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Selector 1, order store detail. The Function1 stored in loginConfig is passed on as the
     * page's handler argument.
     */
    public SignUpPageContent(Modifier modifier, OrderStoreDetailViewModel viewModel, Function1 onAction, Function0 onBack, Function1 action, Function1 callback, Function1 loginConfig, UIConfig uiConfig, int changed, int defaults) {
        this.selector = 1;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onBack = onBack;
        this.action = action;
        this.callback = callback;
        this.loginConfig = loginConfig;
        this.uiConfig = uiConfig;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Selector 2, search. callback and loginConfig hold Function1 values, and action holds a
     * Function0 that is passed after them.
     */
    public SignUpPageContent(Modifier modifier, SPSearchViewModel viewModel, Function0 onBack, Function1 onAction, Function1 callback, Function1 loginConfig, Function0 action, UIConfig uiConfig, int changed, int defaults) {
        this.selector = 2;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onAction = onAction;
        this.callback = callback;
        this.loginConfig = loginConfig;
        this.action = action;
        this.uiConfig = uiConfig;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Selector 3, shop catalog detail. callback holds the HTML link listener and loginConfig holds
     * the CMS page interface.
     */
    public SignUpPageContent(Modifier modifier, ShopCatalogDetailViewModel viewModel, Function1 onAction, Function0 onBack, UIConfig uiConfig, Function1 action, ClickableHtmlTextViewListener callback, CMSPageInterface loginConfig, int changed, int defaults) {
        this.selector = 3;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onBack = onBack;
        this.uiConfig = uiConfig;
        this.action = action;
        this.callback = callback;
        this.loginConfig = loginConfig;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // selector is final and set only by the constructors, so each case's casts match the types
        // its constructor stored. The default case serves selector 3.
        switch (this.selector) {
            case 0: {
                Function0 action = (Function0) this.action;
                Function0 callback = (Function0) this.callback;
                LoginConfig loginConfig = (LoginConfig) this.loginConfig;
                // changedValue must be a non-null Integer, and composer must be a Composer;
                // otherwise the cast or the unboxing throws.
                return SignUpPageKt.callSignUpPage(this.modifier, (SignUpViewModel) this.viewModel, this.onBack, this.uiConfig, action, callback, this.onAction, loginConfig, this.changed, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
            }
            case 1: {
                Function1 action = (Function1) this.action;
                Function1 callback = (Function1) this.callback;
                Function1 handler = (Function1) this.loginConfig;
                return OrderStoreDetailPageKt.orderStoreDetailPageUpdate(this.modifier, (OrderStoreDetailViewModel) this.viewModel, this.onAction, this.onBack, action, callback, handler, this.uiConfig, this.changed, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
            }
            case 2: {
                Function1 callback = (Function1) this.callback;
                Function1 handler = (Function1) this.loginConfig;
                Function0 action = (Function0) this.action;
                return SPSearchPageKt.invokeSearchPage(this.modifier, (SPSearchViewModel) this.viewModel, this.onBack, this.onAction, callback, handler, action, this.uiConfig, this.changed, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
            }
            default: {
                Function1 action = (Function1) this.action;
                ClickableHtmlTextViewListener listener = (ClickableHtmlTextViewListener) this.callback;
                CMSPageInterface cmsPageInterface = (CMSPageInterface) this.loginConfig;
                return ShopCatalogDetailPageKt.renderShopCatalogDetailPage(this.modifier, (ShopCatalogDetailViewModel) this.viewModel, this.onAction, this.onBack, this.uiConfig, action, listener, cmsPageInterface, this.changed, this.defaults, (Composer) composer, ((Integer) changedValue).intValue());
            }
        }
    }
}
