/*
 * Dagger members injector for BaseLoginActivity, which must be a BaseActivity subclass because it
 * is passed to BaseActivity_MembersInjector's static setters. The five inherited fields are set
 * through those setters, then loginConfig is set by this class's own setter. Like the base
 * injector, it keeps raw providers and casts each value, so a mismatched provider throws
 * ClassCastException.
 */
package com.seldetra.core.android.base_ui.activity;

import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * One provider per injected field. loginConfigProvider is the only one not shared with the
 * BaseActivity injector.
 */
public final class BaseLoginActivity_MembersInjector implements MembersInjector {
    private final Provider magentoServiceOldProvider;
    private final Provider analyticsHelperProvider;
    private final Provider errorHandlerProvider;
    private final Provider uiConfigProvider;
    private final Provider navigationProvider;
    private final Provider loginConfigProvider;

    private BaseLoginActivity_MembersInjector(Provider magentoServiceOldProvider, Provider analyticsHelperProvider,
                                              Provider errorHandlerProvider, Provider uiConfigProvider,
                                              Provider navigationProvider, Provider loginConfigProvider) {
        this.magentoServiceOldProvider = magentoServiceOldProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.uiConfigProvider = uiConfigProvider;
        this.navigationProvider = navigationProvider;
        this.loginConfigProvider = loginConfigProvider;
    }

    public static MembersInjector create(Provider magentoServiceOldProvider, Provider analyticsHelperProvider,
                                        Provider errorHandlerProvider, Provider uiConfigProvider,
                                        Provider navigationProvider, Provider loginConfigProvider) {
        return new BaseLoginActivity_MembersInjector(magentoServiceOldProvider, analyticsHelperProvider, errorHandlerProvider,
                uiConfigProvider, navigationProvider, loginConfigProvider);
    }

    /**
     * Direct field write with no null check, usable on its own to set only loginConfig.
     */
    public static void injectLoginConfig(BaseLoginActivity instance, LoginConfig loginConfig) {
        instance.loginConfig = loginConfig;
    }

    /**
     * Raw-interface bridge. A non-BaseLoginActivity argument throws ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((BaseLoginActivity) instance);
    }

    /**
     * Base fields go first and loginConfig last. Each provider's get() runs once per call in this
     * order, so any provider side effects follow that sequence.
     */
    public void injectMembers(BaseLoginActivity baseLoginActivity) {
        BaseActivity_MembersInjector.injectMagentoServiceOld(baseLoginActivity, (MagentoServiceOld) this.magentoServiceOldProvider.get());
        BaseActivity_MembersInjector.injectAnalyticsHelper(baseLoginActivity, (AnalyticsHelper) this.analyticsHelperProvider.get());
        BaseActivity_MembersInjector.injectErrorHandler(baseLoginActivity, (ErrorHandler) this.errorHandlerProvider.get());
        BaseActivity_MembersInjector.injectUiConfig(baseLoginActivity, (UIConfig) this.uiConfigProvider.get());
        BaseActivity_MembersInjector.injectNavigation(baseLoginActivity, (BaseNavigator) this.navigationProvider.get());
        injectLoginConfig(baseLoginActivity, (LoginConfig) this.loginConfigProvider.get());
    }
}
