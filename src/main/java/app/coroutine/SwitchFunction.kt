/*
 * Groups thirty stateless two-argument callbacks into one Function2 selected by caseId. The
 * callbacks compute retry backoff with jitter, combine and describe coroutine contexts, read
 * characters by index, save a map camera position, and set properties of a remote map object. Most
 * map setters follow one pattern: take the scope's proxy, obtain a parcel from its remote stub,
 * write the value, transact with a fixed code, and rethrow RemoteException as
 * RuntimeRemoteException. The rest store a tag or callbacks without a transaction. Each branch
 * casts its own arguments, so a wrong caseId and argument pairing throws ClassCastException.
 */
package app.coroutine

import android.os.RemoteException
import app.checkout.compose.installEffect
import app.geo.LatLngBounds2
import app.http.TextMatcher
import app.map.MapStateScope
import app.map.StateHolder
import app.map.markers.MarkerIconImpl
import app.map.remote.MapRemoteStub
import app.map.remote.ParcelWriter
import app.plugin.ScopeData
import app.runtime.ComposeKeys
import app.runtime.Composer
import app.runtime.MutableStateHolder
import app.saver.SaverScope
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

@Suppress("UNCHECKED_CAST")
class SwitchFunction : Function2<Any?, Any?, Any?> {

    /**
     * Branch index; any value outside 0 to 28, negatives included, runs invoke29.
     */
    @JvmField
    val caseId: Int

    /**
     * Always selects branch 7, the composable that installs an effect, whatever the argument.
     */
    constructor(ignored: Int) {
        caseId = 7
    }

    /**
     * The branch comes from selector; the Byte parameter only gives this constructor a signature
     * distinct from the single-Int one.
     */
    constructor(selector: Int, marker: Byte) {
        caseId = selector
    }

    /**
     * Retry configurations get branch 1, the default backoff.
     */
    constructor(owner: RetryConfiguration) {
        caseId = 1
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(caseId) {
            0 -> invoke0(p1, p2)
            1 -> invoke1(p1, p2)
            2 -> invoke2(p1, p2)
            3 -> invoke3(p1, p2)
            4 -> invoke4(p1, p2)
            5 -> invoke5(p1, p2)
            6 -> invoke6(p1, p2)
            7 -> invoke7(p1, p2)
            8 -> invoke8(p1, p2)
            9 -> invoke9(p1, p2)
            10 -> invoke10(p1, p2)
            11 -> invoke11(p1, p2)
            12 -> invoke12(p1, p2)
            13 -> invoke13(p1, p2)
            14 -> invoke14(p1, p2)
            15 -> invoke15(p1, p2)
            16 -> invoke16(p1, p2)
            17 -> invoke17(p1, p2)
            18 -> invoke18(p1, p2)
            19 -> invoke19(p1, p2)
            20 -> invoke20(p1, p2)
            21 -> invoke21(p1, p2)
            22 -> invoke22(p1, p2)
            23 -> invoke23(p1, p2)
            24 -> invoke24(p1, p2)
            25 -> invoke25(p1, p2)
            26 -> invoke26(p1, p2)
            27 -> invoke27(p1, p2)
            28 -> invoke28(p1, p2)
            else -> invoke29(p1, p2)
        }
    }

