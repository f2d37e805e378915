/*
 * Shows the product detail screen. It supplies the base detail fragment with this app's toolbar
 * menu, a click listener for that menu, and the wishlist icon states. A wishlist tap either sends
 * the user to login or, for a logged-in user, removes or adds the current product depending on its
 * isInWishList flag. detailForSku builds the fragment with the SKU and a new-release flag stored
 * in its arguments.
 */
package com.seldetra.android.views.fragment

import android.os.Bundle
import androidx.appcompat.widget.Toolbar

import com.seldetra.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

class SeldetraProductDetailFragment : BaseProductDetailFragment() {

    override fun getToolbarMenuResId(): Int = R.menu.seldetra_product_detail

    /**
     * Every item, handled or not, returns true, so each menu click is reported as consumed.
     */
    private val toolbarClickListener: Toolbar.OnMenuItemClickListener =
        Toolbar.OnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.action_wishlist -> {
                    UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                    // If no product is loaded or no listener is set, the tap does nothing beyond
                    // hiding the keyboard.
                    if (currentProduct != null && productPageListener != null) {
                        if (UserStore.checkUser()) {
                            // For example, a product with isInWishList true gets a delete request
                            // and one with false gets an add request.
                            if (currentProduct!!.isInWishList) {
                                productPageListener.actionDeleteProductFromWishList(currentProduct)
                            } else {
                                productPageListener.actionAddProductToWishList(currentProduct)
                            }
                        } else {
                            // A logged-out user, as reported by UserStore.checkUser, is sent to
                            // login instead of changing the wishlist.
                            productPageListener.actionOpenLoginActivity()
                        }
                    }
                    true
                }
                R.id.action_share -> {
                    UtilFunction.hideSoftKeyboard(activity as BaseActivity)
                    shareProductDetail()
                    true
                }
                else -> true
            }
        }

    override fun getToolbarClickListener(): Toolbar.OnMenuItemClickListener = toolbarClickListener

    override fun showWishListStatus(inWishList: Boolean, toolbar: SSToolbar?) {
        // Both branches pass the same two drawables and differ only in the flag; a null toolbar
        // throws at the !!.
        if (inWishList) {
            toolbar!!.changeWishListButton(
                true,
                R.id.action_wishlist,
                R.drawable.ic_wish_red,
                R.drawable.ic_wish_border
            )
        } else {
            toolbar!!.changeWishListButton(
                false,
                R.id.action_wishlist,
                R.drawable.ic_wish_red,
                R.drawable.ic_wish_border
            )
        }
    }

    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    companion object {
        @JvmStatic
        fun detailForSku(sku: String?, newRelease: Boolean): SeldetraProductDetailFragment {
            val args = Bundle()
            // A null SKU is stored as given under arg_sku.
            args.putString("arg_sku", sku)
            args.putBoolean("arg_is_new_release", newRelease)
            val fragment = SeldetraProductDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
