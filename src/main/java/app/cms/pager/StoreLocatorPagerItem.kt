/*
 * Composes one pager page that shows the store locator item at the page index, with 5 padding and
 * a white background. The click handler is a CmsPageAction built from cmsPage with code 11. It is
 * remembered and rebuilt only when cmsPage changes, then passed to CmsBlockRenderer with the item.
 */
package app.cms.pager

import app.cms.actions.CmsPageAction
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.store.model.StoreLocatorItems
import g1.I_2
import kotlin.Unit
import M0.m
import t0.x_2

class StoreLocatorPagerItem(
    val storeItems: List<StoreLocatorItems>?,
    val cmsPage: CMSPageInterface
) : Function4<x_2, Int, m, Int, Unit> {

    override fun invoke(
        pagerScope: x_2,
        page: Int,
        composer: m,
        changed: Int
    ) {
        // A null list renders nothing for every page. A page index past the end of a non-null list
        // throws.
        val storeItem = storeItems?.get(page)

        storeItem?.let {
            val modifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.j(Z0.p_2.d, 5),
                I_2.d(0xFFFFFFFFL),
                I_2.a
            )
            val composerImpl = composer as M0.p_2
            composerImpl.X(-1829834956)
            val cmsPageChanged = composerImpl.i(cmsPage)
            var onStoreClick = composerImpl.L()
            if (cmsPageChanged || onStoreClick === M0.l_2.a) {
                onStoreClick = CmsPageAction(cmsPage, 11)
                composerImpl.i0(onStoreClick)
            }
            val storeClick = onStoreClick as Function1<*, *>
            composerImpl.p(false)
            CmsBlockRenderer.renderStoreLocatorItem(modifier, storeItem, storeClick, composerImpl, 6)
        }
    }

}
