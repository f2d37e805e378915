/*
 * Binds the profile menu row layout, a LinearLayout root holding an image and title and subtitle
 * labels. inflate inflates without attaching, adds the root to parent only when asked, and passes
 * it to bind. bind looks up the image, subtitle and title by id, in that order, and throws a
 * NullPointerException naming the first id it cannot find. mainView is the root itself, so it and
 * getRoot return the same view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class BaseProfileMenuViewIdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private BaseProfileMenuViewIdBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView image, @NonNull LinearLayout mainView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.mainView = mainView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProfileMenuViewIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must place the returned root into a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProfileMenuViewIdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root stays the inflated LinearLayout; attaching during
    // inflation would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.base_profile_menu_view_id, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProfileMenuViewIdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseProfileMenuViewIdBinding((LinearLayout) rootView, image, mainView, subtitle,
          title);
    }
    // id still holds the lookup that failed; if image is found but subtitle is not, the message
    // names subtitle and the title lookup is never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
