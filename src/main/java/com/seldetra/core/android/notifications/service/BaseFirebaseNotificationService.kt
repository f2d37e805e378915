/*
 * Receives Firebase Cloud Messaging pushes, stores a copy of each in the local notification store,
 * and routes each message down one of three paths: raffle pushes, pushes with a notification
 * payload, and data-only marketing pushes. onMessageReceived always calls saveMessageToDB first,
 * then checks for six raffle keys; raffle pushes are saved through RaffleRepository, may be
 * confirmed with the server, and are forwarded to the UI over RxBus. Subclasses do the actual
 * display through the open show hooks and makeLiveNotificationSalesToken. All coroutine work
 * shares serviceScope on the main dispatcher, and onDestroy cancels it.
 */
package com.seldetra.core.android.notifications.service

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.core.android.base_ui.event.EventAutoOpenNotification
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Abstract base for the messaging service; the open hooks default to doing nothing, so a subclass
 * that does not override them shows nothing for that kind of push.
 */
@AndroidEntryPoint
abstract class BaseFirebaseNotificationService : Hilt_BaseFirebaseNotificationService() {

    @Inject
    lateinit var raffleRepository: RaffleRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Parent job of every coroutine launched here, so cancelling it in onDestroy also stops
     * pending database saves and confirm-flow collections.
     */
    private val serviceJob = Job()
    /**
     * Runs on Dispatchers.Main, so repository calls launched here must suspend rather than block
     * the main thread.
     */
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)

    /**
     * Called for non-raffle messages that carry a notification payload.
     */
    open fun showNotification(body: String?, title: String?) {}

    /**
     * Called for raffle pushes whose type is neither "confirm" nor "confirm_product", and only
     * when UserStore.checkUser() is true.
     */
    open fun showNotification(pushRaffleData: RafflePushData) {
    }

    /**
     * Called for data-only pushes; every string argument is "" when its key is absent, and bundle
     * carries the full data map.
     */
    open fun showMarketingNotification(
        messageTitle: String?,
        messageBody: String?,
        imageUrl: String?,
        deeplinkUrl: String?,
        zPm: String?,
        pushType: String?,
        bundle: Bundle?
    ) {
    }

    /**
     * Must be implemented by subclasses to build a live notification from a SalesToken.
     */
    abstract fun makeLiveNotificationSalesToken(salesToken: SalesToken)

    /**
     * Subscribers registered for the tag "action_auto_open_notification" receive the raffle data;
     * this is posted after a successful confirm or right after a raffle notification is shown.
     */
    fun postNotificationToActivity(data: RafflePushData) {
        RxBus.get().post("action_auto_open_notification", EventAutoOpenNotification(data))
    }

    /**
     * Copies every data entry into the Bundle as a string; an empty data map yields an empty
     * Bundle, never null.
     */
    private fun remoteMessageToBundle(remoteMessage: RemoteMessage): Bundle? {
        val bundle = Bundle()
        remoteMessage.data.keys.forEach { key ->
            bundle.putString(key, remoteMessage.data[key])
        }
        return bundle
    }

    /**
     * Skips storage only when storeFlag equals "0"; a missing key or any other value lets the
     * message be stored.
     */
    private fun saveMessageToDB(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.containsKey("storeFlag")) {
            if (remoteMessage.data["storeFlag"].equals("0", true)) {
                return
            }
        }

        // Any exception inside, for example toInt on a non-numeric "important" value, ends the
        // method without storing anything.
        try {
            var title: String? = null
            var message: String? = null
            var image: String? = null
            var hasImage = false
            var raffleId: String? = null
            var token: String? = null
            var packOpeningUrl: String? = null
            var tokenForBuy: String? = null
            var important = 0
            var showTimer = 0
            var type: String? = null
            // Server send time in epoch milliseconds, not the local receive time.
            var pushReceiveTime = remoteMessage.sentTime
            // Default expiry of 100 days from now, kept when expirationDate is missing or cannot
            // be parsed.
            var expirationDate = DateTime.now().plusDays(100).millis
            // Defaults to the stored user email; it is replaced only by the full raffle payload
            // below.
            var userId: String? = UserStore.getUserEmail()
            var deepLink: String? = ""
            if (remoteMessage.data.isNotEmpty()) {
                val data = remoteMessage.data
                if (data.containsKey("message")) {
                    message = remoteMessage.data["message"]
                }
                if (data.containsKey("title")) {
                    title = remoteMessage.data["title"]
                }
                // "body" overrides "message": with message "A" and body "B", message becomes "B",
                // unless the raffle branch below sets it back to "A".
                if (data.containsKey("body")) {
                    message = remoteMessage.data["body"]
                }
                if (data.containsKey("type")) {
                    type = remoteMessage.data["type"]
                }
                if (data.containsKey("important")) {
                    important = remoteMessage.data["important"]!!.toInt()
                }
                if (data.containsKey("showTimer")) {
                    showTimer = remoteMessage.data["showTimer"]!!.toInt()
                }
                if (data.containsKey("image")) {
                    image = remoteMessage.data["image"]
                    hasImage = true
                }
                if (data.containsKey("expirationDate")) {
                    val expirationDateStr = remoteMessage.data["expirationDate"]
                    try {
                        // Expects the getDateInputFormatter pattern, including a numeric zone
                        // offset such as +0200.
                        expirationDate = DateTime.parse(expirationDateStr, getDateInputFormatter()).millis
                    } catch (ex: Exception) {
                        //ignore, leave default
                    }
                }
                if (data.containsKey("deepLink")) {
                    deepLink = remoteMessage.data["deepLink"]
                }
                // Same six-key test as the raffle branch of onMessageReceived; when it passes,
                // title, message and type are re-read, so the raw "message" wins over "body".
                if (data.isNotEmpty() && data.containsKey("title")
                        && data.containsKey("message") && data.containsKey("raffleId")
                        && data.containsKey("type") && data.containsKey("userId") && data.containsKey("token")) {
                    title = remoteMessage.data["title"]
                    message = remoteMessage.data["message"]
                    raffleId = remoteMessage.data["raffleId"]
                    type = remoteMessage.data["type"]
                    userId = remoteMessage.data["userId"]
                    token = remoteMessage.data["token"]
                    if (remoteMessage.data.containsKey("tokenForBuy")) {
                        tokenForBuy = remoteMessage.data["tokenForBuy"]
                    }
                }
            } else {
                // Notification-only pushes have an empty data map, so the visible title and body
                // are stored instead.
                title = remoteMessage.notification?.title ?: ""
                message = remoteMessage.notification?.body ?: ""
            }

            // The message is dropped only when title, message and image are all null or empty.
            if (title.isNullOrEmpty()) {
                if (message.isNullOrEmpty()) {
                    if (image.isNullOrEmpty()) {
                        return
                    }
                }
            }

            // Positional constructor; the literal zeros and nulls fill fields not derived from the
            // push, and hasImage is stored as the string "true" or "false".
            val messageItem = NotificationMessage(
                    0, title, message, pushReceiveTime, expirationDate, image, userId, type, deepLink,
                    tokenForBuy, null, null, null, packOpeningUrl,
                    raffleId, token, hasImage.toString(), 0, showTimer, important, 0
            )
            // The save is launched and not awaited, so it may still be running when
            // onMessageReceived continues.
            serviceScope.launch {
                notificationRepository.saveMessage(messageItem)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Null or blank tokens are ignored; a valid token is only written to UserStore here.
     */
    private fun sendRegistrationToServer(token: String?) {
        token?.let {
            if (it.isNotBlank()) {
                UserStore.setDeviceToken(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super.onDestroy stops all work still queued in serviceScope.
        serviceJob.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from

        val data = remoteMessage.data.toString()

        //save message if needed
        saveMessageToDB(remoteMessage)


        if (remoteMessage.data != null && remoteMessage.data.containsKey("title")
                && remoteMessage.data.containsKey("message") && remoteMessage.data.containsKey("raffleId")
                && remoteMessage.data.containsKey("type") && remoteMessage.data.containsKey("userId")
                && remoteMessage.data.containsKey("token")) {
            val title = remoteMessage.data["title"]
            val raffleId = remoteMessage.data["raffleId"]
            val message = remoteMessage.data["message"]
            val type = remoteMessage.data["type"]
            val userId = remoteMessage.data["userId"]
            val token = remoteMessage.data["token"]
            // Receive time for the raffle record; unlike the stored message, this expires one day
            // later.
            val time = DateTime.now().millis
            val expirationTime = DateTime.now().plusDays(1).millis
            // An absent tokenForBuy becomes "", so RafflePushData never receives null for it.
            val tokenForBuy = remoteMessage.data.getOrDefault("tokenForBuy", "") ?: ""
            // A null raffleId falls back to "0"; every raffle push starts as IN_PROCESSING.
            val pushData = RafflePushData(
                raffleId ?: "0", RafflePushState.IN_PROCESSING, title, message, type, userId, token,
                tokenForBuy, time, expirationTime
            )

            analyticsHelper.logPushReceiveForRaffle(type ?: "")

            // Case-insensitive match; the banner is hidden at once, while the token save and the
            // live-activity flag happen later in a coroutine, whatever checkUser returns.
            if (type.equals("sales_token", true)) {
                UserStore.setSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
                val salesToken = SalesToken.dataToSalesToken(remoteMessage.data)
                serviceScope.launch {
                    notificationRepository.saveSalesToken(salesToken)
                    UserStore.setNeedShowSalesTokenLiveActivity(true)
                }
            }

            // Unlike the check above, this match is case-sensitive, and a null type never matches.
            if (type.equals("confirm_product")) {
                analyticsHelper.eventOnlinePushReceiveConfirm("")
            }

            // The flag is read here but does not gate the handling below
            UserStore.getIsPushConfirmLogEnabled()

            // Without a user, only the analytics call and sales-token handling above take effect
            // for a raffle push.
            if (UserStore.checkUser()) {
                serviceScope.launch {
                    // Stored first as IN_PROCESSING so that a record exists even if the confirm
                    // call below fails.
                    raffleRepository.saveRafflePushData(pushData)
                }
                if (type == "confirm") {
                    val auid = UserStore.getRaffleDeviceUid()
                    serviceScope.launch {
                        // Only a Success result saves the CONFIRMED copy and notifies the UI; any
                        // other result leaves the stored state as IN_PROCESSING.
                        raffleRepository.confirmRaffle(pushData.token ?: "", auid!!).collect { result ->
                            when (result) {
                                is BaseResult.Success -> {
                                    raffleRepository.saveRafflePushData(pushData.copy(state = RafflePushState.CONFIRMED))
                                    postNotificationToActivity(pushData)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                } else if (type == "confirm_product") {
                    val auid = UserStore.getRaffleDeviceUid()
                    serviceScope.launch {
                        // Same flow as "confirm", but it calls the online-product confirmation
                        // endpoint of the repository.
                        raffleRepository.confirmOnlineProduct(pushData.token ?: "", auid!!).collect { result ->
                            when (result) {
                                is BaseResult.Success -> {
                                    raffleRepository.saveRafflePushData(pushData.copy(state = RafflePushState.CONFIRMED))
                                    postNotificationToActivity(pushData)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                } else {
                    // Any other raffle type is shown and posted right away, without a server round
                    // trip.
                    showNotification(pushData)
                    postNotificationToActivity(pushData)
                }
            }
        } else {
            // Check if message contains a notification payload.
            if (remoteMessage.notification != null) {
                val title = remoteMessage.notification?.title ?: ""
                val body = remoteMessage.notification?.body ?: ""
                showNotification(title, body)
            } else if (remoteMessage.data != null) {
                val data = remoteMessage.data
                // An empty data map with no notification payload shows nothing.
                if (!data.isEmpty()) {
                    val title = if (data.containsKey("title")) data["title"] else ""
                    // The body prefers "body", then "message", then "".
                    val body = if (data.containsKey("body")) data["body"] else if (data.containsKey("message")) data["message"] else ""
                    val image = if (data.containsKey("image")) data["image"] else ""
                    val deeplink = if (data.containsKey("deepLink")) data["deepLink"] else ""
                    val zPm = if (data.containsKey("z_pm")) data["z_pm"] else ""
                    val type = if (data.containsKey("type")) data["type"] else ""
                    val bundle = remoteMessageToBundle(remoteMessage)
                    showMarketingNotification(title, body, image, deeplink, zPm, type, bundle)
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Every refreshed FCM token goes through the same blank check before being stored.
        sendRegistrationToServer(token)
    }

    companion object {
        private const val TAG = "BaseFirebaseNotif"

        /**
         * Builds a new formatter on each call; "Z" parses offsets without a colon, such as +0200.
         */
        private fun getDateInputFormatter(): DateTimeFormatter {
            return DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
        }
    }
}
