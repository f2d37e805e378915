/*
 * Adapts one object to many callback interfaces: each incoming callback is forwarded, together
 * with the stored primary and secondary values, to a static handler, a delivery handler or a
 * Binder call. The types primary and secondary must have depend on which interface method runs.
 * Each method casts them on entry, so a wrong pairing fails with a ClassCastException only when
 * that callback fires. The two onTransact branches build the same health-data request context and
 * send one synchronous transaction to the remote service.
 */
package com.seldetra.core.android.checkout

import android.app.ActivityManager
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import androidx.health.platform.client.permission.Permission
import androidx.health.platform.client.proto.n0_2
import androidx.health.platform.client.request.ReadDataRangeRequest
import androidx.health.platform.client.request.RequestContext
import callbacks.AcceptCallback
import com.braintreepayments.api.core.Configuration
import com.braintreepayments.api.core.ConfigurationCallback
import com.braintreepayments.api.googlepay.GooglePayClient
import com.braintreepayments.api.googlepay.GooglePayGetTokenizationParametersCallback
import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.braintreepayments.api.paypal.PayPalClient
import com.braintreepayments.api.paypal.PayPalInternalClientCallback
import com.braintreepayments.api.paypal.PayPalPaymentAuthCallback
import com.braintreepayments.api.paypal.PayPalPaymentAuthRequestParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.E_2
import com.google.common.util.concurrent.M_2
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import delivery.DeliveryCallback
import delivery.DeliveryHandler
import futures.FutureTransform
import health.HealthServiceClient
import health.ResultCallback
import healthservice.HealthServiceInterface
import healthservice.HealthServiceProxy
import ipc.RemoteOperation
import metrics.DropReason
import parcel.ParcelHelper
import pending.PendingDelivery
import pipeline.Pipeline
import stages.DefaultStage
import store.SqlEventQueue
import sync.GuardedWork
import upload.UploadCoordinator

/**
 * mode is read only by execute, which checks for 9, and by onTransact, which checks for 6; every
 * other method ignores it.
 */
