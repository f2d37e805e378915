package com.seldetra.android.views.activity

import android.os.Bundle
import app.compose.ErrorHandlers
import functions.ErrorConsumer
import location.LocationClient
import com.seldetra.android.BuildConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginSeldetraActivity : LoginActivity() {


    /**
     * No location client is supplied for this login screen.
     */
    public override fun getLocationClient(): LocationClient? {
        return null
    }

    override fun onCreate(bundle: Bundle?) {
        if (BuildConfig.DEBUG_MODE.not()) {
            ErrorHandlers.errorHandler = null
            // Outside debug mode, otherwise unhandled errors are ignored.
            ErrorHandlers.errorHandler = ErrorConsumer<Throwable> { throwable -> BuildConfig.DEBUG_MODE.toString() }
        }
        // The handler is installed before super.onCreate, so it is in place during base setup.
        super.onCreate(bundle)
    }
}
