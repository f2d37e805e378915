/*
 * Gives typed, non-null access to the views of the address_book_address_correction_fragment
 * layout: two MaterialButtons, a set of TextViews and one plain View, under a ConstraintLayout
 * root. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by id and stops at the first that is absent; otherwise it passes them all to the
 * private constructor. Callers either inflate a fresh tree or call bind on a root they already
 * have, and no other path creates an instance.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class AddressBookAddressCorrectionFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to ConstraintLayout to fill this field,
   * and only after every child lookup has succeeded, so a missing child is reported before a wrong
   * root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by a cast in bind, so a view with id btn_use_mine that is not a MaterialButton fails
   * there with ClassCastException rather than producing a binding.
   */
  @NonNull
  public final MaterialButton btnUseMine;

  @NonNull
  public final MaterialButton btnUseSuggested;

  /**
   * Each TextView field is filled from the id spelled like its name in snake_case, for example
   * tv_entered_city_text for this one. The postcode fields end in Value where the other rows end
   * in Text, following those ids.
   */
  @NonNull
  public final TextView tvEnteredCityText;

  @NonNull
  public final TextView tvEnteredCityTitle;

  @NonNull
  public final TextView tvEnteredCountryText;

  @NonNull
  public final TextView tvEnteredCountryTitle;

  @NonNull
  public final TextView tvEnteredPostcodeTitle;

  @NonNull
  public final TextView tvEnteredPostcodeValue;

  @NonNull
  public final TextView tvEnteredStateText;

  @NonNull
  public final TextView tvEnteredStateTitle;

  @NonNull
  public final TextView tvEnteredStreetText;

  @NonNull
  public final TextView tvEnteredStreetTitle;

  @NonNull
  public final TextView tvExplainLabel;

  @NonNull
  public final TextView tvSuggested;

  @NonNull
  public final TextView tvSuggestedCityText;

  @NonNull
  public final TextView tvSuggestedCityTitle;

  @NonNull
  public final TextView tvSuggestedCountryText;

  @NonNull
  public final TextView tvSuggestedCountryTitle;

  @NonNull
  public final TextView tvSuggestedPostcodeTitle;

  @NonNull
  public final TextView tvSuggestedPostcodeValue;

  @NonNull
  public final TextView tvSuggestedStateText;

  @NonNull
  public final TextView tvSuggestedStateTitle;

  @NonNull
  public final TextView tvSuggestedStreetText;

  @NonNull
  public final TextView tvSuggestedStreetTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouEntered;

  /**
   * Kept as a plain View, so bind applies no cast and a view of any class carrying id view
   * satisfies it; it is also the last id bind checks.
   */
  @NonNull
  public final View view;

  /**
   * Private, so an instance only comes from bind, and every argument has already passed bind's
   * null check, which the NonNull annotations on the fields rely on.
   */
  private AddressBookAddressCorrectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUseMine, @NonNull MaterialButton btnUseSuggested,
      @NonNull TextView tvEnteredCityText, @NonNull TextView tvEnteredCityTitle,
      @NonNull TextView tvEnteredCountryText, @NonNull TextView tvEnteredCountryTitle,
      @NonNull TextView tvEnteredPostcodeTitle, @NonNull TextView tvEnteredPostcodeValue,
      @NonNull TextView tvEnteredStateText, @NonNull TextView tvEnteredStateTitle,
      @NonNull TextView tvEnteredStreetText, @NonNull TextView tvEnteredStreetTitle,
      @NonNull TextView tvExplainLabel, @NonNull TextView tvSuggested,
      @NonNull TextView tvSuggestedCityText, @NonNull TextView tvSuggestedCityTitle,
      @NonNull TextView tvSuggestedCountryText, @NonNull TextView tvSuggestedCountryTitle,
      @NonNull TextView tvSuggestedPostcodeTitle, @NonNull TextView tvSuggestedPostcodeValue,
      @NonNull TextView tvSuggestedStateText, @NonNull TextView tvSuggestedStateTitle,
      @NonNull TextView tvSuggestedStreetText, @NonNull TextView tvSuggestedStreetTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvYouEntered, @NonNull View view) {
    this.rootView = rootView;
    this.btnUseMine = btnUseMine;
    this.btnUseSuggested = btnUseSuggested;
    this.tvEnteredCityText = tvEnteredCityText;
    this.tvEnteredCityTitle = tvEnteredCityTitle;
    this.tvEnteredCountryText = tvEnteredCountryText;
    this.tvEnteredCountryTitle = tvEnteredCountryTitle;
    this.tvEnteredPostcodeTitle = tvEnteredPostcodeTitle;
    this.tvEnteredPostcodeValue = tvEnteredPostcodeValue;
    this.tvEnteredStateText = tvEnteredStateText;
    this.tvEnteredStateTitle = tvEnteredStateTitle;
    this.tvEnteredStreetText = tvEnteredStreetText;
    this.tvEnteredStreetTitle = tvEnteredStreetTitle;
    this.tvExplainLabel = tvExplainLabel;
    this.tvSuggested = tvSuggested;
    this.tvSuggestedCityText = tvSuggestedCityText;
    this.tvSuggestedCityTitle = tvSuggestedCityTitle;
    this.tvSuggestedCountryText = tvSuggestedCountryText;
    this.tvSuggestedCountryTitle = tvSuggestedCountryTitle;
    this.tvSuggestedPostcodeTitle = tvSuggestedPostcodeTitle;
    this.tvSuggestedPostcodeValue = tvSuggestedPostcodeValue;
    this.tvSuggestedStateText = tvSuggestedStateText;
    this.tvSuggestedStateTitle = tvSuggestedStateTitle;
    this.tvSuggestedStreetText = tvSuggestedStreetText;
    this.tvSuggestedStreetTitle = tvSuggestedStreetTitle;
    this.tvTitle = tvTitle;
    this.tvYouEntered = tvYouEntered;
    this.view = view;
  }

  /**
   * Returns ConstraintLayout rather than View, a covariant override of ViewBinding.getRoot, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent; the
   * caller must add getRoot to a container itself.
   */
  @NonNull
  public static AddressBookAddressCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static AddressBookAddressCorrectionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build suitable LayoutParams, but always with attach set to
    // false, so root stays the layout's own top view, which bind needs, instead of becoming the
    // parent.
    View root = inflater.inflate(R.layout.address_book_address_correction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws for a missing child, the new tree stays attached
    // to parent.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, not only through inflate; the order of the checks decides
   * which id is reported when several views are missing.
   */
  @NonNull
  public static AddressBookAddressCorrectionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if btn_use_mine is found but btn_use_suggested is not, the break leaves id equal to
    // R.id.btn_use_suggested and the later lookups never run.
    missingId: {
      id = R.id.btn_use_mine;
      // findChildViewById searches below rootView rather than rootView itself, and it returns null
      // when nothing matches, which the null check relies on.
      MaterialButton btnUseMine = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUseMine == null) {
        break missingId;
      }

      id = R.id.btn_use_suggested;
      MaterialButton btnUseSuggested = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnUseSuggested == null) {
        break missingId;
      }

      id = R.id.tv_entered_city_text;
      TextView tvEnteredCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCityText == null) {
        break missingId;
      }

      id = R.id.tv_entered_city_title;
      TextView tvEnteredCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_country_text;
      TextView tvEnteredCountryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCountryText == null) {
        break missingId;
      }

      id = R.id.tv_entered_country_title;
      TextView tvEnteredCountryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_postcode_title;
      TextView tvEnteredPostcodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredPostcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_postcode_value;
      TextView tvEnteredPostcodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredPostcodeValue == null) {
        break missingId;
      }

      id = R.id.tv_entered_state_text;
      TextView tvEnteredStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStateText == null) {
        break missingId;
      }

      id = R.id.tv_entered_state_title;
      TextView tvEnteredStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_entered_street_text;
      TextView tvEnteredStreetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStreetText == null) {
        break missingId;
      }

      id = R.id.tv_entered_street_title;
      TextView tvEnteredStreetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnteredStreetTitle == null) {
        break missingId;
      }

      id = R.id.tv_explain_label;
      TextView tvExplainLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplainLabel == null) {
        break missingId;
      }

      id = R.id.tv_suggested;
      TextView tvSuggested = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested == null) {
        break missingId;
      }

      id = R.id.tv_suggested_city_text;
      TextView tvSuggestedCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCityText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_city_title;
      TextView tvSuggestedCityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCityTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_country_text;
      TextView tvSuggestedCountryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCountryText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_country_title;
      TextView tvSuggestedCountryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedCountryTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_postcode_title;
      TextView tvSuggestedPostcodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedPostcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_postcode_value;
      TextView tvSuggestedPostcodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedPostcodeValue == null) {
        break missingId;
      }

      id = R.id.tv_suggested_state_text;
      TextView tvSuggestedStateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStateText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_state_title;
      TextView tvSuggestedStateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStateTitle == null) {
        break missingId;
      }

      id = R.id.tv_suggested_street_text;
      TextView tvSuggestedStreetText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStreetText == null) {
        break missingId;
      }

      id = R.id.tv_suggested_street_title;
      TextView tvSuggestedStreetTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedStreetTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_you_entered;
      TextView tvYouEntered = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYouEntered == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast on rootView happens
      // here, last.
      return new AddressBookAddressCorrectionFragmentBinding((ConstraintLayout) rootView, btnUseMine,
          btnUseSuggested, tvEnteredCityText, tvEnteredCityTitle, tvEnteredCountryText,
          tvEnteredCountryTitle, tvEnteredPostcodeTitle, tvEnteredPostcodeValue, tvEnteredStateText,
          tvEnteredStateTitle, tvEnteredStreetText, tvEnteredStreetTitle, tvExplainLabel,
          tvSuggested, tvSuggestedCityText, tvSuggestedCityTitle, tvSuggestedCountryText,
          tvSuggestedCountryTitle, tvSuggestedPostcodeTitle, tvSuggestedPostcodeValue,
          tvSuggestedStateText, tvSuggestedStateTitle, tvSuggestedStreetText,
          tvSuggestedStreetTitle, tvTitle, tvYouEntered, view);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, so the
    // example above yields a message ending in id/btn_use_suggested.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull return promise; callers that must
    // tolerate a layout lacking a view have to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
