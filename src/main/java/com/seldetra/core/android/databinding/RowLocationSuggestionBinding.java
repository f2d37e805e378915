/*
 * Binds the row_location_suggestion layout, giving typed access to the address and event-name
 * TextViews and the direction MaterialButton inside a ConstraintLayout root. Both inflate
 * overloads end in bind, which fetches the three children in turn. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has all fields
 * set.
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

public final class RowLocationSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton btnDirection;

  @NonNull
  public final TextView eventName;

  private RowLocationSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull MaterialButton btnDirection,
      @NonNull TextView eventName) {
    this.rootView = rootView;
    this.address = address;
    this.btnDirection = btnDirection;
    this.eventName = eventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root and nothing is attached, so the
    // row stays detached until added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLocationSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_location_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLocationSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only event_name is absent, address and btnDirection are found first, id is then set to
    // R.id.event_name, and the break reports that name.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_direction;
      MaterialButton btnDirection = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDirection == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new RowLocationSuggestionBinding((ConstraintLayout) rootView, address, btnDirection,
          eventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
