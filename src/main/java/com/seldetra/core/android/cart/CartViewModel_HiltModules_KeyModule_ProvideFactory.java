/*
 * Exposes KeyModule.provide's constant true as a Factory<Boolean>. get delegates to the static
 * provide. create always returns one shared instance, which InstanceHolder builds when that holder
 * class is first used.
 */
package com.seldetra.core.android.cart;

import zc.Factory;

public final class CartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return CartViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final CartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static CartViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
