/*
 * Binds the pending header row: its RelativeLayout root, exposed both through getRoot() and as
 * mainView, and one title TextView found by ID. Creation follows the same order as the other row
 * bindings: inflate unattached, optionally add to the parent, then bind.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.seldetra.core.android.R;

public final class BaseRowPendingHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView title;

  private BaseRowPendingHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull TextView title) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowPendingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the row is created detached, without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowPendingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_pending_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowPendingHeaderBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a wrong root type is reported before a missing title.
    RelativeLayout mainView = (RelativeLayout) rootView;

    int id;
    missingId: {
      // If title is missing, id keeps this value and the exception below reports its resource
      // name.
      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseRowPendingHeaderBinding((RelativeLayout) rootView, mainView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
