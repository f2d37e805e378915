package com.seldetra.core.android.base_ui.fragment.products

import android.view.View
import app.ui.ActionClickListener
import com.seldetra.android.views.fragment.raffle.RaffleClickHandler
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductPageAdapter
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.WishListView
import com.seldetra.core.android.common.network.model.raffle.OnlineRaffleState
import com.seldetra.core.android.databinding.FragmentProductDetailBinding
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions
import com.seldetra.core.android.utils.UserStore
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import resources.getColorStateList

class BaseProductDetailFragment :
    Hilt_BaseProductDetailFragment(), MagentoProductsView, MainCartView, WishListView {

    private var binding: FragmentProductDetailBinding? = null

    @JvmField
    protected var currentProduct: ProductItem? = null

    @JvmField
    protected var baseProductPageAdapter: BaseProductPageAdapter? = null

    /**
     * Derives the raffle visibility flags on currentProduct from the start time, raffle state,
     * registration and stock, then configures the pop-up button from those flags. With a null
     * currentProduct, no flags are set, but the button is still reset and the adapter still gets
     * called.
     */
    private fun handleProductRaffleOption(options: ProductRaffleOptions, isRegistered: Boolean) {
        var startDate: Boolean
        try {
            // True only once the start time has passed. For example, a start of 10:00 and a
            // current time of 10:05 gives a negative difference, so the value is true.
            startDate = DateTimeFormat.forPattern("YYYY-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
                .parseDateTime(options.startDate).millis - DateTime.now().millis < 0
        } catch (E: java.lang.Exception) {
            // An unparsable or null start date counts as not started, so only the release timer is
            // shown.
            startDate = false
        }
        // Counts as buyable if the product is in stock or hasRaffleSizeInStock is true. A null
        // hasRaffleSizeInStock counts as false. Only the IN_PROCESS branch reads this value.
        var hasSizeToBuy: Boolean = false
        currentProduct?.let {
            if (it.inStock) {
                hasSizeToBuy = true
            } else if (it.hasRaffleSizeInStock == true) {
                hasSizeToBuy = true
            }
        }

        if (!startDate) {
            // Raffle has not started yet: only the release timer is shown
            when (options.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                // Every state here sets the same flags, so the state has no effect before the
                // start time.
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = true
                    currentProduct?.showWaitingBottomMessage = false
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
            }
        } else {
            // A null state falls back to UNKNOWN, which sets the same flags as PAUSE and FINISHED.
            when (options.state ?: OnlineRaffleState.STATE_UNKNOWN) {
                OnlineRaffleState.STATE_IN_PROCESS -> {
                    // Unregistered users get the size picker and request button, while registered
                    // users get the joined button and the waiting message. The out-of-stock
                    // message does not depend on registration.
                    currentProduct?.showSizeSection = !isRegistered
                    currentProduct?.showButtonRequestPurchase = !isRegistered
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = !hasSizeToBuy
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed = false
                }
                // STOP sets none of the three button flags, so the button stays hidden.
                OnlineRaffleState.STATE_STOP -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined = false
                    currentProduct?.showButtonClosed = false
                }
                OnlineRaffleState.STATE_PAUSE -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed =
                        !isRegistered
                }
                OnlineRaffleState.STATE_FINISHED -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed =
                        !isRegistered
                }
                OnlineRaffleState.STATE_UNKNOWN -> {
                    currentProduct?.showSizeSection = false
                    currentProduct?.showButtonRequestPurchase = false
                    currentProduct?.showReleaseTimer = false
                    currentProduct?.showWaitingBottomMessage =
                        isRegistered
                    currentProduct?.showOutOfStockMessage = false
                    currentProduct?.showButtonJoined =
                        isRegistered
                    currentProduct?.showButtonClosed =
                        !isRegistered
                }
            }
        }
        // The button is reset to hidden with the default listener before the flag checks below.
        // Each of those checks only overrides text, visibility, tint or listener when its flag is
        // set.
        binding?.btnAddToCardPopUp?.visibility = View.GONE
        // default state of the raffle button on the item page
        binding?.btnAddToCardPopUp?.setOnClickListener(
            ActionClickListener(17)
        )

        // The tint is reset to the accent colour because the joined and closed branches switch it
        // to gray.
        binding?.btnAddToCardPopUp?.let {
            it.backgroundTintList =
                getColorStateList(R.color.colorAccent, requireContext())
        }

        // Out-of-stock clears all three button flags after the state table, so it wins even when
        // raffle sizes are in stock. showWaitingBottomMessage is left as set.
        if (null != currentProduct && !currentProduct!!.inStock) {
            currentProduct?.showButtonRequestPurchase = false
            currentProduct?.showButtonJoined = false
            currentProduct?.showButtonClosed = false
        }
        // The placeholders {product_name} and {new_line} are replaced with the product name (or an
        // empty string) and a line break. This changes only the listener, not visibility.
        if (currentProduct?.showWaitingBottomMessage == true) {
            var confirmationMessage = UserStore.getProductDrawConfirmBody()
            confirmationMessage =
                confirmationMessage.replace("{product_name}", currentProduct?.name ?: "")
            confirmationMessage = confirmationMessage.replace("{new_line}", "\n")
            binding?.btnAddToCardPopUp?.setOnClickListener(
                RaffleClickHandler(
                    5,
                    this,
                    confirmationMessage
                )
            )
        }

        if (currentProduct?.showButtonRequestPurchase == true) {
            val productRequestButtonTitle = UserStore.getProductRequestButtonTitle()
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.text = productRequestButtonTitle
            binding?.btnAddToCardPopUp?.setOnClickListener {
                // The selected size is read from the tvSize text when the button is clicked, and
                // may be null.
                this.sendRequestRaffle(binding?.tvSize?.text?.toString())
            }
        }


        if (currentProduct?.showButtonJoined == true) {
            val productWaitingMessage = UserStore.getProductWaitingMessage()
            binding?.btnAddToCardPopUp?.text = productWaitingMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                getColorStateList(R.color.gray33, requireContext())

        }

        // This check runs after the joined check, so if both flags were set, the closed text and
        // tint would be the ones shown.
        if (currentProduct?.showButtonClosed == true) {
            val productWaitingMessage = UserStore.getProductDrawPausedMessage()
            binding?.btnAddToCardPopUp?.text = productWaitingMessage
            binding?.btnAddToCardPopUp?.visibility = View.VISIBLE
            binding?.btnAddToCardPopUp?.backgroundTintList =
                getColorStateList(R.color.gray33, requireContext())
        }

        // The adapter receives the mutated model so it can render the size section, timer and
        // messages from these flags.
        baseProductPageAdapter?.updateProductModel(currentProduct)
    }

}
