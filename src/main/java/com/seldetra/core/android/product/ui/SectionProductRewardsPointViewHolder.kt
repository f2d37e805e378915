/*
 * Shows the rewards-points block, with one layout when UserStore.checkUser() passes and another
 * for guests. Each bind loads two typefaces from assets and reads two dimensions in pixels. The
 * customer path fills one title with earnBalance and hides both guest views. The guest path fills
 * a title and a fixed subtitle, makes the whole block open login through the listener, and hides
 * the customer title. Every view's visibility and the root click handler are set in both paths,
 * which matters because holders are reused.
 */
package com.seldetra.core.android.product.ui

import android.graphics.Typeface
import android.text.Html
import android.util.TypedValue
import android.view.View

import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UserStore

class SectionProductRewardsPointViewHolder(
    private val binding: ProductSectionRewardsPointBinding,
    val listener: ProductPageListener
): BaseViewHolder<ProductDetailRewardInfo>(binding.root) {

    override fun bind(item: ProductDetailRewardInfo) {
        val mediumTypeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/Grotesk-Medium.ttf")
        val regularTypeface = Typeface.createFromAsset(binding.root.context.assets, "fonts/Grotesk-Regular.ttf")

        // getDimensionPixelSize already returns pixels, so the sizes are applied below with
        // COMPLEX_UNIT_PX to avoid scaling them a second time.
        val small_rewards_text_size = binding.root.context.resources.getDimensionPixelSize(R.dimen.rewards_text_size_small) .toFloat()
        val large_rewards_text_size = binding.root.context.resources.getDimensionPixelSize(R.dimen.rewards_text_size_large).toFloat()

        if (UserStore.checkUser()) {
            val customerTitle = "You ${item.earnBalance} on this purchase"

            // The empty handler replaces the login handler that an earlier guest bind of this
            // holder may have set.
            binding.root.setOnClickListener {

            }

            binding.rewardTitleCustomer.apply {
                typeface = regularTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, large_rewards_text_size)
                // Html.fromHtml in compact mode renders any markup carried in earnBalance instead
                // of showing the tags as text.
                text = Html.fromHtml(customerTitle, Html.FROM_HTML_MODE_COMPACT)

                visibility = View.VISIBLE
            }

            binding.rewardTitleGuest.visibility = View.GONE
            binding.rewardSubtitleGuest.visibility = View.GONE

            if (customerTitle.isBlank()) {
                binding.rewardTitleCustomer.visibility = View.GONE
            }
        } else {
            // A null earnBalance becomes an empty string before lowercasing, and a balance of
            // "Earn 50 Points" gives "Buy and earn 50 points".
            val mainTitle = "Buy and ${(item.earnBalance ?: "").lowercase()}"

            binding.root.setOnClickListener {
                // Guests tapping anywhere on the block are sent to login.
                listener.actionOpenLoginActivity()
            }

            binding.rewardTitleGuest.apply {
                typeface = mediumTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, large_rewards_text_size)
                text = Html.fromHtml(mainTitle, Html.FROM_HTML_MODE_COMPACT)

                visibility = View.VISIBLE
            }

            binding.rewardSubtitleGuest.apply {
                typeface = regularTypeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, small_rewards_text_size)
                text = "Login to earn rewards and see your balance."
                
                visibility = View.VISIBLE
            }

            binding.rewardTitleCustomer.visibility = View.GONE

            if (mainTitle.isBlank()) {
                binding.rewardTitleGuest.visibility = View.GONE
            }

            if (binding.rewardSubtitleGuest.text.isBlank()) {
                binding.rewardSubtitleGuest.visibility = View.GONE
            }
        }
    }
}
