/*
 * Binds the fragment_confirma_payment_paypal layout: a LinearLayout root and nine required
 * children, including a pay button, three plain dividers, an order total view, a RecyclerView, a
 * progress indicator and a toolbar. inflate builds the tree, then bind finds each child by id
 * under the root, in field order. The first absent child ends the search with a
 * NullPointerException naming its id. A successful bind returns an object whose public final
 * fields stay fixed for its lifetime, with mainView and getRoot sharing one LinearLayout.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentConfirmaPaymentPaypalBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same LinearLayout as mainView.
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
   * No checks happen here; bind calls it only after all nine lookups have returned non-null.
   */
  private FragmentConfirmaPaymentPaypalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPay, @NonNull View divider, @NonNull View divider3,
      @NonNull View divider4, @NonNull LinearLayout mainView, @NonNull TextView orderSummaryTitle,
      @NonNull BaseOrderTotalView orderView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvShipping, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.divider = divider;
    this.divider3 = divider3;
    this.divider4 = divider4;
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
   * Inflates with no parent and no attachment, so layout params declared on the root have no
   * parent to apply them.
   */
  @NonNull
  public static FragmentConfirmaPaymentPaypalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmaPaymentPaypalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root, which bind then searches, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_confirma_payment_paypal, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmaPaymentPaypalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be named in the exception.
    int id;
    // Breaking out of this labeled block is how every failed lookup reaches the shared throw
    // below.
    missingId: {
      id = R.id.btn_pay;
      // The typed assignment casts the found view, so a different view class under btn_pay throws
      // ClassCastException rather than being treated as missing.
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

      // Placed after four lookups, this cast reports a wrong root type only once those four
      // children have been found.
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

      return new FragmentConfirmaPaymentPaypalBinding((LinearLayout) rootView, btnPay, divider,
          divider3, divider4, mainView, orderSummaryTitle, orderView, progressBar, rvShipping,
          sstoolbar);
    }
    // Example: with orderView present but progress_bar missing, id holds R.id.progress_bar and the
    // message names it; rvShipping and sstoolbar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
