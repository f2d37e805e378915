/*
 * Gives typed access to the address book list screen in the account area: a toolbar, a
 * swipe-to-refresh container, an address list, a progress indicator, an empty-state text and a
 * button for a new entry, all under a RelativeLayout root. inflate builds the layout and always
 * finishes in bind, which fetches each child by id and throws on the first one absent. The root is
 * published both through getRoot and as the public mainView field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

public final class FragmentMyAccountAddressBookListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root layout itself, not a child found by id.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final MaterialButton myAccountAddressBookNew;

  @NonNull
  public final TextView myAccountEmpty;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final SSToolbar sstoolbar;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentMyAccountAddressBookListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull MaterialButton myAccountAddressBookNew,
      @NonNull TextView myAccountEmpty, @NonNull LinearProgressIndicator progressBar,
      @NonNull RecyclerView rvAddress, @NonNull SSToolbar sstoolbar,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.myAccountAddressBookNew = myAccountAddressBookNew;
    this.myAccountEmpty = myAccountEmpty;
    this.progressBar = progressBar;
    this.rvAddress = rvAddress;
    this.sstoolbar = sstoolbar;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountAddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no container to produce parameters
    // and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflation never attaches; attaching, if wanted, follows as a separate
    // addView call.
    View root = inflater.inflate(R.layout.fragment_my_account_address_book_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountAddressBookListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This runs before id is ever written. A root that is not a RelativeLayout throws
      // ClassCastException here rather than the missing-view error, and no break can happen before
      // id holds a value.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.my_account_address_book_new;
      MaterialButton myAccountAddressBookNew = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookNew == null) {
        break missingId;
      }

      id = R.id.my_account_empty;
      TextView myAccountEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myAccountEmpty == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = (SSToolbar) ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all five looked-up children were found.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentMyAccountAddressBookListBinding((RelativeLayout) rootView, mainView,
          myAccountAddressBookNew, myAccountEmpty, progressBar, rvAddress, sstoolbar, swipe);
    }
    // Only a break reaches here. id then holds the failed lookup, and its resource name, such as
    // one ending in id/rv_address, is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
