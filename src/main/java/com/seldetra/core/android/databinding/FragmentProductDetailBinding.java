/*
 * Binds the product detail layout to typed final fields. The layout is a ConstraintLayout root
 * with a product RecyclerView, a SwipeRefreshLayout, an add-to-cart button, a subtotal text and
 * line, a Barrier, a progress indicator, an SSToolbar and an included payment button. inflate
 * builds the tree from R.layout.fragment_product_detail and calls bind. bind checks nine child IDs
 * in a fixed order and returns a filled instance, or throws naming the first one missing. The
 * payment button is held as a nested binding wrapping the view under its ID, and the root is kept
 * as both rootView and mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself from the views it references and draws nothing;
   * holding it as a field lets those references be read or changed.
   */
  @NonNull
  public final Barrier barrierPayment;

  @NonNull
  public final MaterialButton btnAddToCardPopUp;

  /**
   * A nested binding over the included payment button view, not the view itself.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding googlePaymentButton;

  /**
   * The same object as rootView and getRoot(), taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvProductPage;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final TextView subtotal;

  /**
   * Typed as plain View, so a view of any class under R.id.subtotal_line is accepted with no cast.
   */
  @NonNull
  public final View subtotalLine;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierPayment, @NonNull MaterialButton btnAddToCardPopUp,
      @NonNull BuyWithGooglepayButtonBinding googlePaymentButton,
      @NonNull ConstraintLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvProductPage, @NonNull SSToolbar sstoolbar,
      @NonNull TextView subtotal, @NonNull View subtotalLine, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.barrierPayment = barrierPayment;
    this.btnAddToCardPopUp = btnAddToCardPopUp;
    this.googlePaymentButton = googlePaymentButton;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.rvProductPage = rvProductPage;
    this.sstoolbar = sstoolbar;
    this.subtotal = subtotal;
    this.subtotalLine = subtotalLine;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attachment, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params; attachToParent true with a null parent
    // throws at addView below.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow this order. For example, with subtotal missing, barrierPayment through
      // sstoolbar are found first, then id is R.id.subtotal and the break leads to the error path.
      id = R.id.barrier_payment;
      Barrier barrierPayment = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierPayment == null) {
        break missingId;
      }

      id = R.id.btn_add_to_card_pop_up;
      MaterialButton btnAddToCardPopUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCardPopUp == null) {
        break missingId;
      }

      id = R.id.google_payment_button;
      // Not cast, because it is only handed to the nested binding's bind method below.
      View googlePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePaymentButton == null) {
        break missingId;
      }
      // Built before the remaining lookups, so a later missing view throws away this nested
      // binding along with everything else.
      BuyWithGooglepayButtonBinding binding_googlePaymentButton =
          BuyWithGooglepayButtonBinding.bind(googlePaymentButton);

      // The root itself is cast here. There is no null check, but a root that is not a
      // ConstraintLayout throws ClassCastException after the first three lookups.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_product_page;
      RecyclerView rvProductPage = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvProductPage == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_line;
      View subtotalLine = ViewBindings.findChildViewById(rootView, id);
      if (subtotalLine == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded, so every field of the new instance is
      // non-null.
      return new FragmentProductDetailBinding((ConstraintLayout) rootView, barrierPayment,
          btnAddToCardPopUp, binding_googlePaymentButton, mainView, progressBar, rvProductPage,
          sstoolbar, subtotal, subtotalLine, swipe);
    }
    // id is the last ID assigned before the break, which is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
