/*
 * Binds the row_order_questions layout, a LinearLayout root with two sets of an image view, a
 * TextView and a LinearLayout. Every public field here comes from a child lookup, six in all,
 * which bind runs in a fixed order. inflate builds the tree and delegates to bind. Any missing
 * child ends binding with an exception naming its resource.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class RowOrderQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView orderCallIcon;

  @NonNull
  public final TextView orderCallLabel;

  @NonNull
  public final LinearLayout orderCallLl;

  @NonNull
  public final AppCompatImageView orderEmailIcon;

  @NonNull
  public final TextView orderEmailLabel;

  @NonNull
  public final LinearLayout orderEmailLl;

  private RowOrderQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView orderCallIcon, @NonNull TextView orderCallLabel,
      @NonNull LinearLayout orderCallLl, @NonNull AppCompatImageView orderEmailIcon,
      @NonNull TextView orderEmailLabel, @NonNull LinearLayout orderEmailLl) {
    this.rootView = rootView;
    this.orderCallIcon = orderCallIcon;
    this.orderCallLabel = orderCallLabel;
    this.orderCallLl = orderCallLl;
    this.orderEmailIcon = orderEmailIcon;
    this.orderEmailLabel = orderEmailLabel;
    this.orderEmailLl = orderEmailLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderQuestionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step sets id first, so a break leaves id pointing at the child that was not found.
      id = R.id.order_call_icon;
      AppCompatImageView orderCallIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderCallIcon == null) {
        break missingId;
      }

      id = R.id.order_call_label;
      TextView orderCallLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderCallLabel == null) {
        break missingId;
      }

      id = R.id.order_call_ll;
      // These LinearLayouts are looked up by id like the other children, not taken from the root,
      // which is never aliased in this binding.
      LinearLayout orderCallLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderCallLl == null) {
        break missingId;
      }

      id = R.id.order_email_icon;
      AppCompatImageView orderEmailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (orderEmailIcon == null) {
        break missingId;
      }

      id = R.id.order_email_label;
      TextView orderEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderEmailLabel == null) {
        break missingId;
      }

      id = R.id.order_email_ll;
      // This is the last lookup, so reaching the constructor means all six were found. A view
      // found under an id but of another type throws ClassCastException rather than breaking.
      LinearLayout orderEmailLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderEmailLl == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only once every child was found.
      return new RowOrderQuestionsBinding((LinearLayout) rootView, orderCallIcon, orderCallLabel,
          orderCallLl, orderEmailIcon, orderEmailLabel, orderEmailLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
