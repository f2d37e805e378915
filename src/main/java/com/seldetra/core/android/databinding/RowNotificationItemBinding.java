/*
 * Binds the row_notification_item layout, whose root is a SwipeLayout, to typed fields for its
 * text views, cards, image, wrappers and a bare View with the id new_notification. The inflate
 * overloads build the row and pass its root to bind. bind checks twelve child ids in field order
 * and also exposes the root a second time as swipe. A missing child stops the binding with a
 * NullPointerException naming the first absent id; a root that is not a SwipeLayout fails its cast
 * instead.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seldetra.core.android.R;
import com.seldetra.core.android.swipe.SwipeLayout;

public final class RowNotificationItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateFake;

  @NonNull
  public final TextView delete;

  @NonNull
  public final CardView mainCard;

  @NonNull
  public final LinearLayout mainSurface;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Typed as plain View, so no cast is made on lookup and any widget with this id satisfies bind.
   */
  @NonNull
  public final View newNotification;

  @NonNull
  public final AppCompatImageView smallImage;

  @NonNull
  public final CardView smallImageCard;

  /**
   * Same object as rootView and getRoot; it is not found by id.
   */
  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final TextView title;

  private RowNotificationItemBinding(@NonNull SwipeLayout rootView, @NonNull TextView bodyText,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView date, @NonNull TextView dateFake,
      @NonNull TextView delete, @NonNull CardView mainCard, @NonNull LinearLayout mainSurface,
      @NonNull ConstraintLayout mainView, @NonNull View newNotification,
      @NonNull AppCompatImageView smallImage, @NonNull CardView smallImageCard,
      @NonNull SwipeLayout swipe, @NonNull TextView title) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.bottomWrapper = bottomWrapper;
    this.date = date;
    this.dateFake = dateFake;
    this.delete = delete;
    this.mainCard = mainCard;
    this.mainSurface = mainSurface;
    this.mainView = mainView;
    this.newNotification = newNotification;
    this.smallImage = smallImage;
    this.smallImageCard = smallImageCard;
    this.swipe = swipe;
    this.title = title;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's root layout attributes are not applied and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the SwipeLayout row itself; with true, the inflater would
    // return the parent, and bind would receive that instead of the row.
    View root = inflater.inflate(R.layout.row_notification_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups guard this block. If date_fake and small_image are both missing, date_fake is
    // checked first, so the exception names it and small_image is never looked up.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_fake;
      TextView dateFake = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFake == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.main_card;
      CardView mainCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.main_surface;
      LinearLayout mainSurface = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainSurface == null) {
        break missingId;
      }

      id = R.id.main_view;
      ConstraintLayout mainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.new_notification;
      View newNotification = ViewBindings.findChildViewById(rootView, id);
      if (newNotification == null) {
        break missingId;
      }

      id = R.id.small_image;
      AppCompatImageView smallImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.small_image_card;
      CardView smallImageCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (smallImageCard == null) {
        break missingId;
      }

      // Cast in place between lookups. Since it is not a child lookup it cannot break out, and a
      // root of another type throws ClassCastException before title is checked.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again for the private field, making rootView and swipe the same
      // reference.
      return new RowNotificationItemBinding((SwipeLayout) rootView, bodyText, bottomWrapper, date,
          dateFake, delete, mainCard, mainSurface, mainView, newNotification, smallImage,
          smallImageCard, swipe, title);
    }
    // Reached only through a break, with id holding the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
