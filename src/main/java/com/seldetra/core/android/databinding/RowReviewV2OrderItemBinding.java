/*
 * Binds the row_review_v2_order_item layout, a ConstraintLayout root with two buttons, a text
 * input, an image and two labels, into one object with a field per view. Both inflate overloads
 * inflate the layout and end in bind. bind can also be handed an already inflated view directly.
 * bind looks up all six children by id in field order and constructs the object only when every
 * lookup succeeds, so each public field is non-null once an instance exists.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class RowReviewV2OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddSubmit;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EditText etReviewText;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvReviewLabel;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private RowReviewV2OrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddSubmit, @NonNull MaterialButton btnCancel,
      @NonNull EditText etReviewText, @NonNull AppCompatImageView ivProduct,
      @NonNull TextView tvProductLabel, @NonNull TextView tvReviewLabel) {
    this.rootView = rootView;
    this.btnAddSubmit = btnAddSubmit;
    this.btnCancel = btnCancel;
    this.etReviewText = etReviewText;
    this.ivProduct = ivProduct;
    this.tvProductLabel = tvProductLabel;
    this.tvReviewLabel = tvReviewLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewV2OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root that takes no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewV2OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens on the next lines instead,
    // so here the parent only supplies layout params. When attachToParent is true the parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.row_review_v2_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewV2OrderItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_add_submit;
      MaterialButton btnAddSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubmit == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_review_text;
      EditText etReviewText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReviewText == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      TextView tvProductLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_label;
      TextView tvReviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLabel == null) {
        break missingId;
      }

      return new RowReviewV2OrderItemBinding((ConstraintLayout) rootView, btnAddSubmit, btnCancel,
          etReviewText, ivProduct, tvProductLabel, tvReviewLabel);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null. For
    // example, if et_review_text is absent, both buttons are found first, id is
    // R.id.et_review_text, and the message ends in its name in package:id/et_review_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
