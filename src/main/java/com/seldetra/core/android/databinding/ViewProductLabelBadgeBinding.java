/*
 * Binds a view_product_label_badge layout rooted in a LinearLayout, exposing its badge icon and
 * badge label. Unlike the parent-merging badge binding, this layout has a root of its own. Both
 * inflate overloads inflate that root detached, attach it to the parent only on request, and pass
 * it to bind. bind requires both children and throws a NullPointerException naming the first one
 * missing.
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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class ViewProductLabelBadgeBinding implements ViewBinding {
  /**
   * The layout's own LinearLayout root, as cast in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView badgeLabel;

  /**
   * Private; bind only calls it after finding both children.
   */
  private ViewProductLabelBadgeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView badgeIcon, @NonNull TextView badgeLabel) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeLabel = badgeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductLabelBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductLabelBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the LinearLayout root. The parent, if any, only
    // shapes layout params.
    View root = inflater.inflate(R.layout.view_product_label_badge, parent, false);
    // Attaching by hand requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductLabelBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means the id last assigned was not found. Finishing it means both
    // badge_icon and badge_label exist.
    missingId: {
      id = R.id.badge_icon;
      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_label;
      TextView badgeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups succeed. A root of another
      // type throws ClassCastException at this point.
      return new ViewProductLabelBadgeBinding((LinearLayout) rootView, badgeIcon, badgeLabel);
    }
    // Runs after a break; for a missing badge_label, the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
