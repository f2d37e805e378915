package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.google.firebase.messaging.FirebaseMessaging
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.model.getSelectedSliderPosition
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import compat.BundleParcelables
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlin.jvm.JvmField

@AndroidEntryPoint
class BaseProductDetailFragment(
) : Fragment(),
    MagentoProductsView,
    MainCartView,
    WishListView{

    @JvmField
    protected var currentProduct: ProductItem? = null
    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    protected var isFastCheckout: Boolean = false

    private var baseNavigator: BaseNavigator? = null

    @JvmField
    var uiConfig: UIConfig? = null

    private fun onNotifyProductsChanged(fragment: BaseProductDetailFragment, notifyProducts: List<NotifyProduct>) {
        // True only when some entry has the product's sku; an empty list clears the status.
        val notifyStatus = notifyProducts.any { it.sku == fragment.currentProduct?.sku }
        fragment.currentProduct?.setInNotifyStatus(notifyStatus)

        // The adapter only redraws from the model it is given, so the changed product is pushed
        // after each update.
        fragment.currentProduct?.let { product ->
            fragment.baseProductPageAdapter?.updateProductModel(product)
        }
    }

    private fun onCmsTopItemsChanged(fragment: BaseProductDetailFragment, cmsBlockListItems: List<@JvmSuppressWildcards Any?>) {
        fragment.currentProduct?.setCmsTopItem(cmsBlockListItems)

        fragment.currentProduct?.let { product ->
            fragment.baseProductPageAdapter?.updateProductModel(product)
        }
    }

    private fun onCmsSunbitItemsChanged(fragment: BaseProductDetailFragment, cmsBlockListItems: List<@JvmSuppressWildcards Any?>) {
        fragment.currentProduct?.setCmsSunbitItem(cmsBlockListItems)

        fragment.currentProduct?.let { product ->
            fragment.baseProductPageAdapter?.updateProductModel(product)
        }
    }

    private fun onRecoverCartRequested(fragment: BaseProductDetailFragment, it: Int) {
        fragment.getBaseProductDetailViewModel().recoveryCart()
    }

    /**
     * Store pickup is reset first so this fast checkout is a delivery order; isFastCheckout must
     * be set before addToCart reads it.
     */
    private fun onFastCheckoutRequested(fragment: BaseProductDetailFragment, it: Int) {
        (fragment.activity as BaseMainActivity).resetStorePickupFromCart()
        fragment.isFastCheckout = true
        UserStore.setFastCartStatus(1)
        fragment.addToCart()
    }

    private fun onLoadingChanged(fragment: BaseProductDetailFragment, it: Boolean) {
        if (it) {
            fragment.showLoading()
        } else {
            fragment.hideLoading()
        }
    }

    /**
     * Set once the payment flow check has run; updatePaymentButton reads it together with
     * googlePayReady.
     */
    private var addToCardReady: Boolean = false

    private var googlePayReady: Boolean = false

    /**
     * Determines if the Google Pay payment flow is ready based on the provided input boolean.
     *
     * The function configures the availability of Google Pay and the "Add to Cart" button based on several conditions:
     * - If the app internal name is "VNDS", Google Pay is disabled.
     * - If the product view type is neither ONLINE nor DRAWING, the Google Pay button is enabled if the input boolean is true.
     * - For online products, Google Pay is disabled. For drawing products, it is also disabled.
     *
     * It also marks the "Add to Cart" button as ready and updates the appearance of the payment button accordingly.
     *
     * @param   googlePayAvailable whether Google Pay is available before the overrides above are applied.
     */
    private fun isReadyToGooglePayFlow(googlePayAvailable: Boolean) {
        // Starts from the reported availability; the VNDS app and DRAWING or ONLINE products then
        // force it to false whatever was reported.
        var readyToPay = googlePayAvailable

        if (uiConfig?.appInternalName == "VNDS") {
            googlePayReady = false
            readyToPay = false
        }

        if (currentProduct?.productViewType == ProductViewType.DRAWING) {
            googlePayReady = false
            readyToPay = false
        } else if (currentProduct?.productViewType == ProductViewType.ONLINE) {
            googlePayReady = false
            readyToPay = false
        }

        // Add to cart becomes ready whatever the Google Pay outcome, so the button is redrawn once
        // before googlePayReady is settled below.
        addToCardReady = true
        updatePaymentButton()

        if (readyToPay) {
            googlePayReady = true
            updatePaymentButton()

            // The click handler is attached only when Google Pay is allowed; otherwise the button
            // gets no handler here.
            binding?.googlePaymentButton?.root?.setOnClickListener {
                onGooglePayClicked(this, it)
            }
        } else {
            googlePayReady = false
            updatePaymentButton()
        }
    }

    private fun onGooglePayClicked(fragment: BaseProductDetailFragment, it: View) {
        // Taps while an add is in progress are ignored, so a second fast-checkout check cannot
        // start on top of it.
        if (fragment.productAddState == ProductAddState.IN_PROCESSING) {
            return
        }

        fragment.getBaseProductDetailViewModel().checkCartForFastCheckout()
    }

    private fun loadCMSBLocks() {
        (activity as BaseActivity).getRemoteConfig()?.also { remoteConfig ->
            val topBlock = remoteConfig.data?.cmsBlocks?.firstOrNull { it.screenId == "product_details" && it.isEnabled == true }
            val sunBlock = remoteConfig.data?.cmsBlocks?.firstOrNull { it.screenId == "sunbit_product" && it.isEnabled == true }
            topBlock?.blockId?.let {
                getBaseProductDetailViewModel().loadTopCmsBlock(it)
            }
            sunBlock?.blockId?.let {
                getBaseProductDetailViewModel().loadSunbitCmsBlock(it)
            }
        }
    }

    /**
     * Unlike the pickup checkout result, this leaves isFastCheckout and the pickup mode unchanged,
     * so it is a plain add to cart.
     */
    private fun onPickupAddToCart(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val storeLocatorItem: StoreLocatorItems? = BundleParcelables.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val size: ProductSize?      = BundleParcelables.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)
        fragment.addToCartFromStore(storeLocatorItem)
    }

    private fun onPickupCheckoutResult(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val storeLocatorItem: StoreLocatorItems? = BundleParcelables.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_store", StoreLocatorItems::class.java)
        val size: ProductSize?      = BundleParcelables.getParcelable(bundle, "bkey_pickup_checkout_dialog_param_size", ProductSize::class.java)

        // Same fast-checkout flags as the delivery path, but pickup is then enabled for the
        // returned store; the !! throws if the result bundle has no store.
        fragment.isFastCheckout = true
        UserStore.setFastCartStatus(1)

        (fragment.activity as BaseMainActivity).enableStorePickupFromCart(storeLocatorItem!!)

        fragment.addToCartFromStore(storeLocatorItem)
    }

    private fun onSelectSizeResult(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val selectSizeMV: SelectSizeMV? = BundleParcelables.getParcelable(bundle, "bkey_select_size", SelectSizeMV::class.java)

        // A result without a size is ignored.
        if (selectSizeMV != null) {
            fragment.handleSelectRelatedSize(selectSizeMV)
        }
    }

    private fun onFullscreenSliderResult(fragment: BaseProductDetailFragment, requestKey: String, bundle: Bundle) {
        val sliderItems: ArrayList<ProductSliderItem>? = BundleParcelables.getParcelableArrayList(bundle, "bkey_fullscreen_slider", ProductSliderItem::class.java)

        if (sliderItems != null) {
            val sliderPosition = sliderItems.getSelectedSliderPosition()
            // The new slider position goes to a copy handed to the adapter; currentProduct keeps
            // its old position.
            fragment.currentProduct?.copy(sliderPosition = sliderPosition)?.let { model ->
                fragment.baseProductPageAdapter?.updateProductModel(model)
            }

        }
    }

    private fun registerOnlineProduct() {
        // With a size already chosen the product is registered at once; otherwise the flow goes on
        // to pick a size for online products first.
        if (mSelectedSize != null) {
            requestOnlineProduct(mSelectedSize!!)
        } else {
            updateProductSizeForOnlineProducts()
        }
    }

    private var mSelectedSize: ProductSize? = null

    private fun requestOnlineProduct(size: ProductSize?) {
        // Registration waits for the messaging token; if fetching it fails, nothing is registered
        // and no confirmation is shown.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {

                val token = task.result

                // The sku is the size's sku, else the product's, else empty; a missing raffle
                // code, size label or uid becomes an empty string.
                getBaseProductDetailViewModel()?.registerOnlineProduct(
                    raffleCode = currentProduct?.productRaffleOptions?.code ?: "",
                    size = size?.sizeLabel ?: "",
                    uid = (activity as BaseMainActivity).uid ?: "",
                    token = token!!,
                    product = currentProduct!!,
                    sku = size?.sku ?: currentProduct?.sku ?: ""
                )

                // Placeholders are filled in, e.g. "Entered {product_name}{new_line}Good luck"
                // with name "X" gives "Entered X", a line break, then "Good luck". The !! throws
                // when no body is stored.
                val msgPop = UserStore.getProductDrawConfirmBody()!!.replace("{product_name}", currentProduct?.name ?: "", false)
                    .replace("{new_line}", "\n", false)
                baseNavigator?.openRaffleOnlineConfirmation((activity as BaseMainActivity), msgPop)
            }
        }
    }

    private fun onOpenRaffleClicked(fragment: BaseProductDetailFragment, raffleCode: String, view: View) {
        fragment.baseNavigator?.openRaffleNew(
            activity = (fragment.activity as BaseMainActivity),
            code = raffleCode,
            comesToRaffle = true,
            remoteConfig = (fragment.activity as BaseActivity).getRemoteConfig(),
            source = "product"
        )
    }

    private fun onProductCmsPageClicked(fragment: BaseProductDetailFragment, item: ProductItem, view: View) {
        fragment.baseNavigator?.openCMSPage(
            activity = (fragment.activity as BaseMainActivity),
            deeplink = item.getDetectedDeeplink(),
            appInternalName = fragment.uiConfig?.appInternalName ?: "",
            source = "product"
        )
    }

    private fun onProductCmsClicked(fragment: BaseProductDetailFragment, item: ProductItem, view: View) {
        fragment.baseNavigator?.openCMSPage(
            activity = (fragment.activity as BaseMainActivity),
            deeplink = item.getDetectedDeeplink(),
            appInternalName = fragment.uiConfig?.appInternalName ?: "",
            source = "product"
        )
    }

    protected var productAddState: ProductAddState? = null
    private var binding: FragmentProductDetailBinding? = null
    private var sku: String? = null
}
