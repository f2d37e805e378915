/*
 * Declares navigation actions a CMS page can ask for; every method has an empty default body, so
 * implementers override only the actions they handle and the rest do nothing.
 */
package com.seldetra.core.android.cms

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.store.model.StoreLocatorItems

interface CMSPageInterface {
    fun openCMSPage(item: MagentoBlueFootDTO?) {}
    fun actionOpenProductDetail(urlKey: String?) {}
    fun actionOpenProductDetail(item: CMSBlockListItem?) {}
    fun openCategories(item: CMSBlockListItem?) {}
    fun openStoreLocator() {}
    fun openStoreDetail(store: StoreLocatorItems) {}
    fun openUrlParsing(url: String?) {}
}
