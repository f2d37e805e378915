/*
 * Schedules and cancels the delayed sales-token alert. createSalesTokenWorker works out when,
 * before the token's expirationDate, the alert should fire. It then enqueues a
 * SalesTokenNotificationWorker under a unique name built from the token id. removeSaleTokenWorker
 * cancels the work by that same name. The JvmName places these top-level functions in the class
 * SalesTokenNotificationWorkerKt for JVM callers.
 */
@file:JvmName("SalesTokenNotificationWorkerKt")

package com.seldetra.android.worker

import android.content.Context

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.UserStore

import java.util.Locale
import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

fun SalesToken.createSalesTokenWorker(context: Context) {
    val saleFinishMessage = finishAlertMessage ?: UserStore.getSalesTokenAlertFinishMessage()
    val saleFinishTimeout = finishAlertTimeout ?: UserStore.getSalesTokenAlertFinishTimeout()
    // The timeout is in seconds, so a timeout of 600 gives a delay of 600000 ms.
    val delay = saleFinishTimeout.toInt() * 1000

    var timeDiff = 0L
    try {
        val salesTokenEndDate = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ")
            .withLocale(Locale.US)
            .withZone(DateTimeZone.forID("America/Los_Angeles"))
            .parseDateTime(expirationDate)

        // Milliseconds from now until delay before expiry. With expiry 12:00:00, timeout 600 and
        // now 11:40:00, this is 600000, so the alert fires at 11:50.
        timeDiff =
            salesTokenEndDate.millis - delay - DateTime.now(DateTimeZone.forID("America/Los_Angeles")).millis
    } catch (e: Exception) {
    }

    val data = Data.Builder()
        .putString("message", saleFinishMessage)
        .build()

    // A parse failure leaves timeDiff at 0, and an alert time already past makes it negative. In
    // both cases nothing is scheduled.
    if (timeDiff > 0) {
        val uploadWorkRequest =
            OneTimeWorkRequestBuilder<SalesTokenNotificationWorker>()
                .setInitialDelay(timeDiff, TimeUnit.MILLISECONDS)
                .setInputData(data)
                .build()
        // KEEP leaves a job already queued for the same token in place and drops the new request.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "SALES_TOKEN_JOB + ${id}",
                ExistingWorkPolicy.KEEP,
                uploadWorkRequest
            )
    }
}

fun removeSaleTokenWorker(context: Context, salesTokenId: Int) {
    WorkManager.getInstance(context)
        .cancelUniqueWork("SALES_TOKEN_JOB + " + salesTokenId)
}
