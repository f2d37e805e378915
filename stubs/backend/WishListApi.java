/*
 * Backend stand-in (test and start support, not app code): the wish list and seller (consignment)
 * profile parts of the shop API served by ShopBackend.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WishListApi {
    private WishListApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("POST", "V1/wishlist/add/{productId}", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> p = product(shop, r.param("productId"));
            List<Object> list = Json.list(c.get("wishlist"));
            for (Map<String, Object> w : Json.maps(list)) if (Json.num(w.get("product_id"), -1) == Json.num(p.get("id"), -2)) return true;
            list.add(Json.obj("item_id", shop.nextId("item"), "product_id", p.get("id"), "added_at", Shop.now()));
            c.put("wishlist", list);
            return true;
        });
        b.on("DELETE", "V1/wishlist/delete/product/{productId}", r -> remove(r, "product_id", r.param("productId")));
        b.on("DELETE", "V1/wishlist/delete/{itemId}", r -> remove(r, "item_id", r.param("itemId")));
        b.on("GET", "V1/extend/wishlist/items", r -> {
            List<Object> skus = new ArrayList<>();
            for (Map<String, Object> w : Json.maps(r.customer().get("wishlist"))) {
                Map<String, Object> p = shop.productById(Json.num(w.get("product_id"), -1));
                if (p != null) skus.add(p.get("sku"));
            }
            return Json.obj("data", skus);
        });
        b.on("GET", "V1/wishlist/items", r -> {
            Map<String, Object> c = r.customer();
            List<Map<String, Object>> all = Json.maps(c.get("wishlist"));
            int page = Math.max(1, r.qInt("searchCriteria[currentPage]", 1));
            int size = Math.max(1, r.qInt("searchCriteria[pageSize]", 20));
            List<Object> items = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                Map<String, Object> w = all.get(i);
                Map<String, Object> p = shop.productById(Json.num(w.get("product_id"), -1));
                if (p == null) continue;
                String sku = Json.str(p.get("sku"));
                items.add(Json.obj("wishlist_item_id", w.get("item_id"), "wishlist_id", c.get("id"), "product_id", p.get("id"),
                        "added_at", w.get("added_at"), "description", null, "qty", 1L,
                        "product", Json.obj("id", p.get("id"), "sku", sku, "name", p.get("name"), "price", Json.dbl(p.get("price"), 0),
                                "min_price", shop.finalPrice(p), "price_map", Json.dbl(p.get("price"), 0), "status", 1L, "visibility", 4L,
                                "type_id", p.get("type"), "created_at", p.get("created_at"), "updated_at", p.get("created_at"),
                                "gender", p.get("gender"), "description", p.get("description"), "stock_status", shop.stock(p) > 0,
                                "brand", shop.brandDto(p), "color", p.get("color"), "url_path", sku.toLowerCase() + ".html",
                                "images", List.of(Shop.image(sku)), "product_links", List.of(), "required_options", "0",
                                "has_options", Json.maps(p.get("sizes")).isEmpty() ? "0" : "1", "attribute_set_id", 4L,
                                "labels", Json.list(p.get("labels")))));
            }
            return Json.obj("items", items, "total_count", (long) all.size());
        });

        b.on("GET", "V1/consignment/config", r -> Json.obj("is_enabled", true, "min_price", 10.0, "commission_percent", 20.0));
        b.on("GET", "V1/consignment/profile", r -> profile(r.customer()));
        b.on("POST", "V1/consignment/profile", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> body = r.bodyObj();
            String name = Shop.required(body, "username");
            if (!name.matches("[A-Za-z0-9_.-]{3,30}")) throw new ApiError(400, "The user name may use 3 to 30 letters, digits, '.', '_' or '-'.");
            for (Map<String, Object> other : shop.customers.values()) {
                if (other != c && name.equalsIgnoreCase(Json.str(other.get("seller_name")))) throw new ApiError(400, "This user name is already taken.");
            }
            c.put("seller_name", name);
            if (body.get("avatar") != null) c.put("seller_avatar", body.get("avatar"));
            return profile(c);
        });
        b.on("GET", "V1/consignment/profile/{userName}", r -> profile(seller(shop, r.param("userName"))));
        b.on("GET", "V1/consignment/products/{userName}", r -> {
            r.customer();
            seller(shop, r.param("userName"));
            return CatalogApi.listing(shop, new ArrayList<>(), Map.of(), null, false,
                    r.qInt("searchCriteria[currentPage]", 1), r.qInt("searchCriteria[pageSize]", 20));
        });
    }

    private static Map<String, Object> product(Shop shop, String id) throws ApiError {
        Map<String, Object> p = shop.productById(Json.num(id, -1));
        if (p == null) p = shop.product(id);
        if (p == null) throw new ApiError(404, "The product that was requested doesn't exist. Verify the product and try again.");
        return p;
    }

    private static Object remove(Req r, String key, String value) throws ApiError {
        Map<String, Object> c = r.customer();
        if (!Json.list(c.get("wishlist")).removeIf(w -> Json.str(Json.at(w, key)).equals(value))) {
            throw new ApiError(404, "The wish list doesn't contain the item " + value + ".");
        }
        return true;
    }

    private static Map<String, Object> seller(Shop shop, String name) throws ApiError {
        for (Map<String, Object> c : shop.customers.values()) if (name.equalsIgnoreCase(Json.str(c.get("seller_name")))) return c;
        throw Shop.notFound("username", name);
    }

    /** The seller profile kept with a customer. */
    private static Object profile(Map<String, Object> c) {
        return Json.obj("success", true, "username", c.get("seller_name"), "avatar", c.get("seller_avatar"), "is_seller", c.get("seller_name") != null,
                "firstname", c.get("firstname"), "lastname", c.get("lastname"), "created_at", c.get("created_at"));
    }
}
