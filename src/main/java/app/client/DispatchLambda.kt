/*
 * Packs thirty unrelated one-argument callbacks into a single function type. The kind fixed at
 * construction picks the branch, target is the captured receiver and p1 is the argument of each
 * call. Branches finish or cancel jobs, percent-encode URL bytes, reload CMS blocks, open consent
 * links, clamp a scroll offset, wire Room databases and bind adapter-delegate rows. Branches share
 * no state, so whoever builds an instance must pair kind with a matching target type and pass
 * arguments of the type that branch casts to. The suppression lets branches reach members that are
 * otherwise not visible here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.client

import app.actions.ActionCommand
import app.callbacks2.ActionRunnable
import app.callbacks2.ActionType
import app.callbacks2.AppHolder
import app.cms.ui.CmsBlockBottomSheet
import app.cms.info.InfoBlockCMSFragment
import app.cms.pickup.PickupInfoBlockFragment
import app.consent.ConsentBottomSheetFragment
import app.consent.ConsentSmallDialog
import kotlinx.coroutines.Job
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.encoding.UrlEncoding
import app.engine.ResponseBodyCompanion
import androidx.compose.ui.geometry.Offset
import app.jobs.AppMonitor
import app.logging.EngineLogging
import app.maps.MapState
import app.maps.MarkerNode
import com.google.android.gms.maps.model.Marker
import androidx.compose.ui.util.packFloats
import app.query.QueryCallable
import app.scope.ScopeData
import app.scroll.PaymentCallbacks
import app.scroll.items.HackSyntheticHelper
import app.sessions.SessionData
import app.sessions.SessionDataSerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.Uploader

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.datastore.core.CorruptionException
import androidx.room.DatabaseBuilder
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.cardForm.ExtendCardForm
import com.seldetra.core.android.base_ui.customView.toolbar.SSToobarState
import com.seldetra.core.android.base_ui.customView.toolbar.toolbarRootView
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.bindMoreInformationList
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.ShippingTrackingListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderQuestionsCell
import com.seldetra.core.android.common.adapterDelegate.cell.shipping.ShippingTitleTrackCellItem
import com.seldetra.core.android.common.adapterDelegate.configureShippingTitleDelegate
import com.seldetra.core.android.common.adapterDelegate.setupQuestionsHolder
import com.seldetra.core.android.common.persistence.CountryDao_Impl
import com.seldetra.core.android.databinding.RowOrderQuestionsBinding
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding
import com.seldetra.core.android.databinding.ShippingOrderTitleBinding
import com.seldetra.core.android.store.model.StoreLocatorItems

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.launch

/**
 * One function object whose behaviour is chosen by kind. Each branch casts target and p1 to
 * its own types, so a mismatched pair throws ClassCastException. Any kind outside 0..28 takes the
 * final branch.
 */
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Side-effect branches return Unit; kind 7 returns SessionData, kinds 10 and 16 return
     * Boolean, kind 13 a MarkerNode or null, kind 20 a Float, and the rest pass through whatever
     * their delegate returns.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
            // A null target makes this branch a no-op through the safe call; p1 is ignored.
            0 -> {
                (target as ResponseBodyCompanion?)?.close()
                Unit
            }
            1 -> {
                val holder = target as AppHolder
                val assetsLoaded = p1 as Boolean
                // Only an explicit false prints the message and dispatches KILL_APP; in both cases
                // the runnable below is still posted.
                if (assetsLoaded == false) {
                    System.out.println("[HUMAN] Failed to load the Doctor App's assets. Please follow the instructions in the integration guide: https://edocs.dalvitro.com/docs/mobile-sdk-how-to-verify-the-integration-in-your-app-v4)")
                    holder.dispatch(ActionCommand(ActionType.KILL_APP))
                }
                // Posting to the main looper defers the runnable to the main thread's queue, so it
                // never runs inside this call.
                Handler(Looper.getMainLooper()).post(ActionRunnable(holder, 3))
                Unit
            }
            2 -> {
                (target as CompletableJob).complete()
                Unit
            }
            3 -> {
                val requestJob = target as CompletableJob
                val cause = p1 as Throwable?
                val logger = EngineLogging.logger
                // A null cause means the engine job completed normally, so the request job
                // completes too; otherwise the request is cancelled with a CancellationException
                // that keeps the original error as its cause.
                if (cause != null) {
                    logger.trace("Cancelling request because engine Job failed with error: $cause")
                    requestJob.cancel(CancellationException("Engine failed", cause))
                } else {
                    logger.trace("Cancelling request because engine Job completed")
                    requestJob.complete()
                }
                Unit
            }
            4 -> {
                (target as DisposableHandle).dispose()
                Unit
            }
            5 -> {
                val scopeData = target as ScopeData
                val cause = p1 as Throwable?
                val job = scopeData.job as CompletableJob
                // Mirrors the outcome onto the scope's job: a null cause completes it, a non-null
                // one fails it with that same throwable, and the cast throws if the job is not a
                // CompletableJob.
                if (cause == null) {
                    job.complete()
                } else {
                    job.completeExceptionally(cause)
                }
                Unit
            }
            6 -> {
                val registry: Job = target as CompletableJob
                // A null cause asks for cancellation with the default CancellationException.
                registry.cancel(null)
                Unit
            }
            7 -> {
                val serializer = target as SessionDataSerializer
                val e = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                // Instead of propagating the corruption, returns fresh session data built from
                // store.create(null) with both other fields null, so the store carries on with a
                // reset value.
                SessionData(serializer.store.create(null), null, null)
            }
            8 -> {
                val builder = target as StringBuilder
                val byte = p1 as Byte
                // A space becomes %20, bytes in the safe or reserved set are appended as their
                // character, and every other byte goes through encodeByte; a space is checked
                // first, so it is never looked up in the sets.
                if (byte == 32.toByte()) {
                    builder.append("%20")
                } else if (UrlEncoding.safeBytes.contains(byte) || UrlEncoding.reservedBytes.contains(byte)) {
                    builder.append(byte.toInt().toChar())
                } else {
                    builder.append(UrlEncoding.encodeByte(byte))
                }
                Unit
            }
            9 -> {
                (target as java.util.ArrayList<String>).add(p1 as String)
                Unit
            }
            10 -> {
                val monitor = target as AppMonitor
                val candidate = p1 as AppMonitor
                // Returns true when the candidate has the same info id as the captured monitor; no
                // other fields are compared.
                candidate.info.id == monitor.info.id
            }
            11 -> {
                val pageInterface = target as CMSPageInterface?
                val store = p1 as StoreLocatorItems
                // With no page interface the store tap is dropped.
                if (pageInterface != null) {
                    pageInterface.openStoreDetail(store)
                }
                Unit
            }
            12 -> {
                val sheet = target as CmsBlockBottomSheet
                val blockId = p1 as String
                val category = sheet.viewModel
                // The loading flag is raised before the fetch starts, so observers see loading
                // while the block for blockId is requested; kinds 14 and 15 repeat this for other
                // hosts.
                category._isLoading.value = true
                category.fetchCMSBlock(blockId)
                Unit
            }
            13 -> {
                val mapState = target as MapState
                val marker = p1 as Marker
                // Looks up the marker node that holds this marker
                mapState.items.firstOrNull { it is MarkerNode && it.marker == marker } as MarkerNode?
            }
            14 -> {
                val fragment = target as InfoBlockCMSFragment
                val blockId = p1 as String
                val category = fragment.viewModel
                category._isLoading.value = true
                category.fetchCMSBlock(blockId)
                Unit
            }
            15 -> {
                val fragment = target as PickupInfoBlockFragment
                val blockId = p1 as String
                val category = fragment.viewModel
                category._isLoading.value = true
                category.fetchCMSBlock(blockId)
                Unit
            }
            16 -> {
                // The BooleanRef lives in target, so its state carries across calls: for inputs a,
                // null, null the results are true, false, true, and the flag never resets.
                val nullSeen = target as Ref.BooleanRef
                // Rejects only the first null value, everything else passes
                if (nullSeen.element == false && p1 == null) {
                    nullSeen.element = true
                    false
                } else {
                    true
                }
            }
            17 -> {
                val fragment = target as ConsentBottomSheetFragment
                val link = p1 as String
                // Any exception raised in the try, including the cast when the fragment has no
                // BaseActivity attached, ends the branch with Unit and no browser is opened.
                try {
                    val uri = Uri.parse(link)
                    val navigation = (fragment.getActivity() as BaseActivity).navigation
                    val baseActivity = fragment.getActivity() as BaseActivity
                    navigation.openInMobileBrowser(baseActivity, uri)
                } catch (e: Exception) {
                }
                Unit
            }
            18 -> {
                val dialog = target as ConsentSmallDialog
                val link = p1 as String
                // Same flow as kind 17, with the dialog's activity supplying navigation.
                try {
                    val uri = Uri.parse(link)
                    val navigation = (dialog.getActivity() as BaseActivity).navigation
                    val baseActivity = dialog.getActivity() as BaseActivity
                    navigation.openInMobileBrowser(baseActivity, uri)
                } catch (e: Exception) {
                }
                Unit
            }
            // Only sets the done flag; p1 is ignored.
            19 -> {
                (target as Uploader).done = true
                Unit
            }
            20 -> {
                val callbacks = target as PaymentCallbacks
                val delta = p1 as Float
                // Worked case: offset 10, limit 50, delta 45 gives newValue 55, clamped 50,
                // actualDelta 40 and leftover 5, so each tracked item's x drops by 5 and 40 is
                // returned. A negative limit flips the range to limit..0.
                val newValue = callbacks.currentOffset() + delta
                val limit = callbacks.offsetLimit()
                // Clamp the offset into its range; the unconsumed rest shifts every tracked item along x
                val clamped = newValue.coerceIn(if (limit > 0.0f) 0.0f..limit else limit..0.0f)
                val actualDelta = clamped - callbacks.currentOffset()
                callbacks.updateOffset(callbacks.currentOffset() + actualDelta)
                val leftover = delta - actualDelta
                if (leftover != 0.0f) {
                    val itr = callbacks.trackedItems.iterator()
                    while (itr.hasNext()) {
                        val state = (itr.next() as HackSyntheticHelper).state
                        // States holding null are skipped; the cast throws if a state holds
                        // anything other than an Offset.
                        val packedValue = state.value as Offset?
                        if (packedValue != null) {
                            val packed = packedValue.packedValue
                            val newX = packedValue.x - leftover
                            // packFloats keeps y in the low 32 bits, so masking them restores y
                            // unchanged while only x is replaced.
                            val y = Float.fromBits((packed and 0xffffffffL).toInt())
                            state.value = Offset(packFloats(newX, y))
                        }
                    }
                }
                // When clamping cut the move, only the consumed part is reported; otherwise the
                // whole delta counts as consumed.
                if (newValue != clamped) {
                    actualDelta
                } else {
                    delta
                }
            }
            // Returns whatever the query produces; p1 is ignored.
            21 -> {
                (target as QueryCallable).call()
            }
            // Stores the opened database on the builder.
            22 -> {
                (target as DatabaseBuilder).db = p1 as SupportSQLiteDatabase
                Unit
            }
            // Returns the open helper created for the given configuration.
            23 -> {
                (target as RoomDatabase).createOpenHelper(p1 as DatabaseConfiguration)
            }
            // This kind and those after it hand target and p1 to a helper and return its result
            // unchanged.
            24 -> {
                setupQuestionsHolder(target as OrderFinalConfirmationListener, p1 as AdapterDelegateViewBindingViewHolder<OrderQuestionsCell, RowOrderQuestionsBinding>)
            }
            25 -> {
                configureShippingTitleDelegate(target as ShippingTrackingListener, p1 as AdapterDelegateViewBindingViewHolder<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>)
            }
            26 -> {
                ExtendCardForm.handleCheckedChange(target as ExtendCardForm, p1 as Boolean)
            }
            27 -> {
                toolbarRootView(target as SSToobarState, p1 as Context)
            }
            28 -> {
                bindMoreInformationList(target as ProductItem, p1 as SectionProductMoreInformationBinding)
            }
            else -> {
                // Runs the country query on the given connection.
                CountryDao_Impl.queryCountries(target as CountryDao_Impl, p1 as SQLiteConnection)
            }
        }
}
