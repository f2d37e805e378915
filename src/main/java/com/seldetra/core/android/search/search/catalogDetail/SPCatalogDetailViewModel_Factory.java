/*
 * Creates catalog detail view models for Dagger; the factory itself is one shared instance, while
 * get builds a new view model on every call.
 */
package com.seldetra.core.android.search.search.catalogDetail;

import dagger.internal.Factory;

public final class SPCatalogDetailViewModel_Factory implements Factory<SPCatalogDetailViewModel> {
    @Override
    public SPCatalogDetailViewModel get() {
        return newInstance();
    }

    public static SPCatalogDetailViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SPCatalogDetailViewModel newInstance() {
        return new SPCatalogDetailViewModel();
    }

    /**
     * Holder idiom: INSTANCE is created lazily when create first touches this class, with no
     * explicit locking.
     */
    public static final class InstanceHolder {
        static final SPCatalogDetailViewModel_Factory INSTANCE = new SPCatalogDetailViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
