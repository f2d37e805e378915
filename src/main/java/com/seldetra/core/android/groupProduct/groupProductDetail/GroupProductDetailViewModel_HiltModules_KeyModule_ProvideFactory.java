/*
 * Exposes KeyModule.provide as a c_2 whose get returns the boxed value true. create always returns
 * one shared instance.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import vd.c_2;

public final class GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GroupProductDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The field is set when this holder class is first initialized, on the first create call, so the
   * JVM builds the instance lazily and just once.
   */
  public static final class InstanceHolder {
    static final GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GroupProductDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
