/*
 * Binds the fragment_confirm_google_pay_shipping layout: a LinearLayout root plus ten required
 * children, among them a pay button, a RecyclerView, an order total view, a progress indicator and
 * a toolbar. Both inflate overloads end in bind, which finds each child under the root by id. If a
 * child is absent, bind throws NullPointerException naming it, so a returned binding has no null
 * field. mainView and getRoot refer to the same LinearLayout.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.view.BaseOrderTotalView;

public final class FragmentConfirmGooglePayShippingBinding implements ViewBinding {
  /**
   * Private handle on the root; callers get it through getRoot or the identical mainView field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A FrameLayout container; bind requires only that it exists, not that it has children.
   */
  @NonNull
  public final FrameLayout dynamicWalletMaskedWalletFragment;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView orderSummaryTitle;

  @NonNull
  public final BaseOrderTotalView orderView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvShipping;

  @NonNull
  public final SSToolbar sstoolbar;

  /**
   * Assigns the views as given with no checks, so it is reachable only from bind.
   */
  private FragmentConfirmGooglePayShippingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull View divider, @NonNull View divider3,
      @NonNull View divider4, @NonNull FrameLayout dynamicWalletMaskedWalletFragment,
      @NonNull LinearLayout mainView, @NonNull TextView orderSummaryTitle,
      @NonNull BaseOrderTotalView orderView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvShipping, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.divider = divider;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.dynamicWalletMaskedWalletFragment = dynamicWalletMaskedWalletFragment;
    this.mainView = mainView;
    this.orderSummaryTitle = orderSummaryTitle;
    this.orderView = orderView;
    this.progressBar = progressBar;
    this.rvShipping = rvShipping;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static FragmentConfirmGooglePayShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmGooglePayShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root; passing true would return
    // parent instead and break the lookups in bind.
    View root = inflater.inflate(R.layout.fragment_confirm_google_pay_shipping, parent, false);
    // The parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmGooglePayShippingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Each null result jumps past the return to the throw after this block; any later lookups are
    // skipped.
    missingId: {
      id = R.id.btn_pay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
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

      // The cast sits after five lookups, so a non-LinearLayout root is caught only after those
      // children are found.
      LinearLayout mainView = (LinearLayout) rootView;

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

      id = R.id.rvShipping;
      RecyclerView rvShipping = ViewBindings.findChildViewById(rootView, id);
      if (rvShipping == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      return new FragmentConfirmGooglePayShippingBinding((LinearLayout) rootView, btnPay, divider,
          divider3, divider4, dynamicWalletMaskedWalletFragment, mainView, orderSummaryTitle,
          orderView, progressBar, rvShipping, sstoolbar);
    }
    // If btn_pay and sstoolbar are both missing, id still equals R.id.btn_pay, because the first
    // break skips every later assignment; only btn_pay is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
