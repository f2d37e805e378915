package com.seldetra.core.android.base_ui.adapter

import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.base_ui.listener.SearchAutocompleteListener
import com.seldetra.core.android.databinding.RowAutocompletePopularProductRlBinding
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaRProductDTO
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

class BaseAutoCompleteSearchPopularProductsAdapter(
    private val searchAutocompleteListener: SearchAutocompleteListener?,
    private val placeholder: Int
) :
    RecyclerView.Adapter<BaseAutoCompleteSearchPopularProductsAdapter.PopularProductsViewHolder>() {

    /**
     * Any reassignment redraws every row with no diffing. Assign a new list to trigger it;
     * changing the current list in place does not refresh.
     */
    var items: List<NextopiaRProductDTO> by Delegates.observable(listOf()) { _, _, _ -> notifyDataSetChanged() }
    /**
     * Built once from the placeholder resource and shared by every row's image load.
     */
    private val imageOptions: RequestOptions = RequestOptions().placeholder(placeholder)

    /**
     * Returns the number of products in the list.
     *
     * @return the size of the list.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Retrieves a product at the specified position.
     *
     * @param position The position of the product in the list.
     * @return The product at the specified position.
     */
    fun getProducts(position: Int): NextopiaRProductDTO = items[position]


    /**
     * Binds the data of a product to the ViewHolder at the specified position.
     *
     * This method is called by the RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder to bind the data to.
     * @param position The position of the item in the adapter.
     */
    override fun onBindViewHolder(holder: PopularProductsViewHolder, position: Int) {
        holder.bind(items[position])
    }


    /**
     * Called by RecyclerView when it needs a new ViewHolder of the given type to represent an item.
     * This method should create and return a new ViewHolder.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an
     *               adapter position.
     * @param viewType The view type of the new View. This can be used by getItemViewType() to
     *                 dynamically adjust the ViewHolder content.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularProductsViewHolder {
        val binding =
            RowAutocompletePopularProductRlBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PopularProductsViewHolder(binding, searchAutocompleteListener)
    }

    /**
     * A ViewHolder class for displaying popular product details in a RecyclerView item.
     *
     * This ViewHolder is responsible for binding the data of a `NextopiaRProductDTO` object to the UI elements
     * in a row layout. It extends `BaseViewHolder<NextopiaRProductDTO>`.
     */
    inner class PopularProductsViewHolder(
        private val binding: RowAutocompletePopularProductRlBinding,
        private val listener: SearchAutocompleteListener?
    ) : BaseViewHolder<NextopiaRProductDTO>(binding.root) {

        /**
         * Binds the data of a product to the UI elements in the ViewHolder.
         *
         * @param prod The product data to bind to the UI.
         */
        override fun bind(prod: NextopiaRProductDTO) {

            // The button and the whole row open the same detail. Each bind replaces the previous
            // listeners on a recycled view.
            binding.rowButtonShopNow.setOnClickListener {
                // The position is read when the click happens, not when the row is bound, so it
                // stays correct after items shift. The listener gets an index, which getProducts
                // resolves.
                listener?.actionOpenProductDetail(bindingAdapterPosition)
            }
            binding.root.setOnClickListener {
                listener?.actionOpenProductDetail(bindingAdapterPosition)
            }
/* **************** Start Price **************** */
            val productName = prod.name
            // The sale branch needs a non-null sale price that is not the exact text "0.00".
            if (prod.saleprice != null && !prod.saleprice.equals("0.00", ignoreCase = true)) {
                // A null price counts as 0.00, so it never beats a sale price. A non-numeric
                // string throws NumberFormatException. The struck-through layout is used only when
                // the sale price is strictly lower; an equal or higher one falls through to the
                // plain price.
                if ((prod.price ?: "0.00").toDouble() > (prod.saleprice ?: "0.00").toDouble()) {
                    val priceValue = "$" + prod.price
                    // The trailing space separates the two prices. Because the spans start at
                    // salePriceValue.length, the space stays unstyled. Example: sale "79.99",
                    // price "120.00" gives "$79.99 $120.00", with spans over [7, 14).
                    val salePriceValue = "$" + prod.saleprice + " "
                    val combinedValue = salePriceValue + priceValue
                    val spannable = SpannableString(combinedValue)
                    // The three spans share one range, so only the original price is struck,
                    // shrunk to 90% and greyed.
                    spannable.setSpan(
                        StrikethroughSpan(),
                        salePriceValue.length,
                        combinedValue.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        RelativeSizeSpan(0.9f),
                        salePriceValue.length,
                        combinedValue.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        salePriceValue.length,
                        combinedValue.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.rowProductPrice.text = spannable
                } else {
                    // A null price renders here as "$null".
                    binding.rowProductPrice.text = "$${prod.price}"
                }
            } else {
                binding.rowProductPrice.text =
                    "$${prod.price}"
            }
/* **************** End Price **************** */

            binding.rowProductName.text = Html.fromHtml(productName ?: "", Html.FROM_HTML_MODE_COMPACT)
            // Glide is given the row's context. No fallback or error drawable is set, so a null
            // image shows the placeholder.
            Glide.with(binding.root.context).load(prod.image).apply(imageOptions).into(binding.rowProductImage)
        }
    }
}
