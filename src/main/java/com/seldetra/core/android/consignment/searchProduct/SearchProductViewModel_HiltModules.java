/*
 * Groups the two module declarations for SearchProductViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule.provide returns a constant true.
 */
package com.seldetra.core.android.consignment.searchProduct;

import androidx.lifecycle.ViewModel;

public final class SearchProductViewModel_HiltModules {
   private SearchProductViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(SearchProductViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
