/*
 * Binds the product detail reward-info layout, exposing its root LinearLayout both as the root and
 * as mainView, together with the tv_info text view. Both inflate overloads build the tree and hand
 * it to bind, which looks up tv_info and either returns a populated instance or throws with that
 * id's name.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFragmentProductDetailPageRewardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView tvInfo;

  private BaseFragmentProductDetailPageRewardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentProductDetailPageRewardInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentProductDetailPageRewardInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; attaching
    // happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_fragment_product_detail_page_reward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentProductDetailPageRewardInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // mainView needs no lookup because it is the root cast to LinearLayout, so a root of any
      // other type fails here with a ClassCastException before tv_info is searched.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new BaseFragmentProductDetailPageRewardInfoBinding((LinearLayout) rootView, mainView,
          tvInfo);
    }
    // Reached only when tv_info is absent, since that is the only value ever assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
