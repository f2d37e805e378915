package com.seldetra.core.android.profile.model

/**
 * Kind of an in-app message: a plain notification or one about a raffle.
 */
enum class NotificationType {
    USUAL_NOTIFICATION,
    RAFFLE
}
