/*
 * Binds the product_section_size_chart layout, which has one required child. inflate builds and
 * optionally attaches the tree, then calls bind. bind looks up button_size_chart below the root
 * LinearLayout and keeps the root both as rootView and as totalsLl. If the button is absent, bind
 * throws a NullPointerException naming its id.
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

import com.seldetra.core.android.R;

public final class ProductSectionSizeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSizeChart;

  /**
   * Not a separate child; bind passes the root itself here.
   */
  @NonNull
  public final LinearLayout totalsLl;

  private ProductSectionSizeChartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSizeChart, @NonNull LinearLayout totalsLl) {
    this.rootView = rootView;
    this.buttonSizeChart = buttonSizeChart;
    this.totalsLl = totalsLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionSizeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionSizeChartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding to parent is done only by the addView below. So attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.product_section_size_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionSizeChartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.button_size_chart;
      // The lookup searches the root's descendants, not the root itself.
      TextView buttonSizeChart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSizeChart == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, once the button has been
      // found.
      LinearLayout totalsLl = (LinearLayout) rootView;

      return new ProductSectionSizeChartBinding((LinearLayout) rootView, buttonSizeChart, totalsLl);
    }
    // Only one lookup can break out, so the message always names button_size_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
