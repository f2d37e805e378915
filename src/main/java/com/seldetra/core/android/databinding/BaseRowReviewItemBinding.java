/*
 * Holds the three TextViews of one review row layout, whose root is a LinearLayout, as final
 * fields so callers need no repeated id lookups. Both inflate overloads end in bind, which finds
 * each child by id under the root and either builds the holder or throws an exception naming the
 * first absent id.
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

import com.seldetra.core.android.R;

public final class BaseRowReviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView reviewLabel;

  @NonNull
  public final TextView summaryText;

  private BaseRowReviewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nicknameText,
      @NonNull TextView reviewLabel, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.nicknameText = nicknameText;
    this.reviewLabel = reviewLabel;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. A given parent only supplies layout params, and attaching by
    // hand below keeps the returned view as the row itself rather than the parent.
    View root = inflater.inflate(R.layout.base_row_review_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowReviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.nickname_text;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.review_label;
      TextView reviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The casts fail with ClassCastException if the root is not a LinearLayout or a found child
      // is not a TextView.
      return new BaseRowReviewItemBinding((LinearLayout) rootView, nicknameText, reviewLabel,
          summaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
