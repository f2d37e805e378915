/*
 * Builds the RecyclerView adapter delegates for an order screen, one per cell class, each picked
 * out of a List<Any> by its item type and shown through a generated view binding. Each delegate
 * inflates its row once per view holder and attaches click listeners at that time. It fills the
 * views in bind, which runs again every time the holder is rebound to a new item. Clicks go to
 * OrderFinalConfirmationListener or TrackingOrderListener, which receive the adapter position.
 * Product and store images load with Glide using RequestOptions supplied by the caller.
 */
package com.seldetra.core.android.common.adapterDelegate

import com.bumptech.glide.request.RequestOptions

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.OrderFinalConfirmationListener
import com.seldetra.core.android.base_ui.listener.TrackingOrderListener
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderInfoCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderNormalTextCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderProductItemCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderQuestionsCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderStoreCell
import com.seldetra.core.android.common.adapterDelegate.cell.order.OrderThanksCell
import com.seldetra.core.android.databinding.RowOrderInfoBinding
import com.seldetra.core.android.databinding.RowOrderNormalTextBinding
import com.seldetra.core.android.databinding.RowOrderPickUpStoreBinding
import com.seldetra.core.android.databinding.RowOrderProductItemBinding
import com.seldetra.core.android.databinding.RowOrderQuestionsBinding
import com.seldetra.core.android.databinding.RowOrderThanksBinding
import com.seldetra.core.android.utils.StateConverterUtil
import com.seldetra.core.android.utils.composeUtils.TextViewUtils

fun orderProductItemDelegate(
    listener: OrderFinalConfirmationListener,
    imageOption: RequestOptions
) = adapterDelegateViewBinding<OrderProductItemCell, Any, RowOrderProductItemBinding>(
    { layoutInflater, root -> RowOrderProductItemBinding.inflate(layoutInflater, root, false) }
) {
    // The listener is attached once per holder, outside bind, but it reads item and
    // bindingAdapterPosition when the click happens, so it always acts on the cell that is bound
    // at that moment.
    binding.mainViewProduct.setOnClickListener {
        listener.actionOpenProduct(bindingAdapterPosition, item.productItem)
    }

    bind { diff ->
        binding.productName.text = item.productItem.productName
        binding.size.text = "Size: ${item.productItem.sizeValue}"
        // A size of "-" (case-insensitive) hides the size line. Both branches set visibility
        // because holders are recycled, so a row hidden for one item would otherwise stay hidden
        // for the next.
        if (item.productItem.sizeValue.equals("-", true)) {
            binding.size.visibility = View.GONE
        } else {
            binding.size.visibility = View.VISIBLE
        }
        binding.qtyValue.text = "Quantity: ${item.productItem.qty}"
        // The subtotal is appended after "$" exactly as stored, with no number formatting.
        binding.subtotal.text = "Total: $" + item.productItem.subTotal

        // Calling into() on the recycled ImageView replaces any request still pending for it, so
        // an image meant for an earlier item does not show up in this row.
        Glide.with(itemView.context).load(item.productItem.productImage).apply(imageOption)
            .into(binding.productImage)
    }
}

fun orderNormalTextDelegate() =
    adapterDelegateViewBinding<OrderNormalTextCell, Any, RowOrderNormalTextBinding>(
        { layoutInflater, root -> RowOrderNormalTextBinding.inflate(layoutInflater, root, false) }
    ) {
        bind { diff ->
            binding.label.text = item.label
        }
    }

