/*
 * Holds typed references to the views of the fragment_base_sign_up layout, whose root is a
 * ScrollView, so sign-up screen code can reach its images, login buttons, text fields and labels
 * without doing its own lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id, casts it, and passes all of them to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. The
 * instance only holds the views it was given.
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

/**
 * Instances come only from bind, because the constructor is private; every field is set once there
 * and never reassigned.
 */
public final class FragmentBaseSignUpBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; it is the same object that mainView holds.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the root itself, because bind casts rootView for it instead of looking up a child.
   */
  @NonNull
  public final ScrollView mainView;

  @NonNull
  public final AppCompatImageView signInBack;

  @NonNull
  public final TextView signUnButtonLogInHere;

  @NonNull
  public final LoginButton signUpButtonFacebook;

  @NonNull
  public final ImageButton signUpButtonGooglePlus;

  @NonNull
  public final MaterialButton signUpButtonSingUp;

  @NonNull
  public final EditText signUpFieldEmail;

  @NonNull
  public final EditText signUpFieldEmailConfirm;

  @NonNull
  public final EditText signUpFieldFirstName;

  @NonNull
  public final EditText signUpFieldLastName;

  @NonNull
  public final EditText signUpFieldPassword;

  @NonNull
  public final EditText signUpFieldPasswordConfirm;

  @NonNull
  public final TextView signUpMsgOr;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Stores the views without checks; bind only calls it after every lookup has returned non-null.
   */
  private FragmentBaseSignUpBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView imageView, @NonNull ScrollView mainView,
      @NonNull AppCompatImageView signInBack, @NonNull TextView signUnButtonLogInHere,
      @NonNull LoginButton signUpButtonFacebook, @NonNull ImageButton signUpButtonGooglePlus,
      @NonNull MaterialButton signUpButtonSingUp, @NonNull EditText signUpFieldEmail,
      @NonNull EditText signUpFieldEmailConfirm, @NonNull EditText signUpFieldFirstName,
      @NonNull EditText signUpFieldLastName, @NonNull EditText signUpFieldPassword,
      @NonNull EditText signUpFieldPasswordConfirm, @NonNull TextView signUpMsgOr,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainView = mainView;
    this.signInBack = signInBack;
    this.signUnButtonLogInHere = signUnButtonLogInHere;
    this.signUpButtonFacebook = signUpButtonFacebook;
    this.signUpButtonGooglePlus = signUpButtonGooglePlus;
    this.signUpButtonSingUp = signUpButtonSingUp;
    this.signUpFieldEmail = signUpFieldEmail;
    this.signUpFieldEmailConfirm = signUpFieldEmailConfirm;
    this.signUpFieldFirstName = signUpFieldFirstName;
    this.signUpFieldLastName = signUpFieldLastName;
    this.signUpFieldPassword = signUpFieldPassword;
    this.signUpFieldPasswordConfirm = signUpFieldPasswordConfirm;
    this.signUpMsgOr = signUpMsgOr;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentBaseSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so parent only supplies layout
   * params. When attachToParent is true the root is added by hand afterwards, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentBaseSignUpBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_sign_up, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a required view is missing, bind throws while
      // the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the cast for mainView fails with ClassCastException. Every
   * listed id must also resolve under it, or a NullPointerException naming the first missing id is
   * thrown.
   */
  @NonNull
  public static FragmentBaseSignUpBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view, and later lookups never run. For example, if imageView is found but sign_in_back is
    // absent, id ends as R.id.sign_in_back and only that name is reported.
    missingId: {
      id = R.id.imageView;
      // A child with this id but a different view class fails the cast with ClassCastException
      // instead of the missing-view error.
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast comes after the imageView lookup, so a missing imageView is reported before a
      // root of the wrong class.
      ScrollView mainView = (ScrollView) rootView;

      id = R.id.sign_in_back;
      AppCompatImageView signInBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (signInBack == null) {
        break missingId;
      }

      id = R.id.sign_un_button_log_in_here;
      TextView signUnButtonLogInHere = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUnButtonLogInHere == null) {
        break missingId;
      }

      id = R.id.sign_up_button_facebook;
      LoginButton signUpButtonFacebook = (LoginButton) ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonFacebook == null) {
        break missingId;
      }

      id = R.id.sign_up_button_google_plus;
      ImageButton signUpButtonGooglePlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonGooglePlus == null) {
        break missingId;
      }

      id = R.id.sign_up_button_sing_up;
      MaterialButton signUpButtonSingUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signUpButtonSingUp == null) {
        break missingId;
      }

      id = R.id.sign_up_field_email;
      EditText signUpFieldEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldEmail == null) {
        break missingId;
      }

      id = R.id.sign_up_field_email_confirm;
      EditText signUpFieldEmailConfirm = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldEmailConfirm == null) {
        break missingId;
      }

      id = R.id.sign_up_field_first_name;
      EditText signUpFieldFirstName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldFirstName == null) {
        break missingId;
      }

      id = R.id.sign_up_field_last_name;
      EditText signUpFieldLastName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldLastName == null) {
        break missingId;
      }

      id = R.id.sign_up_field_password;
      EditText signUpFieldPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldPassword == null) {
        break missingId;
      }

      id = R.id.sign_up_field_password_confirm;
      EditText signUpFieldPasswordConfirm = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (signUpFieldPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.sign_up_msg_or;
      TextView signUpMsgOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUpMsgOr == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      return new FragmentBaseSignUpBinding((ScrollView) rootView, imageView, mainView, signInBack,
          signUnButtonLogInHere, signUpButtonFacebook, signUpButtonGooglePlus, signUpButtonSingUp,
          signUpFieldEmail, signUpFieldEmailConfirm, signUpFieldFirstName, signUpFieldLastName,
          signUpFieldPassword, signUpFieldPasswordConfirm, signUpMsgOr, tvPrivacy);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the caller gets a NullPointerException whose message joins
    // the fixed prefix with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
