/*
 * Covers two order sources for a signed-in customer. The first is OrdersStoreSource, loaded as a
 * paging refresh over an OrderRepository, with the first row's id passed to
 * OrderStoreDetailViewModel. The second is GetOldSystemArchiveOrdersUseCase, run on trampoline
 * schedulers so blockingFirst returns on the test thread. Both read from the fixture's services.
 */
package com.seldetra.core.android.order

import android.app.Application
import androidx.paging.PagingSource
import com.seldetra.core.android.base_ui.interactor.GetOldSystemArchiveOrdersUseCase
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailViewModel
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.repo.OrderRepository
import com.seldetra.core.android.trackingOrders.repo.OrdersStoreSource
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in customer's in-store purchases and the old system's archive. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class OrdersTest {
    private val shop = ShopFixture()
    /**
     * One repository serves both the paging source and the detail view model, so both read the
     * same signed-in session.
     */
    private val repository = OrderRepository(shop.service, shop.config, shop.errorHandler)

    @Before
    fun signIn() {
        // Runs after the fields are built, so the repository above exists before sign-in.
        shop.signIn()
    }

    @After
    fun tearDown() = shop.close()

    /** The store-purchases tab lists the purchase, and its page shows lines and total. */
    @Test
    fun storePurchaseIsListedAndOpens() {
        // A refresh with no key and a load size of 10. The cast fails the test if the source
        // returns an error instead of a page.
        val page = runBlocking {
            OrdersStoreSource(repository).load(PagingSource.LoadParams.Refresh(null, 10, false))
        } as PagingSource.LoadResult.Page<Int, OrdersStoreItem>
        assertEquals(listOf("S-7001"), page.data.map { it.incrementId })
        // A null nextKey means the paging list asks for no further page.
        assertNull(page.nextKey)

        val screen = OrderStoreDetailViewModel(repository)
        // The detail screen takes the row's numeric id as a string.
        screen.loadOrder(false, page.data.single().id.toString())
        shop.awaitMain { screen.storeOrder.value != null }
        assertEquals("60.00", screen.storeOrder.value!!.baseGrandTotalText)
        assertEquals(listOf("30.00"), screen.storeOrder.value!!.products!!.map { it.getPriceTotalText() })
    }

    /** The archive comes as a header row per order followed by its item rows. */
    @Test
    fun oldSystemArchiveIsFlattenedIntoRows() {
        // Trampoline schedulers run the work on the calling thread, so blockingFirst does not wait
        // on another thread.
        val useCase = GetOldSystemArchiveOrdersUseCase(Schedulers.trampoline(), Schedulers.trampoline(), shop.serviceOld)
        val rows = useCase.buildUseCaseObservable("").blockingFirst()
        // One order gives exactly two rows: its header row, then its single item row.
        assertEquals(listOf(OldSystemArchiveItem.TYPE_HEADER, OldSystemArchiveItem.TYPE_ORDER_ITEM), rows.map { it.type })
        assertEquals("Shipped", rows[0].status)
        assertEquals("Old Tee", rows[1].title)
        assertEquals("20.00", rows[1].itemPrice)
    }
}
