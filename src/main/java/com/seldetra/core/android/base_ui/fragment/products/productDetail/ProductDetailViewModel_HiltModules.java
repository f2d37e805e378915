/*
 * Holds two nested helpers for ProductDetailViewModel: BindsModule declares a binding of the view
 * model as a ViewModel, and KeyModule's provide always returns true.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import androidx.lifecycle.ViewModel;

public final class ProductDetailViewModel_HiltModules {
  /**
   * Private constructors keep the outer class and both nested classes from being instantiated
   * outside this file.
   */
  private ProductDetailViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProductDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
