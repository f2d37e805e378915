/*
 * Backend stand-in (test and start support, not app code): address services served by
 * ShopBackend: Loqate (Addressy) Find and Retrieve under "loqate/" (and "Capture/Interactive/"),
 * answered from the seeded address directory and the customers' saved addresses, and the shop
 * API's address correction (V1/vertex-address-validation/vertex-address).
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AddressApi {
    private AddressApi() {}

    static void register(ShopBackend b, Shop shop) {
        for (String prefix : new String[]{"loqate/", "Capture/Interactive/"}) {
            b.on("POST", prefix + "Find/v1.1/json3.ws", r -> find(shop, r));
            b.on("GET", prefix + "Find/v1.1/json3.ws", r -> find(shop, r));
            b.on("POST", prefix + "Retrieve/v1.1/json3.ws", r -> retrieve(shop, r));
            b.on("GET", prefix + "Retrieve/v1.1/json3.ws", r -> retrieve(shop, r));
        }
        b.on("POST", "V1/vertex-address-validation/vertex-address", r -> correct(shop, Json.map(r.bodyObj().get("address"))));
    }

    /** Every known address as {id, street, city, region_code, region, postcode, country_id}. */
    static List<Map<String, Object>> directory(Shop shop) {
        List<Map<String, Object>> out = new ArrayList<>();
        int i = 1;
        for (Map<String, Object> a : Json.maps(shop.seed.get("address_directory"))) {
            Map<String, Object> x = Json.obj("id", "D" + i++);
            x.putAll(a);
            out.add(x);
        }
        for (Map<String, Object> c : shop.customers.values()) {
            for (Map<String, Object> a : Json.maps(c.get("addresses"))) {
                Map<String, Object> region = Json.map(a.get("region"));
                out.add(Json.obj("id", "C" + c.get("id") + "-" + a.get("id"), "street", Json.str(Json.list(a.get("street")).isEmpty() ? "" : Json.list(a.get("street")).get(0)),
                        "city", a.get("city"), "region_code", region == null ? null : region.get("region_code"),
                        "region", region == null ? null : region.get("region"), "postcode", a.get("postcode"), "country_id", a.get("country_id")));
            }
        }
        return out;
    }

    private static Map<String, Object> error(String code, String description, String cause) {
        return Json.obj("Items", List.of(Json.obj("Error", code, "Description", description, "Cause", cause, "Resolution", "")));
    }

    private static Object find(Shop shop, Req r) {
        // Any non-blank Key is accepted here; the real Loqate service checks the key against an
        // account and answers error 2 for one it does not know.
        if (r.q("Key") == null || r.q("Key").isBlank()) return error("2", "Unknown key", "The key you are using to access the service was not found.");
        String text = r.q("Text");
        if (text == null || text.isBlank()) return error("1001", "Text Invalid", "The Text parameter was not supplied.");
        String countries = r.q("Countries") == null ? "" : r.q("Countries").toUpperCase(Locale.ROOT);
        int limit = r.qInt("limit", 10);
        List<String> words = SearchApi.tokens(text);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : directory(shop)) {
            if (items.size() >= limit) break;
            if (!countries.isEmpty() && !countries.contains(Json.str(a.get("country_id")))) continue;
            String hay = (a.get("street") + " " + a.get("city") + " " + a.get("region_code") + " " + a.get("region") + " " + a.get("postcode")).toLowerCase(Locale.ROOT);
            if (!words.stream().allMatch(hay::contains)) continue;
            // Container here keeps only the entry whose id equals it, and every row comes back as
            // Type "Address"; Loqate's Find also returns container rows, such as a street, whose
            // Id lists the addresses inside when passed back as Container.
            if (r.q("Container") != null && !r.q("Container").isBlank() && !r.q("Container").equals(a.get("id"))) continue;
            items.add(Json.obj("Id", a.get("id"), "Type", "Address", "Text", a.get("street"),
                    "Description", a.get("city") + " " + a.get("region_code") + " " + a.get("postcode")));
        }
        return Json.obj("Items", items);
    }

    private static Object retrieve(Shop shop, Req r) {
        if (r.q("Key") == null || r.q("Key").isBlank()) return error("2", "Unknown key", "The key you are using to access the service was not found.");
        String id = r.q("Id");
        for (Map<String, Object> a : directory(shop)) {
            if (!a.get("id").equals(id)) continue;
            String street = Json.str(a.get("street"));
            String number = street.matches("\\d+\\s.*") ? street.substring(0, street.indexOf(' ')) : "";
            Map<String, Object> country = null;
            for (Map<String, Object> c : Json.maps(shop.seed.get("countries"))) if (Json.str(c.get("id")).equals(a.get("country_id"))) country = c;
            return Json.obj("Items", List.of(Json.obj("Id", id, "BuildingNumber", number,
                    "Street", number.isEmpty() ? street : street.substring(number.length()).trim(), "City", a.get("city"),
                    "Line1", street, "Line2", "", "ProvinceCode", a.get("region_code"), "ProvinceName", a.get("region"),
                    "PostalCode", a.get("postcode"), "CountryName", country == null ? a.get("country_id") : country.get("full_name_english"),
                    "CountryIso2", a.get("country_id"),
                    "Label", street + "\n" + a.get("city") + " " + a.get("region_code") + " " + a.get("postcode"))));
        }
        return error("1001", "Id Invalid", "The Id parameter supplied was invalid.");
    }

    /** AddressCorrectionResponse: city and region set from the directory entry with this postcode. */
    private static Object correct(Shop shop, Map<String, Object> a) throws ApiError {
        if (a == null) throw new ApiError(400, "\"address\" is required. Enter and try again.", Json.obj("fieldName", "address"));
        String postcode = Shop.required(a, "postcode");
        Shop.required(a, "country_id");
        List<Object> street = new ArrayList<>();
        for (Object line : Json.list(a.get("street"))) if (!Json.str(line).isBlank()) street.add(Json.str(line).trim().replaceAll("\\s+", " "));
        if (street.isEmpty()) throw new ApiError(400, "\"street\" is required. Enter and try again.", Json.obj("fieldName", "street"));
        Map<String, Object> out = Json.obj("telephone", a.get("telephone"), "firstname", a.get("firstname"), "lastname", a.get("lastname"),
                "city", Json.str(a.get("city")) == null ? null : Json.str(a.get("city")).trim(), "country_id", a.get("country_id"),
                "postcode", postcode, "region", a.get("region"), "region_id", a.get("region_id"), "street", street);
        Map<String, Object> match = null;
        for (Map<String, Object> d : directory(shop)) {
            if (!postcode.equalsIgnoreCase(Json.str(d.get("postcode")))) continue;
            if (match == null || Json.str(d.get("street")).equalsIgnoreCase(Json.str(street.get(0)))) match = d;
        }
        if (match != null) {
            out.put("city", match.get("city"));
            out.put("region", match.get("region"));
            for (Map<String, Object> c : Json.maps(shop.seed.get("countries"))) {
                for (Map<String, Object> reg : Json.maps(c.get("available_regions"))) {
                    if (Json.str(reg.get("code")).equals(match.get("region_code")) && Json.str(c.get("id")).equals(match.get("country_id"))) {
                        out.put("region_id", Json.num(reg.get("id"), 0));
                    }
                }
            }
            if (Json.str(match.get("street")).equalsIgnoreCase(Json.str(street.get(0)))) street.set(0, match.get("street"));
        }
        return out;
    }
}
