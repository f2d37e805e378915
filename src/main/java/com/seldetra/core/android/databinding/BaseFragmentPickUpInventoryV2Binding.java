/*
 * Connects the base_fragment_pick_up_inventory_v2 layout to typed references. These are text
 * labels, image views, two RecyclerViews, a nested RelativeLayout, a MaterialButton and a progress
 * indicator. Both inflate overloads end in bind, which resolves seventeen children by ID one after
 * another and treats the root RelativeLayout as mainView. The constructor runs only when every
 * lookup returned a view. Otherwise bind reports the first missing ID through a
 * NullPointerException, and the IDs after it are never checked.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

public final class BaseFragmentPickUpInventoryV2Binding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as mainView by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView availableLabel;

  @NonNull
  public final MaterialButton btnPayNow;

  @NonNull
  public final AppCompatImageView iconMyStore;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView listEmpty;

  /**
   * Not a separate view: bind assigns the root itself here.
   */
  @NonNull
  public final RelativeLayout mainView;

  /**
   * Unlike mainView, this is found by ID among the root's descendants, so it is a different
   * RelativeLayout from the root.
   */
  @NonNull
  public final RelativeLayout mainViewMyStore;

  @NonNull
  public final TextView methodPickupStatus;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final RecyclerView rvStores;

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

  /**
   * Private; bind calls it only after all seventeen lookups succeed, so no field is ever null.
   */
  private BaseFragmentPickUpInventoryV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView availableLabel, @NonNull MaterialButton btnPayNow,
      @NonNull AppCompatImageView iconMyStore, @NonNull AppCompatImageView iconRight,
      @NonNull AppCompatImageView ivClose, @NonNull TextView listEmpty,
      @NonNull RelativeLayout mainView, @NonNull RelativeLayout mainViewMyStore,
      @NonNull TextView methodPickupStatus, @NonNull LinearProgressIndicator progressBar,
      @NonNull TextView rowTitle, @NonNull RecyclerView rvSizes, @NonNull RecyclerView rvStores,
      @NonNull TextView storeAddress, @NonNull TextView storeDistance,
      @NonNull TextView storeName, @NonNull TextView textPickYourStore,
      @NonNull AppCompatImageView triangleSelect) {
    this.rootView = rootView;
    this.availableLabel = availableLabel;
    this.btnPayNow = btnPayNow;
    this.iconMyStore = iconMyStore;
    this.iconRight = iconRight;
    this.ivClose = ivClose;
    this.listEmpty = listEmpty;
    this.mainView = mainView;
    this.mainViewMyStore = mainViewMyStore;
    this.methodPickupStatus = methodPickupStatus;
    this.progressBar = progressBar;
    this.rowTitle = rowTitle;
    this.rvSizes = rvSizes;
    this.rvStores = rvStores;
    this.storeAddress = storeAddress;
    this.storeDistance = storeDistance;
    this.storeName = storeName;
    this.textPickYourStore = textPickYourStore;
    this.triangleSelect = triangleSelect;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the root gets no container layout
   * params.
   */
  @NonNull
  public static BaseFragmentPickUpInventoryV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentPickUpInventoryV2Binding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than the parent.
    // Attaching, when asked for, is done below.
    @NonNull View root = inflater.inflate(R.layout.base_fragment_pick_up_inventory_v2, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentPickUpInventoryV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it still names the view that came back
    // null.
    int id;
    missingId: {
      // Lookups follow the field order. A failure stops at the first missing ID.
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
      AppCompatImageView iconMyStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMyStore == null) {
        break missingId;
      }

      id = R.id.icon_right;
      AppCompatImageView iconRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      // The root cast happens only after six lookups. A missing view among available_label through
      // list_empty is therefore reported before a wrong root type would raise ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.main_view_my_store;
      // Cast to RelativeLayout, so a view of another class under this ID throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout mainViewMyStore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainViewMyStore == null) {
        break missingId;
      }

      id = R.id.method_pickup_status;
      TextView methodPickupStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (methodPickupStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowTitle == null) {
        break missingId;
      }

      // Both RecyclerViews are required. If rv_sizes and rv_stores were both missing, the message
      // would name rv_sizes, the earlier lookup.
      id = R.id.rv_sizes;
      RecyclerView rvSizes = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // Reaching this point means eleven lookups succeeded. A null result leaves id at rv_stores,
      // and the thrown message names it.
      id = R.id.rv_stores;
      RecyclerView rvStores = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvStores == null) {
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
      AppCompatImageView triangleSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (triangleSelect == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and, already cast, as mainView.
      return new BaseFragmentPickUpInventoryV2Binding((RelativeLayout) rootView, availableLabel,
          btnPayNow, iconMyStore, iconRight, ivClose, listEmpty, mainView, mainViewMyStore,
          methodPickupStatus, progressBar, rowTitle, rvSizes, rvStores, storeAddress, storeDistance,
          storeName, textPickYourStore, triangleSelect);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrowed to RelativeLayout from ViewBinding's View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
