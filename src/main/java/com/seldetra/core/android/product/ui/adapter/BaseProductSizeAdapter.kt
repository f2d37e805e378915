/*
 * Shows product sizes as chips in a flexbox-laid-out RecyclerView and keeps a single selection.
 * setSizes measures every label to pick one shared chip width before assigning mSizes, whose
 * observable setter refreshes the whole list. Selection is stored as isSelected flags on the
 * ProductSize objects themselves plus selectedSize, and the setSelected variants change those
 * flags then notify explicitly. Chip taps go back through ProductSizeClickListener with the
 * adapter position and, for available sizes, the bundle option ids.
 */
package com.seldetra.core.android.product.ui.adapter

import android.content.Context
import android.text.Layout
import android.text.TextPaint
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayoutManager
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.RowProductSizeBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UtilFunction
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.Delegates

class BaseProductSizeAdapter(private var productSizeListener: ProductSizeClickListener) :
    RecyclerView.Adapter<BaseProductSizeAdapter.ViewHolderProductSizeItem>() {
    /**
     * A value of 0 means bind leaves the chip's layout width untouched.
     */
    var maxItemWidth = 0
    var selectedSize: ProductSize? = null
    /**
     * Only reassigning the list triggers a refresh; changing flags on existing items does not,
     * which is why the selection methods call notifyDataSetChanged themselves.
     */
    var mSizes: List<ProductSize> by Delegates.observable(emptyList()) { prop, old, new -> notifyDataSetChanged() }

    inner class ViewHolderProductSizeItem(
        val binding: RowProductSizeBinding,
        val listener: ProductSizeClickListener
    ) :
        BaseViewHolder<ProductSize>(binding.root) {


        /**
         * These fields are copied from the bound item so the click lambda reads the values of
         * whatever item the holder currently shows.
         */
        var availableForSelect = false
        var bundleSectionId: String? = null
        var productOptionId: String? = null
        var sizeOptionId: String? = null
        var sectionPosition = 0
        override fun bind(item: ProductSize) {
            this.binding.rowProductSizeValue.setOnClickListener {
                // selectSize fires for every tap, even on unavailable sizes; the position is read
                // at click time, so it reflects moves since binding.
                listener.selectSize(bindingAdapterPosition)
                if (availableForSelect) {
                    listener.selectBundleSizeOption(
                        bundleSectionId,
                        productOptionId,
                        sizeOptionId,
                        sectionPosition,
                        bindingAdapterPosition
                    )
                }
            }
            bundleSectionId = item.bundleSectionId
            productOptionId = item.productOptionId
            sizeOptionId = item.sizeId
            availableForSelect = item.isAvailable
            sectionPosition = item.bundleSectionPosition
            // The selected style takes precedence over the availability styles.
            if (item.isSelected) {
                binding.rowProductSizeValue.setBackgroundResource(R.drawable.size_circle_gray)
                binding.rowProductSizeValue.setTextColor(
                    binding.root.context.getColor(
                        R.color.colorAccent
                    )
                )
            } else if (item.isAvailable) {
                binding.rowProductSizeValue.setBackgroundResource(R.drawable.size_circle)
                binding.rowProductSizeValue.setTextColor(
                    binding.root.context.getColor(
                        R.color.size_text_color
                    )
                )
            } else {
                binding.rowProductSizeValue.setBackgroundResource(R.drawable.seldetra_crossed_circle_gray)
                binding.rowProductSizeValue.setTextColor(
                    binding.root.context.getColor(
                        R.color.size_not_available
                    )
                )
            }
            if (item.sizeLabel != null) {
                binding.rowProductSizeValue.text = item.sizeLabel
            } else {
                binding.rowProductSizeValue.text = ""
            }

            // The safe cast means the uniform width and baseline alignment apply only when a
            // FlexboxLayoutManager owns the item.
            val layoutParams = binding.root.layoutParams as? FlexboxLayoutManager.LayoutParams
            if (layoutParams != null) {
                if (maxItemWidth > 0) layoutParams.width = maxItemWidth
                layoutParams.alignSelf = AlignSelf.BASELINE
            }
        }
    }

    fun clearSizes() {
        mSizes.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    override fun getItemCount() = mSizes.size

    fun getSize(position: Int): ProductSize {
        return mSizes[position]
    }

    /**
     * Taps on unavailable sizes are ignored here, leaving the previous selection intact; an
     * out-of-range position throws.
     */
    fun setSelected(position: Int) {
        if (mSizes[position].isAvailable) {
            mSizes.forEach {
                it.isSelected = false
            }
            mSizes[position].isSelected = true
            selectedSize = mSizes[position]
            notifyDataSetChanged()
        }

    }

    /**
     * Matches sizeId ignoring case among available sizes; a null value changes nothing, and if
     * several match, all are flagged and the last becomes selectedSize.
     */
    fun setSelected(value: ProductSize?) {
        if(value != null) {

            mSizes.forEach {
                if (it.isAvailable && it.sizeId.equals(value.sizeId, true)) {
                    it.isSelected = true
                    selectedSize = it
                }
                else {
                    it.isSelected = false
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Same flow as matching by sizeId, but it compares sku, ignoring case.
     */
    fun setSelectedRelatedBundle(value: ProductSize?) {
        if (value != null) {
            mSizes.forEach() {
                if (it.isAvailable && it.sku.equals(value.sku, true)) {
                    it.isSelected = true
                    selectedSize = it
                } else {
                    it.isSelected = false
                }
            }
            notifyDataSetChanged()
        }


    }

    /**
     * Example: at density 2 the minimum width is 130 px and the margin 40 px, so a label measuring
     * 100 px yields 140 px, which becomes maxItemWidth.
     */
    fun setSizes(newValues: List<ProductSize>, context: Context) {
        val paint = TextPaint()
        // Label text is measured at 13sp in the chip font so the computed width fits the rendered
        // text.
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            13f, context.resources.displayMetrics
        )
        paint.typeface = ResourcesCompat.getFont(context, R.font.grotesk_medium)

        val marginOffset = UtilFunction.dpToPx(20f, context)
        maxItemWidth = UtilFunction.dpToPx(65f, context)
        for (size in newValues)
        {
            // A null label is measured as empty, giving just the margin.
            val desiredWidth = Layout.getDesiredWidth(size.sizeLabel ?: "", paint) + marginOffset
            if (desiredWidth > maxItemWidth)
                maxItemWidth = desiredWidth.toInt()
        }

        // Assigned last so the refresh triggered by the observable setter binds with the new width
        // already computed.
        mSizes = newValues
    }

    override fun onBindViewHolder(holder: ViewHolderProductSizeItem, position: Int) {
        holder.bind(mSizes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProductSizeItem {
        return ViewHolderProductSizeItem(
            RowProductSizeBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), productSizeListener
        )
    }
}
