package com.seldetra.core.android.base_ui.activity

import android.app.Application
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.hawk.Hawk

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)
        // Sets up the key-value storage backed by the "HAWK" shared preferences
        Hawk.destroy()
        Hawk.init(this, "HAWK")
    }

    open fun setupPerimeterX() {}

}
