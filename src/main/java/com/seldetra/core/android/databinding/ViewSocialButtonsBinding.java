/*
 * Binds the sign-in layout, a LinearLayout root holding a LoginButton and an ImageButton, and
 * gives callers typed access to them. inflate always routes through bind. bind checks each button
 * by id in order and throws on the first one missing; otherwise it returns a binding whose fields
 * point at the found views.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.facebook.login.widget.LoginButton;
import com.seldetra.core.android.R;

public final class ViewSocialButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LoginButton signInButtonFacebook;

  @NonNull
  public final ImageButton signInButtonGooglePlus;

  private ViewSocialButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull LoginButton signInButtonFacebook,
      @NonNull ImageButton signInButtonGooglePlus) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.signInButtonFacebook = signInButtonFacebook;
    this.signInButtonGooglePlus = signInButtonGooglePlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSocialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attach, and the root's layout attributes get no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSocialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_social_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSocialButtonsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // The root becomes mainView with no lookup, so it can never take the missing-view path. A
      // root of another type fails this cast with ClassCastException instead.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.sign_in_button_facebook;
      LoginButton signInButtonFacebook = (LoginButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonFacebook == null) {
        break missingId;
      }

      id = R.id.sign_in_button_google_plus;
      ImageButton signInButtonGooglePlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButtonGooglePlus == null) {
        break missingId;
      }

      return new ViewSocialButtonsBinding((LinearLayout) rootView, mainView, signInButtonFacebook,
          signInButtonGooglePlus);
    }
    // Reached only after a break, with id naming the button that was not found. If the LoginButton
    // is missing, the ImageButton is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
