/*
 * Builds WishListRepository instances from four InstanceProviders. create() stores them, and each
 * get() fetches the WishListShortDao, MagentoService, ErrorHandler and AnalyticsHelper anew and
 * passes them to newInstance, so no repository is kept here.
 */
package com.seldetra.core.android.product.repo;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.WishListShortDao;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import provider.InstanceProvider;

public final class WishListRepository_Factory implements InstanceProvider {
    private final InstanceProvider analyticsHelperProvider;
    private final InstanceProvider errorHandlerProvider;
    private final InstanceProvider magentoServiceProvider;
    private final InstanceProvider wishListShortDaoProvider;

    /**
     * The fields are assigned by position: DAO, service, error handler, analytics helper. Because
     * every parameter has the same type, a wrong order in create() compiles and only shows as a
     * ClassCastException in get().
     */
    private WishListRepository_Factory( InstanceProvider instanceProvider,  InstanceProvider instanceProvider2,  InstanceProvider instanceProvider3,  InstanceProvider instanceProvider4) {
        this.wishListShortDaoProvider = instanceProvider;
        this.magentoServiceProvider = instanceProvider2;
        this.errorHandlerProvider = instanceProvider3;
        this.analyticsHelperProvider = instanceProvider4;
    }

    public static WishListRepository_Factory create( InstanceProvider instanceProvider,  InstanceProvider instanceProvider2,  InstanceProvider instanceProvider3,  InstanceProvider instanceProvider4) {
        return new WishListRepository_Factory(instanceProvider, instanceProvider2, instanceProvider3, instanceProvider4);
    }

    /**
     * This direct path is for callers that already hold the four dependencies; it bypasses the
     * providers.
     */
    public static WishListRepository newInstance(WishListShortDao wishListShortDao, MagentoService magentoService, ErrorHandler errorHandler, AnalyticsHelper analyticsHelper) {
        return new WishListRepository(wishListShortDao, magentoService, errorHandler, analyticsHelper);
    }

    @Override
    public WishListRepository get() {
        // Each call returns a new repository; whether dependencies are shared follows each
        // provider's own scoping, not this factory.
        return newInstance((WishListShortDao) this.wishListShortDaoProvider.get(), (MagentoService) this.magentoServiceProvider.get(), (ErrorHandler) this.errorHandlerProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get());
    }
}
