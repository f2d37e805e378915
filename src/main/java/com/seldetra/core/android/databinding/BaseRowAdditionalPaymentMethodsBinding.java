/*
 * Holds typed references to the views of the base_row_additional_payment_methods layout, a
 * RelativeLayout row with two image views and a title. Callers either inflate the layout through
 * inflate, which always ends in bind, or hand an already inflated view straight to bind. bind
 * looks up each child by id and stops at the first one it cannot find, throwing a
 * NullPointerException that names that id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;

public final class BaseRowAdditionalPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView action;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as rootView: bind casts the root itself instead of looking this view up by id.
   */
  @NonNull
  public final RelativeLayout mainViewPaymentMethod;

  @NonNull
  public final TextView title;

  private BaseRowAdditionalPaymentMethodsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView action, @NonNull AppCompatImageView icon,
      @NonNull RelativeLayout mainViewPaymentMethod, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.icon = icon;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_additional_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.action;
      AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout; a root of another type throws ClassCastException
      // here, not the missing-id exception.
      RelativeLayout mainViewPaymentMethod = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowAdditionalPaymentMethodsBinding((RelativeLayout) rootView, action, icon,
          mainViewPaymentMethod, title);
    }
    // id still holds the last id assigned before the break: if action is found but icon is not,
    // the message names the icon id and title is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
