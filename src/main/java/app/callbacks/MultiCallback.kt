/*
 * A single class implements many unrelated listener, callback and task interfaces, and each
 * instance routes an incoming call to the pair of values captured at construction. The integer
 * kind picks the branch in the methods that serve more than one pairing (onCaptured, startAsync,
 * onResult, resolveContext and the Task onComplete); the other methods ignore kind and cast
 * primary and secondary to fixed types. The secondary constructors fix kind for specific pairings.
 * If kind does not match the runtime types of primary and secondary, the first cast throws
 * ClassCastException. The class has no mutable fields, so each call reads only the captured pair
 * and its own arguments.
 */
package app.callbacks

import analytics.AnalyticsCollector
import analytics.AnalyticsListener
import analytics.EventTime
import analytics.MetricsListener

import camera.CameraCore
import camera.CameraResult
import camera.InitTask
import camera.RendererConfig
import camera.SurfaceRequest
import camera.TransformationInfo
import camera.TransformationListener

import capture.CaptureResult
import capture.ResultListener
import capture.ResultSource

import chains.CallbackListener
import chains.FutureChain
import chains.FutureTransforms

import common.CompleterCoroutine
import common.PendingFormat

import completion.CompletionCallback

import components.Component
import components.ComponentFactory

import app.compose.KeyCodeMapper

import concurrent.CancelFlagRunnable
import concurrent.DirectExecutor

import continuations.TaskContinuation

import app.coroutine2.CoroutineBuildersKt
import app.coroutine2.Dispatchers
import coroutine2.JobElement
import app.coroutine2.JobHandle2
import coroutine2.JobKey

import effects.GlRenderer
import effects.SurfaceProcessor

import events.Events

import executors.ExecutorProvider

import extractors.VersionExtractor

import functions.AsyncFunctionAdapter

import futures.AsyncResolver
import futures.Completer

import logging.Logger

import maps.SimpleMap

import opengl.GlChecks
import opengl.InputFormat

import pipeline.CaptureStage

import playback.FlagSet
import playback.Player

import playerevents.FlagsListener
import playerevents.ListenerEvent

import preview.CaptureCallback
import preview.TextureViewSurface

import priorities.Priority

import processing.DualSurfaceProcessor

import provider.CameraProvider

import results.ResultEvent

import runnables.JobCancelRunnable
import runnables.TaskRunnable

import scopes.ScopeBinding

import signals.Signal
import signals.SignalListener

import source.LoadData

import surface.SurfaceResultCallback

import tabs.TabConfigurator
import tabs.TabItem

import transport.TransportContext

import versions.LibraryVersion

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.os.Trace
import android.view.Surface

import com.braintreepayments.api.core.AnalyticsClient
import com.braintreepayments.api.core.AnalyticsEvent
import com.braintreepayments.api.core.BraintreeClient
import com.braintreepayments.api.core.ConfigurationCallback
import com.braintreepayments.api.core.ConfigurationLoaderCallback
import com.braintreepayments.api.core.ConfigurationLoaderResult
import com.braintreepayments.cardform.OnCardFormSubmitListener
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.cache.common.WriterCallback
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.internal.FetchedAppSettings
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.catalog.ProductsMainListAdapter2
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.main.FullScannerActivity
import com.seldetra.core.android.product.model.ProductSize

import java.io.File
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.CoroutineContext

/**
 * Shared callback whose behavior is selected by [kind]; [primary] and [secondary] hold the captured values.
 */
