/*
 * Backend stand-in (test and start support, not app code): the loyalty part of the shop API
 * served by ShopBackend: loyalty card activation and sign-up, reward point, green point, partner
 * and store credit histories, loyalty coupons (list, generate from points, reserve, reissue,
 * redeem) and the step-count rewards programme (status, enrolment, steps, awards, claims).
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LoyaltyApi {
    private LoyaltyApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("POST", "V1/extend/loyaltycardactivate", r -> {
            Map<String, Object> c = r.customer();
            c.put("loyalty_card_active", true);
            if (c.get("loyalty_number") == null) c.put("loyalty_number", String.format("LC%08d", Json.num(c.get("id"), 0)));
            return true;
        });
        b.on("POST", "V1/extend/loyalty/customer/validate", r -> {
            Map<String, Object> body = r.bodyObj();
            String email = Json.str(body.get("email"));
            String number = Json.str(body.get("loyalty_number"));
            String sunbit = Json.str(body.get("sunbit_id"));
            if (number == null && sunbit == null) return status("error", null, null, "Enter your loyalty card number and try again.");
            // The account holding the card, else the online account of the card's in-store owner.
            Map<String, Object> owner = null;
            for (Map<String, Object> c : shop.customers.values()) {
                if ((number != null && number.equals(c.get("loyalty_number"))) || (sunbit != null && sunbit.equals(c.get("sunbit_id")))) owner = c;
            }
            Map<String, Object> card = null;
            for (Map<String, Object> k : Json.maps(shop.seed.get("loyalty_cards"))) {
                if ((number != null && number.equals(k.get("loyalty_number"))) || (sunbit != null && sunbit.equals(k.get("sunbit_id")))) card = k;
            }
            if (owner == null && card != null) owner = shop.customerByEmail(Json.str(card.get("email")));
            if (owner == null) {
                if (card == null) return status("error", null, null, "We couldn't find this loyalty card.");
                return status("new", card, Json.str(card.get("email")), "Create an account to link your card.");
            }
            String ownerEmail = Json.str(owner.get("email"));
            if (email == null) return status("registered", owner, ownerEmail, "This card belongs to an account. Sign in to link it.");
            if (!email.equalsIgnoreCase(ownerEmail)) return status("wrong_email", owner, ownerEmail, "This card belongs to another account.");
            if (owner.get("loyalty_number") == null && owner.get("sunbit_id") == null) {
                owner.put("loyalty_number", card.get("loyalty_number"));
                if (card.get("sunbit_id") != null) owner.put("sunbit_id", card.get("sunbit_id"));
                owner.put("loyalty_card_active", true);
            }
            return status("linked", owner, ownerEmail, "Your card is linked to your account.");
        });
        b.on("POST", "V1/extend/loyalty/customers", r -> {
            Map<String, Object> body = r.bodyObj();
            Map<String, Object> c = CustomerApi.signUp(shop, Json.map(body.get("customer")), Json.str(body.get("password")));
            c.put("loyalty_card_active", true);
            c.put("loyalty_number", body.get("loyalty_number") != null ? body.get("loyalty_number") : String.format("LC%08d", Json.num(c.get("id"), 0)));
            if (body.get("sunbit_id") != null) c.put("sunbit_id", body.get("sunbit_id"));
            return status("success", c, Json.str(c.get("email")), "Your account is ready and your card is linked.");
        });

        b.on("GET", "V1/reward/history", r -> history(r.customer(), "reward_history", true));
        b.on("GET", "V1/extend/greenpoint/history", r -> history(r.customer(), "green_history", false));
        b.on("GET", "V1/extend/sunbit/history", r -> history(r.customer(), "sunbit_history", false));
        b.on("GET", "V1/extend/storecredit/history", r -> {
            List<Object> out = new ArrayList<>();
            double balance = Json.dbl(r.customer().get("store_credit"), 0);
            long id = 1;
            for (Map<String, Object> h : Json.maps(r.customer().get("store_credit_history"))) {
                double delta = Json.dbl(h.get("delta"), 0);
                out.add(Json.obj("history_id", id++, "balance_id", r.customer().get("id"), "updated_at", h.get("updated_at"),
                        "action", delta >= 0 ? 1L : 3L, "balance_amount", Json.money(balance), "balance_delta", delta,
                        "additional_info", h.get("info"), "is_customer_notified", true));
                balance -= delta;
            }
            return out;
        });

        b.on("GET", "V1/extend/customer/coupons/active", r -> coupons(r, true));
        b.on("GET", "V1/extend/customer/coupons/archived", r -> coupons(r, false));
        b.on("GET", "V1/extend/customer/coupons/generate", r -> {
            Map<String, Object> c = r.customer();
            long cost = Json.num(Json.at(shop.seed, "rewards", "coupon_cost_points"), 500);
            double value = Json.dbl(Json.at(shop.seed, "rewards", "coupon_value"), 5);
            long points = Json.num(c.get("reward_points"), 0);
            if (points < cost) throw new ApiError(400, "You need at least " + cost + " points to get a coupon.");
            c.put("reward_points", points - cost);
            String code = "LOYAL-" + Shop.newToken().substring(0, 6).toUpperCase();
            Map<String, Object> coupon = Json.obj("code", code, "status", "active", "created_at", Shop.now(),
                    "name", String.format("%.2f reward", value), "cost", value, "points", cost);
            List<Object> list = Json.list(c.get("coupons"));
            list.add(0, coupon);
            c.put("coupons", list);
            List<Object> hist = Json.list(c.get("reward_history"));
            hist.add(0, Json.obj("message", "Coupon " + code, "points_delta", -cost, "created_at", Shop.now(), "coupon_code", code));
            c.put("reward_history", hist);
            return Json.obj("coupons", List.of(couponDto(c, coupon)), "total_items", 1L, "current_page", 1L);
        });
        b.on("GET", "V1/extend/customer/coupon/{code}/reserved", r -> move(r, "active", "reserved"));
        b.on("GET", "V1/extend/customer/coupon/{code}/cancel_requested", r -> move(r, null, "reissued"));
        b.on("GET", "V1/extend/customer/coupon/{code}/redeemed", r -> move(r, null, "redeemed"));

        b.on("GET", "V1/extend/rewards/steps/status", r -> {
            Map<String, Object> c = green(r);
            Map<String, Object> g = Json.map(c.get("green_rewards"));
            Map<String, Object> program = Json.map(Json.copy(shop.seed.get("green_rewards")));
            program.put("challenge", challenges(shop));
            return Json.obj("status", g == null ? "disabled" : g.get("status"), "uid", r.header("uid"),
                    "enrollment_date", g == null ? null : g.get("enrollment_date"), "green_rewards", program);
        });
        b.on("POST", "V1/extend/rewards/steps/enroll", r -> {
            Map<String, Object> c = green(r);
            String date = Shop.required(r.bodyObj(), "enroll_date");
            Map<String, Object> g = Json.map(c.get("green_rewards"));
            if (g == null) g = Json.obj("steps", new LinkedHashMap<String, Object>(), "claimed", new ArrayList<>());
            g.put("status", "enabled");
            g.put("enrollment_date", date);
            g.put("uid", r.header("uid"));
            c.put("green_rewards", g);
            return true;
        });
        b.on("POST", "V1/extend/rewards/steps/cancel", r -> {
            Map<String, Object> g = enrolled(green(r));
            g.put("status", "disabled");
            return true;
        });
        b.on("POST", "V1/extend/rewards/steps/history", r -> {
            Map<String, Object> g = enrolled(green(r));
            List<Map<String, Object>> data = Json.maps(r.bodyObj().get("data"));
            if (data.isEmpty()) throw new ApiError(400, "\"data\" is required. Enter and try again.", Json.obj("fieldName", "data"));
            Map<String, Object> steps = Json.map(g.get("steps"));
            for (Map<String, Object> day : data) {
                String date = Shop.required(day, "date");
                long n = Json.num(day.get("steps"), -1);
                if (n < 0) throw new ApiError(400, "\"steps\" must be a number of zero or more.");
                steps.merge(date, n, (a, x) -> Math.max(Json.num(a, 0), Json.num(x, 0)));
            }
            return true;
        });
        b.on("GET", "V1/extend/rewards/steps/awards", r -> Json.obj("awards", awards(shop, green(r))));
        b.on("POST", "V1/extend/rewards/steps/claim", r -> {
            Map<String, Object> c = green(r);
            Map<String, Object> g = enrolled(c);
            long total = 0;
            for (Map<String, Object> a : awards(shop, c)) {
                if (!"achieved".equals(a.get("status"))) continue;
                long amount = Json.num(a.get("reward_amount"), 0);
                total += amount;
                Json.list(g.get("claimed")).add(a.get("code"));
                List<Object> hist = Json.list(c.get("green_history"));
                hist.add(0, Json.obj("message", "Challenge " + a.get("title"), "points_delta", amount, "created_at", Shop.now()));
                c.put("green_history", hist);
            }
            c.put("reward_points", Json.num(c.get("reward_points"), 0) + total);
            return Json.obj("claimed_points", total);
        });
    }

    /** SeldetraLoyaltyValidateResponse: names from a customer ("firstname") or a store card ("first_name"). */
    private static Map<String, Object> status(String status, Map<String, Object> who, String email, String message) {
        Object first = who == null ? null : who.containsKey("firstname") ? who.get("firstname") : who.get("first_name");
        Object last = who == null ? null : who.containsKey("lastname") ? who.get("lastname") : who.get("last_name");
        return Json.obj("status", status, "email", email, "first_name", first, "last_name", last, "message", message);
    }

    /** RewardsHistoryItemDTO list, newest first, with the running balance. */
    private static List<Object> history(Map<String, Object> c, String key, boolean rewardBalance) {
        List<Object> out = new ArrayList<>();
        long balance = rewardBalance ? Json.num(c.get("reward_points"), 0) : 0;
        if (!rewardBalance) for (Map<String, Object> h : Json.maps(c.get(key))) balance += Json.num(h.get("points_delta"), 0);
        long id = Json.maps(c.get(key)).size();
        for (Map<String, Object> h : Json.maps(c.get(key))) {
            long delta = Json.num(h.get("points_delta"), 0);
            out.add(Json.obj("history_id", id--, "reward_id", c.get("id"), "message", h.get("message"), "entity", 0L,
                    "points_balance", balance, "points_delta", delta, "points_used", delta < 0 ? -delta : 0L, "points_voided", 0L,
                    "currency_amount", balance / 100, "currency_delta", delta / 100, "base_currency_code", "USD",
                    "created_at", h.get("created_at"), "is_expired", 0L, "notification_sent", 1L, "points_balance_total", balance,
                    "coupon_code", h.get("coupon_code")));
            balance -= delta;
        }
        return out;
    }

    static Map<String, Object> couponDto(Map<String, Object> c, Map<String, Object> coupon) {
        String status = Json.str(coupon.get("status"));
        String label = Character.toUpperCase(status.charAt(0)) + status.substring(1);
        return Json.obj("code", coupon.get("code"), "created_at", coupon.get("created_at"), "customer_id", c.get("id"),
                "reward", Json.obj("cost", coupon.get("cost"), "created_at", coupon.get("created_at"), "id", (long) Math.abs(Json.str(coupon.get("code")).hashCode() % 100000),
                        "points", coupon.get("points"), "name", coupon.get("name"), "points_to_redeem", coupon.get("points"),
                        "pos_code", coupon.get("code"), "status", status),
                "status", status, "status_label", label,
                "marketing", Json.obj("deep_link", "", "image_url", "{base}media/coupon.png", "text_body", "Show this code at the till or use it online."));
    }

    private static Object coupons(Req r, boolean active) throws ApiError {
        Map<String, Object> c = r.customer();
        int page = Math.max(1, r.qInt("page", 1));
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> coupon : Json.maps(c.get("coupons"))) {
            String status = Json.str(coupon.get("status"));
            boolean isActive = "active".equals(status) || "reserved".equals(status);
            if (isActive == active) all.add(couponDto(c, coupon));
        }
        List<Object> items = new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
        return Json.obj("coupons", items, "total_items", (long) all.size(), "current_page", (long) page);
    }

    /** Moves a coupon from one status (any open one when from is null) to another. */
    private static Object move(Req r, String from, String to) throws ApiError {
        Map<String, Object> c = r.customer();
        for (Map<String, Object> coupon : Json.maps(c.get("coupons"))) {
            if (!r.param("code").equalsIgnoreCase(Json.str(coupon.get("code")))) continue;
            String status = Json.str(coupon.get("status"));
            boolean ok = from == null ? "active".equals(status) || "reserved".equals(status) : from.equals(status);
            if (!ok) throw new ApiError(400, "The coupon is " + status + " and can't be " + to + ".");
            coupon.put("status", to);
            return couponDto(c, coupon);
        }
        throw Shop.notFound("couponCode", r.param("code"));
    }

    // ---- step rewards ----

    private static Map<String, Object> green(Req r) throws ApiError {
        Map<String, Object> c = r.customer();
        String uid = r.header("uid");
        if (uid == null || uid.isBlank()) throw new ApiError(400, "The \"uid\" header is required.");
        return c;
    }

    private static Map<String, Object> enrolled(Map<String, Object> c) throws ApiError {
        Map<String, Object> g = Json.map(c.get("green_rewards"));
        if (g == null || !"enabled".equals(g.get("status"))) throw new ApiError(400, "You are not enrolled in the step rewards programme.");
        return g;
    }

    /** The seeded challenges as running today: each starts again every duration days from its seeded start, at the same time of day. */
    static List<Object> challenges(Shop shop) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ch : Json.maps(Json.copy(Json.at(shop.seed, "green_rewards", "challenge")))) {
            String start = Json.str(ch.get("start_date"));
            LocalDate first = LocalDate.parse(start.substring(0, 10));
            long duration = Math.max(1, Json.num(ch.get("duration"), 1));
            long runs = Math.max(0, ChronoUnit.DAYS.between(first, LocalDate.now())) / duration;
            ch.put("start_date", first.plusDays(runs * duration) + start.substring(10));
            out.add(ch);
        }
        return out;
    }

    private static List<Map<String, Object>> awards(Shop shop, Map<String, Object> c) {
        Map<String, Object> g = Json.map(c.get("green_rewards"));
        Map<String, Object> steps = g == null ? Map.of() : Json.map(g.get("steps"));
        List<Object> claimed = g == null ? List.of() : Json.list(g.get("claimed"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ch : Json.maps(Json.at(shop.seed, "green_rewards", "challenge"))) {
            long target = Json.num(ch.get("target"), 1);
            long progress = 0;
            String achievedOn = null;
            long running = 0;
            for (Map.Entry<String, Object> day : new java.util.TreeMap<>(steps).entrySet()) {
                long n = Json.num(day.getValue(), 0);
                running += n;
                long value = "total".equals(ch.get("type")) ? running : n;
                progress = Math.max(progress, value);
                if (achievedOn == null && value >= target) achievedOn = day.getKey();
            }
            String status = claimed.contains(ch.get("code")) ? "claimed" : achievedOn != null ? "achieved" : "in_progress";
            out.add(Json.obj("code", ch.get("code"), "title", ch.get("title"), "description", ch.get("description"),
                    "icon_path", "{base}media/award-" + ch.get("code") + ".png", "reward_amount", ch.get("reward_amount"),
                    "block_id", ch.get("block_id"), "type", ch.get("type"), "target", target, "progress", Math.min(progress, target),
                    "status", status, "achieved_date", achievedOn));
        }
        return out;
    }
}
