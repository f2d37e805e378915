/*
 * Models a notification as an immutable data class, giving value equality, copy and component
 * functions.
 */
package com.seldetra.core.android.notifications.model

/**
 * Every parameter has a default, so NotificationMessage() is valid; id becomes 0 and every other
 * field null.
 */
data class NotificationMessage(
    val id: Int = 0,
    val title: String? = null,
    val bodyText: String? = null,
    val saveDate: Long? = null,
    val expirationDate: Long? = null,
    val imageUrl: String? = null,
    val userEmail: String? = null,
    val type: String? = null,
    val deepLink: String? = null,
    val tokenForBuy: String? = null,
    val salesTokenStartDate: String? = null,
    val salesTokenExpirationDate: String? = null,
    val useStartTimeSalesToken: String? = null,
    val useSalesToken: String? = null,
    val raffleId: String? = null,
    val token: String? = null,
    val isFromImage: String? = null,
    val priority: Int? = null,
    val showTimer: Int? = null,
    val important: Int? = null,
    val importantShowing: Int? = null,
)
