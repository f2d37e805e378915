package com.seldetra.core.android.base_ui.activity

import N7.k_2
import T9.b_2
import Va.a_2
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.facebook.appevents.AppEventsLogger
import com.orhanobut.hawk.g_2
import sa.e_2
import z.n

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AppEventsLogger.activateApp(this)
        // Sets up the key-value storage backed by the "HAWK" shared preferences
        k_2.f = null
        val builder = b_2()
        val context: Context = applicationContext
        builder.c = context
        builder.a = 3
        builder.d = g_2(this, "HAWK")
        builder.b = 1
        if (builder.a == 0) {
            builder.a = 2
        }
        if (builder.a == 1 && TextUtils.isEmpty(null)) {
            throw IllegalStateException("Password cannot be null if encryption mode is highest")
        }
        if (builder.a == 0) {
            builder.a = 2
        }
        // Results 0 and 1 share one path. Any result outside 0..2 throws, so startup fails rather
        // than running without a k_2.f.
        when (n.k(builder.a)) {
            0, 1 -> {
                val encryption = e_2(builder.c())
                builder.g = encryption
                if (!encryption.s()) {
                    // Encryption could not be initialized: remember that and use the fallback
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("324909sdfsd98098", 0)
                    // commit() writes synchronously, so the flag is stored before the fallback is
                    // chosen.
                    sharedPreferences.edit().putString("dfsklj2342nasdfoasdfcrpknasdf", true.toString()).commit()
                    builder.g = a_2(23)
                }
            }
            // Same fallback as a failed e_2 check, but no flag is stored.
            2 -> builder.g = a_2(23)
            else -> throw IllegalStateException("encryption mode should be valid")
        }
        k_2.f = k_2(builder)
    }

    open fun setupPerimeterX() {}

}
