/*
 * Wraps the product list layout: a RelativeLayout root, also exposed as mainView, holding a
 * RecyclerView. The inflate overloads create the tree and delegate to bind. bind checks that the
 * RecyclerView is present and builds the binding, or throws naming the missing id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CmsProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RecyclerView rvAcPopularProducts;

  private CmsProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull RecyclerView rvAcPopularProducts) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.rvAcPopularProducts = rvAcPopularProducts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsProductListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The view is added below only on request, so
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.cms_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // the RecyclerView is searched for.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.rv_ac_popular_products;
      RecyclerView rvAcPopularProducts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAcPopularProducts == null) {
        break missingId;
      }

      return new CmsProductListBinding((RelativeLayout) rootView, mainView, rvAcPopularProducts);
    }
    // Reached only through the break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
