/*
 * Binds the CMS driver row layout to its root LinearLayout and to one slide view of a
 * project-specific drawee type. inflate builds the tree, optionally attaches it to a parent, and
 * hands it to bind. bind returns an instance only when slide is found and otherwise throws naming
 * that id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;
import com.seldetra.core.android.utils.slider.WrapContentDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseRowCmsDriverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapContentDraweeView slide;

  private BaseRowCmsDriverBinding(@NonNull LinearLayout rootView,
      @NonNull WrapContentDraweeView slide) {
    this.rootView = rootView;
    this.slide = slide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowCmsDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowCmsDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the row's own root; the manual addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_row_cms_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowCmsDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The slide lookup comes before any cast of the root, so a missing slide is reported by name
      // even if the root type is also wrong.
      id = R.id.slide;
      WrapContentDraweeView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      // The root is cast only here, after slide was found; a root that is not a LinearLayout fails
      // at this point with a ClassCastException.
      return new BaseRowCmsDriverBinding((LinearLayout) rootView, slide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
