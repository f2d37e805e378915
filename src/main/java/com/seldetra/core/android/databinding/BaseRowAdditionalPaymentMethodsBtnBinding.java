/*
 * Binds the base_row_additional_payment_methods_btn layout, a ConstraintLayout row with two image
 * views, a MaterialButton and a title, to typed fields. Both inflate overloads end in bind, which
 * searches the root for action, btn_action, icon and title in that order. The first id that is not
 * found ends the search and is reported in a NullPointerException, so a bound instance always has
 * every field set.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class BaseRowAdditionalPaymentMethodsBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView action;

  /**
   * Read from R.id.btn_action; the layout must declare it as a MaterialButton, otherwise assigning
   * the lookup result to this type throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The root view itself, stored twice under two names.
   */
  @NonNull
  public final ConstraintLayout mainViewPaymentMethod;

  @NonNull
  public final TextView title;

  private BaseRowAdditionalPaymentMethodsBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView action, @NonNull MaterialButton btnAction,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout mainViewPaymentMethod,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.btnAction = btnAction;
    this.icon = icon;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBtnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the inflater only borrows the parent's layout params;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.base_row_additional_payment_methods_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowAdditionalPaymentMethodsBtnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.action;
      AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casts the root, which must be a ConstraintLayout, rather than looking it up.
      ConstraintLayout mainViewPaymentMethod = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowAdditionalPaymentMethodsBtnBinding((ConstraintLayout) rootView, action,
          btnAction, icon, mainViewPaymentMethod, title);
    }
    // The block is left at the first failed lookup, so if both action and btn_action are missing
    // only the action id is named.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
