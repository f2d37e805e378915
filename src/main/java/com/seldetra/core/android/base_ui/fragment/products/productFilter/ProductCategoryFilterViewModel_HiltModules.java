/*
 * Groups the two Hilt modules for ProductCategoryFilterViewModel. The outer class and both nested
 * classes have private constructors, so none of them can be instantiated from outside.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import androidx.lifecycle.ViewModel;

public final class ProductCategoryFilterViewModel_HiltModules {
  private ProductCategoryFilterViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a plain ViewModel binding.
     */
    public abstract ViewModel binds(ProductCategoryFilterViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
