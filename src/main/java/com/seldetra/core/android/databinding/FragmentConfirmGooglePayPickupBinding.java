/*
 * Holds typed references to a LinearLayout root and thirteen required children: a pay button, four
 * TextViews, three plain View dividers, a FrameLayout, an order total view, a progress indicator,
 * a toolbar and a RelativeLayout. inflate builds the tree from fragment_confirm_google_pay_pickup
 * and hands it to bind. bind checks the children one at a time, in the same order as the fields,
 * and stops at the first one it cannot find. Callers reach the views through the public final
 * fields; getRoot returns the same LinearLayout that mainView holds.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

public final class FragmentConfirmGooglePayPickupBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as mainView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView carrierTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * bind only checks that a FrameLayout with this id exists under the root; nothing inside it is
   * looked up.
   */
  @NonNull
  public final FrameLayout dynamicWalletMaskedWalletFragment;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView methodPickupStatus;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final BaseOrderTotalView orderView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final RelativeLayout viewStorePickup;

  /**
   * Stores the views without checking them, so instances come only from bind, after all thirteen
   * lookups have succeeded.
   */
  private FragmentConfirmGooglePayPickupBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull TextView carrierTitle, @NonNull View divider,
      @NonNull View divider3, @NonNull View divider4,
      @NonNull FrameLayout dynamicWalletMaskedWalletFragment, @NonNull LinearLayout mainView,
      @NonNull TextView methodPickupStatus, @NonNull TextView methodTitle,
      @NonNull TextView orderSummaryTitle, @NonNull BaseOrderTotalView orderView,
      @NonNull LinearProgressIndicator progressBar, @NonNull SSToolbar sstoolbar,
      @NonNull RelativeLayout viewStorePickup) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.carrierTitle = carrierTitle;
    this.divider = divider;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dynamicWalletMaskedWalletFragment = dynamicWalletMaskedWalletFragment;
    this.mainView = mainView;
    this.methodPickupStatus = methodPickupStatus;
    this.methodTitle = methodTitle;
    this.orderSummaryTitle = orderSummaryTitle;
    this.orderView = orderView;
    this.progressBar = progressBar;
    this.sstoolbar = sstoolbar;
    this.viewStorePickup = viewStorePickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentConfirmGooglePayPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmGooglePayPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated root rather than parent,
    // which bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_confirm_google_pay_pickup, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmGooglePayPickupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below. Reaching the return means
    // every child was found.
    missingId: {
      id = R.id.btn_pay;
      // A view found under this id but of another class fails with ClassCastException on
      // assignment, before the null check.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.carrier_title;
      TextView carrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (carrierTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.dynamic_wallet_masked_wallet_fragment;
      FrameLayout dynamicWalletMaskedWalletFragment = ViewBindings.findChildViewById(rootView, id);
      if (dynamicWalletMaskedWalletFragment == null) {
        break missingId;
      }

      // This cast comes after six lookups, so a root of the wrong type surfaces as
      // ClassCastException only once those children have been found.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.method_title;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.order_summary_title;
      TextView orderSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryTitle == null) {
        break missingId;
      }

      id = R.id.orderView;
      BaseOrderTotalView orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.view_store_pickup;
      RelativeLayout viewStorePickup = ViewBindings.findChildViewById(rootView, id);
      if (viewStorePickup == null) {
        break missingId;
      }

      return new FragmentConfirmGooglePayPickupBinding((LinearLayout) rootView, btnPay,
          carrierTitle, divider, divider3, divider4, dynamicWalletMaskedWalletFragment, mainView,
          methodPickupStatus, methodTitle, orderSummaryTitle, orderView, progressBar, sstoolbar,
          viewStorePickup);
    }
    // getResourceName turns the int id into its full resource name. If divider and viewStorePickup
    // are both absent, only divider is reported, because it is checked first and the break skips
    // the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
