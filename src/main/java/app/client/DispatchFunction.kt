/*
 * Routes one single-argument call to one of thirty behaviours, picked by caseIndex: cases 0 to 28
 * plus a default. Each case casts the bound receiver and p1 to the types it expects, so an
 * instance built with a mismatched receiver or argument throws ClassCastException on its first
 * call. The cases build a J_2 from ClientSession's configuration, convert a size to pixels,
 * forward an error, set ConsentViewModel flags, broadcast Room table invalidations, parse Bugsnag
 * JSON, process a set of interactions, forward a continuation, and wrap numbers in w3 values. Each
 * case returns its own result or Unit.
 */
package app.client

import Af.I_2
import Af.J_2
import Af.s_2

import Bd.i0_2

import M0.P0_2

import Ve.L_2
import Ve.t0_2

import android.content.Context
import android.os.RemoteException
import android.util.JsonReader
import android.util.Log
import android.util.TypedValue

import com.bugsnag.android.H_2
import com.bugsnag.android.i1_2
import com.bugsnag.android.j1_2

import java.util.concurrent.TimeUnit

import kotlin.collections.CollectionsKt
import kotlin.collections.o_2
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

import w3.Y_2
import w3.Z_2

/**
 * The constructor arguments go straight to FunctionReferenceImpl; only caseIndex is kept here, and
 * as a val it never changes, so one instance always takes the same branch of invoke.
 */
