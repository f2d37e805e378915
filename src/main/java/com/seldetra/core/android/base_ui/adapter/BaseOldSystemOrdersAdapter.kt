package com.seldetra.core.android.base_ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem
import com.seldetra.core.android.databinding.RowArchiveOrderHeaderBinding
import com.seldetra.core.android.databinding.RowArchiveOrderItemsBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.composeUtils.TextViewUtils
import kotlin.properties.Delegates

class BaseOldSystemOrdersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<OldSystemArchiveItem> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The view type comes straight from the data: 0 is a header and 1 is a product row. Only these
     * two values get bound in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Returns an element of an orders archive list.
     * @param position - the position of the element in the list.
     * @return OldSystemArchiveItem - the element in the archive list.
     */
    fun getOldOrderElement(position: Int): OldSystemArchiveItem = items[position]

    /**
     * @param holder is a viewHolder representing items in the list
     * @param position is the position of the element in the list
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder mapping each type to the same holder class.
        // Changing one mapping without the other throws ClassCastException.
        when (getItemViewType(position)) {
            OldSystemArchiveItem.TYPE_HEADER -> {
                val order = items[position]
                (holder as ArchiveOrderHeaderViewHolder).bind(order)
            }

            OldSystemArchiveItem.TYPE_ORDER_ITEM -> {
                val item = items[position]
                (holder as ArchiveOrdersItemViewHolder).bind(item)
            }
        }
    }

    /**
     * @param parent is the ViewGroup the new view will be added to.
     * @param viewType is the type of the item that we will be viewing in the viewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 gets a product row and every other value gets a header, so the header is the
        // default layout.
        return when (viewType) {
            OldSystemArchiveItem.TYPE_ORDER_ITEM -> {
                // Inflate binding for items
                val binding = RowArchiveOrderItemsBinding.inflate(inflater, parent, false)
                ArchiveOrdersItemViewHolder(binding)
            }

            else -> {
                // Inflate binding for headers
                val binding = RowArchiveOrderHeaderBinding.inflate(inflater, parent, false)
                ArchiveOrderHeaderViewHolder(binding)
            }
        }
    }

    /**
     * A ViewHolder for a product row of an archived order.
     */
    inner class ArchiveOrdersItemViewHolder(
        val binding: RowArchiveOrderItemsBinding,
    ) : BaseViewHolder<OldSystemArchiveItem>(binding.root) {

        override fun bind(item: OldSystemArchiveItem) {
            binding.apply {
/****************** Start Setting the product vendor text ******************/
                item.vendor?.let {
                    // Each nullable field falls back to "N/A" so a recycled row never keeps the
                    // previous order's text.
                    productVendor.text = it
                } ?: run {
                    productVendor.text = "N/A"
                }
/****************** End Setting the product vendor text ******************/

/****************** Start Setting the product title text ******************/
                item.title?.let {
                    productTitle.text = it
                } ?: run {
                    productTitle.text = "N/A"
                }
/****************** End Setting the product title text ******************/

/****************** Start Setting the product sku text ******************/
                item.partNumber?.let {
                    val productSku = "SKU: $it"
                    productSku.also { sku ->
                        binding.productSku.text = sku
                    }
                } ?: run {
                    binding.productSku.text = "SKU: N/A"
                }
/****************** End Setting the product sku text ******************/

/****************** Start Setting the product price text ******************/
                item.itemPrice?.let {
                    // The price is printed as-is after a "$" with no number formatting.
                    val productPrice = "Price: $${item.itemPrice}"
                    productPrice.also { price ->
                        binding.productPrice.text = price
                    }
                } ?: run {
                    binding.productPrice.text = "Price: N/A"
                }
/****************** End Setting the product price text ******************/

/****************** Start Setting the product quantities text ******************/
                item.qty?.let {
                    // Example: a qty of 2 shows "Quantity: Ordered: 2".
                    val productQuantity = "Quantity: Ordered: $it"
                    binding.productQuantity.text = productQuantity
                } ?: run {
                    binding.productQuantity.text = "Quantity: N/A"
                }
                /****************** End Setting the product quantities text ******************/
            }
        }
    }

    /**
     * A ViewHolder for the header row of an archived order.
     */
    inner class ArchiveOrderHeaderViewHolder(
        val binding: RowArchiveOrderHeaderBinding,
    ) : BaseViewHolder<OldSystemArchiveItem>(binding.root) {

        override fun bind(item: OldSystemArchiveItem) {
            /****************** Start Setting the order number text ******************/
            item.id?.let {
                binding.orderNumber.text = "Order # $it"
                // The copied text is the bare id, without the "Order # " prefix. Copying is wired
                // only when an id exists.
                TextViewUtils.setupCopyWithFeedback(
                    textView = binding.orderNumber,
                    context = binding.root.context,
                    content = item.id?.toString(),
                    isToastNeeded = true
                )
            } ?: run {

                // With no id, the header shows just "Order" and no number.
                binding.orderNumber.text = "Order"
            }
            /****************** End Setting the order number text ******************/

            /****************** Start Setting the order status ******************/
            item.status?.let {
                binding.orderStatus.text = it
            } ?: run {
                binding.orderStatus.text = "N/A"
            }
            /****************** End Setting the order status ******************/

            /****************** Start Setting the order date text ******************/
            item.date?.let {
                // The date is shown as received, with no parsing or reformatting.
                binding.orderDate.text = "Order Date: $it"
            } ?: run {
                binding.orderDate.text = "Order Date: N/A"
            }
            /****************** End Setting the order date text ******************/
        }
    }
}
