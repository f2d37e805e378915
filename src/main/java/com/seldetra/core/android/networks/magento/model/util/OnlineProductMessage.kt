/*
 * Holds display texts and one timeout value decoded from JSON, covering waiting prompts, request
 * and token buttons, sign-out warnings, a finish alert, paused or confirmed draws and raffle
 * entry. Every property is nullable with a default, so a missing key leaves that default rather
 * than failing the decode.
 */
package com.seldetra.core.android.networks.magento.model.util

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each snake_case key to its property; finishAlertTimeout alone
 * defaults to 0 when absent, though an explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
data class OnlineProductMessage(
    @Json(name = "bubble_many_waiting_message")
    val bubbleManyWaitingMessage: String? = null,
    @Json(name = "bubble_one_waiting_message")
    val bubbleOneWaitingMessage: String? = null,
    @Json(name = "product_btn_request_title")
    val productBtnRequestTitle: String? = null,
    @Json(name = "product_waiting_message")
    val productWaitingMessage: String? = null,
    @Json(name = "bubble_short_message")
    val bubbleShortMessage: String? = null,
    @Json(name = "product_btn_add_token_title")
    val productBtnAddTokenTitle: String? = null,
    @Json(name = "sign_out_active_drawing_warning")
    val signOutActiveDrawingWarning: String? = null,
    @Json(name = "sign_out_active_product_warning")
    val signOutActiveProductWarning: String? = null,
    @Json(name = "finish_alert_message")
    val finishAlertMessage: String? = null,
    @Json(name = "finish_alert_timeout")
    val finishAlertTimeout: Int? = 0,
    @Json(name = "product_draw_paused_message")
    val productDrawPausedMessage: String? = null,
    @Json(name = "product_draw_confirm_title")
    val productDrawConfirmTitle: String? = null,
    @Json(name = "product_draw_confirm_body")
    val productDrawConfirmBody: String? = null,
    @Json(name = "product_raffle_entered_body")
    val productRaffleEnteredBody: String? = null,
    @Json(name = "product_raffle_entered_button")
    val productRaffleEnteredButton: String? = null
)
