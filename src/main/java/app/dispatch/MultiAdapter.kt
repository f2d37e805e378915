/*
 * Adapts one delegate object to many callback interfaces; each instance holds an int type and an
 * untyped delegate. The methods cover JSON serialization, Play services binder requests, reactive
 * transforms and consumers, UPC-A encoding, transient-bar callbacks, SQLite opening, menu clicks
 * and Firebase registration results. type changes behaviour only in the two accept methods and the
 * single-int constructor. Where a method casts delegate, a delegate of another type ends in
 * ClassCastException.
 */
package app.dispatch

import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.g1_2
import androidx.appcompat.widget.m0_2
import apiservice.ApiClient
import apiservice.ApiResultCallback
import apiservice.ApiService
import apiservice.ApiServiceClient
import apiservice.MetadataFactory
import apiservice.ParcelHelper
import apiservice.ParcelTransport
import barcode.BarcodeFormat
import barcode.BarcodeWriter
import barcodeformats.Ean13Writer
import barcodematrix.BitMatrix
import com.google.android.gms.common.api.ApiMetadata
import com.google.android.gms.identitycredentials.GetCredentialRequest
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.s_2
import component.Component
import component.ComponentWrapper
import disposable.Disposable
import disposablehelper.DisposableHelper
import functionimpl.JustFunction
import functions.Consumer
import functions.Transform
import identity.CredentialCallback
import identity.IdentityCredentialClient
import identity.IdentityCredentialService
import identity.IdentityServiceProxy
import inject.Factory
import inject.Supplier
import jsonencoder.JsonEncoderConfig
import jsonencoder.JsonEncoderContext
import observable.DisposableTarget
import observable.LimitObservable
import parcelcodec.ParcelCodecs
import reactive.ObservableSource
import reactive.Subscriber
import remotecall.RemoteCall
import remotecall.TaskSource
import snackbar.SnackbarRecord
import snackbar.TransientBar
import sqlite.DatabaseConnection
import sqlite.DatabaseDriver
import sqlitehelper.OpenHelper
import sqlitesupport.HelperConnection
import tasks.ResultContinuation
import toolbar.ToolbarMenuHost
import java.io.IOException
import java.io.StringWriter
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Shared implementation of several callback interfaces; [type] selects the
 * behaviour where one method serves more than one purpose.
 */
