/*
 * RecyclerView adapter of swipeable raffle rows over its own mutable list of RaffleItem.
 * updateList swaps in a whole new list and redraws every row, while removeRaffleItemWithId drops
 * one row by id with a removal animation. Each bind fills the row's texts, hides store and pickup
 * labels that have nothing to show, and picks an image or the app logo. Taps are reported to the
 * listener by the row's current position.
 */
package com.seldetra.core.android.raffle.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.RaffleListClickListener
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCRaffleBoostItem
import com.seldetra.core.android.databinding.SeldetraRowRaffleItemSwipeRlBinding
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.swipe.SwipeLayout
import com.seldetra.core.android.swipe.adapters.RecyclerSwipeAdapter

/**
 * Rows of the raffle list: product image, name, status, release date, chosen option and store.
 * A tap opens the draw; when removing is allowed, swiping reveals the remove button.
 */
class BaseRaffleItemsAdapter(
    private var raffleItems: MutableList<RaffleItem>,
    private val raffleListClickListener: RaffleListClickListener?,
    private val canRemove: Boolean,
    private val isArchive: Boolean,
    private val uiConfig: UIConfig,
    private val boosters: List<RCRaffleBoostItem?>
) : RecyclerSwipeAdapter<BaseRaffleItemsAdapter.RaffleItemViewHolder>() {

    fun updateList(items: List<RaffleItem>) {
        // toMutableList copies, so the caller's list and the adapter's never share changes.
        raffleItems = items.toMutableList()
        notifyDataSetChanged()
    }

    fun getItem(position: Int): RaffleItem = raffleItems[position]

    fun removeRaffleItemWithId(id: Long) {
        val index = raffleItems.indexOfFirst { it.id == id }
        // indexOfFirst gives -1 when no row has the id, so an unknown id does nothing; only the
        // first matching row is removed.
        if (index != -1) {
            raffleItems.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe

    override fun getItemCount() = raffleItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaffleItemViewHolder {
        val binding = SeldetraRowRaffleItemSwipeRlBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RaffleItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RaffleItemViewHolder, position: Int) {
        val item = raffleItems[position]
        val binding = holder.binding
        // Set on every bind because holders are reused across rows; swiping stays off for archive
        // lists even when removing is allowed.
        binding.swipe.isSwipeEnabled = canRemove && !isArchive
        binding.swipe.showMode = SwipeLayout.ShowMode.LayDown

        binding.rowRaffleProductValue.text = item.productName ?: ""
        binding.rowRaffleStatusLable.text = item.labelStatus ?: ""
        binding.rowRaffleReleaseDateLabel.text = item.releaseDateFormatted ?: ""
        // Example: optionLabel "Color" and selectedSize "Red" show "Color: Red"; a null label
        // shows "Size: Red"; a blank size clears the text.
        binding.rowRaffleSizeLabel.text =
            if (item.selectedSize.isNullOrBlank()) "" else "${item.optionLabel ?: "Size"}: ${item.selectedSize}"
        val storeName = item.store?.storeName
        binding.rowRaffleStoreLabel.visibility =
            if (storeName.isNullOrBlank() || item.checkIsVirtual()) View.GONE else View.VISIBLE
        binding.rowRaffleStoreLabel.text = storeName ?: ""
        binding.raffleNewPickUpStartDate.visibility =
            if (item.pickupDateStartFormatted.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.raffleNewPickUpStartDate.text = item.pickupDateStartFormatted ?: ""

        // Only a null imageLarge falls back to cardImage; a blank imageLarge skips cardImage and
        // shows the logo.
        val image = item.imageLarge ?: item.cardImage
        if (image.isNullOrBlank()) {
            binding.rowRaffleImage.setImageResource(uiConfig.appLogoSmall)
        } else {
            Glide.with(holder.itemView.context).load(image).centerInside().into(binding.rowRaffleImage)
        }

        binding.rowBg.setOnClickListener {
            // The position is read at tap time, so it follows moves and removals; it is
            // NO_POSITION (-1) while the row is being removed.
            raffleListClickListener?.showRaffledetail(holder.bindingAdapterPosition)
        }
        binding.delete.setOnClickListener {
            raffleListClickListener?.removeRaffle(holder.bindingAdapterPosition)
            mItemManger.removeShownLayouts(binding.swipe)
            mItemManger.closeAllItems()
        }
    }

    class RaffleItemViewHolder(val binding: SeldetraRowRaffleItemSwipeRlBinding) :
        RecyclerView.ViewHolder(binding.root)
}
