/*
 * Holds typed references to the seventeen child views of the product_available_timer layout, so
 * callers use fields instead of repeated id lookups. bind checks the ids in a fixed order and
 * either fills every field or throws, naming the first id it could not find. inflate adds the
 * layout's content into a required parent and then binds against that same parent. The root is
 * typed as a plain View, and after inflate getRoot returns the caller's parent rather than a newly
 * created view.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

/**
 * Every field is final and set only by the private constructor, so instances come only from bind
 * or inflate.
 */
@SuppressWarnings("all")
public final class ProductAvailableTimerBinding implements ViewBinding {
  /**
   * This is the view passed to bind; after inflate it is the caller's parent, which may also hold
   * children that did not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView availableTimer;

  @NonNull
  public final MaterialButton btnNotify;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final AppCompatImageView ivDrawingIcon;

  @NonNull
  public final AppCompatImageView ivReleaseInfo;

  @NonNull
  public final TextView labelComingSoon;

  /**
   * Both lines are typed as plain View, so only View methods are available on them without a cast.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightLine;

  @NonNull
  public final TextView tvAvailableTitle;

  @NonNull
  public final TextView tvDrawingBlockInformation;

  @NonNull
  public final TextView tvDrawingCloseLabel;

  @NonNull
  public final TextView tvDrawingCloseValue;

  @NonNull
  public final TextView tvDrawingDropsLabel;

  @NonNull
  public final TextView tvDrawingDropsValue;

  @NonNull
  public final TextView tvDrawingProductInfo;

  @NonNull
  public final TextView tvReleaseInfo;

  @NonNull
  public final TextView tvReleaseValue;

  /**
   * Receives views already resolved by bind, which returns only after every lookup has produced a
   * non-null view.
   */
  private ProductAvailableTimerBinding(@NonNull View rootView, @NonNull TextView availableTimer,
      @NonNull MaterialButton btnNotify, @NonNull EditText etEmail,
      @NonNull AppCompatImageView ivDrawingIcon, @NonNull AppCompatImageView ivReleaseInfo,
      @NonNull TextView labelComingSoon, @NonNull View leftLine, @NonNull View rightLine,
      @NonNull TextView tvAvailableTitle, @NonNull TextView tvDrawingBlockInformation,
      @NonNull TextView tvDrawingCloseLabel, @NonNull TextView tvDrawingCloseValue,
      @NonNull TextView tvDrawingDropsLabel, @NonNull TextView tvDrawingDropsValue,
      @NonNull TextView tvDrawingProductInfo, @NonNull TextView tvReleaseInfo,
      @NonNull TextView tvReleaseValue) {
    this.rootView = rootView;
    this.availableTimer = availableTimer;
    this.btnNotify = btnNotify;
    this.etEmail = etEmail;
    this.ivDrawingIcon = ivDrawingIcon;
    this.ivReleaseInfo = ivReleaseInfo;
    this.labelComingSoon = labelComingSoon;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tvAvailableTitle = tvAvailableTitle;
    this.tvDrawingBlockInformation = tvDrawingBlockInformation;
    this.tvDrawingCloseLabel = tvDrawingCloseLabel;
    this.tvDrawingCloseValue = tvDrawingCloseValue;
    this.tvDrawingDropsLabel = tvDrawingDropsLabel;
    this.tvDrawingDropsValue = tvDrawingDropsValue;
    this.tvDrawingProductInfo = tvDrawingProductInfo;
    this.tvReleaseInfo = tvReleaseInfo;
    this.tvReleaseValue = tvReleaseValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id under rootView in declaration order, and the first null result ends
   * the search. For example, with both available_timer and btn_notify absent, only available_timer
   * is reported, because its lookup runs first.
   */
  @NonNull
  public static ProductAvailableTimerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below, with id still holding the lookup that failed.
    missingId: {
      id = R.id.available_timer;
      TextView availableTimer = ViewBindings.findChildViewById(rootView, id);
      if (availableTimer == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      MaterialButton btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_drawing_icon;
      AppCompatImageView ivDrawingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawingIcon == null) {
        break missingId;
      }

      id = R.id.iv_release_info;
      AppCompatImageView ivReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivReleaseInfo == null) {
        break missingId;
      }

      id = R.id.label_coming_soon;
      TextView labelComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (labelComingSoon == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.tv_available_title;
      TextView tvAvailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTitle == null) {
        break missingId;
      }

      id = R.id.tv_drawing_block_information;
      TextView tvDrawingBlockInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingBlockInformation == null) {
        break missingId;
      }

      id = R.id.tv_drawing_close_label;
      TextView tvDrawingCloseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingCloseLabel == null) {
        break missingId;
      }

      id = R.id.tv_drawing_close_value;
      TextView tvDrawingCloseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingCloseValue == null) {
        break missingId;
      }

      id = R.id.tv_drawing_drops_label;
      TextView tvDrawingDropsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingDropsLabel == null) {
        break missingId;
      }

      id = R.id.tv_drawing_drops_value;
      TextView tvDrawingDropsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingDropsValue == null) {
        break missingId;
      }

      id = R.id.tv_drawing_product_info;
      TextView tvDrawingProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawingProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_release_info;
      TextView tvReleaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_release_value;
      TextView tvReleaseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ProductAvailableTimerBinding(rootView, availableTimer, btnNotify, etEmail,
          ivDrawingIcon, ivReleaseInfo, labelComingSoon, leftLine, rightLine, tvAvailableTitle,
          tvDrawingBlockInformation, tvDrawingCloseLabel, tvDrawingCloseValue, tvDrawingDropsLabel,
          tvDrawingDropsValue, tvDrawingProductInfo, tvReleaseInfo, tvReleaseValue);
    }
    // Converts the numeric id into its resource name, so the message names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Unlike the section bindings, there is no detached or one-argument form here; the parent is
   * mandatory.
   */
  @NonNull
  public static ProductAvailableTimerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here, with the message parent, before the
    // inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the child views sit
    // under parent and are found by binding parent itself.
    inflater.inflate(R.layout.product_available_timer, parent);
    return ProductAvailableTimerBinding.bind(parent);
  }
}
