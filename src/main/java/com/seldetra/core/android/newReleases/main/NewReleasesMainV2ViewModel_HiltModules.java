/*
 * Declares two Hilt module shapes for NewReleasesMainV2ViewModel: BindsModule maps it to the
 * ViewModel type, and KeyModule yields a flag.
 */
package com.seldetra.core.android.newReleases.main;

import androidx.lifecycle.ViewModel;

public final class NewReleasesMainV2ViewModel_HiltModules {
  private NewReleasesMainV2ViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(NewReleasesMainV2ViewModel vm);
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
