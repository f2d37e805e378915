/*
 * Gives typed access to the views of the change-password layout. inflate builds the view tree from
 * R.layout.fragment_my_account_change_password and passes it to bind. bind looks up each required
 * child by ID and stores it in a final field. The root LinearLayout is returned by getRoot and is
 * also stored in mainViews, so both give the same object. bind either returns a binding with every
 * field set or throws, so callers never get a partly filled instance, and a caller that already
 * holds the inflated view can call bind directly and skip inflate.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentMyAccountChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root to LinearLayout and stores it here
   * too, rather than finding it among the children.
   */
  @NonNull
  public final LinearLayout mainViews;

  @NonNull
  public final MaterialButton myAccountChangePasswordSubmit;

  @NonNull
  public final EditText myAccountConfirmPassword;

  @NonNull
  public final EditText myAccountCurrentPassword;

  @NonNull
  public final EditText myAccountNewPassword;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  /**
   * Private, so instances only come from bind, which has already null-checked every view it passes
   * in.
   */
  private FragmentMyAccountChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainViews, @NonNull MaterialButton myAccountChangePasswordSubmit,
      @NonNull EditText myAccountConfirmPassword, @NonNull EditText myAccountCurrentPassword,
      @NonNull EditText myAccountNewPassword, @NonNull LinearProgressIndicator progressBar,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.mainViews = mainViews;
    this.myAccountChangePasswordSubmit = myAccountChangePasswordSubmit;
    this.myAccountConfirmPassword = myAccountConfirmPassword;
    this.myAccountCurrentPassword = myAccountCurrentPassword;
    this.myAccountNewPassword = myAccountNewPassword;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the parent is used only to build layout params and
    // the add below is done by hand; attachToParent true with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_account_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break out of the block it still names the
    // view that was missing.
    int id;
    // Lookups run in the order below and stop at the first miss. For example, if the confirm field
    // is absent, id is R.id.my_account_confirm_password and the current and new password fields
    // are never searched.
    missingId: {
      // Not a lookup, so there is no null check here; a root that is not a LinearLayout throws
      // ClassCastException instead.
      LinearLayout mainViews = (LinearLayout) rootView;

      id = R.id.my_account_change_password_submit;
      MaterialButton myAccountChangePasswordSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (myAccountChangePasswordSubmit == null) {
        break missingId;
      }

      id = R.id.my_account_confirm_password;
      EditText myAccountConfirmPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountConfirmPassword == null) {
        break missingId;
      }

      id = R.id.my_account_current_password;
      EditText myAccountCurrentPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountCurrentPassword == null) {
        break missingId;
      }

      id = R.id.my_account_new_password;
      EditText myAccountNewPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (myAccountNewPassword == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      return new FragmentMyAccountChangePasswordBinding((LinearLayout) rootView, mainViews,
          myAccountChangePasswordSubmit, myAccountConfirmPassword, myAccountCurrentPassword,
          myAccountNewPassword, progressBar, sstoolbar);
    }
    // getResourceName turns the int ID back into its package:type/entry form, so the message names
    // the view, for example ending in id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
