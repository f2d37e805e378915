/*
 * Holds typed references to every widget of the address-book form layout, so screen code can reach
 * the name, address, contact, country and state fields, the billing and shipping checkboxes, the
 * done button and the progress indicators without doing its own lookups. Control enters through
 * one of the inflate overloads, which build the view tree, or goes straight to bind when a tree
 * already exists. Both paths end in bind, which resolves each child id in a fixed order. bind
 * either returns an instance whose fields are all non-null or throws, naming the first id it could
 * not find. The root view must be a LinearLayout, and it serves as both getRoot and mainView.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.customView.SeldetraCustomSpinnerSelection;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All references are final and set once by the private constructor, so an instance stays tied to
 * the one view tree bind was given; a re-inflated layout needs a new instance.
 */
public final class BaseFragmentMyAccountAddressBookNewV3Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the very same object as mainView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView addressLine1Autocomplete;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * Not looked up by id: bind fills it with the root view itself, so mainView and getRoot() refer
   * to one object.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final EditText myAccountAddressBookAddressLine1;

  @NonNull
  public final EditText myAccountAddressBookAddressLine2;

  @NonNull
  public final EditText myAccountAddressBookCity;

  @NonNull
  public final EditText myAccountAddressBookCountry;

  @NonNull
  public final Spinner myAccountAddressBookCountrySpinner;

  @NonNull
  public final TextView myAccountAddressBookCountryWelcomeMsg;

  @NonNull
  public final MaterialButton myAccountAddressBookDone;

  @NonNull
  public final EditText myAccountAddressBookEmail;

  @NonNull
  public final EditText myAccountAddressBookFirstName;

  @NonNull
  public final EditText myAccountAddressBookLastName;

  @NonNull
  public final EditText myAccountAddressBookPhoneNumber;

  @NonNull
  public final EditText myAccountAddressBookStateProvince;

  /**
   * Declared as a project view class rather than Spinner, so the view at this id must be of that
   * class or a subclass; otherwise the assignment in bind fails with a ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public final SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner;

  @NonNull
  public final Spinner myAccountAddressBookStateProvinceSpinnerForEdit;

  @NonNull
  public final EditText myAccountAddressBookZipCode;

  @NonNull
  public final CircularProgressIndicator piDone;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final CheckBox rowCheckboxBilling;

  @NonNull
  public final CheckBox rowCheckboxShipping;

  @NonNull
  public final TextView rowTitleBilling;

  @NonNull
  public final TextView rowTitleShipping;

  @NonNull
  public final SSToolbar sstoolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, which is what lets the
   * NonNull annotations on the fields hold.
   */
  private BaseFragmentMyAccountAddressBookNewV3Binding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView addressLine1Autocomplete, @NonNull ScrollView mainScroll,
      @NonNull LinearLayout mainView, @NonNull EditText myAccountAddressBookAddressLine1,
      @NonNull EditText myAccountAddressBookAddressLine2, @NonNull EditText myAccountAddressBookCity,
      @NonNull EditText myAccountAddressBookCountry, @NonNull Spinner myAccountAddressBookCountrySpinner,
      @NonNull TextView myAccountAddressBookCountryWelcomeMsg,
      @NonNull MaterialButton myAccountAddressBookDone, @NonNull EditText myAccountAddressBookEmail,
      @NonNull EditText myAccountAddressBookFirstName, @NonNull EditText myAccountAddressBookLastName,
      @NonNull EditText myAccountAddressBookPhoneNumber,
      @NonNull EditText myAccountAddressBookStateProvince,
      @NonNull SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner,
      @NonNull Spinner myAccountAddressBookStateProvinceSpinnerForEdit,
      @NonNull EditText myAccountAddressBookZipCode, @NonNull CircularProgressIndicator piDone,
      @NonNull LinearProgressIndicator progressBar, @NonNull CheckBox rowCheckboxBilling,
      @NonNull CheckBox rowCheckboxShipping, @NonNull TextView rowTitleBilling,
      @NonNull TextView rowTitleShipping, @NonNull SSToolbar sstoolbar) {
    this.rootView = rootView;
    this.addressLine1Autocomplete = addressLine1Autocomplete;
    this.mainScroll = mainScroll;
    this.mainView = mainView;
    this.myAccountAddressBookAddressLine1 = myAccountAddressBookAddressLine1;
    this.myAccountAddressBookAddressLine2 = myAccountAddressBookAddressLine2;
    this.myAccountAddressBookCity = myAccountAddressBookCity;
    this.myAccountAddressBookCountry = myAccountAddressBookCountry;
    this.myAccountAddressBookCountrySpinner = myAccountAddressBookCountrySpinner;
    this.myAccountAddressBookCountryWelcomeMsg = myAccountAddressBookCountryWelcomeMsg;
    this.myAccountAddressBookDone = myAccountAddressBookDone;
    this.myAccountAddressBookEmail = myAccountAddressBookEmail;
    this.myAccountAddressBookFirstName = myAccountAddressBookFirstName;
    this.myAccountAddressBookLastName = myAccountAddressBookLastName;
    this.myAccountAddressBookPhoneNumber = myAccountAddressBookPhoneNumber;
    this.myAccountAddressBookStateProvince = myAccountAddressBookStateProvince;
    this.myAccountAddressBookStateProvinceSpinner = myAccountAddressBookStateProvinceSpinner;
    this.myAccountAddressBookStateProvinceSpinnerForEdit = myAccountAddressBookStateProvinceSpinnerForEdit;
    this.myAccountAddressBookZipCode = myAccountAddressBookZipCode;
    this.piDone = piDone;
    this.progressBar = progressBar;
    this.rowCheckboxBilling = rowCheckboxBilling;
    this.rowCheckboxShipping = rowCheckboxShipping;
    this.rowTitleBilling = rowTitleBilling;
    this.rowTitleShipping = rowTitleShipping;
    this.sstoolbar = sstoolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against; the caller must supply layout params when it adds the view.
   */
  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent's type but still return the inflated root rather than the parent, so bind
    // below receives the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.base_fragment_my_account_address_book_new_v3, parent, false);
    // Attaching is done by hand after inflation; attachToParent set to true with a null parent
    // throws a NullPointerException here, so true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return; every break skips that return and drops
    // to the error path below, with id still holding the id that failed.
    missingId: {
      id = R.id.address_line_1_autocomplete;
      // findChildViewById searches the root's descendants and yields null when the id is absent;
      // on assignment the result is cast to the declared widget type.
      AutoCompleteTextView addressLine1Autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Autocomplete == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // The root cast comes only after the first two lookups, so a non-LinearLayout root that also
      // lacks those ids is reported as a missing view, not as a ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.my_account_address_book_address_line_1;
      EditText myAccountAddressBookAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookAddressLine1 == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_address_line_2;
      EditText myAccountAddressBookAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookAddressLine2 == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_city;
      EditText myAccountAddressBookCity = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCity == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_country;
      EditText myAccountAddressBookCountry = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCountry == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_country_spinner;
      Spinner myAccountAddressBookCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCountrySpinner == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_country_welcome_msg;
      TextView myAccountAddressBookCountryWelcomeMsg = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookCountryWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_done;
      MaterialButton myAccountAddressBookDone = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookDone == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_email;
      EditText myAccountAddressBookEmail = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookEmail == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_first_name;
      EditText myAccountAddressBookFirstName = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookFirstName == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_last_name;
      EditText myAccountAddressBookLastName = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookLastName == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_phone_number;
      EditText myAccountAddressBookPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookPhoneNumber == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_state_province;
      EditText myAccountAddressBookStateProvince = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookStateProvince == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_state_province_spinner;
      SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookStateProvinceSpinner == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_state_province_spinner_for_edit;
      Spinner myAccountAddressBookStateProvinceSpinnerForEdit = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookStateProvinceSpinnerForEdit == null) {
        break missingId;
      }

      id = R.id.my_account_address_book_zip_code;
      EditText myAccountAddressBookZipCode = ViewBindings.findChildViewById(rootView, id);
      if (myAccountAddressBookZipCode == null) {
        break missingId;
      }

      id = R.id.pi_done;
      CircularProgressIndicator piDone = ViewBindings.findChildViewById(rootView, id);
      if (piDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.row_checkbox_billing;
      CheckBox rowCheckboxBilling = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckboxBilling == null) {
        break missingId;
      }

      id = R.id.row_checkbox_shipping;
      CheckBox rowCheckboxShipping = ViewBindings.findChildViewById(rootView, id);
      if (rowCheckboxShipping == null) {
        break missingId;
      }

      id = R.id.row_title_billing;
      TextView rowTitleBilling = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleBilling == null) {
        break missingId;
      }

      id = R.id.row_title_shipping;
      TextView rowTitleShipping = ViewBindings.findChildViewById(rootView, id);
      if (rowTitleShipping == null) {
        break missingId;
      }

      id = R.id.sstoolbar;
      SSToolbar sstoolbar = ViewBindings.findChildViewById(rootView, id);
      if (sstoolbar == null) {
        break missingId;
      }

      // Reaching here means every lookup matched; the root is cast to LinearLayout again for the
      // constructor's root parameter.
      return new BaseFragmentMyAccountAddressBookNewV3Binding((LinearLayout) rootView,
          addressLine1Autocomplete, mainScroll, mainView, myAccountAddressBookAddressLine1,
          myAccountAddressBookAddressLine2, myAccountAddressBookCity, myAccountAddressBookCountry,
          myAccountAddressBookCountrySpinner, myAccountAddressBookCountryWelcomeMsg,
          myAccountAddressBookDone, myAccountAddressBookEmail, myAccountAddressBookFirstName,
          myAccountAddressBookLastName, myAccountAddressBookPhoneNumber,
          myAccountAddressBookStateProvince, myAccountAddressBookStateProvinceSpinner,
          myAccountAddressBookStateProvinceSpinnerForEdit, myAccountAddressBookZipCode, piDone,
          progressBar, rowCheckboxBilling, rowCheckboxShipping, rowTitleBilling, rowTitleShipping,
          sstoolbar);
    }
    // Turns the failing numeric id into its full resource name in package:type/entry form, so the
    // message reads like Missing required view with ID: <package>:id/row_title_billing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, as the binding is created, surfaces the layout mismatch at once instead of
    // leaving a null field for later code to dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
