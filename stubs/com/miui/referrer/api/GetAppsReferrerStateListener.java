/* Stand-in (see GetAppsReferrerClient): the connection listener of the GetApps install-referrer client. */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
