/*
 * Holds typed references to the views of the fragment_loyalty_card layout, whose root is a
 * NestedScrollView: image views, buttons, containers, two progress indicators, two lists and
 * several text views. Both inflate overloads build the tree and hand the root to bind. bind looks
 * up each of the 25 children by id, in the order the constructor takes them, casts each one, and
 * builds the instance. No field refers to the root, so it is reached only through getRoot. The
 * instance keeps only the views it was given.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Built only through bind, since the constructor is private; all fields are final and set once.
 */
public final class FragmentLoyaltyCardBinding implements ViewBinding {
  /**
   * The root, available only through getRoot, because no public field points at it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as AppCompatImageView, so callers get image-view methods without casting.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnGreenRewards;

  @NonNull
  public final MaterialButton btnLoyaltyRefresh;

  @NonNull
  public final MaterialButton btnRewardsInfo;

  /**
   * Space is bound like the other views, so a layout without btn_space makes bind throw even
   * though the Space draws nothing.
   */
  @NonNull
  public final Space btnSpace;

  @NonNull
  public final MaterialButton btnUsePointInStore;

  /**
   * Typed as LinearLayoutCompat, a container, so any click or child handling goes through
   * ViewGroup methods.
   */
  @NonNull
  public final LinearLayoutCompat buttonActive;

  @NonNull
  public final LinearLayoutCompat buttonHistory;

  @NonNull
  public final CardView cvLoyalty;

  @NonNull
  public final AppCompatImageView icBarcode;

  @NonNull
  public final AppCompatImageView icLogoLarge;

  @NonNull
  public final AppCompatImageView icLogoSmall;

  @NonNull
  public final LinearLayout llLoyaltyCard;

  /**
   * A circular indicator. It is found under its own id, separately from the linear one below.
   */
  @NonNull
  public final CircularProgressIndicator piWait;

  @NonNull
  public final LinearProgressIndicator piWaitCoupons;

  /**
   * The two lists are separate RecyclerViews, so each needs its own adapter and layout manager set
   * by the caller.
   */
  @NonNull
  public final RecyclerView rvActive;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvBarCodeValue;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLoyaltyBalance;

  @NonNull
  public final TextView tvLoyaltyStatus;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and the caller must do any
   * narrower cast.
   */
  @NonNull
  public final View viewLoyaltyStatus;

  @NonNull
  public final ConstraintLayout viewSelector;

