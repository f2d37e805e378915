/*
 * Backend stand-in (test and start support, not app code): the draw part of the shop API served
 * by ShopBackend: in-store and online draws (lists, lookup by id or code, entry, withdrawal,
 * archive), product requests, push confirmations and sales-token activation.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RaffleApi {
    private RaffleApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("GET", "V1/raffle/list", r -> {
            Map<String, Object> c = r.customer();
            List<Object> out = new ArrayList<>();
            // The customer's own draws: those entered that are still open, or closed and won.
            for (Map<String, Object> raffle : shop.raffles) {
                if (entry(shop, raffle, c) != null && ("active".equals(raffle.get("status")) || won(raffle, c))) out.add(raffleDto(shop, raffle, c));
            }
            return out;
        });
        b.on("GET", "V1/raffle/active/{code}", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> raffle = byCode(shop, r.param("code"));
            if (raffle == null || !"active".equals(raffle.get("status"))) throw new ApiError(404, "There is no open draw with this code.");
            return raffleDto(shop, raffle, c);
        });
        b.on("GET", "V1/raffle/view", r -> {
            Map<String, Object> c = r.customer();
            String id = r.q("entityId");
            for (Map<String, Object> raffle : shop.raffles) if (Json.str(raffle.get("id")).equals(id)) return raffleDto(shop, raffle, c);
            throw Shop.notFound("entityId", id);
        });
        b.on("DELETE", "V1/raffle/delete/{entityId}", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> raffle = null;
            for (Map<String, Object> cand : shop.raffles) if (Json.str(cand.get("id")).equals(r.param("entityId"))) raffle = cand;
            if (raffle == null) throw Shop.notFound("entityId", r.param("entityId"));
            Map<String, Object> entry = entry(shop, raffle, c);
            if (entry == null) throw new ApiError(404, "You are not registered for this draw.");
            if (!"active".equals(raffle.get("status"))) throw new ApiError(400, "This draw is closed.");
            shop.raffleEntries.remove(entry);
            return true;
        });
        b.on("POST", "V1/raffle/online", r -> enter(shop, r, shop.raffleEntries, true));
        // A product request (the product page's "Request") carries no location: the app sends none there.
        b.on("POST", "V1/extend/product/online", r -> enter(shop, r, shop.productRequests, false));
        b.on("GET", "V1/raffle/online/list", r -> {
            Map<String, Object> c = r.customer();
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> raffle : shop.raffles) {
                if (!"online".equals(raffle.get("kind"))) continue;
                List<Object> skus = new ArrayList<>(List.of(raffle.get("product_sku")));
                // The customer's product requests, under the requested size's SKU (as the app keeps a request).
                for (Map<String, Object> e : shop.productRequests) {
                    if (Json.num(e.get("raffle_id"), -1) == Json.num(raffle.get("id"), -2) && Json.str(c.get("email")).equalsIgnoreCase(Json.str(e.get("email")))) {
                        skus.add(raffle.get("product_sku") + "-" + e.get("attribute"));
                    }
                }
                for (Object sku : skus) {
                    data.add(Json.obj("date_release", raffle.get("date_release"), "product_sku", sku,
                            "start_date", raffle.get("start_date"), "state", state(raffle), "label_status", label(shop, raffle, c),
                            "win_label", raffle.get("win_label"), "loser_label", raffle.get("loser_label"),
                            "win_expired_label", raffle.get("win_expired_label")));
                }
            }
            return Json.obj("data", data);
        });
        b.on("GET", "V1/raffle/archive/list", r -> archive(shop, r.customer()));
        b.on("GET", "V1/raffle/archive", r -> {
            List<Object> all = archive(shop, r.customer());
            int page = Math.max(1, r.qInt("searchCriteria[currentPage]", 1));
            int size = Math.max(1, r.qInt("searchCriteria[pageSize]", 10));
            List<Object> items = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return Json.obj("items", items, "search_criteria", Json.obj("page_size", (long) size, "current_page", (long) page),
                    "total_count", (long) all.size());
        });
        b.on("GET", "V1/raffle/isactives", r -> {
            Map<String, Object> c = r.customer();
            boolean active = false;
            for (Map<String, Object> raffle : shop.raffles) if ("active".equals(raffle.get("status")) && entry(shop, raffle, c) != null) active = true;
            return Json.obj("active_raffles", active);
        });
        for (String path : new String[]{"V1/raffle/online/confirm_register", "V1/raffle/online/confirm_win",
                "V1/extend/customer/product/confirm_register"}) {
            b.on("POST", path, r -> {
                Map<String, Object> body = r.bodyObj();
                if (body.isEmpty()) throw new ApiError(400, "The push confirmation is empty.");
                Map<String, Object> c = r.customerOrNull();
                shop.pushConfirmations.add(Json.obj("path", path, "email", c == null ? null : c.get("email"), "data", body, "at", Shop.now()));
                return true;
            });
        }
        b.on("POST", "V1/salestoken/activate", r -> {
            Map<String, Object> c = r.customer();
            String token = Json.str(Json.any(r.bodyObj(), "token", "sales_token", "salesToken"));
            if (token == null) throw new ApiError(400, "\"token\" is required. Enter and try again.", Json.obj("fieldName", "token"));
            for (Map<String, Object> t : shop.salesTokens) {
                if (!token.equals(t.get("token"))) continue;
                if (!Json.str(c.get("email")).equalsIgnoreCase(Json.str(t.get("email")))) break;
                if (Json.str(t.get("expires_at")).compareTo(Shop.now()) < 0) throw new ApiError(410, "This sales token has expired.");
                if (Json.bool(t.get("used"))) throw new ApiError(411, "This sales token was already used.");
                t.put("used", true);
                t.put("activated_at", Shop.now());
                return true;
            }
            throw new ApiError(400, "This sales token is not valid.");
        });
    }

    static Map<String, Object> byCode(Shop shop, String code) {
        for (Map<String, Object> raffle : shop.raffles) if (Json.str(raffle.get("code")).equalsIgnoreCase(code)) return raffle;
        return null;
    }

    static Map<String, Object> entry(Shop shop, Map<String, Object> raffle, Map<String, Object> c) {
        if (c == null) return null;
        for (Map<String, Object> e : shop.raffleEntries) {
            if (Json.num(e.get("raffle_id"), -1) == Json.num(raffle.get("id"), -2) && Json.str(c.get("email")).equalsIgnoreCase(Json.str(e.get("email")))) return e;
        }
        return null;
    }

    static long state(Map<String, Object> raffle) {
        return "active".equals(raffle.get("status")) ? Json.num(raffle.get("state"), 1) : 3L;
    }

    static boolean won(Map<String, Object> raffle, Map<String, Object> c) {
        return c != null && Json.list(raffle.get("winners")).stream().anyMatch(w -> Json.str(w).equalsIgnoreCase(Json.str(c.get("email"))));
    }

    /** Status code: "0" open, "1" entered, "3" won, "30" closed and not won. */
    static String statusCode(Shop shop, Map<String, Object> raffle, Map<String, Object> c) {
        boolean entered = entry(shop, raffle, c) != null;
        if ("active".equals(raffle.get("status"))) return entered ? "1" : "0";
        return entered && won(raffle, c) ? "3" : "30";
    }

    static String label(Shop shop, Map<String, Object> raffle, Map<String, Object> c) {
        return switch (statusCode(shop, raffle, c)) {
            case "1" -> "Entered";
            case "3" -> "Winner";
            case "30" -> "Closed";
            default -> "Open";
        };
    }

    /** A sales token won in this draw by this customer, if any. */
    static Map<String, Object> token(Shop shop, Map<String, Object> raffle, Map<String, Object> c) {
        if (c == null) return null;
        for (Map<String, Object> t : shop.salesTokens) {
            if (Json.num(t.get("raffle_id"), -1) == Json.num(raffle.get("id"), -2) && Json.str(c.get("email")).equalsIgnoreCase(Json.str(t.get("email")))) return t;
        }
        return null;
    }

    /** MagentoRaffleItemDTO. */
    static Map<String, Object> raffleDto(Shop shop, Map<String, Object> raffle, Map<String, Object> c) {
        Map<String, Object> p = shop.product(Json.str(raffle.get("product_sku")));
        Map<String, Object> store = shop.store(Json.str(raffle.get("store_code")));
        Map<String, Object> entry = entry(shop, raffle, c);
        Map<String, Object> token = "3".equals(statusCode(shop, raffle, c)) || "online".equals(raffle.get("kind")) ? token(shop, raffle, c) : null;
        List<Object> sizes = new ArrayList<>();
        if (p != null) for (Map<String, Object> s : Json.maps(p.get("sizes"))) if (Json.num(s.get("qty"), 0) > 0) sizes.add(s.get("value"));
        String code = statusCode(shop, raffle, c);
        return Json.obj("id", raffle.get("id"), "raffle_id", raffle.get("raffle_id"),
                "customer_attribute", entry == null ? null : entry.get("attribute"),
                "product_name", p == null ? null : p.get("name"), "configurable_sku", raffle.get("product_sku"),
                "code", raffle.get("code"),
                "codes", store == null ? List.of() : List.of(Json.obj("code", raffle.get("code"), "store_code", store.get("store_code"),
                        "store_id", Json.str(store.get("storelocator_id")))),
                "label_status", label(shop, raffle, c), "date_release", raffle.get("date_release"),
                "expiration_date", raffle.get("expiration_date"), "release_time", raffle.get("release_time"),
                "store", store == null ? null : shop.storeDto(store, c), "status_code", code,
                "token", token == null ? null : token.get("token"), "information", raffle.get("information"),
                "pickup_date_start", raffle.get("pickup_date_start"), "pickup_date_end", raffle.get("pickup_date_end"),
                "pickup_information", raffle.get("pickup_information"),
                "sales_token_is_used", token != null && Json.bool(token.get("used")), "boost", List.of(),
                "already_registered", entry != null, "attributes", sizes, "product_id", p == null ? null : p.get("id"),
                "location", raffle.get("location"), "registration_status", entry == null ? "not_registered" : "registered",
                "card_image", p == null ? "" : "{base}media/" + p.get("sku") + ".png", "share_text", raffle.get("share_text"),
                "product_images", p == null ? List.of() : List.of(Shop.image(Json.str(p.get("sku")))),
                "share_url", raffle.get("share_url"), "venue_locations", Json.list(raffle.get("venue_locations")),
                "option_label", "Size",
                "drawing_steps_data", Json.obj("before_enrollment_block_title", "How it works",
                        "before_enrollment_block", "Choose your size and enter before the draw closes.",
                        "after_enrollment_block_title", "You are in", "after_enrollment_block", "We will let you know if you win.",
                        "after_notification_block_title", "Results", "after_notification_block", "Check the app for your result."));
    }

    private static List<Object> archive(Shop shop, Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> raffle : shop.raffles) {
            if (!"active".equals(raffle.get("status")) && entry(shop, raffle, c) != null) out.add(raffleDto(shop, raffle, c));
        }
        return out;
    }

    /** An entry (RaffleCreateWithAttrRequest): checks the draw, the size and, where asked, the location. */
    private static Object enter(Shop shop, Req r, List<Map<String, Object>> into, boolean located) throws ApiError {
        Map<String, Object> c = r.customer();
        Map<String, Object> body = r.bodyObj();
        String code = Shop.required(body, "code");
        Map<String, Object> raffle = byCode(shop, code);
        if (raffle == null) throw new ApiError(404, "There is no open draw with this code.");
        if (!"active".equals(raffle.get("status"))) throw new ApiError(400, "This draw is closed.");
        String size = Json.str(body.get("attribute"));
        Map<String, Object> p = shop.product(Json.str(raffle.get("product_sku")));
        boolean sizeOk = false;
        if (p != null) for (Map<String, Object> s : Json.maps(p.get("sizes"))) if (Json.str(s.get("value")).equalsIgnoreCase(size)) sizeOk = true;
        if (!sizeOk) throw new ApiError(400, "Please choose a size.");
        if (located && Json.bool(Json.at(raffle, "location", "required"))) {
            double lat = Json.dbl(r.header("lat"), Double.NaN);
            double lon = Json.dbl(r.header("long"), Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) throw new ApiError(400, "Your location is needed to enter this draw.");
            String message = null;
            boolean inside = false;
            for (Map<String, Object> v : Json.maps(raffle.get("venue_locations"))) {
                double d = Shop.distanceKm(lat, lon, Json.dbl(v.get("latitude"), 0), Json.dbl(v.get("longitude"), 0));
                if (d <= Json.dbl(v.get("radius"), 0)) inside = true;
                message = Json.str(v.get("out_radius_message"));
            }
            if (!inside) throw new ApiError(400, message == null ? "You are too far from the draw location." : message);
        }
        for (Map<String, Object> e : into) {
            if (Json.num(e.get("raffle_id"), -1) == Json.num(raffle.get("id"), -2) && Json.str(c.get("email")).equalsIgnoreCase(Json.str(e.get("email")))) {
                throw new ApiError(400, "You are already registered for this draw.");
            }
        }
        into.add(Json.obj("raffle_id", raffle.get("id"), "email", c.get("email"), "attribute", size, "instagram", body.get("instagram"),
                "uid", body.get("uid"), "push_token", body.get("token"), "source_action", r.header("source_action"), "created_at", Shop.now()));
        return true;
    }
}
