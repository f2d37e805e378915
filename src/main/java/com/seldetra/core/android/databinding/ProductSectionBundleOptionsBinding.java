/*
 * Wraps the product_section_bundle_options layout, which has a LinearLayout root, three labels and
 * two RecyclerViews. inflate builds the tree detached, adds it to a parent only on request, and
 * calls bind. bind resolves the views in a fixed order, with the root cast placed between the
 * label lookups and the later ones. The first missing id ends the process with a
 * NullPointerException that carries that id's resource name.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

@SuppressWarnings("all")
public final class ProductSectionBundleOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alsoAvailableLabel;

  @NonNull
  public final TextView availableSizeLabel;

  /**
   * The root itself, cast to LinearLayout; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView priceTppBottom;

  @NonNull
  public final RecyclerView rvAlsoAvailable;

  @NonNull
  public final RecyclerView rvSizes;

  private ProductSectionBundleOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alsoAvailableLabel, @NonNull TextView availableSizeLabel,
      @NonNull LinearLayout mainView, @NonNull TextView priceTppBottom,
      @NonNull RecyclerView rvAlsoAvailable, @NonNull RecyclerView rvSizes) {
    this.rootView = rootView;
    this.alsoAvailableLabel = alsoAvailableLabel;
    this.availableSizeLabel = availableSizeLabel;
    this.mainView = mainView;
    this.priceTppBottom = priceTppBottom;
    this.rvAlsoAvailable = rvAlsoAvailable;
    this.rvSizes = rvSizes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionBundleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionBundleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent only supplies layout params; attachToParent set to true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_section_bundle_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionBundleOptionsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order of checks: also_available_label, available_size_label, the root cast,
    // price_tpp_bottom, rv_also_available, rv_sizes. A failure is reported at the first step that
    // fails.
    missingId: {
      id = R.id.also_available_label;
      TextView alsoAvailableLabel = ViewBindings.findChildViewById(rootView, id);
      if (alsoAvailableLabel == null) {
        break missingId;
      }

      id = R.id.available_size_label;
      TextView availableSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableSizeLabel == null) {
        break missingId;
      }

      // Because this cast precedes the last three lookups, a non-LinearLayout root throws
      // ClassCastException even when price_tpp_bottom or a list is also missing.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.price_tpp_bottom;
      TextView priceTppBottom = ViewBindings.findChildViewById(rootView, id);
      if (priceTppBottom == null) {
        break missingId;
      }

      id = R.id.rv_also_available;
      RecyclerView rvAlsoAvailable = ViewBindings.findChildViewById(rootView, id);
      if (rvAlsoAvailable == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as mainView, so this second cast cannot
      // fail once the first one has passed.
      return new ProductSectionBundleOptionsBinding((LinearLayout) rootView, alsoAvailableLabel,
          availableSizeLabel, mainView, priceTppBottom, rvAlsoAvailable, rvSizes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
