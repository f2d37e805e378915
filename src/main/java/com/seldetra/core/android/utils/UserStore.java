/*
 * Keeps the app's user session, server choice, feature flags, server-supplied texts and cached ids
 * in Hawk's persistent key-value store, exposed as static getters and setters keyed by the string
 * constants below. Most getters read one key and substitute a fixed default when nothing is
 * stored, so callers rarely see null. Some reads combine several keys: the server name depends on
 * the debug flag and the server URL, and the home page, new-release category and brand category
 * pick both key and fallback from the selected store code. The two root-category getters take
 * their fallback from the internal application name, and resetUser deletes a fixed set of per-user
 * keys while leaving the rest. Hawk must be built before any method here runs.
 */
package com.seldetra.core.android.utils;


import android.content.SharedPreferences;

import com.orhanobut.hawk.Hawk;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;

import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Holds no fields of its own. Every value lives in Hawk, so a write from one caller is seen by
 * every other caller and is kept across app restarts. Only checkUser tests whether Hawk has been
 * built; the other methods call Hawk directly.
 */
public class UserStore {
    /**
     * Each constant is the Hawk key for one stored value. What is persisted is the string, not the
     * constant name, so editing a string leaves previously saved data under the old key and the
     * getter falls back to its default. Two constants with the same string would share one value.
     */
    public static final String USER_TOKEN = "user_token";
    public static final String ACTIVE_FACEBOOK_SESSION = "active_facebook_session";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_FIRST_NAME = "user_first_name";
    public static final String USER_LAST_NAME = "user_last_name";
    public static final String SERVER_URL = "server_url";
    public static final String DEBUG_MODE_STATUS = "debug_mode_status";
    public static final String ENDPOINT_STAGE_AMAZON = "endpoint_stage_amazon";
    public static final String ENDPOINT_LIVE_AMAZON = "endpoint_live_amazon";
    public static final String NEED_SHOW_REGISTRATION = "need_show_registration";
    public static final String NEED_REGISTER_DEVICE_TOKEN = "need_register_device_token";
    public static final String USER_DEVICE_TOKEN = "user_device_token";
    public static final String FAST_CART_STATUS = "fast_cart_status";
    public static final String USER_CART_ITEMS_COUNT = "user_cart_items_count";
    public static final String USER_CART_MINE_ID = "user_cart_mine_id";
    public static final String USER_GUEST_QUOTE_ID = "user_quote_cart_id";
    public static final String LAST_SYNC_STEP_DATA = "last_sync_step_data";
    public static final String LAST_SELECTED_SHIPPING_METHOD_CODE = "iii_last_selected_shipping_method_code";
    public static final String HOME_PAGE_FASHION_PAGE_ID = "home_page_fashion_page_id";
    public static final String HOME_PAGE_ATHLETIC_PAGE_ID = "home_page_athletic_page_id";
    public static final String HOME_PAGE_FASHION_BLOCK_ID = "home_page_fashion_block_id";
    public static final String HOME_PAGE_ATHLETIC_BLOCK_ID = "home_page_athletic_block_id";
    public static final String HOME_PAGE_IS_NATIVE = "home_page_is_native";
    public static final String ONLINE_PRODUCT_RELOAD_TIMEOUT = "online_products_reload_timeout";
    public static final String ENABLED_PUSH_CONFIRM_LOG = "enabled_push_confirm_log";
    public static final String APP_VERSION_NAME = "app_version_name";
    public static final String HOME_PAGE_MAIN = "home_page_main";
    public static final String HOME_PAGE_ALTERNATIVE = "home_page_alt";
    public static final String CATEGORY_NEW_RELEASES = "category_new_releases";
    public static final String CATEGORY_RELEASES_KAZBAH = "category_releases_kazbah";
    public static final String CATEGORY_BRAND = "category_brand";
    public static final String CATEGORY_BRAND_KAZBAH = "category_brand_kazbah";
    public static final String NEXTOPIA_PRIVATE_CLIENT_ID = "nextopia_private_client_id";
    public static final String WIN_TEMPLATE_ONLINE = "win_template_online";
    public static final String WIN_TEMPLATE_STORE = "win_template_store";
    public static final String EXPEDITE_SHIPPIGN_ICON = "expedite_shipping_icon";
    public static final String LIVE_ACTIVITY_ENABLED = "live_activity_enabled";
    public static final String CATEGORY_ROOT_MAIN_ID = "category_root_main_id";
    public static final String CATEGORY_ROOT_ALTERNATIVE_ID = "category_alternative_id";
    public static final String USER_REWARDS_CURRENCY = "usr_rew_cur";
    public static final String USER_REWARDS_POINT_BALANCE = "user_rpoint_balance";
    public static final String GREEN_REWARDS_ENABLED = "green_rewards_enabled";
    public static final String IN_APP_REVIEW_SHOWED_2 = "in_app_rev_sh2";
    public static final String USER_UID = "user_uid";
    public static final String USER_ID = "customer_user_id";

    public static final String SALES_TOKEN_PUSH_DATA = "sal_tok_push_data";
    public static final String NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY = "nsst_live_acitivity";
    public static final String SALES_TOKEN_BANNER_STATE = "sal_tok_banner_state";

    public static final String BUBBLE_MANY_WAITING_MESSAGE = "bubble_many_waiting_msh";
    public static final String BUBBLE_ONE_WAITING_MESSAGE = "bubble_one_waiting_msg";

    public static final String BUBBLE_SHORT_MESSAGE = "bb_short_message";
    public static final String CANCEL_ORDER_CONFIRMATION = "cancel_order_confirmation";
    public static final String PRODUCT_DRAW_CONFIRM_TITLE = "product_draw_confirm_title";
    public static final String PRODUCT_DRAW_CONFIRM_BODY = "product_draw_confirm_body";
    public static final String PRODUCT_DRAW_PAUSED_MESSAGE = "product_draw_paused_message";
    public static final String PRODUCT_RAFFLE_ENTERED_BUTTON = "product_raffle_entered_button";
    public static final String PRODUCT_RAFFLE_ENTERED_BODY = "product_raffle_entered_body";
    public static final String PRODUCT_WAITING_MESSAGE = "product_waiting_message";
    public static final String PRODUCT_REQUEST_BUTTON_TITLE = "pr_request_btn_title";
    public static final String PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE = "pr_req_btn_add_token";
    public static final String PRODUCT_SELECTED_RECOMMENDATION_TYPE = "pr_sl_recommend_type";

    public static final String RAFFLE_SAVED_SOURCE_ACTION = "raffle_saved_source_action";
    public static final String ST_FINISH_ALERT_MESSAGE = "st_finish_alert_message";
    public static final String ST_FINISH_ALERT_TIMEOUT = "st_finish_alert_timeout";
    public static final String LAST_NOTIFICATION_PAGE_CHECK_DATE = "notification_list_check_date";
    public static final String IS_ACCOUNT_LOYALTY_ENABLED = "is_account_loyalty_enabled";
    public static final String LOYALTY_CARD_LINK = "loyalty_card_link";
    public static final String IS_STORES_LOYALTY_ENABLED = "is_stores_loyalty_enabled";
    public static final String USER_SELECTED_STORE = "user_selected_store";
    public static final String MY_STORE_CODE = "my_store_code";

    public static final String STORE_TAB_NAME_ALTERNATIVE = "alt_store_name";
    public static final String STORE_TAB_NAME_MAIN = "main_st_t_name";
    public static final String GREEN_REWARDS_USER_STATUS = "green_rewards_user_status";
    public static final String GREEN_REWARDS_GOOGLE_FIT_ACTIVE = "gr_google_fit_active";

    public static final String GREEN_REWARDS_HEALTH_CONNECT_ACTIVE = "gr_health_connect_active";
    public static final String SELECTED_ZIPCODE = "selected_zipcode";
    public static final String SELECTED_AFFIRM = "selected_affirm";
    public static final String ENABLED_AFFIRM = "enabled_affirm";
    public static final String HOME_PAGE_UPDATE_INTERVAL = "home_page_update_interval";
    public static final String USER_LOYALTY_ACTIVATED = "user_loyalty_activated";
    public static final String LOYALTY_ACTIVATION_DELAY = "loyalty_activation_delay";
    public static final String ENABLED_NEW_CART = "enable_new_cart";
    public static final String ENABLED_SAVED_CARDS = "enable_saved_cards";

    public static final String INFO_PICKUP_ENABLE_SHIPPING = "i_pickup_enable_shipping";
    public static final String INFO_PICKUP_ENABLE_ON_PRODUCT = "i_pickup_enable_on_product";
    public static final String INFO_PICKUP_ENABLED_HEADER_POPUP = "i_pickup_enabled_header_popup";
    public static final String AUTOCOMPLETE_ENABLED = "autocomplete_enabled";

