/*
 * Wraps the empty CMS row layout, whose only bound view is its RelativeLayout root. inflate builds
 * the layout and passes the root to bind, which rejects null and casts the root. bind does no
 * child lookups, so it cannot fail with a missing-view error.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class SeldetraRowCmsEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  private SeldetraRowCmsEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraRowCmsEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowCmsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seldetra_row_cms_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowCmsEmptyBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are null instead of an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout mainView = (RelativeLayout) rootView;

    return new SeldetraRowCmsEmptyBinding((RelativeLayout) rootView, mainView);
  }
}
