package com.seldetra.android.views.application

import com.facebook.drawee.backends.pipeline.Fresco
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
    }
}