    public static final String ENDPOINT_AUTOCOMPLETE_SEARCH = "endpoint_autocomplete_search";
    public static final String ENDPOINT_NEXTOPIA_SEARCH = "endpoint_nextopia_search";
    public static final String SIGN_OUT_ACTIVE_PRODUCT_WARNING = "signout_active_product_warning";
    public static final String ACCOUNT_COUPONS_IS_ENABLED = "acc_coupons_is_enabled";
    public static final String SIGN_OUT_ACTIVE_DRAWING_WARNING = "signout_active_drawing_warning";

    public static final String ACNEXTOPIACID = "ac_nextopia_cid";

    public static final String ACCOUNT_FETCHED_AFTER_LOGIN = "account_fetched_al";

    public static final String SELLER_AVATAR_URL = "seller_avatar_url";

    public static final String NEED_SHOW_SELLER_PROFILE = "need_show_seller_profile";

    public static final String SELLER_USER_NAME = "seller_user_name";

    public static final String INFO_PICKUP_TITLE_PRODUCT_PAGE = "i_pickup_title_product_page";
    public static final String INFOR_PICKUP_BUTTON_INSTOCK = "i_pcikup_button_instock";
    public static final String INFO_PICKUP_CMS_BLOCK_CHECKOUT_TITLE = "i_pickup_cms_bl_ch_title";
    public static final String INFO_PICKUP_CMS_BLOCK_CHECKOUT_CONTENT = "i_pickup_cms_bl_ch_content";
    public static final String INFO_PICKUP_MESSAGE_INSTOCK = "i_pickup_message_instock";
    public static final String INFO_PICKUP_MESSAGE_OUTSTOCK = "i_pickup_message_outstock";
    public static final String INFO_PICKUP_TITLE_RATE = "i_pickup_title_rate";
    public static final String RELATED_MESSAGE_TITLE = "related_message_title";

    public static final String SUNBIT_USER_STATUS = "sunbit_user_status";
    public static final String ENABLED_EXPEDITE_SHIPPING = "enabled_expedite";

    public static final String RAFFLE_DEVICE_UID = "raffle_device_uid";
    public static final String RAFFLE_STORED_CODE = "raffle_store_code";

    public static final String APPLICATION_NAME = "application_internal_name";
    public static final String URL_WEB_NOT_FOUND_PAGE = "url_not_found_page";
    public static final String RELEASE_INFO_BUTTON_TITLE = "release_info_btn_title";
    public static final String RELEASE_INFO_BUTTON_URL = "release_info_btn_url";
    public static final String SPECIAL_LOGO_URL_LIGHT = "special_logo_url_light";
    public static final String SPECIAL_LOGO_URL_DARK = "special_logo_url_dark";

    public static final String SEARCH_SELECTED_TYPE = "search_selected_type";
    public static final String SEARCH_SPRING_SITE_ID = "sp_site_id";
    public static final String SEARCH_SPRING_USER_ID = "sp_user_id";
    public static final String SP_RECOMMEND_TAG = "sp_recommend_tag";
    public static final String SEARCH_SPRING_SEARCH_URL = "search_sp_search_url";
    public static final String SEARCH_SPRING_RECOMMEND_URL = "search_sp_recommend_url";
    public static final String LAST_LATITUDE = "last_latitude";
    public static final String LAST_LONGITUDE = "last_longitude";

    /**
     * Login is judged only by whether a token key exists, not by its content. Once setUserToken
     * has stored any string, including "", this returns true until resetUser deletes the key.
     */
    public static boolean checkUser() {
        if (!Hawk.isBuilt()) {
            // Fails fast instead of letting Hawk.contains run against an unbuilt store. No other
            // method here repeats this check.
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }
        return Hawk.contains(USER_TOKEN);
    }

    /**
     * An absent key means true. A fresh install or a call to resetUser therefore asks for
     * device-token registration again. The ternary yields an Object that is cast to Boolean and
     * unboxed, so a non-Boolean stored under this key would throw ClassCastException; the getters
     * below follow the same pattern.
     */
    public static boolean needRegisterDeviceToken() {
        Object value = Hawk.get(NEED_REGISTER_DEVICE_TOKEN);
        return (Boolean) (value != null ? value : true);
    }

    public static void setNeedRegisterDeviceToken(boolean needRegisterDeviceToken) {
        Hawk.put(NEED_REGISTER_DEVICE_TOKEN, needRegisterDeviceToken);
    }

    /**
     * An absent key reads as false, so the registration prompt is shown only after something
     * explicitly sets it to true.
     */
    public static boolean getNeedShowRegistration() {
        Object value = Hawk.get(NEED_SHOW_REGISTRATION);
        return (Boolean) (value != null ? value : false);
    }

    public static void setNeedShowRegistration(boolean needShowRegistration) {
        Hawk.put(NEED_SHOW_REGISTRATION, needShowRegistration);
    }

    /**
     * Returns the stage label only when debug mode is on and the effective URL differs from the
     * live endpoint, compared case-insensitively. With debug on and no stored SERVER_URL,
     * getCurrentServerUrl falls back to the live endpoint, the two strings match, and the result
     * is "srv_live". With debug on and SERVER_URL set to another host, the result is "srv_stage".
     */
    public static String getServerName() {
        // Short-circuit evaluation skips the URL comparison whenever debug mode is off, which
        // always yields the live label.
        if (getDebugModeStatus() &&
                !getCurrentServerUrl().equalsIgnoreCase(UserStore.getEndpointLiveAmazon())) {
            return "srv_stage";
        } else {
            return "srv_live";
        }
    }

    /**
     * Builds the Authorization-style value from the stored token. With no token the result is
     * "Bearer " with a trailing space and nothing after it, never null. A stored "abc" gives
     * "Bearer abc".
     */
    public static String getUserToken() {
        Object token = Hawk.get(USER_TOKEN);
        String value = (String) (token != null ? token : "");
        return (String.format("Bearer %s", value));
    }

    public static void setUserToken(String token) {
        Hawk.put(USER_TOKEN, token);
    }

    /**
     * An absent email reads as "", so callers can test with isEmpty() instead of null.
     */
    public static String getUserEmail() {
        Object value = Hawk.get(USER_EMAIL);
        return (String) (value != null ? value : "");
    }

    /**
     * A null argument is ignored, so it cannot clear an existing email. In this class only
     * resetUser removes the key.
     */
    public static void setUserEmail(String userEmail) {
        if (userEmail != null) {
            Hawk.put(USER_EMAIL, userEmail);
        }
    }

    public static String getUserFirstName() {
        Object value = Hawk.get(USER_FIRST_NAME);
        return (String) (value != null ? value : "");
    }

    /**
     * Same null rule as the email setter: null leaves the old first name in place.
     */
    public static void setUserFirstName(String userFirstName) {
        if (userFirstName != null) {
            Hawk.put(USER_FIRST_NAME, userFirstName);
        }
    }

    public static String getUserLastName() {
        Object value = Hawk.get(USER_LAST_NAME);
        return (String) (value != null ? value : "");
    }

    /**
     * Null leaves the stored last name untouched. resetUser is the method here that clears it.
     */
    public static void setUserLastName(String userLastName) {
        if (userLastName != null) {
            Hawk.put(USER_LAST_NAME, userLastName);
        }
    }

    /**
     * The stored URL is read only while debug mode is on, so this call has no visible effect until
     * setDebugModeStatus(true). The value stays stored and takes effect if debug mode is switched
     * on later.
     */
    public static void setCurrentServerUrl(String url) {
        Hawk.put(SERVER_URL, url);
    }

    /**
     * With debug off the stored SERVER_URL is ignored and the live endpoint is returned. With
     * debug on, a stored URL wins and the live endpoint is only the fallback. If neither key is
     * stored, the result is "".
     */
    public static String getCurrentServerUrl() {
        if (getDebugModeStatus()) {
            String server = getEndpointLiveAmazon();

            Object value = Hawk.get(SERVER_URL);
            return (String) (value != null ? value : server);
        } else {
            return getEndpointLiveAmazon();
        }
    }

    /**
     * Defaults to false, which routes getCurrentServerUrl and getServerName to the live endpoint.
     */
    public static boolean getDebugModeStatus() {
        Object value = Hawk.get(DEBUG_MODE_STATUS);
        return (Boolean) (value != null ? value : false);
    }

    public static void setDebugModeStatus(boolean status) {
        Hawk.put(DEBUG_MODE_STATUS, status);
    }

