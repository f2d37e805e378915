/*
 * Dagger bindings that get the Firebase and Facebook loggers from an injected Context and combine
 * them with a Mixpanel tracker into one AnalyticsHelper. None of the providers is scoped, so each
 * injection of the helper calls these factories again. The Mixpanel tracker is accepted as null
 * and passed on unchanged.
 */
package com.seldetra.core.android.common.di

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.Module
import dagger.Provides

@Module
object AnalyticsModule {

    @Provides
    fun provideFirebaseAnalytics(appContext: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(appContext)
    }

    @Provides
    fun provideAppEventsLogger(appContext: Context): AppEventsLogger {
        return AppEventsLogger.newLogger(appContext)
    }

    @Provides
    fun provideAnalyticsHelper(
        firebaseAnalytics: FirebaseAnalytics,
        appEventsLogger: AppEventsLogger,
        tracker: MixpanelAPI?
    ): AnalyticsHelper {
        return AnalyticsHelper(firebaseAnalytics, appEventsLogger, tracker)
    }
}
