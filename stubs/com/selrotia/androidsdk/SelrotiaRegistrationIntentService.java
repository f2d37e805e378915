/*
 * Stand-in for the Selrotia marketing SDK's push-token registration service (push delivery; the
 * rest of the SDK beside the classes in src/main/java; not served by the registry). It registers
 * nothing: there is no push delivery here.
 */
package com.selrotia.androidsdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public class SelrotiaRegistrationIntentService extends Service {
    public static void handleTokenRegistration(@NonNull final Context context) {
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }
}
