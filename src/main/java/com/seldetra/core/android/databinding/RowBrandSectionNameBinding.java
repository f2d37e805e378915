/*
 * Binds the row_brand_section_name layout, exposing its ConstraintLayout root under a second name
 * along with the title TextView found inside it. bind performs one lookup. The root is cast rather
 * than searched for, so only title can trigger the missing-view NullPointerException.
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

public final class RowBrandSectionNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * References the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainViewPaymentMethod;

  @NonNull
  public final TextView title;

  private RowBrandSectionNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainViewPaymentMethod, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrandSectionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrandSectionNameBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_brand_section_name, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrandSectionNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is set for this step because it cannot break out. Every break follows an assignment
      // to id, which Java's definite-assignment rule requires for the message lookup after the
      // block.
      ConstraintLayout mainViewPaymentMethod = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowBrandSectionNameBinding((ConstraintLayout) rootView, mainViewPaymentMethod, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
