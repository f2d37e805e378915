/*
 * Binds views from the view_badge_boost layout, which is inflated straight into a caller-supplied
 * parent. That parent then serves as the root. inflate attaches the layout content to the parent
 * and then runs bind on the parent. bind finds the icon and label among the parent's children and
 * throws, naming the first id that is missing.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class ViewBadgeBoostBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; it is not a view of
   * this layout's own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView badgeLabel;

  private ViewBadgeBoostBinding(@NonNull View rootView, @NonNull AppCompatImageView badgeIcon,
      @NonNull TextView badgeLabel) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeLabel = badgeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeBoostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout has no root of its own, and a null parent would leave
    // nothing to attach to or bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout content to parent. The
    // return value is ignored because bind works on parent directly.
    inflater.inflate(R.layout.view_badge_boost, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBadgeBoostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      // The search covers all of rootView's children, including any that were already in the
      // parent before inflating.
      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_label;
      TextView badgeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      return new ViewBadgeBoostBinding(rootView, badgeIcon, badgeLabel);
    }
    // Reached only by a break, with id set to whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
