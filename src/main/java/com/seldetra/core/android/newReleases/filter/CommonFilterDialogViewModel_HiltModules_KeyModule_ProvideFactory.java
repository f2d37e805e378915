/*
 * Adapts KeyModule.provide to Dagger's Factory interface; create hands back one shared instance
 * kept in a lazily loaded holder class, and get returns the same constant on every call.
 */
package com.seldetra.core.android.newReleases.filter;

import dagger.internal.Factory;

public final class CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide is autoboxed into a Boolean here.
    return provide();
  }

  public static CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommonFilterDialogViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonFilterDialogViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
