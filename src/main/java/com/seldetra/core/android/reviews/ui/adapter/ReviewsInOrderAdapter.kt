/*
 * Lists the products of an order, each row with an image, a title and a text box for the user's
 * review of that product. Submit passes the row's skuParent and the typed text to the optional
 * listener, but only when the text is not blank. Cancel calls actionCancel with no item details.
 * An item's reviewSubmitted flag locks its row: the label changes, the editor is disabled and both
 * buttons are hidden. Assigning `items` redraws the whole list.
 */
package com.seldetra.core.android.reviews.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.databinding.RowReviewV2OrderItemBinding
import com.seldetra.core.android.reviews.model.ReviewsOrderModelView.ReviewsOrderItem
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class ReviewsInOrderAdapter(private val listener: ReviewsInOrderListener?) :
    RecyclerView.Adapter<ReviewsInOrderAdapter.ReviewInOrderViewHolder>() {

    var items by Delegates.observable(listOf<ReviewsOrderItem>()) { _, oldValue, newValue ->
        notifyDataSetChanged()
    }

    inner class ReviewInOrderViewHolder(private val binding: RowReviewV2OrderItemBinding,
                                  private val listener: ReviewsInOrderListener?) : BaseViewHolder<ReviewsOrderItem>(binding.root)
    {
        /**
         * Stored in a field so the submit lambda reads the sku of the item bound when the tap
         * happens, not one from an earlier bind of this recycled holder.
         */
        private var skuParent: String = ""

        override fun bind(item: ReviewsOrderItem) {
            skuParent = item.skuParent
            binding.tvProductLabel.text = item.productTitle
            // Text typed but not submitted is never copied back to the item here, so a rebind
            // replaces it with item.productReview.
            binding.etReviewText.setText(item.productReview)

            Glide.with(binding.root.context)
                .load(item.productImage)
                .into(binding.ivProduct)

            binding.btnAddSubmit.setOnClickListener {
                // Read at tap time, so this is what the user typed, not the bound value.
                val text = binding.etReviewText.text.toString()

                // Whitespace-only input such as "   " is dropped. Other text, such as " good ", is
                // passed on untrimmed.
                if (text.isNotBlank()) {
                    listener?.actionSubmit(skuParent, text)
                }
            }
            binding.btnCancel.setOnClickListener {
                listener?.actionCancel()
            }

            // Both branches set the label, the enabled state and both button visibilities, because
            // recycled rows keep their previous state.
            if (item.reviewSubmitted) {
                binding.tvReviewLabel.text = "Thank you!"
                binding.etReviewText.isEnabled = false

                binding.btnAddSubmit.visibility = View.GONE
                binding.btnCancel.visibility = View.GONE
            } else {
                binding.tvReviewLabel.text = "Why did you choose this?"
                binding.etReviewText.isEnabled = true

                binding.btnAddSubmit.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ReviewInOrderViewHolder, position: Int) =
        holder.bind(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReviewInOrderViewHolder(
        RowReviewV2OrderItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ), listener
    )
}
