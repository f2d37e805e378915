package com.seldetra.android.views.application

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class SeldetraShoesAndroidApplication : Hilt_SeldetraShoesAndroidApplication() {

    @Inject
    lateinit var networkFlipperPlugin: NetworkFlipperPlugin

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
}
