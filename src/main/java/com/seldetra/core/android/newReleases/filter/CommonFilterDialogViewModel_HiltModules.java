/*
 * Declares two Hilt module shapes for CommonFilterDialogViewModel: BindsModule maps it to the
 * ViewModel type, and KeyModule yields a flag.
 */
package com.seldetra.core.android.newReleases.filter;

import androidx.lifecycle.ViewModel;

public final class CommonFilterDialogViewModel_HiltModules {
  private CommonFilterDialogViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(CommonFilterDialogViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Constant true, independent of any input or state.
     */
    public static boolean provide() {
      return true;
    }
  }
}
