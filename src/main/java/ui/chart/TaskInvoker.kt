/*
 * A no-argument function that holds three untyped values and an integer kind. On invoke it casts
 * the values to the types that kind expects and runs the matching task: opening a database,
 * caching a computed value, filtering certificates, routing a CMS item, saving work progress,
 * building a DelayedFlow, or calling checkout and toolbar helpers. Each kind must come with values
 * of the right types in the right order, or invoke throws ClassCastException. Any kind without its
 * own constant runs the address-pair branch.
 */
package ui.chart

import androidx.room.RoomDatabase
import androidx.room.z_2
import app.compose.SqlUtils
import app.flow.DelayedFlow
import app.flow.SourceFlow
import app.network.CertificateChain
import app.network.ClickHandler
import app.network.ProductsListCallback
import app.progress.ProgressUpdater
import app.runtime.ComposeState
import app.runtime.MutableState
import app.sqlite.SqliteOpenFactory
import app.util.FitnessApi
import app.util.TouchHandler
import app.util.ValueType
import app.work.TextFieldCore
import app.work.WorkSpec
import app.work.WorkState
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.toolbar.SSToobarState
import com.seldetra.core.android.base_ui.customView.toolbar.ensureToolbar
import com.seldetra.core.android.checkout.onAddressPairChanged
import com.seldetra.core.android.checkout.onPaymentSelected
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.search.page.ActionThunk
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.UUID
import android.content.Context

