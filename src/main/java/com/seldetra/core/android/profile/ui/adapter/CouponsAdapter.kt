/*
 * Shows coupons in a RecyclerView, one row per CouponResponse, with Glide loading each row's
 * image. Assigning items rebinds the whole list. Each bind first resets every view it may change,
 * then branches on canRedeem. Redeemable rows show a Redeem button wired to redeemCoupon. Other
 * rows show a status label, and only reissued or redeemed coupons become tappable to
 * openCouponDetail. The click listener, UI config and canRedeem come from the constructor and are
 * shared by every row.
 */
package com.seldetra.core.android.profile.ui.adapter

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.utils.BaseViewHolder
import kotlin.properties.Delegates

internal class CouponsAdapter(
    private val couponClickListener: CouponsClickListener,
    private val uiConfig: UIConfig,
    private val canRedeem: Boolean
) : RecyclerView.Adapter<CouponsAdapter.ViewHolderCoupon>() {
    /**
     * Built once per adapter, so every row reuses the same placeholder drawable from the UI config
     * while Glide loads.
     */
    private val imageOptions: RequestOptions =
        RequestOptions().placeholder(uiConfig.placeHolderImage)

    /**
     * Any assignment, even of an equal list, calls notifyDataSetChanged, so every visible row is
     * rebound with no diffing.
     */
    var items: List<CouponResponse> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolderCoupon, position: Int) {
        // fill in the view holder with data
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderCoupon {
        val binding = RowCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCoupon(binding)
    }

    inner class ViewHolderCoupon(
        private val binding: RowCouponBinding
    ) : BaseViewHolder<CouponResponse>(binding.root) {

        override fun bind(item: CouponResponse) {
            val title = item.reward?.name ?: ""
            // Example: pointsToRedeem of 150 gives "150 points", while a null reward or null
            // points value gives "0,0 points".
            val cost = "${item.reward?.pointsToRedeem ?: "0,0"} points"

            binding.title.text = title
            binding.cost.text = cost

            // A null marketing object or null imageUrl becomes an empty string passed to Glide.
            Glide.with(binding.root.context)
                .load(item.marketing?.imageUrl ?: "")
                .apply(imageOptions)
                .into(binding.icon)

            // Rows are recycled, so this block clears the visibility, listeners and colors a
            // previous item may have left. The branches below then set only what differs.
            binding.tvSectionTitle.visibility = View.GONE
            binding.icChevron.visibility = View.GONE
            binding.btnAction.setOnClickListener(null)
            binding.rowBg.setOnClickListener(null)

            val disabledColor = binding.root.context.getColor(R.color.seldetra_ss_grey)
            val defaultTextColor = binding.root.context.getColor(R.color.black)
            val bgColor = binding.root.context.getColor(R.color.white)

            binding.icon.clearColorFilter()
            binding.icChevron.setColorFilter(defaultTextColor, PorterDuff.Mode.SRC_IN)
            binding.rowBg.setBackgroundColor(bgColor)
            binding.tvStatus.setTextColor(disabledColor)
            binding.title.setTextColor(defaultTextColor)
            binding.cost.setTextColor(defaultTextColor)
            binding.titleCost.setTextColor(defaultTextColor)

            // canRedeem is fixed per adapter, so every row in one list takes the same branch.
            if (canRedeem) {
                binding.btnAction.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.GONE
                binding.btnAction.text = "Redeem"

                binding.btnAction.setOnClickListener { couponClickListener.redeemCoupon(item) }
            } else {
                // INVISIBLE rather than GONE keeps the button's space in the row layout.
                binding.btnAction.visibility = View.INVISIBLE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = item.statusLabel ?: ""

                // Only these two exact status strings make the row open the detail view and show
                // the chevron. Any other status, including null, greys out the title and cost
                // texts instead.
                if (item.status == "reissued" || item.status == "redeemed") {
                    binding.rowBg.setOnClickListener { couponClickListener.openCouponDetail(item) }
                    binding.icChevron.visibility = View.VISIBLE
                } else {
                    binding.title.setTextColor(disabledColor)
                    binding.cost.setTextColor(disabledColor)
                    binding.titleCost.setTextColor(disabledColor)
                }

                // The section header appears only in the non-redeem branch and only for items with
                // a groupTitle. In every other case it stays hidden by the reset above.
                if (item.groupTitle != null) {
                    binding.tvSectionTitle.visibility = View.VISIBLE
                    binding.tvSectionTitle.text = item.groupTitle ?: ""
                }
            }
        }
    }
}
