package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding

import A8.g3_2
import I0.h1_2
import androidx.compose.runtime.Composable
import g1.q_2

// Close icon used by the loyalty on-boarding screen
@Composable
internal fun CloseIconContent() {
	// Takes no parameters, so every call site renders identical arguments.
	h1_2.b(
		g3_2.a(),
		"Close",
		null,
		q_2.b
	)
}
