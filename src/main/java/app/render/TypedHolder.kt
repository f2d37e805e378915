/*
 * Bundles many unrelated callbacks into one class: each constructor fixes an integer kind and
 * stores a matching object in value, and each interface method casts value to the type it needs
 * and delegates to it. Only apply, onMenuItemClick, onMenuChanged and toString read kind.
 * Elsewhere a call works only if the instance was built with the matching constructor, because a
 * value of the wrong type fails with ClassCastException at the cast. Groups of methods share one
 * value: the fling methods read a FlingPhysics, the vector interpolation methods a
 * VectorSpringAnimation, and the point and format getters a zzyb.
 */
package app.render

import android.graphics.Rect
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.util.Rational
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.camera.view.PreviewView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.b0_2
import androidx.media3.exoplayer.drm.DrmSession.DrmSessionException
import animation.ComponentAnimations
import animation.FloatDecay
import animation.FloatSpec
import animation.FloatSpring
import animation.ValueVector
import animation.VectorAnimation
import animation.VectorDefaults
import audio.AudioRenderer
import audio.DispatchTask
import bridge.RemoteCall
import bridge.StreamStateObserver
import callbacks.TaskResultCallback
import camera.PreviewRequest
import camera.SurfaceRequestHandler
import collection.LongArrayList
import collection.MutableLongArrayList
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import core.CrashStartup
import core.VectorSpringAnimation
import crash.CrashController
import crypto.CryptoSettings
import deferred.DeferredHelper
import delegate.LifecycleDelegate
import device.BoundCamera
import drmids.SchemeIds
import entries.EntryRef
import errors.BoundsErrors
import executors.MainExecutors
import fido.CredentialClient
import fidoservice.FidoServiceClient
import fidoservice.FidoServiceProxy
import fidoservice.ParcelSupport
import fling.Deceleration
import fling.PlatformFriction
import fling.SplineCurve
import functions.Mapper
import functions.ValueConsumer
import java.util.Arrays
import java.util.Collections
import java.util.Comparator
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import listeners.PreviewCallback
import logging.DetailsBuilder
import logging.EventBuilder
import menu.MenuCallback
import menu.MenuModel
import operations.PendingOperation
import org.json.JSONException
import org.json.JSONObject
import owners.EntryOwner
import platform.ModelChecks
import playback.PlaybackEvent
import preview.SurfaceImplementation
import preview.TextureImplementation
import reactive.ValueNotification
import records.LogRecord
import retry.AbortSignal
import retry.RetryBlock
import routing.IndexedTransform
import runnables.DeferredCall
import scanning.BarcodeSource
import scope.Scopes
import scroll.FlingPhysics
import settings.AppSettings
import settings.SettingsTransform
import sheet.EdgeToEdgeCallback
import sheet.SheetDialog
import spring.UniformSprings
import store.EntryKey
import store.EntryStore
import support.EventDetails
import support.EventFactory
import support.ModelOptions
import support.ModelType
import support.TaskResults
import target.DrawableTarget
import tasks.TaskSource
import tasks.TaskStep
import threading.LogGate
import threading.MainThread
import transform.DefaultTransform
import unit.ScreenDensity
import util.ConditionFlag
import util.Logs
import widgets.MenuClickRelay

/**
 * Shared implementation of several callbacks; [kind] selects the behaviour and [value] holds the wrapped object.
 */
