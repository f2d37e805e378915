/*
 * Declares ReviewV2ViewModel's binding as a ViewModel in an abstract BindsModule, next to a
 * KeyModule whose provide always returns true; neither class can be instantiated.
 */
package com.seldetra.core.android.reviews.ui;

import androidx.lifecycle.ViewModel;

public final class ReviewV2ViewModel_HiltModules {
  private ReviewV2ViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReviewV2ViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
