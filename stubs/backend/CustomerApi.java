/*
 * Backend stand-in (test and start support, not app code): the customer part of the shop API
 * served by ShopBackend: sign-up, sign-in tokens (password, Google and Facebook), profile and
 * address book, password change and reset, account deletion, newsletter status, push
 * subscriptions and the push registration id of the subscription referral programme.
 */
package backend;

import backend.ShopBackend.ApiError;
import backend.ShopBackend.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps customers, sign-in tokens and push subscriptions only in Shop's in-memory maps, with
 * customers keyed by lower-cased e-mail. Deleting an account or changing its e-mail rewrites
 * shop.tokens as well, so tokens are dropped or follow the new address. Nothing here sends e-mail
 * or push messages.
 */
final class CustomerApi {
    private CustomerApi() {}

    static void register(ShopBackend b, Shop shop) {
        b.on("POST", "V1/integration/customer/token", r -> token(shop, r));
        b.on("POST", "V1/sociallogin/google", r -> social(shop, r, true));
        b.on("POST", "V1/sociallogin/gettokenbyfacebook", r -> social(shop, r, false));
        b.on("POST", "V1/customers", r -> {
            Map<String, Object> body = r.bodyObj();
            Map<String, Object> c = signUp(shop, Json.map(body.get("customer")), Json.str(body.get("password")));
            return shop.customerDto(c);
        });
        b.on("GET", "V1/extend/customers/me", r -> shop.customerDto(r.customer()));
        b.on("PUT", "V1/extend/customers/me", r -> {
            Map<String, Object> c = r.customer();
            updateProfile(shop, c, Json.map(r.bodyObj().get("customer")));
            return shop.customerDto(c);
        });
        b.on("PUT", "V1/customers/me/password", r -> {
            Map<String, Object> c = r.customer();
            Map<String, Object> body = r.bodyObj();
            String current = Json.str(Json.any(body, "currentPassword", "current_password"));
            String next = Json.str(Json.any(body, "newPassword", "new_password"));
            if (current == null || !current.equals(c.get("password"))) {
                throw new ApiError(400, "The password doesn't match this account. Verify the password and try again.");
            }
            checkPassword(next);
            c.put("password", next);
            return true;
        });
        b.on("PUT", "V1/customers/password", r -> {
            String email = Shop.required(r.bodyObj(), "email");
            if (shop.customerByEmail(email) == null) throw Shop.notFound("email", email);
            // Unlike Magento's password reset, which e-mails a reset link to the customer, this
            // only stamps password_reset_requested on the record. No mail is sent, no reset token
            // is made, and any template or website fields in the body are ignored.
            shop.customerByEmail(email).put("password_reset_requested", Shop.now());
            return true;
        });
        b.on("POST", "V1/extend/customers/me/delete", r -> {
            Map<String, Object> c = r.customer();
            String email = Json.str(c.get("email")).toLowerCase();
            shop.customers.remove(email);
            shop.tokens.values().removeIf(email::equals);
            return Json.obj("success", true);
        });

        b.on("GET", "V1/extend/newsletter/subscribe/status/{email}", r -> {
            String email = r.param("email");
            Map<String, Object> c = shop.customerByEmail(email);
            boolean subscribed = c != null ? Json.bool(c.get("newsletter")) : shop.guestNewsletter.getOrDefault(email.toLowerCase(), false);
            return Json.obj("subscribed", subscribed);
        });
        b.on("POST", "V1/extend/newsletter/subscribe", r -> {
            r.customer().put("newsletter", true);
            return true;
        });
        b.on("POST", "V1/extend/newsletter/unsubscribe", r -> {
            r.customer().put("newsletter", false);
            return true;
        });

        // These routes only add, replace or remove the token in the customer's push list. The
        // token is not registered with any push service.
        b.on("POST", "V1/push/subscribe", r -> push(r, "subscribe"));
        b.on("POST", "V1/push/update", r -> push(r, "update"));
        b.on("POST", "V1/push/unsubscribe", r -> push(r, "unsubscribe"));
        b.on("POST", "V1/extend/subscription/referral/init", r -> {
            r.customer().put("referral_registration_id", Shop.required(r.bodyObj(), "registration_id"));
            return Json.obj("status", true);
        });
    }

