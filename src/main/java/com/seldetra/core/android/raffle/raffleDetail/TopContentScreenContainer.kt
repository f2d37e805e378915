/*
 * Draws the top CMS blocks at full width through renderCmsColumns and passes the HTML link
 * listener and the page interface on to them. A null or empty list emits no UI.
 */
package com.seldetra.core.android.raffle.raffleDetail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cms.pager.renderCmsColumns
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.cms.CMSPageInterface

/** The CMS blocks shown above the raffle detail; nothing while they have not arrived. */
@Composable
fun TopContentScreenContainer(
    clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    cmsPageInterface: CMSPageInterface,
    topBlockListItem: List<CMSBlockListItem>?
) {
    // isNullOrEmpty smart-casts the list to non-null for the call below and skips empty lists as
    // well as null ones.
    if (!topBlockListItem.isNullOrEmpty()) {
        renderCmsColumns(Modifier.fillMaxWidth(), topBlockListItem, clickableHtmlTextViewListener, cmsPageInterface)
    }
}
