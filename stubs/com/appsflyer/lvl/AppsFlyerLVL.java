/*
 * Stand-in for AppsFlyer's optional License Verification Library (com.appsflyer:lvl; not served by
 * the registry). The served SDK 6.13.0 calls it from a class it builds in AppsFlyerLib.init; on
 * Android the library's absence only fails that call, which the SDK catches, but the JVM's verifier
 * needs the types to load that class at all. No licensing service (the Play Store app) is on this
 * device, so a check answers with a failure.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licensing service on this device"));
    }
}
