package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.g1_2
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.presenter.WishListPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.RelatedProductMV
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import java.util.ArrayList
import kotlin.Lazy
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView, WishListView {

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null
    @JvmField
    var productConfig: ProductConfig? = null
    @JvmField
    var uiConfig: UIConfig? = null
    @JvmField
    var analyticsHelper: AnalyticsHelper? = null

    private var binding: FragmentProductDetailBinding? = null

    /**
     * These presenters start as null, so every use needs a null check or safe call.
     */
    private var magentoProductsPresenter: MagentoProductsPresenter? = null
    private var wishListPresenter: WishListPresenter? = null
    private var cartPresenter: CartPresenter? = null

    private var paymentReady: Boolean = false
    private var googlePayReady: Boolean = false
    private var braintreeReady: Boolean = false
    private var addToCardReady: Boolean = false

    private var isOneSize: Boolean = false
    private var isBundle: Boolean = false
    private var pendingOnlineRequest: Boolean = false

    private var mainProductAdded: Boolean = false

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException, so these must be set before any code reads them.
     */
    private lateinit var selectBundleSizeKey: String
    /**
     * Starts as an empty list, not null, so it can be iterated before any sizes are added.
     */
    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    private var mSelectedSize: ProductSize? = null
    private lateinit var pickupCheckoutDialogAddToCardKey: String
    private lateinit var pickupCheckoutDialogGooglePayKey: String

    private var selectSizeDialog: AlertDialog? = null

    @JvmField
    protected var currentProduct: ProductItem? = null

    private var isNewRelease = false
    private var sku: String? = null
    private var isFastCheckout: Boolean = false
    private var relatedProductForAddingToCart: List<RelatedProductMV>? = null

    private var selectedSizeVariant: ProductSize? = null
    private var analyticsScreenNameSended = false
    private lateinit var productDetailObserver: ProductDetailObserver
    private lateinit var toolbarClickListener: g1_2
    protected lateinit var productPageListener: ProductPageListener
    private lateinit var releaseTimerListener: ReleaseTimerListener
    /**
     * The star projection makes the value typed Any?, so it needs a cast before use.
     */
    private lateinit var baseProductDetailViewModelDelegate: Lazy<*>

    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    /**
     * Holds 0 until a size id is assigned.
     */
    private var selectedSizeId: Int = 0

    private lateinit var resultFullScreenSliderKey: String
    private var baseNavigator: BaseNavigator? = null

    private var productAddState: ProductAddState? = null

    companion object {
        /**
         * Stores the SKU and new-release flag in the arguments bundle rather than in fields,
         * because Android restores arguments when it recreates the fragment while plain fields
         * start over. A null sku is stored as null.
         */
        @JvmStatic
        fun detailForSku(sku: String?, isNewRelease: Boolean): BaseProductDetailFragment {
            val fragment = BaseProductDetailFragment()
            val args = Bundle()
            args.putString(ARG_SKU, sku)
            args.putBoolean(ARG_IS_NEW_RELEASE, isNewRelease)
            fragment.arguments = args
            return fragment
        }

        /**
         * Keys into the arguments bundle; reads must use these same constants or the values come
         * back absent.
         */
        const val ARG_SKU = "arg_sku"
        const val ARG_IS_NEW_RELEASE = "arg_is_new_release"
        const val TAG = "tag_product_detail"
    }

}
