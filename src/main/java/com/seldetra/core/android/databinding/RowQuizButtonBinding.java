/*
 * Binds the row_quiz_button layout, a LinearLayout root holding wrapButton, to typed fields;
 * inflate builds the tree and bind checks the one required child.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowQuizButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final MaterialButton wrapButton;

  private RowQuizButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainView,
      @NonNull MaterialButton wrapButton) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.wrapButton = wrapButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuizButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps root as the layout's own top view; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_quiz_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuizButtonBinding bind(@NonNull View rootView) {
    // The root is cast before the lookup, so a root that is not a LinearLayout throws
    // ClassCastException before wrapButton is checked.
    LinearLayout mainView2 = (LinearLayout) rootView;

    int id = R.id.wrap_button;
    MaterialButton wrapButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (wrapButton == null) {
      // Only wrap_button can be missing here, so the message always names its id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowQuizButtonBinding((LinearLayout) rootView, mainView2, wrapButton);
  }
}
