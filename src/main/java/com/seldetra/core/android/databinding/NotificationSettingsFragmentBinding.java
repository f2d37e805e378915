/*
 * Wires up the notification settings layout: inflate() builds it, and bind() requires the toolbar
 * under a LinearLayout root. With a single required view, bind() throws as soon as that toolbar is
 * absent and otherwise returns a binding whose fields are all set.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

/**
 * Holds the views of notification_settings_fragment. Every field is non-null once bind() returns.
 */
public final class NotificationSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SSToolbar sstoolbar;

  private NotificationSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, since the view is attached by addView
   * after inflating unattached.
   */
  @NonNull
  public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsFragmentBinding bind(@NonNull View rootView) {
    int id = R.id.sstoolbar;
    // findChildViewById is generic, so the SSToolbar type is inferred from the assignment; a view
    // of another type under that id fails with ClassCastException here.
    SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
    if (sstoolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast happens only after the toolbar is found, so a non-LinearLayout root throws
    // ClassCastException rather than the missing-view error.
    return new NotificationSettingsFragmentBinding((LinearLayout) rootView, sstoolbar);
  }
}
