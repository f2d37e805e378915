/*
 * Wraps the HTML title layout, keeping its RelativeLayout root (exposed again as mainView) and a
 * TextView child. The inflate overloads build the tree and pass it to bind. bind fails with a
 * NullPointerException naming the resource when the child is absent.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CmsHtmlTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headTitle;

  @NonNull
  public final RelativeLayout mainView;

  private CmsHtmlTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView headTitle,
      @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmsHtmlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmsHtmlTitleBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cms_html_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmsHtmlTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after a break, it still holds the id that failed, and
      // the error message names that id.
      id = R.id.head_title;
      TextView headTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      // This cast follows the lookup, so a root missing head_title gives a NullPointerException
      // even if the root is also the wrong type. mainView and the root are one object.
      RelativeLayout mainView = (RelativeLayout) rootView;

      return new CmsHtmlTitleBinding((RelativeLayout) rootView, headTitle, mainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
