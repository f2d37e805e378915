/*
 * Groups two Hilt modules for GroupProductDetailViewModel: one binds it as a ViewModel, and the
 * other returns true from provide to mark its key.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import androidx.lifecycle.ViewModel;

public final class GroupProductDetailViewModel_HiltModules {
  /**
   * Private constructors on the holder and both modules keep them from being instantiated
   * elsewhere.
   */
  private GroupProductDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(GroupProductDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
