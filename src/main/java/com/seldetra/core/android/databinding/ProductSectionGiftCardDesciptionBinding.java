/*
 * Binds the gift-card form layout, a ConstraintLayout holding five TextInputLayout containers and
 * five TextInputEditText fields for message, sender and recipient, to typed references. Callers
 * either inflate the layout through one of the two inflate methods, both of which end in bind, or
 * pass an already inflated root straight to bind. bind looks up every required child in a fixed
 * order and builds the binding only once all ten are found. The first absent id aborts with a
 * NullPointerException whose message names it.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.seldetra.core.android.R;

/**
 * Instances hold fixed references: the private constructor is reached only from bind, so every
 * field refers to a view that bind has already checked for null.
 */
public final class ProductSectionGiftCardDesciptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etRecipientEmail;

  @NonNull
  public final TextInputEditText etRecipientName;

  @NonNull
  public final TextInputEditText etSenderEmail;

  @NonNull
  public final TextInputEditText etSenderName;

  /**
   * The tf fields are the TextInputLayout containers and the et fields are the editable inputs;
   * bind looks up each set independently by id.
   */
  @NonNull
  public final TextInputLayout tfMessage;

  @NonNull
  public final TextInputLayout tfRecipientEmail;

  @NonNull
  public final TextInputLayout tfRecipientName;

  @NonNull
  public final TextInputLayout tfSenderEmail;

  @NonNull
  public final TextInputLayout tfSenderName;

  private ProductSectionGiftCardDesciptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etMessage, @NonNull TextInputEditText etRecipientEmail,
      @NonNull TextInputEditText etRecipientName, @NonNull TextInputEditText etSenderEmail,
      @NonNull TextInputEditText etSenderName, @NonNull TextInputLayout tfMessage,
      @NonNull TextInputLayout tfRecipientEmail, @NonNull TextInputLayout tfRecipientName,
      @NonNull TextInputLayout tfSenderEmail, @NonNull TextInputLayout tfSenderName) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.etRecipientEmail = etRecipientEmail;
    this.etRecipientName = etRecipientName;
    this.etSenderEmail = etSenderEmail;
    this.etSenderName = etSenderName;
    this.tfMessage = tfMessage;
    this.tfRecipientEmail = tfRecipientEmail;
    this.tfRecipientName = tfRecipientName;
    this.tfSenderEmail = tfSenderEmail;
    this.tfSenderName = tfSenderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSectionGiftCardDesciptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is created detached, and no LayoutParams are generated for it
    // from a container, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSectionGiftCardDesciptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than
    // parent; attaching happens below, so bind still receives the ConstraintLayout root.
    View root = inflater.inflate(R.layout.product_section_gift_card_desciption, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSectionGiftCardDesciptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // skips the return; because lookups run in this order, if et_message and tf_sender_name are
    // both absent, only et_message is reported.
    missingId: {
      id = R.id.et_message;
      TextInputEditText etMessage = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_recipient_email;
      TextInputEditText etRecipientEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRecipientEmail == null) {
        break missingId;
      }

      id = R.id.et_recipient_name;
      TextInputEditText etRecipientName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etRecipientName == null) {
        break missingId;
      }

      id = R.id.et_sender_email;
      TextInputEditText etSenderEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSenderEmail == null) {
        break missingId;
      }

      id = R.id.et_sender_name;
      TextInputEditText etSenderName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSenderName == null) {
        break missingId;
      }

      id = R.id.tf_message;
      TextInputLayout tfMessage = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tfMessage == null) {
        break missingId;
      }

      id = R.id.tf_recipient_email;
      TextInputLayout tfRecipientEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tfRecipientEmail == null) {
        break missingId;
      }

      id = R.id.tf_recipient_name;
      TextInputLayout tfRecipientName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tfRecipientName == null) {
        break missingId;
      }

      id = R.id.tf_sender_email;
      TextInputLayout tfSenderEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tfSenderEmail == null) {
        break missingId;
      }

      id = R.id.tf_sender_name;
      TextInputLayout tfSenderName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tfSenderName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new ProductSectionGiftCardDesciptionBinding((ConstraintLayout) rootView, etMessage,
          etRecipientEmail, etRecipientName, etSenderEmail, etSenderName, tfMessage,
          tfRecipientEmail, tfRecipientName, tfSenderEmail, tfSenderName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
