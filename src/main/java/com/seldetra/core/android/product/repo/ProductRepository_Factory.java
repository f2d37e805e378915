/*
 * Builds ProductRepository instances from five InstanceProviders. create() stores them, and each
 * get() fetches MagentoService, NextopiaClient, ErrorHandler, NotifyProductDao and AnalyticsHelper
 * in that order and hands them to newInstance, so this class caches no repository.
 */
package com.seldetra.core.android.product.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.network.nextopia.NextopiaClient;
import com.seldetra.core.android.common.persistence.NotifyProductDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import provider.InstanceProvider;

public final class ProductRepository_Factory implements InstanceProvider {
    private final InstanceProvider analyticsHelperProvider;
    private final InstanceProvider errorHandlerProvider;
    private final InstanceProvider magentoServiceProvider;
    private final InstanceProvider nextopiaClientProvider;
    private final InstanceProvider notifyDaoProvider;

    /**
     * The fields are filled by position: service, client, error handler, DAO, analytics helper. A
     * create() call with providers in another order compiles, because all five share one type, but
     * fails with ClassCastException on the first get().
     */
    private ProductRepository_Factory( InstanceProvider instanceProvider,  InstanceProvider instanceProvider2,  InstanceProvider instanceProvider3,  InstanceProvider instanceProvider4,  InstanceProvider instanceProvider5) {
        this.magentoServiceProvider = instanceProvider;
        this.nextopiaClientProvider = instanceProvider2;
        this.errorHandlerProvider = instanceProvider3;
        this.notifyDaoProvider = instanceProvider4;
        this.analyticsHelperProvider = instanceProvider5;
    }

    public static ProductRepository_Factory create( InstanceProvider instanceProvider,  InstanceProvider instanceProvider2,  InstanceProvider instanceProvider3,  InstanceProvider instanceProvider4,  InstanceProvider instanceProvider5) {
        return new ProductRepository_Factory(instanceProvider, instanceProvider2, instanceProvider3, instanceProvider4, instanceProvider5);
    }

    /**
     * This direct constructor path is for callers that already hold the five dependencies; no
     * provider is consulted.
     */
    public static ProductRepository newInstance(MagentoService magentoService, NextopiaClient nextopiaClient, ErrorHandler errorHandler, NotifyProductDao notifyProductDao, AnalyticsHelper analyticsHelper) {
        return new ProductRepository(magentoService, nextopiaClient, errorHandler, notifyProductDao, analyticsHelper);
    }

    @Override
    public ProductRepository get() {
        // Providers are queried in constructor order. Each get() builds a new repository; whether
        // its dependencies are new objects depends on how each provider is scoped.
        return newInstance((MagentoService) this.magentoServiceProvider.get(), (NextopiaClient) this.nextopiaClientProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(), (NotifyProductDao) this.notifyDaoProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get());
    }
}
