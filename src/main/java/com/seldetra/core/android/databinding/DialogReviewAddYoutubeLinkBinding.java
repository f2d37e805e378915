/*
 * Binds the dialog_review_add_youtube_link layout. Its ConstraintLayout root holds add and cancel
 * buttons, a link EditText, close and product images, five text labels and two dividers. The
 * inflate overloads create the tree and pass its root to bind, and bind can also wrap a root built
 * elsewhere. bind looks up the twelve children by id in field order and throws, naming the first
 * absent id, so a returned binding has every field set.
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
 * Built only by bind through the private constructor. The fields are final, so one binding stays
 * tied to one view tree.
 */
public final class DialogReviewAddYoutubeLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final EditText etYoutubeLinkText;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvTermToUse;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYoutubeLink;

  @NonNull
  public final TextView tvYoutubeLinkTip;

  /**
   * The dividers are held as plain View, so bind does no cast for them and a view of any class
   * under these ids is accepted.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  /**
   * Only stores views that bind has already resolved, and checks nothing itself.
   */
  private DialogReviewAddYoutubeLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull MaterialButton btnCancel,
      @NonNull EditText etYoutubeLinkText, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivProduct, @NonNull TextView tvProductLabel,
      @NonNull TextView tvTermToUse, @NonNull TextView tvTitle, @NonNull TextView tvYoutubeLink,
      @NonNull TextView tvYoutubeLinkTip, @NonNull View vDivider, @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etYoutubeLinkText = etYoutubeLinkText;
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.tvProductLabel = tvProductLabel;
    this.tvTermToUse = tvTermToUse;
    this.tvTitle = tvTitle;
    this.tvYoutubeLink = tvYoutubeLink;
    this.tvYoutubeLinkTip = tvYoutubeLinkTip;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewAddYoutubeLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewAddYoutubeLinkBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without attaching it. The following
    // addView runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_review_add_youtube_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewAddYoutubeLinkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order inside this labeled block, and the first null breaks out with id
    // naming that view. For example, a layout that lacks both tv_youtube_link_tip and v_divider
    // reports only tv_youtube_link_tip.
    missingId: {
      id = R.id.btn_add;
      MaterialButton btnAdd = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // btn_cancel, iv_close, iv_product, tv_term_to_use, tv_title and both divider ids also
      // appear in the caption dialog binding. Each binding searches only under its own root, so
      // sharing an id does not mix the views of the two dialogs.
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_youtube_link_text;
      EditText etYoutubeLinkText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeLinkText == null) {
        break missingId;
      }

      // If a view under this id is not an AppCompatImageView, the cast throws ClassCastException
      // before the later lookups run.
      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_label;
      TextView tvProductLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductLabel == null) {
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

      id = R.id.tv_youtube_link;
      TextView tvYoutubeLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeLink == null) {
        break missingId;
      }

      id = R.id.tv_youtube_link_tip;
      TextView tvYoutubeLinkTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoutubeLinkTip == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // With no cast, this check fails only when no view under v_divider exists below the root.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups succeed.
      return new DialogReviewAddYoutubeLinkBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
          etYoutubeLinkText, ivClose, ivProduct, tvProductLabel, tvTermToUse, tvTitle, tvYoutubeLink,
          tvYoutubeLinkTip, vDivider, vDividerBottom);
    }
    // Reached only through a break. The resource name of the failed id becomes the message of the
    // thrown NullPointerException, which callers of bind or inflate receive instead of a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
