/*
 * Wraps the reset password screen layout: a LinearLayout root, also exposed as mainView, holding
 * two AppCompatImageViews, a MaterialButton, an EditText and two TextViews. The inflate overloads
 * build the tree and delegate to bind, which looks up the six children in order and stops at the
 * first missing one. Every field is final and set once in the private constructor, so a binding
 * either has all its views or is never created.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Same object as the root. It is kept as a separate public field, while the root itself stays
   * private behind getRoot.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton resetPasswordButtonDone;

  @NonNull
  public final EditText resetPasswordFieldEmail;

  @NonNull
  public final TextView resetPasswordMsgForgotDetail;

  @NonNull
  public final AppCompatImageView restorePasswordBack;

  @NonNull
  public final TextView textView;

  private FragmentBaseResetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout mainView,
      @NonNull MaterialButton resetPasswordButtonDone, @NonNull EditText resetPasswordFieldEmail,
      @NonNull TextView resetPasswordMsgForgotDetail, @NonNull AppCompatImageView restorePasswordBack,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainView = mainView;
    this.resetPasswordButtonDone = resetPasswordButtonDone;
    this.resetPasswordFieldEmail = resetPasswordFieldEmail;
    this.resetPasswordMsgForgotDetail = resetPasswordMsgForgotDetail;
    this.restorePasswordBack = restorePasswordBack;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The view joins it below if attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and each first stores its id in id. A failure therefore leaves
      // id pointing at the view that was not found.
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after imageView was
      // found but before the button is searched for.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.reset_password_button_done;
      MaterialButton resetPasswordButtonDone = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordButtonDone == null) {
        break missingId;
      }

      id = R.id.reset_password_field_email;
      // The cast assumes the view with this id is an EditText. A view of another type under the
      // same id would throw ClassCastException instead of the missing-view error.
      EditText resetPasswordFieldEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordFieldEmail == null) {
        break missingId;
      }

      id = R.id.reset_password_msg_forgot_detail;
      TextView resetPasswordMsgForgotDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordMsgForgotDetail == null) {
        break missingId;
      }

      id = R.id.restore_password_back;
      AppCompatImageView restorePasswordBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordBack == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentBaseResetPasswordBinding((LinearLayout) rootView, imageView, mainView,
          resetPasswordButtonDone, resetPasswordFieldEmail, resetPasswordMsgForgotDetail,
          restorePasswordBack, textView);
    }
    // Only the break reaches this. The message carries the full resource name, for example the one
    // for reset_password_field_email when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
