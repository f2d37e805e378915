/*
 * Backend stand-in (test and start support, not app code): the store locator part of the shop
 * API served by ShopBackend: store lists and lookups, store events (beacon messages and in-store
 * draws), store pickup stock by product, and the customer's chosen pickup store.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StoreApi {
    private StoreApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("GET", "V1/storelocator/getStores", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : shop.stores) out.add(shop.storeDto(s, r.customerOrNull()));
            return out;
        });
        b.on("GET", "V1/storelocator/getStore/{storeId}", r -> {
            Map<String, Object> s = shop.storeById(Json.num(r.param("storeId"), -1));
            if (s == null) throw Shop.notFound("storeId", r.param("storeId"));
            return List.of(shop.storeDto(s, r.customerOrNull()));
        });
        b.on("GET", "V1/storelocator/getStoresByCode/{storeCode}", r -> {
            Map<String, Object> s = shop.store(r.param("storeCode"));
            if (s == null) throw Shop.notFound("storeCode", r.param("storeCode"));
            return List.of(shop.storeDto(s, r.customerOrNull()));
        });
        b.on("GET", "V1/extend/store/events/{storeId}", r -> {
            String id = r.param("storeId");
            Map<String, Object> s = shop.storeById(Json.num(id, -1));
            if (s == null) s = shop.store(id);
            if (s == null) throw Shop.notFound("storeId", id);
            List<Object> draws = new ArrayList<>();
            for (Map<String, Object> raffle : shop.raffles) {
                if (Json.str(s.get("store_code")).equals(raffle.get("store_code")) && "active".equals(raffle.get("status"))) {
                    draws.add(RaffleApi.raffleDto(shop, raffle, r.customerOrNull()));
                }
            }
            return Json.obj("raffles", draws, "events", Json.copy(Json.list(s.get("events"))));
        });
        b.on("POST", "V1/storelocator/pickup/stores", r -> pickupStores(shop, r, null));
        b.on("POST", "V1/storelocator/customer/pickup/stores", r -> pickupStores(shop, r, r.customer()));
        b.on("POST", "V1/storelocator/customer/pickup/change", r -> {
            Map<String, Object> c = r.customer();
            String code = Json.str(Json.any(r.bodyObj(), "store_code", "storeCode", "code"));
            if (code == null) throw new ApiError(400, "\"store_code\" is required. Enter and try again.", Json.obj("fieldName", "store_code"));
            if ("-1".equals(code)) {
                c.remove("my_store_code");
                return Json.obj("current", null, "stores", List.of(), "qtyjson", List.of());
            }
            Map<String, Object> s = shop.store(code);
            if (s == null) throw Shop.notFound("storeCode", code);
            c.put("my_store_code", s.get("store_code"));
            return Json.obj("current", shop.storeDto(s, c), "stores", List.of(shop.storeDto(s, c)), "qtyjson", List.of());
        });
    }

    /** MagentoPickUpInventoryByProductsDTO for GetPickUpStoreInventoryParams: nearest stores and their stock. */
    private static Object pickupStores(Shop shop, Req r, Map<String, Object> customer) throws ApiError {
        Map<String, Object> filter = Json.map(Json.any(r.bodyObj(), "filterParams", "filter_params"));
        if (filter == null) throw new ApiError(400, "\"filterParams\" is required. Enter and try again.", Json.obj("fieldName", "filterParams"));
        double lat = Json.dbl(filter.get("latitude"), Double.NaN);
        double lon = Json.dbl(filter.get("longitude"), Double.NaN);
        double radius = Json.dbl(filter.get("radius"), 0);
        long count = Json.num(filter.get("stores_count"), shop.stores.size());
        List<Map<String, Object>> products = Json.maps(filter.get("products"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> s : shop.stores) {
            Map<String, Object> dto = shop.storeDto(s, customer);
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
                double d = Shop.distanceKm(lat, lon, Json.dbl(s.get("latitude"), 0), Json.dbl(s.get("longitude"), 0));
                if (radius > 0 && d > radius) continue;
                dto.put("distance", Json.money(d));
            }
            boolean all = !products.isEmpty();
            for (Map<String, Object> p : products) if (qtyAt(shop, s, Json.str(p.get("sku"))) <= 0) all = false;
            dto.put("pickup_sell_status", all ? "available" : "unavailable");
            found.add(dto);
        }
        found.sort(Comparator.comparingDouble(d -> Json.dbl(d.get("distance"), 0)));
        List<Object> stores = new ArrayList<>(found.subList(0, (int) Math.min(found.size(), Math.max(count, 0))));
        List<Object> qtyjson = new ArrayList<>();
        for (Map<String, Object> p : products) {
            Map<String, String> qty = new LinkedHashMap<>();
            for (Map<String, Object> s : shop.stores) qty.put(Json.str(s.get("store_code")), String.valueOf(qtyAt(shop, s, Json.str(p.get("sku")))));
            qtyjson.add(Json.obj("id", Json.num(p.get("id"), 0), "qty", qty));
        }
        Map<String, Object> mine = customer == null ? null : shop.store(Json.str(customer.get("my_store_code")));
        return Json.obj("current", mine == null ? null : shop.storeDto(mine, customer), "stores", stores, "qtyjson", qtyjson);
    }

    /** Stock of a product (parent or size sku) at a store. */
    static long qtyAt(Shop shop, Map<String, Object> store, String sku) {
        if (sku == null) return 0;
        Map<String, Object> p = shop.product(sku);
        if (p == null) {
            for (Map<String, Object> cand : shop.products) {
                for (Map<String, Object> s : Json.maps(cand.get("sizes"))) if (Shop.childSku(cand, s).equalsIgnoreCase(sku)) p = cand;
            }
        }
        return p == null ? 0 : CartApi.storeQty(store, Json.str(p.get("sku")));
    }
}
