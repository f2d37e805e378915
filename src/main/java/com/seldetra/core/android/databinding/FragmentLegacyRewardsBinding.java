/*
 * Gives typed access to the legacy rewards layout, a NestedScrollView holding a close image, a
 * wait indicator and a rewards list. inflate creates the layout and passes the root to bind, which
 * looks up the three children by id and throws on the first absent one.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

public final class FragmentLegacyRewardsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearProgressIndicator piWaitCoupons;

  @NonNull
  public final RecyclerView rvRewards;

  /**
   * Private, and reached only from bind once all three children are found.
   */
  private FragmentLegacyRewardsBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull LinearProgressIndicator piWaitCoupons,
      @NonNull RecyclerView rvRewards) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.piWaitCoupons = piWaitCoupons;
    this.rvRewards = rvRewards;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only supplies layout parameters, and a separate
    // addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_legacy_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyRewardsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run close button, wait indicator, then list. id holds the current one, so a
    // break reports which view was missing.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pi_wait_coupons;
      LinearProgressIndicator piWaitCoupons = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piWaitCoupons == null) {
        break missingId;
      }

      id = R.id.rv_rewards;
      RecyclerView rvRewards = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRewards == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a NestedScrollView.
      return new FragmentLegacyRewardsBinding((NestedScrollView) rootView, btnClose,
          piWaitCoupons, rvRewards);
    }
    // Builds the message from the id's resource name, such as one ending in id/rv_rewards when
    // only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
