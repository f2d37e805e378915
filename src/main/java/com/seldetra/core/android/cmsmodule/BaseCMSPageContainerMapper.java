/*
 * Builds a CMS items container from a page DTO by pairing the block list from a new
 * BaseCMSPageMapper with the page's category display mode; any mapper exception propagates
 * unchanged.
 */
package com.seldetra.core.android.cmsmodule;

import io.reactivex.rxjava3.functions.Function;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;

public class BaseCMSPageContainerMapper implements Function<MagentoCMSPageDTO, CMSItemsContainer>
{
	@Override
	public CMSItemsContainer apply(MagentoCMSPageDTO input) throws Exception
	{
		BaseCMSPageMapper baseCMSPageMapper = new BaseCMSPageMapper();
		return new CMSItemsContainer(baseCMSPageMapper.apply(input), input.getCategoryDisplayMode());
	}
}
