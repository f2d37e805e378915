@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.client

import app.actions.ActionCommand
import app.callbacks2.ActionRunnable
import app.callbacks2.ActionType
import app.callbacks2.AppHolder
import app.cms.ui.CmsBlockBottomSheet
import app.cms.ui.CouponCategoryViewModel
import app.cms.info.InfoBlockCMSFragment
import app.cms.info.LegalCategoryViewModel
import app.cms.pickup.PickupInfoBlockFragment
import app.cms.pickup.PromoCategoryViewModel
import app.consent.ConsentBottomSheetFragment
import app.consent.ConsentSmallDialog
import kotlinx.coroutines.CompletableJob as ChannelHolder
import kotlinx.coroutines.Job as JobRegistry
import kotlinx.coroutines.CompletableJob as JobRegistryImpl
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as ViewHolder
import app.encoding.UrlEncoding
import app.engine.ResponseBodyCompanion
import androidx.compose.ui.geometry.Offset as PackedFloats
import app.jobs.AppMonitor
import app.logging.EngineLogging
import app.maps.MapState
import app.maps.MarkerNode
import com.google.android.gms.maps.model.Marker as MapProxy
import androidx.compose.ui.util.packFloats
import app.query.QueryCallable
import app.scope.ScopeData
import app.scroll.PaymentCallbacks
import app.scroll.items.HackSyntheticHelper
import app.sessions.SessionData
import app.sessions.SessionDataSerializer
import androidx.sqlite.SQLiteConnection as SqliteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase as SupportSqliteDatabase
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
 * One function object whose behaviour is chosen by arity. Each branch casts capturedThis and p1 to
 * its own types, so a mismatched pair throws ClassCastException. Any arity outside 0..28 takes the
 * final branch.
 */
