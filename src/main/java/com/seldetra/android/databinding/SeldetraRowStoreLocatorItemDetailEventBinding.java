/*
 * Binds seldetra_row_store_locator_item_detail_event, whose root is a LinearLayout, to typed
 * fields for a store detail row. Both inflate overloads route through bind. bind checks nine
 * children by id in a fixed order and reuses the root as storeLocatorDetaiLLl. If a child is
 * missing, it throws naming the first missing id. The holder ends up with ten public fields, and
 * getRoot and storeLocatorDetaiLLl refer to the same LinearLayout.
 */
package com.seldetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of seldetra_row_store_locator_item_detail_event. Once bind returns, every public
 * field is non-null.
 */
public final class SeldetraRowStoreLocatorItemDetailEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowStoreLocatorUpcomingLabel;

  @NonNull
  public final MaterialButton storeLocatorButtonDirections;

  /**
   * This is not a separate child: bind stores the root view here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout storeLocatorDetaiLLl;

  @NonNull
  public final TextView storeLocatorDetailPhone;

  @NonNull
  public final AppCompatImageView storeLocatorDetailStoreImage;

  @NonNull
  public final TextView storeLocatorDetailStoreName;

  @NonNull
  public final TextView storeLocatorDetailStoreTimeOpen;

  @NonNull
  public final TextView storeLocatorDetailStreet;

  @NonNull
  public final TextView storeLocatorDetailTime;

  @NonNull
  public final AppCompatImageView storeStatusIcon;

  /**
   * Private so that instances come only from bind, after every child lookup has returned a view.
   */
  private SeldetraRowStoreLocatorItemDetailEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rowStoreLocatorUpcomingLabel,
      @NonNull MaterialButton storeLocatorButtonDirections,
      @NonNull LinearLayout storeLocatorDetaiLLl, @NonNull TextView storeLocatorDetailPhone,
      @NonNull AppCompatImageView storeLocatorDetailStoreImage,
      @NonNull TextView storeLocatorDetailStoreName,
      @NonNull TextView storeLocatorDetailStoreTimeOpen, @NonNull TextView storeLocatorDetailStreet,
      @NonNull TextView storeLocatorDetailTime, @NonNull AppCompatImageView storeStatusIcon) {
    this.rootView = rootView;
    this.rowStoreLocatorUpcomingLabel = rowStoreLocatorUpcomingLabel;
    this.storeLocatorButtonDirections = storeLocatorButtonDirections;
    this.storeLocatorDetaiLLl = storeLocatorDetaiLLl;
    this.storeLocatorDetailPhone = storeLocatorDetailPhone;
    this.storeLocatorDetailStoreImage = storeLocatorDetailStoreImage;
    this.storeLocatorDetailStoreName = storeLocatorDetailStoreName;
    this.storeLocatorDetailStoreTimeOpen = storeLocatorDetailStoreTimeOpen;
    this.storeLocatorDetailStreet = storeLocatorDetailStreet;
    this.storeLocatorDetailTime = storeLocatorDetailTime;
    this.storeStatusIcon = storeStatusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraRowStoreLocatorItemDetailEventBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowStoreLocatorItemDetailEventBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root rather than the parent. parent, when
    // non-null, is used only for the root's layout params.
    View root = inflater.inflate(R.layout.seldetra_row_store_locator_item_detail_event, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowStoreLocatorItemDetailEventBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any failed lookup breaks to the code after this block, so the return inside is the only
    // normal exit.
    missingId: {
      // Lookups run in this order, which also decides the error. With phone and street both
      // absent, store_locator_detail_phone is reported because its break comes first.
      id = R.id.row_store_locator_upcoming_label;
      TextView rowStoreLocatorUpcomingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowStoreLocatorUpcomingLabel == null) {
        break missingId;
      }

      id = R.id.store_locator_button_directions;
      MaterialButton storeLocatorButtonDirections = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorButtonDirections == null) {
        break missingId;
      }

      // The root is cast partway through the sequence, so a root that is not a LinearLayout throws
      // ClassCastException before the later children are checked. id is left unchanged because
      // this step is not a lookup.
      LinearLayout storeLocatorDetaiLLl = (LinearLayout) rootView;

      id = R.id.store_locator_detail_phone;
      TextView storeLocatorDetailPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDetailPhone == null) {
        break missingId;
      }

      id = R.id.store_locator_detail_store_image;
      AppCompatImageView storeLocatorDetailStoreImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDetailStoreImage == null) {
        break missingId;
      }

      id = R.id.store_locator_detail_store_name;
      TextView storeLocatorDetailStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDetailStoreName == null) {
        break missingId;
      }

      id = R.id.store_locator_detail_store_time_open;
      TextView storeLocatorDetailStoreTimeOpen = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDetailStoreTimeOpen == null) {
        break missingId;
      }

      id = R.id.store_locator_detail_street;
      TextView storeLocatorDetailStreet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDetailStreet == null) {
        break missingId;
      }

      id = R.id.store_locator_detail_time;
      TextView storeLocatorDetailTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeLocatorDetailTime == null) {
        break missingId;
      }

      id = R.id.store_status_icon;
      AppCompatImageView storeStatusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (storeStatusIcon == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. rootView is passed both as the private root and,
      // through storeLocatorDetaiLLl, as a public field.
      return new SeldetraRowStoreLocatorItemDetailEventBinding((LinearLayout) rootView,
          rowStoreLocatorUpcomingLabel, storeLocatorButtonDirections, storeLocatorDetaiLLl,
          storeLocatorDetailPhone, storeLocatorDetailStoreImage, storeLocatorDetailStoreName,
          storeLocatorDetailStoreTimeOpen, storeLocatorDetailStreet, storeLocatorDetailTime,
          storeStatusIcon);
    }
    // Only reached via a break, so id is the resource id of the missing view. getResourceName
    // turns it into the full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message carries the full name, for example one ending
    // in id/store_status_icon if that icon was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
