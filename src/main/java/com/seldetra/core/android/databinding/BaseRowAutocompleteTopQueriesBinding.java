/*
 * Wraps the base_row_autocomplete_top_queries layout, holding its LinearLayout root and the
 * top_query_title TextView. inflate creates the view tree, and bind resolves the one child. If
 * that child is absent, bind throws a NullPointerException with its resource name.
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

public final class BaseRowAutocompleteTopQueriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView topQueryTitle;

  private BaseRowAutocompleteTopQueriesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView topQueryTitle) {
    this.rootView = rootView;
    this.topQueryTitle = topQueryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowAutocompleteTopQueriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowAutocompleteTopQueriesBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.base_row_autocomplete_top_queries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseRowAutocompleteTopQueriesBinding.bind(root);
  }

  @NonNull
  public static BaseRowAutocompleteTopQueriesBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the only way to leave this block early is a missing
    // top_query_title, so the message always names that id.
    missingId: {
      id = R.id.top_query_title;
      TextView topQueryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topQueryTitle == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a wrong root type shows up as a ClassCastException,
      // not as the missing-view error.
      return new BaseRowAutocompleteTopQueriesBinding((LinearLayout) rootView, topQueryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
