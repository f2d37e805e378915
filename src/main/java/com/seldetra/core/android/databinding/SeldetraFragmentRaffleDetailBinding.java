/*
 * Binds the raffle detail layout, rooted in a LinearLayout, to 24 typed fields covering a toolbar,
 * a progress indicator, a ComposeView, four MaterialButtons, image views, text views and nested
 * layouts. inflate creates the tree unattached, optionally adds it to a parent, and passes the
 * root to bind. bind resolves 23 children by id one after another; mainView needs no lookup
 * because it is the root itself. The instance is built only when every lookup succeeds, so callers
 * can use any field without null checks. A layout change that drops or retypes one of these ids
 * makes bind throw.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class SeldetraFragmentRaffleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView lets Jetpack Compose content sit inside this view-based layout; here it is found
   * and cast like any other child.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout llBadge;

  /**
   * Same LinearLayout object as rootView, exposed under this name.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * The four MaterialButton fields come from cast lookups, so each of these ids must name a
   * MaterialButton or a subclass in the layout.
   */
  @NonNull
  public final MaterialButton raffleDetailButtonSelectSize;

  @NonNull
  public final TextView raffleDetailSelectSizeTitle;

  @NonNull
  public final MaterialButton raffleDetailUnregisterRaffle;

  @NonNull
  public final MaterialButton raffleDetailUpdate;

  @NonNull
  public final MaterialButton raffleEnrollmentBlock;

  @NonNull
  public final AppCompatImageView raffleNewImage;

  @NonNull
  public final TextView raffleNewProductName;

  @NonNull
  public final AppCompatImageView rightIconStore;

  /**
   * Only views whose ids bind searches for get a field; any other view in the layout is reachable
   * only through these fields or getRoot.
   */
  @NonNull
  public final LinearLayout rowBg;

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
  public final TextView rowRaffleCodeReleaseDateTitle;

  @NonNull
  public final TextView rowRaffleCodeReleaseTimeTitle;

  @NonNull
  public final TextView rowRaffleStatus;

  @NonNull
  public final ConstraintLayout rowRaffleStoreCl;

  @NonNull
  public final TextView rowRaffleStoreSectionLabel;

  /**
   * SSToolbar comes from this library's base_ui package and is the last id looked up.
   */
  @NonNull
  public final SSToolbar sstoolbar;

  /**
   * Private and called only from bind, after all 23 lookups have produced non-null views, with the
   * root passed twice, as rootView and mainView.
   */
  private SeldetraFragmentRaffleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView, @NonNull LinearLayout llBadge,
      @NonNull LinearLayout mainView, @NonNull LinearProgressIndicator progressBar,
      @NonNull MaterialButton raffleDetailButtonSelectSize,
      @NonNull TextView raffleDetailSelectSizeTitle, @NonNull MaterialButton raffleDetailUnregisterRaffle,
      @NonNull MaterialButton raffleDetailUpdate, @NonNull MaterialButton raffleEnrollmentBlock,
      @NonNull AppCompatImageView raffleNewImage, @NonNull TextView raffleNewProductName,
      @NonNull AppCompatImageView rightIconStore, @NonNull LinearLayout rowBg,
      @NonNull TextView rowLocatorAddress, @NonNull TextView rowLocatorDistance,
      @NonNull TextView rowLocatorName, @NonNull AppCompatImageView rowLocatorStoreImage,
      @NonNull TextView rowLocatorTime, @NonNull TextView rowRaffleCodeReleaseDateTitle,
      @NonNull TextView rowRaffleCodeReleaseTimeTitle, @NonNull TextView rowRaffleStatus,
      @NonNull ConstraintLayout rowRaffleStoreCl, @NonNull TextView rowRaffleStoreSectionLabel,
      @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.llBadge = llBadge;
    this.mainView = mainView;
    this.progressBar = progressBar;
    this.raffleDetailButtonSelectSize = raffleDetailButtonSelectSize;
    this.raffleDetailSelectSizeTitle = raffleDetailSelectSizeTitle;
    this.raffleDetailUnregisterRaffle = raffleDetailUnregisterRaffle;
    this.raffleDetailUpdate = raffleDetailUpdate;
    this.raffleEnrollmentBlock = raffleEnrollmentBlock;
    this.raffleNewImage = raffleNewImage;
    this.raffleNewProductName = raffleNewProductName;
    this.rightIconStore = rightIconStore;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorDistance = rowLocatorDistance;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.rowRaffleCodeReleaseDateTitle = rowRaffleCodeReleaseDateTitle;
    this.rowRaffleCodeReleaseTimeTitle = rowRaffleCodeReleaseTimeTitle;
    this.rowRaffleStatus = rowRaffleStatus;
    this.rowRaffleStoreCl = rowRaffleStoreCl;
    this.rowRaffleStoreSectionLabel = rowRaffleStoreSectionLabel;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraFragmentRaffleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the result is detached and the caller
    // must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentRaffleDetailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's root LinearLayout; with
    // true it would return parent instead, and bind would cast and search parent.
    View root = inflater.inflate(R.layout.seldetra_fragment_raffle_detail, parent, false);
    // Adding the view after inflation attaches it while keeping the returned root; attachToParent
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentRaffleDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup; a layout without compose_view fails with a message ending in
      // :id/compose_view before any other id is checked.
      id = R.id.compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      // Cannot fail the null check, so no break follows; a root of another type throws
      // ClassCastException here.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_detail_button_select_size;
      // Example: if compose_view, ll_badge and progress_bar exist but
      // raffle_detail_button_select_size does not, id holds that id at the break and the message
      // ends with :id/raffle_detail_button_select_size.
      MaterialButton raffleDetailButtonSelectSize = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailButtonSelectSize == null) {
        break missingId;
      }

      id = R.id.raffle_detail_select_size_title;
      TextView raffleDetailSelectSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailSelectSizeTitle == null) {
        break missingId;
      }

      id = R.id.raffle_detail_unregister_raffle;
      MaterialButton raffleDetailUnregisterRaffle = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailUnregisterRaffle == null) {
        break missingId;
      }

      id = R.id.raffle_detail_update;
      MaterialButton raffleDetailUpdate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleDetailUpdate == null) {
        break missingId;
      }

      id = R.id.raffle_enrollment_block;
      MaterialButton raffleEnrollmentBlock = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleEnrollmentBlock == null) {
        break missingId;
      }

      id = R.id.raffle_new_image;
      AppCompatImageView raffleNewImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (raffleNewImage == null) {
        break missingId;
      }

      id = R.id.raffle_new_product_name;
      TextView raffleNewProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleNewProductName == null) {
        break missingId;
      }

      id = R.id.right_icon_store;
      AppCompatImageView rightIconStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIconStore == null) {
        break missingId;
      }

      id = R.id.row_bg;
      // row_bg is cast to LinearLayout, the same type as the root, but unlike mainView it is a
      // separate child found by id.
      LinearLayout rowBg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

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

      // The date and time title lookups are checked in sequence; a missing time title is reported
      // only if the date title was found first.
      id = R.id.row_raffle_code_release_date_title;
      TextView rowRaffleCodeReleaseDateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleCodeReleaseDateTitle == null) {
        break missingId;
      }

      id = R.id.row_raffle_code_release_time_title;
      TextView rowRaffleCodeReleaseTimeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleCodeReleaseTimeTitle == null) {
        break missingId;
      }

      id = R.id.row_raffle_status;
      TextView rowRaffleStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStatus == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_cl;
      // row_raffle_store_cl must be a ConstraintLayout or subclass, or the cast throws before the
      // null check is reached.
      ConstraintLayout rowRaffleStoreCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreCl == null) {
        break missingId;
      }

      id = R.id.row_raffle_store_section_label;
      TextView rowRaffleStoreSectionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleStoreSectionLabel == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      // Last lookup; when both a row_ id and sstoolbar are absent, only the row_ id is reported
      // because bind stops at the first failure.
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly; since many share a type,
      // such as the TextView ones, a swap would still compile and bind the wrong view to a field.
      return new SeldetraFragmentRaffleDetailBinding((LinearLayout) rootView, composeView, llBadge,
          mainView, progressBar, raffleDetailButtonSelectSize, raffleDetailSelectSizeTitle,
          raffleDetailUnregisterRaffle, raffleDetailUpdate, raffleEnrollmentBlock, raffleNewImage,
          raffleNewProductName, rightIconStore, rowBg, rowLocatorAddress, rowLocatorDistance,
          rowLocatorName, rowLocatorStoreImage, rowLocatorTime, rowRaffleCodeReleaseDateTitle,
          rowRaffleCodeReleaseTimeTitle, rowRaffleStatus, rowRaffleStoreCl,
          rowRaffleStoreSectionLabel, sstoolbar);
    }
    // getResourceName maps the failed id back to package:type/entry form so the message names it,
    // for example ending in :id/sstoolbar when the toolbar is the only view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
