/*
 * Serves the constant true from SearchProductViewModel_HiltModules.KeyModule.provide through the
 * c_2 get method. create returns one shared instance held in InstanceHolder. The JVM initializes
 * that holder lazily and once, on first access, so no new factory is built per call.
 */
package com.seldetra.core.android.consignment.searchProduct;

import vd.c_2;

public final class SearchProductViewModel_HiltModules_KeyModule_ProvideFactory implements c_2 {
   public static SearchProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return SearchProductViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return SearchProductViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final SearchProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchProductViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
