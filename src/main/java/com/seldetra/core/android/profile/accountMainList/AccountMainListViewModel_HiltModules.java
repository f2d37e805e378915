/*
 * Groups two holder modules for the view model: BindsModule maps it to the ViewModel type, and
 * KeyModule supplies the constant true that its key provider returns.
 */
package com.seldetra.core.android.profile.accountMainList;

import androidx.lifecycle.ViewModel;

public final class AccountMainListViewModel_HiltModules {
  private AccountMainListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(AccountMainListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
