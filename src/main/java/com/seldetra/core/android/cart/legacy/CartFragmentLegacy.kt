/*
 * Binds the legacy cart's views to CartViewModelLegacy. onCreateView inflates the binding and
 * wires the list and buttons. onViewCreated observes the view model's totals, lines, item count,
 * loading flag and errors, subscribes to the cart bus and starts the first load. Bus refresh and
 * merge events, pull to refresh and every successful change in the view model all reload the
 * totals. Rows call back into the view model for removal and into the activity's navigation for
 * product details.
 */
package com.seldetra.core.android.cart.legacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.cartBus.CartBusEvent
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus
import com.seldetra.core.android.databinding.BaseRowCartCheckoutProductItemBinding
import com.seldetra.core.android.databinding.FragmentCartLegacyBinding
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The cart screen used while the remote config's new-cart flag is off: the quote's lines and the
 * server's totals, coupon and gift card entry, reward points, checkout and back to shopping. A tap
 * on a line opens its product; a long press removes it.
 */
@AndroidEntryPoint
class CartFragmentLegacy : Hilt_CartFragmentLegacy() {

    @Inject
    lateinit var uiConfig: UIConfig

    @Inject
    lateinit var productConfig: ProductConfig

    @Inject
    lateinit var cartEventBus: CartEventBus

    /**
     * Set in onCreateView and cleared in onDestroyView. Reading binding outside that span throws,
     * for example from a callback that fires after the view is gone.
     */
    private var _binding: FragmentCartLegacyBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so it survives the view being destroyed and rebuilt while the
     * fragment lives.
     */
    private val viewModel: CartViewModelLegacy by viewModels()
    /**
     * Created once per fragment and reattached to each new RecyclerView. The cartItems observer
     * replaces its items wholesale.
     */
    private val adapter = CartItemsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCartLegacyBinding.inflate(inflater, container, false)
        binding.rvCart.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCart.adapter = adapter
        binding.swipe.setOnRefreshListener { viewModel.loadCartTotal() }
        binding.btnCheckout.setOnClickListener {
            // The affirm selection is cleared even before totals exist. Checkout opens only once
            // cartTotal holds a value, and it offers every payment type.
            UserStore.setSelectedAffirm(false)
            viewModel.cartTotal.value?.let { total ->
                baseActivity().navigation.openCartCheckoutFragment(baseActivity(), total, PreSelectedPaymentType.ALL)
            }
        }
        // askCode calls back only with a trimmed, non-empty code, so a blank entry sends no
        // request.
        binding.btnCoupon.setOnClickListener { askCode("Coupon code") { viewModel.applyCoupon(it) } }
        binding.btnGiftCard.setOnClickListener { askCode("Gift card code") { viewModel.applyGiftCard(it) } }
        binding.btnRewards.setOnClickListener { viewModel.applyRewardPoints() }
        binding.btnContinueShopping.setOnClickListener { baseActivity().navigation.openShop(baseActivity()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.cartTotal) { showCartTotal(it) }
        observe(viewModel.cartItems) { items ->
            adapter.items = items
            // The whole list is redrawn, and the empty label shows only when there are no lines.
            adapter.notifyDataSetChanged()
            binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        }
        // The count goes into UserStore first, and then the activity refreshes the toolbar's
        // product count.
        observe(viewModel.itemCount) { count ->
            UserStore.setCartTotalItem(count)
            baseActivity().updateProductCount(binding.sstoolbar)
        }
        // A null value counts as not loading. The refresh spinner stops whenever loading stops, so
        // a pull to refresh ends together with its request.
        observe(viewModel.isLoading) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
            if (loading != true) binding.swipe.isRefreshing = false
        }
        observe(viewModel.errorMessage) { baseActivity().showErrorSnackBar(it) }
        // Collected in the view lifecycle's scope. Only RefreshCart and CartMergeComplete cause a
        // reload, and other events are ignored.
        cartEventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
            if (event is CartBusEvent.RefreshCart || event is CartBusEvent.CartMergeComplete) viewModel.loadCartTotal()
        }
        viewModel.loadCartTotal()
    }

    override fun setupToolbar() {
        // The third argument is the negation of fromMain. requireArguments throws if the fragment
        // was created without arguments; newInstance always sets them.
        baseActivity().setupBackToolbarDefaults(binding.sstoolbar, this, requireArguments().getBoolean(ARG_FROM_MAIN).not(), true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun baseActivity() = requireActivity() as BaseActivity

    private fun showCartTotal(total: CartTotal?) {
        total ?: return
        // Each amount gets a literal dollar sign in front. With couponCode null, giftCardsValue
        // null and rewardPointValue 0.0, only two lines remain, such as Subtotal: $25.00 and Order
        // total: $25.00.
        val lines = mutableListOf("Subtotal: $${total.subTotalString}")
        if (!total.couponCode.isNullOrEmpty()) lines.add("Coupon ${total.couponCode}: $${total.couponCodeValueText}")
        if (total.giftCardsValue != null) lines.add("Gift cards: $${total.giftCardsValueText}")
        if (total.rewardPointValue != 0.0) lines.add("${total.rewardPointsTitle}: $${total.rewardPointValueText}")
        lines.add("Order total: $${total.grandTotalString}")
        binding.tvTotals.text = lines.joinToString("\n")
        // Enabled when paymentAllowed is true or null and the quote has at least one line. A false
        // value, or an empty or null list, disables it.
        binding.btnCheckout.isEnabled = total.paymentAllowed != false && !total.productItems.isNullOrEmpty()
    }

    /**
     * Each call builds a new input. Cancel or a blank entry closes the dialog without calling
     * onCode.
     */
    private fun askCode(title: String, onCode: (String) -> Unit) {
        val input = EditText(requireContext())
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(input)
            .setPositiveButton("Apply") { _, _ ->
                val code = input.text.toString().trim()
                if (code.isNotEmpty()) onCode(code)
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private inner class CartItemsAdapter : RecyclerView.Adapter<CartItemsAdapter.Holder>() {
        var items: List<CartProductItem> = emptyList()

        inner class Holder(val row: BaseRowCartCheckoutProductItemBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(BaseRowCartCheckoutProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.row.productName.text = item.productName
            holder.row.size.text = "Size: ${item.sizeValue ?: "-"}"
            holder.row.qtyValue.text = "Quantity: ${item.qty}"
            holder.row.subtotal.text = "Total: $${item.subTotal}"
            holder.row.methodPickupStatus.text = item.message.orEmpty()
            Glide.with(holder.row.productImage).load(item.productImage).into(holder.row.productImage)
            holder.row.root.setOnClickListener {
                baseActivity().navigation.openProductDetailBySku(baseActivity(), item.parentSku, false)
            }
            // Returning true consumes the long press, so the row's click does not also fire.
            // Removal waits for the dialog's Remove button.
            holder.row.root.setOnLongClickListener {
                AlertDialog.Builder(requireContext())
                    .setMessage("Remove ${item.productName} from the cart?")
                    .setPositiveButton("Remove") { _, _ -> viewModel.removeItem(item) }
                    .setNegativeButton("Cancel", null)
                    .show()
                true
            }
        }
    }

    companion object {
        private const val ARG_FROM_MAIN = "arg_from_main"

        /**
         * fromMain is the only argument stored, and setupToolbar reads it back.
         */
        @JvmStatic
        fun newInstance(fromMain: Boolean): CartFragmentLegacy {
            return CartFragmentLegacy().apply {
                arguments = Bundle().apply { putBoolean(ARG_FROM_MAIN, fromMain) }
            }
        }
    }
}
