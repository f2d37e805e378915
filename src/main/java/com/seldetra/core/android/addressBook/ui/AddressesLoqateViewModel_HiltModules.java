/*
 * Groups two holders for AddressesLoqateViewModel: an abstract binding of it to n1_2, and a key
 * returned as a string. Private constructors keep both from being instantiated.
 */
package com.seldetra.core.android.addressBook.ui;

import androidx.lifecycle.n1_2;

public final class AddressesLoqateViewModel_HiltModules {
  private AddressesLoqateViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract n1_2 binds(AddressesLoqateViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.seldetra.core.android.addressBook.ui.AddressesLoqateViewModel";
    }
  }
}
