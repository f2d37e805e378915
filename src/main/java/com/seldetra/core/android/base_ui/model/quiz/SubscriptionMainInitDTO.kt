package com.seldetra.core.android.base_ui.model.quiz

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Init data a subscription screen receives in its arguments; the screens only pass it on.
 */
@Parcelize
class SubscriptionMainInitDTO : Parcelable
