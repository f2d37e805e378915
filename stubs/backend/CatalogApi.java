/*
 * Backend stand-in (test and start support, not app code): the catalog and content part of the
 * shop API served by ShopBackend: remote config (V1/config), CMS pages and blocks, categories,
 * products with filters, brands, new releases, countries, URL parsing, the payment client token
 * and placeholder media.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Raw;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers the catalog and content routes from the in-memory Shop seed data rather than from a
 * catalog database or search service. Each handler registered in register reads Shop's product,
 * category and CMS lists and shapes a reply map. listing filters, counts per facet, sorts and
 * pages the products in memory, and related picks products only by shared categories.
 */
final class CatalogApi {
    private CatalogApi() {}

    /** A 1x1 grey PNG served for every media path. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mPo6Oj4DwAFzAKY7R28jAAAAABJRU5ErkJggg==");

    static void register(ShopBackend b, Shop shop) {
        b.on("GET", "V1/config", r -> config(shop, r));
        b.on("GET", "V1/extend/info", r -> Json.copy(shop.seed.get("version_info")));
        b.on("GET", "media/{name}", r -> new Raw(PIXEL, "image/png"));
        // The client token is a made-up string built from Shop.newToken, not one issued by a
        // payment provider, and the display name and store code are fixed values.
        b.on("GET", "V1/applepay/auth", r -> Json.obj("client_token", "stub-client-token-" + Shop.newToken(),
                "display_name", "Demo Shop", "action_success", "", "is_logged_in", r.customerOrNull() != null, "store_code", "default"));

        b.on("GET", "V1/extend/cmsPage/{id}", r -> {
            Map<String, Object> page = shop.findCms(shop.cmsPages, "id", r.param("id"));
            if (page == null) throw new ApiError(404, "The CMS page with the \"" + r.param("id") + "\" ID doesn't exist.");
            return shop.cmsDto(page);
        });
        b.on("GET", "V1/extend/cmsPageByUrlKey/{key}", r -> {
            Map<String, Object> page = shop.findCms(shop.cmsPages, "identifier", r.param("key"));
            if (page == null) throw new ApiError(404, "The CMS page with the \"" + r.param("key") + "\" URL key doesn't exist.");
            return shop.cmsDto(page);
        });
        b.on("GET", "V1/extend/cmsBlockByIdentifier/{identifier}", r -> block(shop, r.param("identifier")));
        b.on("GET", "V1/extend/cmsBlockByCategory/{id}", r -> {
            Map<String, Object> block = shop.findCms(shop.cmsBlocks, "category_id", r.param("id"));
            if (block == null) throw new ApiError(404, "The CMS block for the \"" + r.param("id") + "\" category doesn't exist.");
            return shop.cmsDto(block);
        });

        b.on("GET", "V1/extend/categories", r -> shop.categoryDto(shop.category(2), true));
        b.on("GET", "V1/extend/products/{sku}", r -> {
            Map<String, Object> p = shop.product(r.param("sku"));
            if (p == null) throw new ApiError(404, "The product that was requested doesn't exist. Verify the product and try again.");
            return shop.productDto(p);
        });
        b.on("GET", "V1/extend/products/{sku}/links/related", r -> {
            Map<String, Object> p = shop.product(r.param("sku"));
            if (p == null) throw new ApiError(404, "The product that was requested doesn't exist. Verify the product and try again.");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> other : related(shop, p, 6)) out.add(shop.productDto(other));
            return out;
        });
        b.on("GET", "V1/extend/products/filters", r -> productsWithFilters(shop, r));
        b.on("GET", "V1/extend/brands", r -> brands(shop));
        b.on("GET", "V1/newrelease/collection", r -> releases(shop, null));
        b.on("GET", "V1/newrelease/collectionbysku", r -> {
            String skus = r.q("skus");
            if (skus == null || skus.isBlank()) throw new ApiError(400, "\"skus\" is required. Enter and try again.");
            return releases(shop, List.of(skus.split(",")));
        });
        b.on("GET", "V1/directory/countries", r -> Json.copy(shop.seed.get("countries")));
        b.on("POST", "V1/extend/parseUrl", r -> parseUrl(shop, Shop.required(r.bodyObj(), "link")));
    }

    private static Object config(Shop shop, Req r) {
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) Json.copy(shop.seed.get("config"));
        Map<String, Object> search = Json.map(data.get("search"));
        // The search and recommendation URLs are set to a path under the {base} placeholder, so
        // search calls made with this config come back to the stub instead of going to a search
        // service.
        search.put("base_url", "{base}searchspring/");
        search.put("recommendations_url", "{base}searchspring/");
        Map<String, Object> green = Json.map(Json.at(data, "reward_programs", "green_rewards"));
        if (green != null) green.put("challenges", LoyaltyApi.challenges(shop));
        return Json.obj("data", data, "version", "1");
    }

    /** A CMS block; "categories-<menu>" blocks carry that menu's category tree as JSON content. */
    private static Object block(Shop shop, String identifier) throws ApiError {
        Map<String, Object> block = shop.findCms(shop.cmsBlocks, "identifier", identifier);
        if (block != null) return shop.cmsDto(block);
        if (identifier != null && identifier.startsWith("categories-")) {
            String menu = identifier.substring("categories-".length());
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : shop.categories) {
                if (Json.num(c.get("level"), 0) == 2 && menu.equalsIgnoreCase(Json.str(c.get("menu_item")))) items.add(menuItem(shop, c));
            }
            if (!items.isEmpty()) {
                String content = Json.write(Json.obj("data", items, "version", 1L));
                return shop.cmsDto(Json.obj("id", 900L, "identifier", identifier, "title", menu, "content", content));
            }
        }
        if ("ticket-categories".equals(identifier)) {
            return shop.cmsDto(Json.obj("id", 901L, "identifier", identifier, "title", "Ticket categories",
                    "content", Json.write(Json.obj("data", List.of()))));
        }
        throw new ApiError(404, "The CMS block with the \"" + identifier + "\" ID doesn't exist.");
    }

    private static Map<String, Object> menuItem(Shop shop, Map<String, Object> c) {
        long id = Json.num(c.get("id"), 0);
        List<Object> sub = new ArrayList<>();
        for (Map<String, Object> k : shop.categories) if (Json.num(k.get("parent_id"), -1) == id) sub.add(menuItem(shop, k));
        return Json.obj("id", id, "parent_id", c.get("parent_id"), "title", c.get("name"), "display_mode", "PRODUCTS",
                "sub_menu", sub, "level", Json.num(c.get("level"), 2) - 1, "menu_type", c.get("menu_item"),
                "class_name", "category-" + Json.str(c.get("url_key")).replace('/', '-'),
                "position", c.get("position"), "uuid", String.valueOf(id), "parent_uuid", Json.str(c.get("parent_id")),
                "image_url", "{base}media/category-" + id + ".png", "link", Json.str(c.get("url_key")));
    }

    /** Products sharing a category with p (leaf categories first), at most limit. */
    static List<Map<String, Object>> related(Shop shop, Map<String, Object> p, int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Long> mine = shop.categoryPath(p);
        for (int depth = 0; depth < mine.size() && out.size() < limit; depth++) {
            long cat = mine.get(depth);
            if (cat == 2) continue;
            for (Map<String, Object> other : shop.products) {
                if (out.size() >= limit) break;
                if (other != p && !out.contains(other) && shop.categoryPath(other).contains(cat)) out.add(other);
            }
        }
        return out;
    }

    // ---- product lists with Magento searchCriteria ----

    static final String[] FACETS = {"brand", "color", "size", "gender"};

    /** Value codes a product has for a facet (the size facet lists sizes in stock). */
    static List<String> facetValues(Shop shop, Map<String, Object> p, String facet) {
        List<String> out = new ArrayList<>();
        switch (facet) {
            case "brand" -> out.add(Json.str(p.get("brand")));
            case "color" -> out.add(Json.str(p.get("color")));
            case "gender" -> out.add(Json.str(p.get("gender")));
            case "size" -> {
                for (Map<String, Object> s : Json.maps(p.get("sizes"))) if (Json.num(s.get("qty"), 0) > 0) out.add(Json.str(s.get("value")));
            }
            default -> { }
        }
        out.removeIf(v -> v == null || v.isEmpty());
        return out;
    }

    /** searchCriteria[filter_groups][i][filters][0][field/value] pairs; values are "_"-joined codes. */
    static Map<String, List<String>> filters(Req r) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            String k = e.getKey();
            if (k.startsWith("searchCriteria[filter_groups]") && k.endsWith("[field]")) {
                String value = r.query.get(k.substring(0, k.length() - "[field]".length()) + "[value]");
                if (value != null && !value.isEmpty()) out.put(e.getValue().toLowerCase(), List.of(value.split("_")));
            }
        }
        return out;
    }

    static boolean matchesFilters(Shop shop, Map<String, Object> p, Map<String, List<String>> filters, String skipFacet) {
        for (Map.Entry<String, List<String>> f : filters.entrySet()) {
            if (f.getKey().equals(skipFacet)) continue;
            List<String> have = facetValues(shop, p, f.getKey());
            // The product page's brand link filters by the brand's option id.
            if (f.getKey().equals("brand")) have.add(Json.str(p.get("brand_id")));
            boolean any = false;
            for (String want : f.getValue()) for (String h : have) if (h.equalsIgnoreCase(want)) any = true;
            if (!any) return false;
        }
        return true;
    }

    static void sort(Shop shop, List<Map<String, Object>> list, String field, boolean desc) {
        Comparator<Map<String, Object>> cmp = switch (field == null ? "position" : field) {
            case "price" -> Comparator.comparingDouble(shop::finalPrice);
            case "name" -> Comparator.comparing(p -> Json.str(p.get("name")));
            case "created_at", "newest" -> Comparator.comparing(p -> Json.str(p.get("created_at")));
            default -> Comparator.comparingLong(p -> Json.num(p.get("id"), 0));
        };
        list.sort(desc ? cmp.reversed() : cmp);
    }

    /** MagentoProductsWithFilterDTO for a product set, with facet counts and one page of items. */
    static Map<String, Object> listing(Shop shop, List<Map<String, Object>> base, Map<String, List<String>> filters,
                                       String sortField, boolean desc, int page, int pageSize) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> p : base) if (matchesFilters(shop, p, filters, null)) hits.add(p);
        sort(shop, hits, sortField, desc);
        List<Object> groups = new ArrayList<>();
        for (String facet : FACETS) {
            Map<String, Integer> counts = new TreeMap<>();
            for (Map<String, Object> p : base) {
                if (!matchesFilters(shop, p, filters, facet)) continue;
                for (String v : facetValues(shop, p, facet)) counts.merge(v, 1, Integer::sum);
            }
            if (counts.isEmpty()) continue;
            List<Object> values = new ArrayList<>();
            counts.forEach((v, n) -> values.add(Json.obj("name", v, "count", String.valueOf(n), "code", v, "store_code", null)));
            groups.add(Json.obj("values", values, "name", Character.toUpperCase(facet.charAt(0)) + facet.substring(1), "code", facet));
        }
        int size = pageSize <= 0 ? 20 : pageSize;
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        List<Object> items = new ArrayList<>();
        for (int i = from; i < Math.min(hits.size(), from + size); i++) items.add(shop.productDto(hits.get(i)));
        return Json.obj(
                "available_orders", List.of(Json.obj("key", "position", "label", "Featured"), Json.obj("key", "price", "label", "Price"),
                        Json.obj("key", "name", "label", "Name"), Json.obj("key", "created_at", "label", "Newest")),
                "default_order", "position", "default_order_direction", "ASC",
                "filters", groups,
                "products", Json.obj("items", items, "total_count", (long) hits.size()),
                "category_banner", List.of());
    }

    private static Object productsWithFilters(Shop shop, Req r) throws ApiError {
        String catalogId = r.q("catalogId");
        long categoryId = Json.num(catalogId, -1);
        if (categoryId < 0 || shop.category(categoryId) == null) {
            throw new ApiError(404, "No such entity with id = " + catalogId, Json.obj("fieldName", "id", "fieldValue", catalogId));
        }
        List<Map<String, Object>> base = new ArrayList<>();
        for (Map<String, Object> p : shop.products) if (shop.categoryPath(p).contains(categoryId)) base.add(p);
        String dir = r.q("searchCriteria[sortOrders][0][direction]");
        return listing(shop, base, filters(r), r.q("searchCriteria[sortOrders][0][field]"), "DESC".equalsIgnoreCase(dir),
                r.qInt("searchCriteria[currentPage]", 1), r.qInt("searchCriteria[pageSize]", 20));
    }

    /** The brands of the seeded products by name (BrandItemDTO); a brand's products list under its option id. */
    private static Object brands(Shop shop) {
        Map<String, Object> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map<String, Object> p : shop.products) {
            long id = Json.num(p.get("brand_id"), 0);
            String image = "{base}media/brand-" + id + ".png";
            byName.putIfAbsent(Json.str(p.get("brand")), Json.obj("id", id, "name", p.get("brand"), "image_url", image,
                    "image_url_png", image, "status", 1L, "brand_value_id", id, "is_featured", 0L));
        }
        return new ArrayList<>(byName.values());
    }

    // ---- releases and URLs ----

    private static Object releases(Shop shop, List<String> skus) {
        List<Object> dropped = new ArrayList<>();
        List<Object> upcoming = new ArrayList<>();
        List<Map<String, Object>> list = new ArrayList<>(shop.products);
        list.sort(Comparator.comparing(p -> Json.str(p.getOrDefault("release_date", p.get("created_at")))));
        for (Map<String, Object> p : list) {
            String sku = Json.str(p.get("sku"));
            if (skus != null && skus.stream().noneMatch(s -> s.trim().equalsIgnoreCase(sku))) continue;
            if (skus == null && p.get("release_date") == null && !Json.list(p.get("labels")).contains("new")) continue;
            boolean released = shop.released(p);
            Map<String, Object> item = Json.obj("age_group", "adult", "brand", p.get("brand"), "category", "shoes",
                    "color", p.get("color"), "gender", p.get("gender"), "id", Json.str(p.get("id")),
                    "image", "{base}media/" + sku + ".png", "image_crop", "{base}media/" + sku + ".png",
                    "name", p.get("name"), "price", Json.dbl(p.get("price"), 0), "nickname", p.get("name"),
                    "product_id", p.get("id"), "product_url", "{base}" + sku.toLowerCase() + ".html",
                    "release_date", p.getOrDefault("release_date", p.get("created_at")), "sku", sku,
                    "special_price", p.get("min_price"),
                    "button", released
                            ? Json.obj("title", "Shop now", "action", "product", "url", "", "deep_link", "")
                            : Json.obj("title", "Enter draw", "action", "raffle", "url", "", "deep_link", ""));
            (released ? dropped : upcoming).add(item);
        }
        return Json.obj("dropped", dropped, "upcoming", upcoming);
    }

    /** Turns a site URL into what it points at: a product, a category or a CMS page. */
    private static Object parseUrl(Shop shop, String link) throws ApiError {
        String path = link.replaceFirst("^[a-zA-Z]+://[^/]+", "").replaceFirst("[?#].*$", "");
        while (path.startsWith("/")) path = path.substring(1);
        while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String key = path.endsWith(".html") ? path.substring(0, path.length() - 5) : path;
        for (Map<String, Object> p : shop.products) {
            if (Json.str(p.get("sku")).equalsIgnoreCase(key)) {
                return List.of(Json.obj("identifier", "link", "link_url", link, "link_url_type", "product",
                        "link_url_entity_id", Json.str(p.get("id")), "link_url_sku", p.get("sku"), "name", p.get("name")));
            }
        }
        for (Map<String, Object> c : shop.categories) {
            if (key.equalsIgnoreCase(Json.str(c.get("url_key")))) {
                return List.of(Json.obj("identifier", "link", "link_url", link, "link_url_type", "category",
                        "link_url_entity_id", Json.str(c.get("id")), "name", c.get("name"), "category_id", Json.str(c.get("id"))));
            }
        }
        Map<String, Object> page = shop.findCms(shop.cmsPages, "identifier", key);
        if (page != null) {
            return List.of(Json.obj("identifier", "link", "link_url", link, "link_url_type", "cms_page",
                    "link_url_entity_id", Json.str(page.get("id")), "name", page.get("title")));
        }
        throw new ApiError(404, "The URL \"" + link + "\" doesn't point at a product, category or page.");
    }
}
