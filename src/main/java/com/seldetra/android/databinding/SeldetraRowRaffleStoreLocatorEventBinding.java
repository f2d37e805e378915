/*
 * Turns the seldetra_row_raffle_store_locator_event layout into a typed holder for the
 * LinearLayout root and twelve of its child views. Both inflate overloads end in bind. bind
 * resolves each child by id and either builds the holder through the private constructor or
 * throws, naming the first id it could not find. The one-argument inflate is the detached case of
 * the three-argument one. After construction, callers read the public fields and getRoot, and no
 * view is looked up again.
 */
package com.seldetra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of seldetra_row_raffle_store_locator_event. An instance exists only after bind has
 * found every child, so none of the public fields is ever null.
 */
public final class SeldetraRowRaffleStoreLocatorEventBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the root, this is a child found by R.id.row_bg, so it is a separate view from getRoot.
   */
  @NonNull
  public final RelativeLayout rowBg;

  @NonNull
  public final MaterialButton rowRaffleDelete;

  @NonNull
  public final AppCompatImageView rowRaffleImage;

  @NonNull
  public final TextView rowRaffleProductValue;

  @NonNull
  public final TextView rowRaffleReleaseDateLabel;

  @NonNull
  public final TextView rowRaffleReleaseDateValue;

  @NonNull
  public final TextView rowRaffleSizeLabel;

  @NonNull
  public final TextView rowRaffleSizeValue;

  @NonNull
  public final TextView rowRaffleStatusLable;

  @NonNull
  public final TextView rowRaffleStatusValue;

  @NonNull
  public final TextView rowRaffleStoreLabel;

  @NonNull
  public final TextView rowRaffleStoreName;

  /**
   * Only bind calls this, after every lookup has returned a view, so all arguments are non-null by
   * then.
   */
  private SeldetraRowRaffleStoreLocatorEventBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rowBg, @NonNull MaterialButton rowRaffleDelete,
      @NonNull AppCompatImageView rowRaffleImage, @NonNull TextView rowRaffleProductValue,
      @NonNull TextView rowRaffleReleaseDateLabel, @NonNull TextView rowRaffleReleaseDateValue,
      @NonNull TextView rowRaffleSizeLabel, @NonNull TextView rowRaffleSizeValue,
      @NonNull TextView rowRaffleStatusLable, @NonNull TextView rowRaffleStatusValue,
      @NonNull TextView rowRaffleStoreLabel, @NonNull TextView rowRaffleStoreName) {
    this.rootView = rootView;
    this.rowBg = rowBg;
    this.rowRaffleDelete = rowRaffleDelete;
    this.rowRaffleImage = rowRaffleImage;
    this.rowRaffleProductValue = rowRaffleProductValue;
    this.rowRaffleReleaseDateLabel = rowRaffleReleaseDateLabel;
    this.rowRaffleReleaseDateValue = rowRaffleReleaseDateValue;
    this.rowRaffleSizeLabel = rowRaffleSizeLabel;
    this.rowRaffleSizeValue = rowRaffleSizeValue;
    this.rowRaffleStatusLable = rowRaffleStatusLable;
    this.rowRaffleStatusValue = rowRaffleStatusValue;
    this.rowRaffleStoreLabel = rowRaffleStoreLabel;
    this.rowRaffleStoreName = rowRaffleStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraRowRaffleStoreLocatorEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no ViewGroup to build the root's layout params from,
    // and the row is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowRaffleStoreLocatorEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row root rather than the parent, which
    // is the view bind must search. When parent is given, it only supplies the root's layout
    // params here.
    View root = inflater.inflate(R.layout.seldetra_row_raffle_store_locator_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowRaffleStoreLocatorEventBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // This is a labeled block: a failed lookup breaks past the return inside it. The code after
    // the block is reached only by such a break, with id holding the missing view's id.
    missingId: {
      // The lookup order decides the message. If both row_bg and row_raffle_delete are absent, id
      // is still R.id.row_bg when the first break happens, so only row_bg is reported.
      id = R.id.row_bg;
      RelativeLayout rowBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.row_raffle_delete;
      MaterialButton rowRaffleDelete = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleDelete == null) {
        break missingId;
      }

      id = R.id.row_raffle_image;
      AppCompatImageView rowRaffleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleImage == null) {
        break missingId;
      }

      id = R.id.row_raffle_product_value;
      TextView rowRaffleProductValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleProductValue == null) {
        break missingId;
      }

      id = R.id.row_raffle_release_date_label;
      TextView rowRaffleReleaseDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleReleaseDateLabel == null) {
        break missingId;
      }

      id = R.id.row_raffle_release_date_value;
      TextView rowRaffleReleaseDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleReleaseDateValue == null) {
        break missingId;
      }

      id = R.id.row_raffle_size_label;
      TextView rowRaffleSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleSizeLabel == null) {
        break missingId;
      }

      id = R.id.row_raffle_size_value;
      TextView rowRaffleSizeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleSizeValue == null) {
        break missingId;
      }

      id = R.id.row_raffle_status_lable;
      TextView rowRaffleStatusLable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStatusLable == null) {
        break missingId;
      }

      id = R.id.row_raffle_status_value;
      TextView rowRaffleStatusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStatusValue == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_label;
      TextView rowRaffleStoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreLabel == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_name;
      TextView rowRaffleStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though every
      // child was found. Each child cast above likewise throws if the view with that id has
      // another type.
      return new SeldetraRowRaffleStoreLocatorEventBinding((LinearLayout) rootView, rowBg,
          rowRaffleDelete, rowRaffleImage, rowRaffleProductValue, rowRaffleReleaseDateLabel,
          rowRaffleReleaseDateValue, rowRaffleSizeLabel, rowRaffleSizeValue, rowRaffleStatusLable,
          rowRaffleStatusValue, rowRaffleStoreLabel, rowRaffleStoreName);
    }
    // getResourceName gives the id's full package:type/entry name, so a missing row_raffle_image
    // yields a message ending in id/row_raffle_image.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resolved name appended by concat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
