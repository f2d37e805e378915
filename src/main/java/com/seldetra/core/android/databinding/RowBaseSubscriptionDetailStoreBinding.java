/*
 * Binds the row_base_subscription_detail_store layout, a RelativeLayout root holding eight
 * children: a centerShim View and seven TextViews (three label_ ones, three value_ ones and
 * sa_title). inflate builds the tree and hands it to bind, which looks the children up one by one
 * and takes the root itself as mainView. bind calls the private constructor only when every lookup
 * succeeds. The first missing child stops bind with a NullPointerException that carries its
 * resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowBaseSubscriptionDetailStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so bind checks only that it exists and applies no cast.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView labelAddress;

  @NonNull
  public final TextView labelShipToStore;

  @NonNull
  public final TextView labelStoreName;

  /**
   * The same object as rootView, assigned in bind from the root rather than found by ID.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView saTitle;

  @NonNull
  public final TextView valueAddress;

  @NonNull
  public final TextView valueShipToStore;

  @NonNull
  public final TextView valueStoreName;

  /**
   * Reached only from bind after all eight lookups returned non-null views, so every field is
   * non-null.
   */
  private RowBaseSubscriptionDetailStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerShim, @NonNull TextView labelAddress,
      @NonNull TextView labelShipToStore, @NonNull TextView labelStoreName,
      @NonNull RelativeLayout mainView, @NonNull TextView saTitle,
      @NonNull TextView valueAddress, @NonNull TextView valueShipToStore,
      @NonNull TextView valueStoreName) {
    this.rootView = rootView;
    this.centerShim = centerShim;
    this.labelAddress = labelAddress;
    this.labelShipToStore = labelShipToStore;
    this.labelStoreName = labelStoreName;
    this.mainView = mainView;
    this.saTitle = saTitle;
    this.valueAddress = valueAddress;
    this.valueShipToStore = valueShipToStore;
    this.valueStoreName = valueStoreName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBaseSubscriptionDetailStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to produce layout params. The root is attached afterwards
   * when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static RowBaseSubscriptionDetailStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_base_subscription_detail_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBaseSubscriptionDetailStoreBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on a break, it identifies the child that was not found.
    int id;
    // Lookups run in the order written. For example, if labelAddress and valueStoreName are both
    // absent, the block breaks at label_address and only that ID is reported.
    missingId: {
      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.label_address;
      TextView labelAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelAddress == null) {
        break missingId;
      }

      id = R.id.label_ship_to_store;
      TextView labelShipToStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelShipToStore == null) {
        break missingId;
      }

      id = R.id.label_store_name;
      TextView labelStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelStoreName == null) {
        break missingId;
      }

      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.sa_title;
      TextView saTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saTitle == null) {
        break missingId;
      }

      id = R.id.value_address;
      TextView valueAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueAddress == null) {
        break missingId;
      }

      id = R.id.value_ship_to_store;
      TextView valueShipToStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueShipToStore == null) {
        break missingId;
      }

      id = R.id.value_store_name;
      TextView valueStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueStoreName == null) {
        break missingId;
      }

      return new RowBaseSubscriptionDetailStoreBinding((RelativeLayout) rootView, centerShim,
          labelAddress, labelShipToStore, labelStoreName, mainView, saTitle, valueAddress,
          valueShipToStore, valueStoreName);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
