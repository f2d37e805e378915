/*
 * Backend stand-in (test and start support, not app code): the review proxy of the shop API
 * (V1/turnto/...) served by ShopBackend: product reviews with rating summaries, votes, comments
 * and post-order review requests; and the same reviews as the legacy API's review rows of a
 * product (V1/extend/reviews/{productId}).
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ReviewApi {
    private ReviewApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("GET", "V1/turnto/reviews", r -> {
            String sku = sku(shop, r.q("sku"));
            List<Object> list = new ArrayList<>();
            for (int i = shop.reviews.size() - 1; i >= 0; i--) {
                if (sku.equalsIgnoreCase(Json.str(shop.reviews.get(i).get("sku")))) list.add(reviewDto(shop, shop.reviews.get(i)));
            }
            return Json.obj("reviews", list, "offset", 0L, "limit", (long) Math.max(list.size(), 10), "total", (long) list.size());
        });
        b.on("POST", "V1/turnto/reviews", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> body = r.bodyObj();
            long rating = Json.num(body.get("rating"), 0);
            if (rating < 1 || rating > 5) throw new ApiError(400, "The rating must be between 1 and 5.");
            String title = Shop.required(body, "title");
            String text = Shop.required(body, "text");
            List<Map<String, Object>> items = Json.maps(body.get("catalogItems"));
            if (items.isEmpty()) throw new ApiError(400, "\"catalogItems\" is required. Enter and try again.", Json.obj("fieldName", "catalogItems"));
            String sku = sku(shop, Json.str(items.get(0).get("sku")));
            Map<String, Object> user = Json.map(body.get("user"));
            List<Object> photos = new ArrayList<>(), videos = new ArrayList<>();
            for (Map<String, Object> m : Json.maps(Json.at(body, "media", "photo")))
                photos.add(Json.obj("caption", Json.str(m.get("caption")), "b64data", Shop.required(m, "b64data")));
            for (Map<String, Object> m : Json.maps(Json.at(body, "media", "video")))
                videos.add(Json.obj("caption", Json.str(m.get("caption")), "url", Shop.required(m, "url")));
            Map<String, Object> review = Json.obj("id", shop.nextId("review"), "sku", sku, "rating", rating, "title", title, "text", text,
                    "first_name", Json.any(user, "firstName") != null ? user.get("firstName") : c.get("firstname"),
                    "last_name", Json.any(user, "lastName") != null ? user.get("lastName") : c.get("lastname"),
                    "email", c.get("email"), "date", Shop.now().substring(0, 10), "up", 0L, "down", 0L,
                    "photos", photos, "videos", videos,
                    "dimensions", Json.list(body.get("dimensions")));
            shop.reviews.add(review);
            return reviewDto(shop, review);
        });
        b.on("GET", "V1/extend/reviews/{productId}", r -> {
            Map<String, Object> p = shop.productById(Json.num(r.param("productId"), -1));
            if (p == null) throw new ApiError(404, "The product that was requested doesn't exist. Verify the product and try again.");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> rv : shop.reviews) {
                if (!Json.str(p.get("sku")).equalsIgnoreCase(Json.str(rv.get("sku")))) continue;
                list.add(Json.obj("review_id", Json.str(rv.get("id")), "created_at", rv.get("date"), "entity_id", "1",
                        "entity_pk_value", Json.str(p.get("id")), "status_id", "1", "detail_id", Json.str(rv.get("id")),
                        "title", rv.get("title"), "detail", rv.get("text"), "nickname", rv.get("first_name"), "entity_code", "product"));
            }
            return list;
        });
        b.on("POST", "V1/turnto/reviews/{id}/voteup", r -> vote(shop, r, "up"));
        b.on("POST", "V1/turnto/reviews/{id}/votedown", r -> vote(shop, r, "down"));
        b.on("GET", "V1/turnto/comments", r -> {
            String sku = sku(shop, r.q("sku"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> cm : shop.comments) {
                if (!sku.equalsIgnoreCase(Json.str(cm.get("sku")))) continue;
                list.add(Json.obj("id", cm.get("id"), "text", cm.get("text"), "dateCreated", cm.get("date"), "date", cm.get("date"),
                        "user", Json.obj("nickName", cm.get("first_name"), "firstName", cm.get("first_name"), "lastName", cm.get("last_name"))));
            }
            return Json.obj("comments", list);
        });
        b.on("POST", "V1/turnto/comments", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> body = r.bodyObj();
            String text = Shop.required(body, "text");
            String orderId = Json.str(body.get("orderId"));
            List<Map<String, Object>> items = Json.maps(body.get("catalogItems"));
            if (items.isEmpty()) throw new ApiError(400, "\"catalogItems\" is required. Enter and try again.", Json.obj("fieldName", "catalogItems"));
            long id = shop.nextId("review");
            for (Map<String, Object> item : items) {
                shop.comments.add(Json.obj("id", id, "sku", sku(shop, Json.str(item.get("sku"))), "text", text, "order_id", orderId,
                        "first_name", c.get("firstname"), "last_name", c.get("lastname"), "date", Shop.now()));
            }
            return Json.obj("id", id, "orderId", orderId);
        });
        b.on("POST", "V1/turnto/orders/create", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> body = r.bodyObj();
            String orderId = Shop.required(body, "orderId");
            OrderApi.find(shop, r, orderId);
            List<Map<String, Object>> items = Json.maps(body.get("items"));
            if (items.isEmpty()) throw new ApiError(400, "\"items\" is required. Enter and try again.", Json.obj("fieldName", "items"));
            long id = shop.nextId("review");
            shop.reviewOrders.add(Json.obj("id", id, "order_id", orderId, "email", c.get("email"), "items", items,
                    "postal_code", body.get("postalCode"), "created_at", Shop.now()));
            return Json.obj("id", id, "orderId", orderId);
        });
    }

    private static String sku(Shop shop, String sku) throws ApiError {
        if (sku == null || sku.isBlank()) throw new ApiError(400, "\"sku\" is required. Enter and try again.", Json.obj("fieldName", "sku"));
        Map<String, Object> p = shop.product(sku);
        if (p == null) throw new ApiError(404, "The product that was requested doesn't exist. Verify the product and try again.");
        return Json.str(p.get("sku"));
    }

    private static Object vote(Shop shop, Req r, String way) throws ApiError {
        Map<String, Object> c = r.customer();
        for (Map<String, Object> review : shop.reviews) {
            if (!Json.str(review.get("id")).equals(r.param("id"))) continue;
            List<Object> voters = Json.list(review.get("voters"));
            if (voters.contains(c.get("email"))) throw new ApiError(400, "You already voted on this review.");
            voters.add(c.get("email"));
            review.put("voters", voters);
            review.put(way, Json.num(review.get(way), 0) + 1);
            return reviewDto(shop, review);
        }
        throw Shop.notFound("reviewId", r.param("id"));
    }

    /** ReviewsResponse.Review with the product's rating summary, and the fit and best-use dimensions it was sent with. */
    static Map<String, Object> reviewDto(Shop shop, Map<String, Object> rv) {
        String sku = Json.str(rv.get("sku"));
        long[] stars = new long[6];
        long count = 0;
        double sum = 0;
        for (Map<String, Object> other : shop.reviews) {
            if (!sku.equalsIgnoreCase(Json.str(other.get("sku")))) continue;
            int s = (int) Math.max(1, Math.min(5, Json.num(other.get("rating"), 1)));
            stars[s]++;
            count++;
            sum += s;
        }
        Map<String, Object> p = shop.product(sku);
        // A photo is served as the data URI it was sent as.
        List<Object> photos = new ArrayList<>();
        for (Map<String, Object> ph : Json.maps(rv.get("photos"))) {
            Object url = ph.get("b64data");
            photos.add(Json.obj("id", (long) photos.size() + 1, "caption", ph.get("caption"), "normalUrl", url, "thumbnailUrl", url, "originalUrl", url));
        }
        return Json.obj("id", rv.get("id"), "rating", rv.get("rating"), "title", rv.get("title"), "text", rv.get("text"),
                "dimensions", rv.get("dimensions"),
                "reviewedFlag", false, "upVotes", Json.num(rv.get("up"), 0), "downVotes", Json.num(rv.get("down"), 0),
                "dateCreated", Json.str(rv.get("date")) + "T00:00:00Z", "date", rv.get("date"),
                "user", Json.obj("nickName", rv.get("first_name"), "firstName", rv.get("first_name"), "lastName", rv.get("last_name"),
                        "city", rv.get("city"), "state", rv.get("state"), "country", "US"),
                "catalogItems", List.of(Json.obj("sku", sku, "title", p == null ? sku : p.get("name"), "reviewCount", count,
                        "ratingCount", count, "averageRating", count == 0 ? 0.0 : Math.round(sum / count * 10) / 10.0,
                        "ratingBreakdown", Json.obj("stars1", stars[1], "stars2", stars[2], "stars3", stars[3], "stars4", stars[4], "stars5", stars[5]))),
                "media", Json.obj("photo", photos, "video", Json.list(rv.get("videos"))));
    }
}
