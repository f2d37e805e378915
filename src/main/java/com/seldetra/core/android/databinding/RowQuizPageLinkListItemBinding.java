/*
 * Binds the row_quiz_page_link_list_item layout to final fields: a plain View, an
 * AppCompatImageView and four TextViews found by id under a RelativeLayout root, which is also
 * kept as mainView. The inflate methods create the row and pass it to bind; bind can also be
 * called on a row inflated elsewhere. bind looks up every child before it builds the binding and
 * throws on the first one missing, so a returned instance has no null fields.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowQuizPageLinkListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerShim;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  /**
   * Private, so instances come only from bind, after every view has been checked.
   */
  private RowQuizPageLinkListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerShim, @NonNull RelativeLayout mainView, @NonNull TextView nameLabel,
      @NonNull TextView nameValue, @NonNull AppCompatImageView rightIcon,
      @NonNull TextView statusLabel, @NonNull TextView statusValue) {
    this.rootView = rootView;
    this.centerShim = centerShim;
    this.mainView = mainView;
    this.nameLabel = nameLabel;
    this.nameValue = nameValue;
    this.rightIcon = rightIcon;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizPageLinkListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static RowQuizPageLinkListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params while returning the row
    // itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.row_quiz_page_link_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks centerShim, name_label, name_value, right_icon, status_label and status_value in that
   * order. For example, if right_icon is absent, id still holds R.id.right_icon when the block is
   * left, and the exception names it.
   */
  @NonNull
  public static RowQuizPageLinkListItemBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.centerShim;
      View centerShim = ViewBindings.findChildViewById(rootView, id);
      if (centerShim == null) {
        break missingId;
      }

      // The root itself serves as mainView. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.name_label;
      TextView nameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_value;
      TextView nameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.right_icon;
      // The view under right_icon must be an AppCompatImageView or a subclass; any other type
      // fails this cast.
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.status_label;
      TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.status_value;
      TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      return new RowQuizPageLinkListItemBinding((RelativeLayout) rootView, centerShim, mainView,
          nameLabel, nameValue, rightIcon, statusLabel, statusValue);
    }
    // Resolves the id that was not found into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
