/*
 * Declares the Hilt module pair for ProductCategoryFilterNextopiaViewModel: BindsModule exposes
 * the view model through an abstract method typed as ViewModel, and KeyModule supplies a constant
 * true.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

import androidx.lifecycle.ViewModel;

public final class ProductCategoryFilterNextopiaViewModel_HiltModules {
  private ProductCategoryFilterNextopiaViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ProductCategoryFilterNextopiaViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
