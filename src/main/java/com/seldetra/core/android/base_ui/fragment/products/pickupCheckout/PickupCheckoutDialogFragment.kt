/*
 * Shows a bottom-sheet pickup checkout that summarizes one product and the chosen store, then
 * hands the store and size back to whoever opened it. The opener builds it through newInstance,
 * which packs the store, the product text fields, the size and two result keys into the arguments.
 * onViewCreated unpacks these into fields, and setupUI turns them into two styled texts and wires
 * the buttons. Both buttons put the same store and size into a bundle and deliver it through
 * FragmentResultBridge under a different caller-supplied key, then dismiss. The opener therefore
 * tells the two actions apart only by key.
 */
package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.cms.ui.BaseBottomSheetFragment
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.FragmentDialogPickupCheckoutBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems
import app.checkout.compose.FragmentResultBridge
import javax.inject.Inject

class PickupCheckoutDialogFragment : BaseBottomSheetFragment(), LiveDataObserveProtocol {

    @Inject
    lateinit var UIConfig: UIConfig

    private var _binding: FragmentDialogPickupCheckoutBinding? = null
    /**
     * Non-null view of _binding that is valid only between onCreateView and onDestroyView; reading
     * it outside that window throws.
     */
    private val binding get() = _binding!!

    private var store: StoreLocatorItems? = null
    private var selectedSize: ProductSize? = null

    private var productName: String = ""
    private var gender: String = ""
    private var color: String = ""

    companion object {
        const val ARG_STORE_ITEM = "arg_store_item"
        const val ARG_PRODUCT_SIZE = "arg_product_size"
        const val ARG_PRODUCT_NAME = "arg_product_name"
        const val ARG_PRODUCT_GENDER = "arg_product_gender"
        const val ARG_PRODUCT_COLOR = "arg_product_color"
        const val ARG_RESULT_ADD_TO_CARD_KEY = "arg_res_add_to_card_key"
        const val ARG_RESULT_GOOGLE_PAY_KEY = "arg_res_google_pay_key"
        const val TAG = "tg_pickup_checkout_dialog"

        /**
         * This is the way to build the fragment, since onViewCreated and setupUI call
         * requireArguments, which throws if arguments were never set. The two key parameters
         * decide where each button's result is delivered.
         */
        @JvmStatic
        fun newInstance(storeLocator: StoreLocatorItems, productItem: ProductItem, selectedSize: ProductSize, argResultAddToCardKey: String, argResultGooglePayKey: String): PickupCheckoutDialogFragment {
            val args = Bundle().apply {
                putParcelable(ARG_STORE_ITEM, storeLocator)
                putString(ARG_PRODUCT_NAME, productItem.name)
                putString(ARG_PRODUCT_GENDER, productItem.gender)
                putString(ARG_PRODUCT_COLOR, productItem.color)
                putParcelable(ARG_PRODUCT_SIZE, selectedSize)
                putString(ARG_RESULT_ADD_TO_CARD_KEY, argResultAddToCardKey)
                putString(ARG_RESULT_GOOGLE_PAY_KEY, argResultGooglePayKey)
            }

            return PickupCheckoutDialogFragment().apply {
                arguments = args
            }
        }

        /** Result Bridge **/
        private val KEY_RESULT_STORE: String get() = "bkey_pickup_checkout_dialog_param_store"
        /**
         * Bundle keys for the delivered store and size. Both buttons use the same pair, so only
         * the delivery key differs between them.
         */
        private val KEY_RESULT_SIZE: String get() = "bkey_pickup_checkout_dialog_param_size"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because a dialog fragment applies it when it creates its dialog,
        // which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDialogPickupCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be freed while the fragment itself lives
        // on; binding must not be read after this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Carregue os argumentos
        store = BundleCompat.getParcelable(requireArguments(), ARG_STORE_ITEM, StoreLocatorItems::class.java)
        // Missing strings fall back to empty, so the text building and index math below still
        // work. Store and size stay null if absent.
        productName = requireArguments().getString(ARG_PRODUCT_NAME, "")
        gender = requireArguments().getString(ARG_PRODUCT_GENDER, "")
        color = requireArguments().getString(ARG_PRODUCT_COLOR, "")

        selectedSize = BundleCompat.getParcelable(requireArguments(), ARG_PRODUCT_SIZE, ProductSize::class.java)

        setupUI()
    }

