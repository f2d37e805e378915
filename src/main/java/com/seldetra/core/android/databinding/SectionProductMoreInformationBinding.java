/*
 * Binds the section_product_more_information layout, a LinearLayout root with a button and a
 * RecyclerView, into an object exposing both. Both inflate overloads inflate the layout and then
 * call bind. bind finds btn_more_information first and rv_more_information second. Construction
 * happens only after both are found, so neither field is ever null. A missing view makes bind
 * throw a NullPointerException whose message names its resource id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class SectionProductMoreInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnMoreInformation;

  /**
   * Only the view reference is bound; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvMoreInformation;

  private SectionProductMoreInformationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnMoreInformation, @NonNull RecyclerView rvMoreInformation) {
    this.rootView = rootView;
    this.btnMoreInformation = btnMoreInformation;
    this.rvMoreInformation = rvMoreInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionProductMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The next lines attach only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.section_product_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionProductMoreInformationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_more_information;
      MaterialButton btnMoreInformation = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInformation == null) {
        break missingId;
      }

      id = R.id.rv_more_information;
      RecyclerView rvMoreInformation = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMoreInformation == null) {
        break missingId;
      }

      return new SectionProductMoreInformationBinding((LinearLayout) rootView, btnMoreInformation,
          rvMoreInformation);
    }
    // If rv_more_information is absent, btnMoreInformation was already found and id holds
    // R.id.rv_more_information. Its package:id/rv_more_information name then goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
