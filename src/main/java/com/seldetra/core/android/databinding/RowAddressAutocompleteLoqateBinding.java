/*
 * Binds the row_address_autocomplete_loqate layout, a single text row, to typed fields. inflate
 * builds the row, optionally adds it to a parent, and calls bind. bind casts the root to
 * ConstraintLayout and looks up text_view. The root is stored both as rootView and as
 * relativeLayout, which is a ConstraintLayout despite the field name.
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

import com.seldetra.core.android.R;

public final class RowAddressAutocompleteLoqateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView. bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textView;

  private RowAddressAutocompleteLoqateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressAutocompleteLoqateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressAutocompleteLoqateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is attached only by the addView below. This keeps the inflater from adding it, and
    // it means a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.row_address_autocomplete_loqate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressAutocompleteLoqateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // before text_view is checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.text_view;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both arguments are the cast root, so the two ConstraintLayout fields hold one object.
      return new RowAddressAutocompleteLoqateBinding(relativeLayout, relativeLayout,
          textView);
    }
    // Only text_view can break out, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
