package com.seldetra.core.android.product.ui

import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener
import com.seldetra.core.android.base_ui.listener.ProductPageListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.databinding.ProductSectionNewReleaseTimerBinding
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.BaseViewHolder

/**
 * The release countdown row of release-timer, online and drawing products; the timer's events
 * (notify me, release info, refresh when it runs out) go to the release timer listener.
 */
class SectionNewReleaseTimerViewHolder(
    private val binding: ProductSectionNewReleaseTimerBinding,
    private val listener: ProductPageListener,
    releaseTimerListener: ReleaseTimerListener
) : BaseViewHolder<ProductItem>(binding.root) {

    init {
        binding.productReleaseTimer.listener = releaseTimerListener
    }

    override fun bind(item: ProductItem) {
        binding.productReleaseTimer.setReleaseTime(
            item.releaseTime,
            item.productViewType ?: ProductViewType.USUAL,
            item.currentValidDrawingStep
        )
    }
}
