/*
 * Inflates or wraps the slide item layout and keeps direct references to its LinearLayout root and
 * its AppCompatImageView child, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which can also be called on a view inflated elsewhere. bind either
 * returns a complete instance or throws.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CmsFragmentSlideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainSlideView;

  @NonNull
  public final AppCompatImageView slide;

  private CmsFragmentSlideItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainSlideView, @NonNull AppCompatImageView slide) {
    this.rootView = rootView;
    this.mainSlideView = mainSlideView;
    this.slide = slide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsFragmentSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsFragmentSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is done by hand
    // afterwards. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.cms_fragment_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsFragmentSlideItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainSlideView is the root itself, so both fields hold one object. A root of another type
      // throws ClassCastException here, before any child is looked up.
      LinearLayout mainSlideView = (LinearLayout) rootView;

      id = R.id.slide;
      AppCompatImageView slide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      return new CmsFragmentSlideItemBinding((LinearLayout) rootView, mainSlideView, slide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
