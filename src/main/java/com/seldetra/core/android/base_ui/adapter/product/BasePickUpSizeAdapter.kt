/*
 * A RecyclerView adapter that shows product sizes as tappable circles and tracks one chosen size.
 * Assigning a new list to mSizes redraws every row, and onBindViewHolder paints each row from its
 * ProductSize. A row tap only reports its position to the ProductSizeClickListener. Selection is
 * kept both as the isSelected flag on each ProductSize and in selectedSize, and the two
 * setSelected overloads keep them in step.
 */
package com.seldetra.core.android.base_ui.adapter.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.BaseRowPickupSizeBinding
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class BasePickUpSizeAdapter(
    private val productSizeListener: ProductSizeClickListener
) : RecyclerView.Adapter<BasePickUpSizeAdapter.ViewHolderProductSizeItem>() {

    /**
     * Only replacing the whole list triggers the redraw; changing fields inside the items does
     * not. The callback ignores the old and new values and always refreshes every row.
     */
    var mSizes: List<ProductSize> by Delegates.observable(listOf()) { prop, old, new ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mSizes.size

    /**
     * Set only by the setSelected overloads, so assigning a new mSizes leaves it pointing at an
     * item from the old list.
     */
    var selectedSize: ProductSize? = null

    fun getSize(index: Int): ProductSize {
        return mSizes[index]
    }

    override fun onBindViewHolder(holder: ViewHolderProductSizeItem, position: Int) {
        holder.bind(mSizes[position])
    }

    /**
     * Does nothing if the size at this position is unavailable for the store, and the previous
     * selection stays. For example, with three sizes and position 1 unavailable, nothing changes.
     * Otherwise every flag is cleared first, so only this item is flagged.
     */
    fun setSelected(position: Int) {
        if (mSizes[position].isAvailableForThisStore) {
            for (size in mSizes) {
                size.isSelected = false
            }
            mSizes[position].isSelected = true
            selectedSize = mSizes[position]
            notifyDataSetChanged()
        }
    }

    /**
     * Matches on sizeId ignoring case, so "m" selects "M". selectedSize is reset first, so if no
     * available size matches, nothing ends up selected. If several available sizes share the id,
     * all are flagged and selectedSize is the last of them.
     */
    fun setSelected(productSize: ProductSize) {
        selectedSize = null
        for (size in mSizes) {
            if (size.isAvailableForThisStore && size.sizeId.equals( productSize.sizeId,true)) {
                size.isSelected = true
                selectedSize = size
            }else{
                size.isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProductSizeItem {
        return ViewHolderProductSizeItem(
            BaseRowPickupSizeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), productSizeListener
        )
    }

    inner class ViewHolderProductSizeItem(
        private val binding: BaseRowPickupSizeBinding,
        private val listener: ProductSizeClickListener
    ) :
        BaseViewHolder<ProductSize>(binding.root, ) {

        /**
         * These four fields mirror the item most recently bound to this holder.
         */
        var productOptionId: String? = null
        var sizeOptionId: String? = null
        var availableForSelect: Boolean = false
        var sectionPosition: Int = 0

        /**
         * The background has three states: selected uses the gray circle, available uses the plain
         * circle, and unavailable uses the crossed circle. The text colour is colorAccent in every
         * case.
         */
        override fun bind(productSize: ProductSize) {
            with(productSize) {
                // The qualifier is needed because inside with(productSize) the bare name would
                // resolve to the ProductSize property, not the holder's field.
                this@ViewHolderProductSizeItem.productOptionId = this.productOptionId
                sizeOptionId = this.sizeId
                availableForSelect = this.isAvailableForThisStore
                sectionPosition = this.bundleSectionPosition
                if (this.isSelected) {
                    binding.rowProductSizeLl.setBackgroundResource(R.drawable.size_circle_gray)
                    binding.rowProductSizeValue.setTextColor(
                        binding.root.context.getColor(
                            R.color.colorAccent
                        )
                    )
                }  else {
                    if (this.isAvailableForThisStore) {
                        binding.rowProductSizeLl.setBackgroundResource(R.drawable.size_circle)
                        binding.rowProductSizeValue.setTextColor(
                            binding.root.context.getColor(
                                R.color.colorAccent
                            )
                        )
                    } else {
                        binding.rowProductSizeLl.setBackgroundResource(R.drawable.seldetra_crossed_circle_gray)
                        binding.rowProductSizeValue.setTextColor(

                            binding.root.context.getColor(
                                R.color.colorAccent
                            )
                        )
                    }
                }
                // A null label is written as empty text, so a recycled row does not keep the
                // previous item's label.
                if (this.sizeLabel != null) {
                    binding.rowProductSizeValue.text = this.sizeLabel
                } else {
                    binding.rowProductSizeValue.text = ""
                }
                // The position is read at click time, so it still matches after items shift. It
                // can be RecyclerView.NO_POSITION while the row is being removed.
                binding.rowProductSizeLl.setOnClickListener {
                    listener.selectSize(bindingAdapterPosition)
                }
            }
        }
    }


}
