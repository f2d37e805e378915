/*
 * newInstance packs the counts, sizes, store query params and optional pickup methods into the
 * arguments. onViewCreated unpacks them and asks the presenter for pickup inventory, which returns
 * through showPickUpStoreInventoryResult. That callback filters the stores, gives each store its
 * own copies of the product sizes marked with that store's stock, keeps the stock list in qtyjson
 * and installs a new StoresAdapter. Each row owns a size adapter whose selection drives the row's
 * button. A click posts on one of two RxBus tags, chosen by whether pickupMethods is set, then
 * dismisses the sheet.
 */
package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cms.ui.BaseBottomSheetFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.product.BasePickUpSizeAdapter
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.presenter.StoreLocatorListPresenter
import com.seldetra.core.android.base_ui.view.StoreLocatorListView
import com.seldetra.core.android.databinding.BaseFragmentPickUpInventoryV2Binding
import com.seldetra.core.android.databinding.BaseRowPickUpViewV2Binding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems

/**
 * "Pick up in store" sheet of the product page: the stores near the customer with the product's
 * sizes in stock in each. Choosing a size of a store and "pay now" posts the store and size on
 * "action_select_store_for_buy_now", where the product page opens the pickup checkout. Asked by the
 * cart or checkout, it lists the stores of the cart's pickup methods instead, and the chosen store
 * goes back to the asking screen.
 */
class BaseExtendedShowPickUpInventoryDialogFragment : BaseBottomSheetFragment(), StoreLocatorListView {

