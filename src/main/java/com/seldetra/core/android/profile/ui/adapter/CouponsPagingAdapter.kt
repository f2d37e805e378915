/*
 * Renders coupon rows in a paged RecyclerView, binding each CouponResponse or blanking rows whose
 * item is still null. The two constructor flags fix one row mode for the whole list: a Redeem
 * button calling redeemCoupon, a tappable row with chevron calling openCouponDetail, or a
 * read-only row. Each non-null bind first resets visibility, listeners and colours so recycled
 * views carry nothing over.
 */
package com.seldetra.core.android.profile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions

import androidx.paging.PagingDataAdapter

class CouponsPagingAdapter(
    private val couponClickListener: CouponsClickListener,
    private val uiConfig: UIConfig,
    private val canRedeem: Boolean, private val canOpenDetail: Boolean
) : PagingDataAdapter<CouponResponse, CouponsPagingAdapter.ViewHolderCoupon>(MovieDiffCallBack()) {

    /**
     * Built once per adapter so every Glide request shares the configured placeholder.
     */
    private val imageOptions = RequestOptions().placeholder(uiConfig.placeHolderImage)

    override fun onBindViewHolder(holder: ViewHolderCoupon, position: Int) {
        // getItem returns null for positions not loaded yet and lets paging fetch data around that
        // position.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolderCoupon {

        val binding = RowCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCoupon(binding)
    }

    inner class ViewHolderCoupon(val binding: RowCouponBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(item: CouponResponse?) {
            if (item != null) {
                val name = item.reward?.name ?: ""
                // A null reward or points value falls back to the literal "0,0": 150 gives "150
                // points", null gives "0,0 points".
                val costLabel = "${item.reward?.pointsToRedeem ?: "0,0"} points"
                binding.apply {
                    binding.title.text = name
                    binding.cost.text = costLabel
                    Glide.with(binding.root.context).load(item.marketing?.imageUrl ?: "").apply(imageOptions).into(binding.icon)

                    // Recycled holders keep the previous bind's visibility and listeners, so these
                    // are cleared before the mode is applied.
                    tvSectionTitle.visibility = View.GONE
                    icChevron.visibility = View.GONE
                    btnAction.setOnClickListener(null)
                    rowBg.setOnClickListener(null)

                    val textColorValid = ContextCompat.getColor(binding.root.context, R.color.colorNotActive)
                    val textColorInvalid = ContextCompat.getColor(binding.root.context, R.color.colorAccent)
                    // Defaults are status text in colorNotActive and title and cost texts in
                    // colorAccent.
                    tvStatus.setTextColor(textColorValid)
                    title.setTextColor(textColorInvalid)
                    cost.setTextColor(textColorInvalid)
                    titleCost.setTextColor(textColorInvalid)

                    // canRedeem takes precedence, so canOpenDetail has no effect while redeeming
                    // is allowed.
                    if (canRedeem) {
                        btnAction.visibility = View.VISIBLE
                        tvStatus.visibility = View.GONE
                        btnAction.text = "Redeem"
                        btnAction.setOnClickListener {
                            couponClickListener.redeemCoupon(item)
                        }
                    } else {
                        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                        btnAction.visibility = View.INVISIBLE
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = item.statusLabel ?: ""
                        if (canOpenDetail) {
                            rowBg.setOnClickListener {
                                couponClickListener.openCouponDetail(item)
                            }
                            icChevron.visibility = View.VISIBLE
                        } else {
                            // Without a detail action the title and cost texts also switch to
                            // colorNotActive.
                            title.setTextColor(textColorValid)
                            cost.setTextColor(textColorValid)
                            titleCost.setTextColor(textColorValid)
                        }

                        // Only items carrying a groupTitle show a section header, and only outside
                        // redeem mode.
                        if (item.groupTitle != null) {
                            tvSectionTitle.visibility = View.VISIBLE
                            tvSectionTitle.text = item.groupTitle ?: ""
                        }
                    }
                }
            } else {
                // A null item is a placeholder row, so its text is blanked until the item loads
                // and the row is bound again.
                binding.apply {
                    tvSectionTitle.text = ""
                    tvStatus.text = ""
                    cost.text = ""
                    title.text = ""
                    titleCost.text = ""
                }
            }
        }
    }
}