  /**
   * Stores the views without checks; bind only reaches this call after all 25 lookups are
   * non-null.
   */
  private FragmentLoyaltyCardBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnGreenRewards,
      @NonNull MaterialButton btnLoyaltyRefresh, @NonNull MaterialButton btnRewardsInfo,
      @NonNull Space btnSpace, @NonNull MaterialButton btnUsePointInStore,
      @NonNull LinearLayoutCompat buttonActive, @NonNull LinearLayoutCompat buttonHistory,
      @NonNull CardView cvLoyalty, @NonNull AppCompatImageView icBarcode,
      @NonNull AppCompatImageView icLogoLarge, @NonNull AppCompatImageView icLogoSmall,
      @NonNull LinearLayout llLoyaltyCard, @NonNull CircularProgressIndicator piWait,
      @NonNull LinearProgressIndicator piWaitCoupons, @NonNull RecyclerView rvActive,
      @NonNull RecyclerView rvHistory, @NonNull TextView tvActive, @NonNull TextView tvBarCodeValue,
      @NonNull TextView tvCardTitle, @NonNull TextView tvHistory, @NonNull TextView tvLoyaltyBalance,
      @NonNull TextView tvLoyaltyStatus, @NonNull View viewLoyaltyStatus,
      @NonNull ConstraintLayout viewSelector) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGreenRewards = btnGreenRewards;
    this.btnLoyaltyRefresh = btnLoyaltyRefresh;
    this.btnRewardsInfo = btnRewardsInfo;
    this.btnSpace = btnSpace;
    this.btnUsePointInStore = btnUsePointInStore;
    this.buttonActive = buttonActive;
    this.buttonHistory = buttonHistory;
    this.cvLoyalty = cvLoyalty;
    this.icBarcode = icBarcode;
    this.icLogoLarge = icLogoLarge;
    this.icLogoSmall = icLogoSmall;
    this.llLoyaltyCard = llLoyaltyCard;
    this.piWait = piWait;
    this.piWaitCoupons = piWaitCoupons;
    this.rvActive = rvActive;
    this.rvHistory = rvHistory;
    this.tvActive = tvActive;
    this.tvBarCodeValue = tvBarCodeValue;
    this.tvCardTitle = tvCardTitle;
    this.tvHistory = tvHistory;
    this.tvLoyaltyBalance = tvLoyaltyBalance;
    this.tvLoyaltyStatus = tvLoyaltyStatus;
    this.viewLoyaltyStatus = viewLoyaltyStatus;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate always gets false, so parent only supplies layout params. A true
   * attachToParent then adds the root by hand, which needs a non-null parent.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_card, parent, false);
    if (attachToParent) {
      // Runs before bind, so a bind failure leaves the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, no field here is the root itself, so the root's class is checked
   * only at the final cast, after every lookup.
   */
  @NonNull
  public static FragmentLoyaltyCardBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id set.
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent view, and later
    // views are not checked. For example, if tv_active and tv_history are both missing, tv_active
    // comes first, so only tv_active appears in the message.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_green_rewards;
      MaterialButton btnGreenRewards = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnGreenRewards == null) {
        break missingId;
      }

      id = R.id.btn_loyalty_refresh;
      MaterialButton btnLoyaltyRefresh = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLoyaltyRefresh == null) {
        break missingId;
      }

      id = R.id.btn_rewards_info;
      MaterialButton btnRewardsInfo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsInfo == null) {
        break missingId;
      }

      id = R.id.btn_space;
      Space btnSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btn_use_point_in_store;
      MaterialButton btnUsePointInStore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUsePointInStore == null) {
        break missingId;
      }

      id = R.id.button_active;
      LinearLayoutCompat buttonActive = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonActive == null) {
        break missingId;
      }

      id = R.id.button_history;
      LinearLayoutCompat buttonHistory = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonHistory == null) {
        break missingId;
      }

      id = R.id.cv_loyalty;
      CardView cvLoyalty = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvLoyalty == null) {
        break missingId;
      }

      id = R.id.ic_barcode;
      AppCompatImageView icBarcode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icBarcode == null) {
        break missingId;
      }

      id = R.id.ic_logo_large;
      AppCompatImageView icLogoLarge = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLogoLarge == null) {
        break missingId;
      }

      id = R.id.ic_logo_small;
      AppCompatImageView icLogoSmall = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icLogoSmall == null) {
        break missingId;
      }

      id = R.id.ll_loyalty_card;
      LinearLayout llLoyaltyCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyCard == null) {
        break missingId;
      }

      id = R.id.pi_wait;
      // A view with this id but another class fails here with ClassCastException, not with the
      // missing-view error.
      CircularProgressIndicator piWait = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piWait == null) {
        break missingId;
      }

      id = R.id.pi_wait_coupons;
      LinearProgressIndicator piWaitCoupons = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piWaitCoupons == null) {
        break missingId;
      }

      id = R.id.rv_active;
      RecyclerView rvActive = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvActive == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_bar_code_value;
      TextView tvBarCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarCodeValue == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_balance;
      TextView tvLoyaltyBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyBalance == null) {
        break missingId;
      }

      id = R.id.tv_loyalty_status;
      TextView tvLoyaltyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyStatus == null) {
        break missingId;
      }

      id = R.id.view_loyalty_status;
      // No cast, so the lookup can only fail by returning null.
      View viewLoyaltyStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewLoyaltyStatus == null) {
        break missingId;
      }

      id = R.id.view_selector;
      ConstraintLayout viewSelector = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a NestedScrollView throws
      // ClassCastException even after all 25 lookups succeeded.
      return new FragmentLoyaltyCardBinding((NestedScrollView) rootView, btnClose, btnGreenRewards,
          btnLoyaltyRefresh, btnRewardsInfo, btnSpace, btnUsePointInStore, buttonActive,
          buttonHistory, cvLoyalty, icBarcode, icLogoLarge, icLogoSmall, llLoyaltyCard, piWait,
          piWaitCoupons, rvActive, rvHistory, tvActive, tvBarCodeValue, tvCardTitle, tvHistory,
          tvLoyaltyBalance, tvLoyaltyStatus, viewLoyaltyStatus, viewSelector);
    }
    // Converts the numeric id into its resource name so the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only exit when a view is missing; nothing is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
