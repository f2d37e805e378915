/*
 * Wraps an inflated slide-menu layout whose root is a ConstraintLayout and exposes its thirteen
 * child views as final public fields: two plain Views, two RadioButtons, six AppCompatImageViews,
 * a FrameLayout, a RecyclerView and a SegmentedGroup. Both inflate overloads end in bind, which
 * looks up each view by id in a fixed order and stops at the first one not found. The private
 * constructor only stores what bind has already checked, so every field is non-null once an
 * instance exists.
 */
package com.seldetra.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.android.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import androidx.viewbinding.ViewBinding;

public final class SeldetraFragmentSlideMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only generic View methods, yet bind still requires it to
   * exist.
   */
  @NonNull
  public final View bottomDividerWhite;

  @NonNull
  public final RadioButton buttonAthletic;

  @NonNull
  public final RadioButton buttonFashion;

  @NonNull
  public final AppCompatImageView menuAccessability;

  @NonNull
  public final AppCompatImageView menuAccount;

  @NonNull
  public final AppCompatImageView menuCart;

  @NonNull
  public final FrameLayout menuHolder;

  @NonNull
  public final AppCompatImageView menuLogo;

  @NonNull
  public final AppCompatImageView menuSearch;

  @NonNull
  public final AppCompatImageView menuSetting;

  /**
   * The adapter and layout manager are not set here, so the caller must attach them before any
   * rows show.
   */
  @NonNull
  public final RecyclerView rvProfileMenu;

  @NonNull
  public final SegmentedGroup segmented;

  @NonNull
  public final View topDividerWhite;

  private SeldetraFragmentSlideMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDividerWhite, @NonNull RadioButton buttonAthletic,
      @NonNull RadioButton buttonFashion, @NonNull AppCompatImageView menuAccessability,
      @NonNull AppCompatImageView menuAccount, @NonNull AppCompatImageView menuCart,
      @NonNull FrameLayout menuHolder, @NonNull AppCompatImageView menuLogo,
      @NonNull AppCompatImageView menuSearch, @NonNull AppCompatImageView menuSetting,
      @NonNull RecyclerView rvProfileMenu, @NonNull SegmentedGroup segmented,
      @NonNull View topDividerWhite) {
    this.rootView = rootView;
    this.bottomDividerWhite = bottomDividerWhite;
    this.buttonAthletic = buttonAthletic;
    this.buttonFashion = buttonFashion;
    this.menuAccessability = menuAccessability;
    this.menuAccount = menuAccount;
    this.menuCart = menuCart;
    this.menuHolder = menuHolder;
    this.menuLogo = menuLogo;
    this.menuSearch = menuSearch;
    this.menuSetting = menuSetting;
    this.rvProfileMenu = rvProfileMenu;
    this.segmented = segmented;
    this.topDividerWhite = topDividerWhite;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, so the caller
   * supplies them when adding the view.
   */
  @NonNull
  public static SeldetraFragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraFragmentSlideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand, because attaching during inflate would
    // return the parent, and bind needs the layout's own root.
    View root = inflater.inflate(2131558759, parent, false);
    // When attachToParent is true, parent must be non-null, and the @Nullable mark only covers the
    // detached case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraFragmentSlideMenuBinding bind(@NonNull View rootView) {
    int id;
    // Example: if menu_cart is absent, id was last set to R.id.menu_cart, the break skips the
    // constructor, and the message names that resource. The lookup order only decides which
    // missing view is reported, since all thirteen must exist.
    missingId: {
      id = R.id.bottom_divider_white;
      View bottomDividerWhite = ViewBindings.findChildViewById(rootView, R.id.bottom_divider_white);
      if (bottomDividerWhite == null) {
        break missingId;
      }

      id = R.id.button_athletic;
      RadioButton buttonAthletic = ViewBindings.findChildViewById(rootView, R.id.button_athletic);
      if (buttonAthletic == null) {
        break missingId;
      }

      id = R.id.button_fashion;
      RadioButton buttonFashion = ViewBindings.findChildViewById(rootView, R.id.button_fashion);
      if (buttonFashion == null) {
        break missingId;
      }

      id = R.id.menu_accessability;
      AppCompatImageView menuAccessability = ViewBindings.findChildViewById(rootView, R.id.menu_accessability);
      if (menuAccessability == null) {
        break missingId;
      }

      id = R.id.menu_account;
      AppCompatImageView menuAccount = ViewBindings.findChildViewById(rootView, R.id.menu_account);
      if (menuAccount == null) {
        break missingId;
      }

      id = R.id.menu_cart;
      AppCompatImageView menuCart = ViewBindings.findChildViewById(rootView, R.id.menu_cart);
      if (menuCart == null) {
        break missingId;
      }

      id = R.id.menu_holder;
      FrameLayout menuHolder = ViewBindings.findChildViewById(rootView, R.id.menu_holder);
      if (menuHolder == null) {
        break missingId;
      }

      id = R.id.menu_logo;
      AppCompatImageView menuLogo = ViewBindings.findChildViewById(rootView, R.id.menu_logo);
      if (menuLogo == null) {
        break missingId;
      }

      id = R.id.menu_search;
      AppCompatImageView menuSearch = ViewBindings.findChildViewById(rootView, R.id.menu_search);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menu_setting;
      AppCompatImageView menuSetting = ViewBindings.findChildViewById(rootView, R.id.menu_setting);
      if (menuSetting == null) {
        break missingId;
      }

      id = R.id.rvProfileMenu;
      RecyclerView rvProfileMenu = ViewBindings.findChildViewById(rootView, R.id.rvProfileMenu);
      if (rvProfileMenu == null) {
        break missingId;
      }

      id = R.id.segmented;
      SegmentedGroup segmented = ViewBindings.findChildViewById(rootView, R.id.segmented);
      if (segmented == null) {
        break missingId;
      }

      id = R.id.top_divider_white;
      View topDividerWhite = ViewBindings.findChildViewById(rootView, R.id.top_divider_white);
      if (topDividerWhite == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new SeldetraFragmentSlideMenuBinding((ConstraintLayout) rootView, bottomDividerWhite,
          buttonAthletic, buttonFashion, menuAccessability, menuAccount, menuCart, menuHolder,
          menuLogo, menuSearch, menuSetting, rvProfileMenu, segmented, topDividerWhite);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. The
    // failure is thrown as a NullPointerException, not as a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
