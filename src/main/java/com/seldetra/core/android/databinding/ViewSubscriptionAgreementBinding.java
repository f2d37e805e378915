/*
 * Binds the agreement layout, whose root is a ScrollView containing a LinearLayout and a text
 * view, and exposes them as typed fields. inflate routes through bind. bind resolves the two
 * children by id in order and throws, naming the first missing id, if either is absent.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class ViewSubscriptionAgreementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same ScrollView as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ScrollView ScrollView01;

  @NonNull
  public final LinearLayout instructionsView;

  @NonNull
  public final TextView tvText;

  private ViewSubscriptionAgreementBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollView01, @NonNull LinearLayout instructionsView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ScrollView01 = ScrollView01;
    this.instructionsView = instructionsView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionAgreementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root and not parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_subscription_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionAgreementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // Taken straight from the root with no id lookup, so only the two children can be reported
      // missing. A root that is not a ScrollView throws ClassCastException here.
      ScrollView ScrollView01 = (ScrollView) rootView;

      id = R.id.instructions_view;
      LinearLayout instructionsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (instructionsView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ViewSubscriptionAgreementBinding((ScrollView) rootView, ScrollView01,
          instructionsView, tvText);
    }
    // id still holds the lookup that failed. For example, a missing tv_text yields its resource
    // name after instructions_view was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
