/*
 * Supplies LoginRepository instances through javax.inject. get pulls a MagentoService, an
 * ErrorHandler and an AnalyticsHelper from their providers and passes them to newInstance, which
 * calls the constructor. The providers are asked again on every get, so whether dependencies are
 * shared between repositories depends on how those providers are scoped.
 */
package com.seldetra.core.android.auth;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Provider {
    private final Provider analyticsHelperProvider;
    private final Provider errorHandlerProvider;
    private final Provider magentoServiceProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private LoginRepository_Factory(Provider magentoServiceProvider, Provider errorHandlerProvider, Provider analyticsHelperProvider) {
        this.magentoServiceProvider = magentoServiceProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    public static LoginRepository_Factory create(Provider magentoServiceProvider, Provider errorHandlerProvider, Provider analyticsHelperProvider) {
        return new LoginRepository_Factory(magentoServiceProvider, errorHandlerProvider, analyticsHelperProvider);
    }

    /**
     * Builds a repository from ready-made dependencies without going through any provider.
     */
    public static LoginRepository newInstance(MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
        return new LoginRepository(magentoService, errorHandler, analyticsHelper);
    }

    @Override // vd.Provider
    public LoginRepository get() {
        // The providers are read in constructor-argument order. A provider that returns the wrong
        // type makes its cast throw ClassCastException.
        return newInstance((MagentoService) this.magentoServiceProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get());
    }
}
