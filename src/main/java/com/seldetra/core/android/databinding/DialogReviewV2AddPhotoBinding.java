/*
 * Holds the three buttons of the add-photo dialog layout and its LinearLayout root. The object is
 * built either by inflating that layout or by binding a view already inflated from it. Both
 * inflate overloads end in bind, which looks up each button by id and fails fast if any is absent,
 * so every public field is non-null once an instance exists.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class DialogReviewV2AddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnChooseFromLib;

  @NonNull
  public final MaterialButton btnTakeAPhoto;

  private DialogReviewV2AddPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnChooseFromLib,
      @NonNull MaterialButton btnTakeAPhoto) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChooseFromLib = btnChooseFromLib;
    this.btnTakeAPhoto = btnTakeAPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewV2AddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewV2AddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters without
    // adding the view yet. The view is added by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_review_v2_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewV2AddPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing button. For example, if btn_cancel is found but
    // btn_choose_from_lib is not, the message ends with btn_choose_from_lib's resource name.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_choose_from_lib;
      MaterialButton btnChooseFromLib = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnChooseFromLib == null) {
        break missingId;
      }

      id = R.id.btn_take_a_photo;
      MaterialButton btnTakeAPhoto = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTakeAPhoto == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogReviewV2AddPhotoBinding((LinearLayout) rootView, btnCancel,
          btnChooseFromLib, btnTakeAPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
