/*
 * Backend stand-in (test and start support, not app code): the order part of the shop API served
 * by ShopBackend: orders made from carts (CartApi places them), the customer's order list, online
 * and in-store order pages, order detail, tracking, cancel requests and the old-system archive.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private OrderApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("GET", "V1/extend/orders/mine", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : mine(shop, r.customer())) out.add(elementDto(shop, o));
            return out;
        });
        b.on("GET", "V1/extend/orders/{orderId}", r -> detailDto(shop, find(shop, r, r.param("orderId"))));
        b.on("GET", "V1/extend/track/mine/order/{orderId}", r -> track(find(shop, r, r.param("orderId"))));
        b.on("GET", "V1/extend/orders/cancel_request/{orderId}", r -> {
            Map<String, Object> o = find(shop, r, r.param("orderId"));
            if (!"processing".equals(o.get("status")) && !"pending".equals(o.get("status"))) {
                throw new ApiError(400, "This order can no longer be canceled.");
            }
            o.put("status", "cancel_requested");
            o.put("status_label", "Cancel requested");
            o.put("cancel_requested_at", Shop.now());
            return true;
        });
        b.on("GET", "V1/extend/online/orders/mine", r -> {
            List<Map<String, Object>> all = mine(shop, r.customer());
            int page = Math.max(1, r.qInt("searchCriteria[currentPage]", 1));
            int size = Math.max(1, r.qInt("searchCriteria[pageSize]", 10));
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(onlineDto(shop, all.get(i)));
            return Json.obj("items", items, "search_criteria", Json.obj("current_page", (long) page, "page_size", (long) size),
                    "total_count", (long) all.size());
        });
        b.on("GET", "V1/extend/store/orders/mine", r -> {
            List<Map<String, Object>> all = Json.maps(r.customer().get("store_orders"));
            int page = Math.max(1, r.qInt("searchCriteria[currentPage]", 1));
            int size = Math.max(1, r.qInt("searchCriteria[pageSize]", 10));
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) items.add(storeOrderDto(shop, all.get(i)));
            return Json.obj("items", items, "search_criteria", Json.obj("current_page", (long) page, "page_size", (long) size),
                    "total_count", (long) all.size());
        });
        b.on("GET", "V1/extend/store/orders/{orderId}", r -> {
            for (Map<String, Object> o : Json.maps(r.customer().get("store_orders"))) {
                if (r.param("orderId").equals(Json.str(o.get("id"))) || r.param("orderId").equals(o.get("increment_id"))) return storeOrderDto(shop, o);
            }
            throw Shop.notFound("orderId", r.param("orderId"));
        });
        b.on("GET", "V1/orderarchive/getOrders", r -> Json.copy(Json.list(r.customer().get("archive_orders"))));
    }

    /** Makes an order from a cart and the totals computed for it. */
    static Map<String, Object> create(Shop shop, Map<String, Object> cart, Map<String, Object> customer, String email,
                                      String method, Map<String, Object> totals) {
        long id = shop.nextId("order");
        String increment = cart.get("reserved_increment_id") != null ? Json.str(cart.get("reserved_increment_id"))
                : String.format("%09d", shop.nextId("increment"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> l : Json.maps(cart.get("items"))) items.add(new LinkedHashMap<>(l));
        Map<String, Object> order = Json.obj("entity_id", id, "increment_id", increment, "quote_id", cart.get("id"),
                "customer_email", email, "customer_id", customer == null ? null : customer.get("id"),
                "customer_name", customer == null ? Json.at(cart, "billing_address", "firstname") + " " + Json.at(cart, "billing_address", "lastname")
                        : customer.get("firstname") + " " + customer.get("lastname"),
                "is_guest", customer == null, "items", items, "totals", totals, "payment_method", method,
                "shipping_address", cart.get("shipping_address"), "billing_address", cart.get("billing_address"),
                "shipping_method", cart.get("shipping_method"), "coupon", cart.get("coupon"),
                "status", "free".equals(method) ? "pending" : "processing",
                "status_label", "free".equals(method) ? "Pending" : "Processing", "created_at", Shop.now());
        shop.orders.add(order);
        return order;
    }

    static List<Map<String, Object>> mine(Shop shop, Map<String, Object> customer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = shop.orders.size() - 1; i >= 0; i--) {
            Map<String, Object> o = shop.orders.get(i);
            if (customer.get("id").equals(o.get("customer_id"))) out.add(o);
        }
        return out;
    }

    /** An order of the signed-in customer by entity id or increment id; 404 for anyone else's. */
    static Map<String, Object> find(Shop shop, Req r, String id) throws ApiError {
        Map<String, Object> c = r.customer();
        for (Map<String, Object> o : shop.orders) {
            if (!c.get("id").equals(o.get("customer_id"))) continue;
            if (id.equals(Json.str(o.get("entity_id"))) || id.equals(o.get("increment_id"))) return o;
        }
        throw Shop.notFound("orderId", id);
    }

    private static double t(Map<String, Object> o, String key) {
        return Json.dbl(Json.at(o, "totals", key), 0);
    }

    static String addressLine(Map<String, Object> a) {
        if (a == null) return "";
        return String.join(", ", Json.list(a.get("street")).stream().map(Json::str).toList()) + ", " + a.get("city") + ", "
                + Json.str(a.getOrDefault("region_code", "")) + " " + a.get("postcode") + ", " + a.get("country_id");
    }

    private static Map<String, Object> orderAddress(Map<String, Object> o, String key, String type) {
        Map<String, Object> a = Json.map(o.get(key));
        if (a == null) return null;
        return Json.obj("address_type", type, "city", a.get("city"), "country_id", a.get("country_id"),
                "email", o.get("customer_email"), "entity_id", o.get("entity_id"), "firstname", a.get("firstname"),
                "lastname", a.get("lastname"), "parent_id", o.get("entity_id"), "postcode", a.get("postcode"),
                "region", a.get("region") instanceof String ? a.get("region") : null, "region_code", a.get("region_code"),
                "region_id", a.get("region_id"), "street", a.get("street"), "telephone", a.get("telephone"));
    }

    private static Map<String, Object> lineDto(Shop shop, Map<String, Object> o, Map<String, Object> l) {
        Map<String, Object> p = shop.product(Json.str(l.get("parent_sku")));
        double price = Json.dbl(l.get("price"), 0);
        long qty = Json.num(l.get("qty"), 0);
        Map<String, Object> out = Json.obj("item_id", l.get("item_id"), "order_id", o.get("entity_id"), "sku", l.get("sku"),
                "sku_parent", l.get("parent_sku"), "name", l.get("name"), "product_id", p == null ? null : p.get("id"),
                "product_type", l.get("product_type"), "price", price, "base_price", price, "original_price", l.get("original_price"),
                "base_original_price", l.get("original_price"), "price_incl_tax", price, "base_price_incl_tax", price,
                "qty_ordered", qty, "row_total", Json.money(price * qty), "base_row_total", Json.money(price * qty),
                "row_total_incl_tax", Json.money(price * qty), "base_row_total_incl_tax", Json.money(price * qty),
                "discount_amount", 0.0, "base_discount_amount", 0.0, "tax_amount", 0.0, "base_tax_amount", 0.0, "tax_percent", 0.0,
                "is_virtual", "giftcard".equals(l.get("product_type")) ? 1L : 0L, "is_qty_decimal", 0L, "free_shipping", 0L,
                "quote_item_id", l.get("item_id"), "store_id", 1L, "weight", 1.0, "row_weight", (double) qty,
                "created_at", o.get("created_at"), "updated_at", o.get("created_at"),
                "product_url", "{base}" + Json.str(l.get("parent_sku")).toLowerCase() + ".html",
                "brand", p == null ? List.of() : shop.brandDto(p), "color", p == null ? List.of() : List.of(Json.obj("value", p.get("color"))),
                "images", List.of(Shop.image(Json.str(l.get("parent_sku")))));
        // A line without a size (a simple product, a gift card) says "-", which the order screens hide.
        out.put("size", List.of(Json.obj("size_id", l.get("size_id"), "value", l.get("size_value") == null ? "-" : l.get("size_value"), "sku", l.get("sku"))));
        return out;
    }

    /** OrderConfirmationDTO (Magento order). */
    static Map<String, Object> detailDto(Shop shop, Map<String, Object> o) {
        List<Object> items = new ArrayList<>();
        long qty = 0;
        for (Map<String, Object> l : Json.maps(o.get("items"))) {
            items.add(lineDto(shop, o, l));
            qty += Json.num(l.get("qty"), 0);
        }
        double grand = t(o, "grand_total");
        Map<String, Object> shipping = orderAddress(o, "shipping_address", "shipping");
        return Json.obj("items", items, "shipping_address", shipping, "billing_address", orderAddress(o, "billing_address", "billing"),
                "applied_rule_ids", o.get("coupon") == null ? "" : "1", "base_currency_code", "USD", "global_currency_code", "USD",
                "order_currency_code", "USD", "store_currency_code", "USD",
                "base_grand_total", grand, "base_total_due", 0.0, "total_due", 0.0,
                "subtotal", t(o, "subtotal"), "base_subtotal", t(o, "subtotal"), "subtotal_incl_tax", t(o, "subtotal"),
                "base_subtotal_incl_tax", t(o, "subtotal"), "discount_amount", t(o, "discount_amount"),
                "base_discount_amount", t(o, "discount_amount"), "discount_description", o.get("coupon"),
                "shipping_amount", t(o, "shipping_amount"), "base_shipping_amount", t(o, "shipping_amount"),
                "shipping_incl_tax", t(o, "shipping_amount"), "base_shipping_incl_tax", t(o, "shipping_amount"),
                "shipping_discount_amount", 0.0, "base_shipping_discount_amount", 0.0, "shipping_tax_amount", 0.0,
                "base_shipping_tax_amount", 0.0, "shipping_discount_tax_compensation_amount", 0.0,
                "discount_tax_compensation_amount", 0.0, "base_discount_tax_compensation_amount", 0.0,
                "tax_amount", t(o, "tax_amount"), "base_tax_amount", t(o, "tax_amount"),
                "base_to_global_rate", 1.0, "base_to_order_rate", 1.0, "store_to_base_rate", 0.0, "store_to_order_rate", 0.0,
                "billing_address_id", o.get("entity_id"), "created_at", o.get("created_at"), "updated_at", o.get("created_at"),
                "customer_email", o.get("customer_email"), "customer_group_id", Json.bool(o.get("is_guest")) ? 0L : 1L,
                "customer_is_guest", Json.bool(o.get("is_guest")) ? 1L : 0L, "customer_note_notify", 1L, "email_sent", 1L,
                "entity_id", o.get("entity_id"), "increment_id", o.get("increment_id"), "is_virtual", shipping == null ? 1L : 0L,
                "protect_code", Integer.toHexString(o.hashCode()), "quote_id", o.get("quote_id"),
                "shipping_description", Json.at(o, "totals", "shipping_title"), "state", o.get("status"), "status", o.get("status"),
                "status_label", o.get("status_label"), "store_id", 1L, "store_name", "Main Website",
                "total_item_count", (long) items.size(), "total_qty_ordered", qty, "weight", (double) qty,
                "payment", Json.obj("method", o.get("payment_method"), "amount_ordered", grand, "base_amount_ordered", grand,
                        "amount_authorized", grand, "base_amount_authorized", grand, "shipping_amount", t(o, "shipping_amount"),
                        "base_shipping_amount", t(o, "shipping_amount"), "entity_id", o.get("entity_id"), "parent_id", o.get("entity_id"),
                        "cc_trans_id", "", "last_trans_id", ""),
                "additional_data", Json.obj("reward_points_balance", (double) Json.num(Json.at(o, "totals", "reward_points_used"), 0),
                        "reward_currency_amount", t(o, "reward_currency_amount"), "customer_balance_amount", t(o, "customer_balance_amount"),
                        "gift_cards", Json.write(Json.list(Json.at(o, "totals", "gift_card_use"))), "gift_cards_amount", t(o, "gift_cards_amount")),
                "extension_attributes", Json.obj("shipping_assignments", List.of(Json.obj("shipping",
                        Json.obj("method", o.get("shipping_method"), "address", shipping)))),
                "data_layer", List.of(Json.obj("currency", "USD", "value", grand, "tax", t(o, "tax_amount"),
                        "shipping", t(o, "shipping_amount"), "transaction_id", o.get("increment_id"), "coupon", o.get("coupon"),
                        "affiliation", "app", "items", List.of())));
    }

    /** OrderElementDTO (order list row). */
    static Map<String, Object> elementDto(Shop shop, Map<String, Object> o) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> l : Json.maps(o.get("items"))) {
            Map<String, Object> line = lineDto(shop, o, l);
            line.put("qty_invoiced", line.get("qty_ordered"));
            line.put("qty_shipped", 0L);
            line.put("qty_canceled", 0L);
            line.put("qty_refunded", 0L);
            line.remove("sku_parent");
            line.remove("product_url");
            items.add(line);
        }
        Map<String, Object> ship = Json.map(o.get("shipping_address"));
        Map<String, Object> bill = Json.map(o.get("billing_address"));
        return Json.obj("items", items, "id", o.get("entity_id"), "increment_id", o.get("increment_id"),
                "status_label", o.get("status_label"), "customer_id", o.get("customer_id"), "order_currency_code", "USD",
                "subtotal", t(o, "subtotal"), "shipping_and_handling", t(o, "shipping_amount"), "base_grand_total", t(o, "grand_total"),
                "created_at", o.get("created_at"), "updated_at", o.get("created_at"),
                "customer_email", o.get("customer_email"), "customer_name", o.get("customer_name"), "customer_group", 1L,
                "payment_method", o.get("payment_method"),
                "shipping_name", ship == null ? "" : ship.get("firstname") + " " + ship.get("lastname"),
                "shipping_address", addressLine(ship), "shipping_information", Json.at(o, "totals", "shipping_title"),
                "billing_name", bill == null ? "" : bill.get("firstname") + " " + bill.get("lastname"), "billing_address", addressLine(bill));
    }

    /** OrdersOnlineItem. */
    static Map<String, Object> onlineDto(Shop shop, Map<String, Object> o) {
        Map<String, Object> out = elementDto(shop, o);
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> l : Json.maps(o.get("items"))) {
            Map<String, Object> p = shop.product(Json.str(l.get("parent_sku")));
            products.add(Json.obj("id", l.get("item_id"), "product_id", p == null ? null : p.get("id"), "product_type", l.get("product_type"),
                    "product_url", "{base}" + Json.str(l.get("parent_sku")).toLowerCase() + ".html", "sku", l.get("sku"),
                    "sku_parent", l.get("parent_sku"), "images", List.of(Shop.image(Json.str(l.get("parent_sku")))),
                    "qty_ordered", l.get("qty"), "qty_invoiced", l.get("qty"), "qty_shipped", 0L, "qty_canceled", 0L, "qty_refunded", 0L));
        }
        out.put("items", products);
        out.put("status", o.get("status"));
        out.put("total_paid", t(o, "grand_total"));
        return out;
    }

    /** OrdersStoreItem (an in-store purchase kept with the customer). */
    static Map<String, Object> storeOrderDto(Shop shop, Map<String, Object> o) {
        List<Object> products = new ArrayList<>();
        double total = 0;
        for (Map<String, Object> l : Json.maps(o.get("products"))) {
            Map<String, Object> p = shop.product(Json.str(l.get("sku")));
            double price = Json.dbl(l.get("price"), 0);
            total += price * Json.num(l.get("qty"), 0);
            products.add(Json.obj("sku", l.get("sku"), "name", p == null ? l.get("sku") : p.get("name"), "price", price,
                    "qty", l.get("qty"), "images", List.of(Shop.image(Json.str(l.get("sku"))))));
        }
        return Json.obj("id", o.get("id"), "increment_id", o.get("increment_id"), "base_grand_total", Json.money(total),
                "grand_total", Json.money(total), "type", "store", "created_at", o.get("created_at"), "products", products,
                "receipt_url", "{base}media/receipt-" + o.get("id") + ".png");
    }

    /** List of OrderTrackInfo: the steps an order went through, newest last. */
    static List<Object> track(Map<String, Object> o) {
        List<Object> out = new ArrayList<>();
        String status = Json.str(o.get("status"));
        boolean cancellable = "processing".equals(status) || "pending".equals(status);
        out.add(Json.obj("date", o.get("created_at"), "status", "placed", "statuslabel", "Order placed", "priority", 1L,
                "description", "We received your order.", "message", "", "additional_data", List.of(),
                "cancel_button_visible", cancellable, "statuses_description_visible", true, "cancel_button_text", "Cancel order"));
        out.add(Json.obj("date", o.get("created_at"), "status", status, "statuslabel", o.get("status_label"), "priority", 2L,
                "description", "cancel_requested".equals(status) ? "We are looking at your cancel request." : "We are getting your order ready.",
                "message", "", "additional_data", List.of(), "cancel_button_visible", cancellable,
                "statuses_description_visible", true, "cancel_button_text", "Cancel order"));
        return out;
    }
}
