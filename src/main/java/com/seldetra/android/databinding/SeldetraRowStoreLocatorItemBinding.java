/*
 * Binds the seldetra_row_store_locator_item layout, a ConstraintLayout row, to typed fields for
 * its children. inflate inflates the row detached, optionally adds it to the parent, then calls
 * bind. bind resolves eight children by id and treats the root itself as rowBg. If any lookup
 * fails, it throws with the first missing id's name. The holder fills nine public fields, and
 * getRoot returns the same ConstraintLayout that rowBg refers to.
 */
package com.seldetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of seldetra_row_store_locator_item. Once bind returns, every public field is
 * non-null.
 */
public final class SeldetraRowStoreLocatorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPickYourStore;

  @NonNull
  public final AppCompatImageView iconMyStore;

  /**
   * This is the same object as rootView: bind assigns the root here instead of searching for a
   * child with a row_bg id.
   */
  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorDistance;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final TextView textPickYourStore;

  /**
   * Reached only from bind, once all eight lookups have succeeded.
   */
  private SeldetraRowStoreLocatorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPickYourStore, @NonNull AppCompatImageView iconMyStore,
      @NonNull ConstraintLayout rowBg, @NonNull TextView rowLocatorAddress,
      @NonNull TextView rowLocatorDistance, @NonNull TextView rowLocatorName,
      @NonNull AppCompatImageView rowLocatorStoreImage, @NonNull TextView rowLocatorTime,
      @NonNull TextView textPickYourStore) {
    this.rootView = rootView;
    this.btnPickYourStore = btnPickYourStore;
    this.iconMyStore = iconMyStore;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorDistance = rowLocatorDistance;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.textPickYourStore = textPickYourStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraRowStoreLocatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowStoreLocatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the row itself. parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.seldetra_row_store_locator_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowStoreLocatorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id,
    // skipping the return.
    missingId: {
      id = R.id.btn_pick_your_store;
      MaterialButton btnPickYourStore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPickYourStore == null) {
        break missingId;
      }

      id = R.id.icon_my_store;
      AppCompatImageView iconMyStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconMyStore == null) {
        break missingId;
      }

      // No lookup is done for rowBg, so id still holds R.id.icon_my_store here; the next step
      // reassigns id before any further break. This cast throws ClassCastException if the root is
      // not a ConstraintLayout, before the remaining children are checked.
      ConstraintLayout rowBg = (ConstraintLayout) rootView;

      id = R.id.row_locator_address;
      TextView rowLocatorAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_distance;
      TextView rowLocatorDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorDistance == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.text_pick_your_store;
      TextView textPickYourStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textPickYourStore == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside rowBg, which is the same object.
      return new SeldetraRowStoreLocatorItemBinding((ConstraintLayout) rootView, btnPickYourStore,
          iconMyStore, rowBg, rowLocatorAddress, rowLocatorDistance, rowLocatorName,
          rowLocatorStoreImage, rowLocatorTime, textPickYourStore);
    }
    // Converts the stored id into its resource name for the message. For example, a missing
    // row_locator_time is reported by a full name ending in id/row_locator_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
