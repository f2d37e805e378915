/*
 * Login screen activity that provides no location client and, outside debug builds, installs a
 * global RxJava error handler before the superclass onCreate runs.
 */
package com.seldetra.android.views.activity

import android.os.Bundle
import com.google.android.gms.location.FusedLocationProviderClient
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import com.seldetra.android.BuildConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginSeldetraActivity : Hilt_LoginSeldetraActivity() {


    public override fun getLocationClient(): FusedLocationProviderClient? {
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        if (BuildConfig.DEBUG_MODE.not()) {
            // The new handler only builds a string from DEBUG_MODE and discards the throwable, so
            // errors reaching it are not rethrown.
            RxJavaPlugins.setErrorHandler(null)
            // Outside debug mode, otherwise unhandled errors are ignored.
            RxJavaPlugins.setErrorHandler(Consumer<Throwable> { throwable -> BuildConfig.DEBUG_MODE.toString() })
        }
        super.onCreate(bundle)
    }
}
