/*
 * Gives typed access to the views of the pickup checkout dialog layout, including a nested binding
 * for an embedded payment button sub-layout. inflate builds the layout and passes its root to
 * bind. bind checks each child id in a fixed order, wraps the payment button's view in its own
 * binding and throws on the first view it cannot find. The root ConstraintLayout is exposed twice,
 * privately through getRoot and publicly as mainView.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class FragmentDialogPickupCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToCardPopUp;

  @NonNull
  public final View divider;

  /**
   * Holds a binding for the payment button's sub-layout rather than a view, so that sub-layout's
   * own children are reached through it.
   */
  @NonNull
  public final BuyWithGooglepayButtonBinding googlePaymentButton;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final TextView storeDescription;

  @NonNull
  public final TextView tvOr;

  private FragmentDialogPickupCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToCardPopUp, @NonNull View divider,
      @NonNull BuyWithGooglepayButtonBinding googlePaymentButton,
      @NonNull ConstraintLayout mainView, @NonNull TextView productDescription,
      @NonNull TextView storeDescription, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnAddToCardPopUp = btnAddToCardPopUp;
    this.divider = divider;
    this.googlePaymentButton = googlePaymentButton;
    this.mainView = mainView;
    this.productDescription = productDescription;
    this.storeDescription = storeDescription;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPickupCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if non-null, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_dialog_pickup_checkout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPickupCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a check breaks out, the code below reports exactly
    // the view that was missing.
    missingId: {
      id = R.id.btn_add_to_card_pop_up;
      MaterialButton btnAddToCardPopUp = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddToCardPopUp == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.google_payment_button;
      View googlePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePaymentButton == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which checks the payment button's
      // own children and can throw before the remaining views here are looked up.
      BuyWithGooglepayButtonBinding binding_googlePaymentButton = BuyWithGooglepayButtonBinding.bind(googlePaymentButton);

      // The root stands in for mainView without a lookup, so this step cannot break out and leaves
      // id unchanged. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.product_description;
      TextView productDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.store_description;
      TextView storeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDescription == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      return new FragmentDialogPickupCheckoutBinding((ConstraintLayout) rootView, btnAddToCardPopUp,
          divider, binding_googlePaymentButton, mainView, productDescription, storeDescription,
          tvOr);
    }
    // Reached only by a break. The resource name of the last id written, for example tv_or when
    // only that view is absent, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
