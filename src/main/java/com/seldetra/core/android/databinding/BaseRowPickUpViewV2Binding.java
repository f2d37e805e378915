/*
 * Binds the store pickup row. It covers store name, address and distance text, pickup status and
 * availability labels, three image views, a pay button and a RecyclerView for sizes, inside a
 * LinearLayout root that is also exposed as mainView. inflate creates the layout and passes its
 * root to bind. bind resolves eleven children by ID in field order and builds the holder only if
 * all are present, so callers never see a partly bound row.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class BaseRowPickUpViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableLabel;

  /**
   * Typed as MaterialButton, so the view with ID btn_pay_now must be one or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final AppCompatImageView iconMyStore;

  @NonNull
  public final AppCompatImageView iconRight;

  /**
   * Set from the root cast in bind, not from a child lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView methodPickupStatus;

  /**
   * Typed as RecyclerView, so the view with ID rv_sizes must be a RecyclerView or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeDistance;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView textPickYourStore;

  @NonNull
  public final AppCompatImageView triangleSelect;

  private BaseRowPickUpViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView availableLabel, @NonNull MaterialButton btnPayNow,
      @NonNull AppCompatImageView iconMyStore, @NonNull AppCompatImageView iconRight,
      @NonNull LinearLayout mainView, @NonNull TextView methodPickupStatus,
      @NonNull RecyclerView rvSizes, @NonNull TextView storeAddress,
      @NonNull TextView storeDistance, @NonNull TextView storeName,
      @NonNull TextView textPickYourStore, @NonNull AppCompatImageView triangleSelect) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.btnPayNow = btnPayNow;
    this.iconMyStore = iconMyStore;
    this.iconRight = iconRight;
    this.mainView = mainView;
    this.methodPickupStatus = methodPickupStatus;
    this.rvSizes = rvSizes;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.textPickYourStore = textPickYourStore;
    this.triangleSelect = triangleSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPickUpViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the row is built on its own and its root layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPickUpViewV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the returned view as the row root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_pick_up_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPickUpViewV2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so when a break leaves the block it holds the ID that
    // came back null.
    missingId: {
      id = R.id.available_label;
      TextView availableLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (availableLabel == null) {
        break missingId;
      }

      id = R.id.btn_pay_now;
      MaterialButton btnPayNow = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.icon_my_store;
      AppCompatImageView iconMyStore =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMyStore == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      // The root is cast only after the first four lookups. With a root that is not a
      // LinearLayout, a missing available_label, btn_pay_now, icon_my_store or icon_right is still
      // reported as a NullPointerException; otherwise this cast throws ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_distance;
      TextView storeDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.text_pick_your_store;
      TextView textPickYourStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPickYourStore == null) {
        break missingId;
      }

      id = R.id.triangle_select;
      AppCompatImageView triangleSelect =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleSelect == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as mainView, so the holder's root and
      // mainView are identical.
      return new BaseRowPickUpViewV2Binding((LinearLayout) rootView, availableLabel, btnPayNow,
          iconMyStore, iconRight, mainView, methodPickupStatus, rvSizes, storeAddress,
          storeDistance, storeName, textPickYourStore, triangleSelect);
    }
    // If store_distance is absent, the seven earlier lookups have succeeded and id is
    // R.id.store_distance, so the message ends with id/store_distance. store_name,
    // text_pick_your_store and triangle_select are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
