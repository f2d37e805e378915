/*
 * Holds typed references to the views of one inflated card-form layout: its FrameLayout root, a
 * MaterialButton and an ExtendCardForm. Inflation builds the view tree detached, adds it to the
 * parent when asked, and then passes it to bind. bind looks up both children by id and throws if
 * either is absent, so both public fields are non-null in any instance.
 */
package com.seldetra.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm;

import androidx.viewbinding.ViewBinding;

public final class SeldetraCardFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPlaceOrder;

  @NonNull
  public final ExtendCardForm cardForm;

  private SeldetraCardFormBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPlaceOrder,
      @NonNull ExtendCardForm cardForm) {
    this.rootView = rootView;
    this.btnPlaceOrder = btnPlaceOrder;
    this.cardForm = cardForm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind always gets the layout's own root. When a
    // parent is given, it still supplies the layout params.
    View root = inflater.inflate(2131558751, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraCardFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id set to that view's id, which the
    // code after the block puts into the exception message.
    missingId: {
      id = R.id.btn_place_order;
      MaterialButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, R.id.btn_place_order);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      id = R.id.card_form;
      ExtendCardForm cardForm = ViewBindings.findChildViewById(rootView, R.id.card_form);
      if (cardForm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new SeldetraCardFormBinding((FrameLayout) rootView, btnPlaceOrder, cardForm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
