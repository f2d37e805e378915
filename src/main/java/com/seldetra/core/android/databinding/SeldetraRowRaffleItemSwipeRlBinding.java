/*
 * Binds the views of a swipeable raffle list row to typed fields. inflate creates the row from its
 * layout and passes the root to bind. bind looks up eleven children by id in a fixed order, casts
 * each to its widget type, and throws a NullPointerException naming the first absent id. Only
 * after every lookup succeeds is the root cast to SwipeLayout and a binding built, so a partly
 * filled binding is never returned.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.swipe.SwipeLayout;

/**
 * Binds seldetra_row_raffle_item_swipe_rl. Its root is a SwipeLayout that is exposed both as
 * rootView and as swipe, so the two always refer to one view.
 */
public final class SeldetraRowRaffleItemSwipeRlBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final TextView raffleNewPickUpStartDate;

  @NonNull
  public final RelativeLayout rowBg;

  @NonNull
  public final AppCompatImageView rowRaffleImage;

  @NonNull
  public final TextView rowRaffleProductValue;

  @NonNull
  public final TextView rowRaffleReleaseDateLabel;

  @NonNull
  public final TextView rowRaffleSizeLabel;

  @NonNull
  public final TextView rowRaffleStatusLable;

  @NonNull
  public final TextView rowRaffleStoreLabel;

  @NonNull
  public final SwipeLayout swipe;

  private SeldetraRowRaffleItemSwipeRlBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView delete, @NonNull LinearLayout llBadge,
      @NonNull TextView raffleNewPickUpStartDate, @NonNull RelativeLayout rowBg,
      @NonNull AppCompatImageView rowRaffleImage, @NonNull TextView rowRaffleProductValue,
      @NonNull TextView rowRaffleReleaseDateLabel, @NonNull TextView rowRaffleSizeLabel,
      @NonNull TextView rowRaffleStatusLable, @NonNull TextView rowRaffleStoreLabel,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.delete = delete;
    this.llBadge = llBadge;
    this.raffleNewPickUpStartDate = raffleNewPickUpStartDate;
    this.rowBg = rowBg;
    this.rowRaffleImage = rowRaffleImage;
    this.rowRaffleProductValue = rowRaffleProductValue;
    this.rowRaffleReleaseDateLabel = rowRaffleReleaseDateLabel;
    this.rowRaffleSizeLabel = rowRaffleSizeLabel;
    this.rowRaffleStatusLable = rowRaffleStatusLable;
    this.rowRaffleStoreLabel = rowRaffleStoreLabel;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraRowRaffleItemSwipeRlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row comes back detached, and its root gets no
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowRaffleItemSwipeRlBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached, with parent used only to build its LayoutParams. When
    // attachToParent is true it is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.seldetra_row_raffle_item_swipe_rl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowRaffleItemSwipeRlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out here to the throw. Later ids are
    // not checked, so only one missing id is ever reported per call.
    missingId: {
      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.raffle_new_pick_up_start_date;
      TextView raffleNewPickUpStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleNewPickUpStartDate == null) {
        break missingId;
      }

      id = R.id.row_bg;
      RelativeLayout rowBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      // The cast assumes an AppCompatImageView at this id. A view of another type throws
      // ClassCastException instead of the missing-view error.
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

      id = R.id.row_raffle_size_label;
      TextView rowRaffleSizeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleSizeLabel == null) {
        break missingId;
      }

      id = R.id.row_raffle_status_lable;
      TextView rowRaffleStatusLable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStatusLable == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_label;
      TextView rowRaffleStoreLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreLabel == null) {
        break missingId;
      }

      // swipe is the root cast to SwipeLayout, not a child lookup, so it needs no null check and
      // cannot be the id reported as missing. A root of another type throws ClassCastException
      // here, after all lookups have passed.
      SwipeLayout swipe = (SwipeLayout) rootView;

      return new SeldetraRowRaffleItemSwipeRlBinding((SwipeLayout) rootView, bottomWrapper, delete,
          llBadge, raffleNewPickUpStartDate, rowBg, rowRaffleImage, rowRaffleProductValue,
          rowRaffleReleaseDateLabel, rowRaffleSizeLabel, rowRaffleStatusLable,
          rowRaffleStoreLabel, swipe);
    }
    // id holds the last value assigned before the break. For example, if bottom_wrapper is found
    // but delete is absent, id is R.id.delete and the message ends with id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
