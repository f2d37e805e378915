/*
 * Wraps the text area layout, a RelativeLayout root with one ClickableHtmlTextView child under the
 * head_title id. inflate creates the tree and hands it to bind. bind either returns a binding
 * holding both views or throws when the child is missing.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CmsTextAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableHtmlTextView headTitle;

  private CmsTextAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableHtmlTextView headTitle) {
    this.rootView = rootView;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. The view is added afterwards when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.cms_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsTextAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_title;
      ClickableHtmlTextView headTitle = (ClickableHtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only once the child is found. A root of another type
      // throws ClassCastException here.
      return new CmsTextAreaBinding((RelativeLayout) rootView, headTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
