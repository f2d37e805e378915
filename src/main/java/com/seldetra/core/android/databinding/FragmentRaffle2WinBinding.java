/*
 * Binds the fragment_raffle_2_win layout to 25 public view fields. They cover a toolbar, a
 * progress indicator, a scrolling area, raffle message and code views, a store locator row, share
 * and enrollment buttons, and several plain dividers. Both inflate overloads create the tree and
 * delegate to bind, which looks up 24 children in a fixed order and treats the root itself as
 * mainView. A binding is built only when every child is found, and the root must be a
 * ConstraintLayout. The first absent id ends bind with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.raffle.RaffleSalesTokenMessage;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentRaffle2WinBinding implements ViewBinding {
  /**
   * Same object as mainView; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomDivider, divider, divider2, divider3 and storeView are typed as plain View, so bind
   * accepts a view of any class under those ids, with no cast.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * mainView is not looked up; bind assigns it the root, so it always refers to the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final RaffleSalesTokenMessage msgRaffleSalesToken;

  @NonNull
  public final NestedScrollView nsView;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView raffleCongMsg;

  @NonNull
  public final TextView raffleCongMsgName;

  @NonNull
  public final MaterialButton raffleEnrollmentBlock;

  @NonNull
  public final TextView raffleInStore;

  @NonNull
  public final TextView raffleInstruction;

  @NonNull
  public final AppCompatImageView raffleNewImage;

  @NonNull
  public final TextView rafflePickUpDates;

  @NonNull
  public final ConstraintLayout rowBg;

  @NonNull
  public final TextView rowLocatorAddress;

  @NonNull
  public final TextView rowLocatorName;

  @NonNull
  public final AppCompatImageView rowLocatorStoreImage;

  @NonNull
  public final TextView rowLocatorTime;

  @NonNull
  public final AppCompatImageView rowRaffleBarcodeImage;

  @NonNull
  public final TextView rowRaffleCodeValue;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final View storeView;

  /**
   * Takes the root plus all 25 fields in declaration order. Many parameters share the TextView,
   * View or AppCompatImageView type, so a reordered call in bind would still compile yet bind the
   * wrong views.
   */
  private FragmentRaffle2WinBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull MaterialButton btnShare, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider3, @NonNull ConstraintLayout mainView,
      @NonNull RaffleSalesTokenMessage msgRaffleSalesToken, @NonNull NestedScrollView nsView,
      @NonNull LinearProgressIndicator progressBar, @NonNull TextView raffleCongMsg,
      @NonNull TextView raffleCongMsgName, @NonNull MaterialButton raffleEnrollmentBlock,
      @NonNull TextView raffleInStore, @NonNull TextView raffleInstruction,
      @NonNull AppCompatImageView raffleNewImage, @NonNull TextView rafflePickUpDates,
      @NonNull ConstraintLayout rowBg, @NonNull TextView rowLocatorAddress,
      @NonNull TextView rowLocatorName, @NonNull AppCompatImageView rowLocatorStoreImage,
      @NonNull TextView rowLocatorTime, @NonNull AppCompatImageView rowRaffleBarcodeImage,
      @NonNull TextView rowRaffleCodeValue, @NonNull SSToolbar sstoolbar,
      @NonNull View storeView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnShare = btnShare;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.mainView = mainView;
    this.msgRaffleSalesToken = msgRaffleSalesToken;
    this.nsView = nsView;
    this.progressBar = progressBar;
    this.raffleCongMsg = raffleCongMsg;
    this.raffleCongMsgName = raffleCongMsgName;
    this.raffleEnrollmentBlock = raffleEnrollmentBlock;
    this.raffleInStore = raffleInStore;
    this.raffleInstruction = raffleInstruction;
    this.raffleNewImage = raffleNewImage;
    this.rafflePickUpDates = rafflePickUpDates;
    this.rowBg = rowBg;
    this.rowLocatorAddress = rowLocatorAddress;
    this.rowLocatorName = rowLocatorName;
    this.rowLocatorStoreImage = rowLocatorStoreImage;
    this.rowLocatorTime = rowLocatorTime;
    this.rowRaffleBarcodeImage = rowRaffleBarcodeImage;
    this.rowRaffleCodeValue = rowRaffleCodeValue;
    this.sstoolbar = sstoolbar;
    this.storeView = storeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaffle2WinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaffle2WinBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens once, via addView, only when attachToParent
    // is true, and then a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_raffle_2_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaffle2WinBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that, after a break, it identifies the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // No cast is applied, so the null check is the only requirement on this view.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btn_share;
      // A view under btn_share that is not a MaterialButton throws ClassCastException rather than
      // being reported as missing.
      MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // The root is cast after the first five lookups. A root that is not a ConstraintLayout fails
      // with ClassCastException only when bottom_divider through divider3 are all present; if one
      // is missing, the NullPointerException comes first.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.msg_raffle_sales_token;
      // A view under this id that is not a RaffleSalesTokenMessage or a subclass throws
      // ClassCastException instead of taking the missing-view path.
      RaffleSalesTokenMessage msgRaffleSalesToken =
          (RaffleSalesTokenMessage) ViewBindings.findChildViewById(rootView, id);
      if (msgRaffleSalesToken == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar =
          (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.raffle_cong_msg;
      TextView raffleCongMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleCongMsg == null) {
        break missingId;
      }

      id = R.id.raffle_cong_msg_name;
      TextView raffleCongMsgName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleCongMsgName == null) {
        break missingId;
      }

      id = R.id.raffle_enrollment_block;
      // raffleEnrollmentBlock is a second MaterialButton, so btn_share and raffle_enrollment_block
      // must not be swapped here or in the constructor call.
      MaterialButton raffleEnrollmentBlock =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (raffleEnrollmentBlock == null) {
        break missingId;
      }

      id = R.id.raffle_in_store;
      TextView raffleInStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleInStore == null) {
        break missingId;
      }

      id = R.id.raffle_instruction;
      TextView raffleInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (raffleInstruction == null) {
        break missingId;
      }

      id = R.id.raffle_new_image;
      AppCompatImageView raffleNewImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (raffleNewImage == null) {
        break missingId;
      }

      id = R.id.raffle_pick_up_dates;
      TextView rafflePickUpDates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rafflePickUpDates == null) {
        break missingId;
      }

      // This id is spelled rowBg, unlike the snake_case ids around it, and the lookup must use
      // that exact resource name.
      id = R.id.rowBg;
      ConstraintLayout rowBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rowBg == null) {
        break missingId;
      }

      id = R.id.row_locator_address;
      TextView rowLocatorAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorAddress == null) {
        break missingId;
      }

      id = R.id.row_locator_name;
      TextView rowLocatorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorName == null) {
        break missingId;
      }

      id = R.id.row_locator_store_image;
      AppCompatImageView rowLocatorStoreImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorStoreImage == null) {
        break missingId;
      }

      id = R.id.row_locator_time;
      TextView rowLocatorTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowLocatorTime == null) {
        break missingId;
      }

      id = R.id.row_raffle_barcode_image;
      // Both this image and rowLocatorStoreImage are AppCompatImageView, so the cast cannot tell
      // the two ids apart; only the id decides which view lands in which field.
      AppCompatImageView rowRaffleBarcodeImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleBarcodeImage == null) {
        break missingId;
      }

      id = R.id.row_raffle_code_value;
      TextView rowRaffleCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowRaffleCodeValue == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      id = R.id.store_view;
      // storeView is the last lookup, so reaching the return means all 24 children were found.
      View storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameters one for one, with the root cast again as
      // the first argument.
      return new FragmentRaffle2WinBinding((ConstraintLayout) rootView, bottomDivider, btnShare,
          divider, divider2, divider3, mainView, msgRaffleSalesToken, nsView, progressBar,
          raffleCongMsg, raffleCongMsgName, raffleEnrollmentBlock, raffleInStore, raffleInstruction,
          raffleNewImage, rafflePickUpDates, rowBg, rowLocatorAddress, rowLocatorName,
          rowLocatorStoreImage, rowLocatorTime, rowRaffleBarcodeImage, rowRaffleCodeValue,
          sstoolbar, storeView);
    }
    // For example, a layout without raffle_pick_up_dates passes fourteen checks and breaks on the
    // fifteenth. The message then ends in "id/raffle_pick_up_dates", and the remaining nine
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
