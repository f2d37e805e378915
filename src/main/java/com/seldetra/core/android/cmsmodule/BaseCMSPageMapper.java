/*
 * Flattens a CMS page DTO into an ordered list of block items for display. Rows, columns and
 * column items are walked in order, and each item's entity id is matched case-insensitively
 * against the page's blueFoot blocks. A match yields one item that carries its grid position,
 * visibility flags read from markers in the block's HTML and CSS classes, and layout values from
 * item and column form data. Enabled page content is then appended as one more item, and the
 * result is filtered by application name.
 */
package com.seldetra.core.android.cmsmodule;

import io.reactivex.rxjava3.functions.Function;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTOKt;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootRowDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoColumnDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoFormDatumDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoItemDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

public class BaseCMSPageMapper implements Function<MagentoCMSPageDTO, List<CMSBlockListItem>>
{
	@Override
	public List<CMSBlockListItem> apply(MagentoCMSPageDTO input) throws Exception
	{
		List<CMSBlockListItem> itemsList = new ArrayList<>();
		// Grid items need both the block list and the row list; if either is null this stage adds
		// nothing, but the content item below can still be added.
		if(input.getBlueFoot() != null && input.getBlueFootRows() != null)
		{
			for(int indexRow= 0;indexRow<input.getBlueFootRows().size();indexRow++)
			{
				MagentoBlueFootRowDTO row = input.getBlueFootRows().get(indexRow);
				// Null rows are skipped without renumbering, so rowNumberInPage keeps the raw
				// index: with rows [null, r], the items of r get row 1.
				if(row==null || row.getColumns()==null)
				{
					continue;
				}
				for(int indexCol = 0;indexCol<row.getColumns().size();indexCol++)
				{
					MagentoColumnDTO col = row.getColumns().get(indexCol);
					// Columns follow the same skip rule, so columnNumberInRow stays the index
					// within the raw column list.
					if(col == null || col.getItems()==null)
					{
						continue;
					}
					for(int indexItem = 0;indexItem<col.getItems().size();indexItem++)
					{
						MagentoItemDTO itemDTO = col.getItems().get(indexItem);
						// Items without an entity id cannot be matched and produce no entry.
						if(itemDTO == null || itemDTO.getEntityId() == null)
						{
							continue;
						}
						// only the first block with a matching entity id is used
						for(MagentoBlueFootDTO itemFull: input.getBlueFoot())
						{
							if(itemFull.getEntityId()!= null && itemFull.getEntityId().equalsIgnoreCase(itemDTO.getEntityId()))
							{
								CMSBlockListItem item = new CMSBlockListItem();
								item.itemId = itemFull.getEntityId();
								item.blueFootDto = itemFull;
								item.rowNumberInPage = indexRow;
								item.columnNumberInRow = indexCol;
								item.itemNumberInColumn = indexItem;

								if(itemFull.getHtml() != null)
								{
									// Both the text and each marker are lowercased, so matching is
									// a case-insensitive substring search; "loyalty_hideGuest"
									// also contains "hideGuest", so either marker sets
									// hideForGuest.
									String htmlString = itemFull.getHtml().toLowerCase();
									if(htmlString.contains("loyalty_ReferralLink".toLowerCase()))
									{
										item.isSunbitLink = true;
									}
									if(htmlString.contains("loyalty_hideGuest".toLowerCase()))
									{
										item.hideForGuest = true;
									}
									if(htmlString.contains("hideGuest".toLowerCase()))
									{
										item.hideForGuest = true;
									}
									if(htmlString.contains("loyalty_hideCustomer".toLowerCase()))
									{
										item.hideForCustomer = true;
									}
									if(htmlString.contains("hideCustomer".toLowerCase()))
									{
										item.hideForCustomer = true;
									}
									if(htmlString.contains("loyalty_loginRequired".toLowerCase()))
									{
										item.loginRequired = true;
									}
									if(htmlString.contains("loginRequired".toLowerCase()))
									{
										item.loginRequired = true;
									}
									// This single marker hides the block from guests and customers
									// alike by setting both flags.
									if(htmlString.contains("hideForMobile".toLowerCase()))
									{
										item.hideForGuest = true;
										item.hideForCustomer = true;
									}
									if(htmlString.contains("hide-for-sunbit-user".toLowerCase()))
									{
										item.hideForSunbitUser = true;
									}
									if(htmlString.contains("hide-for-non-sunbit-user".toLowerCase()))
									{
										item.hideForNonSunbitUser = true;
									}
								}
								// The same markers are checked in the CSS classes; flags are only
								// ever set to true here, so a marker in either the HTML or the
								// classes is enough.
								if(itemFull.getCssClasses() != null)
								{
									String cssClasses = itemFull.getCssClasses().toLowerCase();
									if(cssClasses.contains("loyalty_ReferralLink".toLowerCase()))
									{
										item.isSunbitLink = true;
									}
									if(cssClasses.contains("loyalty_hideGuest".toLowerCase()))
									{
										item.hideForGuest = true;
									}
									if(cssClasses.contains("hideGuest".toLowerCase()))
									{
										item.hideForGuest = true;
									}
									if(cssClasses.contains("loyalty_hideCustomer".toLowerCase()))
									{
										item.hideForCustomer = true;
									}
									if(cssClasses.contains("hideCustomer".toLowerCase()))
									{
										item.hideForCustomer = true;
									}
									if(cssClasses.contains("loyalty_loginRequired".toLowerCase()))
									{
										item.loginRequired = true;
									}
									if(cssClasses.contains("loginRequired".toLowerCase()))
									{
										item.loginRequired = true;
									}
									if(cssClasses.contains("hideForMobile".toLowerCase()))
									{
										item.hideForGuest = true;
										item.hideForCustomer = true;
									}
									if(cssClasses.contains("hide-for-sunbit-user".toLowerCase()))
									{
										item.hideForSunbitUser = true;
									}
									if(cssClasses.contains("hide-for-non-sunbit-user".toLowerCase()))
									{
										item.hideForNonSunbitUser = true;
									}
								}
								// Only the item's first form data entry is read: align is always
								// copied from it, margin and padding only when it has a metric.
								if(itemDTO.getFormData() != null && !itemDTO.getFormData().isEmpty())
								{
									item.align = itemDTO.getFormData().get(0).getAlign();

									if(itemDTO.getFormData().get(0).getMetric() != null)
									{
										item.margin = itemDTO.getFormData().get(0).getMetric().getMargin();
										item.padding = itemDTO.getFormData().get(0).getMetric().getPadding();
									}
								}
								// Width, CSS classes and padding removal come from the column's
								// first form data entry, so every item in one column shares them.
								if(col.getFormData() != null && !col.getFormData().isEmpty())
								{
									MagentoFormDatumDTO formData = col.getFormData().get(0);
									if(formData != null)
									{
										item.width = formData.getWidth();
										item.cssClasses = formData.getCssClasses();
										item.removePadding = formData.getRemovePadding();
									}
								}
								// A product block whose column supplied no CSS class, or an empty
								// one, falls back to "bluefoot-column-xs-6".
								if(item.blueFootDto!=null && item.blueFootDto.getIdentifier()!=null && item.blueFootDto.getIdentifier().equalsIgnoreCase("product") )
								{
									if(item.cssClasses == null || item.cssClasses.equalsIgnoreCase("")){
										item.cssClasses = "bluefoot-column-xs-6";
									}
								}
								// An item whose id matches no block adds nothing to the list.
								itemsList.add(item);
								break;
							}
						}
					}
				}
			}
		}

		// The content item is appended after all grid items with id "0" and position 0/0/0, so it
		// can share coordinates with the first grid item.
		if(input.checkIsContentEnabled())
		{
			MagentoBlueFootDTO htmlContentItem = MagentoBlueFootDTOKt.createHTMLContentItem(input.getContent());
			CMSBlockListItem item = new CMSBlockListItem();
			item.itemId = "0";
			item.blueFootDto = htmlContentItem;
			item.rowNumberInPage = 0;
			item.columnNumberInRow = 0;
			item.itemNumberInColumn = 0;
			itemsList.add(item);
		}

		// For the "Seldetra" application, blocks with ids "1257" or "1268" are dropped into a new
		// list. Other applications get the original list unchanged.
		if(UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra"))
		{
			List<CMSBlockListItem> newList = new ArrayList<>();
			for(CMSBlockListItem listItem:itemsList)
			{
				// Null entries and entries with null ids are kept; an id must equal a listed id as
				// a whole, ignoring case, so "12570" stays.
				if(listItem!=null && listItem.itemId!=null && (listItem.itemId.equalsIgnoreCase("1257") ||  listItem.itemId.equalsIgnoreCase("1268")))
				{
					continue;
				}
				newList.add(listItem);
			}
			return newList;
		}

		return itemsList;
	}
}
