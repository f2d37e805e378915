/*
 * Exposes a close image button, a cancel button, a progress indicator and a text view from a
 * layout whose root is a RelativeLayout. inflate produces the root and hands it to bind. bind
 * looks up the four children in order, casts each explicitly, and throws NullPointerException with
 * the resource name of the first missing id. It keeps no separate mainView field, so the root is
 * reached only through getRoot.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

/**
 * Holds typed references to the views of R.layout.fragment_coupons_cancel, whose root is a
 * RelativeLayout.
 */
public final class FragmentCouponsCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearProgressIndicator piWait;

  @NonNull
  public final TextView tvText;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private FragmentCouponsCancelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnCancel,
      @NonNull LinearProgressIndicator piWait, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCancel = btnCancel;
    this.piWait = piWait;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponsCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no LayoutParams are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponsCancelBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and attaching is left to the lines
    // below.
    View root = inflater.inflate(R.layout.fragment_coupons_cancel, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponsCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is camel case, so an element declared as btn_close in the layout would not match
      // it.
      id = R.id.btnClose;
      // The explicit cast throws ClassCastException if a view of another class carries this id; a
      // missing view is returned as null and handled below.
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.pi_wait;
      LinearProgressIndicator piWait = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (piWait == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast after all four lookups, so a missing child is reported before a wrong
      // root type.
      return new FragmentCouponsCancelBinding((RelativeLayout) rootView, btnClose, btnCancel,
          piWait, tvText);
    }
    // For example, if pi_wait is absent, btnClose and btn_cancel pass, id is R.id.pi_wait, and the
    // message reports that resource; tv_text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
