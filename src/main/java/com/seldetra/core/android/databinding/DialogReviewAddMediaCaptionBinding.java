/*
 * Binds the dialog_review_add_media_caption layout. Its ConstraintLayout root holds cancel and
 * next buttons, a caption EditText, close and product images, four text labels and two divider
 * views. Code either inflates the layout, which passes the new root to bind, or calls bind on an
 * existing root. bind resolves the eleven children by id in field order and throws on the first
 * absent one, so every field of a returned binding refers to a view in the same tree.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

/**
 * Built only through bind, since the constructor is private. The fields are final, so a binding
 * never switches to another tree.
 */
public final class DialogReviewAddMediaCaptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final EditText etCaptionText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvCaptionLabel;

  @NonNull
  public final TextView tvCaptionTip;

  @NonNull
  public final TextView tvTermToUse;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two divider fields are typed as plain View. bind needs no cast for them, and a view of any
   * class under these ids is accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  /**
   * Only stores the views that bind has already found.
   */
  private DialogReviewAddMediaCaptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnNext,
      @NonNull EditText etCaptionText, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvCaptionLabel,
      @NonNull TextView tvCaptionTip, @NonNull TextView tvTermToUse, @NonNull TextView tvTitle,
      @NonNull View vDivider, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.etCaptionText = etCaptionText;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvCaptionLabel = tvCaptionLabel;
    this.tvCaptionTip = tvCaptionTip;
    this.tvTermToUse = tvTermToUse;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAddMediaCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAddMediaCaptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without adding
    // the view. The next lines add it only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_add_media_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAddMediaCaptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block routes any failed lookup past the constructor to the error path, with id
    // still naming the failed view. For example, if et_caption_text is absent, btn_cancel and
    // btn_next are found, the third check breaks, and the message names et_caption_text.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_caption_text;
      EditText etCaptionText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCaptionText == null) {
        break missingId;
      }

      id = R.id.iv_close;
      // If the layout has a plain ImageView under this id, this cast throws ClassCastException,
      // and the checks for later ids never run.
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_caption_label;
      TextView tvCaptionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_caption_tip;
      TextView tvCaptionTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionTip == null) {
        break missingId;
      }

      id = R.id.tv_term_to_use;
      TextView tvTermToUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermToUse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // No cast is needed here because the field type is View, so only absence fails this check.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups succeed, so a wrong
      // root type shows up as ClassCastException here.
      return new DialogReviewAddMediaCaptionBinding((ConstraintLayout) rootView, btnCancel, btnNext,
          etCaptionText, ivClose, ivProduct, tvCaptionLabel, tvCaptionTip, tvTermToUse, tvTitle,
          vDivider, vDividerBottom);
    }
    // getResourceName gives the package:type/name form of the id that broke out, so the message
    // names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
