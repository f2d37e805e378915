/*
 * Wraps the heading layout, whose RelativeLayout root must contain one ClickableHtmlTextView.
 * inflate builds the tree and hands it to bind. bind looks up the child and either returns a full
 * binding or throws a NullPointerException naming the missing resource id.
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

public final class CmsHeadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableHtmlTextView headTitle;

  private CmsHeadingBinding(@NonNull RelativeLayout rootView,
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
  public static CmsHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsHeadingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params. The
    // one-argument inflate passes null and false, so no parent is touched.
    View root = inflater.inflate(R.layout.cms_heading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsHeadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_title;
      ClickableHtmlTextView headTitle = (ClickableHtmlTextView) ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // root of the wrong type.
      return new CmsHeadingBinding((RelativeLayout) rootView, headTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
