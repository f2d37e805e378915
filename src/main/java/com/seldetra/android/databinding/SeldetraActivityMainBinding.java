/*
 * Holds typed references to the main activity layout: the fragment container, the bottom
 * navigation bar and its divider, the raffle sales-token message view, and the root
 * ConstraintLayout. inflate creates the tree and calls bind, which finds the four children by ID
 * and throws with the first missing ID's name if any is absent. The root needs no lookup: bind
 * casts it and stores it twice, as rootView for getRoot and as the public viewMain field.
 */
package com.seldetra.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seldetra.android.R;
import com.seldetra.core.android.base_ui.customView.raffle.RaffleSalesTokenMessage;

/** A view binding class for the layout/seldetra_activity_main.xml layout file. */
public final class SeldetraActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomNavDivider;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FragmentContainerView fragment;

  @NonNull
  public final RaffleSalesTokenMessage msgRaffleSalesToken;

  /** The root layout itself. */
  @NonNull
  public final ConstraintLayout viewMain;

  private SeldetraActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomNavDivider, @NonNull BottomNavigationView bottomNavigation,
      @NonNull FragmentContainerView fragment,
      @NonNull RaffleSalesTokenMessage msgRaffleSalesToken, @NonNull ConstraintLayout viewMain) {
    this.rootView = rootView;
    this.bottomNavDivider = bottomNavDivider;
    this.bottomNavigation = bottomNavigation;
    this.fragment = fragment;
    this.msgRaffleSalesToken = msgRaffleSalesToken;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the root is added by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.seldetra_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_nav_divider;
      // Kept as a plain View with no cast, so any view type under this ID is accepted.
      View bottomNavDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavDivider == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragment;
      FragmentContainerView fragment =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.msg_raffle_sales_token;
      RaffleSalesTokenMessage msgRaffleSalesToken =
          (RaffleSalesTokenMessage) ViewBindings.findChildViewById(rootView, id);
      if (msgRaffleSalesToken == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, never the root
      // itself, so the root is taken by a direct cast; it throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout viewMain = (ConstraintLayout) rootView;

      return new SeldetraActivityMainBinding(viewMain, bottomNavDivider,
          bottomNavigation, fragment, msgRaffleSalesToken, viewMain);
    }
    // Reached only through a break, with id naming the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
