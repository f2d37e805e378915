package com.seldetra.core.android.product

import android.app.Application
import com.seldetra.core.android.base_ui.interactor.GetMagentoProductsWithFilterUseCase
import com.seldetra.core.android.base_ui.interactor.GetMagentoProductsWithFilterUseCase.MagentoProductsParam
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
import com.seldetra.core.android.base_ui.interactor.GetProductDetailBySKUUseCase
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.testing.ShopFixture
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * What the product list, the product page and its pick-up sheet load through the
 * presenters' use cases (run on the test thread), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ProductCatalogTest {
    private val shop = ShopFixture("product-catalog-test.db")
    private val io = Schedulers.trampoline()
    private val listUseCase = GetMagentoProductsWithFilterUseCase(io, io, shop.serviceOld)

    @After
    fun tearDown() = shop.close()

    /** A category page gives its products, the paging the list continues from and the sort options. */
    @Test
    fun categoryPageCarriesItsPageAndSortOptions() {
        val result = listUseCase.buildUseCaseObservable(MagentoProductsParam.forParam(11, 2, 2, ProductsFilterResult())).blockingFirst()

        val products = result.products!!
        assertEquals(2, products.productItems!!.size)
        assertEquals(2, products.productsFilterPaginator!!.currentPage)
        assertEquals(4, products.productsFilterPaginator!!.totalProductCount)
        assertEquals(listOf("position", "price", "name", "created_at"), result.sortingOptions!!.map { it.field })
        assertTrue(result.filters!!.isNotEmpty())
    }

    /** A deep link's two colours and a price sort reach the list: either colour, dearest first, not counted as picked filters. */
    @Test
    fun deepLinkColoursAndPriceSortShapeTheList() {
        val filter = ProductsFilterResult(sortField = "price").apply {
            sortDirection = "DESC"
            addFilterOptionsWithSplit("color", "Black_White", true)
        }
        val result = listUseCase.buildUseCaseObservable(MagentoProductsParam.forParam(11, 20, 1, filter)).blockingFirst()

        assertEquals(listOf("TR-100", "CC-110"), result.products!!.productItems!!.map { it.sku })
        assertEquals(0, filter.getFilterCount())
    }

    /** An unknown category is an error for the list, not an empty page. */
    @Test(expected = HttpException::class)
    fun unknownCategoryIsAnError() {
        listUseCase.buildUseCaseObservable(MagentoProductsParam.forParam(999, 20, 1, ProductsFilterResult())).blockingFirst()
    }

    /** The product page's product, with its sizes and which of them can be bought. */
    @Test
    fun productPageShowsSizesInStock() {
        val item = GetProductDetailBySKUUseCase(io, io, shop.serviceOld).buildUseCaseObservable("TR-100").blockingFirst()

        assertEquals("Trail Runner", item.name)
        assertEquals("120.00", item.priceText)
        assertEquals(listOf("8", "9", "10", "11"), item.size!!.map { it.sizeLabel })
        assertEquals(listOf("8", "9", "11"), item.size!!.filter { it.isAvailable }.map { it.sizeLabel })
    }

    /** The stores the "pick up in store" sheet lists, with the size's stock in each. */
    @Test
    fun pickupSheetListsStoresWithTheSizesStock() {
        val result = GetPickUpStoreInventoryUseCase(io, io, shop.serviceOld).buildUseCaseObservable(
            GetPickUpStoreInventoryParams.forParams(10, false, null, null, listOf(ParamPickUpInventory("1001", "TR-100")))
        ).blockingFirst()

        assertEquals(setOf("ST01", "ST02", "ST03"), result.storeLocators!!.map { it.storeCode }.toSet())
        val stock = result.qtyjsonDTOS!!.single { it.id == 1001 }.qty
        assertEquals(mapOf("ST01" to "2", "ST02" to "1", "ST03" to "0"), stock)
    }
}
