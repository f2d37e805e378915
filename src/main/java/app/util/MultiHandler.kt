package app.util

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Choreographer
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.G_2
import androidx.room.O
import androidx.work.impl.WorkDatabase_Impl
import app.checkout.compose.TaskResults
import app.compose.KeyCodeMapper
import app.compose.QueryRunner
import app.compose2.ScrollCallback
import app.dispatch.InsetsHandler
import app.dispatch.Padding
import audio.AudioRenderer
import audio.AudioSinkBuilder
import audio.PcmAudioSink
import audioprocessing.ProcessorChain
import base.SplitStrategy
import camera.CameraHandle
import camera.CaptureSession
import camerasession.JobElement
import camerastate.StateError
import captions.CaptionRenderer
import checks.Validation
import chunk.CoroutineScopeOwner
import codec.CodecSelector
import collect.DeviceInfoCollector
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import config.CollectorConfig
import continuations.ContinuationLambda
import crash.CrashReportController
import crashfiles.FileStore
import crashfiles.ReportPersistence
import decoding.DecoderFactory
import dimension.Dimension
import dimension.DimensionParser
import drag.UserInputBlock
import emoji.EmojiGlyph
import emoji.EmojiMatchCallback
import emoji.GlyphSpan
import emoji.SpannableWrapper
import executors.CameraExecutors
import extract.DiscardingTrackSink
import extract.TrackSink
import flow.FlowUtils
import flow.MutableStateFlowWriter
import fonts.CallbackExecutor
import fonts.ResultCodeRunnable
import fonts.TypefaceResult
import futures.FutureResultCallback
import futures.PairRunnable
import handlers.RuntimePermissionHandlerProvider
import holders.TimeoutHolder
import image.ImageRenderer
import input.InputContinuation
import input.UserInputTarget
import instanceid.InstanceIdResult
import instanceid.StoredToken
import kotlin.coroutines.intrinsics.CoroutineSingletons
import lambdas.ContextFactory
import locks.WriteLock
import locks.WriteLockPool
import mediautil.MediaUtil
import metadata.MetadataRenderer
import motion.AuxiliaryRenderer
import observers.ObserverRegistry
import priority.InputPriority
import processors.AudioProcessor
import renderer.PlaybackRenderer
import renderer.TextFieldCore
import sessions.Session
import sessiontime.SessionClock
import sessiontime.SessionCounters
import snapshot.SessionSnapshot
import storage.StorageKey
import storage.StorageProvider
import tasks.ResultContinuation
import tasks.ResultListener
import tasks.TaskSource
import text.MatcherDefaults
import text.SingleCharMatcher
import text.SplitIterator
import video.VideoRenderer
import video.VideoRendererBuilder
import java.io.File
import java.util.Collections
import java.util.Date
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

