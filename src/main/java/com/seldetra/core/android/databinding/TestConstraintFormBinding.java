/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent and no child views are held.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class TestConstraintFormBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TestConstraintFormBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TestConstraintFormBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent and returns parent, so bind receives
    // the parent rather than the inflated content. No inflate overload without a parent exists.
    inflater.inflate(R.layout.test_constraint_form, parent);
    return bind(parent);
  }

  @NonNull
  public static TestConstraintFormBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestConstraintFormBinding(rootView);
  }
}
