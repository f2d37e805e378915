/*
 * Binds the custom_badge_parent_gray layout, a RelativeLayout root that holds a TextView for a
 * badge count and an ImageView for an icon. The inflate overloads build the tree and pass its root
 * to bind. bind finds both children by id and throws, naming the first one that is absent.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class CustomBadgeParentGrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badgeCountView;

  @NonNull
  public final ImageView iconView;

  private CustomBadgeParentGrayBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView badgeCountView, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.badgeCountView = badgeCountView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBadgeParentGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBadgeParentGrayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so it gets layout params, but not attached here. The next lines
    // attach it with addView only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_badge_parent_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBadgeParentGrayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block exits to the error path with id set to the lookup that failed.
    // badge_count_view is checked first, so if both views are missing the message names it.
    missingId: {
      id = R.id.badge_count_view;
      TextView badgeCountView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeCountView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // This cast is to ImageView, unlike the TextView above. A view with this id of another type
      // throws ClassCastException.
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new CustomBadgeParentGrayBinding((RelativeLayout) rootView, badgeCountView, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
