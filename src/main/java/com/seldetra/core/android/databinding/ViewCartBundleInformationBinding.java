/*
 * Exposes the bundle size, subtitle and title text views of the view_cart_bundle_information
 * layout. The layout is inflated into a parent the caller must supply. inflate adds the content to
 * that parent and then binds the parent itself, so getRoot returns the caller's view group. bind
 * needs all three text views and reports the first absent one through a NullPointerException that
 * carries its resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class ViewCartBundleInformationBinding implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bundleSize;

  @NonNull
  public final TextView bundleSubtitle;

  @NonNull
  public final TextView bundleTitle;

  private ViewCartBundleInformationBinding(@NonNull View rootView, @NonNull TextView bundleSize,
      @NonNull TextView bundleSubtitle, @NonNull TextView bundleTitle) {
    this.rootView = rootView;
    this.bundleSize = bundleSize;
    this.bundleSubtitle = bundleSubtitle;
    this.bundleTitle = bundleTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCartBundleInformationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A non-null parent is required: the content is attached to it and the parent becomes the root
    // that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent here means the views exist as children of parent before bind looks
    // them up.
    inflater.inflate(R.layout.view_cart_bundle_information, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCartBundleInformationBinding bind(@NonNull View rootView) {
    // Always holds the id currently being checked.
    int id;
    // The three lookups run in order: size, subtitle, then title. For example, a missing
    // bundle_subtitle breaks out with id set to R.id.bundle_subtitle, and bundle_title is never
    // checked.
    missingId: {
      id = R.id.bundle_size;
      TextView bundleSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bundleSize == null) {
        break missingId;
      }

      id = R.id.bundle_subtitle;
      TextView bundleSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bundleSubtitle == null) {
        break missingId;
      }

      id = R.id.bundle_title;
      TextView bundleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bundleTitle == null) {
        break missingId;
      }

      return new ViewCartBundleInformationBinding(rootView, bundleSize, bundleSubtitle, bundleTitle);
    }
    // Converts the id of the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
