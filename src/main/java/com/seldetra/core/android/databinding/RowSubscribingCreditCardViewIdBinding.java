/*
 * Binds the views of the row_subscribing_credit_card_view_id layout to typed final fields. The
 * layout is a RelativeLayout root holding a card image, a checkbox, a delete icon and two text
 * lines. inflate builds the view tree, optionally attaches it to a parent, and hands it to bind.
 * bind looks up each child by id and fails fast if one is absent. The root doubles as mainView, so
 * getRoot and mainView return the same RelativeLayout.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowSubscribingCreditCardViewIdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout mainView;

  /**
   * Only bind calls this, and only after every child lookup has returned non-null, so none of the
   * fields is ever null.
   */
  private RowSubscribingCreditCardViewIdBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cardImage, @NonNull CheckBox checkbox,
      @NonNull AppCompatImageView delete, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.checkbox = checkbox;
    this.delete = delete;
    this.line1 = line1;
    this.line2 = line2;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubscribingCreditCardViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params,
   * and the explicit addView then attaches it when asked. parent must be non-null when
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static RowSubscribingCreditCardViewIdBinding inflate(@NonNull LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_subscribing_credit_card_view_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscribingCreditCardViewIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // The labelled block is left by break as soon as a lookup returns null, and id still holds the
    // failing lookup's id for the message built after the block. The block can only end by break
    // or by the return, so the throw below runs only for a missing child.
    missingId: {
      id = R.id.card_image;
      AppCompatImageView cardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // mainView needs no lookup because the root itself is that view; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainView = (RelativeLayout) rootView;

      return new RowSubscribingCreditCardViewIdBinding((RelativeLayout) rootView, cardImage,
          checkbox, delete, line1, line2, mainView);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception names the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
