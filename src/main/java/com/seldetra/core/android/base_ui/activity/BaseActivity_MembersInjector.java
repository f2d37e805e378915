/*
 * Dagger members injector that fills five fields of a BaseActivity from providers captured by
 * create. injectMembers pulls one value from each provider per call and assigns it through the
 * static inject methods, which BaseLoginActivity_MembersInjector reuses for the same inherited
 * fields. The providers are raw types, so each value is cast to its field type, and a provider
 * that returns the wrong type fails with ClassCastException at injection time.
 */
package com.seldetra.core.android.base_ui.activity;

import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector {
    private final Provider magentoServiceOldProvider;
    private final Provider analyticsHelperProvider;
    private final Provider errorHandlerProvider;
    private final Provider uiConfigProvider;
    private final Provider navigationProvider;

    /**
     * Private, so instances come only from create. Providers are stored by parameter position, so
     * callers of create must pass them in this order.
     */
    private BaseActivity_MembersInjector(Provider magentoServiceOldProvider, Provider analyticsHelperProvider,
                                        Provider errorHandlerProvider, Provider uiConfigProvider,
                                        Provider navigationProvider) {
        this.magentoServiceOldProvider = magentoServiceOldProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.uiConfigProvider = uiConfigProvider;
        this.navigationProvider = navigationProvider;
    }

    public static MembersInjector create(Provider magentoServiceOldProvider, Provider analyticsHelperProvider,
                                        Provider errorHandlerProvider, Provider uiConfigProvider,
                                        Provider navigationProvider) {
        return new BaseActivity_MembersInjector(magentoServiceOldProvider, analyticsHelperProvider,
                                        errorHandlerProvider, uiConfigProvider, navigationProvider);
    }

    /**
     * Writes the field directly with no null check, so the field must be visible from this
     * package.
     */
    public static void injectAnalyticsHelper(BaseActivity instance, AnalyticsHelper analyticsHelper) {
        instance.analyticsHelper = analyticsHelper;
    }

    public static void injectErrorHandler(BaseActivity instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    /**
     * Bridge for the raw MembersInjector interface. Passing anything that is not a BaseActivity
     * throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BaseActivity) instance);
    }

    /**
     * Calls get() on every provider on each call, so whether activities share an instance depends
     * on each provider's scope, not on this class.
     */
    public void injectMembers(BaseActivity baseActivity) {
        injectMagentoServiceOld(baseActivity, (MagentoServiceOld) this.magentoServiceOldProvider.get());
        injectAnalyticsHelper(baseActivity, (AnalyticsHelper) this.analyticsHelperProvider.get());
        injectErrorHandler(baseActivity, (ErrorHandler) this.errorHandlerProvider.get());
        injectUiConfig(baseActivity, (UIConfig) this.uiConfigProvider.get());
        injectNavigation(baseActivity, (BaseNavigator) this.navigationProvider.get());
    }

    public static void injectMagentoServiceOld(BaseActivity instance, MagentoServiceOld magentoServiceOld) {
        instance.magentoServiceOld = magentoServiceOld;
    }

    public static void injectNavigation(BaseActivity instance, BaseNavigator baseNavigator) {
        instance.navigation = baseNavigator;
    }

    public static void injectUiConfig(BaseActivity instance, UIConfig uIConfig) {
        instance.uiConfig = uIConfig;
    }
}
