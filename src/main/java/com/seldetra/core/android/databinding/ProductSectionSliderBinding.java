/*
 * Wraps the product_section_slider layout so callers reach its tab indicator, image, pager and
 * root through typed fields instead of repeated id lookups. Both inflate overloads end in bind,
 * which callers can also use directly on a view inflated elsewhere. Bind either returns a complete
 * binding or throws, so a returned object never holds a null field. The private constructor only
 * stores the references bind found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductSectionSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final AppCompatImageView loopedInImage;

  @NonNull
  public final ViewPager2 pagerSlider;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking this view up
   * by id.
   */
  @NonNull
  public final RelativeLayout sliderSectionMainView;

  private ProductSectionSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout indicator, @NonNull AppCompatImageView loopedInImage,
      @NonNull ViewPager2 pagerSlider, @NonNull RelativeLayout sliderSectionMainView) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.loopedInImage = loopedInImage;
    this.pagerSlider = pagerSlider;
    this.sliderSectionMainView = sliderSectionMainView;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout, which Java allows
   * as a covariant override.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the attach to the next step; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.product_section_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionSliderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null stops them. If indicator is found but
    // looped_in_image is not, id still holds R.id.looped_in_image at the break, so the exception
    // names that resource.
    missingId: {
      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.looped_in_image;
      AppCompatImageView loopedInImage = ViewBindings.findChildViewById(rootView, id);
      if (loopedInImage == null) {
        break missingId;
      }

      id = R.id.pager_slider;
      ViewPager2 pagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (pagerSlider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; this check runs only after
      // all three children were found.
      RelativeLayout sliderSectionMainView = (RelativeLayout) rootView;

      return new ProductSectionSliderBinding((RelativeLayout) rootView, indicator, loopedInImage,
          pagerSlider, sliderSectionMainView);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message reads like
    // id/looped_in_image rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
