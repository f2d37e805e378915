/*
 * Wraps the product_section_affirm_promo layout, whose root must be a LinearLayout that contains a
 * promotion button. Both inflate overloads build the view tree detached and hand it to bind. bind
 * finds the button, casts the root and builds the binding. A missing button raises a
 * NullPointerException that names its id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldarix.android.AffirmPromotionButton;
import com.seldetra.core.android.R;

@SuppressWarnings("all")
public final class ProductSectionAffirmPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AffirmPromotionButton affirmPromo;

  /**
   * Refers to the same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull
  public final LinearLayout mainView;

  private ProductSectionAffirmPromoBinding(@NonNull LinearLayout rootView,
      @NonNull AffirmPromotionButton affirmPromo, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.affirmPromo = affirmPromo;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionAffirmPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree that has no parent and therefore no layout params taken from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionAffirmPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use parent's layout params while leaving
    // attachment to the step below. attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.product_section_affirm_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionAffirmPromoBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.affirm_promo;
      AffirmPromotionButton affirmPromo = ViewBindings.findChildViewById(rootView, id);
      if (affirmPromo == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      LinearLayout mainView = (LinearLayout) rootView;

      return new ProductSectionAffirmPromoBinding((LinearLayout) rootView, affirmPromo, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
