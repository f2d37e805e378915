/*
 * Binds the default start-page item layout: its root LinearLayout, exposed again as mainView, and
 * the slide image view. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind, which returns an instance only if slide is found. Otherwise bind throws a
 * NullPointerException naming the slide id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BaseFragmentStartPageItemDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatImageView slide;

  private BaseFragmentStartPageItemDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainView, @NonNull AppCompatImageView slide) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.slide = slide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentStartPageItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentStartPageItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is added to it by hand below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.base_fragment_start_page_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentStartPageItemDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root cast runs before the slide lookup, so a root that is not a LinearLayout throws a
      // ClassCastException even when slide is present.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.slide;
      AppCompatImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      return new BaseFragmentStartPageItemDefaultBinding((LinearLayout) rootView, mainView, slide);
    }
    // Only the slide lookup can break out, so the message always names the slide id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