class TypedHolder : DrawableTarget, SurfaceRequestHandler, OnApplyWindowInsetsListener, TaskStep, EventFactory,
    BarcodeSource, MenuCallback, FloatDecay, RemoteCall, Mapper, ValueConsumer, ComponentAnimations, VectorAnimation {
    /**
     * Set once by the constructor; the methods that branch on it treat every kind they do not name
     * as their fallback case.
     */
    val kind: Int
    /**
     * The wrapped object, whose runtime type depends on the constructor used; methods cast it
     * without checking.
     */
    val value: Any?

    constructor(client: CredentialClient, options: PublicKeyCredentialCreationOptions) {
        // Kind 19 keeps only the creation options, which accept(o1, o2) later writes into the
        // outgoing parcel.
        kind = 19
        value = options
    }

    /**
     * General form: the caller must pair kind and value so that they match the methods it will
     * later call.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Creates an empty container chosen by kind: 28 gets a SparseArray, 14 a StringBuilder
        // used by appendField and toString, and every other kind an AtomicReference holding null.
        value = when (kind) {
            28 -> SparseArray<Any>()
            14 -> StringBuilder()
            else -> AtomicReference<Any?>(null)
        }
    }

    constructor(density: ScreenDensity) {
        kind = 17
        // The friction is copied into the physics so that computeVelocity can multiply it by the
        // coefficient set below.
        val friction = PlatformFriction.value
        val physics = FlingPhysics()
        physics.friction = friction
        val screenDensity = density.density()
        val rate = Deceleration.rate

        // Physical deceleration coefficient scaled by the screen density
        physics.physicalCoefficient = screenDensity * 386.0878f * 160.0f * 0.84f
        value = physics
    }

    constructor(enabled: Boolean) {
        kind = 26
        value = ConditionFlag(this, enabled)
    }

    constructor(ls: LongArray?) {
        kind = 2
        val list: LongArrayList
        if (ls != null) {
            // Copying the caller's array means later writes to it do not reach the list.
            val elements = Arrays.copyOf(ls, ls.size)
            list = MutableLongArrayList(elements.size)
            // The insertion point is the list's current count, so the elements are appended at the
            // end.
            val index = list.count
            if (index < 0) {
                BoundsErrors.throwIndexOutOfBounds("")
            }
            val size = list.count
            if (index > size) {
                BoundsErrors.throwIndexOutOfBounds("")
            }
            // An empty array skips the whole block and leaves an empty list.
            if (elements.isNotEmpty()) {
                val required = size + elements.size
                val content = list.content
                // Capacity grows to the larger of the required size and 1.5 times the current
                // size; for example, capacity 10 with 12 required becomes max(12, 15) = 15.
                if (content.size < required) {
                    list.content = Arrays.copyOf(content, Math.max(required, content.size * 3 / 2))
                }
                val target = list.content
                val currentSize = list.count
                // Shifts the tail [index, count) right by the number of new elements when
                // inserting before the end.
                if (index != currentSize) {
                    target.copyInto(target, elements.size + index, index, currentSize)
                }
                elements.copyInto(target, index, 0, elements.size)
                // The count is raised only after the elements are copied, so it never covers
                // unwritten slots.
                list.count += elements.size
            }
        } else {
            list = MutableLongArrayList(16)
        }
        value = list
    }

    constructor(damping: Float, stiffness: Float, thresholds: ValueVector?) {
        kind = 24
        val table = VectorDefaults.table
        // With thresholds, each component gets its own spring from the kind 23 constructor;
        // otherwise UniformSprings applies one damping and stiffness to every component.
        val animations: ComponentAnimations = if (thresholds != null) {
            TypedHolder(thresholds, damping, stiffness)
        } else {
            UniformSprings(damping, stiffness)
        }
        value = VectorSpringAnimation(animations)
    }

    constructor(thresholds: ValueVector, damping: Float, stiffness: Float) {
        kind = 23
        val size = thresholds.size()
        val springs = arrayOfNulls<FloatSpring>(size)
        // Every spring shares damping and stiffness but takes its own threshold from
        // thresholds.get(i); a size of 0 yields an empty array.
        for (i in 0 until size) {
            springs[i] = FloatSpring(damping, stiffness, thresholds.get(i))
        }
        value = springs
    }

    fun onAudioSinkError(exception: Exception) {
        Logs.error("MediaCodecAudioRenderer", "Audio sink error", exception)
        // value must be an AudioRenderer; the error is always logged, and it is forwarded with
        // code 8 only when the dispatcher has a handler.
        val dispatcher = (value as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler as Handler?
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, exception, 8))
        }
    }

    /**
     * Installs the delegate, then runs and clears the pending operations.
     */
    fun resetCallbacks(lifecycleDelegate: LifecycleDelegate) {
        val helper = value as DeferredHelper
        helper.delegate = lifecycleDelegate
        // The delegate is installed before the loop, so the operations that run can see it. The
        // list is cleared after iteration rather than during it, so the iterator is not
        // invalidated.
        val iterator = (helper.pendingOperations as LinkedList<*>).iterator()
        while (iterator.hasNext()) {
            val operation = iterator.next() as PendingOperation
            operation.execute()
        }
        (helper.pendingOperations as LinkedList<*>).clear()
        helper.savedState = null
    }

    /**
     * settings_version 3 selects IndexedTransform(27); any other version is logged and falls back
     * to DefaultTransform. getInt throws JSONException when the key is missing or not numeric.
     */
    @Throws(JSONException::class)
    fun parseSettings(obj: JSONObject): AppSettings {
        val transform: SettingsTransform

        val version = obj.getInt("settings_version")
        when (version) {
            3 -> {
                transform = IndexedTransform(27)
            }
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                    null,
                )
                transform = DefaultTransform()
            }
        }
        // value must be a DefaultTransform, and it is passed as fromJson's first argument
        // whichever transform was chosen.
        return transform.fromJson((value as DefaultTransform), obj)
    }

    fun onEvent(event: PlaybackEvent) {}

    /**
     * Returns false for every input, null included.
     */
    fun shouldLog(str: String?): Boolean {
        return false
    }

    /**
     * Returns Unit whether the block finishes or is cut short by this instance's own abort; count
     * and function are passed to RetryBlock unchanged.
     */
    suspend fun invokeWithRetry(count: Int, function: Function1<*, *>): Any {
        try {
            Scopes.runScoped(RetryBlock(this, count, function, null))
        } catch (signal: AbortSignal) {
            // Only aborts raised on behalf of this instance are swallowed
            if (signal.owner !== this) {
                throw signal
            }
        }
        return Unit
    }

    override fun isReady(): Boolean {
        return false
    }

    override fun accept(o1: Any?, o2: Any?) {
        // The result does not come back in the reply parcel; it reaches the TaskSource through the
        // TaskResultCallback binder written below.
        val client = o1 as FidoServiceClient
        val source = o2 as TaskSource
        val callback = TaskResultCallback(source)
        val proxy = client.service() as FidoServiceProxy
        val options = (value as PublicKeyCredentialCreationOptions)
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        val flag = ParcelSupport.flag
        parcel.writeStrongBinder(callback)
        // Writes 1 before the options so the receiver knows a non-null parcelable follows,
        // matching the usual AIDL layout.
        parcel.writeInt(1)
        options.writeToParcel(parcel, 0)
        val reply: Parcel = Parcel.obtain()
        try {
            // This is a synchronous transaction with code 1 and flags 0; readException rethrows
            // any exception the remote side reported, and the finally block recycles both parcels
            // even then.
            proxy.remote.transact(1, parcel, reply, 0)
            reply.readException()
        } finally {
            parcel.recycle()
            reply.recycle()
        }
    }

    override fun apply(o1: Any?): Any? {
        // Kind 20 casts with Class.cast, which lets null through and throws for incompatible
        // objects. Other kinds sort the list in place with value as the comparator and return that
        // same list.
        when (kind) {
            20 -> return (value as Class<*>).cast(o1)
            else -> {
                val list = o1 as MutableList<Any?>
                Collections.sort(list, value as Comparator<in Any?>)
                return list
            }
        }
    }

    override fun interpolate(v1: ValueVector, v2: ValueVector, v3: ValueVector): Long {
        // This and the other interpolate methods delegate directly to the VectorSpringAnimation
        // built by the kind 24 constructor.
        return (value as VectorSpringAnimation).interpolate(v1, v2, v3)
    }

    override fun bindPreview(request: PreviewRequest) {
        // Off the main thread, the call re-posts itself through DeferredCall on the view's main
        // executor and returns, so everything below runs on the main thread.
        if (!MainThread.isCurrent()) {
            MainExecutors.of((value as PreviewView).context).execute(DeferredCall(1, this, request))
            return
        }
        LogGate.check(3, "PreviewView")
        val boundCamera: BoundCamera = request.camera
        (value as PreviewView).h0 = boundCamera.info()
        val viewport = (value as PreviewView).C
        val rect: Rect = boundCamera.control().sensorRect()
        Rational(rect.width(), rect.height())
        // The crop rect is written while holding the viewport's lock, so readers that take the
        // same lock see a whole rect.
        synchronized(viewport) {
            viewport.cropRect = rect
        }
        request.setListener(
            MainExecutors.of((value as PreviewView).context),
            PreviewCallback(this, boundCamera, request, 6),
        )
        val previewView = value as PreviewView
        val current = previewView.e
        val mode = previewView.d
        // The existing implementation is kept only when it is a SurfaceImplementation and
        // PreviewView.b(request, mode) is false. Otherwise, b returning true builds a fresh
        // TextureImplementation and false builds a SurfaceImplementation.
        if (current !is SurfaceImplementation || PreviewView.b(request, mode)) {
            val view = value as PreviewView
            view.e =
                if (PreviewView.b(request, view.d)) {
                    val texture = TextureImplementation(view, view.v)
                    // A new texture implementation starts detached, with an empty completer
                    // reference.
                    texture.attached = false
                    texture.pendingCompleter = AtomicReference()
                    texture
                } else {
                    SurfaceImplementation(view, view.v)
                }
        }
        // The observer is built from the implementation chosen above, so it must be created after
        // that choice. Setting it into y replaces any earlier observer before it is registered.
        val observer = StreamStateObserver(
            boundCamera.info(), (value as PreviewView).x,
            (value as PreviewView).e,
        )
        (value as PreviewView).y.set(observer)
        val stateSource = boundCamera.stateSource()
        stateSource.addObserver(MainExecutors.of((value as PreviewView).context), observer)
        (value as PreviewView).e.start(request, PreviewCallback(this, observer, boundCamera, 7))
        // The child is added only when absent, so repeated binds do not attach it twice.
        if ((value as PreviewView).indexOfChild((value as PreviewView).i) == -1) {
            (value as PreviewView).addView((value as PreviewView).i)
        }
    }

    override fun getOffset(): Float {
        return 0.0f
    }

    override fun onMenuItemClick(menuModel: MenuModel, item: MenuItem): Boolean {
        // Only kind 9 handles clicks. toolbar.F0.a(item) is asked first, and the H0 listener is
        // consulted only when that returns false. With no z0 listener, or for any other kind, the
        // result is false.
        when (kind) {
            9 -> {
                val listener = (value as ActionMenuView).z0
                var handled = false
                if (listener != null) {
                    val toolbar = (listener as MenuClickRelay).target as Toolbar
                    val consumed: Boolean
                    if (toolbar.F0.a(item)) {
                        consumed = true
                    } else {
                        val clickListener = toolbar.H0
                        consumed = clickListener?.onMenuItemClick(item) ?: false
                    }
                    if (consumed) {
                        handled = true
                    }
                }
                return handled
            }
            else -> return false
        }
    }

    override fun computeOffset(start: Float, velocity: Float, timeNanos: Long): Float {
        // Nanoseconds are truncated to whole milliseconds; for example, 1,999,999 ns becomes 1 ms.
        val millis = timeNanos / 1000000L
        val info = (value as FlingPhysics).flingInfo(velocity)
        val duration = info.duration
        // A zero duration gives progress 1.0, which means the full distance.
        val progress = if (duration > 0L) millis.toFloat() / duration else 1.0f
        val distance = info.distance
        // For example, start 100, distance 500, coefficient 0.5 and positive velocity give 100 +
        // 250 = 350.
        return Math.signum(info.initialVelocity) * distance * SplineCurve.at(progress).distanceCoefficient + start
    }

    override fun computeDuration(velocity: Float): Long {
        val physics = (value as FlingPhysics)
        // The exponential gives milliseconds, which are truncated before conversion to
        // nanoseconds; for example, exp(...) = 0.2504 becomes 250 ms, then 250,000,000 ns.
        return (Math.exp(physics.splineDeceleration(velocity) / (Deceleration.rate - 1.0)) * 1000.0).toLong() * 1000000L
    }

    override fun get(i1: Int): FloatSpec {
        // Returns spring i1 from the kind 23 array; an out-of-range index throws
        // ArrayIndexOutOfBoundsException.
        return (value as Array<FloatSpring>)[i1]
    }

    override fun getFormat(): Int {
        // This getter and the other zzyb getters return fields directly; getPoints hands back the
        // same array it reads, not a copy.
        return (value as zzyb).d
    }

    override fun computeVelocity(start: Float, velocity: Float): Float {
        val physics = (value as FlingPhysics)
        // The result is an end position, start plus the total fling distance exp(rate / (rate − 1)
        // × deceleration) × friction × coefficient, signed by velocity; a velocity of 0 has signum
        // 0 and returns start.
        val deceleration = physics.splineDeceleration(velocity)
        val rate = Deceleration.rate.toDouble()
        val coefficient = (physics.friction * physics.physicalCoefficient).toDouble()
        val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient).toFloat()
        return Math.signum(velocity) * distance + start
    }

    override fun onMenuChanged(menuModel: MenuModel) {
        when (kind) {
            // Kind 9 forwards to the ActionMenuView's u0 callback if one is set. Other kinds treat
            // value as a Toolbar, notify each provider in F0.b unless a presenter exists and its
            // j() is true, and then always notify N0.
            9 -> {
                val callback = (value as ActionMenuView).u0
                callback?.onMenuChanged(menuModel)
            }
            else -> {
                val toolbar = (value as Toolbar)
                val actionMenuPresenter = toolbar.d.s0
                if (actionMenuPresenter == null || !actionMenuPresenter.j()) {
                    for (provider in toolbar.F0.b as CopyOnWriteArrayList<*>) {
                        (provider as b0_2).a.t(menuModel)
                    }
                }
                val callback = toolbar.N0
                callback?.onMenuChanged(menuModel)
            }
        }
    }

    override fun getBoundingRect(): Rect? {
        val points = (value as zzyb).w
        // Takes the min and max over all points, so (1,5) and (4,2) give Rect(1, 2, 4, 5). An
        // empty array keeps the sentinels, giving Rect(Int.MAX_VALUE, Int.MAX_VALUE,
        // Int.MIN_VALUE, Int.MIN_VALUE), and null points give null.
        if (points != null) {
            var maxX = Int.MIN_VALUE
            var minX = Int.MAX_VALUE
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE

            var index = 0
            while (index < points.size) {
                val point = points[index]
                minX = Math.min(minX, point.x)
                maxX = Math.max(maxX, point.x)
                minY = Math.min(minY, point.y)
                maxY = Math.max(maxY, point.y)
                index++
            }
            return Rect(minX, minY, maxX, maxY)
        }
        return null
    }

    override fun interpolateCurve(v1: ValueVector, v2: ValueVector, v3: ValueVector): ValueVector {
        return (value as VectorSpringAnimation).interpolateCurve(v1, v2, v3)
    }

    override fun getRawValue(): String? {
        return (value as zzyb).i
    }

    override fun interpolateAt(timeNanos: Long, v1: ValueVector, v2: ValueVector, v3: ValueVector): ValueVector {
        return (value as VectorSpringAnimation).interpolateAt(timeNanos, v1, v2, v3)
    }

    override fun getValueType(): Int {
        return (value as zzyb).x
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val dialog = (value as SheetDialog)
        val previous = dialog.edgeToEdgeCallback
        // The old callback is removed before a new one is built, so at most one edge-to-edge
        // callback stays registered; the contains check below also prevents adding it twice.
        if (previous != null) {
            dialog.behavior.Y.remove(previous)
        }
        val callback = EdgeToEdgeCallback(dialog.sheetContainer, insets)
        dialog.edgeToEdgeCallback = callback
        callback.attach(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val installed = dialog.edgeToEdgeCallback
        val callbacks = behavior.Y as ArrayList<Any?>
        if (!callbacks.contains(installed)) {
            callbacks.add(installed)
        }
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }

    override fun onError(drawable: Drawable?) {}
    override fun onStart(drawable: Drawable?) {
        // Publishes a LoadingState whose painter wraps the drawable, or is null when no drawable
        // is given.
        val host = (value as ImageStateHost)
        val state = LoadingState(if (drawable != null) host.toPainter(drawable) else null)
        host.updateState(state)
    }

    override fun onSuccess(drawable: Drawable?) {}
    override fun computeDistance(timeNanos: Long, velocity: Float): Float {
        val millis = timeNanos / 1000000L
        val info = (value as FlingPhysics).flingInfo(velocity)
        val duration = info.duration
        val coefficient: Float = SplineCurve.at(if (duration > 0L) millis.toFloat() / duration else 1.0f).velocityCoefficient

        // The result is a rate per second: for example, coefficient 1.5, distance 600 and duration
        // 300 ms give 1.5 × 600 / 300 × 1000 = 3000.
        return Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f
    }

    fun onEventRecorded(event: PlaybackEvent) {}

    fun appendField(fieldValue: Any?, name: String) {
        (value as StringBuilder).append(name + "=" + fieldValue).append("\n")
    }

    override fun interpolatePoint(timeNanos: Long, v1: ValueVector, v2: ValueVector, v3: ValueVector): ValueVector {
        return (value as VectorSpringAnimation).interpolatePoint(timeNanos, v1, v2, v3)
    }

    override fun then(o1: Any?): Task<*> {
        val appSettings = o1 as AppSettings?
        val startup = value as CrashStartup
        // Both branches return an already-completed task with a null result. Only non-null
        // settings send the cached reports on the worker executor, and sendComplete is completed
        // right after sendAll is called.
        return if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            TaskResults.forValue(null)
        } else {
            val controller = startup.controller as CrashController
            CrashController.prepare(controller)
            controller.reportSender.sendAll(null, controller.worker.executor)
            controller.sendComplete.complete(null)
            TaskResults.forValue(null)
        }
    }

    override fun toString(): String {
        return if (kind == 14) {
            (value as StringBuilder).toString()
        } else super.toString()
    }

    override fun getPoints(): Array<Point>? {
        return (value as zzyb).w
    }

    fun lookupEntry(): EntryRef? {
        val owner = (value as EntryOwner)
        val store = (owner.store as EntryStore)
        // The touch and the lookup run under the store's lock, so no other code holding that lock
        // runs between them.
        val entry = synchronized(store) {
            owner.touch(true)
            store.find((owner.key as EntryKey).key)
        }
        return if (entry != null) {
            EntryRef(entry)
        } else {
            null
        }
    }

    fun getEmptyResult(): CryptoSettings? {
        return null
    }

    fun getDrmException(): DrmSessionException? {
        // A null value gives null; a value of any other type throws ClassCastException.
        return value as DrmSessionException?
    }

    fun getUuid(): UUID {
        return SchemeIds.uuid
    }

    fun getSchemaVersion(): Int {
        return 1
    }

    override fun createEvent(): LogRecord {
        val builder = EventBuilder(0)
        // The model type follows ModelChecks.useThickModel at each call, and the options from
        // value are attached through DetailsBuilder.
        val modelType: ModelType = if (ModelChecks.useThickModel()) ModelType.TYPE_THICK else ModelType.TYPE_THIN
        val options = (value as ModelOptions)
        builder.modelType = modelType
        val details = DetailsBuilder()
        details.options = options
        builder.details = EventDetails(details)
        return LogRecord(builder, 0)
    }

    override fun accept(o1: Any?) {
        val consumer = value as ValueConsumer
        // A null argument throws NullPointerException with "value is null" before the wrapped
        // consumer is reached.
        Objects.requireNonNull(o1, "value is null")
        consumer.accept(ValueNotification(o1))
    }

}