    /** MagentoTokenDTO: error 1000 with the token and customer, or 1004 for bad credentials. */
    private static Object token(Shop shop, Req r) throws ApiError {
        Map<String, Object> body = r.bodyObj();
        String username = Shop.required(body, "username");
        String password = Shop.required(body, "password");
        Map<String, Object> c = shop.customerByEmail(username);
        if (c == null || !password.equals(c.get("password"))) {
            return Json.obj("error", 1004L, "message", "The account sign-in was incorrect or your account is disabled temporarily.");
        }
        return tokenDto(shop, c);
    }

    static Map<String, Object> tokenDto(Shop shop, Map<String, Object> c) {
        return Json.obj("error", 1000L, "token", shop.issueToken(c), "customer_data", shop.customerDto(c));
    }

    /**
     * Google and Facebook sign-in: the stand-in reads the e-mail and names from the payload of the
     * JWT-shaped token it is given (nothing verifies the signature here) and signs that customer in,
     * creating the account on first use.
     */
    private static Object social(Shop shop, Req r, boolean google) throws ApiError {
        Map<String, Object> body = r.bodyObj();
        String token = Shop.required(body, "customer_token");
        Map<String, Object> claims = null;
        String[] parts = token.split("\\.");
        if (parts.length >= 2) {
            try {
                claims = Json.map(Json.parse(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
                claims = null;
            }
        }
        String email = claims == null ? null : Json.str(claims.get("email"));
        if (email == null || !email.contains("@")) {
            throw new ApiError(401, (google ? "Google" : "Facebook") + " token is invalid or has no e-mail address.");
        }
        Map<String, Object> c = shop.customerByEmail(email);
        if (c == null) {
            String first = Json.str(Json.any(body, "first_name"));
            String last = Json.str(Json.any(body, "last_name"));
            if (first == null || first.isBlank()) first = Json.str(Json.any(claims, "given_name", "first_name"));
            if (last == null || last.isBlank()) last = Json.str(Json.any(claims, "family_name", "last_name"));
            c = signUp(shop, Json.obj("email", email, "firstname", first == null ? "Customer" : first,
                    "lastname", last == null ? "Customer" : last), null);
        }
        return tokenDto(shop, c);
    }

    static Map<String, Object> signUp(Shop shop, Map<String, Object> customer, String password) throws ApiError {
        if (customer == null) throw new ApiError(400, "\"customer\" is required. Enter and try again.", Json.obj("fieldName", "customer"));
        String email = Shop.required(customer, "email");
        String first = Shop.required(customer, "firstname");
        String last = Shop.required(customer, "lastname");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(400, "\"" + email + "\" isn't a valid email address.", Json.obj("fieldName", "email"));
        }
        if (password != null) checkPassword(password);
        if (shop.customerByEmail(email) != null) {
            throw new ApiError(400, "A customer with the same email address already exists in an associated website.");
        }
        Map<String, Object> c = Json.obj("id", shop.nextId("customer"), "email", email, "password", password,
                "firstname", first, "lastname", last, "created_at", Shop.now(), "reward_points", 0L, "store_credit", 0.0,
                "loyalty_card_active", false, "newsletter", false, "addresses", new ArrayList<>());
        shop.customers.put(email.toLowerCase(), c);
        return c;
    }

    static void checkPassword(String password) throws ApiError {
        if (password == null || password.length() < 8) {
            throw new ApiError(400, "The password needs at least 8 characters. Create a new password and try again.");
        }
        int classes = 0;
        if (password.matches(".*[a-z].*")) classes++;
        if (password.matches(".*[A-Z].*")) classes++;
        if (password.matches(".*[0-9].*")) classes++;
        if (password.matches(".*[^a-zA-Z0-9].*")) classes++;
        if (classes < 3) {
            throw new ApiError(400, "Minimum of different classes of characters in password is 3. Classes of characters: "
                    + "Lower Case, Upper Case, Digits, Special Characters.");
        }
    }

    /** PUT customers/me: names and e-mail change; an address list, when sent, replaces the book. */
    static void updateProfile(Shop shop, Map<String, Object> c, Map<String, Object> in) throws ApiError {
        if (in == null) throw new ApiError(400, "\"customer\" is required. Enter and try again.", Json.obj("fieldName", "customer"));
        String email = Json.str(in.get("email"));
        if (email != null && !email.equalsIgnoreCase(Json.str(c.get("email")))) {
            if (shop.customerByEmail(email) != null) {
                throw new ApiError(400, "A customer with the same email address already exists in an associated website.");
            }
            String old = Json.str(c.get("email")).toLowerCase();
            shop.customers.remove(old);
            shop.tokens.replaceAll((t, e) -> e.equals(old) ? email.toLowerCase() : e);
            c.put("email", email);
            shop.customers.put(email.toLowerCase(), c);
        }
        if (in.get("firstname") != null) c.put("firstname", Shop.required(in, "firstname"));
        if (in.get("lastname") != null) c.put("lastname", Shop.required(in, "lastname"));
        if (in.containsKey("addresses")) {
            List<Object> book = new ArrayList<>();
            for (Map<String, Object> a : Json.maps(in.get("addresses"))) book.add(address(shop, c, a));
            c.put("addresses", book);
        }
        c.put("updated_at", Shop.now());
    }

    /** Checks one address (AddressItemParam) and stores it in the MagentoAddressDTO shape. */
    static Map<String, Object> address(Shop shop, Map<String, Object> c, Map<String, Object> a) throws ApiError {
        for (String f : new String[]{"firstname", "lastname", "city", "postcode", "country_id", "telephone"}) Shop.required(a, f);
        List<Object> street = Json.list(a.get("street"));
        if (street.isEmpty() || Json.str(street.get(0)).isBlank()) {
            throw new ApiError(400, "\"street\" is required. Enter and try again.", Json.obj("fieldName", "street"));
        }
        long id = Json.num(a.get("id"), 0);
        boolean known = false;
        for (Map<String, Object> old : Json.maps(c.get("addresses"))) if (Json.num(old.get("id"), -1) == id) known = true;
        if (!known) id = shop.nextId("address");
        Map<String, Object> region = Json.map(a.get("region"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        out.put("firstname", a.get("firstname"));
        out.put("lastname", a.get("lastname"));
        out.put("street", street);
        out.put("city", a.get("city"));
        out.put("region", Json.obj("region_code", region == null ? null : region.get("region_code"),
                "region", region == null ? null : region.get("region"),
                "region_id", Json.any(a, "region_id") != null ? a.get("region_id") : region == null ? null : region.get("region_id")));
        out.put("region_id", Json.any(a, "region_id") != null ? a.get("region_id") : region == null ? null : region.get("region_id"));
        out.put("postcode", a.get("postcode"));
        out.put("country_id", a.get("country_id"));
        out.put("telephone", a.get("telephone"));
        out.put("company", a.get("company"));
        out.put("default_shipping", Json.bool(a.get("default_shipping")));
        out.put("default_billing", Json.bool(a.get("default_billing")));
        return out;
    }

    private static Object push(Req r, String action) throws ApiError {
        Map<String, Object> c = r.customer();
        Map<String, Object> body = r.bodyObj();
        String token = Shop.required(body, "token");
        List<Object> subs = Json.list(c.get("push"));
        subs.removeIf(s -> token.equals(Json.str(Json.at(s, "token"))));
        if (!"unsubscribe".equals(action)) {
            subs.add(Json.obj("token", token, "type", body.get("type"), "uid", body.get("uid"), "updated_at", Shop.now()));
        }
        c.put("push", subs);
        return true;
    }
}