class CheckoutCallback(
    val mode: Int,
    val primary: Any,
    val secondary: Any,
) : GooglePayIsReadyToPayCallback, OnCompleteListener<Any>, AcceptCallback, ConfigurationCallback,
    PayPalInternalClientCallback, RemoteOperation, FutureTransform, GuardedWork {
    /**
     * Primary is the pending item and secondary its completion callback, while the handler arrives
     * as the argument, so the same pending item can go through whichever handler accepts it.
     */
    override fun accept(p0: Any?) {
        val pending = primary as PendingDelivery
        (p0 as DeliveryHandler).deliver(pending.target, pending.payload, secondary as DeliveryCallback)
    }

    /**
     * Both the pipeline and the stage are prepared before the pipeline starts, and the start
     * result becomes the transformed value; the argument itself is ignored.
     */
    override fun apply(p0: Any?): E_2 {
        primary as Pipeline; secondary as DefaultStage
        primary.prepare()
        secondary.prepare()
        return primary.start()
    }

    override fun execute(): Any? {
        when(mode) {
            9 -> {
                val eventQueue = (primary as UploadCoordinator).eventStore as SqlEventQueue
                val iterable = secondary as Iterable<*>
                // Skips the delete when there are no ids, so no statement with an empty IN list is
                // compiled; the ids come from secondary and the list text from
                // SqlEventQueue.inClause.
                if (iterable.iterator().hasNext()) {
                    eventQueue.database().compileStatement("DELETE FROM events WHERE _id in " + SqlEventQueue.inClause(iterable)).execute()
                }
            }
            else -> {
                primary as UploadCoordinator
                // Each entry pairs a String key with an Int count; every entry is recorded as
                // dropped with the INVALID_PAYLOD reason, with the count widened to Long, and an
                // empty map records nothing.
                for ((key, value) in secondary as HashMap<*, *>) {
                    (primary.metricsStore as SqlEventQueue).recordDropped(
                        (value as Int).toLong(),
                        DropReason.INVALID_PAYLOD,
                        key as String
                    )
                }
            }
        }
        // Both branches run only for their side effects, so the result is always null.
        return null
    }

    override fun onComplete(task: Task<Any>) {
        BaseCartOrderConfirmationFragment.onReviewInfoRequested(primary as com.google.android.play.core.review.b_2, secondary as BaseCartOrderConfirmationFragment, task)
    }

    override fun onGooglePayReadinessResult(p0: GooglePayReadinessResult?) {
        CheckoutFragment.onGooglePayReadyForPaymentMethods(primary as CheckoutFragment, secondary as ArrayList<*>, p0)
    }

    /**
     * Argument order differs between the two targets: here primary is the callback and secondary
     * the client, while the PayPal overload below passes the client first.
     */
    override fun onResult(p0: Configuration?, p1: Exception?) {
        GooglePayClient.b(primary as GooglePayGetTokenizationParametersCallback, secondary as GooglePayClient, p0, p1)
    }

    override fun onResult(p0: PayPalPaymentAuthRequestParams?, p1: Exception?) {
        PayPalClient.a(primary as PayPalClient, secondary as PayPalPaymentAuthCallback, p0, p1)
    }

    override fun onTransact(p0: IInterface, p1: M_2?) {
        when(mode) {
            // Mode 6 sends a set of permissions to the service, and any other mode sends the read
            // range request held in secondary.
            6 -> {
                primary as HealthServiceClient; secondary as Set<*>
                val base = p0 as HealthServiceInterface
                val clientIdentity = primary.callingPackageName

                // The token comes from app-private shared preferences and is null when none was
                // stored; it is placed in the request context unchanged.
                val token = primary.context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                    .getString("token", null)
                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                // The boolean is true only when this process's importance is 100, 125 or 200, the
                // values Android defines for foreground, foreground service and visible processes.
                val requestContext = RequestContext(
                    clientIdentity,
                    112,
                    runningAppProcessInfo.importance.let { it == 100 || it == 125 || it == 200 },
                    token
                )
                val permissionProtos = secondary as Iterable<n0_2>
                // Presizes the list to the collection's size when that is known and to 10
                // otherwise, then wraps each proto in a Permission.
                val permissionList = ArrayList<Permission>(if (permissionProtos is Collection<*>) permissionProtos.size else 10)
                for (permissionProto in permissionProtos) {
                    permissionList.add(Permission(permissionProto))
                }
                val permissions = permissionList.toList()
                val transactionResultCallback = ResultCallback(p1 as M_2, 0)
                base as HealthServiceProxy
                val obtain = Parcel.obtain()
                val obtain2 = Parcel.obtain()
                try {
                    // The data parcel holds, in order, the interface token, the request context, a
                    // count followed by each permission, and the callback binder; the service
                    // reads the fields in this same order, so the order must not change.
                    obtain.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelHelper.writeNullableParcelable(obtain, requestContext)
                    if (permissions == null) {
                        obtain.writeInt(-1)
                    } else {
                        val size = permissions.size
                        obtain.writeInt(size)
                        for (i in 0 until size) {
                            ParcelHelper.writeNullableParcelable(obtain, permissions[i] as Parcelable)
                        }
                    }
                    obtain.writeStrongInterface(transactionResultCallback)
                    // The call is synchronous; readException rethrows any exception the service
                    // wrote into the reply, and no other reply data is read.
                    base.remote.transact(23, obtain, obtain2, 0)
                    obtain2.readException()
                } finally {
                    obtain2.recycle()
                    obtain.recycle()
                }
            }
            else -> {
                primary as HealthServiceClient
                secondary as ReadDataRangeRequest
                val dataCallback = p0 as HealthServiceInterface
                val clientIdentity = primary.callingPackageName

                val token = primary.context.getSharedPreferences("PermissionTokenManager.healthdata", 0)
                    .getString("token", null)
                val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(runningAppProcessInfo)
                val requestContext = RequestContext(
                    clientIdentity,
                    112,
                    runningAppProcessInfo.importance.let { it == 100 || it == 125 || it == 200 },
                    token
                )
                // Follows the mode 6 flow, but the request object is written where the permission
                // list was, and a different transaction code and ResultCallback argument are used.
                val transactionResultCallback = ResultCallback(p1 as M_2, 1)
                dataCallback as HealthServiceProxy
                val obtain = Parcel.obtain()
                val obtain2 = Parcel.obtain()
                try {
                    obtain.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
                    ParcelHelper.writeNullableParcelable(obtain, requestContext)
                    ParcelHelper.writeNullableParcelable(obtain, secondary)
                    obtain.writeStrongInterface(transactionResultCallback)
                    dataCallback.remote.transact(16, obtain, obtain2, 0)
                    obtain2.readException()
                } finally {
                    obtain2.recycle()
                    obtain.recycle()
                }
            }
        }
    }
}
