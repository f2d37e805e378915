/*
 * Builds CategoryRepository instances from four InstanceProviders. create() stores them, and each
 * get() pulls the DAO, MagentoService, Moshi and Context afresh and passes them to newInstance, so
 * no repository is cached here.
 */
package com.seldetra.core.android.product.repo;

import android.content.Context;

import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import com.squareup.moshi.Moshi;

import provider.InstanceProvider;

public final class CategoryRepository_Factory implements InstanceProvider {
    private final InstanceProvider categoryDaoProvider;
    private final InstanceProvider contextProvider;
    private final InstanceProvider magentoServiceProvider;
    private final InstanceProvider moshiProvider;

    /**
     * The fields are assigned by position in the order DAO, service, Moshi, context, so callers of
     * create() must pass providers in that order; a swapped pair surfaces only as a
     * ClassCastException in get().
     */
    private CategoryRepository_Factory( InstanceProvider instanceProvider,  InstanceProvider instanceProvider2,  InstanceProvider instanceProvider3,  InstanceProvider instanceProvider4) {
        this.categoryDaoProvider = instanceProvider;
        this.magentoServiceProvider = instanceProvider2;
        this.moshiProvider = instanceProvider3;
        this.contextProvider = instanceProvider4;
    }

    public static CategoryRepository_Factory create( InstanceProvider instanceProvider,  InstanceProvider instanceProvider2,  InstanceProvider instanceProvider3,  InstanceProvider instanceProvider4) {
        return new CategoryRepository_Factory(instanceProvider, instanceProvider2, instanceProvider3, instanceProvider4);
    }

    /**
     * This direct path is for callers that already hold all four dependencies; it skips the
     * providers entirely.
     */
    public static CategoryRepository newInstance(MagentoCategoryDao magentoCategoryDao, MagentoService magentoService, Moshi moshi, Context context) {
        return new CategoryRepository(magentoCategoryDao, magentoService, moshi, context);
    }

    @Override
    public CategoryRepository get() {
        // Each call creates a new repository; whether the dependencies are shared depends on each
        // provider's own scoping.
        return newInstance((MagentoCategoryDao) this.categoryDaoProvider.get(), (MagentoService) this.magentoServiceProvider.get(), (Moshi) this.moshiProvider.get(), (Context) this.contextProvider.get());
    }
}
