/*
 * Binds the seldetra_row_cms_slider layout: a LinearLayout root holding a TabLayout indicator and
 * a ViewPager2. The inflate overloads create the view and delegate to bind. Bind looks up the
 * indicator, casts the root, then looks up the pager, and throws naming the first missing id.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of seldetra_row_cms_slider. Only bind constructs it, so indicator and pagerSlider
 * are never null.
 */
public final class SeldetraRowCmsSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout indicator;

  /**
   * Same object as rootView, because bind takes it from a cast of the root.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ViewPager2 pagerSlider;

  private SeldetraRowCmsSliderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout indicator,
      @NonNull LinearLayout mainView, @NonNull ViewPager2 pagerSlider) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.mainView = mainView;
    this.pagerSlider = pagerSlider;
  }

  /**
   * Returns LinearLayout, a narrower type than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraRowCmsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraRowCmsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params without attaching; attachToParent true requires a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.seldetra_row_cms_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraRowCmsSliderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Runs between the two lookups. A missing indicator is reported before the root type is
      // checked, but a wrong root type fails here with ClassCastException before pager_slider is
      // searched.
      LinearLayout mainView = (LinearLayout) rootView;

      // If indicator exists and pager_slider does not, id holds R.id.pager_slider at the break and
      // the message names it.
      id = R.id.pager_slider;
      ViewPager2 pagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (pagerSlider == null) {
        break missingId;
      }

      return new SeldetraRowCmsSliderBinding((LinearLayout) rootView, indicator, mainView,
          pagerSlider);
    }
    // Converts the failing int id into a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
