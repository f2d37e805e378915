/*
 * Binds the base_fragment_my_account_address_book_new_v2 layout to typed fields. These cover the
 * address form inputs, country and state selectors, billing and shipping checkboxes with titles,
 * the done button, a progress indicator and a toolbar. inflate() creates the tree and passes the
 * root to bind(), which is the only caller of the private constructor. bind() resolves each child
 * in a fixed order and stops at the first missing ID with a NullPointerException. mainView is not
 * looked up; it is the root view cast to LinearLayout, so it and rootView are the same object. An
 * instance holds references only and adds no behaviour beyond getRoot().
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.base_ui.customView.SeldetraCustomSpinnerSelection;

public final class BaseFragmentMyAccountAddressBookNewV2Binding implements ViewBinding {
  /**
   * Returned by getRoot(); set to the same LinearLayout as mainView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView addressLine1Autocomplete;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * bind() fills this with the root view itself, not a child found by ID.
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
   * The one selector typed as SeldetraCustomSpinnerSelection; a view with this ID of another type
   * fails at the assignment in bind().
   */
  @NonNull
  public final SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner;

  /**
   * A separate Spinner from the one above, bound to its own ID and required like every other
   * field.
   */
  @NonNull
  public final Spinner myAccountAddressBookStateProvinceSpinnerForEdit;

  @NonNull
  public final EditText myAccountAddressBookZipCode;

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
   * Private so that instances come only from bind(), after every required child has been found and
   * is non-null.
   */
  private BaseFragmentMyAccountAddressBookNewV2Binding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView addressLine1Autocomplete, @NonNull ScrollView mainScroll,
      @NonNull LinearLayout mainView, @NonNull EditText myAccountAddressBookAddressLine1,
      @NonNull EditText myAccountAddressBookAddressLine2, @NonNull EditText myAccountAddressBookCity,
      @NonNull EditText myAccountAddressBookCountry,
      @NonNull Spinner myAccountAddressBookCountrySpinner,
      @NonNull TextView myAccountAddressBookCountryWelcomeMsg,
      @NonNull MaterialButton myAccountAddressBookDone, @NonNull EditText myAccountAddressBookEmail,
      @NonNull EditText myAccountAddressBookFirstName,
      @NonNull EditText myAccountAddressBookLastName,
      @NonNull EditText myAccountAddressBookPhoneNumber,
      @NonNull EditText myAccountAddressBookStateProvince,
      @NonNull SeldetraCustomSpinnerSelection myAccountAddressBookStateProvinceSpinner,
      @NonNull Spinner myAccountAddressBookStateProvinceSpinnerForEdit,
      @NonNull EditText myAccountAddressBookZipCode,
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

  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV2Binding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attachment happens below by hand, so bind() gets the
    // layout root instead of the parent. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.base_fragment_my_account_address_book_new_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentMyAccountAddressBookNewV2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the error path can name it once the block is left.
    int id;
    // Each lookup assigns id first and breaks on null, so the code after the block runs only when
    // a view is missing. For example, if address_line_1_autocomplete and main_scroll exist but
    // my_account_address_book_city does not, the block exits with id =
    // R.id.my_account_address_book_city, and no later lookups run.
    missingId: {
      id = R.id.address_line_1_autocomplete;
      // findChildViewById returns a generic type, so the cast happens at this assignment: a view
      // with this ID of another class throws ClassCastException, not the missing-view error.
      AutoCompleteTextView addressLine1Autocomplete = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1Autocomplete == null) {
        break missingId;
      }

      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      // This cast runs after the first two lookups, so a non-LinearLayout root passes those checks
      // and then fails here with ClassCastException.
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
      // The custom selector type is inferred from the variable. If the layout places a plain
      // Spinner under this ID, the assignment throws ClassCastException.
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

      // progress_bar is looked up by the same ID name as in the not-found activity binding. Lookup
      // is scoped to this rootView, so the two layouts do not clash.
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

      // Reached only after every lookup has returned non-null, which is what lets every field
      // carry @NonNull. rootView is cast again for the first argument, so it and mainView refer to
      // the same object.
      return new BaseFragmentMyAccountAddressBookNewV2Binding((LinearLayout) rootView,
          addressLine1Autocomplete, mainScroll, mainView, myAccountAddressBookAddressLine1,
          myAccountAddressBookAddressLine2, myAccountAddressBookCity, myAccountAddressBookCountry,
          myAccountAddressBookCountrySpinner, myAccountAddressBookCountryWelcomeMsg,
          myAccountAddressBookDone, myAccountAddressBookEmail, myAccountAddressBookFirstName,
          myAccountAddressBookLastName, myAccountAddressBookPhoneNumber,
          myAccountAddressBookStateProvince, myAccountAddressBookStateProvinceSpinner,
          myAccountAddressBookStateProvinceSpinnerForEdit, myAccountAddressBookZipCode,
          progressBar, rowCheckboxBilling, rowCheckboxShipping, rowTitleBilling, rowTitleShipping,
          sstoolbar);
    }
    // id still holds the first ID whose lookup failed. getResourceName turns it into its
    // package:type/entry name, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
