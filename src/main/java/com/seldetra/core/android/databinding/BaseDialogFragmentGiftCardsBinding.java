/*
 * Holds typed references to the views of the gift-card dialog layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout without attaching it, add the root to
 * parent afterwards only if asked, and then call bind. bind looks up each required child by id, in
 * field order, and either builds the binding or throws a NullPointerException that names the first
 * id not found. The root also serves as dialogGiftMain, so that field and getRoot refer to the
 * same view.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class BaseDialogFragmentGiftCardsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as dialogGiftMain.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton applyCode;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout dialogGiftMain;

  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final TextView giftsLabels;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvGiftCards;

  @NonNull
  public final TextView title;

  private BaseDialogFragmentGiftCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton applyCode, @NonNull AppCompatImageView close,
      @NonNull RelativeLayout dialogGiftMain, @NonNull AppCompatEditText etText,
      @NonNull TextView giftsLabels, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvGiftCards, @NonNull TextView title) {
    this.rootView = rootView;
    this.applyCode = applyCode;
    this.close = close;
    this.dialogGiftMain = dialogGiftMain;
    this.etText = etText;
    this.giftsLabels = giftsLabels;
    this.progress = progress;
    this.rvGiftCards = rvGiftCards;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogFragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogFragmentGiftCardsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root itself; with true,
    // inflate would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.base_dialog_fragment_gift_cards, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogFragmentGiftCardsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so whatever break is taken, id names the view that
      // was not found.
      id = R.id.apply_code;
      MaterialButton applyCode = ViewBindings.findChildViewById(rootView, id);
      if (applyCode == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a layout whose root is not a RelativeLayout
      // fails with ClassCastException rather than the missing-view error.
      RelativeLayout dialogGiftMain = (RelativeLayout) rootView;

      id = R.id.et_text;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.gifts_labels;
      TextView giftsLabels = ViewBindings.findChildViewById(rootView, id);
      if (giftsLabels == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_gift_cards;
      RecyclerView rvGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCards == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BaseDialogFragmentGiftCardsBinding((RelativeLayout) rootView, applyCode, close,
          dialogGiftMain, etText, giftsLabels, progress, rvGiftCards, title);
    }
    // Reached only through a break. For example, if apply_code and close are found but et_text is
    // not, id holds R.id.et_text and the message ends with "id/et_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