class DispatchFunction(
    arity: Int, receiver: Any?, owner: Class<*>,
    name: String, signature: String, flags: Int, @JvmField val caseIndex: Int
) : FunctionReferenceImpl(arity, flags, owner, receiver, name, signature),
    Function1<Any?, Any?>, SuspendFunction {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // p1 may be null, and then the builder keeps whatever timeouts the copy and
                // builderConfig gave it.
                val cause = p1 as i0_2?
                val configuration = (this.receiver as ClientSession).config
                // A preconfigured client wins over the shared default; its settings are copied
                // field by field into a new I_2, with c and d filled through o_2.t instead of
                // being assigned.
                val baseClient = configuration.preconfiguredClient ?: ClientSession.defaultClient.value
                val builtins = I_2()
                builtins.a = baseClient.a
                builtins.b = baseClient.D
                o_2.t(builtins.c, baseClient.b)
                o_2.t(builtins.d, baseClient.c)
                builtins.e = baseClient.d
                builtins.f = baseClient.e
                builtins.g = baseClient.f
                builtins.h = baseClient.g
                builtins.i = baseClient.h
                builtins.j = baseClient.i
                builtins.k = baseClient.j
                builtins.l = baseClient.k
                builtins.m = baseClient.l
                builtins.n = baseClient.m
                builtins.o = baseClient.n
                builtins.p = baseClient.o
                builtins.q = baseClient.p
                builtins.r = baseClient.q
                builtins.s = baseClient.r
                builtins.t = baseClient.s
                builtins.u = baseClient.t
                builtins.v = baseClient.u
                builtins.w = baseClient.v
                builtins.x = baseClient.w
                builtins.y = baseClient.x
                builtins.z = baseClient.y
                builtins.A = baseClient.z
                builtins.B = baseClient.A
                builtins.C = baseClient.B
                builtins.D = baseClient.C
                // The copied a is replaced with a new s_2 before builderConfig runs, so the
                // configuration callback works on that new instance.
                val requestBuilder = s_2()
                builtins.a = requestBuilder
                // builderConfig runs before the overrides below, so a non-null timeout from cause
                // takes precedence over anything builderConfig set in x, z or through b.
                configuration.builderConfig(builtins)
                if (cause != null) {
                    // an infinite timeout (Long.MAX_VALUE) is passed on as 0
                    val connectTimeout = cause.b
                    if (connectTimeout != null) {
                        // Example: a value of 15000 sets x to Bf.e_2.b(15000, MILLISECONDS), while
                        // Long.MAX_VALUE becomes Bf.e_2.b(0, MILLISECONDS).
                        val millis = connectTimeout.toLong()
                        builtins.x = Bf.e_2.b(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    }
                    val socketTimeout = cause.c
                    if (socketTimeout != null) {
                        val millis = socketTimeout.toLong()
                        // The same millisecond value goes both through builtins.b and into z.
                        val timeout = if (millis == Long.MAX_VALUE) 0L else millis
                        builtins.b(timeout, TimeUnit.MILLISECONDS)
                        builtins.z = Bf.e_2.b(timeout, TimeUnit.MILLISECONDS)
                    }
                }
                return J_2(builtins)
            }
            1 -> {
                // Any Number is accepted and narrowed to Float; unit 2 is
                // TypedValue.COMPLEX_UNIT_SP, so the size is treated as sp and returned in pixels
                // for this context's display metrics.
                val size = (p1 as Number).toFloat()
                val context = this.receiver as Context
                return TypedValue.applyDimension(2, size, context.resources.displayMetrics)
            }
            2 -> {
                // Hands the throwable to the receiver's k and reports Unit.
                val exception = p1 as Throwable
                (this.receiver as t0_2).k(exception)
                return Unit
            }
            3 -> {
                // Cases 3 to 10 share one shape: p1 must be a non-null Boolean, and it is written
                // through P0_2.setValue into the matching ConsentViewModel flag.
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowFunctional) as P0_2).setValue(isChecked)
                return Unit
            }
            4 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowMarketing) as P0_2).setValue(isChecked)
                return Unit
            }
            5 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowBugSnag) as P0_2).setValue(isChecked)
                return Unit
            }
            6 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowFacebook) as P0_2).setValue(isChecked)
                return Unit
            }
            7 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowGoogle) as P0_2).setValue(isChecked)
                return Unit
            }
            8 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowAppsFlyer) as P0_2).setValue(isChecked)
                return Unit
            }
            9 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowMixpanel) as P0_2).setValue(isChecked)
                return Unit
            }
            10 -> {
                val isChecked = p1 as Boolean
                (((this.receiver as app.consent.ConsentViewModel).allowSelrotia) as P0_2).setValue(isChecked)
                return Unit
            }
            11 -> {
                val tableIds = p1 as Set<Int>
                // The observer map's values are copied while pd.e is held, so the loop below runs
                // on that copy and does its broadcasting after the lock is released.
                val pendingQueries = (this.receiver as androidx.room.l_2).let { pd ->
                    pd.e.withLock {
                        CollectionsKt.c0(pd.d.values)
                    }
                }
                for (observer in pendingQueries) {
                    val numbers = observer.b
                    // With one id, the whole set observer.d is used if that id was invalidated;
                    // with several ids, each matching position picks the name at the same index in
                    // observer.c. For example, b = [3, 7], c = ["a", "b"] and tableIds = {7} give
                    // {"b"}.
                    val affectedTables: Set<String> = when {
                        numbers.size != 0 -> {
                            if (numbers.size == 1) {
                                if (tableIds.contains(numbers[0])) {
                                    observer.d
                                } else {
                                    emptySet()
                                }
                            } else buildSet {
                                var count = 0
                                numbers.forEach {
                                    if (tableIds.contains(it)) add(observer.c[count])
                                    count++
                                }
                            }
                        }
                        else -> emptySet()
                    }
                    // Nothing is sent for an observer whose tables were untouched or when
                    // connectionTacker.e is set; a null g skips the call.
                    if (!affectedTables.isEmpty()) observer.a.let { database ->
                        (database.i as androidx.room.p_2).let { connectionTacker ->
                            if (!connectionTacker.e.get()) try {
                                connectionTacker.g?.n(affectedTables.toTypedArray(), connectionTacker.f)
                            } catch (e: RemoteException) {
                                Log.w("ROOM", "Cannot broadcast invalidation", e)
                            }
                        }
                    }
                }
                return Unit
            }
            12 -> {
                val reader = p1 as JsonReader
                (this.receiver as H_2).let {
                    // Only the first property is examined: its string becomes the id when its name
                    // is exactly "id", otherwise the id is null.
                    reader.beginObject()
                    val propertyName: String? =
                        if (reader.hasNext() && "id" == reader.nextName()) reader.nextString() else null
                    return com.bugsnag.android.I_2(propertyName)
                }
            }
            13 -> {
                val reader = p1 as JsonReader
                (this.receiver as i1_2).let { usr ->
                    reader.beginObject()
                    var id: String? = null
                    var email: String? = null
                    var name: String? = null
                    // Every value is read with nextString whatever its name, so unknown properties
                    // are consumed and ignored, a repeated name keeps its last value, and missing
                    // ones stay null.
                    while (reader.hasNext()) {
                        val nextName = reader.nextName()
                        val nextString = reader.nextString()
                        if (nextName != null) {
                            when (nextName) {
                                "id" -> id = nextString
                                "email" -> email = nextString
                                "name" -> name = nextString
                            }
                        }
                    }
                    // endObject runs after the j1_2 is built but before it is returned, closing
                    // the object that beginObject opened.
                    return j1_2(id, email, name).also { reader.endObject() }
                }
            }
            14 -> {
                // true calls T0 alone; false hands on each pending interaction, then clears the
                // set and calls U0.
                val p = (p1 as Boolean)
                (this.receiver as i0.e_2).let { e ->
                    val interactions = e.x0
                    if (p) e.T0()
                    else {
                        if (e.m0 != null) {
                            // walk the occupied slots of the set and launch a job for each element
                            val elements = interactions.c
                            val metadata = interactions.a
                            // Each Long in metadata packs eight one-byte slot markers, and the
                            // walk stops at lastIndex, one word short of the array's end.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // Skips a whole group of eight slots when none of them holds
                                    // an element.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // Example: with lastIndex 2, i = 0 or 1 gives count 8,
                                        // while i = 2 gives (0).inv() ushr 31 = 1 and count 7, so
                                        // only the last group scans seven slots and the loop then
                                        // breaks.
                                        val count = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte under 0x80 marks an occupied slot, whose
                                            // element is at i * 8 + j; for example, i = 1 and j =
                                            // 3 read elements[11].
                                            if ((slot and 0xffL) < 0x80L) {
                                                val interaction = elements[(i shl 3) + j] as m0.m
                                                L_2.r(e.B0(), null, null, i0.c_2(e, interaction, null, 0), 3)
                                            }
                                            slot = slot shr 8
                                        }
                                        if (count != 8) break
                                    }
                                    if (i == lastIndex) break
                                    i++
                                }
                            }
                        }
                        // This runs whether or not m0 was set, so pending interactions are dropped
                        // even when none were handed on.
                        interactions.c()
                        e.U0()
                    }
                    return Unit
                }
            }
            15 -> {
                val continuation = p1 as Continuation<Any?>
                // Whatever h returns for this continuation is passed back unchanged.
                return (this.receiver as io.ktor.utils.io.m).h(continuation)
            }
            16 -> {
                // Cases 16 to 28 and the default all widen any Number to Double before wrapping
                // it; several indices build the same w3 type.
                return w3.e_2.a(((p1) as Number).toDouble())
            }
            17 -> {
                return w3.e_2.a(((p1) as Number).toDouble())
            }
            18 -> {
                return w3.J_2(((p1) as Number).toDouble())
            }
            19 -> {
                return w3.J_2(((p1) as Number).toDouble())
            }
            20 -> {
                return w3.J_2(((p1) as Number).toDouble())
            }
            21 -> {
                return w3.J_2(((p1) as Number).toDouble())
            }
            22 -> {
                return w3.J_2(((p1) as Number).toDouble())
            }
            23 -> {
                return w3.J_2(((p1) as Number).toDouble())
            }
            24 -> {
                return w3.l_2.a(((p1) as Number).toDouble())
            }
            25 -> {
                return w3.l_2.a(((p1) as Number).toDouble())
            }
            26 -> {
                return w3.l_2.a(((p1) as Number).toDouble())
            }
            27 -> {
                return w3.l_2.a(((p1) as Number).toDouble())
            }
            28 -> {
                return w3.l_2.a(((p1) as Number).toDouble())
            }
            else -> {
                // Any caseIndex outside 0 to 28, negative ones included, yields a Z_2 in
                // Y_2.LITERS.
                return Z_2(((p1) as Number).toDouble(), Y_2.LITERS)
            }
        }
    }
}
