/*
 * Wraps the sign-in screen layout: a ScrollView root, also exposed as mainView, with twelve
 * required children. These include a Facebook LoginButton, an ImageButton, two MaterialButtons,
 * two EditTexts, and three image views and three text views. The inflate overloads build the tree
 * and pass it to bind, which checks the children one by one in field order and stops at the first
 * absent one. Fields are final and set only in the private constructor, so a binding exists only
 * when every view was found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot. mainView refers to the same ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final AppCompatImageView restorePasswordBack;

  @NonNull
  public final AppCompatImageView settings;

  /**
   * Typed as the Facebook SDK LoginButton, so the layout must use that widget under
   * sign_in_button_facebook or bind throws ClassCastException.
   */
  @NonNull
  public final LoginButton signInButtonFacebook;

  @NonNull
  public final MaterialButton signInButtonForgotPassword;

  @NonNull
  public final ImageButton signInButtonGooglePlus;

  @NonNull
  public final MaterialButton signInButtonLogIn;

  @NonNull
  public final TextView signInButtonSignUpHere;

  @NonNull
  public final EditText signInFieldEmail;

  @NonNull
  public final EditText signInFieldPassword;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvPrivacy;

  private FragmentBaseSignInBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull ScrollView mainView,
      @NonNull AppCompatImageView restorePasswordBack, @NonNull AppCompatImageView settings,
      @NonNull LoginButton signInButtonFacebook,
      @NonNull MaterialButton signInButtonForgotPassword,
      @NonNull ImageButton signInButtonGooglePlus, @NonNull MaterialButton signInButtonLogIn,
      @NonNull TextView signInButtonSignUpHere, @NonNull EditText signInFieldEmail,
      @NonNull EditText signInFieldPassword, @NonNull TextView textView3,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainView = mainView;
    this.restorePasswordBack = restorePasswordBack;
    this.settings = settings;
    this.signInButtonFacebook = signInButtonFacebook;
    this.signInButtonForgotPassword = signInButtonForgotPassword;
    this.signInButtonGooglePlus = signInButtonGooglePlus;
    this.signInButtonLogIn = signInButtonLogIn;
    this.signInButtonSignUpHere = signInButtonSignUpHere;
    this.signInFieldEmail = signInFieldEmail;
    this.signInFieldPassword = signInFieldPassword;
    this.textView3 = textView3;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseSignInBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params.
    // Attaching happens below only on request, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_base_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the failing id. For example,
      // with settings absent, imageView and restore_password_back were found and the message names
      // settings.
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast comes after imageView is found, so a missing imageView is reported before a
      // root that is not a ScrollView.
      ScrollView mainView = (ScrollView) rootView;

      id = R.id.restore_password_back;
      AppCompatImageView restorePasswordBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (restorePasswordBack == null) {
        break missingId;
      }

      id = R.id.settings;
      AppCompatImageView settings = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sign_in_button_facebook;
      LoginButton signInButtonFacebook = (LoginButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonFacebook == null) {
        break missingId;
      }

      id = R.id.sign_in_button_forgot_password;
      MaterialButton signInButtonForgotPassword = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonForgotPassword == null) {
        break missingId;
      }

      id = R.id.sign_in_button_google_plus;
      // This is a plain ImageButton, unlike the MaterialButton children, so the layout entry for
      // this id must be an ImageButton or a subclass of it.
      ImageButton signInButtonGooglePlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonGooglePlus == null) {
        break missingId;
      }

      id = R.id.sign_in_button_log_in;
      MaterialButton signInButtonLogIn = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonLogIn == null) {
        break missingId;
      }

      id = R.id.sign_in_button_sign_up_here;
      // signInButtonSignUpHere is typed as a TextView, not a button, so any TextView subclass
      // under this id passes the cast.
      TextView signInButtonSignUpHere = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonSignUpHere == null) {
        break missingId;
      }

      id = R.id.sign_in_field_email;
      EditText signInFieldEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signInFieldEmail == null) {
        break missingId;
      }

      id = R.id.sign_in_field_password;
      EditText signInFieldPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signInFieldPassword == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views, which is what lets every field be
      // @NonNull.
      return new FragmentBaseSignInBinding((ScrollView) rootView, imageView, mainView,
          restorePasswordBack, settings, signInButtonFacebook, signInButtonForgotPassword,
          signInButtonGooglePlus, signInButtonLogIn, signInButtonSignUpHere, signInFieldEmail,
          signInFieldPassword, textView3, tvPrivacy);
    }
    // getResourceName turns the failing int id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
