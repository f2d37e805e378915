/*
 * Maps the row_coupon layout to nine typed fields: eight children found by id, plus the
 * ConstraintLayout root exposed again as rowBg. The inflate overloads create the row and route its
 * root through bind. bind checks each child in field order and, at the first absent id, throws a
 * NullPointerException carrying that id's resource name. A binding is built only when all eight
 * lookups succeed, so every public field is non-null afterwards.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class RowCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final TextView cost;

  @NonNull
  public final AppCompatImageView icChevron;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as the root; no separate view with this id is looked up.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleCost;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvStatus;

  private RowCouponBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull TextView cost, @NonNull AppCompatImageView icChevron,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout rowBg, @NonNull TextView title,
      @NonNull TextView titleCost, @NonNull TextView tvSectionTitle, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cost = cost;
    this.icChevron = icChevron;
    this.icon = icon;
    this.rowBg = rowBg;
    this.title = title;
    this.titleCost = titleCost;
    this.tvSectionTitle = tvSectionTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCouponBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the coupon row itself, which bind needs as its
    // root; attaching is done separately below.
    View root = inflater.inflate(R.layout.row_coupon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups guard this block. If ic_chevron and tv_status are both missing, the first
    // break leaves id at R.id.ic_chevron, so only that name appears in the exception.
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.ic_chevron;
      AppCompatImageView icChevron = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Assigned between lookups to keep the field order. It needs no null check because rootView
      // is annotated non-null and the cast either succeeds or throws ClassCastException.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_cost;
      TextView titleCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleCost == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private field, so it and rowBg end up as the
      // same reference.
      return new RowCouponBinding((ConstraintLayout) rootView, btnAction, cost, icChevron, icon,
          rowBg, title, titleCost, tvSectionTitle, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
