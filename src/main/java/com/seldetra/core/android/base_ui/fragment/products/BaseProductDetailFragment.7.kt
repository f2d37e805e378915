package com.seldetra.core.android.base_ui.fragment.products

import android.content.Context
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.braintreepayments.api.googlepay.GooglePayReadinessResult
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.network.model.product.BundleRenderType
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.product.model.GiftCardDescriptionMV
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@AndroidEntryPoint
class BaseProductDetailFragment : Fragment(), MagentoProductsView,
    MainCartView,
    WishListView {

    private var binding: FragmentProductDetailBinding? = null

    private var baseNavigator: BaseNavigator? = null

    protected lateinit var productPageListener: ProductPageListener

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    @JvmField
    protected var currentProduct: ProductItem? = null

    @JvmField
    var productConfig: ProductConfig? = null

    private var mSelectedSize: ProductSize? = null

    private var sizeForShoose: ArrayList<ProductSize> = ArrayList()
    private var selectSizeDialog: l.g_2? = null
    private var selectedSizeId = 0
    private var selectedSizeVariant: ProductSize? = null
    private var sku: String? = null

    private var cartPresenter: CartPresenter? = null
    private var giftCardDescriptionMV: GiftCardDescriptionMV? = null
    private var isFastCheckout = false

    private fun updatePaymentButton() {
        // Nothing changes until payment readiness is known. After that, Google Pay is shown
        // enabled when available, or shown disabled at half opacity once add-to-cart is ready.
        if (paymentReady) {
            if (addToCardReady) {
                binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            }
            if (googlePayReady) {
                binding?.googlePaymentButton?.root?.isEnabled = true
                binding?.googlePaymentButton?.root?.alpha = 1f
                binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
            } else if (addToCardReady) {
                // Only an enabled button is dimmed, so repeated calls leave it at 0.5 alpha.
                if (binding?.googlePaymentButton?.root?.isEnabled == true) {
                    binding?.googlePaymentButton?.root?.isEnabled = false
                    binding?.googlePaymentButton?.root?.alpha = 0.5f
                }
                binding?.googlePaymentButton?.root?.visibility = View.VISIBLE
            }
            // These product types never show Google Pay, whatever readiness says.
            if (currentProduct?.productViewType == ProductViewType.DRAWING || currentProduct?.productViewType == ProductViewType.ONLINE)
                binding?.googlePaymentButton?.root?.visibility = View.GONE
            if (currentProduct?.productViewType == ProductViewType.RELATED) {
                // Related products keep the button only when their bundle renders as RELATED.
                if (currentProduct?.relatedRender?.renderType !== BundleRenderType.RELATED) {
                    binding?.googlePaymentButton?.root?.visibility = View.GONE
                }
            }
        }
    }

    private fun updateProductSize() {
        // Returns early while a dialog is still open, so repeated taps do not stack dialogs.
        selectSizeDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        // Throws ClassCastException unless the host activity is a BaseMainActivity; currentProduct
        // must be set before this runs.
        val mainActivity = activity as BaseMainActivity
        buildAlertDialog(mainActivity, when (currentProduct!!.productViewType) {
            ProductViewType.GIFT_CARD -> getString(
                R.string.product_need_select_amount
            )
            else -> getString(R.string.product_need_select_size)
        },
            { dialog, which -> onSizeSelectedInDialog(this, dialog, which) },
            { dialog, which -> onSizeDialogConfirmed(this, dialog, which) },
            { dialog, which -> onSizeDialogCancel(this, dialog, which) }
        )
    }

    private fun updateProductSizeForOnlineProducts() {
        selectSizeDialog?.let {
            if (it.isShowing) {
                return
            }
        }
        val mainActivity = activity as BaseMainActivity
        buildAlertDialog(mainActivity, getString(R.string.product_need_select_size),
            { dialog, which -> onOnlineSizeSelected(this, dialog, which) },
            { dialog, which -> onOnlineSizeConfirmed(this, dialog, which) },
            { dialog, which -> onOnlineSizeCancelled(this, dialog, which) }
        )
    }

    private fun buildAlertDialog(
        context: Context,
        titleRes: String?,
        onSizeSelected: DialogInterface.OnClickListener,
        onClickPositive: DialogInterface.OnClickListener,
        onClickNegative: DialogInterface.OnClickListener
    ) {
        val dialogBuilder = f9.b_2(context, getDialogTheme())
        dialogBuilder.e(titleRes)
        dialogBuilder.a.m = true
        val arrayAdapter: ArrayAdapter<Any> =
            ArrayAdapter<Any>(context, android.R.layout.select_dialog_singlechoice)
        // Entries are added in list order, so the index a click listener receives is the position
        // in sizeForShoose.
        for (size in sizeForShoose) {
            arrayAdapter.add(size.component2())
        }
        // selectedSizeId is used as the index of the item checked when the dialog opens.
        dialogBuilder.d(arrayAdapter, selectedSizeId, onSizeSelected)
        dialogBuilder.c("Ok", onClickPositive)
        dialogBuilder.b("Cancel", onClickNegative)
        // Kept in a field so the confirm handlers can dismiss it and the update methods can see
        // whether it is still showing.
        selectSizeDialog = dialogBuilder.create()
        selectSizeDialog!!.show()
    }

    private var paymentReady = false
    private var addToCardReady = false
    private var googlePayReady = false

    /**
     * Handlers here receive the fragment as me instead of capturing it, so each one reads that
     * fragment's current state.
     */
    companion object {

        private fun openCartFromSuccessDialog(me: BaseProductDetailFragment, view: View) {
            me.baseNavigator!!.openCartMainFragment(me.activity as BaseMainActivity)
        }

        private fun onGooglePayReadinessResult(
            me: BaseProductDetailFragment,
            googlePayReadinessResult: GooglePayReadinessResult
        ) {
            // Only ReadyToPay counts as ready. Every other readiness result reports false.
            me.isReadyToGooglePayFlow(googlePayReadinessResult is GooglePayReadinessResult.ReadyToPay)
        }

        private fun onRefreshPageClicked(me: BaseProductDetailFragment, v: View) {
            UtilFunction.hideSoftKeyboard(me.activity as BaseMainActivity)

                val cartStatus = UserStore.getFastCartStatus()
                // A fast-cart status of 1 recovers the cart instead of adding the current product.
                if (cartStatus == 1) {
                    me.cartPresenter?.recoveryCart()
                } else {
                    me.addToCart()
                }

        }

        fun onCmsBlockListItems(me: BaseProductDetailFragment, cmsBlockListItems: List<*>?) {
            initViewWithCmsBlocks(me, cmsBlockListItems)
        }

        private fun onToolbarMenuItemClicked(me: BaseProductDetailFragment, item: MenuItem): Boolean {
            val itemId = item.itemId
            if (itemId == R.id.action_share) {
                UtilFunction.hideSoftKeyboard(me.activity as BaseActivity)
                me.shareProductDetail()
                return true
            }
            if (itemId == R.id.action_wishlist) {
                UtilFunction.hideSoftKeyboard(me.activity as BaseActivity)
                if (me.currentProduct != null) {
                    // Guests are sent to login instead of changing the wishlist. Signed-in users
                    // toggle the product's current wishlist state.
                    if (UserStore.checkUser()) {
                        if (me.currentProduct!!.isInWishList)
                            me.productPageListener.actionDeleteProductFromWishList(me.currentProduct)
                        else
                            me.productPageListener.actionAddProductToWishList(me.currentProduct)
                    } else {
                        me.productPageListener.actionOpenLoginActivity()
                    }
                }
            }
            // Returns true for every item, including unrecognised ids, so the click is always
            // treated as handled.
            return true
        }

        fun onSizeDialogCancel(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            resetSizeSelectionAndDismiss(me, di, i)
        }

        private fun onSizeSelectedInDialog(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            me.selectedSizeVariant = me.sizeForShoose[i]
        }

        /**
         * The dialog is dismissed on every path, even when nothing was picked and nothing is
         * added.
         */
        private fun onSizeDialogConfirmed(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            val defaultQty = 1
            // For gift cards, an entry that passes validate() only refreshes the adapter and adds
            // nothing to the cart. The cart is reached only when validation fails and an amount is
            // picked.
            if (me.currentProduct!!.productViewType == ProductViewType.GIFT_CARD) {
               if (me.giftCardDescriptionMV!!.validate()) {
                   me.baseProductPageAdapter!!.updateGiftCardInfo(me.giftCardDescriptionMV)
                   me.baseProductPageAdapter!!.updateProductModel(me.currentProduct)
               } else if (me.selectedSizeVariant != null) {
                   if (me.isFastCheckout) {
                       me.cartPresenter!!
                           .addGiftCardToFastCart(me.currentProduct!!.sku,
                               defaultQty,
                               me.selectedSizeVariant!!.sizeLabel!!.replace("$",""),
                               me.giftCardDescriptionMV)
                   } else {
                       me.cartPresenter!!
                           .addGiftCardToCart(
                               me.currentProduct!!.sku,
                               defaultQty,
                               me.selectedSizeVariant!!.sizeLabel!!.replace("$",""),
                               me.giftCardDescriptionMV)
                   }
                   // Cleared so the next dialog does not reuse this pick on confirm.
                   me.selectedSizeVariant = null
               }
            } else {
                if (me.selectedSizeVariant != null) {
                    me.baseProductPageAdapter!!.updateSelectedSize(me.selectedSizeVariant)
                    // The choice is recorded as the page's selected size before the cart request,
                    // whichever cart it goes to.
                    me.mSelectedSize = me.selectedSizeVariant
                    if (me.isFastCheckout) {
                        me.cartPresenter!!.addItemToFastCart(me.currentProduct, defaultQty, me.selectedSizeVariant!!.sizeId,
                            me.productConfig!!.sizeOptionId)
                    } else {
                        me.cartPresenter!!.addItemToCart(me.currentProduct, defaultQty, me.selectedSizeVariant!!.sizeId ,
                            me.productConfig!!.sizeOptionId)
                    }
                    me.selectedSizeVariant = null
                }
            }
            me.selectSizeDialog!!.dismiss()
        }

        private fun resetSizeSelectionAndDismiss(
            me: BaseProductDetailFragment,
            di: DialogInterface,
            i: Int
        ) {
            // Clearing on cancel keeps a stale pick from being added when a later dialog is
            // confirmed without a new choice.
            me.selectedSizeVariant = null
            run { di.dismiss() }
        }

        private fun onOnlineSizeSelected(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            me.selectedSizeVariant = me.sizeForShoose[i]
        }
        private fun onOnlineSizeConfirmed(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            val selectedSizeVariant = me.selectedSizeVariant
            if (selectedSizeVariant != null) {
                me.requestOnlineProduct(selectedSizeVariant)
            }
            // Cleared even when nothing was picked, so every confirm leaves no selection behind.
            me.selectedSizeVariant = null
            me.selectSizeDialog!!.dismiss()
        }

        private fun onOnlineSizeCancelled(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            me.selectedSizeVariant = null
            run { di.dismiss() }
        }

        private fun onPickUpSizeSelected(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            me.selectedSizeVariant = me.sizeForShoose[i]
        }

        private fun onPickUpSizeConfirmed(me: BaseProductDetailFragment, di: DialogInterface, i: Int) {
            if (me.selectedSizeVariant != null) {
                me.baseProductPageAdapter!!.updateSelectedSize(me.selectedSizeVariant)
                // Copied to a local first because the field is cleared before openPickUpInventory
                // runs.
                val size = me.selectedSizeVariant
                me.mSelectedSize = size
                me.selectedSizeVariant = null
                me.openPickUpInventory(size)
            }
            me.selectSizeDialog!!.dismiss()
        }
    }
}
