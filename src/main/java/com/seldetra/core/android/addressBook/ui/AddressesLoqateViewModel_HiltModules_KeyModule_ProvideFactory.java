/*
 * Supplies the AddressesLoqateViewModel key from KeyModule.provide, passing it to i1_2.x before
 * returning it.
 */
package com.seldetra.core.android.addressBook.ui;

import k0.i1_2;

public final class AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory implements hl.a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AddressesLoqateViewModel_HiltModules.KeyModule.provide();
    i1_2.x(key);
    return key;
  }

  /**
   * Holder idiom: INSTANCE is created when this class is first initialized, on the first create
   * call, and every later call returns that same object.
   */
  public static final class InstanceHolder {
    private static final AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddressesLoqateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
