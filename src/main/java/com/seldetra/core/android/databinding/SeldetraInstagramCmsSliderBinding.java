/*
 * Binds the seldetra_instagram_cms_slider layout, a RelativeLayout root around one RecyclerView.
 * The inflate overloads create the view and pass it to bind. Bind uses the root as mainView and
 * throws with the id name if the RecyclerView is not found.
 */
package com.seldetra.core.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of seldetra_instagram_cms_slider. Only bind constructs it, after rv_slider is
 * found.
 */
public final class SeldetraInstagramCmsSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching by id.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final RecyclerView rvSlider;

  private SeldetraInstagramCmsSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout mainView, @NonNull RecyclerView rvSlider) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.rvSlider = rvSlider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeldetraInstagramCmsSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeldetraInstagramCmsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.seldetra_instagram_cms_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeldetraInstagramCmsSliderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // The cast comes first, so a wrong root type throws ClassCastException before rv_slider is
      // searched.
      RelativeLayout mainView = (RelativeLayout) rootView;

      // The only lookup, so any exception from this method names rv_slider.
      id = R.id.rv_slider;
      RecyclerView rvSlider = ViewBindings.findChildViewById(rootView, id);
      if (rvSlider == null) {
        break missingId;
      }

      return new SeldetraInstagramCmsSliderBinding((RelativeLayout) rootView, mainView, rvSlider);
    }
    // getResourceName gives a readable name such as id/rv_slider instead of the int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
