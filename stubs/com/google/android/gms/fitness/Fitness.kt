// Stand-in for Google Fit (com.google.android.gms:play-services-fitness, not served): only the members the
// app calls. No fitness service runs on this host: the history holds the data points recorded through
// HistoryClient.insertSteps (none unless a caller records some) and reads aggregate them per time bucket.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

object Fitness {
    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount): HistoryClient = HistoryClient
}
