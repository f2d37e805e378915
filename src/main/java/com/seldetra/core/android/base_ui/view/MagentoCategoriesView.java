/*
 * Callbacks for screens that show CMS content: BlueFoot item lists, block containers and the
 * result of parsing a URL.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

import java.util.List;

/**
 * Screens showing CMS content loaded by the categories presenter.
 */
public interface MagentoCategoriesView extends BaseLoadDataView {
    void showBlueFootCMSItems(List<CMSBlockListItem> list);

    void showCMSBlockContainter(CMSItemsContainer blockDTO);

    void showParseUrlResult(MagentoBlueFootDTO result);

    /**
     * These two have empty default bodies, so an implementer overrides only the callbacks it uses.
     */
    default void showBlueFootCMSBlock(MagentoCMSPageDTO blockDTO) {
    }

    default void showBlueFootCMSPage(MagentoCMSPageDTO cmsPageDTO) {
    }
}
