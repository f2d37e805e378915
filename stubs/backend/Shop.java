/*
 * Backend stand-in (test and start support, not app code): the in-memory state of ShopBackend
 * (catalog, CMS, stores, customers and their tokens, carts, orders, draws...) seeded from
 * seed.json, and the renderers that turn it into the JSON shapes the app's DTOs read.
 */
package backend;

import backend.ShopBackend.ApiError;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Shop {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The product page's release time form (the seed's times are the server's local time). */
    static final DateTimeFormatter RELEASE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");

    final Map<String, Object> seed;
    final List<Map<String, Object>> categories;
    final List<Map<String, Object>> products;
    final List<Map<String, Object>> cmsPages;
    final List<Map<String, Object>> cmsBlocks;
    final List<Map<String, Object>> stores;
    final List<Map<String, Object>> raffles;
    final List<Map<String, Object>> salesTokens;
    final List<Map<String, Object>> reviews;
    final Map<String, Map<String, Object>> giftCards = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> customers = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Map<String, Object>> carts = new HashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> raffleEntries = new ArrayList<>();
    final List<Map<String, Object>> productRequests = new ArrayList<>();
    final List<Map<String, Object>> pushConfirmations = new ArrayList<>();
    final List<Map<String, Object>> reviewOrders = new ArrayList<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final Map<String, Boolean> guestNewsletter = new HashMap<>();
    final Map<String, Integer> searchCounts = new LinkedHashMap<>();
    private final Map<String, Long> counters = new HashMap<>();

    Shop(Map<String, Object> seed) {
        this.seed = seed;
        categories = Json.maps(seed.get("categories"));
        products = Json.maps(seed.get("products"));
        cmsPages = Json.maps(seed.get("cms_pages"));
        cmsBlocks = Json.maps(seed.get("cms_blocks"));
        stores = Json.maps(seed.get("stores"));
        raffles = Json.maps(seed.get("raffles"));
        salesTokens = Json.maps(seed.get("sales_tokens"));
        reviews = Json.maps(seed.get("reviews"));
        raffleEntries.addAll(Json.maps(seed.get("raffle_entries")));
        for (Map<String, Object> g : Json.maps(seed.get("gift_cards"))) giftCards.put(Json.str(g.get("code")).toUpperCase(), g);
        for (Map<String, Object> c : Json.maps(seed.get("customers"))) {
            customers.put(Json.str(c.get("email")).toLowerCase(), c);
            bump("customer", Json.num(c.get("id"), 0));
            for (Map<String, Object> a : Json.maps(c.get("addresses"))) bump("address", Json.num(a.get("id"), 0));
        }
        bump("order", 100);
        bump("increment", 100);
        bump("review", 100);
        bump("item", 1000);
        bump("cart", 500);
    }

    // ---- ids and time ----

    private void bump(String name, long atLeast) {
        counters.merge(name, atLeast, Math::max);
    }

    long nextId(String name) {
        return counters.merge(name, 1L, Long::sum);
    }

    static String now() {
        return LocalDateTime.now().format(TS);
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- customers ----

    Map<String, Object> customerByToken(String token) {
        String email = tokens.get(token);
        return email == null ? null : customers.get(email);
    }

    Map<String, Object> customerByEmail(String email) {
        return email == null ? null : customers.get(email.trim().toLowerCase());
    }

    String issueToken(Map<String, Object> customer) {
        String token = newToken();
        tokens.put(token, Json.str(customer.get("email")).toLowerCase());
        return token;
    }

    String uid(Map<String, Object> c) {
        return "uid-" + c.get("id");
    }

    double rewardCurrency(long points) {
        long per = Json.num(Json.at(seed, "rewards", "points_per_currency_unit"), 100);
        return Json.money(points / (double) per);
    }

    /** MagentoUserDTO. */
    Map<String, Object> customerDto(Map<String, Object> c) {
        long points = Json.num(c.get("reward_points"), 0);
        List<Object> addresses = new ArrayList<>();
        for (Map<String, Object> a : Json.maps(c.get("addresses"))) addresses.add(addressDto(c, a));
        Map<String, Object> green = Json.map(c.get("green_rewards"));
        return Json.obj(
                "reward_info", Json.obj("reward_id", c.get("id"), "points_balance", points, "pending_points", 0L,
                        "pending_history", List.of(), "reward_spend", "100 points = 1.00", "reward_earn", "10 points per 1.00"),
                "reward_points_balance", points,
                "reward_currency_amount", rewardCurrency(points),
                "store_credit", Json.dbl(c.get("store_credit"), 0),
                "id", c.get("id"),
                "group_id", 1L,
                "created_at", c.get("created_at"),
                "updated_at", c.getOrDefault("updated_at", c.get("created_at")),
                "created_in", "Default Store View",
                "email", c.get("email"),
                "firstname", c.get("firstname"),
                "lastname", c.get("lastname"),
                "website_id", 1L,
                "addresses", addresses,
                "disable_auto_group_change", 0L,
                "uid", uid(c),
                "loyalty_card_active", Json.bool(c.get("loyalty_card_active")),
                "custom_fields", "",
                "my_store_code", c.get("my_store_code"),
                "sunbit_info", Json.obj("point_balance", Json.dbl(c.get("sunbit_points"), 0), "earn", 0.0),
                "sunbit_status", c.getOrDefault("sunbit_status", "disabled"),
                "green_point_status", green == null ? "disabled" : green.get("status"));
    }

    /** MagentoAddressDTO. */
    Map<String, Object> addressDto(Map<String, Object> c, Map<String, Object> a) {
        Map<String, Object> out = new LinkedHashMap<>(a);
        out.put("customer_id", c.get("id"));
        out.put("default_shipping", Json.bool(a.get("default_shipping")));
        out.put("default_billing", Json.bool(a.get("default_billing")));
        return out;
    }

    // ---- catalog ----

    Map<String, Object> product(String sku) {
        if (sku == null) return null;
        for (Map<String, Object> p : products) if (sku.equalsIgnoreCase(Json.str(p.get("sku")))) return p;
        return null;
    }

    Map<String, Object> productById(long id) {
        for (Map<String, Object> p : products) if (Json.num(p.get("id"), -1) == id) return p;
        return null;
    }

    Map<String, Object> category(long id) {
        for (Map<String, Object> c : categories) if (Json.num(c.get("id"), -1) == id) return c;
        return null;
    }

    static String childSku(Map<String, Object> p, Map<String, Object> size) {
        return p.get("sku") + "-" + size.get("value");
    }

    double finalPrice(Map<String, Object> p) {
        Object min = p.get("min_price");
        return min != null ? Json.dbl(min, 0) : Json.dbl(p.get("price"), 0);
    }

    long stock(Map<String, Object> p) {
        List<Map<String, Object>> sizes = Json.maps(p.get("sizes"));
        if (sizes.isEmpty()) return Json.num(p.get("qty"), 0);
        long total = 0;
        for (Map<String, Object> s : sizes) total += Json.num(s.get("qty"), 0);
        return total;
    }

    boolean released(Map<String, Object> p) {
        Object date = p.get("release_date");
        return date == null || Json.str(date).compareTo(now()) <= 0;
    }

    /** Category ids of a product with all their ancestors. */
    List<Long> categoryPath(Map<String, Object> p) {
        List<Long> ids = new ArrayList<>();
        for (Object o : Json.list(p.get("category_ids"))) {
            Map<String, Object> cat = category(Json.num(o, -1));
            while (cat != null && !ids.contains(Json.num(cat.get("id"), -1))) {
                ids.add(Json.num(cat.get("id"), -1));
                cat = category(Json.num(cat.get("parent_id"), -1));
            }
        }
        return ids;
    }

    static Map<String, Object> image(String name) {
        String url = "{base}media/" + name + ".png";
        return Json.obj("medium", url, "large", url, "medium_crop", url, "large_crop", url);
    }

    List<Object> sizesDto(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        if ("simple".equals(p.get("type"))) {
            // A simple product is sent as its own one size, the item the page selects and adds.
            long qty = Json.num(p.get("qty"), 0);
            out.add(Json.obj("size_id", String.valueOf(p.get("id")), "qty", qty, "value", "One Size", "in_stock", qty > 0,
                    "sku", p.get("sku"), "use_expedited_shipping", false, "vendor_name", ""));
        }
        for (Map<String, Object> s : Json.maps(p.get("sizes"))) {
            long qty = Json.num(s.get("qty"), 0);
            out.add(Json.obj("size_id", s.get("size_id"), "qty", qty, "value", s.get("value"), "in_stock", qty > 0,
                    "sku", childSku(p, s), "use_expedited_shipping", false, "vendor_name", ""));
        }
        return out;
    }

    List<Object> brandDto(Map<String, Object> p) {
        return List.of(Json.obj("value", p.get("brand"), "id", p.get("brand_id"), "url_category", ""));
    }

    /** MagentoProductDTO. */
    Map<String, Object> productDto(Map<String, Object> p) {
        String sku = Json.str(p.get("sku"));
        List<Object> cats = new ArrayList<>();
        for (Object id : Json.list(p.get("category_ids"))) {
            Map<String, Object> c = category(Json.num(id, -1));
            if (c != null) cats.add(categoryDto(c, false));
        }
        List<Object> gifts = new ArrayList<>();
        int i = 1;
        for (Object amount : Json.list(p.get("gift_amounts"))) gifts.add(Json.obj("value", Json.str(amount), "id", String.valueOf(i++)));
        boolean comingSoon = !released(p);
        List<Object> draws = new ArrayList<>();
        for (Map<String, Object> r : raffles) {
            if ("online".equals(r.get("kind")) && sku.equals(r.get("product_sku"))) {
                draws.add(Json.obj("code", r.get("code"), "information", r.get("information"), "size", sizesDto(p),
                        "use_countdown_timer", true, "start_date", r.get("start_date"), "state", RaffleApi.state(r)));
            }
        }
        return Json.obj(
                "id", p.get("id"), "sku", sku, "name", p.get("name"),
                "price", Json.dbl(p.get("price"), 0), "min_price", finalPrice(p), "price_map", Json.dbl(p.get("price"), 0),
                "status", 1L, "visibility", 4L, "type_id", p.get("type"),
                "created_at", p.get("created_at"), "updated_at", p.get("created_at"), "weight", 1.0,
                "media_gallery_entries", List.of(Json.obj("id", p.get("id"), "media_type", "image", "position", 0L,
                        "disabled", false, "images", List.of(image(sku)))),
                "video_gallery_entries", List.of(),
                "size", sizesDto(p), "size_groups", List.of(), "links_products", List.of(),
                "description", p.get("description"), "stock_status", stock(p) > 0 && !comingSoon,
                "color", p.get("color"), "url_path", sku.toLowerCase() + ".html",
                "brand", brandDto(p), "gender", p.get("gender"), "images", List.of(image(sku)),
                "in_wishlist", false, "labels", Json.list(p.get("labels")), "categories", cats,
                "info", List.of(), "release_date", p.get("release_date") == null ? null
                        : LocalDateTime.parse(Json.str(p.get("release_date")), TS).atZone(ZoneId.systemDefault()).format(RELEASE),
                "store_pickup_available", true, "is_discount_excluded", false,
                "coming_soon_label", comingSoon ? "Coming soon" : "", "is_coming_soon", comingSoon,
                "product_view_type", p.getOrDefault("view_type", "giftcard".equals(p.get("type")) ? "giftcard" : "default"),
                "gift_amount", gifts, "linked_products", List.of(), "size_chart_url", p.getOrDefault("size_chart_url", ""),
                "related_sales_rules", List.of(), "product_raffle_options", draws, "drawing_steps", Json.list(p.get("drawing_steps")),
                "group_products", groupProductsDto(p));
    }

    /** GroupProductItem list of a grouped product: each seeded member pair with its size and condition. */
    List<Object> groupProductsDto(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : Json.maps(p.get("group_products"))) {
            Map<String, Object> member = product(Json.str(g.get("sku")));
            if (member == null) continue;
            String sku = Json.str(member.get("sku"));
            out.add(Json.obj("sku", sku, "price", finalPrice(member), "min_price_text", String.valueOf(finalPrice(member)),
                    "condition", g.get("condition"), "images", List.of(image(sku)),
                    "size", List.of(Json.obj("value", g.get("size"), "qty", 1L, "in_stock", true, "sku", sku))));
        }
        return out;
    }

    /** MagentoExtendCategoryDTO, with children when asked. */
    Map<String, Object> categoryDto(Map<String, Object> c, boolean withChildren) {
        long id = Json.num(c.get("id"), 0);
        List<Object> children = new ArrayList<>();
        if (withChildren) {
            for (Map<String, Object> k : categories) {
                if (Json.num(k.get("parent_id"), -1) == id) children.add(categoryDto(k, true));
            }
        }
        long count = 0;
        for (Map<String, Object> p : products) if (categoryPath(p).contains(id)) count++;
        return Json.obj("id", id, "parent_id", c.get("parent_id"), "name", c.get("name"), "is_active", true,
                "position", c.get("position"), "level", c.get("level"), "product_count", count, "children_data", children,
                "include_in_menu", 1L, "display_mode", "PRODUCTS", "landing_page", null);
    }

    // ---- stores ----

    Map<String, Object> store(String code) {
        for (Map<String, Object> s : stores) if (Json.str(s.get("store_code")).equalsIgnoreCase(code)) return s;
        return null;
    }

    Map<String, Object> storeById(long id) {
        for (Map<String, Object> s : stores) if (Json.num(s.get("storelocator_id"), -1) == id) return s;
        return null;
    }

    /** StoreLocatorItemsDTO. */
    Map<String, Object> storeDto(Map<String, Object> s, Map<String, Object> customer) {
        Map<String, Object> out = Json.obj(
                "is_favorite", customer != null && Json.str(s.get("store_code")).equals(Json.str(customer.get("my_store_code"))),
                "storelocator_id", s.get("storelocator_id"), "store_code", s.get("store_code"),
                "address", s.get("address"), "city", s.get("city"), "country_id", s.get("country_id"),
                "description", "", "email", s.get("email"), "fax", "", "latitude", s.get("latitude"),
                "longitude", s.get("longitude"), "phone", s.get("phone"), "sort_order", s.get("storelocator_id"),
                "state", s.get("state"), "store_name", s.get("store_name"), "zipcode", s.get("zipcode"));
        for (String day : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}) {
            out.put(day + "_status", 1L);
            out.put(day + "_open", s.get("open"));
            out.put(day + "_close", s.get("close"));
        }
        String img = "store-" + s.get("store_code");
        out.put("base_image", "{base}media/" + img + ".png");
        out.put("timezone", s.get("timezone"));
        out.put("is_virtual", 0L);
        out.put("base_image_v2", List.of(image(img)));
        out.put("images_list_v2", List.of(image(img)));
        return out;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- CMS ----

    Map<String, Object> findCms(List<Map<String, Object>> list, String key, String value) {
        for (Map<String, Object> m : list) if (value != null && value.equalsIgnoreCase(Json.str(m.get(key)))) return m;
        return null;
    }

    /** MagentoCMSPageDTO: BlueFoot entries with their product lists filled, and one row per entry. */
    Map<String, Object> cmsDto(Map<String, Object> page) {
        List<Object> blueFoot = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> e : Json.maps(page.get("blue_foot"))) {
            Map<String, Object> entry = new LinkedHashMap<>(e);
            Object skus = entry.remove("skus");
            if (skus != null) {
                List<Object> items = new ArrayList<>();
                for (Object sku : Json.list(skus)) {
                    Map<String, Object> p = product(Json.str(sku));
                    if (p == null) continue;
                    items.add(Json.obj("entity_id", Json.str(p.get("id")), "identifier", "product", "name", p.get("name"),
                            "sku", p.get("sku"), "price", Json.str(Json.dbl(p.get("price"), 0)),
                            "min_price", Json.str(finalPrice(p)), "stock_status", stock(p) > 0,
                            "images", List.of(image(Json.str(p.get("sku")))), "brand", brandDto(p),
                            "labels", Json.list(p.get("labels"))));
                }
                entry.put("products", items);
                entry.put("product_count", Json.str(items.size()));
            }
            blueFoot.add(entry);
            rows.add(Json.obj("columns", List.of(Json.obj("items", List.of(Json.obj("entity_id", entry.get("entity_id"),
                    "contentType", entry.get("identifier")))))));
        }
        return Json.obj("blue_foot", blueFoot, "blue_foot_rows", rows, "id", page.get("id"),
                "identifier", page.get("identifier"), "title", page.get("title"), "page_layout", "1column",
                "meta_title", page.get("title"), "meta_keywords", "", "meta_description", "",
                "content_heading", page.get("title"), "content", page.get("content"),
                "creation_time", "2024-01-01 00:00:00", "update_time", "2024-01-01 00:00:00",
                "sort_order", "0", "layout_update_xml", "", "custom_theme", "", "active", true,
                "category_display_mode", "PRODUCTS_AND_PAGE");
    }

    // ---- small checks shared by the groups ----

    static String required(Map<String, Object> m, String field) throws ApiError {
        Object v = m == null ? null : m.get(field);
        if (v == null || Json.str(v).isBlank()) {
            throw new ApiError(400, "\"" + field + "\" is required. Enter and try again.", Json.obj("fieldName", field));
        }
        return Json.str(v).trim();
    }

    static ApiError notFound(String what, String value) {
        return new ApiError(404, "No such entity with " + what + " = " + value, Json.obj("fieldName", what, "fieldValue", value));
    }
}
