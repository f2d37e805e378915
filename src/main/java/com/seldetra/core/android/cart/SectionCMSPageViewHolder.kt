/*
 * Shows a list of CMS blocks inside a view holder whose view is a ComposeView. Each call to bind
 * replaces the view's composition with the CMS column renderer, wrapped in the app theme. The
 * click listener and page interface given at construction are passed unchanged to every render, so
 * one holder can be rebound to different block lists.
 */
package com.seldetra.core.android.cart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.cms.pager.renderCmsColumns
import app.checkout.compose.AppTheme
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.utils.BaseViewHolder

class SectionCMSPageViewHolder(
    private val composeView: ComposeView,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val cmsPageInterface: CMSPageInterface
) :
    BaseViewHolder<List<CMSBlockListItem>>(composeView) {

    override fun bind(item: List<CMSBlockListItem>) {
        // setContent replaces any earlier composition, so a reused holder shows only the list from
        // the latest bind.
        composeView.setContent {
            AppTheme {
                renderCmsColumns(
                    modifier = Modifier.fillMaxSize(),
                    cmsItemList = item,
                    clickableHtmlTextViewListener = clickableHtmlTextViewListener,
                    cmspi = cmsPageInterface
                )
            }
        }
    }
}
