/*
 * Runs one fixed action chosen by taskId. Id 0 passes toInit to V_2.X.x.a. Ids 1 to 3 launch an
 * EventReporter coroutine on a new scope built from Y_2.a, and only when loadWrapperCount is
 * non-null. Ids 4 to 19 each call one static entry point in the Facebook app-events, AppsFlyer or
 * activity-lifecycle code. Id 21 does nothing. run returns without waiting for any launched
 * coroutine.
 */
package app.jobs

import Ve.Y_2
import androidx.lifecycle.V_2
import app.events.TransactionRunnerLock
import app.touch.TouchTracker.loadWrapperCount
import com.appsflyer.internal.AFj1uSDK
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.iap.`InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.SuggestedEventsManager
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaskRunner(private val taskId: Int) : Runnable {

    private fun clear() {
    }

    override fun run() {
        when (taskId) {
            0 -> {
                V_2.X.x.a(toInit)
            }
            1 -> {
                // When loadWrapperCount is null the task is skipped, with no coroutine started and
                // nothing reported.
                if (loadWrapperCount != null) {
                    CoroutineScope(Y_2.a).launch {
                        // Kind 2 maps to SCHEDULED_REPORT in EventReporter. The first argument is
                        // 2 in all three launches.
                        EventReporter(2, 2, null).invoke(this)
                    }
                }
            }
            2 -> {
                if (loadWrapperCount != null) {
                    CoroutineScope(Y_2.a).launch {
                        // Kind 0 reports CAPACITY_IS_FULL.
                        EventReporter(2, 0, null).invoke(this)
                    }
                }
            }
            3 -> {
                if (loadWrapperCount != null) {
                    CoroutineScope(Y_2.a).launch {
                        // Kind 1 reports FIRST_TOUCH_EVENT.
                        EventReporter(2, 1, null).invoke(this)
                    }
                }
            }
            4 -> {
                MetadataIndexer.a()
            }
            5 -> {
                // Ids 5, 6 and 7 call three different ModelManager methods, so the id alone picks
                // which one runs.
                ModelManager.c()
            }
            6 -> {
                ModelManager.b()
            }
            7 -> {
                ModelManager.a()
            }
            8 -> {
                SuggestedEventsManager.a()
            }
            9 -> {
                AFj1uSDK.d()
            }
            10 -> {
                AnalyticsUserIDStore.a()
            }
            11 -> {
                // Ids 11 and 12 call different AppEventQueue methods, so the two ids are not
                // interchangeable.
                AppEventQueue.f()
            }
            12 -> {
                AppEventQueue.c()
            }
            13 -> {
                AppEventsLoggerImpl.Companion.a()
            }
            14 -> {
                UserDataStore.c()
            }
            15 -> {
                `InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`.a()
            }
            16 -> {
                `InAppPurchaseActivityLifecycleTracker$initializeIfNotInitialized$2`.b()
            }
            17 -> {
                ActivityLifecycleTracker.e()
            }
            18 -> {
                ActivityLifecycleTracker.a()
            }
            19 -> {
                ANRDetector.a()
            }
            20 -> {
                // The value read is discarded, so the only effect is whatever the access itself
                // triggers, such as initializing the owning class on first use.
                TransactionRunnerLock.lock
            }
            21 -> {
            }
            else -> {
                // Every id above 21, and any negative id, lands here.
                AlarmManagerSchedulerBroadcastReceiver.a
            }
        }
    }
}
