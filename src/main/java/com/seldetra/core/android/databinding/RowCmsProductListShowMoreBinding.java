/*
 * Binds the row_cms_product_list_show_more layout, a RelativeLayout root holding a single
 * MaterialButton. The inflate overloads create the row and pass it to bind. Bind finds the button,
 * uses the root itself as rowMain, and throws if the button is absent.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RowCmsProductListShowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnShowMore;

  /**
   * Same object as rootView; bind does not look it up by id.
   */
  @NonNull
  public final RelativeLayout rowMain;

  private RowCmsProductListShowMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnShowMore, @NonNull RelativeLayout rowMain) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.rowMain = rowMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCmsProductListShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCmsProductListShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.row_cms_product_list_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCmsProductListShowMoreBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so the only id the exception can ever name is btn_show_more.
      id = R.id.btn_show_more;
      MaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      // Runs after the button is found; a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rowMain = (RelativeLayout) rootView;

      return new RowCmsProductListShowMoreBinding((RelativeLayout) rootView, btnShowMore, rowMain);
    }
    // Converts the int id into a resource name such as id/btn_show_more for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
