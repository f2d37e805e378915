package com.seldetra.android.views.application

import com.appsflyer.AppsFlyerLib
import com.facebook.drawee.backends.pipeline.Fresco
import com.seldetra.android.BuildConfig
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class SeldetraShoesAndroidApplication : Hilt_SeldetraShoesAndroidApplication() {

    @Inject
    lateinit var networkFlipperPlugin: NetworkFlipperPlugin

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun onCreate() {
        super.onCreate()
        // Push images and the CMS driver rows' WrapContentDraweeView load through Fresco's pipeline.
        Fresco.initialize(this)
        // The shared core picks this app's category roots, store pickup and product page parts by this name.
        UserStore.setInternalApplicationName("Seldetra")
        // This build's server endpoints (Settings switches between them), debug switch and version name (the
        // Account tab, the app-version header and the forced-update check read it).
        UserStore.setEndpointLiveAmazon(BuildConfig.ENDPOINT_LIVE)
        UserStore.setEndpointStageAmazon(BuildConfig.ENDPOINT_STAGE)
        UserStore.setDebugModeStatus(BuildConfig.DEBUG_MODE)
        UserStore.setAppVersionName(BuildConfig.VERSION_NAME)
        // The main screen subscribes for deep links and starts AppsFlyer; the SDK must be initialised first.
        AppsFlyerLib.getInstance().init(BuildConfig.APPSFLYER_DEV_KEY, null, this)
    }
}
