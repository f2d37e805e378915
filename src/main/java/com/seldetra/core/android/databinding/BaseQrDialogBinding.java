/*
 * Wraps the base_qr_dialog layout, exposing its RelativeLayout root and two AppCompatImageView
 * children. Instances come only from inflate or bind. The private constructor just stores views
 * that bind has already found, so every public field is non-null once an instance exists.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class BaseQrDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * Same view as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final AppCompatImageView slide;

  private BaseQrDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout mainView,
      @NonNull AppCompatImageView slide) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainView = mainView;
    this.slide = slide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseQrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseQrDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root takes its layout params from parent but is added only when attachToParent is true.
    // In that case parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.base_qr_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return BaseQrDialogBinding.bind(root);
  }

  @NonNull
  public static BaseQrDialogBinding bind(@NonNull View rootView) {
    int id;
    // btnClose is checked before slide. A break leaves id set to whichever of the two was missing
    // first.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.slide;
      AppCompatImageView slide = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      return new BaseQrDialogBinding((RelativeLayout) rootView, btnClose, mainView, slide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