    private fun invoke0(p1: Any?, p2: Any?): Any? { p1 as CoroutineScopeOwner; p2 as ScopeData; return Unit }
    /**
     * Backoff of 2^(retry-1) seconds capped at 60000 ms, plus 0 to 999 ms of random jitter.
     * Example: retry 3 gives 4000 plus jitter; retry 8 would give 128000 and is capped to 60000;
     * retry 0 gives 500.
     */
    private fun invoke1(p1: Any?, p2: Any?): Any? {
        p1 as RetryContext
        val retry = p2 as Int
        val delay = minOf((Math.pow(2.0, (retry - 1).toDouble()) * 1000L).toLong(), 60_000L)
        return delay + Random.nextLong(1000L)
    }
    /**
     * Fold step for a context's string form: the first element stands alone and later ones follow
     * ", ", so "" then A then B yields "A, B".
     */
    private fun invoke2(p1: Any?, p2: Any?): Any? = (p1 as String).run {
        val element = p2 as CoroutineContext.Element
        if (isEmpty()) element.toString() else "$this, $element"
    }
    /**
     * Fold step for adding contexts. Removing the element's key first means the new element
     * replaces any old one with that key. Example: acc with a job and an interceptor plus a name
     * element gives left = acc, rest = job, result CombinedContext(interceptor,
     * CombinedContext(name, job)). If acc held only an element with the same key, the element is
     * returned alone.
     */
    private fun invoke3(p1: Any?, p2: Any?): Any? {
        val acc = p1 as CoroutineContext
        val element = p2 as CoroutineContext.Element
        val left = acc.minusKey(element.key)
        return when {
            left == EmptyCoroutineContext -> {
                element
            }
            else -> {
                // the interceptor is always kept outermost
                val interceptor = left[ContinuationInterceptor]
                when {
                    interceptor == null -> {
                        CombinedContext(element, left)
                    }
                    else -> {
                        val rest = left.minusKey(ContinuationInterceptor)
                        when {
                            rest == EmptyCoroutineContext -> {
                                CombinedContext(interceptor, element)
                            }
                            else -> {
                                CombinedContext(interceptor, CombinedContext(element, rest))
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Character at the index; an index out of range throws from get.
     */
    private fun invoke4(p1: Any?, p2: Any?): Any? = (p1 as CharSequence).run { get((p2 as Int)) }
    private fun invoke5(p1: Any?, p2: Any?): Any? {
        // Same index lookup, made on the TextMatcher's content.
        val content = (p1 as TextMatcher).content
        return content.get((p2 as Int))
    }
    /**
     * Saver callback: the saved value is the holder's current CameraPosition; the SaverScope is
     * only type-checked.
     */
    private fun invoke6(p1: Any?, p2: Any?): Any? {
        p1 as SaverScope
        val holder = (p2 as StateHolder)
        val state = (holder.asState as MutableStateHolder).value as CameraPosition
        return state
    }
    /**
     * Composable adapter: calls installEffect with a fixed key, and the Int argument is only
     * type-checked.
     */
    private fun invoke7(p1: Any?, p2: Any?): Any? { p2 as Int; installEffect(p1 as Composer, ComposeKeys.key(1)); return Unit }
    /**
     * Single-float setter: the value is written into a parcel from the stub, then sent with the
     * transaction code.
     */
    private fun invoke8(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val value = p2 as Float
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeFloat(value)
            stub.transact(parcel, 25)
        } catch (e: RemoteException) {
            // Callers see RuntimeRemoteException, an unchecked exception that wraps the original.
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    private fun invoke9(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val offset = p2 as LatLngBounds2
        val proxy = scope.proxy
        // The offset arrives packed into one value; x and y are unpacked and written in that
        // order.
        val x = LatLngBounds2.getX(offset.packedValue)
        val y = LatLngBounds2.getY(offset.packedValue)
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeFloat(x)
            parcel.writeFloat(y)
            stub.transact(parcel, 19)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    private fun invoke10(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        // Booleans are sent as an Int: 1 for true, 0 for false.
        val flag = if (p2 as Boolean) 1 else 0
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeInt(flag)
            stub.transact(parcel, 9)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    /**
     * Same Int encoding as invoke10, sent with another transaction code.
     */
    private fun invoke11(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val flag = if (p2 as Boolean) 1 else 0
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeInt(flag)
            stub.transact(parcel, 20)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    private fun invoke12(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val icon = p2 as MarkerIconImpl?
        val delegate = scope.proxy.delegate
        try {
            // A null icon is sent as a null binder under the same code; otherwise the icon's
            // wrapper is written.
            if (icon == null) {
                val stub = delegate as MapRemoteStub
                val parcel = stub.obtainParcel()
                ParcelWriter.writeBinder(parcel, null)
                stub.transact(parcel, 18)
            } else {
                val wrapper = icon.wrapper
                val stub = delegate as MapRemoteStub
                val parcel = stub.obtainParcel()
                ParcelWriter.writeBinder(parcel, wrapper)
                stub.transact(parcel, 18)
            }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    /**
     * Same two-float layout as invoke9, with a different transaction code.
     */
    private fun invoke13(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val offset = p2 as LatLngBounds2
        val proxy = scope.proxy
        val x = LatLngBounds2.getX(offset.packedValue)
        val y = LatLngBounds2.getY(offset.packedValue)
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeFloat(x)
            parcel.writeFloat(y)
            stub.transact(parcel, 24)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    private fun invoke14(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val position = p2 as LatLng
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            // The position goes into the parcel as a Parcelable, not as separate coordinates.
            ParcelWriter.writeParcelable(parcel, position)
            stub.transact(parcel, 3)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    /**
     * Single-float setter like invoke8, with another code.
     */
    private fun invoke15(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val value = p2 as Float
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeFloat(value)
            stub.transact(parcel, 22)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    private fun invoke16(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val text = p2 as String?
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            // Null text is handed to writeString as is.
            parcel.writeString(text)
            stub.transact(parcel, 7)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // an open info window is shown again so it picks up the new text
        if (proxy.isInfoWindowShown()) {
            proxy.showInfoWindow()
        }
        return Unit
    }
    /**
     * The tag is set on the proxy directly; no parcel is sent from here.
     */
    private fun invoke17(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { proxy.setTag(p2) }; return Unit }
    private fun invoke18(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val text = p2 as String?
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeString(text)
            stub.transact(parcel, 5)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // an open info window is shown again so it picks up the new text
        if (proxy.isInfoWindowShown()) {
            proxy.showInfoWindow()
        }
        return Unit
    }
    /**
     * Boolean setter, same 1/0 encoding as invoke10.
     */
    private fun invoke19(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val flag = if (p2 as Boolean) 1 else 0
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeInt(flag)
            stub.transact(parcel, 14)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    /**
     * Single-float setter like invoke8, with yet another code.
     */
    private fun invoke20(p1: Any?, p2: Any?): Any? {
        val scope = p1 as MapStateScope
        val value = p2 as Float
        val proxy = scope.proxy
        try {
            val stub = proxy.delegate as MapRemoteStub
            val parcel = stub.obtainParcel()
            parcel.writeFloat(value)
            stub.transact(parcel, 27)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        return Unit
    }
    /**
     * Branches 21 to 24 assign a listener on the scope, replacing whatever was set before.
     */
    private fun invoke21(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { onMapClick = (p2 as Function1<Any?, Any?>) }; return Unit }
    private fun invoke22(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { onMarkerClick = (p2 as Function1<Any?, Any?>) }; return Unit }
    private fun invoke23(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { onCameraIdle = (p2 as Function1<Any?, Any?>) }; return Unit }
    private fun invoke24(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { onCameraMove = (p2 as Function1<Any?, Any?>) }; return Unit }
    /**
     * The info window renderers accept null, while the click and camera listeners are cast as
     * non-null.
     */
    private fun invoke25(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { markerInfoWindow = (p2 as Function3<Any?, Any?, Any?, Any?>?) }; return Unit }
    private fun invoke26(p1: Any?, p2: Any?): Any? { (p1 as MapStateScope).run { markerInfoContents = (p2 as Function3<Any?, Any?, Any?, Any?>?) }; return Unit }
    /**
     * Only type-checks both arguments and returns Unit.
     */
    private fun invoke27(p1: Any?, p2: Any?): Any? { p1 as ShippingMethodItem; p2 as StoreLocatorItems?; return Unit }
    /**
     * Returns p1 unchanged once p2 passes its type check, so as a fold step it keeps the initial
     * Boolean.
     */
    private fun invoke28(p1: Any?, p2: Any?): Any? = (p1 as Boolean).also { p2 as CoroutineContext.Element? }
    /**
     * Fold step that adds one element to the accumulated context with plus.
     */
    private fun invoke29(p1: Any?, p2: Any?): Any? = (p1 as CoroutineContext).run { plus((p2 as CoroutineContext.Element)) }
}
