/*
 * Subscription states; DEFAULT makes the view model use the configured default.
 */
package com.seldetra.core.android.profile.newsLetterSubscription

enum class SubscribeStatus {
    LOADING,
    SUBSCRIBED,
    UNSUBSCRIBED,
    DEFAULT,
    ERROR
}
