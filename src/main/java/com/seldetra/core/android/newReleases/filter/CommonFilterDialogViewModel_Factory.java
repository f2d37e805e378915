/*
 * Supplies CommonFilterDialogViewModel instances to Dagger through a stateless factory; get calls
 * newInstance, so every call builds a fresh view model with no dependencies.
 */
package com.seldetra.core.android.newReleases.filter;

import dagger.internal.Factory;

public final class CommonFilterDialogViewModel_Factory implements Factory<CommonFilterDialogViewModel> {
  @Override
  public CommonFilterDialogViewModel get() {
    return newInstance();
  }

  public static CommonFilterDialogViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommonFilterDialogViewModel newInstance() {
    return new CommonFilterDialogViewModel();
  }

  /**
   * The holder is initialised by class loading only when create first reads INSTANCE, so the
   * shared factory is built on demand.
   */
  public static final class InstanceHolder {
    static final CommonFilterDialogViewModel_Factory INSTANCE = new CommonFilterDialogViewModel_Factory();

    private InstanceHolder() {}
  }
}
