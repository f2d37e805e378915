package com.seldetra.core.android.reviews.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Maps ReviewV2ReviewsViewModel to ViewModel through the abstract BindsModule; KeyModule.provide
 * always returns true. Private constructors prevent instantiating any of these classes.
 */
public final class ReviewV2ReviewsViewModel_HiltModules {
  private ReviewV2ReviewsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ReviewV2ReviewsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static boolean provide() {
      return true;
    }
  }
}