/** Runs one of several deferred tasks, chosen by [kind], on its three captured values. */
class TaskInvoker(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        TASK_BUILD_DATABASE -> {
            val delegate = primary as z_2
            val configuration = secondary as FitnessApi
            val name = tertiary as String
            // delegate.b is true only while z_2.a runs below, so a nested invoke on the same
            // delegate during that call throws here instead of recursing.
            if (delegate.b) {
                throw IllegalStateException(
                    "Recursive database initialization detected. Did you try to use the " +
                        "database instance during initialization? Maybe in one of the " +
                        "callbacks?",
                )
            }
            (configuration.opener as SqliteOpenFactory).open(name).also { supportDb ->
                if (!delegate.a) {
                    // The finally block clears the flag even when z_2.a throws, so a failed
                    // attempt does not make every later open throw.
                    try {
                        delegate.b = true
                        z_2.a(delegate, supportDb)
                    } finally {
                        delegate.b = false
                    }
                } else {
                    // Sets the synchronous level from the configured journal mode before z_2.b and
                    // the onOpen callback run on the same database.
                    if (delegate.c.g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                        SqlUtils.executeSql("PRAGMA synchronous = NORMAL", supportDb)
                    } else {
                        SqlUtils.executeSql("PRAGMA synchronous = FULL", supportDb)
                    }
                    z_2.b(supportDb)
                    delegate.d.onOpen(supportDb)
                }
            }
        }
        TASK_PUT_INFERRED_VALUE -> {
            val op = primary as ActionThunk
            val store = secondary as MeasureContext
            val key = tertiary!!
            // Computes the value, stores it under key, and returns it. Each invoke recomputes and
            // overwrites the stored value.
            op().also { store[key] = it }
        }
        TASK_GET_CA_CERTS -> {
            val client = primary as ProductsListCallback
            val trusted = secondary as List<Certificate>
            val hostname = tertiary as String
            // With no loader the trusted list passes through unfiltered. Every element must be an
            // X509Certificate or the map throws.
            val loader = client.certificateLoader
            (loader?.filterCertificates(hostname, trusted) ?: trusted).map { it as X509Certificate }
        }
        TASK_MAP_BEFORE_CHECK_SERVE_TRUSTED -> {
            val client = primary as ProductsListCallback
            val chain = secondary as CertificateChain
            val request = tertiary as ClickHandler
            // Unlike the previous branch, a missing loader throws a NullPointerException here. The
            // host comes from the request endpoint.
            val loader = client.certificateLoader!!
            loader.filterCertificates(request.endpoint.host, chain.certificates())
        }
        TASK_APPLY_WITH_BLUEFOOTLINKLISTTYPE -> {
            val product = primary as CMSBlockListItem
            val navigate = secondary as Function1<String, Unit>
            val listener = tertiary as CMSPageInterface?
            when {
                // Because isSunbitLink is nullable, null counts as not true and goes to the
                // listener. A missing DTO or link navigates with an empty string.
                product.isSunbitLink == true -> {
                    val link = product.blueFootDto?.linkUrl.orEmpty()
                    navigate.invoke(link)
                }
                else -> listener?.openCategories(product)
            }
            // Returns Unit even when the listener is null and nothing ran.
            Unit
        }
        TASK_PERFORM_UPDATE -> {
            val receiver = primary as ProgressUpdater
            val id = secondary as UUID
            val progress = tertiary as WorkSpec
            val uuid = id.toString()
            // The outer transaction makes the state read and the progress insert one unit. If the
            // WorkSpec is missing, the throw skips setTransactionSuccessful, the error is logged
            // and rethrown, and endTransaction rolls the work back.
            receiver.workDatabase.beginTransaction()
            try {
                val metadata = receiver.workDatabase.g().getWorkSpec(uuid)
                    ?: throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a ListenableWorker" +
                            " signals completion of work by returning an instance of Result.",
                    )
                // Progress is written only for a RUNNING spec. Any other state logs a warning and
                // still marks the outer transaction successful.
                if (metadata.state == WorkState.RUNNING) {
                    val workProgress = ValueType(uuid, progress)
                    with(receiver.workDatabase.f()) {
                        database.assertNotSuspendingTransaction()
                        // This begin and end pair nests inside the outer transaction, so the outer
                        // endTransaction decides whether the insert is kept.
                        database.beginTransaction()
                        try {
                            (dao as TouchHandler).insert(workProgress)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    }
                } else {
                    TextFieldCore.get().warning(
                        ProgressUpdater.TAG,
                        "Ignoring setProgressAsync(...). WorkSpec ($uuid) is not " +
                            "in a RUNNING state.",
                    )
                }
                receiver.workDatabase.setTransactionSuccessful()
            } catch (t: Throwable) {
                TextFieldCore.get().error(
                    ProgressUpdater.TAG,
                    "Error updating Worker progress",
                    t,
                )
                throw t
            } finally {
                receiver.workDatabase.endTransaction()
            }
            // Always yields null, so a caller learns of failure only from the rethrown exception.
            null
        }
        TASK_WHEN_PUT -> {
            val flow = primary as SourceFlow
            val action = secondary as Function2<Any?, Any?, Any?>
            // tertiary is passed through as is and may be null.
            DelayedFlow(flow.upstream, action, tertiary)
        }
        TASK_ON_PAYMENT_SELECTED -> {
            val onPaymentSelectedCallback = primary as Function1<Any?, Any?>
            val selectedPayment = secondary as ComposeState
            val isShowUnavailableProductTemp = tertiary as MutableState
            onPaymentSelected(
                onPaymentSelectedCallback,
                selectedPayment,
                isShowUnavailableProductTemp,
            )
        }
        TASK_LET -> {
            val state = primary as SSToobarState
            val context = secondary as Context
            val isUserLoggedIn = tertiary as Function1<Context, Boolean>
            state.ensureToolbar(context, isUserLoggedIn)
        }
        else -> {
            val shippingAddress = primary as ComposeState
            val billingAddress = secondary as ComposeState
            val isDifferent = tertiary as MutableState
            onAddressPairChanged(shippingAddress, billingAddress, isDifferent)
        }
    }

    companion object {
        const val TASK_BUILD_DATABASE: Int = 6
        const val TASK_PUT_INFERRED_VALUE: Int = 0
        const val TASK_GET_CA_CERTS: Int = 1
        const val TASK_MAP_BEFORE_CHECK_SERVE_TRUSTED: Int = 2
        const val TASK_APPLY_WITH_BLUEFOOTLINKLISTTYPE: Int = 3
        const val TASK_PERFORM_UPDATE: Int = 4
        const val TASK_WHEN_PUT: Int = 5
        const val TASK_ON_PAYMENT_SELECTED: Int = 8
        const val TASK_LET: Int = 7
    }
}
