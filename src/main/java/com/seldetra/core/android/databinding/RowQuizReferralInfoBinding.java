/*
 * Binds the row_quiz_referral_info layout: two MaterialButtons and three TextViews found by id
 * under a RelativeLayout root, which is also exposed as mainView. Rows come either from inflate,
 * which passes the new view to bind, or from bind on a view inflated elsewhere. bind throws on the
 * first child it cannot find, so a returned binding never holds a null view.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class RowQuizReferralInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final MaterialButton btnShowQrCode;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final TextView codeValue;

  @NonNull
  public final TextView info;

  /**
   * Same object as rootView. bind sets it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout mainView;

  /**
   * Reachable only through bind, which passes views it has already checked.
   */
  private RowQuizReferralInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnShare, @NonNull MaterialButton btnShowQrCode,
      @NonNull TextView codeLabel, @NonNull TextView codeValue, @NonNull TextView info,
      @NonNull RelativeLayout mainView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.btnShowQrCode = btnShowQrCode;
    this.codeLabel = codeLabel;
    this.codeValue = codeValue;
    this.info = info;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuizReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the row is then added with
   * addView.
   */
  @NonNull
  public static RowQuizReferralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself, not parent, and bind searches
    // the right tree.
    View root = inflater.inflate(R.layout.row_quiz_referral_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_share, btn_show_qr_code, code_label, code_value and info in order. Example: with
   * both buttons present but code_label missing, id ends as R.id.code_label and that name appears
   * in the message.
   */
  @NonNull
  public static RowQuizReferralInfoBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_share;
      MaterialButton btnShare = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_show_qr_code;
      MaterialButton btnShowQrCode = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnShowQrCode == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_value;
      TextView codeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Taken after all lookups and not tied to an id. A root of another type fails here with
      // ClassCastException.
      RelativeLayout mainView = (RelativeLayout) rootView;

      return new RowQuizReferralInfoBinding((RelativeLayout) rootView, btnShare, btnShowQrCode,
          codeLabel, codeValue, info, mainView);
    }
    // Converts the recorded id into its resource name; the exception below then reports which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