class MultiCallback(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
) :
    DatabaseFunction,
    ComponentFactory,
    AsyncResolver,
    ResultListener,
    TransformationListener,
    SignalListener,
    OnCardFormSubmitListener,
    FileDownloadTask.Callback,
    ListenerEvent,
    FlagsListener,
    ConfigurationLoaderCallback,
    ViewIndexingTrigger.OnShakeListener,
    WriterCallback,
    OnCompleteListener<Any?>,
    TaskContinuation,
    TabConfigurator {

    /**
     * Fixes kind 10, so startAsync runs renderer initialisation through the processor's runSafely.
     */
    constructor(processor: SurfaceProcessor, config: RendererConfig) : this(10, processor, config)

    // The capture stage is not kept.
    constructor(stage: CaptureStage, source: ResultSource, callbacks: ArrayList<*>) : this(16, source, callbacks)

    /**
     * Fixes kind 12, the same as kind 10 except that the work goes through the dual processor's
     * runOnGlThread.
     */
    constructor(processor: DualSurfaceProcessor, config: RendererConfig) : this(12, processor, config)

    /**
     * Fixes kind 7, so startAsync runs the function on this executor and the completer can cancel
     * it.
     */
    constructor(executor: Executor, function: Function0<*>) : this(7, executor, function)

    /**
     * Fixes kind 6, so startAsync launches the block as a coroutine in the scope derived from this
     * context.
     */
    constructor(context: CoroutineContext, function: Function2<*, *, *>) : this(6, context, function)

    /**
     * Combines the flag set with the collector's stored event times and hands the result, together
     * with the player, to the listener. The target must be a MetricsListener, not just an
     * AnalyticsListener, because of the second cast.
     */
    override fun accept(target: Any?, flags: FlagSet) {
        val collector = primary as AnalyticsCollector
        val player = secondary as Player
        val listener = target as AnalyticsListener

        val events = Events(flags, collector.eventTimes)
        (listener as MetricsListener).onEvents(player, events)
    }

    /**
     * Loads up to config.loadBatchSize events, first at the context's own priority and then at the
     * other priorities in enum order until the batch is full. It then queries the metadata rows
     * for every loaded id and rebuilds each event that has any. For example, with a batch size of
     * 10 and 7 events at the own priority, the next priority is asked for at most 3.
     */
    override fun apply(input: Any?): Any? {
        val store = primary as EventStore
        val context = secondary as TransportContext
        val db = input as SQLiteDatabase

        val config = store.config
        val events = store.loadEvents(db, context, config.loadBatchSize)
        for (priority in Priority.values()) {
            if (priority != context.priority) {
                // This is recomputed on each pass because events grows. Once the batch is full,
                // the loop stops before any further priority is queried.
                val remaining = config.loadBatchSize - events.size
                if (remaining <= 0) break
                events.addAll(store.loadEvents(db, context.withPriority(priority), remaining))
            }
        }
        // Maps each event id to its metadata pairs. The HashSet drops duplicate name/value rows
        // for the same event.
        var map = HashMap<Long, MutableSet<Metadata>>()
        // Builds the selection as a comma-separated id list, for example ids 4, 9 and 12 give
        // "event_id IN (4,9,12)".
        val sb = StringBuilder("event_id IN (")
        for (index in events.indices) {
            sb.append((events[index] as PersistedEvent).id)
            // The comma is added only between ids, so no trailing comma precedes the closing
            // parenthesis.
            if (index < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        // Only three columns are selected, in this order, which is why the reads below use column
        // indexes 0, 1 and 2.
        val query = db.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            sb.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even if reading a row throws.
        try {
            while (query.moveToNext()) {
                val eventId = query.getLong(0)
                var set = map[eventId]
                // A set is created only when an id appears for the first time. Later rows for the
                // same id reuse it.
                if (set == null) {
                    set = HashSet()
                    map[eventId] = set
                }
                set.add(Metadata(query.getString(1), query.getString(2)))
            }
        } finally {
            query.close()
        }
        // In this second pass, an event with no metadata rows stays the same object in the list.
        for (index in events.indices) {
            val persisted = events[index] as PersistedEvent
            val id = persisted.id
            if (map.containsKey(id)) {
                val k = persisted.event.toBuilder()
                for (metadata in (map[id] as Set<Metadata>)) {
                    k.addMetadata(metadata.key, metadata.value)
                }
                // Replacing the event at the same index keeps the order produced by the loading
                // loop.
                events.set(index, PersistedEvent(id, persisted.context, k.build()))
            }
        }
        // Returns the list produced by the first loadEvents call, after it has been extended and
        // updated in place.
        return events
    }

    /**
     * Passes the same signal to both listeners, primary first. If the first one throws, the second
     * is never called.
     */
    override fun onSignal(signal: Signal?) {
        val first = primary as SignalListener
        val second = secondary as SignalListener
        first.onSignal(signal)
        second.onSignal(signal)
    }

    override fun onTransformationInfo(info: TransformationInfo?) {
        val processor = primary as SurfaceProcessor
        val request = secondary as SurfaceRequest
        // Because of short-circuiting, info is dereferenced only when the camera supports YUV. YUV
        // is chosen only when both the camera and info allow it.
        val format = if (request.camera.supportsYuv() && info!!.yuvInput) InputFormat.YUV else InputFormat.DEFAULT
        val renderer: GlRenderer = processor.renderer
        // Checks that the renderer is initialised and that the call is on its GL thread before any
        // program state is touched.
        GlChecks.checkInitialized(renderer.initialized as AtomicBoolean, true)
        GlChecks.checkGlThread(renderer.glThread as Thread?)
        val currentExecutionFormat = renderer.inputFormat as InputFormat
        // The current program is re-activated only when the format actually changes. Repeated
        // calls with the same format do nothing.
        if (format != currentExecutionFormat) {
            renderer.inputFormat = format
            renderer.activateProgram(renderer.currentProgram)
        }
    }

    // The given result is ignored; the stored result is forwarded to the stored listener.
    override fun onCaptured(result: CaptureResult?) {
        // Kind 4 treats primary as a CameraResult, and every other kind treats it as a
        // ResultEvent.
        when (this.kind) {
            4 -> (secondary as ResultListener).onCaptured(primary as CameraResult)
            else -> (secondary as ResultListener).onCaptured(primary as ResultEvent)
        }
    }

    /**
     * Records a pending format on the listener only when the event time has a media period id.
     * Without one, the call does nothing. Once a period id exists, loadData.format must be
     * non-null.
     */
    override operator fun invoke(target: Any?) {
        val eventTime = primary as EventTime
        val loadData = secondary as LoadData

        val listener = target as MetricsListener
        val periodId = eventTime.mediaPeriodId

        periodId?.let {
            val format = loadData.format!!
            val reason = loadData.selectionReason

            val sessions = listener.sessionManager
            val timeline = eventTime.timeline

            // The session id is resolved from the timeline and period id, so the pending format is
            // tied to that session.
            val sessionId = sessions.sessionIdFor(timeline, periodId)
            val pending = PendingFormat(format, reason, sessionId)

            val trackType = loadData.trackType
            // Track types 0 and 2 both fill the video slot, 1 fills the audio slot and 3 fills the
            // text slot. Any other value leaves all three untouched.
            when (trackType) {
                0, 2 -> {
                    listener.pendingVideoFormat = pending
                }
                1 -> {
                    listener.pendingAudioFormat = pending
                }
                3 -> {
                    listener.pendingTextFormat = pending
                }
            }
        }
    }

    /**
     * Each branch hands the completer to work that finishes it later and returns a tag: a label
     * string, the launched job or Unit. Any kind not listed, including the default, falls to the
     * texture-view branch at the end.
     */
    override fun startAsync(completer: Completer): Any {
        when (this.kind) {
            3 -> {
                val cameraCore = primary as CameraCore
                val activity = secondary as FullScannerActivity
                val executor = cameraCore.executor
                // The start time is read before the task is queued, so the init task receives the
                // moment of submission rather than the moment it starts running.
                val startTime = SystemClock.elapsedRealtime()
                executor.execute(InitTask(cameraCore, activity, executor, 1, completer, startTime))
                return "CameraX initInternal"
            }
            5 -> {
                val request = primary as SurfaceRequest
                (secondary as AtomicReference<Completer>).set(completer)
                return "SurfaceRequest-surface-recreation(${request.hashCode()})"
            }
            6 -> {
                val context = primary as CoroutineContext
                val start = JobElement.DEFAULT
                val block = secondary as Function2<Any?, Any?, Any?>
                // The context may hold no job. In that case the cancellation runnable receives
                // null.
                val job = context[JobKey.KEY] as JobHandle2?
                val cancelListener = JobCancelRunnable(job, 5)
                // The cancellation listener is registered before the launch, and DirectExecutor
                // runs it on the thread that cancels the completer.
                completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
                val scope = Dispatchers.scopeOf(context)
                // The launched job itself is returned as the tag, not a label string.
                return CoroutineBuildersKt.launch(
                    scope,
                    null,
                    start,
                    CompleterCoroutine(block, completer, null),
                    1
                )
            }
            7 -> {
                val executor = primary as Executor
                val task = secondary as Function0<Unit>
                // The same flag object goes to the cancellation runnable and to the task runnable,
                // so both see one shared value.
                val cancelled = AtomicBoolean(false)
                val cancelListener = CancelFlagRunnable(cancelled, 1)
                completer.addCancellationListener(cancelListener, DirectExecutor.INSTANCE)
                executor.execute(TaskRunnable(cancelled, completer, task))
                return Unit
            }
            10 -> {
                val processor = primary as SurfaceProcessor
                val config = secondary as RendererConfig
                // The task runnable carries the processor, the config and the completer.
                // KeyCodeMapper(21) is the second argument to runSafely.
                processor.runSafely(TaskRunnable(processor, config, completer), KeyCodeMapper(21))
                return "Init GlRenderer"
            }
            12 -> {
                val processor = primary as DualSurfaceProcessor
                val config = secondary as RendererConfig
                processor.runOnGlThread(TaskRunnable(processor, config, completer), KeyCodeMapper(21))
                return "Init GlRenderer"
            }
            15 -> {
                val provider = primary as CameraProvider
                val cameraCore = secondary as CameraCore
                // Holding provider.lock makes reading pendingFuture and chaining onto it one step
                // for any other code that takes the same lock.
                synchronized(provider.lock) {
                    // With the direct executor, the transform and the listener run on whichever
                    // thread completes the pending future.
                    val future = FutureTransforms.transformAsync(
                        FutureChain.from(provider.pendingFuture),
                        AsyncFunctionAdapter(InitFunction(cameraCore, 17), 15),
                        ExecutorProvider.direct()
                    )
                    future.addListener(
                        CallbackListener(
                            0,
                            future,
                            CompletionCallback(9, completer, cameraCore)
                        ),
                        ExecutorProvider.direct()
                    )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            16 -> {
                val source = primary as ResultSource
                val callbacks = secondary as ArrayList<CaptureCallback>
                // The callback is added to the shared list before it is registered with the
                // source. The list is the one passed to the three-argument constructor.
                val callback = CaptureCallback(completer, source)
                callbacks.add(callback)
                source.addCallback(ExecutorProvider.direct(), callback)
                return "waitForCaptureResult"
            }
            else -> {
                // This branch serves every kind not matched above, so primary must be a
                // TextureViewSurface here.
                val view = primary as TextureViewSurface
                val surface = secondary as Surface
                Logger.log(3, "TextureViewImpl")
                // The surface is handed to the view's current request, and SurfaceResultCallback
                // finishes the completer with that request's result.
                view.surfaceRequest.provideSurface(surface, ExecutorProvider.direct(), SurfaceResultCallback(completer, 3))
                return "provideSurface[request=${view.surfaceRequest} surface=$surface]"
            }
        }
    }

    /**
     * The form is validated first so that isValid reflects the current input. The callback runs
     * only when the form is valid.
     */
    override fun onCardFormSubmit() {
        val form = primary as ExtendCardForm
        val onValid = secondary as Function0<*>
        form.validate()
        if (form.isValid) {
            onValid.invoke()
        }
    }

    /**
     * The downloaded file, which may be null, is forwarded together with the captured handler and
     * model.
     */
    override fun onComplete(file: File?) {
        ModelManager.TaskHandler.Companion.a(primary as ModelManager.TaskHandler, secondary as Model, file)
    }

    /**
     * Tab setup is delegated to the view holder's bindSwatchTab with the captured list, the tab
     * and its position.
     */
    override fun onConfigureTab(tab: TabItem?, position: Int) {
        ProductsMainListAdapter2.ViewHolderProductItemSwatch.bindSwatchTab(primary as List<*>, secondary as ProductsMainListAdapter2.ViewHolderProductItemSwatch, tab, position)
    }

    /**
     * Kind 21 forwards the result together with the analytics client and event. Every other kind
     * forwards it with the configuration callback and client.
     */
    override fun onResult(result: ConfigurationLoaderResult?) {
        when (this.kind) {
            21 -> {
                AnalyticsClient.a(primary as AnalyticsClient, secondary as AnalyticsEvent, result)
            }
            else -> {
                BraintreeClient.e(primary as ConfigurationCallback, secondary as BraintreeClient, result)
            }
        }
    }

    override fun onShake() {
        // Forwards the captured settings and string, both of which may be null.
        CodelessManager.b(primary as FetchedAppSettings?, secondary as String?)

    }

    /**
     * Kind 1 builds a LibraryVersion from the library name and a value read from the Context in
     * the container. Every other kind resolves the component's factory inside a trace section
     * named by primary.
     */
    override fun resolveContext(container: ScopeBinding): Any? {
        when (this.kind) {
            1 -> {
                val libraryName = primary as String
                val extractor = secondary as VersionExtractor
                val context = container.get(Context::class.java) as Context
                // extractor.kind chooses the value: 17 gives a form-factor label, 16 the min SDK,
                // 15 the target SDK, and any other value a value derived from the installer
                // package.
                val str = when (extractor.kind) {
                    // Features are checked in a fixed order, so a device reporting both television
                    // and watch yields "tv". A device with none of the four features yields an
                    // empty string.
                    17 -> if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                        "tv"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        "auto"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        "embedded"
                    } else {
                        ""
                    }
                    16 -> {
                        val applicationInfo = context.applicationInfo
                        // A null applicationInfo gives an empty string instead of throwing.
                        if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
                    }
                    15 -> {
                        val applicationInfo2 = context.applicationInfo
                        if (applicationInfo2 != null) applicationInfo2.targetSdkVersion.toString() else ""
                    }
                    else -> {
                        // When the package manager reports no installer, the value is an empty
                        // string.
                        val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                return LibraryVersion(libraryName, str)
            }
            else -> {
                val sectionName = primary as String
                val component = secondary as Component
                try {
                    // Because endSection is in the finally block, the trace section is closed even
                    // when the factory throws.
                    Trace.beginSection(sectionName)
                    val t = component.factory.resolveContext(container)
                    return t
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun write(bufferedDiskCache: OutputStream?) {
        // Forwards the captured image and cache, both possibly null, along with the stream to
        // write to.
        BufferedDiskCache.a(primary as EncodedImage?, secondary as BufferedDiskCache?, bufferedDiskCache)

    }

    /**
     * Removes the key from the map while holding the monitor of the captured object. The task is
     * returned unchanged, so the continuation's result is the original task.
     */
    override fun then(task: Task<*>?): Any? {
        val messaging = primary as com.google.firebase.messaging.i_2
        val key = secondary as String

        synchronized(messaging) {
            (messaging.b as SimpleMap).remove(key)
        }
        return task
    }

    override fun onComplete(task: Task<Any?>) {
        // Kind 25 forwards the captured Intent, kind 27 passes the task to the activity, and every
        // other kind passes it to the product detail fragment.
        when (this.kind) {
            25 -> {
                (primary as com.google.firebase.messaging.g_2).a(secondary as Intent?)
            }
            27 -> {
                BaseMainActivity.handleTaskResult(primary as BaseMainActivity, secondary as String?, task)
            }
            else -> {
                BaseProductDetailFragment.handleSizeTaskResult(primary as BaseProductDetailFragment, secondary as ProductSize?, task)
            }
        }
    }

}
