/*
 * Binds the base_row_brand_item layout: a ConstraintLayout root, two AppCompatImageViews and a
 * TextView. bind checks icon, casts the root into mainViewPaymentMethod, then checks next and
 * title. It throws a NullPointerException with the resource name of the first absent child.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;

public final class BaseRowBrandItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as rootView. bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainViewPaymentMethod;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final TextView title;

  private BaseRowBrandItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout mainViewPaymentMethod,
      @NonNull AppCompatImageView next, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.mainViewPaymentMethod = mainViewPaymentMethod;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowBrandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowBrandItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with parent's layout params but unattached. addView runs only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.base_row_brand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseRowBrandItemBinding.bind(root);
  }

  @NonNull
  public static BaseRowBrandItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing icon is reported before any type mismatch of the
      // root, while a missing next or title is reached only after the root has passed the cast.
      ConstraintLayout mainViewPaymentMethod = (ConstraintLayout) rootView;

      id = R.id.next;
      AppCompatImageView next = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowBrandItemBinding((ConstraintLayout) rootView, icon, mainViewPaymentMethod,
          next, title);
    }
    // id still holds the value set just before the failed lookup, for example R.id.title when only
    // the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
