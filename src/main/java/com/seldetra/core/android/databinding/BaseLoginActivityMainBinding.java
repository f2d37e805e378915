/*
 * Gives typed access to the base_login_activity_main layout: its root ConstraintLayout, a
 * FragmentContainerView and a LinearProgressIndicator. inflate builds the tree and delegates to
 * bind. bind resolves the two children by id and fails with a NullPointerException naming the
 * first missing one.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

public final class BaseLoginActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView. bind fills it by casting the root, so a root that is not a ConstraintLayout
   * fails with ClassCastException before any child lookup runs.
   */
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final LinearProgressIndicator progressBar;

  private BaseLoginActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull FragmentContainerView fragment,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.fragment = fragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoginActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_login_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseLoginActivityMainBinding.bind(root);
  }

  @NonNull
  public static BaseLoginActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The fragment lookup runs before progress_bar, so if both are missing, the error names
    // fragment.
    missingId: {
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.fragment;
      FragmentContainerView fragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new BaseLoginActivityMainBinding((ConstraintLayout) rootView, activityMain, fragment,
          progressBar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