    /**
     * Neither getCurrentServerUrl nor getServerName reads this key. A stage URL changes the active
     * server only after it is passed to setCurrentServerUrl with debug mode on.
     */
    public static String getEndpointStageAmazon() {
        Object value = Hawk.get(ENDPOINT_STAGE_AMAZON);
        return (String) (value != null ? value : "");
    }

    public static void setEndpointStageAmazon(String endpointStageAmazon) {
        Hawk.put(ENDPOINT_STAGE_AMAZON, endpointStageAmazon);
    }

    /**
     * Falls back to "". With nothing stored and debug off, getCurrentServerUrl therefore returns
     * an empty URL.
     */
    public static String getEndpointLiveAmazon() {
        Object value = Hawk.get(ENDPOINT_LIVE_AMAZON);
        return (String) (value != null ? value : "");
    }

    public static void setEndpointLiveAmazon(String endpointLiveAmazon) {
        Hawk.put(ENDPOINT_LIVE_AMAZON, endpointLiveAmazon);
    }

    /**
     * An absent token reads as "". resetUser deletes this key along with
     * NEED_REGISTER_DEVICE_TOKEN, so a later registration starts from scratch.
     */
    public static String getDeviceToken() {
        Object value = Hawk.get(USER_DEVICE_TOKEN);
        return (String) (value != null ? value : "");
    }

    /**
     * Null is dropped so that a missing token cannot erase a previously stored one.
     */
    public static void setDeviceToken(String deviceToken) {
        if (deviceToken != null) {
            Hawk.put(USER_DEVICE_TOKEN, deviceToken);
        }
    }

    public static void setFastCartStatus(int status) {
        Hawk.put(FAST_CART_STATUS, status);
    }

    /**
     * An absent status reads as 0, the same value that resetFastCartStatus and resetUser lead back
     * to.
     */
    public static int getFastCartStatus() {
        Object value = Hawk.get(FAST_CART_STATUS);
        return (Integer) (value != null ? value : 0);
    }

    /**
     * Deletes the key instead of writing 0, so the getter reports 0 through its fallback.
     */
    public static void resetFastCartStatus() {
        Hawk.delete(FAST_CART_STATUS);
    }

    public static void setCartTotalItem(int totalItem) {
        Hawk.put(USER_CART_ITEMS_COUNT, totalItem);
    }

    /**
     * An absent count reads as 0. resetUser deletes the key, so a signed-out cart badge reads 0.
     */
    public static int getCartTotalItem() {
        Object value = Hawk.get(USER_CART_ITEMS_COUNT);
        return (Integer) (value != null ? value : 0);
    }


    public static void setCartMineId(String cartId) {
        Hawk.put(USER_CART_MINE_ID, cartId);
    }


    /**
     * Unlike the per-user cart id, resetUser does not delete this guest id. Within this class only
     * removeGustId clears it.
     */
    public static void setGuestQuoteId(String id) {
        Hawk.put(USER_GUEST_QUOTE_ID, id);
    }

    public static void removeGustId() {
        Hawk.delete(USER_GUEST_QUOTE_ID);
    }

    /**
     * Returns "" when no guest id has been saved.
     */
    public static String getGuestQuoteId() {
        Object value = Hawk.get(USER_GUEST_QUOTE_ID);
        return (String) (value != null ? value : "");
    }



    /**
     * Unlike most getters here, this returns Hawk's raw result with no default. Callers receive
     * null when no cart id is stored, including after removeCartMineId or resetUser.
     */
    public static String getCartMineId() {
        return Hawk.get(USER_CART_MINE_ID);
    }


    public static void removeCartMineId() {
        Hawk.delete(USER_CART_MINE_ID);
    }


    public static void setLastSyncStepData(String data) {
        Hawk.put(LAST_SYNC_STEP_DATA, data);
    }

    /**
     * Returns "" when no sync data has been stored. This key is not among those resetUser deletes.
     */
    public static String getLastSyncStepData() {
        Object value = Hawk.get(LAST_SYNC_STEP_DATA);
        return (String) (value != null ? value : "");
    }

    public static void setLastSelectedShippingMethodCode(String data) {
        Hawk.put(LAST_SELECTED_SHIPPING_METHOD_CODE, data);
    }

    /**
     * An absent code reads as "". resetUser deletes it, so a new user starts with no preselected
     * shipping method.
     */
    public static String getLastSelectedShippingMethodCode() {
        Object value = Hawk.get(LAST_SELECTED_SHIPPING_METHOD_CODE);
        return (String) (value != null ? value : "");
    }

    public static void setHomePageFashionPageId(Integer pageId) {
        Hawk.put(HOME_PAGE_FASHION_PAGE_ID, pageId);
    }

