/*
 * Binds the base_row_card_form_view_id layout, a LinearLayout root holding one ExtendCardForm, to
 * typed fields. inflate creates the view tree and passes it to bind, which must find the card_form
 * child or throw a NullPointerException naming that id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm;

public final class BaseRowCardFormViewIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendCardForm cardForm;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout mainView;

  private BaseRowCardFormViewIdBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendCardForm cardForm, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.cardForm = cardForm;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCardFormViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCardFormViewIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below, and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_card_form_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCardFormViewIdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.card_form;
      ExtendCardForm cardForm = ViewBindings.findChildViewById(rootView, id);
      if (cardForm == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      return new BaseRowCardFormViewIdBinding((LinearLayout) rootView, cardForm, mainView);
    }
    // Reached only when card_form is missing, since it is the only lookup; its name is reported
    // through the root's Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
