package com.seldetra.core.android.profile.model

import android.text.format.DateUtils
import com.seldetra.core.android.common.extenstion.convertToDayAndMonthText
import com.seldetra.core.android.common.extenstion.convertToHourAMText
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.utils.UserStore
import org.joda.time.DateTime

data class InAppMessageModel(
    var notificationType: NotificationType = NotificationType.USUAL_NOTIFICATION,
    var title: String? = null,
    var messageBody: String? = null,
    var imageUrl: String? = null,
    var saveDate: String? = null,
    var saveDateInMs: Long = 0,
    var expirationDate: String? = null,
    var expirationDateInMs: Long = 0,
    var deeplinkData: String? = null,
    var tokenForBuy: String? = null,
    var type: String? = null,
    var token: String? = null,
    var raffleId: String? = null,
    var userId: String? = null,
    var isFromImage: Boolean = false,
    var isShowTimer: Int = 0,
    var isExpired: Boolean = false,
    var isNotViewedMessage: Boolean = false,
    var priority: Int = 0
) {
    /**
     * Archived once five days (432,000,000 ms) have passed since saving, or at once for type
     * "confirm"; this match is case-sensitive, unlike the raffle check below.
     */
    fun isArchive(): Boolean {
        val fiveDaysInMS = 5 * DateUtils.DAY_IN_MILLIS
        val date = saveDateInMs + fiveDaysInMS
        return DateTime.now().millis > date || type == "confirm"
    }

    companion object {
        @JvmStatic
        fun fromSavedMessage(inAppMessagesDBO: NotificationMessage) = InAppMessageModel().apply {
            title = inAppMessagesDBO.title
            messageBody = inAppMessagesDBO.bodyText
            imageUrl = inAppMessagesDBO.imageUrl
            // A missing expiration becomes 0, which isExpired treats as never expiring.
            expirationDateInMs = inAppMessagesDBO.expirationDate?.toLong() ?: 0
            deeplinkData = inAppMessagesDBO.deepLink
            tokenForBuy = inAppMessagesDBO.tokenForBuy
            userId = inAppMessagesDBO.userEmail
            type = inAppMessagesDBO.type
            raffleId = inAppMessagesDBO.raffleId
            token = inAppMessagesDBO.token
            isFromImage = inAppMessagesDBO.isFromImage == "true"
            isShowTimer = inAppMessagesDBO.showTimer?.toInt() ?: 0
            val currentTime = DateTime.now().millis
            saveDateInMs = inAppMessagesDBO.saveDate?.toLong() ?: 0L
            // Messages saved within the last 24 hours show the time of day, older ones the day and
            // month; a missing save date leaves this null.
            saveDate =
                if (saveDateInMs > DateTime.now().minusDays(1).millis) {
                    inAppMessagesDBO.saveDate?.toLong()?.let { convertToHourAMText(it) }
                } else {
                    inAppMessagesDBO.saveDate?.toLong()?.let { convertToDayAndMonthText(it) }
                }
            isExpired =
                expirationDateInMs > 0L &&
                expirationDateInMs < currentTime
            priority = 0
            // Expired messages get -1 so the descending sort puts them after the rest.
            if (isExpired) priority = -1
            isNotViewedMessage = saveDateInMs > UserStore.getLastNotificationPageViewDate()
            notificationType = NotificationType.USUAL_NOTIFICATION
            // Matching ignores case; a null type stays a usual notification.
            if (type.equals("confirm", true) ||
                type.equals("win", true) ||
                type.equals("confirm_product", true) || type.equals("sales_token", true)) {
                notificationType = NotificationType.RAFFLE
            }
        }

        @JvmStatic
        fun sortSavedMessages(input: List<InAppMessageModel>) = input.sortedByDescending { it.priority }
    }
}
