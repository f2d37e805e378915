package com.seldetra.core.android.base_ui.fragment.products

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal
import com.seldetra.core.android.base_ui.event.EventUpdateToolbar
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime

/**
 * Product detail screen. It acts as the view for the products presenter, the cart and the wish
 * list, and it tracks which size the user has chosen.
 */
class BaseProductDetailFragment : Hilt_BaseProductDetailFragment(),
    MagentoProductsView, MainCartView, WishListView {

    companion object {
        @JvmStatic
        fun detailForSku(sku: String?, isNewRelease: Boolean): BaseProductDetailFragment {
            val fragment = BaseProductDetailFragment()
            val args = Bundle()
            args.putString("arg_sku", sku)
            args.putBoolean("arg_is_new_release", isNewRelease)
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    protected var currentProduct: ProductItem? = null
    private var mainProductAdded = false
    private var sku: String? = null
    private var magentoProductsPresenter: MagentoProductsPresenter? = null

    @JvmField
    var analyticsHelper: AnalyticsHelper? = null

    private var binding: FragmentProductDetailBinding? = null
    private var mSelectedSize: ProductSize? = null
    private var selectedSizeVariant: ProductSize? = null

    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    private var selectedSizeId = 0

    private var selectSizeDialog: AlertDialog? = null

    private var googlePayReady = false
    private var braintreeReady = false
    private var addToCardReady = false

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    /**
     * Analytics takes the size from mSelectedSize first, then selectedSizeVariant, then a virtual
     * product with an empty size. The toolbar counter goes up only when the returned item and its
     * qty are non-null.
     */
    override fun showSuccesfullAddToMineCart(item: ProductItem?) {
        if (item != null && item.qty != null) {
            UserStore.cartTotalItem += 1
            RxBus.get().post("action_update_toolbar", EventUpdateToolbar())
        }
        if (mSelectedSize != null) {
            val baseMainActivity = activity as BaseMainActivity
            val analyticsHelper1 = baseMainActivity.analyticsHelper
            analyticsHelper1.eventAddToCard(
                item, currentProduct, item?.sku, currentProduct?.name, currentProduct?.brand,
                1, "USD", currentProduct?.price, currentProduct?.color,
                mSelectedSize?.sizeLabel,
                currentProduct?.lastCategory, currentProduct?.gender
            )
            // Kotlin's nullable equals treats two null skus as a match, so mainProductAdded can
            // become true when neither side has a sku.
            if (item?.sku.equals(mSelectedSize?.sku, ignoreCase = true)) {
                mainProductAdded = true
            }
        } else if (selectedSizeVariant != null) {
            val baseMainActivity = activity as BaseMainActivity
            val analyticsHelper1 = baseMainActivity.analyticsHelper
            analyticsHelper1.eventAddToCard(
                item, currentProduct, item?.sku, currentProduct?.name, currentProduct?.brand,
                1, "USD", currentProduct?.price, currentProduct?.color,
                selectedSizeVariant?.sizeLabel,
                currentProduct?.lastCategory, currentProduct?.gender
            )
            if (item?.sku.equals(selectedSizeVariant?.sku, ignoreCase = true)) {
                mainProductAdded = true
            }
        } else if (currentProduct?.isVirtualProduct == true) {
            val baseMainActivity = activity as BaseMainActivity
            val analyticsHelper1 = baseMainActivity.analyticsHelper
            analyticsHelper1.eventAddToCard(
                item, currentProduct, item?.sku, currentProduct?.name, currentProduct?.brand,
                1, "USD", currentProduct?.price, currentProduct?.color,
                "", currentProduct?.lastCategory, currentProduct?.gender
            )
            mainProductAdded = true
        }
        // This runs on every success, even when no branch above matched.
        checkAndAddToCartRelatedBundle(false)
    }

    fun showSuccessfulAddProduct() {
        baseProductPageAdapter!!.setErrorMessageForProduct(null, currentProduct)
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())

        val snackbar = Snackbar.make(
            binding!!.mainView, "Item Added to Cart - Proceed to Checkout",
            Snackbar.LENGTH_SHORT
        )

        val view = snackbar.view
        // Keep the snackbar clear of the system bars
        ViewCompat.getRootWindowInsets(binding!!.mainView)?.let { windowInsets ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The cast expects the snackbar view's layout params to support margins. If they do
            // not, it throws ClassCastException.
            val frameLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            frameLayoutParams.topMargin = systemBars.top
            frameLayoutParams.bottomMargin = systemBars.bottom
            view.layoutParams = frameLayoutParams
        }
        view.setBackgroundColor(Color.parseColor("#8eb740"))
        view.isClickable = true
        // A tap anywhere on the bar, not only on an action, posts the checkout event.
        view.setOnClickListener {
            RxBus.get().post("action_click_to_checkoutprogress", true)
        }

        val text = view.findViewById<TextView>(R.id.snackbar_text)
        text.setTextColor(Color.BLACK)
        snackbar.show()
    }

    fun showSuccessfulSubscribedToNotification() {
        RxBus.get().post("action_update_total_cart", EventGiftCartUpdateTotal())
        (activity as BaseActivity).showSuccessfullySnackBar(
            "Successfully subscribed to the notifications!"
        )
        // A notification record is kept only when the product has a sku. It is stamped with the
        // current time as a Joda DateTime string.
        currentProduct?.sku?.let {
            val notifyProduct = NotifyProduct(
                it,
                DateTime.now().toString()
            )
            baseProductDetailViewModel.loadNotifyProducts(notifyProduct)
        }
    }

    fun showSuccessfullAddNewReview() {
        (activity as BaseActivity).showSuccessfullySnackBar(
            "Thank you for your review!"
        )
    }

    override fun showSearchAutocompleteResult(result: NextopiaAutocompleteDTO) {}
    override fun showShippingMethods(shippingMethodItems: List<ShippingMethodItem>) {}
    override fun showSavedBillingAddress() {}

    /**
     * Both branches pass the same drawables and differ only in the flag. The toolbar must be
     * non-null or this throws.
     */
    fun showWishListStatus(isWishListed: Boolean, sstoolbar: SSToolbar?) {
        if (isWishListed) {
            sstoolbar!!.changeWishListButton(
                true,
                R.id.action_wishlist,
                R.drawable.ic_wish_red,
                R.drawable.ic_wish_border
            )
        } else {
            sstoolbar!!.changeWishListButton(
                false,
                R.id.action_wishlist,
                R.drawable.ic_wish_red,
                R.drawable.ic_wish_border
            )
        }
    }

    /**
     * If Braintree is not ready yet, this fetches payment methods instead of starting checkout.
     */
    fun startGooglePayCheckout() {
        isReadyToGooglePayFlow(false)
        if (braintreeReady) {
            // A product in a related view whose bundle render is not RELATED only arms the
            // add-to-cart state. Google Pay is not started for it.
            if (currentProduct?.relatedRender?.renderType != BundleRenderType.RELATED
                && currentProduct?.productViewType != null && currentProduct?.productViewType == ProductViewType.RELATED
            ) {
                addToCardReady = true
                updatePaymentButton()
            } else {
                val googlePayClient = (activity as BaseMainActivity).googlePayClient
                // The readiness callback can arrive after the fragment has detached.
                // requireActivity inside it would then throw.
                googlePayClient.isReadyToPay(activity as BaseMainActivity) { readinessResult ->
                    if (readinessResult is GooglePayReadinessResult.ReadyToPay) {
                        val baseMainActivity = requireActivity() as BaseMainActivity
                        baseMainActivity.checkPaymentMethodNonce(
                            null,
                            true,
                            currentProduct
                        )
                    }
                }
            }
        } else {
            (activity as BaseMainActivity).fetchPaymentMethods()
        }
    }

    /**
     * This does nothing when the binding is null, for example before the view exists. Otherwise it
     * clears any earlier size choice and add state, so a stale size is not reused for the reloaded
     * product.
     */
    override fun startRefreshPage() {
        if (binding != null) {
            binding!!.subtotal.visibility = View.GONE
            binding?.btnAddToCardPopUp?.visibility = View.GONE
            binding?.googlePaymentButton?.root?.visibility = View.GONE
            googlePayReady = false
            mSelectedSize = null
            selectedSizeVariant = null
            mainProductAdded = false
            binding?.btnAddToCardPopUp?.text = "ADD TO CART"
            binding?.btnAddToCardPopUp?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorAccent)
            binding?.btnAddToCardPopUp?.setOnClickListener {
                addToCart()
            }
            initBaseProductPageAdapter(binding!!.rvProductPage)
            sku?.let {
                // The presenter must be set by the time a non-null sku is loaded.
                magentoProductsPresenter!!.loadMagentoProductDetailBySku(
                    it
                )
            }
        }
    }

    /**
     * Once the cart total is recovered, the pending add to cart is retried.
     */
    override fun showRecoveryCartTotal(cartTotal: CartTotal) {
        addToCart()
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    override fun showProducts(magentoProducts: MagentoProducts) {}

    fun updateProductSizeForPickUp() {
        // This guard stops a second size dialog from stacking on one that is already showing.
        if (selectSizeDialog?.isShowing != true) {
            val builder = MaterialAlertDialogBuilder((activity as BaseMainActivity), getDialogTheme())
            builder.setTitle(getString(R.string.product_need_select_size))
            builder.setCancelable(true)

            val listForPicker =
                ArrayAdapter<String>(activity as BaseMainActivity, android.R.layout.select_dialog_singlechoice)
            for (size: ProductSize in sizeForShoose) {
                listForPicker.add(size.component2())
            }

            // selectedSizeId survives between openings, so the previous pick is preselected. Here
            // it changes only the index; the size is committed only on Ok.
            builder.setSingleChoiceItems(listForPicker, selectedSizeId) { _, which ->
                selectedSizeId = which
            }
            builder.setPositiveButton("Ok") { dialog, _ ->
                mSelectedSize = sizeForShoose.getOrNull(selectedSizeId)
                dialog.dismiss()
            }
            builder.setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            selectSizeDialog = builder.create()
            selectSizeDialog!!.show()
        }
    }

}
