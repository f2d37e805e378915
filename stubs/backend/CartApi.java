/*
 * Backend stand-in (test and start support, not app code): the cart and checkout part of the
 * shop API served by ShopBackend: guest and customer carts, items, fast (single item) carts,
 * coupons, gift cards, reward points and store credit, totals, shipping estimates and
 * information, billing address, store pickup stock, saved cards and order placement. The payment
 * of a nonce order is declined unless ShopBackend.approveNonce(nonce) was called; an order whose
 * grand total is zero is placed with the "free" method and no payment.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CartApi {
    private CartApi() {}

    interface CartFn {
        Object apply(Req r, Map<String, Object> cart) throws Exception;
    }

    /** Registers one endpoint for the customer cart ("mine") and one for a guest cart id. */
    private static void both(ShopBackend b, Shop shop, String method, String minePath, String guestPath, CartFn fn) {
        b.on(method, minePath, r -> fn.apply(r, mine(shop, r)));
        b.on(method, guestPath, r -> fn.apply(r, guest(shop, r)));
    }

    static void register(ShopBackend b, Shop shop) {
        b.on("POST", "V1/guest-carts", r -> {
            Map<String, Object> cart = newCart(shop, null);
            String mask = Shop.newToken();
            cart.put("mask", mask);
            shop.carts.put(mask, cart);
            return mask;
        });
        b.on("GET", "V1/guest-carts/{cartId}", r -> cartDto(shop, guest(shop, r)));
        b.on("GET", "V1/carts/mine", r -> cartDto(shop, mine(shop, r)));
        b.on("POST", "V1/carts/mine", r -> {
            Map<String, Object> c = r.customer();
            // A new empty cart replaces any cart the customer had under mineKey, whereas Magento's
            // endpoint returns the customer's active cart when there is one.
            Map<String, Object> cart = newCart(shop, c);
            shop.carts.put(mineKey(c), cart);
            return cart.get("id");
        });
        b.on("POST", "V1/carts/mine/merge", r -> merge(shop, r));

        both(b, shop, "POST", "V1/carts/mine/items", "V1/guest-carts/{cartId}/items", (r, cart) -> {
            Map<String, Object> item = Json.map(r.bodyObj().get("cartItem"));
            if (item == null) throw new ApiError(400, "\"cartItem\" is required. Enter and try again.", Json.obj("fieldName", "cartItem"));
            Object itemId = Json.any(item, "item_id", "itemId");
            Map<String, Object> line = itemId != null ? updateQty(shop, cart, Json.num(itemId, -1), qty(item)) : addItem(shop, cart, item);
            return Json.obj("item_id", line.get("item_id"), "sku", line.get("sku"), "qty", line.get("qty"), "name", line.get("name"),
                    "price", line.get("price"), "product_type", line.get("product_type"), "quote_id", Json.str(cart.get("id")));
        });
        both(b, shop, "DELETE", "V1/extend/carts/mine/items/{itemId}", "V1/extend/guest-carts/{cartId}/items/{itemId}", (r, cart) -> {
            Map<String, Object> line = line(cart, Json.num(r.param("itemId"), -1));
            Json.list(cart.get("items")).remove(line);
            return totals(shop, cart, null, null);
        });
        both(b, shop, "POST", "V1/carts/mine/fastcart/create", "V1/guest-carts/{cartId}/fastcart/create", (r, cart) -> {
            Map<String, Object> item = Json.map(r.bodyObj().get("cartItem"));
            if (item == null) throw new ApiError(400, "\"cartItem\" is required. Enter and try again.", Json.obj("fieldName", "cartItem"));
            if (!Json.bool(cart.get("fast"))) cart.put("stash", cart.get("items"));
            List<Object> saved = Json.list(cart.get("stash"));
            cart.put("items", new ArrayList<>());
            try {
                addItem(shop, cart, item);
            } catch (ApiError e) {
                cart.put("items", saved);
                throw e;
            }
            cart.put("fast", true);
            return totals(shop, cart, null, null);
        });
        both(b, shop, "PUT", "V1/carts/mine/fastcart/recovery", "V1/guest-carts/{cartId}/fastcart/recovery", (r, cart) -> {
            if (Json.bool(cart.get("fast"))) {
                cart.put("items", Json.list(cart.get("stash")));
                cart.remove("stash");
                cart.put("fast", false);
            }
            return totals(shop, cart, null, null);
        });

        both(b, shop, "PUT", "V1/carts/mine/coupons/{couponCode}", "V1/guest-carts/{cartId}/coupons/{couponCode}", (r, cart) -> {
            String code = r.param("couponCode");
            // An empty cart gets the same invalid-code 404 as an unknown code, whereas Magento
            // answers an empty cart with its own 404 saying the cart contains no products.
            if (rule(shop, code) == null || Json.list(cart.get("items")).isEmpty()) {
                throw new ApiError(404, "The coupon code isn't valid. Verify the code and try again.");
            }
            cart.put("coupon", Json.str(rule(shop, code).get("code")));
            return true;
        });
        both(b, shop, "DELETE", "V1/carts/mine/coupons", "V1/guest-carts/{cartId}/coupons", (r, cart) -> {
            cart.remove("coupon");
            return true;
        });
        both(b, shop, "POST", "V1/carts/mine/giftCards", "V1/carts/guest-carts/{cartId}/giftCards", (r, cart) -> {
            List<Object> codes = Json.list(Json.any(Json.map(r.bodyObj().get("giftCardAccountData")), "gift_cards", "giftCards"));
            if (codes.isEmpty()) throw new ApiError(400, "\"gift_cards\" is required. Enter and try again.", Json.obj("fieldName", "gift_cards"));
            List<Object> applied = Json.list(cart.get("gift_cards"));
            for (Object o : codes) {
                String code = Json.str(o).trim().toUpperCase();
                Map<String, Object> card = shop.giftCards.get(code);
                if (card == null || Json.dbl(card.get("balance"), 0) <= 0) {
                    throw new ApiError(400, "The gift card code is either incorrect or expired. Verify and try again.");
                }
                if (applied.contains(code)) throw new ApiError(400, "This gift card account is already in the quote.");
                applied.add(code);
            }
            cart.put("gift_cards", applied);
            return true;
        });
        both(b, shop, "DELETE", "V1/carts/mine/giftCards/{giftCardCode}", "V1/carts/guest-carts/{cartId}/giftCards/{giftCardCode}", (r, cart) -> {
            if (!Json.list(cart.get("gift_cards")).remove(r.param("giftCardCode").trim().toUpperCase())) {
                throw new ApiError(404, "The gift card couldn't be deleted from the quote.");
            }
            return true;
        });
        b.on("POST", "V1/reward/mine/use-reward", r -> {
            Map<String, Object> cart = mine(shop, r);
            if (Json.num(r.customer().get("reward_points"), 0) <= 0) throw new ApiError(400, "You don't have enough reward points to use.");
            cart.put("use_reward", true);
            return true;
        });
        b.on("DELETE", "V1/reward/mine/clear-reward", r -> {
            mine(shop, r).put("use_reward", false);
            return true;
        });
        b.on("POST", "V1/carts/mine/balance/apply", r -> {
            Map<String, Object> cart = mine(shop, r);
            if (Json.dbl(r.customer().get("store_credit"), 0) <= 0) throw new ApiError(400, "You don't have store credit to apply.");
            cart.put("use_credit", true);
            return true;
        });
        b.on("DELETE", "V1/carts/mine/balance/clear", r -> {
            mine(shop, r).put("use_credit", false);
            return true;
        });

        both(b, shop, "POST", "V1/extend/carts/mine/totals-information", "V1/extend/guest-carts/{cartId}/totals-information", (r, cart) -> {
            Map<String, Object> info = Json.map(r.bodyObj().get("addressInformation"));
            Map<String, Object> address = info == null ? null : Json.map(info.get("address"));
            Map<String, Object> method = null;
            String methodCode = Json.str(Json.any(info, "shipping_method_code", "shippingMethodCode"));
            if (methodCode != null) {
                method = shippingMethod(shop, cart, Json.str(Json.any(info, "shipping_carrier_code", "shippingCarrierCode")), methodCode,
                        address == null ? null : Json.str(Json.any(address, "countryId", "country_id")));
            }
            Map<String, Object> taxAddress = address == null ? null
                    : Json.obj("region", address.get("region"), "region_id", address.get("regionId"));
            return totals(shop, cart, method, taxAddress);
        });
        both(b, shop, "POST", "V1/extend/carts/mine/estimate-shipping-methods", "V1/extend/guest-carts/{cartId}/estimate-shipping-methods", (r, cart) -> {
            Map<String, Object> address = Json.map(r.bodyObj().get("address"));
            return estimate(shop, cart, Shop.required(address, "country_id"));
        });
        b.on("POST", "V1/extend/carts/mine/estimate-shipping-methods-by-address-id", r -> {
            Map<String, Object> cart = mine(shop, r);
            long id = Json.num(r.bodyObj().get("address_id"), -1);
            for (Map<String, Object> a : Json.maps(r.customer().get("addresses"))) {
                if (Json.num(a.get("id"), -2) == id) return estimate(shop, cart, Json.str(a.get("country_id")));
            }
            throw Shop.notFound("addressId", String.valueOf(id));
        });
        both(b, shop, "POST", "V1/extend/carts/mine/shipping-information", "V1/extend/guest-carts/{cartId}/shipping-information", (r, cart) -> {
            Map<String, Object> info = Json.map(r.bodyObj().get("addressInformation"));
            if (info == null) throw new ApiError(400, "\"addressInformation\" is required. Enter and try again.", Json.obj("fieldName", "addressInformation"));
            if (Json.list(cart.get("items")).isEmpty()) throw new ApiError(400, "The shipping method can't be set for an empty cart. Add an item to cart and try again.");
            Map<String, Object> shipping = checkAddress(Json.map(info.get("shipping_address")), "shipping_address");
            Map<String, Object> method = shippingMethod(shop, cart, Json.str(info.get("shipping_carrier_code")),
                    Json.str(info.get("shipping_method_code")), Json.str(shipping.get("country_id")));
            if (method == null) {
                throw new ApiError(400, "Carrier with such method not found: " + info.get("shipping_carrier_code") + ", " + info.get("shipping_method_code"));
            }
            cart.put("shipping_address", shipping);
            Map<String, Object> billing = Json.map(info.get("billing_address"));
            if (billing != null && billing.get("firstname") != null) cart.put("billing_address", checkAddress(billing, "billing_address"));
            cart.put("shipping_method", method.get("carrier_code") + "_" + method.get("method_code"));
            return totals(shop, cart, null, null);
        });
        both(b, shop, "POST", "V1/carts/mine/billing-address", "V1/guest-carts/{cartId}/billing-address", (r, cart) -> {
            Map<String, Object> billing = checkAddress(Json.map(r.bodyObj().get("address")), "address");
            billing.put("id", shop.nextId("address"));
            cart.put("billing_address", billing);
            if (billing.get("email") != null) cart.put("email", billing.get("email"));
            return billing.get("id");
        });
        both(b, shop, "POST", "V1/extend/carts/mine/reserve-increment", "V1/extend/guest-carts/{cartId}/reserve-increment", (r, cart) -> {
            if (cart.get("reserved_increment_id") == null) cart.put("reserved_increment_id", String.format("%09d", shop.nextId("increment")));
            return Json.obj("increment_id", cart.get("reserved_increment_id"));
        });
        both(b, shop, "POST", "V1/carts/mine/payment-information", "V1/guest-carts/{cartId}/payment-information",
                (r, cart) -> placeOrder(shop, r, cart));

        b.on("GET", "V1/extend/pickup/products/mine/quote", r -> pickupForCart(shop, mine(shop, r), r.customer()));
        b.on("GET", "V1/extend/pickup/products/{cartId}/quote", r -> pickupForCart(shop, guest(shop, r), null));
        b.on("GET", "V1/extend/subscription/cards", r -> savedCards(r));
        b.on("GET", "V1/extend/stores/cards", r -> savedCards(r));
        b.on("GET", "V1/extend/stores/cards/nonce/{hash}", r -> {
            for (Map<String, Object> card : Json.maps(r.customer().get("cards"))) {
                if (r.param("hash").equals(card.get("public_hash"))) return Json.obj("paymentMethodNonce", "vault-" + r.param("hash"));
            }
            throw Shop.notFound("publicHash", r.param("hash"));
        });
    }

    /** SubscriptionCardsDTO list: the customer's saved cards, each with the URL that gives its nonce. */
    private static Object savedCards(Req r) throws ApiError {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> card : Json.maps(r.customer().get("cards"))) {
            String hash = Json.str(card.get("public_hash"));
            out.add(Json.obj("config", Json.obj("code", "braintree_cc_vault", "nonceUrl", "{base}V1/extend/stores/cards/nonce/" + hash,
                    "details", Json.obj("type", card.get("type"), "maskedCC", card.get("masked"), "expirationDate", card.get("expiration"),
                            "image_url", "{base}media/card-" + card.get("type") + ".png"), "publicHash", hash), "selected", out.isEmpty()));
        }
        return out;
    }

    // ---- finding carts ----

    static String mineKey(Map<String, Object> customer) {
        return "customer:" + customer.get("id");
    }

    static Map<String, Object> newCart(Shop shop, Map<String, Object> customer) {
        Map<String, Object> cart = Json.obj("id", shop.nextId("cart"), "items", new ArrayList<>(), "gift_cards", new ArrayList<>(),
                "active", true, "created_at", Shop.now(), "updated_at", Shop.now());
        if (customer != null) cart.put("email", customer.get("email"));
        return cart;
    }

    static Map<String, Object> mine(Shop shop, Req r) throws ApiError {
        Map<String, Object> c = r.customer();
        // Every customer endpoint makes an empty cart when the customer has none, so GET
        // V1/carts/mine never answers 404 here, as Magento does for a customer without an active
        // cart.
        return shop.carts.computeIfAbsent(mineKey(c), k -> newCart(shop, c));
    }

    static Map<String, Object> guest(Shop shop, Req r) throws ApiError {
        String id = r.param("cartId");
        Map<String, Object> cart = id == null ? null : shop.carts.get(id);
        if (cart == null || !Json.bool(cart.get("active")) || cart.get("mask") == null) throw Shop.notFound("cartId", id);
        return cart;
    }

    private static Object merge(Shop shop, Req r) throws ApiError {
        Map<String, Object> cart = mine(shop, r);
        Map<String, Object> body = Json.map(r.body());
        String guestId = null;
        if (body != null) {
            for (Object v : body.values()) if (v instanceof String s && shop.carts.containsKey(s)) guestId = s;
        } else if (r.body() instanceof String s) {
            guestId = s;
        }
        Map<String, Object> guest = guestId == null ? null : shop.carts.get(guestId);
        if (guest == null || guest.get("mask") == null || !Json.bool(guest.get("active"))) throw Shop.notFound("cartId", guestId);
        for (Map<String, Object> line : Json.maps(guest.get("items"))) {
            Map<String, Object> p = shop.product(Json.str(line.get("parent_sku")));
            long have = 0;
            for (Map<String, Object> mineLine : Json.maps(cart.get("items"))) {
                if (line.get("sku").equals(mineLine.get("sku"))) have += Json.num(mineLine.get("qty"), 0);
            }
            long add = Math.min(Json.num(line.get("qty"), 0), available(shop, p, line) - have);
            if (add <= 0) continue;
            Map<String, Object> same = sameLine(cart, line);
            if (same != null) {
                same.put("qty", Json.num(same.get("qty"), 0) + add);
            } else {
                Map<String, Object> copy = new LinkedHashMap<>(line);
                copy.put("item_id", shop.nextId("item"));
                copy.put("qty", add);
                Json.list(cart.get("items")).add(copy);
            }
        }
        guest.put("active", false);
        return cartDto(shop, cart);
    }

    // ---- items ----

    static long qty(Map<String, Object> item) throws ApiError {
        long qty = Json.num(item.get("qty"), 1);
        if (qty < 1) throw new ApiError(400, "The quantity must be greater than zero.");
        return qty;
    }

    static Map<String, Object> line(Map<String, Object> cart, long itemId) throws ApiError {
        for (Map<String, Object> l : Json.maps(cart.get("items"))) if (Json.num(l.get("item_id"), -1) == itemId) return l;
        throw new ApiError(404, "The cart doesn't contain the item with id " + itemId + ".");
    }

    private static Map<String, Object> sameLine(Map<String, Object> cart, Map<String, Object> line) {
        for (Map<String, Object> l : Json.maps(cart.get("items"))) {
            if (l.get("sku").equals(line.get("sku")) && Json.dbl(l.get("price"), 0) == Json.dbl(line.get("price"), 0)) return l;
        }
        return null;
    }

    static long available(Shop shop, Map<String, Object> p, Map<String, Object> line) {
        if (p == null) return 0;
        if ("giftcard".equals(p.get("type"))) return Json.num(p.get("qty"), 0);
        for (Map<String, Object> s : Json.maps(p.get("sizes"))) if (line.get("sku").equals(Shop.childSku(p, s))) return Json.num(s.get("qty"), 0);
        return Json.num(p.get("qty"), 0);
    }

    /** Adds a CartItemParam to the cart: resolves the size or gift amount and checks stock. */
    static Map<String, Object> addItem(Shop shop, Map<String, Object> cart, Map<String, Object> item) throws ApiError {
        String sku = Shop.required(item, "sku");
        long qty = qty(item);
        Map<String, Object> p = shop.product(sku);
        Map<String, Object> size = null;
        if (p == null) {
            for (Map<String, Object> cand : shop.products) {
                for (Map<String, Object> s : Json.maps(cand.get("sizes"))) {
                    if (Shop.childSku(cand, s).equalsIgnoreCase(sku)) {
                        p = cand;
                        size = s;
                    }
                }
            }
        }
        if (p == null) throw new ApiError(404, "The product that was requested doesn't exist. Verify the product and try again.");
        if (!shop.released(p)) throw new ApiError(400, "Product that you are trying to add is not available.");
        Map<String, Object> ext = Json.map(Json.at(item, "product_option", "extension_attributes"));
        double price = shop.finalPrice(p);
        String lineSku = Json.str(p.get("sku"));
        if ("giftcard".equals(p.get("type"))) {
            price = giftAmount(p, item, ext);
        } else if (!Json.maps(p.get("sizes")).isEmpty()) {
            if (size == null && ext != null) {
                for (Map<String, Object> opt : Json.maps(ext.get("configurable_item_options"))) {
                    String v = Json.str(opt.get("option_value"));
                    for (Map<String, Object> s : Json.maps(p.get("sizes"))) {
                        if (Json.str(s.get("size_id")).equals(v) || Json.str(s.get("value")).equalsIgnoreCase(v)) size = s;
                    }
                }
            }
            if (size == null) throw new ApiError(400, "You need to choose options for your item.");
            lineSku = Shop.childSku(p, size);
        }
        Map<String, Object> line = Json.obj("item_id", 0L, "sku", lineSku, "parent_sku", p.get("sku"), "qty", qty, "name", p.get("name"),
                "price", price, "original_price", "giftcard".equals(p.get("type")) ? price : Json.dbl(p.get("price"), 0),
                "product_type", "giftcard".equals(p.get("type")) ? "giftcard" : Json.maps(p.get("sizes")).isEmpty() ? "simple" : "configurable",
                "size_value", size == null ? null : size.get("value"), "size_id", size == null ? null : size.get("size_id"));
        Map<String, Object> same = sameLine(cart, line);
        long inCart = 0;
        for (Map<String, Object> l : Json.maps(cart.get("items"))) if (lineSku.equals(l.get("sku"))) inCart += Json.num(l.get("qty"), 0);
        if (inCart + qty > available(shop, p, line)) throw new ApiError(400, "The requested qty is not available");
        if (same != null) {
            same.put("qty", Json.num(same.get("qty"), 0) + qty);
            return same;
        }
        line.put("item_id", shop.nextId("item"));
        Json.list(cart.get("items")).add(line);
        cart.put("updated_at", Shop.now());
        return line;
    }

    /** The gift card amount: any "...amount" value among the item's gift card options. */
    private static double giftAmount(Map<String, Object> p, Map<String, Object> item, Map<String, Object> ext) throws ApiError {
        List<Map<String, Object>> places = new ArrayList<>();
        places.add(item);
        if (ext != null) {
            places.add(ext);
            for (Object v : ext.values()) if (Json.map(v) != null) places.add(Json.map(v));
        }
        for (Map<String, Object> m : places) {
            for (Map.Entry<String, Object> e : m.entrySet()) {
                if (e.getKey().toLowerCase().contains("amount") && Json.dbl(e.getValue(), 0) > 0) {
                    double amount = Json.dbl(e.getValue(), 0);
                    for (Object allowed : Json.list(p.get("gift_amounts"))) if (Json.dbl(allowed, -1) == amount) return amount;
                    throw new ApiError(400, "Gift card amount " + Json.str(e.getValue()) + " is not allowed.");
                }
            }
        }
        throw new ApiError(400, "Please specify a gift card amount.");
    }

    static Map<String, Object> updateQty(Shop shop, Map<String, Object> cart, long itemId, long qty) throws ApiError {
        Map<String, Object> line = line(cart, itemId);
        Map<String, Object> p = shop.product(Json.str(line.get("parent_sku")));
        long other = 0;
        for (Map<String, Object> l : Json.maps(cart.get("items"))) {
            if (l != line && line.get("sku").equals(l.get("sku"))) other += Json.num(l.get("qty"), 0);
        }
        if (other + qty > available(shop, p, line)) throw new ApiError(400, "The requested qty is not available");
        line.put("qty", qty);
        cart.put("updated_at", Shop.now());
        return line;
    }

    // ---- cart shapes ----

    /** MagentoCartProductItem. */
    static Map<String, Object> itemDto(Shop shop, Map<String, Object> cart, Map<String, Object> line) {
        Map<String, Object> p = shop.product(Json.str(line.get("parent_sku")));
        long qty = Json.num(line.get("qty"), 0);
        boolean short_ = available(shop, p, line) < qty;
        List<Object> size = new ArrayList<>();
        List<Object> options = new ArrayList<>();
        if (line.get("size_value") != null) {
            size.add(Json.obj("size_id", line.get("size_id"), "value", line.get("size_value"), "qty", available(shop, p, line),
                    "in_stock", available(shop, p, line) > 0, "sku", line.get("sku")));
            options.add(Json.obj("label", "Size", "value", line.get("size_value"), "size", line.get("size_value")));
        }
        if ("giftcard".equals(line.get("product_type"))) options.add(Json.obj("label", "Amount", "value", Json.str(line.get("price"))));
        double price = Json.dbl(line.get("price"), 0);
        return Json.obj("options_json", options, "item_id", line.get("item_id"), "product", p == null ? null : Json.str(p.get("id")),
                "sku", line.get("sku"), "sku_parent", line.get("parent_sku"), "qty", qty, "name", line.get("name"),
                "price", price, "product_type", line.get("product_type"), "quote_id", Json.str(cart.get("id")),
                "brand", p == null ? List.of() : shop.brandDto(p),
                "color", p == null ? List.of() : List.of(Json.obj("value", p.get("color"))), "size", size,
                "message", short_ ? "The requested qty is not available" : null, "has_error", short_,
                "images", List.of(Shop.image(Json.str(line.get("parent_sku")))), "looped_in_status", false,
                "base_row_total", Json.money(price * qty), "original_price", line.get("original_price"), "weight", 1.0);
    }

    /** MagentoShoppingCartDTO. */
    static Map<String, Object> cartDto(Shop shop, Map<String, Object> cart) {
        List<Object> items = new ArrayList<>();
        long qty = 0;
        boolean virtual = true;
        for (Map<String, Object> l : Json.maps(cart.get("items"))) {
            items.add(itemDto(shop, cart, l));
            qty += Json.num(l.get("qty"), 0);
            if (!"giftcard".equals(l.get("product_type"))) virtual = false;
        }
        Map<String, Object> c = shop.customerByEmail(Json.str(cart.get("email")));
        boolean guest = cart.get("mask") != null;
        // The currency block is fixed at USD with every rate 1.0, and the tax class, store and
        // original order id are fixed values, whereas Magento reports the quote's own.
        return Json.obj("items", items, "id", cart.get("id"), "created_at", cart.get("created_at"), "updated_at", cart.get("updated_at"),
                "is_active", Json.bool(cart.get("active")), "is_virtual", virtual && !items.isEmpty(), "items_count", (long) items.size(),
                "items_qty", qty, "customer", c == null || guest ? Json.obj("email", cart.get("email")) : shop.customerDto(c),
                "orig_order_id", 0L,
                "currency", Json.obj("global_currency_code", "USD", "base_currency_code", "USD", "store_currency_code", "USD",
                        "quote_currency_code", "USD", "store_to_base_rate", 1.0, "store_to_quote_rate", 1.0,
                        "base_to_global_rate", 1.0, "base_to_quote_rate", 1.0),
                "customer_is_guest", guest, "customer_note_notify", true, "customer_tax_class_id", 3L, "store_id", 1L);
    }

    static Map<String, Object> rule(Shop shop, String code) {
        for (Map<String, Object> r : Json.maps(shop.seed.get("cart_rules"))) if (Json.str(r.get("code")).equalsIgnoreCase(code)) return r;
        return null;
    }

    static double subtotal(Map<String, Object> cart) {
        double sum = 0;
        for (Map<String, Object> l : Json.maps(cart.get("items"))) sum += Json.dbl(l.get("price"), 0) * Json.num(l.get("qty"), 0);
        return Json.money(sum);
    }

    /** Shipping methods for a country, with amounts (free shipping needs its minimum subtotal). */
    static List<Map<String, Object>> methods(Shop shop, Map<String, Object> cart, String country) {
        List<Map<String, Object>> out = new ArrayList<>();
        double sub = subtotal(cart);
        for (Map<String, Object> m : Json.maps(shop.seed.get("shipping_methods"))) {
            if (country != null && !Json.list(m.get("countries")).contains(country)) continue;
            if (m.get("min_subtotal") != null && sub < Json.dbl(m.get("min_subtotal"), 0)) continue;
            if ("pickupstore".equals(m.get("carrier_code"))) {
                // Store pickup is one method per store, coded by the store; available where the store holds every line.
                for (Map<String, Object> s : shop.stores) {
                    Map<String, Object> p = new LinkedHashMap<>(m);
                    p.put("method_code", s.get("store_code"));
                    p.put("method_title", s.get("store_name"));
                    boolean all = true;
                    for (Map<String, Object> l : Json.maps(cart.get("items"))) {
                        if (storeQty(s, Json.str(l.get("parent_sku"))) < Json.num(l.get("qty"), 0)) all = false;
                    }
                    p.put("available", all);
                    out.add(p);
                }
                continue;
            }
            out.add(m);
        }
        return out;
    }

    static Map<String, Object> shippingMethod(Shop shop, Map<String, Object> cart, String carrier, String method, String country) {
        for (Map<String, Object> m : methods(shop, cart, country)) {
            if (Json.str(m.get("method_code")).equals(method) && (carrier == null || Json.str(m.get("carrier_code")).equals(carrier))) return m;
        }
        return null;
    }

    private static Object estimate(Shop shop, Map<String, Object> cart, String country) {
        List<Object> out = new ArrayList<>();
        boolean freeShip = "free_shipping".equals(Json.str(Json.at(rule(shop, Json.str(cart.get("coupon"))), "type")));
        for (Map<String, Object> m : methods(shop, cart, country)) {
            // Amounts come flat from the seed's shipping_methods, and a free_shipping coupon sets
            // every method to zero, whereas in Magento each carrier computes its rate for the
            // address.
            double amount = freeShip ? 0.0 : Json.dbl(m.get("amount"), 0);
            out.add(Json.obj("carrier_code", m.get("carrier_code"), "method_code", m.get("method_code"), "carrier_title", m.get("carrier_title"),
                    "method_title", m.get("method_title"), "amount", amount, "base_amount", amount, "available", m.getOrDefault("available", true),
                    "error_message", "", "price_excl_tax", amount, "price_incl_tax", amount, "expedited_shipping_use", false));
        }
        return out;
    }

    static Map<String, Object> checkAddress(Map<String, Object> a, String name) throws ApiError {
        if (a == null) throw new ApiError(400, "\"" + name + "\" is required. Enter and try again.", Json.obj("fieldName", name));
        for (String f : new String[]{"firstname", "lastname", "city", "postcode", "country_id", "telephone"}) Shop.required(a, f);
        if (Json.list(a.get("street")).isEmpty()) throw new ApiError(400, "\"street\" is required. Enter and try again.", Json.obj("fieldName", "street"));
        Map<String, Object> out = new LinkedHashMap<>(a);
        Object region = a.get("region");
        if (region instanceof Map<?, ?> m) {
            out.put("region_code", Json.any(Json.map(region), "region_code"));
            out.put("region", Json.any(Json.map(region), "region"));
            if (out.get("region_id") == null) out.put("region_id", Json.any(Json.map(region), "region_id"));
        }
        return out;
    }

    /** MagentoCartTotalsDTO; method and taxAddress override what the cart holds (totals-information). */
    static Map<String, Object> totals(Shop shop, Map<String, Object> cart, Map<String, Object> method, Map<String, Object> taxAddress) {
        List<Object> items = new ArrayList<>();
        long qty = 0;
        for (Map<String, Object> l : Json.maps(cart.get("items"))) {
            items.add(itemDto(shop, cart, l));
            qty += Json.num(l.get("qty"), 0);
        }
        Map<String, Object> t = compute(shop, cart, method, taxAddress);
        Map<String, Object> c = cart.get("mask") == null ? shop.customerByEmail(Json.str(cart.get("email"))) : null;
        double grand = (Double) t.get("grand_total");
        long earnRate = Json.num(Json.at(shop.seed, "rewards", "earn_points_per_currency_unit"), 10);
        Map<String, Object> out = new LinkedHashMap<>(t);
        for (String internal : new String[]{"gift_card_use", "gift_cards_amount", "reward_currency_amount", "reward_points_used",
                "customer_balance_amount", "shipping_title"}) {
            out.remove(internal);
        }
        out.put("base_grand_total", grand);
        out.put("base_subtotal", t.get("subtotal"));
        out.put("base_discount_amount", t.get("discount_amount"));
        out.put("base_subtotal_with_discount", t.get("subtotal_with_discount"));
        out.put("base_shipping_amount", t.get("shipping_amount"));
        // Shipping discount, shipping tax and fixed product tax are always zero here, and
        // subtotal_incl_tax and shipping_incl_tax repeat the amounts before tax; Magento works
        // these out from its tax and discount rules, so its subtotal_incl_tax includes the tax.
        out.put("shipping_discount_amount", 0.0);
        out.put("base_shipping_discount_amount", 0.0);
        out.put("base_tax_amount", t.get("tax_amount"));
        out.put("weee_tax_applied_amount", 0.0);
        out.put("shipping_tax_amount", 0.0);
        out.put("base_shipping_tax_amount", 0.0);
        out.put("subtotal_incl_tax", t.get("subtotal"));
        out.put("shipping_incl_tax", t.get("shipping_amount"));
        out.put("base_shipping_incl_tax", t.get("shipping_amount"));
        out.put("base_currency_code", "USD");
        out.put("quote_currency_code", "USD");
        out.put("coupon_code", cart.get("coupon"));
        out.put("items_qty", qty);
        out.put("items", items);
        out.put("customer_info", c == null ? null : shop.customerDto(c));
        out.put("fast_cart", Json.bool(cart.get("fast")) ? 1L : 0L);
        out.put("payment_allowed", items.stream().noneMatch(i -> Json.bool(Json.map(i).get("has_error"))));
        out.put("rewards_earn", Json.obj("amount", Json.str(Json.money(grand)), "points", String.valueOf((long) Math.floor(grand * earnRate))));
        out.put("looped_in_status", false);
        out.put("reward_output", List.of());
        return out;
    }

    /** The code of the directory's region that an address names: by its id, else its code, else its name. */
    static String regionCode(Shop shop, Map<String, Object> a) {
        for (String[] by : new String[][]{{"id", "region_id"}, {"code", "region_code"}, {"name", "region"}}) {
            for (Map<String, Object> c : Json.maps(shop.seed.get("countries"))) {
                for (Map<String, Object> reg : Json.maps(c.get("available_regions"))) {
                    if (Json.str(reg.get(by[0])).equalsIgnoreCase(Json.str(a.get(by[1])))) return Json.str(reg.get("code"));
                }
            }
        }
        return null;
    }

    /** The money side of the totals, shared with order placement. */
    static Map<String, Object> compute(Shop shop, Map<String, Object> cart, Map<String, Object> method, Map<String, Object> taxAddress) {
        double subtotal = subtotal(cart);
        Map<String, Object> rule = rule(shop, Json.str(cart.get("coupon")));
        double discount = 0;
        String ruleType = rule == null ? "" : Json.str(rule.get("type"));
        if ("percent".equals(ruleType)) discount = Json.money(subtotal * Json.dbl(rule.get("amount"), 0) / 100.0);
        if ("fixed".equals(ruleType)) discount = Math.min(subtotal, Json.dbl(rule.get("amount"), 0));
        Map<String, Object> address = Json.map(cart.get("shipping_address"));
        Map<String, Object> m = method;
        if (m == null && cart.get("shipping_method") != null && address != null) {
            for (Map<String, Object> cand : methods(shop, cart, Json.str(address.get("country_id")))) {
                if ((cand.get("carrier_code") + "_" + cand.get("method_code")).equals(cart.get("shipping_method"))) m = cand;
            }
        }
        double shipping = m == null || "free_shipping".equals(ruleType) ? 0.0 : Json.dbl(m.get("amount"), 0);
        Map<String, Object> taxAt = taxAddress != null ? taxAddress : address;
        String region = taxAt == null ? null : regionCode(shop, taxAt);
        double rate = region == null ? 0 : Json.dbl(Json.at(shop.seed, "tax_rates", region), 0);
        // Tax is one percentage per region code from the seed's tax_rates, taken on the subtotal
        // after discount and never on shipping, whereas Magento applies tax rules by customer and
        // product tax class and can tax shipping.
        double tax = Json.money((subtotal - discount) * rate / 100.0);
        double remaining = Json.money(subtotal - discount + shipping + tax);
        List<Object> segments = new ArrayList<>();
        segments.add(Json.obj("code", "subtotal", "title", "Subtotal", "value", subtotal));
        segments.add(Json.obj("code", "shipping", "title", m == null ? "Shipping & Handling" : "Shipping & Handling (" + m.get("carrier_title") + ")", "value", shipping));
        if (discount > 0) segments.add(Json.obj("code", "discount", "title", "Discount (" + rule.get("label") + ")", "value", -discount));
        segments.add(Json.obj("code", "tax", "title", "Tax", "value", tax));
        List<Object> cardUse = new ArrayList<>();
        double gift = 0;
        for (Object code : Json.list(cart.get("gift_cards"))) {
            Map<String, Object> card = shop.giftCards.get(Json.str(code));
            double use = Json.money(Math.min(remaining, card == null ? 0 : Json.dbl(card.get("balance"), 0)));
            cardUse.add(Json.obj("c", code, "a", use, "ba", use));
            remaining = Json.money(remaining - use);
            gift += use;
        }
        if (!cardUse.isEmpty()) {
            segments.add(Json.obj("code", "giftcardaccount", "title", "Gift Cards", "value", -Json.money(gift),
                    "extension_attributes", Json.obj("gift_cards", Json.write(cardUse))));
        }
        Map<String, Object> c = cart.get("mask") == null ? shop.customerByEmail(Json.str(cart.get("email"))) : null;
        double reward = 0;
        long points = 0;
        if (c != null && Json.bool(cart.get("use_reward"))) {
            long per = Json.num(Json.at(shop.seed, "rewards", "points_per_currency_unit"), 100);
            reward = Math.min(remaining, shop.rewardCurrency(Json.num(c.get("reward_points"), 0)));
            points = (long) Math.ceil(reward * per);
            remaining = Json.money(remaining - reward);
            if (reward > 0) segments.add(Json.obj("code", "reward", "title", points + " Reward points used", "value", -reward));
        }
        double credit = 0;
        if (c != null && Json.bool(cart.get("use_credit"))) {
            credit = Json.money(Math.min(remaining, Json.dbl(c.get("store_credit"), 0)));
            remaining = Json.money(remaining - credit);
            if (credit > 0) segments.add(Json.obj("code", "customerbalance", "title", "Store Credit", "value", -credit));
        }
        segments.add(Json.obj("code", "grand_total", "title", "Grand Total", "value", remaining));
        return Json.obj("grand_total", remaining, "subtotal", subtotal, "discount_amount", discount > 0 ? -discount : 0.0,
                "subtotal_with_discount", Json.money(subtotal - discount), "shipping_amount", shipping, "tax_amount", tax,
                "total_segments", segments, "gift_card_use", cardUse, "gift_cards_amount", Json.money(gift),
                "reward_currency_amount", reward, "reward_points_used", points, "customer_balance_amount", credit,
                "shipping_title", m == null ? null : m.get("carrier_title") + " - " + m.get("method_title"));
    }

    // ---- pickup ----

    static long storeQty(Map<String, Object> store, String parentSku) {
        return Json.num(Json.at(store, "stock", parentSku), 0);
    }

    private static Object pickupForCart(Shop shop, Map<String, Object> cart, Map<String, Object> customer) {
        List<Object> stores = new ArrayList<>();
        for (Map<String, Object> s : shop.stores) stores.add(shop.storeDto(s, customer));
        List<Object> qtyjson = new ArrayList<>();
        for (Map<String, Object> l : Json.maps(cart.get("items"))) {
            Map<String, String> qty = new LinkedHashMap<>();
            for (Map<String, Object> s : shop.stores) qty.put(Json.str(s.get("store_code")), String.valueOf(storeQty(s, Json.str(l.get("parent_sku")))));
            qtyjson.add(Json.obj("id", l.get("item_id"), "qty", qty));
        }
        Map<String, Object> mine = customer == null ? null : shop.store(Json.str(customer.get("my_store_code")));
        return Json.obj("current", mine == null ? null : shop.storeDto(mine, customer), "stores", stores, "qtyjson", qtyjson);
    }

    // ---- orders ----

    private static Object placeOrder(Shop shop, Req r, Map<String, Object> cart) throws ApiError {
        Map<String, Object> body = r.bodyObj();
        Map<String, Object> payment = Json.map(Json.any(body, "paymentMethod", "payment_method"));
        String method = payment == null ? null : Json.str(payment.get("method"));
        if (method == null || method.isBlank()) throw new ApiError(400, "\"method\" is required. Enter and try again.", Json.obj("fieldName", "method"));
        List<Map<String, Object>> lines = Json.maps(cart.get("items"));
        if (lines.isEmpty()) throw new ApiError(400, "A server error stopped your order from being placed. Please try to place your order again.");
        boolean virtual = lines.stream().allMatch(l -> "giftcard".equals(l.get("product_type")));
        if (!virtual && (cart.get("shipping_address") == null || cart.get("shipping_method") == null)) {
            throw new ApiError(400, "The shipping method is missing. Select the shipping method and try again.");
        }
        Map<String, Object> billing = Json.map(Json.any(body, "billing_address", "billingAddress"));
        if (billing != null && billing.get("firstname") != null) cart.put("billing_address", checkAddress(billing, "billing_address"));
        if (cart.get("billing_address") == null) cart.put("billing_address", cart.get("shipping_address"));
        if (cart.get("billing_address") == null) throw new ApiError(400, "Please check the billing address information.");
        Map<String, Object> customer = cart.get("mask") == null ? shop.customerByEmail(Json.str(cart.get("email"))) : null;
        String email = customer != null ? Json.str(customer.get("email"))
                : Json.str(Json.any(body, "email")) != null ? Json.str(body.get("email"))
                : Json.str(Json.any(Json.map(cart.get("billing_address")), "email"));
        if (email == null || !email.contains("@")) throw new ApiError(400, "The email address is missing. Enter the email address and try again.");
        for (Map<String, Object> l : lines) {
            long inCart = 0;
            for (Map<String, Object> o : lines) if (o.get("sku").equals(l.get("sku"))) inCart += Json.num(o.get("qty"), 0);
            if (available(shop, shop.product(Json.str(l.get("parent_sku"))), l) < inCart) {
                throw new ApiError(400, "The requested qty of " + l.get("name") + " is not available");
            }
        }
        Map<String, Object> t = compute(shop, cart, null, null);
        double grand = (Double) t.get("grand_total");
        if ("free".equals(method)) {
            if (grand > 0) throw new ApiError(400, "The requested Payment Method is not available.");
        } else {
            Map<String, Object> extra = Json.map(Json.any(payment, "additional_data", "additionalData"));
            String nonce = Json.str(Json.any(extra, "payment_method_nonce", "paymentMethodNonce", "nonce", "token"));
            if (nonce == null || nonce.isBlank()) throw new ApiError(400, "\"payment_method_nonce\" is required. Enter and try again.");
            if (!ShopBackend.takeApproved(nonce)) {
                throw new ApiError(400, "Your payment could not be taken. Please try again or use a different payment method.");
            }
        }
        Map<String, Object> order = OrderApi.create(shop, cart, customer, email, method, t);
        boolean fast = Json.bool(cart.get("fast"));
        // Stock, gift cards, points and credit are spent only once the order stands.
        for (Map<String, Object> l : lines) {
            Map<String, Object> p = shop.product(Json.str(l.get("parent_sku")));
            boolean sized = false;
            for (Map<String, Object> s : Json.maps(p.get("sizes"))) {
                if (l.get("sku").equals(Shop.childSku(p, s))) {
                    s.put("qty", Json.num(s.get("qty"), 0) - Json.num(l.get("qty"), 0));
                    sized = true;
                }
            }
            if (!sized) p.put("qty", Json.num(p.get("qty"), 0) - Json.num(l.get("qty"), 0));
        }
        for (Map<String, Object> use : Json.maps(t.get("gift_card_use"))) {
            Map<String, Object> card = shop.giftCards.get(Json.str(use.get("c")));
            card.put("balance", Json.money(Json.dbl(card.get("balance"), 0) - Json.dbl(use.get("a"), 0)));
        }
        if (customer != null) {
            long used = Json.num(t.get("reward_points_used"), 0);
            long earned = (long) Math.floor(grand * Json.num(Json.at(shop.seed, "rewards", "earn_points_per_currency_unit"), 10));
            customer.put("reward_points", Json.num(customer.get("reward_points"), 0) - used + earned);
            List<Object> history = Json.list(customer.get("reward_history"));
            if (used > 0) history.add(0, Json.obj("message", "Used on order #" + order.get("increment_id"), "points_delta", -used, "created_at", Shop.now()));
            if (earned > 0) history.add(0, Json.obj("message", "Order #" + order.get("increment_id"), "points_delta", earned, "created_at", Shop.now()));
            customer.put("reward_history", history);
            double credit = Json.dbl(t.get("customer_balance_amount"), 0);
            if (credit > 0) {
                customer.put("store_credit", Json.money(Json.dbl(customer.get("store_credit"), 0) - credit));
                List<Object> creditHistory = Json.list(customer.get("store_credit_history"));
                creditHistory.add(0, Json.obj("delta", -credit, "info", "Used on order #" + order.get("increment_id"), "updated_at", Shop.now()));
                customer.put("store_credit_history", creditHistory);
            }
            if (!fast) shop.carts.remove(mineKey(customer));
        }
        // A fast cart's order takes only its own item: the cart it set aside stays for the app's recovery call.
        if (fast) cart.put("items", new ArrayList<>());
        else cart.put("active", false);
        return Json.str(order.get("entity_id"));
    }
}
