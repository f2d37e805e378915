package com.seldetra.core.android.profile.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.n2_2

import com.bumptech.glide.b_2
import com.seldetra.core.android.R
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.databinding.RowCouponBinding
import com.seldetra.core.android.profile.model.CouponResponse

import i3.c_2

import q8.e_2

import u5.h3_2

class CouponsPagingAdapter(
    private val couponClickListener: CouponsClickListener,
    private val uiConfig: UIConfig,
    private val canRedeem: Boolean, private val canOpenDetail: Boolean
) : h3_2<CouponResponse, CouponsPagingAdapter.ViewHolderCoupon>(MovieDiffCallBack()) {

    /**
     * Built once per adapter and shared by every row, using uiConfig's placeholder image.
     */
    private val imageOptions = e_2().m(uiConfig.placeHolderImage) as e_2

    override fun onBindViewHolder(holder: ViewHolderCoupon, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolderCoupon {

        val binding = RowCouponBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderCoupon(binding)
    }

    inner class ViewHolderCoupon(val binding: RowCouponBinding) :
        n2_2(binding.root) {


        fun bind(item: CouponResponse?) {
            if (item != null) {
                val name = item.reward?.name ?: ""
                // A missing pointsToRedeem shows as "0,0 points".
                val costLabel = "${item.reward?.pointsToRedeem ?: "0,0"} points"
                binding.apply {
                    binding.title.text = name
                    binding.cost.text = costLabel
                    // A null image URL is passed as an empty string.
                    b_2.e(binding.root.context).d(item.reward?.image ?: "").B(imageOptions).E(binding.icon)

                    tvSectionTitle.visibility = View.GONE
                    icChevron.visibility = View.GONE
                    // Recycled holders keep earlier listeners and visibility, so every bind resets
                    // them before the branches below set them again.
                    btnAction.setOnClickListener(null)
                    rowBg.setOnClickListener(null)

                    // Title, cost and titleCost start in colorAccent; only the non-redeem,
                    // no-detail branch switches them to colorNotActive.
                    val textColorValid = c_2.a(binding.root.context, R.color.colorNotActive)
                    val textColorInvalid = c_2.a(binding.root.context, R.color.colorAccent)
                    tvStatus.setTextColor(textColorValid)
                    title.setTextColor(textColorInvalid)
                    cost.setTextColor(textColorInvalid)
                    titleCost.setTextColor(textColorInvalid)

                    if (canRedeem) {
                        btnAction.visibility = View.VISIBLE
                        tvStatus.visibility = View.GONE
                        btnAction.text = "Redeem"
                        btnAction.setOnClickListener {
                            couponClickListener.redeemCoupon(item)
                        }
                    } else {
                        // INVISIBLE, not GONE, keeps the button's space in the layout.
                        btnAction.visibility = View.INVISIBLE
                        tvStatus.visibility = View.VISIBLE
                        tvStatus.text = item.statusLabel ?: ""
                        if (canOpenDetail) {
                            rowBg.setOnClickListener {
                                couponClickListener.openCouponDetail(item)
                            }
                            icChevron.visibility = View.VISIBLE
                        } else {
                            title.setTextColor(textColorValid)
                            cost.setTextColor(textColorValid)
                            titleCost.setTextColor(textColorValid)
                        }

                        // The section title shows only in non-redeem rows; it stays GONE from the
                        // reset above when groupTitle is null.
                        if (item.groupTitle != null) {
                            tvSectionTitle.visibility = View.VISIBLE
                            tvSectionTitle.text = item.groupTitle ?: ""
                        }
                    }
                }
            } else {
                // A null item clears the text fields but keeps visibility, listeners and the image
                // from the previous bind.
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
