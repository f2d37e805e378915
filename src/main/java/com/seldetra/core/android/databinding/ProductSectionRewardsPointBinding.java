/*
 * Binds the product_section_rewards_point layout to typed fields. inflate builds the tree from
 * that layout, optionally adds it to a parent, and calls bind. bind finds the icon and three
 * reward TextViews below the ConstraintLayout root and passes them to the private constructor. The
 * four lookups run in a fixed order. The first one that finds nothing stops bind with a
 * NullPointerException that names that view's resource id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class ProductSectionRewardsPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView rewardSubtitleGuest;

  @NonNull
  public final TextView rewardTitleCustomer;

  @NonNull
  public final TextView rewardTitleGuest;

  /**
   * Reached only from bind, so every field is non-null once an instance exists.
   */
  private ProductSectionRewardsPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView rewardSubtitleGuest,
      @NonNull TextView rewardTitleCustomer, @NonNull TextView rewardTitleGuest) {
    this.rootView = rootView;
    this.icon = icon;
    this.rewardSubtitleGuest = rewardSubtitleGuest;
    this.rewardTitleCustomer = rewardTitleCustomer;
    this.rewardTitleGuest = rewardTitleGuest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionRewardsPointBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionRewardsPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true. The explicit addView
    // below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.product_section_rewards_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionRewardsPointBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.icon;
      // icon is checked first. A layout missing both icon and reward_title_guest therefore reports
      // only icon.
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.reward_subtitle_guest;
      TextView rewardSubtitleGuest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardSubtitleGuest == null) {
        break missingId;
      }

      id = R.id.reward_title_customer;
      TextView rewardTitleCustomer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleCustomer == null) {
        break missingId;
      }

      id = R.id.reward_title_guest;
      TextView rewardTitleGuest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardTitleGuest == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not a
      // ConstraintLayout then fails with ClassCastException rather than the missing-view error.
      return new ProductSectionRewardsPointBinding((ConstraintLayout) rootView, icon,
          rewardSubtitleGuest, rewardTitleCustomer, rewardTitleGuest);
    }
    // getResourceName turns the int id back into a name such as package:id/reward_title_customer.
    // If the id is unknown to the resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
