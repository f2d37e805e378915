/*
 * Binds the row_swatch_indicator layout, a LinearLayout root with one image view, into an object
 * exposing that image and the root itself. bind looks up only iv_icon by id. mainLl is not
 * searched for but taken as the root view, so mainLl and getRoot() return the same object. Both
 * inflate overloads reach bind the same way.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class RowSwatchIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Same instance as rootView, so any change made through it changes the root.
   */
  @NonNull
  public final LinearLayout mainLl;

  private RowSwatchIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout mainLl) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mainLl = mainLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSwatchIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSwatchIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_swatch_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSwatchIndicatorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is reused as mainLl. As a result,
      // iv_icon is the only id that can end up in the missing-view message.
      LinearLayout mainLl = (LinearLayout) rootView;

      return new RowSwatchIndicatorBinding((LinearLayout) rootView, ivIcon, mainLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