/** Multi-purpose holder; [kind] selects which role an instance plays and what [first] and [second] hold. */
class MultiHandler : UserInputTarget, EmojiMatchCallback, ResultContinuation, OnApplyWindowInsetsListener,
    ResultListener, FutureResultCallback {

    /**
     * Set once by each constructor and never changed. Every method casts first and second to the
     * types its role stores, so calling a method meant for another kind fails with a
     * ClassCastException.
     */
    @JvmField
    val kind: Int
    /**
     * Holds a role-specific value and may be null. Some roles fill it lazily, and cacheDirectory
     * and handleMatch also replace it on first use.
     */
    @JvmField
    var first: Any? = null
    /**
     * The companion value for first. Its type also depends on kind, and createSnapshot overwrites
     * it with each new snapshot.
     */
    @JvmField
    var second: Any? = null

    companion object {

        @JvmStatic
        fun forCharacter(separator: Char): MultiHandler {
            val matcher = SingleCharMatcher(separator)
            return MultiHandler(3, SplitStrategy(matcher, 16), MatcherDefaults.DEFAULT, false)
        }

    }

    /**
     * Stores a in first and b in second unchanged. The caller chooses kind and must pass values
     * matching the methods that kind will use.
     */
    constructor(kind: Int, a: Any?, b: Any?) : super() {
        this.kind = kind
        this.first = a
        this.second = b
    }

    /** Same as the three-argument form, but stores the values the other way round. */
    constructor(kind: Int, a: Any?, b: Any?, flag: Boolean) : super() {
        this.kind = kind
        // forCharacter relies on this order to put its SplitStrategy in second.
        this.second = a; this.first = b
    }

    /**
     * Application role. createSnapshot reads first as the Application and records its latest
     * result in second.
     */
    constructor(app: Application) : super() {
        kind = 22
        first = app
    }

    @Throws(RemoteException::class)
    constructor(iBinder: IBinder) : super() {
        kind = 5
        val descriptor = iBinder.interfaceDescriptor
        when {
            "android.os.IMessenger" == descriptor -> {
                first = Messenger(iBinder); second = null
            }
            "com.google.android.gms.iid.IMessengerCompat" == descriptor -> {
                second = zzd(iBinder)
                first = null
            }
            else -> {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $descriptor")
                throw RemoteException()
            }
        }

    }

    /**
     * Builds the containers some roles need from kind alone. Kind 24 leaves both values null, and
     * any kind not listed falls back to the lock map and pool used by release().
     */
    constructor(kind: Int) : super() {
        this.kind = kind

        when (kind) {
            6 -> {
                // Kind 6 is used by forceFailure. Keys are pending results in first and task
                // sources in second, and each value is a Boolean flag. Weak keys let entries
                // disappear once nothing else references them.
                first = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                second = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            7 -> {
                first = AtomicReference<Any?>()
                second = ObserverRegistry(0)
            }
            9 -> {
                // Choreographer.getInstance() throws if the calling thread has no Looper, so this
                // kind must be created on a looper thread.
                first = Choreographer.getInstance()
                second = Looper.myLooper()
            }
            15 -> {
                // Kind 15 starts the flow at Pair(Int.MIN_VALUE, null). Each post() adds one to
                // that number, so the first post publishes Int.MIN_VALUE + 1. Consecutive pairs
                // therefore differ even when the data repeats.
                val holder = FlowUtils.stateFlowOf(Pair(Int.MIN_VALUE, null)) as MutableStateFlowWriter
                first = holder
                second = TimeoutHolder(holder, 6)
            }
            24 -> {
            }
            else -> {
                // Maps each key to its WriteLock and keeps a pool of spare locks. release()
                // decrements, removes and recycles entries here.
                first = HashMap<Any?, Any?>()
                second = WriteLockPool(0)
            }
        }

    }

    /**
     * Kind 0. getTagsForWorkSpec reads the database back from first.
     */
    constructor(workDatabase: WorkDatabase_Impl) : super() {
        kind = 0
        first = workDatabase
        second = DatabaseAdapter(workDatabase, 6)
        DatabaseStatement(workDatabase, 19)
    }

    /**
     * Kind 17 for toDimension. second stays null here, so a missing-value log line for this
     * instance shows null as its label.
     */
    constructor(tag: String) : super() {
        kind = 17
        second = null
        first = tag
    }

    /**
     * The caller picks kind. Kind 13 keeps only the context in second, leaving first for
     * cacheDirectory to fill lazily. Any other kind pairs the context with a CodecSelector for
     * createRenderers.
     */
    constructor(context: Context, a: Int) : super() {
        kind = a
        when (a) {
            13 -> {
                second = context
                first = null
            }
            else -> {
                first = context
                second = CodecSelector(context)
            }
        }
    }

    /**
     * Kind 20 keyframes as parallel arrays sized by keyTimes. The elements must be Int and Float,
     * and values must have at least as many entries. For example, keyTimes [0, 300] with values
     * [0.2f, 1f] gives first [0, 300] and second [0.2, 1.0].
     */
    constructor(keyTimes: ArrayList<*>, values: ArrayList<*>) : super() {
        kind = 20
        val len = keyTimes.size
        first = IntArray(len)
        second = FloatArray(len)
        for (i in 0 until len) {
            (first as IntArray)[i] = keyTimes[i] as Int
            (second as FloatArray)[i] = values[i] as Float
        }
    }

    /**
     * Two keys mapped to the fractions 0 and 1. For example, (100, 400) gives [100, 400] and [0,
     * 1].
     */
    constructor(b1: Int, b2: Int) : super() {
        kind = 20
        first = intArrayOf(b1, b2)
        second = floatArrayOf(0f, 1f)
    }

    /**
     * Three keys spread evenly as 0, 0.5 and 1. The middle key gets the halfway fraction.
     */
    constructor(b1: Int, b2: Int, b3: Int) : super() {
        kind = 20
        first = intArrayOf(b1, b2, b3)
        second = floatArrayOf(0f, .5f, 1f)
    }

    /**
     * Kind 4. The controller in second performs the scrolling, and first holds a ScrollCallback
     * bound to the same controller.
     */
    constructor(pauser: ScrollController) : super() {
        kind = 4
        second = pauser
        first = ScrollCallback(pauser, 1)
    }

    override fun collectUserInput(
        controller: androidx.room.n,
        continuation: InputContinuation
    ): Any? {
        // Runs the scroll at user-input priority with a block that captures this instance and the
        // given controller.
        val result = (second as ScrollController).scroll(
            InputPriority.UserInput,
            UserInputBlock(this, controller, null, 3),
            continuation
        )
        // Returns the suspension marker unchanged so the coroutine machinery suspends the caller.
        // A finished scroll yields Unit, and the scroll's own value is dropped.
        if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result
        }
        return Unit
    }

    override fun handleMatch(
        text: CharSequence,
        start: Int,
        end: Int,
        glyph: EmojiGlyph
    ): Boolean {
        // Glyphs with bit 4 of their flags set get no span. The method still returns true, as it
        // does on every path.
        if ((glyph.flags and 4) > 0) return true
        if (first == null) {
            // The wrapper is created only on the first span actually applied. Text that is already
            // Spannable is wrapped as is, and other text is copied into a SpannableString.
            first = SpannableWrapper(if (text is Spannable) text else SpannableString(text))
        }
        GlyphSpan(glyph).let {
            (first as SpannableWrapper).setSpan(it, start, end, 33)
        }
        return true
    }

    /** Builds a snapshot of the current session and bumps the stored resume counter. */
    fun createSnapshot(session: Session, config: CollectorConfig): SessionSnapshot {
        val collector = DeviceInfoCollector(session, config)
        val application = first as Application
        val deviceInfo = collector.collect(application)
        val appDetails = android.support.v4.media.session.a_2.e(application)
        val key = StorageKey.RESUME_COUNTER
        // A missing counter counts as 0. The snapshot records the count from before this call, so
        // a stored 4 is reported as 4 while storage moves to 5.
        val previousCount = StorageProvider.storage.getInt(key, session.appId) ?: 0
        StorageProvider.storage.putInt(previousCount + 1, key, session.appId)
        // Milliseconds since SessionClock.startTime, measured against the current wall clock.
        val elapsed = (Date().time - SessionClock.startTime).toInt()
        val counters = SessionCounters(previousCount, elapsed, 0)
        val snapshot = SessionSnapshot(deviceInfo, appDetails, counters, Date())
        // Keeps the latest snapshot on the instance. Each call replaces the previous one.
        second = snapshot
        return snapshot
    }

    fun toDimension(): Dimension {
        val value = first as String?
        if (value != null) {
            return DimensionParser.parse(value)
        }
        Log.e("CCL", "DimensionDescription: Null value & symbol for " + (second as String?) + ". Using WrapContent.")
        return DimensionParser.parse("wrap")
    }

    fun createRenderers(
        eventHandler: Handler,
        videoListener: TextFieldCore,
        audioListener: TextFieldCore,
        textOutput: TextFieldCore,
        metadataOutput: TextFieldCore
    ): Array<PlaybackRenderer> = ArrayList<PlaybackRenderer>().apply {
        // Needs the Context and CodecSelector stored by the (Context, non-13) constructor. The
        // renderers are returned in the order they are added here.
        val context = this@MultiHandler.first as Context
        val videoRendererBuilder = VideoRendererBuilder(context)
        val codecSelector = this@MultiHandler.second as CodecSelector
        videoRendererBuilder.codecSelector = codecSelector
        videoRendererBuilder.joiningTimeMs = 5000L
        videoRendererBuilder.eventHandler = eventHandler
        videoRendererBuilder.eventListener = videoListener
        videoRendererBuilder.maxDroppedFrames = 50
        // The builder is single-use. This check rejects a second build, and built is set only
        // after the handler/listener pairing check passes.
        MediaUtil.checkState(!videoRendererBuilder.built)
        val builderHandler = videoRendererBuilder.eventHandler
        // An event handler and an event listener must be given together or not at all. Both are
        // set above, so this holds.
        MediaUtil.checkState((builderHandler == null && videoRendererBuilder.eventListener == null)
                || (builderHandler != null && videoRendererBuilder.eventListener != null))
        videoRendererBuilder.built = true
        VideoRenderer(videoRendererBuilder).let(::add)
        val audioSinkBuilder = AudioSinkBuilder(context)
        val audioSink = audioSinkBuilder.run {
            MediaUtil.checkState(!this.built)
            this.built = true
            // The processor chain and capabilities provider are defaulted only when the builder
            // has none. The chain defaults to an empty processor list.
            if (this.processorChain == null) this.processorChain = ProcessorChain(arrayOf<AudioProcessor>())
            if (this.capabilitiesProvider == null) this.capabilitiesProvider = ContextFactory(context, 14)
            (PcmAudioSink(this))
        }
        AudioRenderer(this@MultiHandler.first as Context, codecSelector,
            eventHandler, audioListener, audioSink).let(::add)
        CaptionRenderer(
            textOutput,
            eventHandler.looper
        ).let(::add)
        // Both metadata renderers report to the same output on the event handler's looper.
        eventHandler.looper.let {
            MetadataRenderer(
                metadataOutput,
                it
            ).let(::add)
            MetadataRenderer(
                metadataOutput,
                it
            ).let(::add)
        }
        AuxiliaryRenderer().let(::add)
        ImageRenderer(
            DecoderFactory(
                context,
                2
            )
        ).let(::add)
    }.toTypedArray()

    fun cacheDirectory(): File {
        // Kind 13 resolves the directory once as "volley" under the context's cache dir. Later
        // calls return the cached File.
        if (first == null) {
            first = File((second as Context).cacheDir, "volley")
        }
        return first as File
    }

    fun getTagsForWorkSpec(workSpecId: String): ArrayList<String> {
        // A one-parameter query. DISTINCT keeps each tag once, and a spec with no tags gives an
        // empty list.
        val query = O.b(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.s(1, workSpecId)
        val database: G_2 = first as WorkDatabase_Impl
        // The assertion runs before the query is issued.
        database.assertNotSuspendingTransaction()
        val cursor = QueryRunner.query(database, query)
        val tags = try {
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0))
            }
            result
        } finally {
            cursor.close()
            query.i()
        }
        return tags
    }

    override fun getResult(): Any? {
        // Returns null when handleMatch never applied a span, meaning the text needs no
        // replacement.
        return first as SpannableWrapper?
    }

    fun onTypefaceResult(result: TypefaceResult) {
        val executor = second as CallbackExecutor
        val callback = first as RuntimePermissionHandlerProvider
        val resultCode = result.resultCode
        // Result code 0 delivers the typeface. Any other code is forwarded to the callback as is.
        // Both paths run on the stored executor rather than the calling thread.
        if (resultCode == 0) {
            val typeface = result.typeface
            executor.execute(PairRunnable(1, callback, typeface))
            return
        }
        executor.execute(ResultCodeRunnable(resultCode, 0, callback))
    }

    /** Releases the lock held for [safeKey] and returns it to the pool once no thread is interested. */
    @Suppress("UNCHECKED_CAST")
    fun release(safeKey: String) {
        // The count bookkeeping runs under this instance's monitor. For example, two interested
        // threads drop to one and the lock stays mapped, while one drops to zero and the lock is
        // removed and pooled.
        val writeLock = synchronized(this) {
            val locks = first as HashMap<String, WriteLock>
            val found: Any? = locks[safeKey]
            Validation.checkNotNull(found, "Argument must not be null")
            val lock = found as WriteLock
            val held = lock.interestedThreads
            // Releasing a lock with no interested threads is an error rather than a silent no-op.
            if (held < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lock.interestedThreads)
            }
            lock.interestedThreads = held - 1
            if (lock.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as WriteLock
                // The removed entry must be the same lock that was counted down. A mismatch means
                // the map changed outside this method.
                if (removed != lock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + lock
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                val pool = second as WriteLockPool
                synchronized(pool.queue) {
                    // The pool keeps at most 10 spare locks. Locks released beyond that are not
                    // pooled.
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
            lock
        }
        // The unlock happens after the monitor is released, so other threads can update the counts
        // meanwhile.
        writeLock.lock.unlock()
    }

    /** Publishes [data] together with an incremented sequence number. */
    fun post(data: Any) {
        (first as MutableStateFlowWriter).run {
            // Reads the current sequence number and publishes it plus one with the data. For
            // example, (5, x) is followed by (6, data).
            val next = Pair(((value as Pair<*, *>).first as Number).toInt() + 1, data)
            updateState(null, next)
        }
    }

    fun split(sequence: CharSequence): List<String> {
        // Lazily splits the sequence with the stored strategy. The collected parts are returned as
        // an unmodifiable list.
        val iterator = SplitIterator(second as SplitStrategy, this, sequence)
        val parts = ArrayList<String>()
        while (iterator.hasNext()) {
            parts.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(parts)
    }

    fun track(trackType: Int): TrackSink {
        val trackTypes = first as IntArray
        // first holds track types and second holds sinks at the same indexes. For example, types
        // [1, 2] and type 2 return the sink at index 1, and only the first match counts.
        for (i in trackTypes.indices) {
            if (trackType == trackTypes[i]) {
                return (second as Array<CoroutineScopeOwner>)[i]
            }
        }
        MediaUtil.warn("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        // An unknown track type is logged and gets a sink that discards its data, so extraction
        // keeps going.
        return DiscardingTrackSink()
    }

    /** Fails all tracked results; without [force] only those flagged in their map entry. */
    fun forceFailure(status: Status, force: Boolean) {
        val pendingResults = first as Map<*, *>
        // Each map is copied while holding its own monitor. The failures are then delivered
        // outside the locks, so callbacks cannot collide with concurrent updates to the maps.
        val resultsCopy = synchronized(pendingResults) { HashMap<Any?, Any?>(pendingResults) }
        val pendingTasks = second as Map<*, *>
        val tasksCopy = synchronized(pendingTasks) { HashMap<Any?, Any?>(pendingTasks) }
        for ((key, value) in resultsCopy) {
            // Each value must be a Boolean. With force false, entries whose flag is false are left
            // untouched.
            if (!force && !(value as Boolean)) {
                continue
            }
            (key as BasePendingResult<*>).c(status)
        }
        for ((key, value) in tasksCopy) {
            if (!force && !(value as Boolean)) {
                continue
            }
            (key as TaskSource).trySetException(ApiException(status))
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val handler = first as InsetsHandler
        val initial = second as Padding
        // Works on a fresh copy of the stored padding, so every insets pass starts from the
        // original values and the handler cannot change that baseline.
        val padding = Padding()
        padding.start = initial.start
        padding.top = initial.top
        padding.end = initial.end
        padding.bottom = initial.bottom
        return handler.applyInsets(view, insets, padding)
    }

    override fun onFailure(t: Throwable) {
        // For a closed surface, the code finds the first attached config that owns that surface.
        // Only if it has an error listener is the notification posted to the main thread.
        // Otherwise the failure is dropped.
        if (t is DeferrableSurface.SurfaceClosedException) {
            val camera = second as CameraHandle
            val closedSurface = t.d
            var config: JobElement? = null
            for (candidate in camera.attachState.attachedConfigs()) {
                if ((candidate as JobElement).surfaces().contains(closedSurface)) {
                    config = candidate
                    break
                }
            }
            if (config != null) {
                val executor = CameraExecutors.mainThreadExecutor()
                val errorListener = config.errorListener
                if (errorListener != null) {
                    Throwable()
                    camera.debugLog("Posting surface closed")
                    executor.execute(com.facebook.login.widget.a_2(29, errorListener, config))
                    return
                }
            }
            return
        }
        // A cancelled configuration is only logged.
        if (t is CancellationException) {
            (second as CameraHandle).debugLog("Unable to configure camera cancelled")
            return
        }
        // Only in state 9 is the failure turned into a state error. The logging and session check
        // below run in every remaining case.
        if ((second as CameraHandle).state == 9) {
            (second as CameraHandle).setStateWithError(9, StateError(4, t), true)
        }
        KeyCodeMapper.error("Camera2CameraImpl", "Unable to configure camera " + (second as CameraHandle), t)
        val camera = second as CameraHandle
        // The session is reset only if the failed session is still the camera's current one,
        // compared by identity, so a newer session is left alone.
        if (camera.captureSession === first as CaptureSession?) {
            camera.resetCaptureSession()
        }
    }

    override fun onSuccess(result: Any?) {
        // Kind 19 compares the new token with the stored one. Listeners hear about it only when
        // nothing was stored or the token changed. Every other kind updates the camera state.
        when (kind) {
            19 -> {
                val instanceId = first as FirebaseInstanceId
                val stored = second as StoredToken?
                val token = (result as InstanceIdResult).token
                if (stored == null || !token.equals(stored.token)) {
                    for (listener in instanceId.h) {
                        (listener as com.google.firebase.messaging.k_2).a.h(token)
                    }
                }
            }
            else -> {
                val camera = second as CameraHandle
                // The state moves from 9 to 10 only when availability status is 2. Otherwise it
                // stays unchanged.
                if (camera.availability.status == 2 && camera.state == 9) {
                    (second as CameraHandle).setState(10)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<*> {
        // The result must be a Boolean. False deletes the stored session files and every report
        // directory, completes the report action task, and returns an already-finished task.
        val enabled = result as Boolean
        val controller = second as CrashReportController
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", 2)
            val fileStore = controller.fileStore
            val filter = CrashReportController.reportFilter
            for (file in FileStore.toList((fileStore.sessionsDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val reportStore = (controller.reportingCoordinator.persistence as ReportPersistence).fileStore
            ReportPersistence.deleteFiles(FileStore.toList((reportStore.reportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.toList((reportStore.priorityReportsDir as File).listFiles()))
            ReportPersistence.deleteFiles(FileStore.toList((reportStore.nativeReportsDir as File).listFiles()))
            controller.reportActionTask.trySetResult(null)
            return TaskResults.forValue(null)
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
        val collectionEnabled = enabled
        val dataCollection = controller.dataCollection
        if (!collectionEnabled) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (dataCollection.taskSource as TaskSource).trySetResult(null)
        return (first as Task<Any?>).r(controller.worker.executor, ContinuationLambda(this, 5))
    }

}
