package app.checkout.ui

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO

/** A saved card was chosen. */
data class SavedCardSelected(val savedCard: SubscriptionCardsDTO) : SegmentTab()