class MultiAdapter
    : m0_2,
    g1_2,
    BarcodeWriter,
    DatabaseDriver,
    ResultContinuation,
    Transform,
    Consumer,
    com.google.android.material.behavior.f_2,
    RemoteCall,
    Factory {

    // Selects the branch in accept(o, o2), where 7 is the identity credential request and any
    // other value the API service request, and in accept(res), where 9 forwards to a Subscriber;
    // it also sets the default delegate in the single-int constructor.
    val type: Int
    var delegate: Any?

    constructor(type: Int, flag: Boolean) {
        this.type = type
        this.delegate = null
    }

    constructor(delegate: Any?, type: Int) {
        this.type = type
        this.delegate = delegate
    }

    constructor(openHelper: OpenHelper) {
        this.type = 6
        this.delegate = openHelper
    }

    constructor(type: Int) {
        this.type = type
        // 16 gives an empty ConcurrentHashMap with initial capacity 16 and 19 leaves the delegate
        // null; every other value installs Ean13Writer(0), the delegate that encode casts to.
        this.delegate = when (type) {
            16 -> ConcurrentHashMap<Any, Any>(16)
            19 -> null
            else -> Ean13Writer(0)
        }
    }

    // Encodes o as JSON using the encoders and null handling of a JsonEncoderConfig delegate. An
    // IOException is swallowed, and whatever reached the StringWriter before it, possibly nothing,
    // is returned.
    fun serialize(o: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = delegate as JsonEncoderConfig
            val encoderContext = JsonEncoderContext(stringWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            encoderContext.add(o)
            encoderContext.finish()
            encoderContext.jsonWriter.flush()
        } catch (e: IOException) {
            // ignored
        }
        return stringWriter.toString()
    }

    override fun accept(o: Any?, o2: Any?) {
        when (type) {
            7 -> {
                // Sends the credential request to the identity credential service (transaction 1).
                val request = delegate as GetCredentialRequest
                val parcelTransport = o as IdentityCredentialClient
                val taskSource = o2 as TaskSource
                val callback = CredentialCallback(taskSource)
                val logOperationRequest = parcelTransport.getService() as IdentityCredentialService
                val safeParcel = logOperationRequest as IdentityServiceProxy
                val parcelClone = Parcel.obtain()
                // Token, callback binder, presence flag and request must stay in this order, since
                // a Parcel is read back in the order it was written.
                parcelClone.writeInterfaceToken("com.google.android.gms.identitycredentials.internal.IIdentityCredentialService")
                val parcelNative = ParcelCodecs.marker
                parcelClone.writeStrongBinder(callback)
                // A null request is sent as flag 0 alone; otherwise flag 1 is followed by the
                // request's own parcel data.
                if (request == null) {
                    parcelClone.writeInt(0)
                } else {
                    parcelClone.writeInt(1)
                    request.writeToParcel(parcelClone, 0)
                }
                val parcelData = Parcel.obtain()
                try {
                    // Synchronous call with transaction code 1 and flags 0; readException rethrows
                    // any exception the remote side wrote into the reply.
                    safeParcel.remote.transact(1, parcelClone, parcelData, 0)
                    parcelData.readException()
                } finally {
                    parcelClone.recycle()
                    parcelData.recycle()
                }
            }
            else -> {
                // Any type other than 7 sends the ApiClient delegate's identifier and freshly
                // created metadata to an ApiService as transaction 2, with the callback binder
                // written first.
                val taskSource = o2 as TaskSource
                val response = delegate as ApiClient
                val serviceClient = o as ApiServiceClient
                val resultCallback = ApiResultCallback(response, taskSource)
                val logOperationRequest = serviceClient.getService() as ApiService
                val safeParcel = logOperationRequest as ParcelTransport
                val requestWrap: ApiMetadata = MetadataFactory.create()
                val str = response.identifier
                val parcelClone = safeParcel.obtainParcel()
                val parcelNative = ParcelHelper.marker
                parcelClone.writeStrongBinder(resultCallback)
                parcelClone.writeString(str)
                ParcelHelper.writeParcelable(parcelClone, requestWrap)
                safeParcel.transact(parcelClone, 2)
            }
        }
    }

    // The delegate Transform builds one ObservableSource per item, and a null source fails
    // requireNonNull with the given message. Its output passes through LimitObservable(source, 1L,
    // 2) and is mapped with JustFunction(obj); defaultIfEmpty then emits obj if nothing arrives.
    override fun transform(obj: Any?): Any? {
        val p = (delegate as Transform).transform(obj)
        Objects.requireNonNull(p, "The itemDelay returned a null ObservableSource")
        val source = p as ObservableSource<Any?>
        return LimitObservable(source, 1L, 2).map(JustFunction(obj)).defaultIfEmpty(obj)
    }

    // Calls the delegate Supplier and wraps its result, which may be null, in a ComponentWrapper.
    override fun build(): Any? {
        val component = (delegate as Supplier).apply()
        return ComponentWrapper(component as Component?)
    }

    override fun encode(s: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<Any?, Any?>?): BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }

        // Transform a UPC-A code into the equivalent EAN-13 code, and delegate the rest
        // of the work to the implementation of EAN-13.
        return (delegate as Ean13Writer).encode("0$s", BarcodeFormat.EAN_13, width, height, hints)
    }

    // Passes the bar's record to s_2.b with event 0, whether it is the current or the next one.
    override fun h(view: View) {
        val target = delegate as TransientBar
        val manager = s_2.h()
        val callback = target.managerCallback
        // The check and the s_2.b call share one block synchronized on manager.d. The pending
        // record is matched against this bar's callback by reference (===).
        synchronized(manager.d) {
            if (manager.k(callback)) {
                s_2.b(manager.i as SnackbarRecord, 0)
            } else {
                val next = manager.v as SnackbarRecord?
                if (next != null && next.callback.get() === callback) {
                    s_2.b(manager.v as SnackbarRecord, 0)
                }
            }
        }
    }

    // State 0 reschedules the current record; states 1 and 2 go to s_2.c.
    override fun i(state: Int) {
        val bar = delegate as TransientBar
        // Any state other than 0, 1 or 2 is ignored.
        if (state != 0) {
            if (state != 1 && state != 2) {
                return
            }
            s_2.h().c(bar.managerCallback)
            return
        }
        val manager = s_2.h()
        val callback = bar.managerCallback
        synchronized(manager.d) {
            if (manager.k(callback)) {
                manager.n(manager.i as SnackbarRecord)
            }
        }
    }

    override fun openFile(fileName: String): DatabaseConnection {
        // Wraps the database of the OpenHelper delegate, which the OpenHelper constructor sets, in
        // a HelperConnection.
        return HelperConnection((delegate as OpenHelper).getDatabase())
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (delegate as ToolbarMenuHost).windowCallback.onMenuItemSelected(0, item);
    }

    @Throws(IOException::class)
    override fun then(task: Task<*>): Any {
        // getResult rethrows a task failure of type IOException directly.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val registrationId = bundle.getString("registration_id")
        if (registrationId != null) {
            return registrationId
        }

        val unregistered = bundle.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = bundle.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w(
            "FirebaseInstanceId",
            "Unexpected response: $bundle",
            Throwable()
        )
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    // Type 9 passes res to the Subscriber delegate's onNext. Every other type treats res as a
    // Disposable and hands it to DisposableHelper.setOnce together with the DisposableTarget
    // delegate.
    override fun accept(res: Any?) {
        when (type) {
            9 -> (delegate as Subscriber<Any?>).onNext(res)
            else -> {
                val publisher = res as Disposable
                val target = delegate as DisposableTarget
                DisposableHelper.setOnce(target, publisher)
            }
        }
    }
}
