/*
 * Wraps a layout whose root is a FrameLayout holding one required RecyclerView. inflate produces
 * the root and passes it to bind. bind either returns a binding or throws NullPointerException
 * naming the missing id. There is no mainView field; getRoot gives the root.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

/**
 * Binds fragment_cart_select_shipping_address.
 */
public final class FragmentCartSelectShippingAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAddressList;

  /**
   * Private, so instances come only from bind.
   */
  private FragmentCartSelectShippingAddressBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvAddressList) {
    this.rootView = rootView;
    this.rvAddressList = rvAddressList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartSelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartSelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout's root is returned and the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_cart_select_shipping_address, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartSelectShippingAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_address_list;
      // Searches the root's descendants, not the root itself.
      RecyclerView rvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing rv_address_list is reported
      // before a non-FrameLayout root would throw ClassCastException.
      return new FragmentCartSelectShippingAddressBinding((FrameLayout) rootView, rvAddressList);
    }
    // Reached only when the lookup returned null, so id holds R.id.rv_address_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
