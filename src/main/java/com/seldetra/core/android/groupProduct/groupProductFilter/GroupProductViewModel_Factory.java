/*
 * Supplies GroupProductViewModel instances through one shared factory object, and builds a fresh
 * view model with no dependencies on each get().
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import javax.inject.Provider;

public final class GroupProductViewModel_Factory implements Provider {

    /**
     * The holder class delays creating the single factory until create() first touches it. JVM
     * class initialisation runs that creation once.
     */
    public static final class InstanceHolder {
        static final GroupProductViewModel_Factory INSTANCE = new GroupProductViewModel_Factory();

        private InstanceHolder() {
        }
    }

    public static GroupProductViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static GroupProductViewModel newInstance() {
        return new GroupProductViewModel();
    }

    @Override
    public GroupProductViewModel get() {
        return newInstance();
    }
}
