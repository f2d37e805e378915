/*
 * Shows a bottom-sheet styled dialog where the user picks one size of a product and confirms it.
 * newInstance packs the SelectSizeMV, display strings and result key into the arguments, and
 * onViewCreated reads them back before calling setupUI. setupUI fills the header, loads the image
 * and lists the available sizes in one row. Tapping a size writes it into the same SelectSizeMV
 * object, and the confirm button hands that object back under resultKey and closes the dialog.
 */
package com.seldetra.core.android.product.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.DialogSelectSizeDialogWithProductBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter

import dagger.hilt.android.AndroidEntryPoint
import app.checkout.compose.FragmentResultBridge
import javax.inject.Inject

@AndroidEntryPoint
class ProductSelectSizeDialogWithProductFragment :
    Hilt_ProductSelectSizeDialogWithProductFragment(), LiveDataObserveProtocol {


    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment holds no view after it is
     * gone; the binding getter throws outside that window.
     */
    private var _binding: DialogSelectSizeDialogWithProductBinding? = null
    private val binding: DialogSelectSizeDialogWithProductBinding
        get() = _binding!!


    @Inject
    lateinit var uiConfig: UIConfig

    var productSizeAdapter: BaseProductSizeAdapter? = null
    /**
     * The size click listener edits its selectedSize in place, and the confirm button returns this
     * same object.
     */
    var selectSizeMV: SelectSizeMV? = null
    var productName: String = ""
    var productBrand: String = ""
    var productImage: String = ""
    var resultKey: String = "rkey_select_size"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the theme is in place before the dialog window is built.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BaseBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectSizeDialogWithProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are re-read on each view creation, so after a recreated view the fields again
        // match what newInstance stored.
        selectSizeMV = BundleCompat.getParcelable(
            requireArguments(),
            ARG_SELECT_SIZE_MV,
            SelectSizeMV::class.java
        )
        productName = requireArguments().getString(ARG_PRODUCT_NAME, "")
        productBrand = requireArguments().getString(ARG_PRODUCT_BRAND, "")
        productImage = requireArguments().getString(ARG_PRODUCT_IMAGE, "")
        resultKey = requireArguments().getString(ARG_RESULT_KEY, "rkey_select_size")
        setupUI()
    }


    fun setupUI() {
        binding.brand.text = productBrand
        binding.productName.text = productName
        binding.btnAddToCardPopUp.setOnClickListener {
            // Without a SelectSizeMV the button does nothing and the dialog stays open.
            selectSizeMV?.let { selectSizeMV ->
                FragmentResultBridge.deliverResult(
                    bundleOf("bkey_select_size" to selectSizeMV),
                    this,
                    resultKey
                )
                // Dismissed only after the result has been handed over.
                this@ProductSelectSizeDialogWithProductFragment.dismiss()
            }

        }
        RequestOptions().placeholder(uiConfig.placeHolder).also { r ->
            Glide.with(requireContext()).load(productImage).apply(r).into(binding.productImage)
        }
        productSizeAdapter = BaseProductSizeAdapter(productSizeClickListener)
        binding.rvSizes.layoutManager =
            FlexboxLayoutManager(requireContext(), FlexDirection.ROW).apply {
                flexWrap = FlexWrap.NOWRAP
                alignItems = AlignItems.FLEX_START
                justifyContent = JustifyContent.FLEX_START
            }

        binding.rvSizes.isNestedScrollingEnabled = false
        binding.rvSizes.adapter = productSizeAdapter
        val sizes = ArrayList<ProductSize>()
        selectSizeMV?.sizes?.forEach {
            // Marks the size whose sku matches the preselected one; with no preselected size, each
            // sku is compared against "--" instead. isSelected is set on every size, but only
            // available ones are kept, so an unavailable preselected size is not listed.
            it.isSelected = it.sku.equals(selectSizeMV?.selectedSize?.sku ?: "--")
            if (it.isAvailable)
                sizes.add(it)

        }
        // The adapter gets a new filtered list; the SelectSizeMV's own sizes list stays
        // unfiltered.
        productSizeAdapter?.mSizes = sizes


    }


    /**
     * Created with the fragment, before setupUI runs; it reads productSizeAdapter only at click
     * time, after setupUI has assigned it.
     */
    private var productSizeClickListener: ProductSizeClickListener =
        object : ProductSizeClickListener {
            override fun selectSize(position: Int) {
                // Drops taps with no adapter position; a missing or unavailable size is ignored
                // and the current choice stays.
                if (position != RecyclerView.NO_POSITION) {
                    val size =
                        productSizeAdapter?.getSize(position)
                    if (size != null && size.isAvailable) {

                        // Updates the shared SelectSizeMV first so the confirm button returns this
                        // size, then tells the adapter which size to show as chosen.
                        selectSizeMV?.selectedSize = size
                        productSizeAdapter?.setSelected(size)

                    }
                }
            }

            override fun selectBundleSizeOption(
                sno: String?,
                sku: String?,
                qty: String?,
                pos: Int,
                itemCount: Int
            ) {

            }
        }


    companion object {

        const val ARG_SELECT_SIZE_MV = "arg_select_size_mv"
        const val ARG_PRODUCT_NAME = "arg_product_name"
        const val ARG_PRODUCT_BRAND = "arg_product_brand"
        const val ARG_PRODUCT_IMAGE = "arg_product_image"
        const val ARG_RESULT_KEY = "arg_result_key"

        const val TAG = "select_size_dialog_product"


        /**
         * Keeps all inputs in the arguments Bundle, which the fragment framework restores on
         * recreation, unlike plain field values.
         */
        @JvmStatic
        fun newInstance(
            selectSizeMV: SelectSizeMV,
            resultKey: String,
            productBrand: String,
            productName: String,
            productImage: String
        ) =
            ProductSelectSizeDialogWithProductFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SELECT_SIZE_MV, selectSizeMV)
                    putString(ARG_RESULT_KEY, resultKey)
                    putString(ARG_PRODUCT_BRAND, productBrand)
                    putString(ARG_PRODUCT_NAME, productName)
                    putString(ARG_PRODUCT_IMAGE, productImage)

                }
            }
    }


}
