/*
 * Pairs OrdersMainViewModel with the ViewModel type through the abstract binds method, while
 * KeyModule.provide always returns true; private constructors block instantiating any of these
 * holders.
 */
package com.seldetra.core.android.order.ordersMain;

import androidx.lifecycle.ViewModel;

public final class OrdersMainViewModel_HiltModules {
  private OrdersMainViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(OrdersMainViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
