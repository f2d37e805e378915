package com.seldetra.core.android.base_ui.listener;

/**
 * Applied gift card list callback for removing the card at an adapter position.
 */
public interface GiftCardsListener {
    void actionDeteleGiftCard(int position);
}
