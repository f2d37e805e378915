/*
 * Binds the settings layout to typed final fields. The layout is a LinearLayout root with four
 * buttons, a server label, an image, a progress indicator, and a Toolbar with its title text.
 * inflate builds the tree from R.layout.fragment_my_account_setting and calls bind. bind checks
 * nine child IDs in a fixed order and either fills every field or throws. The root itself is
 * reused as mainView, so mainView and getRoot return the same object. All fields are public and
 * final, so holders read the views directly with no further lookups.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

public final class FragmentMyAccountSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton changeRequest;

  @NonNull
  public final MaterialButton changeServerButton;

  @NonNull
  public final MaterialButton clearAllDb;

  @NonNull
  public final MaterialButton clearImageCacheButton;

  @NonNull
  public final TextView currentServer;

  /**
   * Set from the root rather than from a child lookup, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatImageView mediaImage;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * This is the AppCompat Toolbar type. The view with this ID must be that class or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentMyAccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton changeRequest, @NonNull MaterialButton changeServerButton,
      @NonNull MaterialButton clearAllDb, @NonNull MaterialButton clearImageCacheButton,
      @NonNull TextView currentServer, @NonNull LinearLayout mainView,
      @NonNull AppCompatImageView mediaImage, @NonNull LinearProgressIndicator progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.changeRequest = changeRequest;
    this.changeServerButton = changeServerButton;
    this.clearAllDb = clearAllDb;
    this.clearImageCacheButton = clearImageCacheButton;
    this.currentServer = currentServer;
    this.mainView = mainView;
    this.mediaImage = mediaImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; attachment happens below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_my_account_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each required view is looked up, then checked. A null result breaks out of this labeled
    // block to the error path, so the return below is reached only when all nine lookups have
    // succeeded.
    missingId: {
      id = R.id.change_request;
      MaterialButton changeRequest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeRequest == null) {
        break missingId;
      }

      id = R.id.change_server_button;
      MaterialButton changeServerButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeServerButton == null) {
        break missingId;
      }

      id = R.id.clear_all_db;
      MaterialButton clearAllDb = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearAllDb == null) {
        break missingId;
      }

      id = R.id.clear_image_cache_button;
      MaterialButton clearImageCacheButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (clearImageCacheButton == null) {
        break missingId;
      }

      id = R.id.current_server;
      TextView currentServer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentServer == null) {
        break missingId;
      }

      // Sits between lookups but needs no null check, since rootView is non-null. A root that is
      // not a LinearLayout throws ClassCastException here, after the five earlier lookups have
      // passed.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.media_image;
      AppCompatImageView mediaImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      // The search covers only views below this rootView, so other layouts that use the
      // progress_bar ID do not affect it.
      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new FragmentMyAccountSettingBinding((LinearLayout) rootView, changeRequest,
          changeServerButton, clearAllDb, clearImageCacheButton, currentServer, mainView,
          mediaImage, progressBar, toolbar, toolbarTitle);
    }
    // For example, with toolbar_title absent, the message ends with that ID's resource name in
    // package:id/toolbar_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