class DispatchLambda(val capturedThis: Any?, val arity: Int) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (arity) {
            0 -> {
                val c = capturedThis as ResponseBodyCompanion?
                c?.close()
                Unit
            }
            1 -> {
                val g = capturedThis as AppHolder
                val b = p1 as Boolean
                // On false, KILL_APP is dispatched, but the main-looper post below still runs
                // either way.
                if (b == false) {
                    System.out.println("[HUMAN] Failed to load the Doctor App's assets. Please follow the instructions in the integration guide: https://edocs.dalvitro.com/docs/mobile-sdk-how-to-verify-the-integration-in-your-app-v4)")
                    g.dispatch(ActionCommand(ActionType.KILL_APP))
                }
                val h = Handler(Looper.getMainLooper())
                h.post(ActionRunnable(g, 3))
                Unit
            }
            2 -> {
                val s0 = capturedThis as ChannelHolder
                s0.complete()
                Unit
            }
            3 -> {
                val g1 = capturedThis as CompletableJob
                val e = p1 as Throwable?
                val a = EngineLogging.logger
                // A null cause means the engine job ended normally, so the request job completes.
                // Otherwise it is cancelled with the engine error as its cause.
                if (e != null) {
                    a.trace("Cancelling request because engine Job failed with error: $e")
                    g1.cancel(CancellationException("Engine failed", e))
                } else {
                    a.trace("Cancelling request because engine Job completed")
                    g1.complete()
                }
                Unit
            }
            4 -> {
                val a = capturedThis as DisposableHandle
                a.dispose()
                Unit
            }
            5 -> {
                val c = capturedThis as ScopeData
                val b = p1 as Throwable?
                val j = c.job as CompletableJob
                // Copies the outcome onto the scope's job: a null cause completes it normally.
                if (b == null) {
                    j.complete()
                } else {
                    j.completeExceptionally(b)
                }
                Unit
            }
            6 -> {
                val x0: JobRegistry = capturedThis as JobRegistryImpl
                // A null cause means the registry is cancelled with the default cancellation
                // exception.
                x0.cancel(null)
                Unit
            }
            7 -> {
                val l = capturedThis as SessionDataSerializer
                val e = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", e)
                // A corrupt store is replaced with fresh session data built from
                // store.create(null), so reading yields a default instead of the exception.
                SessionData(l.store.create(null), null, null)
            }
            8 -> {
                val s = capturedThis as StringBuilder
                val i = p1 as Byte
                // A space becomes %20, never '+'. Bytes in the safe or reserved sets are copied as
                // single characters. Every other byte goes through encodeByte.
                if (i == 32.toByte()) {
                    s.append("%20")
                } else if (UrlEncoding.safeBytes.contains(i) || UrlEncoding.reservedBytes.contains(i)) {
                    s.append(i.toInt().toChar())
                } else {
                    s.append(UrlEncoding.encodeByte(i))
                }
                Unit
            }
            9 -> {
                val a = capturedThis as java.util.ArrayList<String>
                val s = p1 as String
                a.add(s)
                Unit
            }
            10 -> {
                val a1 = capturedThis as AppMonitor
                val a2 = p1 as AppMonitor
                // Monitors are matched by info.id, not by object identity.
                a2.info.id == a1.info.id
            }
            11 -> {
                val h0 = capturedThis as CMSPageInterface?
                val s = p1 as StoreLocatorItems
                // With no page interface the store tap is ignored.
                if (h0 != null) {
                    h0.openStoreDetail(s)
                }
                Unit
            }
            12 -> {
                val m = capturedThis as CmsBlockBottomSheet
                val it2 = p1 as String
                val item = m.viewModel
                val category = item as CouponCategoryViewModel
                // The loading flag is raised before the coroutine is launched, so it is already
                // true when loading starts.
                category._isLoading.value = true
                category.fetchCMSBlock(it2)
                Unit
            }
            13 -> {
                val n = capturedThis as MapState
                val element = p1 as MapProxy
                // Looks up the marker node that holds this marker
                n.items.firstOrNull { it is MarkerNode && it.marker == element } as MarkerNode?
            }
            14 -> {
                val a3 = capturedThis as InfoBlockCMSFragment
                val a4 = p1 as String
                val item = a3.viewModel
                val category = item as LegalCategoryViewModel
                category._isLoading.value = true
                category.fetchCMSBlock(a4)
                Unit
            }
            15 -> {
                val b2 = capturedThis as PickupInfoBlockFragment
                val b3 = p1 as String
                val item = b2.viewModel
                val category = item as PromoCategoryViewModel
                category._isLoading.value = true
                category.fetchCMSBlock(b3)
                Unit
            }
            16 -> {
                val c = capturedThis as Ref.BooleanRef
                // Rejects only the first null value, everything else passes
                if (c.element == false && p1 == null) {
                    // The ref outlives single calls, so only the first null seen by this lambda is
                    // rejected.
                    c.element = true
                    false
                } else {
                    true
                }
            }
            17 -> {
                val d = capturedThis as ConsentBottomSheetFragment
                val s = p1 as String
                // If parsing fails, the activity is not a BaseActivity, or the browser cannot be
                // opened, the exception is swallowed and the tap does nothing.
                try {
                    val uri = Uri.parse(s)
                    val navigation = (d.getActivity() as BaseActivity).navigation
                    val baseActivity = d.getActivity() as BaseActivity
                    navigation.openInMobileBrowser(baseActivity, uri)
                } catch (e2: Exception) {
                }
                Unit
            }
            18 -> {
                val e3 = capturedThis as ConsentSmallDialog
                val s = p1 as String
                // Same handling as the bottom sheet: any failure here is swallowed silently.
                try {
                    val uri = Uri.parse(s)
                    val navigation = (e3.getActivity() as BaseActivity).navigation
                    val baseActivity = e3.getActivity() as BaseActivity
                    navigation.openInMobileBrowser(baseActivity, uri)
                } catch (e4: Exception) {
                }
                Unit
            }
            19 -> {
                val e3 = capturedThis as Uploader
                e3.flag = true
                Unit
            }
            20 -> {
                val c = capturedThis as PaymentCallbacks
                val delta = p1 as Float
                val newValue = c.currentOffset() + delta
                val limit = c.offsetLimit()
                // Clamp the offset into its range; the unconsumed rest shifts every tracked item along x
                val clamped = newValue.coerceIn(if (limit > 0.0f) 0.0f..limit else limit..0.0f)
                // For example, with offset 10, limit 12 and delta 5: newValue is 15, clamped is
                // 12, actualDelta is 2 and leftover is 3. Every tracked item then moves 3 to the
                // left, and the call returns 2.
                val actualDelta = clamped - c.currentOffset()
                c.updateOffset(c.currentOffset() + actualDelta)
                val leftover = delta - actualDelta
                if (leftover != 0.0f) {
                    val itr = c.trackedItems.iterator()
                    while (itr.hasNext()) {
                        val x = (itr.next() as HackSyntheticHelper).state
                        val packedValue = x.value as PackedFloats?
                        if (packedValue != null) {
                            val packed = packedValue.packedValue
                            val newX = packedValue.x - leftover
                            // The low 32 bits hold y, which is kept as it is. Only x is replaced
                            // before repacking.
                            val fyVal = Float.fromBits((packed and 0xffffffffL).toInt())
                            x.value = PackedFloats(packFloats(newX, fyVal))
                        }
                    }
                }
                // When the offset hit its bound, only the part the offset took is reported.
                // Otherwise the whole delta counts as consumed.
                if (newValue != clamped) {
                    actualDelta
                } else {
                    delta
                }
            }
            21 -> {
                val h2 = capturedThis as QueryCallable
                h2.call()
            }
            22 -> {
                val i2 = capturedThis as DatabaseBuilder
                val db = p1 as SupportSqliteDatabase
                // Stores the database handed in so the builder can use it later.
                i2.db = db
                Unit
            }
            23 -> {
                val j2 = capturedThis as RoomDatabase
                val config = p1 as DatabaseConfiguration
                // The created open helper is returned as the result.
                j2.createOpenHelper(config)
            }
            24 -> {
                val k2 = capturedThis as OrderFinalConfirmationListener
                val vh = p1 as ViewHolder<OrderQuestionsCell, RowOrderQuestionsBinding>
                setupQuestionsHolder(k2, vh)
            }
            25 -> {
                val l2 = capturedThis as ShippingTrackingListener
                val holder = p1 as ViewHolder<ShippingTitleTrackCellItem, ShippingOrderTitleBinding>
                configureShippingTitleDelegate(l2, holder)
            }
            26 -> {
                ExtendCardForm.handleCheckedChange(capturedThis as ExtendCardForm, p1 as Boolean)
            }
            27 -> {
                toolbarRootView(capturedThis as SSToobarState, p1 as Context)
            }
            28 -> {
                bindMoreInformationList(capturedThis as ProductItem, p1 as SectionProductMoreInformationBinding)
            }
            else -> {
                CountryDao_Impl.queryCountries(capturedThis as CountryDao_Impl, p1 as SqliteDatabase)
            }
        }
}
