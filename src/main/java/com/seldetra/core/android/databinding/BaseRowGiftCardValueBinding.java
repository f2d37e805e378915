/*
 * Binds the gift card value row: a RelativeLayout containing a remove ImageButton and a TextView
 * for the value. The two inflate overloads produce the row from its layout and delegate to bind.
 * bind resolves both children by ID and either returns the holder or throws, naming the first ID
 * it could not find.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldetra.core.android.R;

import androidx.viewbinding.ViewBinding;

public final class BaseRowGiftCardValueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnRemoveGiftCard;

  @NonNull
  public final TextView giftCardValue;

  private BaseRowGiftCardValueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnRemoveGiftCard, @NonNull TextView giftCardValue) {
    this.rootView = rootView;
    this.btnRemoveGiftCard = btnRemoveGiftCard;
    this.giftCardValue = giftCardValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowGiftCardValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_row_gift_card_value, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent would dereference null here, so callers that attach
      // must supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowGiftCardValueBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view ID.
    int id;
    missingId: {
      id = R.id.btn_remove_gift_card;
      ImageButton btnRemoveGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGiftCard == null) {
        break missingId;
      }

      // Reached only when the button was found, so a missing button is reported first even if the
      // value text is missing too.
      id = R.id.gift_card_value;
      TextView giftCardValue = ViewBindings.findChildViewById(rootView, id);
      if (giftCardValue == null) {
        break missingId;
      }

      return new BaseRowGiftCardValueBinding((RelativeLayout) rootView, btnRemoveGiftCard,
          giftCardValue);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the message reads
    // as a named resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
