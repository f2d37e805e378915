/*
 * Exposes a close button, a TabLayout used as indicator and a ViewPager2 from a layout whose root
 * is a ConstraintLayout. inflate turns the layout into a root view and passes it to bind. bind
 * resolves the three children in order and throws NullPointerException naming the first missing
 * id. getRoot returns the ConstraintLayout.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.seldetra.core.android.R;

/**
 * Holds the views of fragment_customer_photos_viewer. Every field is non-null because bind throws
 * instead of building a partial binding.
 */
public final class FragmentCustomerPhotosViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager2 pagerSlider;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private FragmentCustomerPhotosViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TabLayout indicator,
      @NonNull ViewPager2 pagerSlider) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.indicator = indicator;
    this.pagerSlider = pagerSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the layout's root, not the parent.
    View root = inflater.inflate(R.layout.fragment_customer_photos_viewer, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerPhotosViewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id set to that view's id, so later views are not checked.
    missingId: {
      id = R.id.btn_close;
      // The generic result is cast on assignment, so a view of another class under btn_close
      // throws ClassCastException.
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.indicator;
      TabLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager_slider;
      ViewPager2 pagerSlider = ViewBindings.findChildViewById(rootView, id);
      if (pagerSlider == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a non-ConstraintLayout
      // root would throw.
      return new FragmentCustomerPhotosViewerBinding((ConstraintLayout) rootView, btnClose,
          indicator, pagerSlider);
    }
    // For example, with pager_slider missing, btn_close and indicator pass and the message names
    // pager_slider's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
