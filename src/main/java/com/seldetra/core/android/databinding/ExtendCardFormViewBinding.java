/*
 * Exposes the card form's number, expiration and CVV fields together with their labels, containers
 * and a centerShim view, all bound under a root supplied by the caller. The content is inflated
 * directly into an existing parent, and that parent becomes the binding's root, so getRoot returns
 * the caller's container. bind then resolves eleven children by id in a fixed order and throws on
 * the first absent one, leaving every public field non-null.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;
import com.seldetra.core.android.R;

public final class ExtendCardFormViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view was passed to bind; when reached
   * through inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardEditText btCardFormCardNumber;

  @NonNull
  public final CvvEditText btCardFormCvv;

  @NonNull
  public final ExpirationDateEditText btCardFormExpiration;

  @NonNull
  public final TextView btCardFormMobileNumberExplanation;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final View centerShim;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final FrameLayout cvvIconContainer;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final LinearLayout llCvvLabel;

  private ExtendCardFormViewBinding(@NonNull View rootView,
      @NonNull CardEditText btCardFormCardNumber, @NonNull CvvEditText btCardFormCvv,
      @NonNull ExpirationDateEditText btCardFormExpiration,
      @NonNull TextView btCardFormMobileNumberExplanation, @NonNull TextView cardNumberLabel,
      @NonNull View centerShim, @NonNull FrameLayout checkboxContainer,
      @NonNull FrameLayout cvvIconContainer, @NonNull TextView cvvLabel,
      @NonNull TextView expirationDateLabel, @NonNull LinearLayout llCvvLabel) {
    this.rootView = rootView;
    this.btCardFormCardNumber = btCardFormCardNumber;
    this.btCardFormCvv = btCardFormCvv;
    this.btCardFormExpiration = btCardFormExpiration;
    this.btCardFormMobileNumberExplanation = btCardFormMobileNumberExplanation;
    this.cardNumberLabel = cardNumberLabel;
    this.centerShim = centerShim;
    this.checkboxContainer = checkboxContainer;
    this.cvvIconContainer = cvvIconContainer;
    this.cvvLabel = cvvLabel;
    this.expirationDateLabel = expirationDateLabel;
    this.llCvvLabel = llCvvLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout must be placed into an existing ViewGroup,
   * and the returned binding's root is that ViewGroup.
   */
  @NonNull
  public static ExtendCardFormViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check gives a null parent a
    // NullPointerException with message "parent" before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null, so bind
    // below searches parent for the card form's views.
    inflater.inflate(R.layout.extend_card_form_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExtendCardFormViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left at that lookup's id. For example, if the first
    // four views are found but card_number_label is not, the message names card_number_label and
    // the remaining six are never looked up.
    missingId: {
      id = R.id.bt_card_form_card_number;
      CardEditText btCardFormCardNumber = (CardEditText) ViewBindings.findChildViewById(rootView, id);
      if (btCardFormCardNumber == null) {
        break missingId;
      }

      id = R.id.bt_card_form_cvv;
      CvvEditText btCardFormCvv = (CvvEditText) ViewBindings.findChildViewById(rootView, id);
      if (btCardFormCvv == null) {
        break missingId;
      }

      id = R.id.bt_card_form_expiration;
      ExpirationDateEditText btCardFormExpiration = (ExpirationDateEditText) ViewBindings.findChildViewById(rootView, id);
      if (btCardFormExpiration == null) {
        break missingId;
      }

      id = R.id.bt_card_form_mobile_number_explanation;
      TextView btCardFormMobileNumberExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btCardFormMobileNumberExplanation == null) {
        break missingId;
      }

      id = R.id.card_number_label;
      TextView cardNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.centerShim;
      // No cast is needed because the field is declared as a plain View, so any view type with
      // this id is accepted.
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.cvv_icon_container;
      FrameLayout cvvIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cvvIconContainer == null) {
        break missingId;
      }

      id = R.id.cvv_label;
      TextView cvvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = R.id.expiration_date_label;
      TextView expirationDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expirationDateLabel == null) {
        break missingId;
      }

      id = R.id.ll_cvv_label;
      LinearLayout llCvvLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCvvLabel == null) {
        break missingId;
      }

      // rootView is passed without a cast, matching the View-typed root field.
      return new ExtendCardFormViewBinding(rootView, btCardFormCardNumber, btCardFormCvv,
          btCardFormExpiration, btCardFormMobileNumberExplanation, cardNumberLabel, centerShim,
          checkboxContainer, cvvIconContainer, cvvLabel, expirationDateLabel, llCvvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
