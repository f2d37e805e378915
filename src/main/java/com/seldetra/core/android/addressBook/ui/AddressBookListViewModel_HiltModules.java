/*
 * Module holders for AddressBookListViewModel: binds maps it to ViewModel, and KeyModule's provide
 * registers its key.
 */
package com.seldetra.core.android.addressBook.ui;

import androidx.lifecycle.ViewModel;

public final class AddressBookListViewModel_HiltModules {
  /**
   * Private constructor keeps this holder from being instantiated.
   */
  private AddressBookListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AddressBookListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