    /**
     * -1 means no page id has been received. The three id getters below use the same sentinel.
     */
    public static Integer getHomePageFashionPageId() {
        Object value = Hawk.get(HOME_PAGE_FASHION_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageAthleticPageId(Integer pageId) {
        Hawk.put(HOME_PAGE_ATHLETIC_PAGE_ID, pageId);
    }

    public static Integer getHomePAgeAthleticPageId() {
        Object value = Hawk.get(HOME_PAGE_ATHLETIC_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageFashionBlockId(Integer pageId) {
        Hawk.put(HOME_PAGE_FASHION_BLOCK_ID, pageId);
    }

    public static Integer getHomePageFashionBlockId() {
        Object value = Hawk.get(HOME_PAGE_FASHION_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageAthleticBlockId(Integer pageId) {
        Hawk.put(HOME_PAGE_ATHLETIC_BLOCK_ID, pageId);
    }

    public static Integer getHomePageAthleticBlockId() {
        Object value = Hawk.get(HOME_PAGE_ATHLETIC_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageIsNative(Boolean isNative) {
        Hawk.put(HOME_PAGE_IS_NATIVE, isNative);
    }

    /**
     * An absent key reads as true, the opposite of most boolean flags here.
     */
    public static Boolean getHomePageIsNative() {
        Object value = Hawk.get(HOME_PAGE_IS_NATIVE);
        return (Boolean) (value != null ? value : true);
    }

    public static void setHomePageUpdateInterval(Integer pageId) {
        Hawk.put(HOME_PAGE_UPDATE_INTERVAL, pageId);
    }

    /**
     * Falls back to 600 when the interval has not been set. The unit is whatever the caller
     * applies to it.
     */
    public static Integer getHomePageUpdateInterval() {
        Object value = Hawk.get(HOME_PAGE_UPDATE_INTERVAL);
        return (Integer) (value != null ? value : 600);
    }

    public static void setOnlineProductReloadTimeout(Integer timeout) {
        Hawk.put(ONLINE_PRODUCT_RELOAD_TIMEOUT, timeout);
    }

    /**
     * Falls back to 300 when the timeout has not been set.
     */
    public static Integer getOnlineProductReloadTimeout() {
        Object value = Hawk.get(ONLINE_PRODUCT_RELOAD_TIMEOUT);
        return (Integer) (value != null ? value : 300);
    }

    public static void setPushConfirmLogEnabled(Boolean isEnabled) {
        Hawk.put(ENABLED_PUSH_CONFIRM_LOG, isEnabled);
    }

    /**
     * Push confirmation logging stays off until a stored true turns it on.
     */
    public static Boolean getIsPushConfirmLogEnabled() {
        Object value = Hawk.get(ENABLED_PUSH_CONFIRM_LOG);
        return (Boolean) (value != null ? value : false);
    }

    public static void setAppVersionName(String appVersionName) {
        Hawk.put(APP_VERSION_NAME, appVersionName);
    }

    /**
     * Reports "1.0" when no version name has been stored.
     */
    public static String getAppVersionName() {
        Object value = Hawk.get(APP_VERSION_NAME);
        return (String) (value != null ? value : "1.0");
    }

    /**
     * The stored value is read by four of the six store codes in getHomePage. The other two read
     * the alternative key instead.
     */
    public static void setHomePageMain(String homePageMain) {
        Hawk.put(HOME_PAGE_MAIN, homePageMain);
    }

    /**
     * The selected store code picks both the key and the fallback URL. Four codes read
     * HOME_PAGE_MAIN and two read HOME_PAGE_ALTERNATIVE, each with its own fallback. With no store
     * selected, getUserSelectedStore returns "" and the default branch returns "" without reading
     * either key.
     */
    public static String getHomePage() {
        Object value;
        switch (getUserSelectedStore()){
            case "st_vnds":
                value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-two.example/home-mobile-app");
            case "st_karmaloop_kazbah":
                value = Hawk.get(HOME_PAGE_ALTERNATIVE);
                return (String) (value != null ? value : "https://www.shop-three.example/alternative-mobile-app");
            case "st_seldetra_fashion":
                value = Hawk.get(HOME_PAGE_ALTERNATIVE);
                return (String) (value != null ? value : "https://www.shop-one.example/home-mobile-app/");
            case "st_karma_karmaloop":
                value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-three.example/main-mobile-app");
            case "st_seldetra_athletic":
                value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-one.example/home-mobile-app/");
            case "st_pkndr":
                value = Hawk.get(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-four.example/home-mobile-app/");
            default:
                return "";
        }
    }
    /**
     * Feeds the two store codes in getHomePage that read the alternative key.
     */
    public static void setHomePageAlternative(String homePageAlternative) {
        Hawk.put(HOME_PAGE_ALTERNATIVE, homePageAlternative);
    }

    public static void setCategoryNewReleases(Integer categoryId) {
        Hawk.put(CATEGORY_NEW_RELEASES, categoryId);
    }

    /**
     * The two store codes that read HOME_PAGE_ALTERNATIVE in getHomePage also read
     * CATEGORY_RELEASES_KAZBAH here; the other four read CATEGORY_NEW_RELEASES. All six fall back
     * to 515. An unknown or empty store code still reads CATEGORY_NEW_RELEASES but falls back to
     * -1. With nothing stored, no store gives -1 and a known store gives 515.
     */
    public static Integer getCategoryNewReleases() {
        Object value;
        switch (getUserSelectedStore()){
            case "st_vnds":
                value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            case "st_karmaloop_kazbah":
                value = Hawk.get(CATEGORY_RELEASES_KAZBAH);
                return (Integer) (value != null ? value : 515);
            case "st_seldetra_fashion":
                value = Hawk.get(CATEGORY_RELEASES_KAZBAH);
                return (Integer) (value != null ? value : 515);
            case "st_karma_karmaloop":
                value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            case "st_seldetra_athletic":
                value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            case "st_pkndr":
                value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            default:
                value = Hawk.get(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : -1);
        }
    }

    /**
     * Read by getCategoryNewReleases for the two store codes that use the alternative keys.
     */
    public static void setCategoryReleasesKazbah(Integer categoryId) {
        Hawk.put(CATEGORY_RELEASES_KAZBAH, categoryId);
    }

    public static void setCategoryBrand(Integer categoryId) {
        Hawk.put(CATEGORY_BRAND, categoryId);
    }

    /**
     * Same key split as getCategoryNewReleases, reading CATEGORY_BRAND_KAZBAH for the same two
     * codes. The first case falls back to 7, the other five known codes to 514, and an unknown or
     * empty store code to -1. A stored value wins over the fallback in every branch.
     */
    public static Integer getCategoryBrand() {
        Object value;
        switch (getUserSelectedStore()){
            case "st_vnds":
                value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 7);
            case "st_karmaloop_kazbah":
                value = Hawk.get(CATEGORY_BRAND_KAZBAH);
                return (Integer) (value != null ? value : 514);
            case "st_seldetra_fashion":
                value = Hawk.get(CATEGORY_BRAND_KAZBAH);
                return (Integer) (value != null ? value : 514);
            case "st_karma_karmaloop":
                value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            case "st_seldetra_athletic":
                value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            case "st_pkndr":
                value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            default:
                value = Hawk.get(CATEGORY_BRAND);
                return (Integer) (value != null ? value : -1);
        }
    }

    /**
     * Read by getCategoryBrand for the two store codes that use the alternative keys.
     */
    public static void setCategoryBrandKazbah(Integer categoryId) {
        Hawk.put(CATEGORY_BRAND_KAZBAH, categoryId);
    }

    /**
     * Writes the key read by getNextopiaPrivateClientId.
     */
    public static void setNextopidPrivateId(String id) {
        Hawk.put(NEXTOPIA_PRIVATE_CLIENT_ID, id);
    }

    public static String getNextopiaPrivateClientId() {
        Object value = Hawk.get(NEXTOPIA_PRIVATE_CLIENT_ID);
        return (String) (value != null ? value : "");
    }

    public static void setWinTemplateOnline(String template) {
        Hawk.put(WIN_TEMPLATE_ONLINE, template);
    }

    /**
     * The fallback template marks substitution points with braces, such as {new_line},
     * {first_name} and {product_title}. A server-supplied template must use the placeholder names
     * the filling code expects.
     */
    public static String getWinTemplateOnline() {
        Object value = Hawk.get(WIN_TEMPLATE_ONLINE);
        return (String) (value != null ? value : "<header>CONGRATULATIONS{new_line}{first_name} {last_name}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}</body>");

    }

    public static void setWinTemplateStore(String template) {
        Hawk.put(WIN_TEMPLATE_STORE, template);
    }

    /**
     * The store variant spells the name placeholders {user_firstname} and {user_lastname}, unlike
     * {first_name} and {last_name} in the online template. It also adds {pickup_date}, so each
     * template needs its own substitution set.
     */
    public static String getWinTemplateStore() {
        Object value = Hawk.get(WIN_TEMPLATE_STORE);
        return (String) (value != null ? value : "<header>CONGRATULATIONS{new_line}{user_firstname} {user_lastname}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}{new_line}{separator_line}{new_line}PRODUCT WILL BE AVAILABLE FOR PICKUP ON:{new_line}{pickup_date}{new_line}{separator_line}</body>");
    }

    public static void setExpediteShippingIcon(String url) {
        Hawk.put(EXPEDITE_SHIPPIGN_ICON, url);
    }

    public static String getExpediteShippingIcon() {
        Object value = Hawk.get(EXPEDITE_SHIPPIGN_ICON);
        return (String) (value != null ? value : "");
    }

    public static void setLiveActivityEnabled(Boolean isEnabled) {
        Hawk.put(LIVE_ACTIVITY_ENABLED, isEnabled);
    }

    /**
     * Live activity stays disabled until a stored true enables it.
     */
    public static Boolean getLiveActivityEnabled() {
        Object value = Hawk.get(LIVE_ACTIVITY_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    /**
     * A stored value here overrides the application-name fallback in getSourceCategoryRootMainId,
     * whatever the application.
     */
    public static void setCategoryRootMainId(Integer categoryId) {
        Hawk.put(CATEGORY_ROOT_MAIN_ID, categoryId);
    }

    /**
     * A stored value overrides the fallback in getSourceCategoryRootAlternativeId.
     */
    public static void setCategoryRootAlternativeId(Integer categoryId) {
        Hawk.put(CATEGORY_ROOT_ALTERNATIVE_ID, categoryId);
    }

    /**
     * The application name only picks the fallback: "VNDS" gives 14, "Seldetra" gives 179, and any
     * other name, including "", keeps -1. A stored CATEGORY_ROOT_MAIN_ID overrides the fallback
     * for every application.
     */
    public static Integer getSourceCategoryRootMainId() {
        Integer defaultId = -1;
        // getInternalApplicationName returns "" when unset, so the switch never receives null from
        // an absent key.
        switch (UserStore.getInternalApplicationName()) {
            case "VNDS":
                defaultId = 14;
                break;
            case "Seldetra":
                defaultId = 179;
                break;
        }
        Object value = Hawk.get(CATEGORY_ROOT_MAIN_ID);
        return (Integer) (value != null ? value : defaultId);
    }

    /**
     * Same scheme as the main root id: "VNDS" gives 3, "Seldetra" gives 2879, otherwise -1, and a
     * stored CATEGORY_ROOT_ALTERNATIVE_ID always wins.
     */
    public static Integer getSourceCategoryRootAlternativeId() {
        Integer defaultId = -1;
        switch (UserStore.getInternalApplicationName()) {
            case "VNDS":
                defaultId = 3;
                break;
            case "Seldetra":
                defaultId = 2879;
                break;
        }
        Object value = Hawk.get(CATEGORY_ROOT_ALTERNATIVE_ID);
        return (Integer) (value != null ? value : defaultId);
    }

    public static void setCancelOrderConfirmationMessage(String message) {
        Hawk.put(CANCEL_ORDER_CONFIRMATION, message);
    }

    /**
     * The fallback text is shown until the server supplies one.
     */
    public static String getCancelOrderConfirmationMessage() {
        Object value = Hawk.get(CANCEL_ORDER_CONFIRMATION);
        return (String) (value != null ? value : "Are you sure send request for cancel order?");
    }

    public static void setProductDrawConfirmTitle(String title) {
        Hawk.put(PRODUCT_DRAW_CONFIRM_TITLE, title);
    }

    public static String getProductDrawConfirmTitle() {
        Object value = Hawk.get(PRODUCT_DRAW_CONFIRM_TITLE);
        return (String) (value != null ? value : "Joined");
    }

    public static void setProductDrawConfirmBody(String body) {
        Hawk.put(PRODUCT_DRAW_CONFIRM_BODY, body);
    }

    public static String getProductDrawConfirmBody() {
        Object value = Hawk.get(PRODUCT_DRAW_CONFIRM_BODY);
        // {product_name} in the fallback is a placeholder the caller must replace before display.
        return (String) (value != null ? value : "Thank you for your submission for {product_name}. You will be notified if you have been selected. Stay tuned!");
    }


    public static void setProductDrawPausedMessage(String message) {
        Hawk.put(PRODUCT_DRAW_PAUSED_MESSAGE, message);
    }

    public static String getProductDrawPausedMessage() {
        Object value = Hawk.get(PRODUCT_DRAW_PAUSED_MESSAGE);
        // Defaults to "Draw Closed".
        return (String) (value != null ? value : "Draw Closed");
    }

    public static void setProductRaffleEnteredButton(String title) {
        Hawk.put(PRODUCT_RAFFLE_ENTERED_BUTTON, title);
    }

    public static String getProductRaffleEnteredButton() {
        Object value = Hawk.get(PRODUCT_RAFFLE_ENTERED_BUTTON);
        return (String) (value != null ? value : "Manage");
    }

    public static void setProductRaffleEnteredBody(String body) {
        Hawk.put(PRODUCT_RAFFLE_ENTERED_BODY, body);
    }

    public static String getProductRaffleEnteredBody() {
        Object value = Hawk.get(PRODUCT_RAFFLE_ENTERED_BODY);
        return (String) (value != null ? value : "Draw Entered");
    }

    public static void setUserUID(String uid) {
        Hawk.put(USER_UID, uid);
    }

    /**
     * An absent UID reads as "". resetUser deletes it together with USER_ID.
     */
    public static String getUserUID() {
        Object value = Hawk.get(USER_UID);
        return (String) (value != null ? value : "");
    }

    public static void setUserId(String uid) {
        Hawk.put(USER_ID, uid);
    }

    /**
     * An absent id reads as the string "0", not "". resetUser deletes the key, so a signed-out
     * read returns "0".
     */
    public static String getUserId() {
        Object value = Hawk.get(USER_ID);
        return (String) (value != null ? value : "0");
    }

    public static void setProductWaitingMessage(String message) {
        Hawk.put(PRODUCT_WAITING_MESSAGE, message);
    }

    public static String getProductWaitingMessage() {
        Object value = Hawk.get(PRODUCT_WAITING_MESSAGE);
        return (String) (value != null ? value : "Draw Joined");
    }

    public static void setBubbleManyWaitingMessage(String message) {
        Hawk.put(BUBBLE_MANY_WAITING_MESSAGE, message);
    }

    public static String getBubbleManyWaitingMessage() {
        Object value = Hawk.get(BUBBLE_MANY_WAITING_MESSAGE);
        // Contains {new_line}, which the caller must replace with a real line break.
        return (String) (value != null ? value : "You have requested product purchase.{new_line} * we will notify you if and when a product is ready for you to purchase");
    }

    public static void setBubbleOneWaitingMessage(String message) {
        Hawk.put(BUBBLE_ONE_WAITING_MESSAGE, message);
    }

    public static String getBubbleOneWaitingMessage() {
        Object value = Hawk.get(BUBBLE_ONE_WAITING_MESSAGE);
        // Contains both {product_name} and {new_line} placeholders.
        return (String) (value != null ? value : "You have requested {product_name}.{new_line} * we will notify you if and when the product is ready for you to purchase");
    }

    public static void setBubbleShortMessage(String message) {
        Hawk.put(BUBBLE_SHORT_MESSAGE, message);
    }

    public static String getBubbleShortMessage() {
        Object value = Hawk.get(BUBBLE_SHORT_MESSAGE);
        return (String) (value != null ? value : "Purchase Requested");
    }

    public static void setProductRequestButtonTitle(String title) {
        Hawk.put(PRODUCT_REQUEST_BUTTON_TITLE, title);
    }

    public static String getProductRequestButtonTitle() {
        Object value = Hawk.get(PRODUCT_REQUEST_BUTTON_TITLE);
        return (String) (value != null ? value : "Join Draw");
    }

    public static void setProductBtnAddTokenTitle(String title) {
        Hawk.put(PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE, title);
    }

    /**
     * Defaults to "Open Cart".
     */
    public static String getProductBtnAddTokenTitle() {
        Object value = Hawk.get(PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE);
        return (String) (value != null ? value : "Open Cart");
    }

    public static void setSalesTokenAlertFinishMessage(String message) {
        Hawk.put(ST_FINISH_ALERT_MESSAGE, message);
    }

    public static String getSalesTokenAlertFinishMessage() {
        Object value = Hawk.get(ST_FINISH_ALERT_MESSAGE);
        return (String) (value != null ? value : "Your purchase token has expired");
    }

    public static void setSalesTokenAlertFinishTimeout(Integer timeout) {
        Hawk.put(ST_FINISH_ALERT_TIMEOUT, timeout);
    }

    /**
     * 0 is returned until a timeout has been stored.
     */
    public static Integer getSalesTokenAlertFinishTimeout() {
        Object value = Hawk.get(ST_FINISH_ALERT_TIMEOUT);
        return (Integer) (value != null ? value : 0);
    }

    public static void setRaffleSavedSourceAction(String sourceAction) {
        Hawk.put(RAFFLE_SAVED_SOURCE_ACTION, sourceAction);
    }

    public static String getRaffleSavedSourceAction() {
        Object value = Hawk.get(RAFFLE_SAVED_SOURCE_ACTION);
        // "deep_link" is assumed when no source action was saved.
        return (String) (value != null ? value : "deep_link");
    }


    /**
     * Stores the enum as its string. The getter restores it with valueOf, which requires
     * toString() to return the constant name, as it does by default for an enum. A null argument
     * throws NullPointerException at toString().
     */
    public static void setSalesTokenBannerState(SalesTokenBannerState state) {
        Hawk.put(SALES_TOKEN_BANNER_STATE, state.toString());
    }

    /**
     * Missing data reads as HIDDEN. A stored string that names no constant makes valueOf throw
     * IllegalArgumentException. resetUser deletes the key, so a signed-out user is back to HIDDEN.
     */
    public static SalesTokenBannerState getSalesTokenBannerState() {
        Object status = Hawk.get(SALES_TOKEN_BANNER_STATE);
        return SalesTokenBannerState.valueOf((String) (status != null ? status : SalesTokenBannerState.HIDDEN.toString()));
    }

    /**
     * Reads false until setInAppReviewShowed(true). resetUser does not delete this key, so the
     * flag outlives sign-out.
     */
    public static boolean isInAppReviewShowed() {
        Object value = Hawk.get(IN_APP_REVIEW_SHOWED_2);
        return (Boolean) (value != null ? value : false);
    }

    public static void setInAppReviewShowed(boolean inAppReviewShowed) {
        Hawk.put(IN_APP_REVIEW_SHOWED_2, inAppReviewShowed);
    }

    public static void setUserRewardsCurrency(String rewardsCurrency) {
        Hawk.put(USER_REWARDS_CURRENCY, rewardsCurrency);
    }

    /**
     * Returns "" when no currency is stored. resetUser does not delete this key or the point
     * balance.
     */
    public static String getUserRewardsCurrency() {
        Object value = Hawk.get(USER_REWARDS_CURRENCY);
        return (String) (value != null ? value : "");
    }

    /**
     * The balance is kept as a string, so any arithmetic must parse it first.
     */
    public static void setUserRewardsPointBalance(String rewardsBalance) {
        Hawk.put(USER_REWARDS_POINT_BALANCE, rewardsBalance);
    }

    public static String getUserRewardsPointBalance() {
        Object value = Hawk.get(USER_REWARDS_POINT_BALANCE);
        return (String) (value != null ? value : "");
    }

    public static void setGreenRewardsEnabled(Boolean greenRewardsEnabled) {
        Hawk.put(GREEN_REWARDS_ENABLED, greenRewardsEnabled);
    }

    /**
     * Rewards stay disabled until enabled by a stored true.
     */
    public static Boolean getGreenRewardsEnabled() {
        Object value = Hawk.get(GREEN_REWARDS_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setGreenRewardsUserStatus(String status) {
        Hawk.put(GREEN_REWARDS_USER_STATUS, status);
    }

    /**
     * An absent status reads as "disabled". resetUser deletes the key, so the status goes back to
     * "disabled" for the next user.
     */
    public static String getGreenRewardsUserStatus() {
        Object value = Hawk.get(GREEN_REWARDS_USER_STATUS);
        return (String) (value != null ? value : "disabled");
    }


    public static void setNeedShowSalesTokenLiveActivity(Boolean showSalesTokenLiveActivity) {
        Hawk.put(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY, showSalesTokenLiveActivity);
    }

    /**
     * Reads false by default. resetUser deletes it together with the other sales-token keys.
     */
    public static Boolean getNeedShowSalesTokenLiveActivity() {
        Object value = Hawk.get(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        return (Boolean) (value != null ? value : false);
    }

    public static void setEnabledExpediteShipping(Boolean enabled) {
        Hawk.put(ENABLED_EXPEDITE_SHIPPING, enabled);
    }

    public static Boolean getEnabledExpediteShipping() {
        Object value = Hawk.get(ENABLED_EXPEDITE_SHIPPING);
        return (Boolean) (value != null ? value : false);
    }

    /**
     * Saves the current instant as epoch milliseconds from Joda-Time, stored as a long.
     */
    public static void saveLastNotificationPageViewDate() {
        DateTime now = DateTime.now();
        Hawk.put(LAST_NOTIFICATION_PAGE_CHECK_DATE, now.getMillis());
    }

    /**
     * Returns 0L when nothing was saved, which is earlier than any real timestamp. Every item then
     * compares as newer than the last view.
     */
    public static long getLastNotificationPageViewDate() {

        Object value = Hawk.get(LAST_NOTIFICATION_PAGE_CHECK_DATE);
        return (Long) (value != null ? value : 0L);
    }

    public static void setIsAccountLoyaltyEnabled(Boolean accountLoyaltyEnabled) {
        Hawk.put(IS_ACCOUNT_LOYALTY_ENABLED, accountLoyaltyEnabled);
    }

    public static Boolean getIsAccountLoyaltyEnabled() {
        Object value = Hawk.get(IS_ACCOUNT_LOYALTY_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setLoyaltyCardLink(String loyaltyCardLink) {
        Hawk.put(LOYALTY_CARD_LINK, loyaltyCardLink);
    }

    public static String getLoyaltyCardLink() {
        Object value = Hawk.get(LOYALTY_CARD_LINK);
        return (String) (value != null ? value : "");
    }

    /**
     * The session flag reads false until set. resetUser does not delete it.
     */
    public static Boolean isActiveFacebookSession() {
        Object value = Hawk.get(ACTIVE_FACEBOOK_SESSION);
        return (Boolean) (value != null ? value : false);
    }

    /**
     * Despite its is-prefix this method writes the flag; isActiveFacebookSession reads it back
     * with a false default.
     */
    public static void isActiveFaceBookSession(Boolean isActiveFacebookSession) {
        Hawk.put(ACTIVE_FACEBOOK_SESSION, isActiveFacebookSession);
    }

    public static void setIsStoresLoyaltyEnabled(Boolean isStoreLoyaltyEnabled) {
        Hawk.put(IS_STORES_LOYALTY_ENABLED, isStoreLoyaltyEnabled);
    }

    public static Boolean getIsStoreLoyaltyEnabled() {
        Object value = Hawk.get(IS_STORES_LOYALTY_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setUserSelectedStore(String string) {
        Hawk.put(USER_SELECTED_STORE, string);
    }

    /**
     * An absent store reads as "". getHomePage, getCategoryNewReleases and getCategoryBrand then
     * take their default branches, which give "" for the home page and -1 for both categories when
     * nothing is stored.
     */
    public static String getUserSelectedStore() {
        Object value = Hawk.get(USER_SELECTED_STORE);
        return (String) (value != null ? value : "");
    }

    public static void setMyStoreCode(String storeCode) {
        Hawk.put(MY_STORE_CODE, storeCode);
    }

    /**
     * Returns "" until a store code has been saved.
     */
    public static String getMyStoreCode() {
        Object value = Hawk.get(MY_STORE_CODE);
        return (String) (value != null ? value : "");
    }

    public static void setStoreTabNameMain(String string) {
        Hawk.put(STORE_TAB_NAME_MAIN, string);
    }

    /**
     * "ATHLETIC" is used until the server sends a main tab name.
     */
    public static String getStoreTabNameMain() {
        Object value = Hawk.get(STORE_TAB_NAME_MAIN);
        return (String) (value != null ? value : "ATHLETIC");
    }

    public static void setStoreTabNameAlternative(String string) {
        Hawk.put(STORE_TAB_NAME_ALTERNATIVE, string);
    }

    /**
     * "WOMENS FASHION" is used until an alternative tab name is stored.
     */
    public static String getStoreTabNameAlternative() {
        Object value = Hawk.get(STORE_TAB_NAME_ALTERNATIVE);
        return (String) (value != null ? value : "WOMENS FASHION");
    }

    public static void setGreenRewardsGoogleFitActive(Boolean active) {
        Hawk.put(GREEN_REWARDS_GOOGLE_FIT_ACTIVE, active);
    }

    public static Boolean getGreenRewardsGoogleFitActive() {
        Object value = Hawk.get(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        // Reads false until set. resetUser deletes this flag and the Health Connect flag.
        return (Boolean) (value != null ? value : false);
    }

    public static void setGreenRewardsHealthConnectActive(Boolean active) {
        Hawk.put(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE, active);
    }

    public static Boolean getGreenRewardsHealthConnectActive() {
        Object value = Hawk.get(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        return (Boolean) (value != null ? value : false);
    }

    public static void setSelectedAffirm(Boolean isActive) {
        Hawk.put(SELECTED_AFFIRM, isActive);
    }

    /**
     * Reads false until the user's choice is stored.
     */
    public static Boolean getSelectedAffirm() {
        Object value = Hawk.get(SELECTED_AFFIRM);
        return (Boolean) (value != null ? value : false);
    }

    public static void setSelectedZipcode(String zip) {
        Hawk.put(SELECTED_ZIPCODE, zip);
    }

    /**
     * Returns "" when no zip code has been chosen.
     */
    public static String getSelectedZipcode() {
        Object value = Hawk.get(SELECTED_ZIPCODE);
        return (String) (value != null ? value : "");
    }

    public static void setEnabledAffirm(Boolean isActive) {
        Hawk.put(ENABLED_AFFIRM, isActive);
    }

    public static Boolean getEnabledAffirm() {
        Object value = Hawk.get(ENABLED_AFFIRM);
        return (Boolean) (value != null ? value : false);
    }

    public static void setLoyaltyActivationDelay(Integer value) {
        Hawk.put(LOYALTY_ACTIVATION_DELAY, value);
    }

    /**
     * Falls back to 5 when the delay has not been stored.
     */
    public static Integer getLoyaltyActivationDelay() {
        Object value = Hawk.get(LOYALTY_ACTIVATION_DELAY);
        return (Integer) (value != null ? value : 5);
    }

    /**
     * A null argument is stored as false, so once this has been called the key holds a Boolean.
     * resetUser does not delete it.
     */
    public static void setUserLoyaltyActivated(Boolean userLoyaltyActivated) {
        if (userLoyaltyActivated == null) {
            Hawk.put(USER_LOYALTY_ACTIVATED, false);
        } else {
            Hawk.put(USER_LOYALTY_ACTIVATED, userLoyaltyActivated);
        }
    }

    /**
     * Absent also reads as false, so callers see no difference between never set and explicitly
     * false.
     */
    public static boolean isUserLoyaltyActivated() {
        Object value = Hawk.get(USER_LOYALTY_ACTIVATED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setEnabledNewCart(final Boolean enabledNewCart) {
        Hawk.put(ENABLED_NEW_CART, enabledNewCart);
    }

    public static Boolean getIsEnabledNewCart() {
        Object value = Hawk.get(ENABLED_NEW_CART);
        // Defaults to true, so the new cart stays on unless a stored false disables it.
        return (Boolean) (value != null ? value : true);
    }

    public static void setEnableSavedCards(final Boolean enableSavedCards) {
        Hawk.put(ENABLED_SAVED_CARDS, enableSavedCards);
    }

    public static Boolean getIsEnabledSavedCards() {
        Object value = Hawk.get(ENABLED_SAVED_CARDS);
        // Defaults to true as well: saved cards are on unless turned off.
        return (Boolean) (value != null ? value : true);
    }

    public static void setInfoPickupMessageInstock(String message) {
        Hawk.put(INFO_PICKUP_MESSAGE_INSTOCK, message);
    }

    public static String getInfoPickupMessageInstock() {
        Object value = Hawk.get(INFO_PICKUP_MESSAGE_INSTOCK);
        // Returns "" until the in-stock pickup message has been stored.
        return (String) (value != null ? value : "");
    }

    public static void setInfoPickupMessageOutstock(String message) {
        Hawk.put(INFO_PICKUP_MESSAGE_OUTSTOCK, message);
    }

    public static String getInfoPickupMessageOutstock() {
        Object value = Hawk.get(INFO_PICKUP_MESSAGE_OUTSTOCK);
        return (String) (value != null ? value : "");
    }

    /**
     * Despite its name this writes INFO_PICKUP_ENABLED_HEADER_POPUP, the key that
     * getInfoPickUpEnabledStoreLocator reads.
     */
    public static void setInfoPickUPEnabledStoreLocator(boolean isEnabled) {
        Hawk.put(INFO_PICKUP_ENABLED_HEADER_POPUP, isEnabled);
    }

    public static boolean getInfoPickUpEnabledStoreLocator() {
        Object value = Hawk.get(INFO_PICKUP_ENABLED_HEADER_POPUP);
        // Reads false until set. The two pickup flags below follow the same rule.
        return (Boolean) (value != null ? value : false);
    }

    public static void setInfoPickupEnableShipping(boolean isEnabled) {
        Hawk.put(INFO_PICKUP_ENABLE_SHIPPING, isEnabled);
    }

    public static boolean getInfoPickUpEnabledShipping() {
        Object value = Hawk.get(INFO_PICKUP_ENABLE_SHIPPING);
        return (Boolean) (value != null ? value : false);
    }

    public static void setInfoPickupEnableOnProduct(boolean isEnabled) {
        Hawk.put(INFO_PICKUP_ENABLE_ON_PRODUCT, isEnabled);
    }

    public static boolean getInfoPickUpEnabledOnProduct() {
        Object value = Hawk.get(INFO_PICKUP_ENABLE_ON_PRODUCT);
        return (Boolean) (value != null ? value : false);
    }

    public static String getInfoPickupCmsBlockCheckoutContent() {
        Object value = Hawk.get(INFO_PICKUP_CMS_BLOCK_CHECKOUT_CONTENT);
        return (String) (value != null ? value : "");
    }

    public static void setInfoPickupCmsBlockCheckoutContent(String content) {
        Hawk.put(INFO_PICKUP_CMS_BLOCK_CHECKOUT_CONTENT, content);
    }

    public static String getInfoPickupCmsBlockCheckoutTitle() {
        Object value = Hawk.get(INFO_PICKUP_CMS_BLOCK_CHECKOUT_TITLE);
        return (String) (value != null ? value : "");
    }

    public static void setInfoPickupCmsBlockCheckoutTitle(String title) {
        Hawk.put(INFO_PICKUP_CMS_BLOCK_CHECKOUT_TITLE, title);
    }

    public static String getInforPickupButtonInstock() {
        Object value = Hawk.get(INFOR_PICKUP_BUTTON_INSTOCK);
        // The button falls back to "Add to Cart".
        return (String) (value != null ? value : "Add to Cart");
    }

    public static void setInforPickupButtonInstock(String buttonTitle) {
        Hawk.put(INFOR_PICKUP_BUTTON_INSTOCK, buttonTitle);
    }

    public static String getInfoPickupTitleProductPage() {
        Object value = Hawk.get(INFO_PICKUP_TITLE_PRODUCT_PAGE);
        // Falls back to "Free store pickup".
        return (String) (value != null ? value : "Free store pickup");
    }

    public static void setInfoPickupTitleProductPage(String title) {
        Hawk.put(INFO_PICKUP_TITLE_PRODUCT_PAGE, title);
    }

    public static String getInfoPickupTitleRate() {
        Object value = Hawk.get(INFO_PICKUP_TITLE_RATE);
        // Falls back to "Please select a store".
        return (String) (value != null ? value : "Please select a store");
    }

    public static void setInfoPickupTitleRate(String title) {
        Hawk.put(INFO_PICKUP_TITLE_RATE, title);
    }

    public static String getEndpointAutocompleteSearch() {
        Object value = Hawk.get(ENDPOINT_AUTOCOMPLETE_SEARCH);
        // An empty endpoint is returned when none is configured.
        return (String) (value != null ? value : "");
    }

    public static void setEndpointAutocompleteSearch(String endpoint) {
        Hawk.put(ENDPOINT_AUTOCOMPLETE_SEARCH, endpoint);
    }

    public static String getEndpointNextopiaSearch() {
        Object value = Hawk.get(ENDPOINT_NEXTOPIA_SEARCH);
        return (String) (value != null ? value : "");
    }

    /**
     * Writes the key read by getEndpointNextopiaSearch.
     */
    public static void setNextopiaSearch(String endpoint) {
        Hawk.put(ENDPOINT_NEXTOPIA_SEARCH, endpoint);
    }

    public static boolean getAutocompleteEnabled() {
        Object value = Hawk.get(AUTOCOMPLETE_ENABLED);
        // Autocomplete stays off until a stored true enables it.
        return (Boolean) (value != null ? value : false);
    }

    public static void setAutocompleteEnabled(Boolean enabled) {
        Hawk.put(AUTOCOMPLETE_ENABLED, enabled);
    }

    /**
     * Stores the message text that getSignOutActiveDrawingWarning returns. The parameter holds
     * that text, not a flag.
     */
    public static void setSignOutActiveDrawingWarning(String isActiveWarning) {
        Hawk.put(SIGN_OUT_ACTIVE_DRAWING_WARNING, isActiveWarning);
    }

    /**
     * Shows the built-in warning until the server supplies one.
     */
    public static String getSignOutActiveDrawingWarning() {
        Object value = Hawk.get(SIGN_OUT_ACTIVE_DRAWING_WARNING);
        return (String) (value != null ? value : "You are currently enrolled in a drawing. Only one entry per device is allowed. By logging out you may lose your entry.");
    }

    public static void setSignOutActiveProductWarning(String isActiveWarning) {
        Hawk.put(SIGN_OUT_ACTIVE_PRODUCT_WARNING, isActiveWarning);
    }

    /**
     * Pairs with setSignOutActiveProductWarning and has its own built-in fallback message.
     */
    public static String getSingOutActiveProductWarning() {
        Object value = Hawk.get(SIGN_OUT_ACTIVE_PRODUCT_WARNING);
        return (String) (value != null ? value : "You still have a product to purchase. If you log out, you may not be able to purchase this product.");


    }

    public static void setAccountCouponsIsEnabled(Boolean isActive) {
        Hawk.put(ACCOUNT_COUPONS_IS_ENABLED, isActive);
    }

    public static Boolean getAccountCouponsIsEnabled() {
        Object value = Hawk.get(ACCOUNT_COUPONS_IS_ENABLED);
        // Reads false by default. resetUser deletes it, so coupons are off for a signed-out user
        // until set again.
        return (Boolean) (value != null ? value : false);
    }

    public static void setNextopiaCID(String endpoint) {
        Hawk.put(ACNEXTOPIACID, endpoint);
    }

    /**
     * Returns "" when no id is stored.
     */
    public static String getNextopiaCID() {
        Object value = Hawk.get(ACNEXTOPIACID);
        return (String) (value != null ? value : "");
    }

    public static void setAccountFetchedAfterLogin(Boolean isActive) {
        Hawk.put(ACCOUNT_FETCHED_AFTER_LOGIN, isActive);
    }

    /**
     * Reads false until set. resetUser deletes it, so the next login starts as not fetched.
     */
    public static Boolean isAccountFetchedAfterLogin() {
        Object value = Hawk.get(ACCOUNT_FETCHED_AFTER_LOGIN);
        return (Boolean) (value != null ? value : false);
    }



    public static void setSellerAvatarUrl(String avatarUrl) {
        Hawk.put(SELLER_AVATAR_URL, avatarUrl);
    }

    /**
     * Returns "" when no avatar URL is stored. resetUser deletes the seller user name but not this
     * URL.
     */
    public static String getSellerAvatarUrl() {
        Object value = Hawk.get(SELLER_AVATAR_URL);
        return (String) (value != null ? value : "");
    }

    public static void setNeedShowSellerProfile(Boolean isActive) {
        Hawk.put(NEED_SHOW_SELLER_PROFILE, isActive);
    }

    /**
     * Defaults to true. resetUser deletes the key, so the seller profile is shown again for the
     * next user.
     */
    public static Boolean isNeedShowSellerProfile() {
        Object value = Hawk.get(NEED_SHOW_SELLER_PROFILE);
        return (Boolean) (value != null ? value : true);
    }

    public static void setSellerUserName(String avatarUrl) {
        Hawk.put(SELLER_USER_NAME, avatarUrl);
    }

    /**
     * Returns "" when no seller name is stored.
     */
    public static String getSellerUserName() {
        Object value = Hawk.get(SELLER_USER_NAME);
        return (String) (value != null ? value : "");
    }

    public static void setSunbitUserStatus(Boolean status) {
        Hawk.put(SUNBIT_USER_STATUS, status);
    }

    /**
     * Reads false until set, and again after resetUser.
     */
    public static Boolean getSunbitUserStatus() {
        Object value = Hawk.get(SUNBIT_USER_STATUS);
        return (Boolean) (value != null ? value : false);
    }

    public static void setRelatedMessageTitle(String messageTitle) {
        Hawk.put(RELATED_MESSAGE_TITLE, messageTitle);
    }

    public static String getRelatedMessageTitle() {
        Object value = Hawk.get(RELATED_MESSAGE_TITLE);
        // Falls back to "Add to Bundle".
        return (String) (value != null ? value : "Add to Bundle");
    }

    public static void setRaffleDeviceUid(String deviceUid) {
        Hawk.put(RAFFLE_DEVICE_UID, deviceUid);
    }

    /**
     * Returns "" when no raffle device id is stored. resetUser does not delete this key or the
     * stored raffle code.
     */
    public static String getRaffleDeviceUid() {
        Object value = Hawk.get(RAFFLE_DEVICE_UID);
        return (String) (value != null ? value : "");
    }

    public static void setRaffleStoredCode(String deviceUid) {
        Hawk.put(RAFFLE_STORED_CODE, deviceUid);
    }

    public static String getRaffleStoredCode() {
        Object value = Hawk.get(RAFFLE_STORED_CODE);
        return (String) (value != null ? value : "");
    }

    public static void setInternalApplicationName(String internalApplicationName) {
        Hawk.put(APPLICATION_NAME, internalApplicationName);
    }

    /**
     * An absent name reads as "". The two root-category getters then keep their -1 fallback.
     */
    public static String getInternalApplicationName() {
        Object value = Hawk.get(APPLICATION_NAME);
        return (String) (value != null ? value : "");
    }

    public static String getUrlWebNotFoundPage() {
        Object value = Hawk.get(URL_WEB_NOT_FOUND_PAGE);
        return (String) (value != null ? value : "");
    }

    public static void setUrlWebNotFoundPage(String url) {
        Hawk.put(URL_WEB_NOT_FOUND_PAGE, url);
    }

    public static void setReleaseInfoButtonTitle(String title) {
        Hawk.put(RELEASE_INFO_BUTTON_TITLE, title);
    }

    public static String getReleaseInfoButtonTitle() {
        Object value = Hawk.get(RELEASE_INFO_BUTTON_TITLE);
        // The fallback title is used until the server sends one.
        return (String) (value != null ? value : "Learn about product releases");
    }

    public static void setReleaseInfoButtonUrl(String url) {
        Hawk.put(RELEASE_INFO_BUTTON_URL, url);
    }

    public static String getReleaseInfoButtonUrl() {
        Object value = Hawk.get(RELEASE_INFO_BUTTON_URL);
        // The fallback URL is used until the server sends one.
        return (String) (value != null ? value : "https://www.shop-one.example/product-release-info-mobile-app");
    }

    public static String getSpecialLogoUrlLight() {
        Object value = Hawk.get(SPECIAL_LOGO_URL_LIGHT);
        // Returns "" when no special logo is configured. The dark variant below works the same
        // way.
        return (String) (value != null ? value : "");
    }

    public static void setSpecialLogoUrlLight(String url) {
        Hawk.put(SPECIAL_LOGO_URL_LIGHT, url);
    }

    public static String getSpecialLogoUrlDark() {
        Object value = Hawk.get(SPECIAL_LOGO_URL_DARK);
        return (String) (value != null ? value : "");
    }

    public static void setSpecialLogoUrlDark(String url) {
        Hawk.put(SPECIAL_LOGO_URL_DARK, url);
    }

    public static String getSearchSelectedType() {
        Object value = Hawk.get(SEARCH_SELECTED_TYPE);
        // Returns "" until a search type has been chosen.
        return (String) (value != null ? value : "");
    }

    public static void setSearchSelectedType(String url) {
        Hawk.put(SEARCH_SELECTED_TYPE, url);
    }

    public static String getSearchSpringSiteId() {
        Object value = Hawk.get(SEARCH_SPRING_SITE_ID);
        return (String) (value != null ? value : "");
    }

    public static void setSearchSpringSiteId(String url) {
        Hawk.put(SEARCH_SPRING_SITE_ID, url);
    }

    /**
     * The last position the store map showed; 0 until one is saved.
     */
    public static Double getLastLatitude() {
        Object value = Hawk.get(LAST_LATITUDE);
        return (Double) (value != null ? value : 0.0);
    }

    /**
     * Shares the 0.0 fallback with the latitude getter, so an unset position reads as 0.0, 0.0,
     * the same as a saved zero.
     */
    public static Double getLastLongitude() {
        Object value = Hawk.get(LAST_LONGITUDE);
        return (Double) (value != null ? value : 0.0);
    }

    /**
     * Writes both coordinates on each call, so the two getters return a pair from the same save
     * once the call returns.
     */
    public static void setLastLatLng(double latitude, double longitude) {
        Hawk.put(LAST_LATITUDE, latitude);
        Hawk.put(LAST_LONGITUDE, longitude);
    }

    /**
     * Creates the id on first use. When no id is stored, a random UUID string is generated, saved
     * and returned, and later calls return that same string. resetUser does not delete this key,
     * so the id survives sign-out.
     */
    public static String getSearchSpringUserId() {
        String id = Hawk.get(SEARCH_SPRING_USER_ID);
        if (id == null){
            id = UUID.randomUUID().toString();
            Hawk.put(SEARCH_SPRING_USER_ID, id);
        }
        return id;
    }

    public static void setSearchSpringRecommendTag(String url) {
        Hawk.put(SP_RECOMMEND_TAG, url);
    }

    public static String getSearchSpringRecommendTag() {
        Object value = Hawk.get(SP_RECOMMEND_TAG);
        // Returns "" until a recommendation tag is stored.
        return (String) (value != null ? value : "");
    }

    public static void setSearchSpringSearchUrl(String url) {
        Hawk.put(SEARCH_SPRING_SEARCH_URL, url);
    }

    public static String getSearchSpringSearchUrl() {
        Object value = Hawk.get(SEARCH_SPRING_SEARCH_URL);
        return (String) (value != null ? value : "");
    }

    public static void setSearchSpringRecommendUrl(String url) {
        Hawk.put(SEARCH_SPRING_RECOMMEND_URL, url);
    }

    public static String getSearchSpringRecommendUrl() {
        Object value = Hawk.get(SEARCH_SPRING_RECOMMEND_URL);
        return (String) (value != null ? value : "");
    }

    public static void setProductSelectedRecommendationType(String type) {
        Hawk.put(PRODUCT_SELECTED_RECOMMENDATION_TYPE, type);
    }

    public static String getProductSelectedRecommendationType() {
        Object value = Hawk.get(PRODUCT_SELECTED_RECOMMENDATION_TYPE);
        // Returns "" until a recommendation type has been selected.
        return (String) (value != null ? value : "");
    }

    /**
     * Deletes the 24 keys listed below, each through its own Hawk.delete call. Afterwards
     * checkUser is false, getUserToken gives "Bearer ", getUserId gives "0",
     * needRegisterDeviceToken is true, the banner state reads HIDDEN and the green rewards status
     * reads "disabled". Keys not listed, such as the guest quote id, selected store, server
     * settings and SEARCH_SPRING_USER_ID, keep their values.
     */
    public static void resetUser() {
        Hawk.delete(USER_TOKEN);
        Hawk.delete(USER_EMAIL);
        Hawk.delete(USER_FIRST_NAME);
        Hawk.delete(USER_LAST_NAME);
        Hawk.delete(NEED_SHOW_REGISTRATION);
        Hawk.delete(NEED_REGISTER_DEVICE_TOKEN);
        Hawk.delete(USER_DEVICE_TOKEN);
        Hawk.delete(FAST_CART_STATUS);
        Hawk.delete(USER_CART_ITEMS_COUNT);
        Hawk.delete(USER_CART_MINE_ID);
        Hawk.delete(LAST_SELECTED_SHIPPING_METHOD_CODE);
        Hawk.delete(SALES_TOKEN_PUSH_DATA);
        Hawk.delete(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        Hawk.delete(SALES_TOKEN_BANNER_STATE);
        Hawk.delete(USER_UID);
        Hawk.delete(USER_ID);
        Hawk.delete(NEED_SHOW_SELLER_PROFILE);
        Hawk.delete(SELLER_USER_NAME);
        Hawk.delete(ACCOUNT_FETCHED_AFTER_LOGIN);
        Hawk.delete(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        Hawk.delete(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        Hawk.delete(GREEN_REWARDS_USER_STATUS);
        Hawk.delete(ACCOUNT_COUPONS_IS_ENABLED);
        Hawk.delete(SUNBIT_USER_STATUS);
    }
}