    companion object {
        private const val ARG_STORES_COUNT = "arg_stores_count"
        private const val ARG_STORES_COUNT_GUEST = "arg_stores_count_guest"
        private const val ARG_SIZE_LABEL = "arg_size_label"
        private const val ARG_SIZE_ID = "arg_size_id"
        private const val ARG_PARAMS = "arg_params"
        private const val ARG_PRODUCT_SIZES = "arg_product_sizes"
        private const val ARG_PICKUP_METHODS = "arg_pickup_methods"

        @JvmStatic
        fun newInstance(
            storesCount: Int,
            storesCountForGuest: Int,
            sizeLabel: String?,
            sizeId: Int,
            params: ArrayList<ParamPickUpInventory>,
            qtyList: ArrayList<MagentoQtyjsonDTO>?,
            shippingMethods: ArrayList<ShippingMethodItem>?,
            productSizes: ArrayList<ProductSize>?
        ): BaseExtendedShowPickUpInventoryDialogFragment {
            return BaseExtendedShowPickUpInventoryDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_STORES_COUNT, storesCount)
                    putInt(ARG_STORES_COUNT_GUEST, storesCountForGuest)
                    putString(ARG_SIZE_LABEL, sizeLabel)
                    putInt(ARG_SIZE_ID, sizeId)
                    putParcelableArrayList(ARG_PARAMS, params)
                    putParcelableArrayList(ARG_PRODUCT_SIZES, productSizes)
                    putParcelableArrayList(ARG_PICKUP_METHODS, shippingMethods)
                }
            }
        }
    }

    private var _binding: BaseFragmentPickUpInventoryV2Binding? = null
    /**
     * showLoading and hideLoading use _binding with safe calls, so they do nothing once the view
     * is gone. showPickUpStoreInventoryResult reads this getter and needs the view to exist.
     */
    private val binding get() = _binding!!
    private var presenter: StoreLocatorListPresenter? = null
    /**
     * The product's sizes, copied into every store by showPickUpStoreInventoryResult. When the
     * arguments carry none, this stays empty and every store gets an empty size list.
     */
    private var productSizes: List<ProductSize> = listOf()
    /** The cart's store pickup methods (coded by store) when the cart or checkout asks; null from the product page. */
    private var pickupMethods: List<ShippingMethodItem>? = null
    /**
     * The stock list from the latest result. It is null until a result arrives, and onPickStore
     * sends it along with the chosen store.
     */
    private var qtyjson: List<MagentoQtyjsonDTO>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BaseFragmentPickUpInventoryV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // BundleCompat reads typed parcelables the same way on old and new API levels. Missing
        // sizes become an empty list. Missing pickup methods stay null, which selects the
        // product-page behavior everywhere below.
        productSizes = BundleCompat.getParcelableArrayList(args, ARG_PRODUCT_SIZES, ProductSize::class.java) ?: listOf()
        pickupMethods = BundleCompat.getParcelableArrayList(args, ARG_PICKUP_METHODS, ShippingMethodItem::class.java)
        val params = BundleCompat.getParcelableArrayList(args, ARG_PARAMS, ParamPickUpInventory::class.java) ?: arrayListOf()
        binding.ivClose.setOnClickListener { dismiss() }
        // The "my store" section and the empty message start hidden; only the result callback can
        // show the empty message.
        binding.mainViewMyStore.visibility = View.GONE
        binding.listEmpty.visibility = View.GONE
        binding.rvStores.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        presenter = StoreLocatorListPresenter(this, requireActivity() as BaseActivity)
        // Each view creation starts a new load, and its result is shown only through
        // showPickUpStoreInventoryResult.
        presenter?.loadPickUpStoreInventory(args.getInt(ARG_STORES_COUNT), false, null, null, params)
    }

    override fun onDestroyView() {
        // The presenter is destroyed before the view goes away, and the binding is released after
        // super.
        presenter?.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun showPickUpStoreInventoryResult(storeLocator: StoreLocator) {
        // With pickupMethods set, a store stays only if some method's code equals its storeCode;
        // when pickupMethods is null, every store stays. For example, methods coded A and C
        // against stores A, B and C leave A and C. A null store list becomes empty.
        val stores = (storeLocator.storeLocators ?: listOf()).filter { store -> pickupMethods?.any { it.methodCode == store.storeCode } ?: true }
        qtyjson = storeLocator.qtyjsonDTOS
        // A size is in stock at a store when the stock list gives it a quantity above 0 there.
        stores.forEach { store ->
            store.productSizeList = productSizes.map { size ->
                val qty = storeLocator.qtyjsonDTOS
                    ?.firstOrNull { it.id.toString() == size.sizeId }
                    ?.qty?.get(store.storeCode)?.toIntOrNull() ?: 0
                // Every store gets new copies with selection cleared, so rows never share size
                // objects. For example, size "12" with qty {"S1":"3","S2":"x"} is in stock at S1
                // with 3. At S2, "x" fails toIntOrNull and counts as 0, as does a size absent from
                // the stock list.
                size.copy(isSelected = false, isAvailableForThisStore = qty > 0, qtyInStore = qty)
            }
        }
        // The empty message follows the filtered list, so stores dropped by the pickup-method
        // filter count as absent.
        binding.listEmpty.visibility = if (stores.isEmpty()) View.VISIBLE else View.GONE
        // A new adapter per result replaces the whole previous list.
        binding.rvStores.adapter = StoresAdapter(stores)
    }

    /** The cart (source 9) and checkout (source 6) take the chosen store on "action_select_store_for_pickup". */
    private fun onPickStore(store: StoreLocatorItems) {
        // The value given to newInstance as storesCount travels as the event's source, and the
        // stock list received last goes along with the store.
        RxBus.get().post("action_select_store_for_pickup", EventSelectStoreForPickUp(requireArguments().getInt(ARG_STORES_COUNT), store, qtyjson))
        dismiss()
    }

    private fun onPayNow(store: StoreLocatorItems, size: ProductSize?) {
        // In this flow bind leaves the button disabled, and only a size selection enables it, so
        // size is what the size adapter held at click time.
        RxBus.get().post("action_select_store_for_buy_now", EventSelectStoreForAddToCart(size, store))
        dismiss()
    }

    override fun showLoading() {
        // Safe calls let a presenter callback that arrives after onDestroyView pass without
        // touching a view.
        _binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        _binding?.progressBar?.visibility = View.GONE
    }

    override fun showError(message: String?) {
        (activity as BaseActivity?)?.showErrorSnackBar(message ?: "")
    }

    /**
     * The store-list, map and my-store callbacks have empty bodies here, so those presenter
     * results change nothing on this sheet.
     */
    override fun showStoreLocatorList(storeLocatorItems: ArrayList<StoreLocatorItems>) {}

    override fun showMap(storeLocatorItems: ArrayList<StoreLocatorItems>, storeLocator: StoreLocator) {}

    override fun completeLoadStoreList() {}

    override fun confirChangeMyStore() {}

    override fun showChangeMyStoreResult(storeLocator: StoreLocator) {}

    /**
     * Holds a fixed list bound by position; a new result builds a new adapter instead of changing
     * this one.
     */
    private inner class StoresAdapter(private val stores: List<StoreLocatorItems>) :
        RecyclerView.Adapter<StoreViewHolder>() {

        override fun getItemCount() = stores.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoreViewHolder(
            BaseRowPickUpViewV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: StoreViewHolder, position: Int) = holder.bind(stores[position])
    }

    private inner class StoreViewHolder(private val row: BaseRowPickUpViewV2Binding) : RecyclerView.ViewHolder(row.root) {

        /**
         * One size adapter per view holder, reused for every store this holder is bound to; bind
         * swaps its sizes and clears its selection.
         */
        private val sizeAdapter: BasePickUpSizeAdapter = BasePickUpSizeAdapter(object : ProductSizeClickListener {
            override fun selectSize(position: Int) {
                // Clicks that the size adapter reports without a position are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    sizeAdapter.setSelected(position)
                    // The button follows the selection: enabled while the size adapter holds a
                    // selected size, disabled otherwise.
                    row.btnPayNow.isEnabled = sizeAdapter.selectedSize != null
                }
            }

            override fun selectBundleSizeOption(optionId: String?, linkField: String?, linkValue: String?, productId: Int, quantity: Int) {}
        })

        init {
            // FlexboxLayoutManager wraps the size chips onto further lines instead of scrolling
            // them in one row.
            row.rvSizes.layoutManager = FlexboxLayoutManager(row.root.context)
            row.rvSizes.adapter = sizeAdapter
        }

        fun bind(store: StoreLocatorItems) {
            row.storeName.text = store.storeName
            row.storeAddress.text = store.address
            // A distance above 0 shows one decimal, so 2.36 becomes "2.4 mi"; 0 or less leaves the
            // field blank. String.format uses the default locale, so the decimal mark follows it.
            row.storeDistance.text = if (store.distanceFromApi > 0) String.format("%.1f mi", store.distanceFromApi) else ""
            val sizes = store.productSizeList ?: listOf()
            val method = pickupMethods?.firstOrNull { it.methodCode == store.storeCode }
            // With pickupMethods set, a store counts as in stock only when its matching method is
            // marked available, and a store without a match counts as unavailable. Otherwise any
            // size with stock there is enough.
            val inStock = if (pickupMethods != null) method?.available == true else sizes.any { it.isAvailableForThisStore }
            row.methodPickupStatus.text = if (inStock) "Available for pickup today" else "Not available"
            sizeAdapter.mSizes = sizes
            // Holders are recycled, so each bind clears the selection an earlier store left
            // behind.
            sizeAdapter.selectedSize = null
            // The product-page flow starts disabled until a size is picked; the cart flow enables
            // the button for in-stock stores.
            row.btnPayNow.isEnabled = pickupMethods != null && inStock
            // Which event is posted is decided at click time by whether pickupMethods is set.
            row.btnPayNow.setOnClickListener { if (pickupMethods != null) onPickStore(store) else onPayNow(store, sizeAdapter.selectedSize) }
        }
    }
}