fun orderStoreDelegate(
    trackingOrderListener: TrackingOrderListener,
    imageOption: RequestOptions
): AdapterDelegate<List<Any>> {
    // The return type is declared as AdapterDelegate<List<Any>>, so it matches the item type of
    // the other delegates in the adapter.
    return adapterDelegateViewBinding<OrderStoreCell, Any, RowOrderPickUpStoreBinding>(
        { layoutInflater, root -> RowOrderPickUpStoreBinding.inflate(layoutInflater, root, false) }
    ) {
        binding.rowBg.setOnClickListener {
            trackingOrderListener.actionOpenStoreDetail(bindingAdapterPosition, item.store)
        }
        binding.tvSeeRequirements.setOnClickListener {
            trackingOrderListener.actionOpenPickUpDescription(bindingAdapterPosition)
        }
        bind { diff ->
            val store = item.store
            binding.rowLocatorStoreImage.visibility = View.VISIBLE
            // The state value goes through StateConverterUtil.getState before it is shown, giving
            // an address of the form "city, state".
            val stateConverterUtil = StateConverterUtil()
            val state = stateConverterUtil.getState(store.state)
            val address = "${store.city}, $state"
            binding.rowLocatorAddress.visibility = View.VISIBLE
            binding.rowLocatorName.visibility = View.VISIBLE
            binding.rowLocatorAddress.text = address
            binding.rowLocatorName.text = store.storeName

            // openingHour must not be null here; the !! throws a NullPointerException for a store
            // that has no opening hours.
            val todayHoursText = store.openingHour!!.todayHoursText
            val isOpen = store.openingHour!!.isOpen

            // Only the "Open Now " / "Closed Now " prefix is colored
            var openingText: SpannableString? = null
            // The span end is the length of the prefix, including its trailing space: "Open Now "
            // is 9 characters, so with a value of "9am-5pm" indices 0 to 8 are green and the hours
            // keep the default color.
            if (isOpen) {
                openingText = SpannableString("Open Now $todayHoursText")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the prefix from
                // taking on the color.
                openingText.setSpan(
                    ForegroundColorSpan(Color.GREEN),
                    0,
                    9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                openingText = SpannableString("Closed Now $todayHoursText")
                // "Closed Now " is 11 characters, so the red span covers indices 0 to 10.
                openingText.setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    11,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.rowLocatorTime.visibility = View.VISIBLE
            binding.rowLocatorTime.text = openingText

            // With no image URL, any pending Glide load is cleared before the local drawable is
            // set. Otherwise a late load for a previously bound store could overwrite it.
            if (store.baseImage.equals("", ignoreCase = true)) {
                binding.rowLocatorStoreImage.visibility = View.VISIBLE
                Glide.with(itemView.context).clear(binding.rowLocatorStoreImage)
                binding.rowLocatorStoreImage.setImageResource(R.drawable.test_image_store)
            } else {
                binding.rowLocatorStoreImage.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(store.baseImage)
                    .apply(imageOption)
                    .into(binding.rowLocatorStoreImage)
            }
            binding.rowLocatorTime.visibility = View.VISIBLE
        }
    }
}

fun orderThanksDelegate() = adapterDelegateViewBinding<OrderThanksCell, Any, RowOrderThanksBinding>(
    { layoutInflater, root -> RowOrderThanksBinding.inflate(layoutInflater, root, false) }
) {
    bind { diffPayload ->
        binding.title.text = item.label
        if (!item.isThanks) {
            // The copy-with-feedback behavior is attached to the title only when the cell is not a
            // thanks cell, and it uses the order number rather than the label.
            TextViewUtils.setupCopyWithFeedback(
                binding.title, binding.root.context, item.orderNumber, true
            )
        }
    }
}

fun orderInfoDelegate() = adapterDelegateViewBinding<OrderInfoCell, Any, RowOrderInfoBinding>(
    { layoutInflater, root -> RowOrderInfoBinding.inflate(layoutInflater, root, false) }
) {
    // All total fields are filled by the custom order view from the final-confirmation model.
    bind { diff ->
        binding.orderView.setupOrderTotalView(item.finalConfirmationModel)
    }
}

/**
 * The holder setup is moved into setupQuestionsHolder, which receives the DSL scope as this.
 */
fun orderQuestionDelegate(listener: OrderFinalConfirmationListener) =
    adapterDelegateViewBinding<OrderQuestionsCell, Any, RowOrderQuestionsBinding>(
        { layoutInflater, root -> RowOrderQuestionsBinding.inflate(layoutInflater, root, false) }
    ) { setupQuestionsHolder(listener, this) }

/**
 * Returns the same holder through apply. Listeners are attached once, and bind refreshes the phone
 * and email labels on each rebind.
 */
fun setupQuestionsHolder(
    listener: OrderFinalConfirmationListener,
    holder: AdapterDelegateViewBindingViewHolder<OrderQuestionsCell, RowOrderQuestionsBinding>
) = holder.apply {
        // Only the position is passed to the listener; the phone number is not.
        binding.orderCallLl.setOnClickListener {
            listener.actionCallUs(bindingAdapterPosition)
        }

        binding.orderEmailLl.setOnClickListener {
            listener.actionEmailUs(bindingAdapterPosition)
        }
        bind { diff ->
            binding.orderCallLabel.text = item.phoneNumber
            binding.orderEmailLabel.text = item.supportEmail
        }
    }