    private fun setupUI() {
        val selectedSizeTitle = selectedSize?.sizeLabel.orEmpty()
        val storeName = store?.storeName.orEmpty()
        val addressStore = store?.address.orEmpty()
        val phoneStore = store?.phone.orEmpty()

        val productText = "${this.productName}\n${this.gender} - ${this.color}\nSIZE: $selectedSizeTitle"
        val deliveryText = "DELIVERY, FREE PICKUP IN-STORE\n${storeName}\n${addressStore}\n${phoneStore}"

        // SpannableStringBuilder
        val spannableProduct = SpannableStringBuilder(productText)
        val spannableStore = SpannableStringBuilder(deliveryText)

        // Índices
        val boldEndIndex = productName.length + 1 + gender.length + 3
        // boldEndIndex, from the line above, is the start of the color (name, newline, gender,
        // then the three-character separator); this line adds the color plus its trailing newline.
        // With name Tee, gender Men and color Red, the text is Tee\nMen - Red\nSIZE: M,
        // boldEndIndex is 10 (the R) and regularEndIndex is 14 (the S). So the name, gender and
        // size line end up bold and only the color stays regular.
        val regularEndIndex = boldEndIndex + 1 + color.length

        // Aplicar negrito no início
        spannableProduct.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldEndIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Aplicar normal no intervalo
        spannableProduct.setSpan(
            StyleSpan(Typeface.NORMAL),
            boldEndIndex,
            regularEndIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Aplicar negrito no final
        spannableProduct.setSpan(
            StyleSpan(Typeface.BOLD),
            regularEndIndex,
            productText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Linha 2: DELIVERY, FREE PICKUP IN-STORE, storeName, addressStore, phoneStore
        val boldEndIndex2 = storeName.length + 31 // "DELIVERY, FREE PICKUP IN-STORE\n" + nome da loja
        // 31 is the length of the fixed header plus its newline. With store name Mall the bold
        // span ends at 35, just after the name, so the address and phone stay regular.
        spannableStore.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldEndIndex2,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Restante da linha normal
        spannableStore.setSpan(
            StyleSpan(Typeface.NORMAL),
            boldEndIndex2,
            deliveryText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // Atualizar os TextViews
        binding.productDescription.text = spannableProduct
        binding.storeDescription.text = spannableStore

        // An absent key falls back to an empty string, which is still passed to the bridge as the
        // delivery key.
        val resultKeyToPdp = requireArguments().getString(ARG_RESULT_ADD_TO_CARD_KEY, "")
        val resultKeyToGooglePay = requireArguments().getString(ARG_RESULT_GOOGLE_PAY_KEY, "")
        this.color = requireArguments().getString(ARG_PRODUCT_COLOR, "")
        binding.btnAddToCardPopUp.setOnClickListener {
            // Entrega os dados via Result Bridge
            val result = bundleOf(
               KEY_RESULT_STORE to  store,
               KEY_RESULT_SIZE to selectedSize
            )

            // The store or size entry is null when that argument was missing. Delivery happens
            // before dismiss.
            FragmentResultBridge.deliverResult(result, this, resultKeyToPdp)

            dismiss()
        }
        binding.googlePaymentButton.root.setOnClickListener {
            // Entrega os dados via Result Bridge
            val result = bundleOf(
                KEY_RESULT_STORE to  store,
                KEY_RESULT_SIZE to selectedSize
            )

            // Same payload as the add-to-cart button; only the key tells the receiver which action
            // was chosen.
            FragmentResultBridge.deliverResult(result, this, resultKeyToGooglePay)

            dismiss()
        }
    }
}
