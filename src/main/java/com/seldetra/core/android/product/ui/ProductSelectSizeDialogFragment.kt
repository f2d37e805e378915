/*
 * Bottom sheet that lets the user pick one size of a product and hands the choice back to the
 * caller. newInstance stores a SelectSizeMV, a label and a result key in the arguments, and
 * onViewCreated reads them back with fallbacks before calling setupUI. setupUI marks the current
 * selection, lists only the available sizes in a single row and wires the close button. Tapping a
 * size stores it as selectedSize on the same SelectSizeMV and delivers that object through
 * FragmentResultBridge under the caller's result key. The dialog then dismisses itself.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentSelectSizeDialogBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter
import app.checkout.compose.FragmentResultBridge

class ProductSelectSizeDialogFragment : Hilt_ProductSelectSizeDialogFragment(),
    LiveDataObserveProtocol {

    companion object {
        const val TAG = "select_size_dialog"
        const val ARG_SELECT_SIZE_MV = "arg_select_size_mv"
        const val ARG_LABEL = "arg_label"
        const val ARG_RESULT_KEY = "arg_result_key"

        @JvmStatic
        fun newInstance(
            selectSizeMV: SelectSizeMV,
            label: String,
            resultKey: String,
        ): ProductSelectSizeDialogFragment {
            val dialog = ProductSelectSizeDialogFragment()
            val args = Bundle()
            args.putParcelable(ARG_SELECT_SIZE_MV, selectSizeMV)
            args.putString(ARG_LABEL, label)
            args.putString(ARG_RESULT_KEY, resultKey)
            dialog.arguments = args

            return dialog
        }
    }

    private var _binding: FragmentSelectSizeDialogBinding? = null
    private val binding get() = _binding!!
    var selectSizeMV: SelectSizeMV? = null
    var productSizeAdapter: BaseProductSizeAdapter? = null
    /**
     * The label and resultKey defaults are replaced in onViewCreated; getString falls back to the
     * same strings when a key is absent.
     */
    var label: String = "SIZE"
    var resultKey: String = "rkey_select_size"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentSelectSizeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read before setupUI runs, because setupUI depends on selectSizeMV and
        // label.
        selectSizeMV = BundleCompat.getParcelable(requireArguments(), ARG_SELECT_SIZE_MV, SelectSizeMV::class.java)
        label = requireArguments().getString(ARG_LABEL, "SIZE")
        resultKey = requireArguments().getString(ARG_RESULT_KEY, "rkey_select_size")

        setupUI()
    }

    fun setupUI() {
        // For a label of "size", the header reads "PLEASE SELECT A SIZE".
        binding.label.text = "PLEASE SELECT A $label".uppercase()
        // productSizeClickListener is declared lower in the class, but property initializers run
        // during construction, so it is set long before setupUI runs.
        productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener)
        val flexboxLayoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW)
        // NOWRAP keeps every size chip on one row instead of wrapping to new lines.
        flexboxLayoutManager.flexWrap = FlexWrap.NOWRAP
        flexboxLayoutManager.alignItems = AlignItems.FLEX_START
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        binding.rvSizes.layoutManager = flexboxLayoutManager
        binding.rvSizes.isNestedScrollingEnabled = false
        binding.rvSizes.adapter = productSizeAdapter

        var availableSizes: MutableList<ProductSize> = mutableListOf()

        // Each size, including unavailable ones, has its isSelected flag rewritten in place on the
        // objects held by selectSizeMV. When there is no selected size, the comparison is against
        // "--", so only a size whose sku is literally "--" would be marked.
        selectSizeMV?.sizes?.forEach {
            it.isSelected = it.sku == (selectSizeMV?.selectedSize?.sku ?: "--")
            if (it.isAvailable) {
                availableSizes.add(it)
            }
        }
        // The adapter gets only the available sizes, so positions passed to the click listener
        // index into this filtered list.
        productSizeAdapter?.mSizes = availableSizes

        binding.ivClose.setOnClickListener {
           dismiss()
        }
    }

    private var productSizeClickListener = object : ProductSizeClickListener {
        override fun selectSize(position: Int) {
            // NO_POSITION comes back for a holder that is no longer bound to an item, so such taps
            // are ignored.
            if (position == RecyclerView.NO_POSITION) return
            val size = productSizeAdapter?.getSize(position)
            if (size != null && size.isAvailable) {
                // The shared selectSizeMV is updated, and the whole object is sent back, so the
                // receiver gets the full size list along with the new selection.
                selectSizeMV?.selectedSize = size

                val res = bundleOf(
                    ("bkey_select_size" to selectSizeMV))
                // The result is delivered before dismiss, while the fragment is still attached to
                // its host.
                FragmentResultBridge.deliverResult(res, this@ProductSelectSizeDialogFragment, resultKey)
                this@ProductSelectSizeDialogFragment.dismiss()
            }
        }

        override fun selectBundleSizeOption(
            size: String?,
            productId: String?,
            productSku: String?,
            adapterPosition: Int,
            quantity: Int,
        ) {

        }

    }
}
