/*
 * Binds the CMS slide item layout, exposing its root LinearLayout twice, as the root and as
 * mainSlideView, along with the slide image view. Both inflate overloads build the tree and pass
 * it to bind, which returns an instance only when slide is present. Otherwise bind throws a
 * NullPointerException carrying the slide id's resource name.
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

public final class CmsFragmentRecycleSlideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as the root that getRoot returns, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final LinearLayout mainSlideView;

  @NonNull
  public final AppCompatImageView slide;

  private CmsFragmentRecycleSlideItemBinding(@NonNull LinearLayout rootView,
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
  public static CmsFragmentRecycleSlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsFragmentRecycleSlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root, which bind needs;
    // the parent is joined by hand below only when asked, and then must be non-null.
    View root = inflater.inflate(R.layout.cms_fragment_recycle_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsFragmentRecycleSlideItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed: the root itself is cast, so a non-LinearLayout root throws a
      // ClassCastException before slide is searched.
      LinearLayout mainSlideView = (LinearLayout) rootView;

      id = R.id.slide;
      AppCompatImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      return new CmsFragmentRecycleSlideItemBinding((LinearLayout) rootView, mainSlideView, slide);
    }
    // Only the slide lookup can reach this path, so the reported name is always that of the slide
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
