/*
 * Bundles many small deferred actions into one Runnable. The kind fixed at construction decides
 * how run casts target and argument and what it does with them. Handlers cover session cleanup,
 * resuming a continuation on a dispatcher, state updates posted to a looper, network-type
 * detection, crash-report metadata and non-fatal recording, player timeline updates and
 * strict-mode violations. The remaining kinds forward to static helpers of media-metrics and SDK
 * classes. No state is shared between kinds, and each instance works only on its two fields.
 */
package app.tasks3

import analytics.MetricsReporter

import android.content.Context
import android.content.IntentFilter
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.View

import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.S_2

import app.coroutine2.CancellableContinuation

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.imagepipeline.core.PriorityThreadFactory

import dispatch.TaskDispatcher

import eventdata.EventInfo
import eventdata.ValueSanitizer

import helpers.SparseUpdater

import hosts.UpdateTarget

import input.Session

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference

import media.MediaTimeline

import player.CompositeTimeline
import player.PlaybackSnapshot
import player.PlaybackUpdate
import player.PlayerCore
import player.SourceHolder
import player.StateTransform

import receivers.DelegatingReceiver

import reporting.CrashCore
import reporting.CrashState
import reporting.ReportController

import sync.TaskSignal

import util.Checks
import util.LooperHandler
import util.NetworkTypeMonitor
import util.NetworkTypeResolver
import util.StateDispatcher
import util.StateUpdate

import workers.WorkerSet

/**
 * target and argument are typed Any? so one class can serve every kind. A value of the wrong type
 * for the kind fails with ClassCastException when run casts it.
 */
class TaskRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Shortcut for kind 8, which records a Throwable as a non-fatal event through the CrashCore's
     * controller.
     */
    constructor(target: CrashCore, argument: Throwable) : this(8, target, argument)

    override fun run() {
        when (kind) {
            0 -> {
                val u = target as SessionHolder
                val session = argument as Session
                val job = u.activeSession
                // The identity comparison clears only the very session that is still active, so a
                // runnable for an older session leaves a newer one alone. The pending task is
                // cancelled in either case.
                if (job != null && job === session) {
                    u.activeSession = null
                    u.activeCallback = null
                }
                val task = u.pendingTask
                if (task != null) {
                    task.cancel()
                    u.pendingTask = null
                }
            }
            1 -> {
                val cancellableContinuation = target as CancellableContinuation<Unit>
                val c = argument as TaskDispatcher
                cancellableContinuation.resumeOn(c, Unit)
            }
            2 -> {
                val c = target as StateDispatcher
                // The transformed state is stored before posting, so it takes effect even when the
                // looper thread is dead and no update is delivered.
                c.state = (argument as StateTransform).apply(c.state)
                val b = StateUpdate(c, c.state, 1)
                val z = c.handler as LooperHandler
                if (z.handler.getLooper().getThread().isAlive()) {
                    z.post(b)
                }
            }
            3 -> {
                val r = target as NetworkTypeMonitor
                val context = argument as Context
                val intentFilter = IntentFilter().apply { this.addAction("android.net.conn.CONNECTIVITY_CHANGE") }
                // Every run registers a new DelegatingReceiver of kind 2 for connectivity
                // broadcasts, and nothing here unregisters it.
                context.registerReceiver(DelegatingReceiver(r, 2), intentFilter)
            }
            4 -> {
                val d = target as DelegatingReceiver
                val context = argument as Context
                val r = d.owner as NetworkTypeMonitor
                // Stays 0 in three cases: there is no ConnectivityManager, a SecurityException is
                // raised, or getType is 0, 4 or 5 with subtype 20 below Android Q.
                var activeNetworkType: Int = 0
                val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?

                if (connectivityManager != null) {
                    try {
                        val networkInfo = connectivityManager.getActiveNetworkInfo()
                        if (networkInfo != null && networkInfo.isConnected()) {
                            // For example, getType 0 with subtype 13 yields 5, the same value
                            // getType 6 yields. An unlisted subtype of types 0, 4 and 5 yields 6.
                            when (networkInfo.getType()) {
                                0, 4, 5 -> {
                                    when (networkInfo.getSubtype()) {
                                        1, 2 -> activeNetworkType = 3
                                        18 -> activeNetworkType = 2
                                        20 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            activeNetworkType = 9
                                        }
                                        13 -> activeNetworkType = 5
                                        3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> activeNetworkType = 4
                                        else -> activeNetworkType = 6
                                    }
                                }
                                6 -> activeNetworkType = 5
                                9 -> activeNetworkType = 7
                                1 -> activeNetworkType = 2
                                else -> activeNetworkType = 8
                            }
                        } else {
                            // A missing or disconnected active network yields 1.
                            activeNetworkType = 1
                        }
                    } catch (ex: SecurityException) {
                        activeNetworkType = 0
                    }
                }
                // On Android S and later, a result of 5 goes to NetworkTypeResolver instead of
                // updateNetworkType being called here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && activeNetworkType == 5) {
                    NetworkTypeResolver.resolve(context, r)
                } else {
                    r.updateNetworkType(activeNetworkType)
                }
            }
            5 -> {
                val view = target as View
                val observer = argument as MetadataViewObserver
                MetadataViewObserver.a(view, observer)
            }
            6 -> (target as ReportController).updateEntry(argument as String, false)
            7 -> {
                val core = target as CrashCore
                val str = argument as String?
                val n = core.controller.metadata
                // Sanitizing with a limit of 1024 happens before the comparison, so two inputs
                // that sanitize to the same string count as equal.
                val normalizedValue: String? = ValueSanitizer.sanitize(1024, str)
                val marked = n.markedValue as AtomicMarkableReference<String?>

                // Compare and set happen under the reference's lock, so concurrent runs cannot
                // both act on a stale value. The return inside the inline synchronized block
                // leaves run entirely, so an unchanged value submits no work.
                synchronized(marked) {
                    val previousValue: String? = marked.getReference()
                    val areValuesEqual = if (normalizedValue == null) previousValue == null else normalizedValue == previousValue

                    if (areValuesEqual) {
                        return
                    }
                    // Setting the mark true flags the value as changed. The S_2 task of kind 7 is
                    // then submitted to the common worker outside the lock.
                    marked.set(normalizedValue, true)
                }
                (n.worker as WorkerSet).common.submit(S_2(n, 7))
            }
            8 -> {
                val q = target as CrashCore
                val th = argument as Throwable
                val x = q.controller
                val thread = Thread.currentThread()
                val msec: Long = System.currentTimeMillis()
                val c: CrashState? = x.crashState
                when {
                    // Recording happens only when there is no crash state or it is not active;
                    // otherwise the throwable is dropped.
                    c == null || !c.active.get() -> {
                        // Whole seconds are derived from milliseconds, for example 12_345 becomes
                        // 12.
                        val secondsNow = msec / 1000
                        val e = x.currentSessionId()
                        if (e == null) {
                            // Without a current session id, only a warning is logged and nothing
                            // is recorded.
                            Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                        } else {
                            val eventInfo = EventInfo(e, secondsNow, emptyMap<String, String>())
                            val recorder = x.recorder
                            Log.isLoggable("FirebaseCrashlytics", 2)
                            // The event is recorded as type "error" against the current thread.
                            recorder.recordEvent(th, thread, "error", eventInfo, false)
                        }
                    }
                }
            }

            9 -> {
                val r: Runnable = target as Runnable
                val timer = argument as TaskSignal
                // signal runs in finally, so a waiter is released even when the runnable throws,
                // and the exception still propagates.
                try {
                    r.run()
                } finally {
                    timer.signal()
                }
            }
            10 -> SparseUpdater.applyUpdates(target as UpdateTarget, argument as LongSparseArray<*>)
            11 -> {
                val b = target as PlayerCore
                val c: PlaybackUpdate = argument as PlaybackUpdate
                // Updates are counted down by their operation count. The snapshot is applied only
                // when the count reaches 0, so earlier partial updates contribute nothing but
                // their reason.
                b.pendingUpdates -= c.operationCount
                var positionDiscontinuity = true

                // A reason from any counted update is kept until the final update applies it.
                if (c.hasReason) {
                    b.pendingReason = c.reason
                    b.hasPendingReason = true
                }

                if (b.pendingUpdates == 0) {
                    val timeline: MediaTimeline = (c.info as PlaybackSnapshot).timeline

                    // When the timeline goes from non-empty to empty, the masked index and
                    // position are reset to -1 and 0.
                    if (!b.currentInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        b.maskedIndex = -1
                        b.maskedPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline must be a CompositeTimeline whose children pair
                        // one-to-one with holders. checkState fails on a count mismatch before any
                        // holder is touched.
                        val list: List<MediaTimeline> = Arrays.asList(*(timeline as CompositeTimeline).childTimelines)
                        Checks.checkState(list.size == b.holders.size)
                        for (i in 0 until list.size) {
                            (b.holders[i] as SourceHolder).timeline = list[i]
                        }
                    }

                    // This starting value is passed on unchanged when there is no position
                    // discontinuity.
                    var durationMs: Long = -9223372036854775807L

                    if (b.hasPendingReason) {
                        val group = c.info as PlaybackSnapshot
                        // The same period with a requested position equal to the current one means
                        // no discontinuity, even when a reason is pending.
                        if (group.periodId.equals(b.currentInfo.periodId) && group.requestedPosition == b.currentInfo.currentPosition) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // For a non-empty timeline and a non-secondary period, the period
                            // offset is added. For example, requested 1000 with offsetUs 250 gives
                            // 1250.
                            durationMs = if (!timeline.isEmpty() && !group.periodId.isSecondary()) {
                                val position = group.requestedPosition
                                val period = b.scratchPeriod
                                timeline.fillPeriod(group.periodId.uid, period)
                                position + period.offsetUs
                            } else {
                                group.requestedPosition
                            }
                        }
                    } else {
                        // Without a pending reason, no discontinuity is reported.
                        positionDiscontinuity = false
                    }
                    // The flag is cleared before applying so the next batch starts without a
                    // pending reason. pendingReason itself is kept and passed along.
                    b.hasPendingReason = false
                    b.applyInfoUpdate(c.info as PlaybackSnapshot, 1, positionDiscontinuity, b.pendingReason, durationMs, -1, false)
                }
            }
            12 -> {
                val violationMessage = target as String
                val violation = argument as Violation
                // The violation is logged and then thrown, so the exception escapes run to
                // whatever invoked this Runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $violationMessage", violation)
                throw violation
            }
            // Kinds 13 to 17 forward their event to a MetricsReporter helper. The later kinds
            // forward target and argument, as cast, to static helpers of the named classes.
            13 -> MetricsReporter.reportTrackChange(target as MetricsReporter, argument as TrackChangeEvent)
            14 -> MetricsReporter.reportNetworkEvent(target as MetricsReporter, argument as NetworkEvent)
            15 -> MetricsReporter.reportPlaybackError(target as MetricsReporter, argument as PlaybackErrorEvent)
            16 -> MetricsReporter.reportPlaybackMetrics(target as MetricsReporter, argument as PlaybackMetrics)
            17 -> MetricsReporter.reportPlaybackState(target as MetricsReporter, argument as PlaybackStateEvent)
            18 -> AccessTokenManager.c(target as AccessTokenManager, argument as AccessToken.AccessTokenRefreshCallback)
            19 -> FacebookSdk.d(target as Context, argument as String)
            20 -> GraphRequest.Companion.a(target as ArrayList<GraphRequest>, argument as GraphRequestBatch)
            21 -> ProgressOutputStream.b(target as GraphRequestBatch.OnProgressCallback, argument as ProgressOutputStream)
            22 -> AppEventQueue.d(target as AccessTokenAppIdPair, argument as AppEvent)
            23 -> AppEventQueue.a(target as AccessTokenAppIdPair, argument as SessionEventsState)
            24 -> AppEventsLoggerImpl.Companion.b(target as Context, argument as AppEventsLoggerImpl)
            // This kind passes the argument first and the target second.
            25 -> CodelessLoggingEventListener.a(argument as Bundle, target as String)
            26 -> ViewIndexer.b(target as ViewIndexer, argument as `ViewIndexer$schedule$indexingTask$1`)
            27 -> ViewIndexer.a(target as String, argument as ViewIndexer)
            28 -> Task.Companion.b(target as ScheduledFuture<*>, argument as TaskCompletionSource<*>)
            else -> PriorityThreadFactory.a(target as PriorityThreadFactory, argument as Runnable)
        }
    }
}
