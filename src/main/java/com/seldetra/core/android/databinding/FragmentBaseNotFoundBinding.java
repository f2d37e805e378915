/*
 * Binds the not-found fragment layout, a ConstraintLayout root with backButton, a progress
 * ProgressBar and two TextViews, title and title404. The inflate overloads produce a root and pass
 * it to bind. bind looks up four children by id, reuses the root as dialogGiftMain and throws on
 * the first id it cannot resolve, so every field of a returned binding is non-null.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class FragmentBaseNotFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Holds the same view as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout dialogGiftMain;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title404;

  private FragmentBaseNotFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout dialogGiftMain,
      @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView title404) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dialogGiftMain = dialogGiftMain;
    this.progress = progress;
    this.title = title;
    this.title404 = title404;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; when attachToParent is
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseNotFoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_button, progress, title, title_404, and the first null result breaks here
    // with id set to it. For example, if title is found but title_404 is not, the message names
    // title_404.
    missingId: {
      id = R.id.back_button;
      MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      ConstraintLayout dialogGiftMain = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_404;
      TextView title404 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title404 == null) {
        break missingId;
      }

      return new FragmentBaseNotFoundBinding((ConstraintLayout) rootView, backButton,
          dialogGiftMain, progress, title, title404);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
