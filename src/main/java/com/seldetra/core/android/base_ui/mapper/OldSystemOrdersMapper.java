/*
 * Produces one flat row list in which the row type tells headers from item rows. Item rows also
 * copy their order's id, date, site name and status, so each row can be read without looking back
 * at its header.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderArchiveDTO;
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderDTO;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

/**
 * Flattens the archived orders into list rows: a header row per order followed by one row per
 * ordered item.
 */
public class OldSystemOrdersMapper implements Function<List<OldSystemOrderArchiveDTO>, List<OldSystemArchiveItem>> {

    @Override
    public List<OldSystemArchiveItem> apply(List<OldSystemOrderArchiveDTO> dtos) {
        List<OldSystemArchiveItem> items = new ArrayList<>();
        // Rows follow the input order of the orders, and of the items within each order.
        for (OldSystemOrderArchiveDTO dto : dtos) {
            OldSystemArchiveItem header = new OldSystemArchiveItem();
            header.setType(OldSystemArchiveItem.TYPE_HEADER);
            header.setId(dto.getId());
            header.setDate(dto.getDate());
            header.setSiteName(dto.getSitename());
            header.setStatus(dto.getStatus());
            items.add(header);
            // An order with no item list still gets its header, just no item rows: two orders, the
            // first holding three items and the second none, give header, item, item, item,
            // header.
            if (dto.getOrder() == null) {
                continue;
            }
            for (OldSystemOrderDTO order : dto.getOrder()) {
                OldSystemArchiveItem item = new OldSystemArchiveItem();
                item.setType(OldSystemArchiveItem.TYPE_ORDER_ITEM);
                item.setId(dto.getId());
                item.setDate(dto.getDate());
                item.setSiteName(dto.getSitename());
                item.setStatus(dto.getStatus());
                item.setSkuId(order.getSkuId());
                item.setPartNumber(order.getPartNumber());
                item.setTitle(order.getTitle());
                item.setVendor(order.getVendor());
                item.setQty(order.getQty());
                item.setItemPrice(order.getItemPrice());
                item.setTax(order.getTax());
                item.setDropShip(order.isDropship());
                items.add(item);
            }
        }
        return items;
    }
}
