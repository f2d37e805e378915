/*
 * Binds the page title row: inflate creates the RelativeLayout root, and bind finds its single
 * required message TextView or throws a NullPointerException that names the missing ID.
 * mainViewProduct and getRoot() return the same root object.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseRowPageTitleSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainViewProduct;

  @NonNull
  public final TextView message;

  private BaseRowPageTitleSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainViewProduct, @NonNull TextView message) {
    this.rootView = rootView;
    this.mainViewProduct = mainViewProduct;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPageTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPageTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps the returned view as the layout root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_row_page_title_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPageTitleSectionBinding bind(@NonNull View rootView) {
    // The root doubles as mainViewProduct, so a root that is not a RelativeLayout fails here with
    // ClassCastException.
    RelativeLayout mainViewProduct = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new BaseRowPageTitleSectionBinding((RelativeLayout) rootView, mainViewProduct,
          message);
    }
    // Reached only through the break, with id still set to R.id.message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
