/*
 * Connects the base_fragment_add_new_reviews layout to typed references: three EditTexts each
 * paired with a TextView label, a MaterialButton, a toolbar and a progress indicator. inflate
 * creates the tree and hands the root to bind. bind takes the root LinearLayout as mainView, then
 * looks up each child by ID in a fixed order. The first failed lookup stops bind with a
 * NullPointerException naming that ID, so a returned binding never carries a null field.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class BaseFragmentAddNewReviewsBinding implements ViewBinding {
  /**
   * Same object as mainView; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final EditText nicknameEdittext;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final EditText reviewEdittext;

  @NonNull
  public final TextView reviewLabel;

  @NonNull
  public final MaterialButton reviewsNew;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final EditText summaryEdittext;

  @NonNull
  public final TextView summaryLabel;

  /**
   * Called only by bind, after every lookup has succeeded.
   */
  private BaseFragmentAddNewReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull EditText nicknameEdittext,
      @NonNull TextView nicknameLabel, @NonNull LinearProgressIndicator progressBar,
      @NonNull EditText reviewEdittext, @NonNull TextView reviewLabel,
      @NonNull MaterialButton reviewsNew, @NonNull SSToolbar sstoolbar,
      @NonNull EditText summaryEdittext, @NonNull TextView summaryLabel) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.nicknameEdittext = nicknameEdittext;
    this.nicknameLabel = nicknameLabel;
    this.progressBar = progressBar;
    this.reviewEdittext = reviewEdittext;
    this.reviewLabel = reviewLabel;
    this.reviewsNew = reviewsNew;
    this.sstoolbar = sstoolbar;
    this.summaryEdittext = summaryEdittext;
    this.summaryLabel = summaryLabel;
  }

  @NonNull
  public static BaseFragmentAddNewReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentAddNewReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the form's own root. When a parent is
    // given, its layout params are still applied.
    @NonNull View root = inflater.inflate(R.layout.base_fragment_add_new_reviews, parent, false);
    // Attaching happens here by hand instead, so this throws if attachToParent is true and parent
    // is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentAddNewReviewsBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being resolved, so the error path after the labeled block can name it.
    int id;
    missingId: {
      // This cast comes before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException even when every child exists.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.nickname_edittext;
      // Each cast assumes the view under this ID has the declared type. A view of another class
      // under the same ID throws ClassCastException instead of the missing-view error.
      EditText nicknameEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdittext == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.review_edittext;
      EditText reviewEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (reviewEdittext == null) {
        break missingId;
      }

      id = R.id.review_label;
      TextView reviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      id = R.id.reviews_new;
      MaterialButton reviewsNew = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (reviewsNew == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.summary_edittext;
      EditText summaryEdittext = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (summaryEdittext == null) {
        break missingId;
      }

      id = R.id.summary_label;
      TextView summaryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryLabel == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once, already cast, as mainView.
      return new BaseFragmentAddNewReviewsBinding((LinearLayout) rootView, mainView,
          nicknameEdittext, nicknameLabel, progressBar, reviewEdittext, reviewLabel, reviewsNew,
          sstoolbar, summaryEdittext, summaryLabel);
    }
    // Only the first absent ID is reported. If nickname_edittext and summary_label are both
    // missing, the message names nickname_edittext, because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Typed as LinearLayout, narrower than the View that ViewBinding declares, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
