package com.seldetra.core.android.utils;

import N7.k_2;

import android.content.SharedPreferences;

import com.orhanobut.hawk.g_2;
import com.seldetra.core.android.raffle.model.SalesTokenBannerState;

import java.util.UUID;

import org.joda.time.DateTime;

/**
 * Static key-value accessors, one string key per setting. Getters cast the lookup result to the
 * expected type and substitute a fixed default when it is null, so a key written with a different
 * value type makes its getter throw ClassCastException.
 */
public class UserStore {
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

    /**
     * Reports whether a user token key exists at all, checked directly on the SharedPreferences
     * behind the store rather than through the getter, so it depends on the key, not on the
     * token's value.
     */
    public static boolean checkUser() {
        // A null static instance means the store is not built yet; the call fails fast instead of
        // answering false.
        k_2 instance = k_2.f;
        if (instance == null) {
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }
        // After resetUser removes USER_TOKEN this returns false; setUserToken makes it true again.
        return ((SharedPreferences) ((g_2) instance.b).a).contains(USER_TOKEN);
    }

    /**
     * Defaults to true, so on a fresh install or after resetUser (which removes this key) the
     * device token is marked for registration again.
     */
    public static boolean needRegisterDeviceToken() {
        Object value = k_2.a(NEED_REGISTER_DEVICE_TOKEN);
        return (Boolean) (value != null ? value : true);
    }

    public static void setNeedRegisterDeviceToken(boolean needRegisterDeviceToken) {
        k_2.e(needRegisterDeviceToken, NEED_REGISTER_DEVICE_TOKEN);
    }

    /**
     * Defaults to false when the flag was never written or was removed by resetUser.
     */
    public static boolean getNeedShowRegistration() {
        Object value = k_2.a(NEED_SHOW_REGISTRATION);
        return (Boolean) (value != null ? value : false);
    }

    public static void setNeedShowRegistration(boolean needShowRegistration) {
        k_2.e(needShowRegistration, NEED_SHOW_REGISTRATION);
    }

    /**
     * Yields "srv_stage" only when debug mode is on and the current server URL differs, ignoring
     * case, from the live endpoint. With debug on and no SERVER_URL stored, getCurrentServerUrl
     * returns the live endpoint itself, so the result is "srv_live".
     */
    public static String getServerName() {
        if (getDebugModeStatus() &&
                !getCurrentServerUrl().equalsIgnoreCase(UserStore.getEndpointLiveAmazon())) {
            return "srv_stage";
        } else {
            return "srv_live";
        }
    }

    /**
     * Always returns a header-style value. A stored token "abc" gives "Bearer abc"; with no token
     * the result is "Bearer " with nothing after the space.
     */
    public static String getUserToken() {
        Object token = k_2.a(USER_TOKEN);
        String value = (String) (token != null ? token : "");
        return (String.format("Bearer %s", value));
    }

    /**
     * checkUser looks only for this key, so any value written here counts as a signed-in user for
     * that check.
     */
    public static void setUserToken(String token) {
        k_2.e(token, USER_TOKEN);
    }

    public static String getUserEmail() {
        Object value = k_2.a(USER_EMAIL);
        return (String) (value != null ? value : "");
    }

    /**
     * A null email is ignored and the previous value stays; only resetUser clears it.
     */
    public static void setUserEmail(String userEmail) {
        if (userEmail != null) {
            k_2.e(userEmail, USER_EMAIL);
        }
    }

    public static String getUserFirstName() {
        Object value = k_2.a(USER_FIRST_NAME);
        return (String) (value != null ? value : "");
    }

    /**
     * Same null rule as setUserEmail: null keeps the old first name.
     */
    public static void setUserFirstName(String userFirstName) {
        if (userFirstName != null) {
            k_2.e(userFirstName, USER_FIRST_NAME);
        }
    }

    public static String getUserLastName() {
        Object value = k_2.a(USER_LAST_NAME);
        return (String) (value != null ? value : "");
    }

    /**
     * Same null rule as setUserEmail: null keeps the old last name.
     */
    public static void setUserLastName(String userLastName) {
        if (userLastName != null) {
            k_2.e(userLastName, USER_LAST_NAME);
        }
    }

    /**
     * The value is only read back while debug mode is on; with debug off getCurrentServerUrl
     * ignores it.
     */
    public static void setCurrentServerUrl(String url) {
        k_2.e(url, SERVER_URL);
    }

    /**
     * With debug off the live endpoint is always returned, whatever SERVER_URL holds. With debug
     * on, a stored SERVER_URL wins and the live endpoint is the fallback.
     */
    public static String getCurrentServerUrl() {
        if (getDebugModeStatus()) {
            // Read before the lookup so it can serve as the fallback when SERVER_URL is unset.
            String server = getEndpointLiveAmazon();

            Object value = k_2.a(SERVER_URL);
            return (String) (value != null ? value : server);
        } else {
            return getEndpointLiveAmazon();
        }
    }

    /**
     * Defaults to false, which pins getCurrentServerUrl to the live endpoint and getServerName to
     * "srv_live".
     */
    public static boolean getDebugModeStatus() {
        Object value = k_2.a(DEBUG_MODE_STATUS);
        return (Boolean) (value != null ? value : false);
    }

    public static void setDebugModeStatus(boolean status) {
        k_2.e(status, DEBUG_MODE_STATUS);
    }

    public static String getEndpointStageAmazon() {
        Object value = k_2.a(ENDPOINT_STAGE_AMAZON);
        return (String) (value != null ? value : "");
    }

    public static void setEndpointStageAmazon(String endpointStageAmazon) {
        k_2.e(endpointStageAmazon, ENDPOINT_STAGE_AMAZON);
    }

    /**
     * Returns "" when unset, so with debug off getCurrentServerUrl also returns "".
     */
    public static String getEndpointLiveAmazon() {
        Object value = k_2.a(ENDPOINT_LIVE_AMAZON);
        return (String) (value != null ? value : "");
    }

    public static void setEndpointLiveAmazon(String endpointLiveAmazon) {
        k_2.e(endpointLiveAmazon, ENDPOINT_LIVE_AMAZON);
    }

    public static String getDeviceToken() {
        Object value = k_2.a(USER_DEVICE_TOKEN);
        return (String) (value != null ? value : "");
    }

    /**
     * A null token is ignored and the previous token stays; resetUser removes it.
     */
    public static void setDeviceToken(String deviceToken) {
        if (deviceToken != null) {
            k_2.e(deviceToken, USER_DEVICE_TOKEN);
        }
    }

    public static void setFastCartStatus(int status) {
        k_2.e(status, FAST_CART_STATUS);
    }

    /**
     * 0 both when never set and after resetFastCartStatus or resetUser.
     */
    public static int getFastCartStatus() {
        Object value = k_2.a(FAST_CART_STATUS);
        return (Integer) (value != null ? value : 0);
    }

    /**
     * Removes the key rather than writing 0; the getter then falls back to 0.
     */
    public static void resetFastCartStatus() {
        k_2.g(FAST_CART_STATUS);
    }

    public static void setCartTotalItem(int totalItem) {
        k_2.e(totalItem, USER_CART_ITEMS_COUNT);
    }

    /**
     * 0 when unset; resetUser also clears this count.
     */
    public static int getCartTotalItem() {
        Object value = k_2.a(USER_CART_ITEMS_COUNT);
        return (Integer) (value != null ? value : 0);
    }


    public static void setCartMineId(String cartId) {
        k_2.e(cartId, USER_CART_MINE_ID);
    }


    /**
     * The guest quote id is not cleared by resetUser; it is only removed by removeGustId.
     */
    public static void setGuestQuoteId(String id) {
        k_2.e(id, USER_GUEST_QUOTE_ID);
    }

    public static void removeGustId() {
        k_2.g(USER_GUEST_QUOTE_ID);
    }

    /**
     * "" when no guest quote id is stored.
     */
    public static String getGuestQuoteId() {
        Object value = k_2.a(USER_GUEST_QUOTE_ID);
        return (String) (value != null ? value : "");
    }



    /**
     * Unlike most string getters here, this has no default and may return null, both before
     * setCartMineId and after removeCartMineId or resetUser.
     */
    public static String getCartMineId() {
        return (String) k_2.a(USER_CART_MINE_ID);
    }


    public static void removeCartMineId() {
        k_2.g(USER_CART_MINE_ID);
    }


    public static void setLastSyncStepData(String data) {
        k_2.e(data, LAST_SYNC_STEP_DATA);
    }

    public static String getLastSyncStepData() {
        Object value = k_2.a(LAST_SYNC_STEP_DATA);
        return (String) (value != null ? value : "");
    }

    public static void setLastSelectedShippingMethodCode(String data) {
        k_2.e(data, LAST_SELECTED_SHIPPING_METHOD_CODE);
    }

    /**
     * "" when unset; resetUser clears this key.
     */
    public static String getLastSelectedShippingMethodCode() {
        Object value = k_2.a(LAST_SELECTED_SHIPPING_METHOD_CODE);
        return (String) (value != null ? value : "");
    }

    public static void setHomePageFashionPageId(Integer pageId) {
        k_2.e(pageId, HOME_PAGE_FASHION_PAGE_ID);
    }

    /**
     * -1 when unset. The same -1 default applies to the other three home page id getters below.
     */
    public static Integer getHomePageFashionPageId() {
        Object value = k_2.a(HOME_PAGE_FASHION_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageAthleticPageId(Integer pageId) {
        k_2.e(pageId, HOME_PAGE_ATHLETIC_PAGE_ID);
    }

    public static Integer getHomePAgeAthleticPageId() {
        Object value = k_2.a(HOME_PAGE_ATHLETIC_PAGE_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageFashionBlockId(Integer pageId) {
        k_2.e(pageId, HOME_PAGE_FASHION_BLOCK_ID);
    }

    public static Integer getHomePageFashionBlockId() {
        Object value = k_2.a(HOME_PAGE_FASHION_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageAthleticBlockId(Integer pageId) {
        k_2.e(pageId, HOME_PAGE_ATHLETIC_BLOCK_ID);
    }

    public static Integer getHomePageAthleticBlockId() {
        Object value = k_2.a(HOME_PAGE_ATHLETIC_BLOCK_ID);
        return (Integer) (value != null ? value : -1);
    }

    public static void setHomePageIsNative(Boolean isNative) {
        k_2.e(isNative, HOME_PAGE_IS_NATIVE);
    }

    /**
     * Defaults to true when never configured.
     */
    public static Boolean getHomePageIsNative() {
        Object value = k_2.a(HOME_PAGE_IS_NATIVE);
        return (Boolean) (value != null ? value : true);
    }

    public static void setHomePageUpdateInterval(Integer pageId) {
        k_2.e(pageId, HOME_PAGE_UPDATE_INTERVAL);
    }

    /**
     * 600 when unset.
     */
    public static Integer getHomePageUpdateInterval() {
        Object value = k_2.a(HOME_PAGE_UPDATE_INTERVAL);
        return (Integer) (value != null ? value : 600);
    }

    public static void setOnlineProductReloadTimeout(Integer timeout) {
        k_2.e(timeout, ONLINE_PRODUCT_RELOAD_TIMEOUT);
    }

    /**
     * 300 when unset.
     */
    public static Integer getOnlineProductReloadTimeout() {
        Object value = k_2.a(ONLINE_PRODUCT_RELOAD_TIMEOUT);
        return (Integer) (value != null ? value : 300);
    }

    public static void setPushConfirmLogEnabled(Boolean isEnabled) {
        k_2.e(isEnabled, ENABLED_PUSH_CONFIRM_LOG);
    }

    public static Boolean getIsPushConfirmLogEnabled() {
        Object value = k_2.a(ENABLED_PUSH_CONFIRM_LOG);
        return (Boolean) (value != null ? value : false);
    }

    public static void setAppVersionName(String appVersionName) {
        k_2.e(appVersionName, APP_VERSION_NAME);
    }

    /**
     * "1.0" when unset.
     */
    public static String getAppVersionName() {
        Object value = k_2.a(APP_VERSION_NAME);
        return (String) (value != null ? value : "1.0");
    }

    public static void setHomePageMain(String homePageMain) {
        k_2.e(homePageMain, HOME_PAGE_MAIN);
    }

    /**
     * Picks the key and fallback URL by selected store code. Some stores read HOME_PAGE_MAIN and
     * others HOME_PAGE_ALTERNATIVE, so a single stored value is shared by every store that maps to
     * the same key. getUserSelectedStore never returns null, so the String switch cannot throw
     * here.
     */
    public static String getHomePage() {
        Object value;
        switch (getUserSelectedStore()){
            case "st_vnds":
                value = k_2.a(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-two.example/home-mobile-app");
            case "st_karmaloop_kazbah":
                value = k_2.a(HOME_PAGE_ALTERNATIVE);
                return (String) (value != null ? value : "https://www.shop-three.example/alternative-mobile-app");
            case "st_seldetra_fashion":
                value = k_2.a(HOME_PAGE_ALTERNATIVE);
                return (String) (value != null ? value : "https://www.shop-one.example/home-mobile-app/");
            case "st_karma_karmaloop":
                value = k_2.a(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-three.example/main-mobile-app");
            case "st_seldetra_athletic":
                value = k_2.a(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-one.example/home-mobile-app/");
            case "st_pkndr":
                value = k_2.a(HOME_PAGE_MAIN);
                return (String) (value != null ? value : "https://www.shop-four.example/home-mobile-app/");
            // Unknown codes, including the "" returned when no store is selected, yield "" and
            // read neither key.
            default:
                return "";
        }
    }
    public static void setHomePageAlternative(String homePageAlternative) {
        k_2.e(homePageAlternative, HOME_PAGE_ALTERNATIVE);
    }

    public static void setCategoryNewReleases(Integer categoryId) {
        k_2.e(categoryId, CATEGORY_NEW_RELEASES);
    }

    /**
     * Two store codes read CATEGORY_RELEASES_KAZBAH; every other case reads CATEGORY_NEW_RELEASES.
     * Known stores fall back to 515 when the key is unset.
     */
    public static Integer getCategoryNewReleases() {
        Object value;
        switch (getUserSelectedStore()){
            case "st_vnds":
                value = k_2.a(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            case "st_karmaloop_kazbah":
                value = k_2.a(CATEGORY_RELEASES_KAZBAH);
                return (Integer) (value != null ? value : 515);
            case "st_seldetra_fashion":
                value = k_2.a(CATEGORY_RELEASES_KAZBAH);
                return (Integer) (value != null ? value : 515);
            case "st_karma_karmaloop":
                value = k_2.a(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            case "st_seldetra_athletic":
                value = k_2.a(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            case "st_pkndr":
                value = k_2.a(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : 515);
            // An unknown or empty store code still reads CATEGORY_NEW_RELEASES but falls back to
            // -1 instead of 515.
            default:
                value = k_2.a(CATEGORY_NEW_RELEASES);
                return (Integer) (value != null ? value : -1);
        }
    }

    public static void setCategoryReleasesKazbah(Integer categoryId) {
        k_2.e(categoryId, CATEGORY_RELEASES_KAZBAH);
    }

    public static void setCategoryBrand(Integer categoryId) {
        k_2.e(categoryId, CATEGORY_BRAND);
    }

    /**
     * Two store codes read CATEGORY_BRAND_KAZBAH with fallback 514. "st_vnds" reads CATEGORY_BRAND
     * with fallback 7, and the remaining known stores read CATEGORY_BRAND with fallback 514.
     */
    public static Integer getCategoryBrand() {
        Object value;
        switch (getUserSelectedStore()){
            case "st_vnds":
                value = k_2.a(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 7);
            case "st_karmaloop_kazbah":
                value = k_2.a(CATEGORY_BRAND_KAZBAH);
                return (Integer) (value != null ? value : 514);
            case "st_seldetra_fashion":
                value = k_2.a(CATEGORY_BRAND_KAZBAH);
                return (Integer) (value != null ? value : 514);
            case "st_karma_karmaloop":
                value = k_2.a(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            case "st_seldetra_athletic":
                value = k_2.a(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            case "st_pkndr":
                value = k_2.a(CATEGORY_BRAND);
                return (Integer) (value != null ? value : 514);
            // An unknown or empty store code reads CATEGORY_BRAND with fallback -1.
            default:
                value = k_2.a(CATEGORY_BRAND);
                return (Integer) (value != null ? value : -1);
        }
    }

    public static void setCategoryBrandKazbah(Integer categoryId) {
        k_2.e(categoryId, CATEGORY_BRAND_KAZBAH);
    }

    public static void setNextopidPrivateId(String id) {
        k_2.e(id, NEXTOPIA_PRIVATE_CLIENT_ID);
    }

    public static String getNextopiaPrivateClientId() {
        Object value = k_2.a(NEXTOPIA_PRIVATE_CLIENT_ID);
        return (String) (value != null ? value : "");
    }

    public static void setWinTemplateOnline(String template) {
        k_2.e(template, WIN_TEMPLATE_ONLINE);
    }

    /**
     * Placeholders in the fallback template are {first_name}, {last_name}, {product_title},
     * {new_line}, {separator_line} and {instruction}.
     */
    public static String getWinTemplateOnline() {
        Object value = k_2.a(WIN_TEMPLATE_ONLINE);
        return (String) (value != null ? value : "<header>CONGRATULATIONS{new_line}{first_name} {last_name}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}</body>");

    }

    public static void setWinTemplateStore(String template) {
        k_2.e(template, WIN_TEMPLATE_STORE);
    }

    /**
     * Unlike the online template, this fallback names the user placeholders {user_firstname} and
     * {user_lastname}, and it adds {pickup_date}.
     */
    public static String getWinTemplateStore() {
        Object value = k_2.a(WIN_TEMPLATE_STORE);
        return (String) (value != null ? value : "<header>CONGRATULATIONS{new_line}{user_firstname} {user_lastname}{new_line}</header><body>ON WINNING THE {product_title} DRAWING!{new_line}{separator_line}{new_line}{instruction}{new_line}{separator_line}{new_line}PRODUCT WILL BE AVAILABLE FOR PICKUP ON:{new_line}{pickup_date}{new_line}{separator_line}</body>");
    }

    public static void setExpediteShippingIcon(String url) {
        k_2.e(url, EXPEDITE_SHIPPIGN_ICON);
    }

    public static String getExpediteShippingIcon() {
        Object value = k_2.a(EXPEDITE_SHIPPIGN_ICON);
        return (String) (value != null ? value : "");
    }

    public static void setLiveActivityEnabled(Boolean isEnabled) {
        k_2.e(isEnabled, LIVE_ACTIVITY_ENABLED);
    }

    public static Boolean getLiveActivityEnabled() {
        Object value = k_2.a(LIVE_ACTIVITY_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setCategoryRootMainId(Integer categoryId) {
        k_2.e(categoryId, CATEGORY_ROOT_MAIN_ID);
    }

    public static void setCategoryRootAlternativeId(Integer categoryId) {
        k_2.e(categoryId, CATEGORY_ROOT_ALTERNATIVE_ID);
    }

    /**
     * The application name only picks the fallback: "VNDS" gives 14, "Seldetra" gives 179, and any
     * other name, including "", keeps -1. A stored CATEGORY_ROOT_MAIN_ID overrides the fallback
     * for every application.
     */
    public static Integer getSourceCategoryRootMainId() {
        // Initialised so a name that matches no case leaves -1; the switch has no default branch.
        Integer defaultId = -1;
        switch (UserStore.getInternalApplicationName()) {
            case "VNDS":
                defaultId = 14;
                break;
            case "Seldetra":
                defaultId = 179;
                break;
        }
        Object value = k_2.a(CATEGORY_ROOT_MAIN_ID);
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
        Object value = k_2.a(CATEGORY_ROOT_ALTERNATIVE_ID);
        return (Integer) (value != null ? value : defaultId);
    }

    public static void setCancelOrderConfirmationMessage(String message) {
        k_2.e(message, CANCEL_ORDER_CONFIRMATION);
    }

    public static String getCancelOrderConfirmationMessage() {
        Object value = k_2.a(CANCEL_ORDER_CONFIRMATION);
        return (String) (value != null ? value : "Are you sure send request for cancel order?");
    }

    public static void setProductDrawConfirmTitle(String title) {
        k_2.e(title, PRODUCT_DRAW_CONFIRM_TITLE);
    }

    public static String getProductDrawConfirmTitle() {
        Object value = k_2.a(PRODUCT_DRAW_CONFIRM_TITLE);
        return (String) (value != null ? value : "Joined");
    }

    public static void setProductDrawConfirmBody(String body) {
        k_2.e(body, PRODUCT_DRAW_CONFIRM_BODY);
    }

    /**
     * The fallback body holds a {product_name} placeholder.
     */
    public static String getProductDrawConfirmBody() {
        Object value = k_2.a(PRODUCT_DRAW_CONFIRM_BODY);
        return (String) (value != null ? value : "Thank you for your submission for {product_name}. You will be notified if you have been selected. Stay tuned!");
    }


    public static void setProductDrawPausedMessage(String message) {
        k_2.e(message, PRODUCT_DRAW_PAUSED_MESSAGE);
    }

    public static String getProductDrawPausedMessage() {
        Object value = k_2.a(PRODUCT_DRAW_PAUSED_MESSAGE);
        return (String) (value != null ? value : "Draw Closed");
    }

    public static void setProductRaffleEnteredButton(String title) {
        k_2.e(title, PRODUCT_RAFFLE_ENTERED_BUTTON);
    }

    public static String getProductRaffleEnteredButton() {
        Object value = k_2.a(PRODUCT_RAFFLE_ENTERED_BUTTON);
        return (String) (value != null ? value : "Manage");
    }

    public static void setProductRaffleEnteredBody(String body) {
        k_2.e(body, PRODUCT_RAFFLE_ENTERED_BODY);
    }

    public static String getProductRaffleEnteredBody() {
        Object value = k_2.a(PRODUCT_RAFFLE_ENTERED_BODY);
        return (String) (value != null ? value : "Draw Entered");
    }

    public static void setUserUID(String uid) {
        k_2.e(uid, USER_UID);
    }

    public static String getUserUID() {
        Object value = k_2.a(USER_UID);
        return (String) (value != null ? value : "");
    }

    public static void setUserId(String uid) {
        k_2.e(uid, USER_ID);
    }

    /**
     * Falls back to the string "0", not "", when no user id is stored or after resetUser.
     */
    public static String getUserId() {
        Object value = k_2.a(USER_ID);
        return (String) (value != null ? value : "0");
    }

    public static void setProductWaitingMessage(String message) {
        k_2.e(message, PRODUCT_WAITING_MESSAGE);
    }

    public static String getProductWaitingMessage() {
        Object value = k_2.a(PRODUCT_WAITING_MESSAGE);
        return (String) (value != null ? value : "Draw Joined");
    }

    public static void setBubbleManyWaitingMessage(String message) {
        k_2.e(message, BUBBLE_MANY_WAITING_MESSAGE);
    }

    /**
     * The fallback text holds a {new_line} placeholder.
     */
    public static String getBubbleManyWaitingMessage() {
        Object value = k_2.a(BUBBLE_MANY_WAITING_MESSAGE);
        return (String) (value != null ? value : "You have requested product purchase.{new_line} * we will notify you if and when a product is ready for you to purchase");
    }

    public static void setBubbleOneWaitingMessage(String message) {
        k_2.e(message, BUBBLE_ONE_WAITING_MESSAGE);
    }

    /**
     * The fallback text holds {product_name} and {new_line} placeholders.
     */
    public static String getBubbleOneWaitingMessage() {
        Object value = k_2.a(BUBBLE_ONE_WAITING_MESSAGE);
        return (String) (value != null ? value : "You have requested {product_name}.{new_line} * we will notify you if and when the product is ready for you to purchase");
    }

    public static void setBubbleShortMessage(String message) {
        k_2.e(message, BUBBLE_SHORT_MESSAGE);
    }

    public static String getBubbleShortMessage() {
        Object value = k_2.a(BUBBLE_SHORT_MESSAGE);
        return (String) (value != null ? value : "Purchase Requested");
    }

    public static void setProductRequestButtonTitle(String title) {
        k_2.e(title, PRODUCT_REQUEST_BUTTON_TITLE);
    }

    public static String getProductRequestButtonTitle() {
        Object value = k_2.a(PRODUCT_REQUEST_BUTTON_TITLE);
        return (String) (value != null ? value : "Join Draw");
    }

    public static void setProductBtnAddTokenTitle(String title) {
        k_2.e(title, PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE);
    }

    public static String getProductBtnAddTokenTitle() {
        Object value = k_2.a(PRODUCT_REQUEST_BUTTON_ADD_TOKEN_TITLE);
        return (String) (value != null ? value : "Open Cart");
    }

    public static void setSalesTokenAlertFinishMessage(String message) {
        k_2.e(message, ST_FINISH_ALERT_MESSAGE);
    }

    public static String getSalesTokenAlertFinishMessage() {
        Object value = k_2.a(ST_FINISH_ALERT_MESSAGE);
        return (String) (value != null ? value : "Your purchase token has expired");
    }

    public static void setSalesTokenAlertFinishTimeout(Integer timeout) {
        k_2.e(timeout, ST_FINISH_ALERT_TIMEOUT);
    }

    /**
     * 0 when unset.
     */
    public static Integer getSalesTokenAlertFinishTimeout() {
        Object value = k_2.a(ST_FINISH_ALERT_TIMEOUT);
        return (Integer) (value != null ? value : 0);
    }

    public static void setRaffleSavedSourceAction(String sourceAction) {
        k_2.e(sourceAction, RAFFLE_SAVED_SOURCE_ACTION);
    }

    /**
     * Falls back to "deep_link" when nothing was saved.
     */
    public static String getRaffleSavedSourceAction() {
        Object value = k_2.a(RAFFLE_SAVED_SOURCE_ACTION);
        return (String) (value != null ? value : "deep_link");
    }


    /**
     * Stores the enum as its string form; state must not be null, or toString throws
     * NullPointerException.
     */
    public static void setSalesTokenBannerState(SalesTokenBannerState state) {
        k_2.e(state.toString(), SALES_TOKEN_BANNER_STATE);
    }

    /**
     * Reads the stored string back with valueOf, which only succeeds if the setter's toString
     * output is a constant name; any other string throws IllegalArgumentException. HIDDEN is used
     * when unset or after resetUser.
     */
    public static SalesTokenBannerState getSalesTokenBannerState() {
        Object status = k_2.a(SALES_TOKEN_BANNER_STATE);
        return SalesTokenBannerState.valueOf((String) (status != null ? status : SalesTokenBannerState.HIDDEN.toString()));
    }

    public static boolean isInAppReviewShowed() {
        Object value = k_2.a(IN_APP_REVIEW_SHOWED_2);
        return (Boolean) (value != null ? value : false);
    }

    public static void setInAppReviewShowed(boolean inAppReviewShowed) {
        k_2.e(inAppReviewShowed, IN_APP_REVIEW_SHOWED_2);
    }

    public static void setUserRewardsCurrency(String rewardsCurrency) {
        k_2.e(rewardsCurrency, USER_REWARDS_CURRENCY);
    }

    public static String getUserRewardsCurrency() {
        Object value = k_2.a(USER_REWARDS_CURRENCY);
        return (String) (value != null ? value : "");
    }

    public static void setUserRewardsPointBalance(String rewardsBalance) {
        k_2.e(rewardsBalance, USER_REWARDS_POINT_BALANCE);
    }

    public static String getUserRewardsPointBalance() {
        Object value = k_2.a(USER_REWARDS_POINT_BALANCE);
        return (String) (value != null ? value : "");
    }

    public static void setGreenRewardsEnabled(Boolean greenRewardsEnabled) {
        k_2.e(greenRewardsEnabled, GREEN_REWARDS_ENABLED);
    }

    public static Boolean getGreenRewardsEnabled() {
        Object value = k_2.a(GREEN_REWARDS_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setGreenRewardsUserStatus(String status) {
        k_2.e(status, GREEN_REWARDS_USER_STATUS);
    }

    public static String getGreenRewardsUserStatus() {
        Object value = k_2.a(GREEN_REWARDS_USER_STATUS);
        // Falls back to "disabled" when unset or after resetUser.
        return (String) (value != null ? value : "disabled");
    }


    public static void setNeedShowSalesTokenLiveActivity(Boolean showSalesTokenLiveActivity) {
        k_2.e(showSalesTokenLiveActivity, NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
    }

    public static Boolean getNeedShowSalesTokenLiveActivity() {
        Object value = k_2.a(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        return (Boolean) (value != null ? value : false);
    }

    public static void setEnabledExpediteShipping(Boolean enabled) {
        k_2.e(enabled, ENABLED_EXPEDITE_SHIPPING);
    }

    public static Boolean getEnabledExpediteShipping() {
        Object value = k_2.a(ENABLED_EXPEDITE_SHIPPING);
        return (Boolean) (value != null ? value : false);
    }

    /**
     * Stores the current time as epoch milliseconds (a long), matching the Long cast in the
     * getter.
     */
    public static void saveLastNotificationPageViewDate() {
        DateTime now = DateTime.now();
        k_2.e(now.getMillis(), LAST_NOTIFICATION_PAGE_CHECK_DATE);
    }

    /**
     * 0 (the epoch) when no view date has been saved.
     */
    public static long getLastNotificationPageViewDate() {

        Object value = k_2.a(LAST_NOTIFICATION_PAGE_CHECK_DATE);
        return (Long) (value != null ? value : 0L);
    }

    public static void setIsAccountLoyaltyEnabled(Boolean accountLoyaltyEnabled) {
        k_2.e(accountLoyaltyEnabled, IS_ACCOUNT_LOYALTY_ENABLED);
    }

    public static Boolean getIsAccountLoyaltyEnabled() {
        Object value = k_2.a(IS_ACCOUNT_LOYALTY_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setLoyaltyCardLink(String loyaltyCardLink) {
        k_2.e(loyaltyCardLink, LOYALTY_CARD_LINK);
    }

    public static String getLoyaltyCardLink() {
        Object value = k_2.a(LOYALTY_CARD_LINK);
        return (String) (value != null ? value : "");
    }

    /**
     * Getter for ACTIVE_FACEBOOK_SESSION, false when unset; resetUser does not remove this key.
     */
    public static Boolean isActiveFacebookSession() {
        Object value = k_2.a(ACTIVE_FACEBOOK_SESSION);
        return (Boolean) (value != null ? value : false);
    }

    /**
     * Despite the is- prefix this writes the flag. Its name differs from the getter above only in
     * the capital B.
     */
    public static void isActiveFaceBookSession(Boolean isActiveFacebookSession) {
        k_2.e(isActiveFacebookSession, ACTIVE_FACEBOOK_SESSION);
    }

    public static void setIsStoresLoyaltyEnabled(Boolean isStoreLoyaltyEnabled) {
        k_2.e(isStoreLoyaltyEnabled, IS_STORES_LOYALTY_ENABLED);
    }

    public static Boolean getIsStoreLoyaltyEnabled() {
        Object value = k_2.a(IS_STORES_LOYALTY_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setUserSelectedStore(String string) {
        k_2.e(string, USER_SELECTED_STORE);
    }

    /**
     * Never returns null: "" when nothing is selected. The store-based switches rely on this.
     */
    public static String getUserSelectedStore() {
        Object value = k_2.a(USER_SELECTED_STORE);
        return (String) (value != null ? value : "");
    }

    public static void setMyStoreCode(String storeCode) {
        k_2.e(storeCode, MY_STORE_CODE);
    }

    public static String getMyStoreCode() {
        Object value = k_2.a(MY_STORE_CODE);
        return (String) (value != null ? value : "");
    }

    public static void setStoreTabNameMain(String string) {
        k_2.e(string, STORE_TAB_NAME_MAIN);
    }

    public static String getStoreTabNameMain() {
        Object value = k_2.a(STORE_TAB_NAME_MAIN);
        return (String) (value != null ? value : "ATHLETIC");
    }

    public static void setStoreTabNameAlternative(String string) {
        k_2.e(string, STORE_TAB_NAME_ALTERNATIVE);
    }

    public static String getStoreTabNameAlternative() {
        Object value = k_2.a(STORE_TAB_NAME_ALTERNATIVE);
        return (String) (value != null ? value : "WOMENS FASHION");
    }

    public static void setGreenRewardsGoogleFitActive(Boolean active) {
        k_2.e(active, GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
    }

    public static Boolean getGreenRewardsGoogleFitActive() {
        Object value = k_2.a(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        return (Boolean) (value != null ? value : false);
    }

    public static void setGreenRewardsHealthConnectActive(Boolean active) {
        k_2.e(active, GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
    }

    public static Boolean getGreenRewardsHealthConnectActive() {
        Object value = k_2.a(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        return (Boolean) (value != null ? value : false);
    }

    public static void setSelectedAffirm(Boolean isActive) {
        k_2.e(isActive, SELECTED_AFFIRM);
    }

    public static Boolean getSelectedAffirm() {
        Object value = k_2.a(SELECTED_AFFIRM);
        return (Boolean) (value != null ? value : false);
    }

    public static void setSelectedZipcode(String zip) {
        k_2.e(zip, SELECTED_ZIPCODE);
    }

    public static String getSelectedZipcode() {
        Object value = k_2.a(SELECTED_ZIPCODE);
        return (String) (value != null ? value : "");
    }

    public static void setEnabledAffirm(Boolean isActive) {
        k_2.e(isActive, ENABLED_AFFIRM);
    }

    public static Boolean getEnabledAffirm() {
        Object value = k_2.a(ENABLED_AFFIRM);
        return (Boolean) (value != null ? value : false);
    }

    public static void setLoyaltyActivationDelay(Integer value) {
        k_2.e(value, LOYALTY_ACTIVATION_DELAY);
    }

    /**
     * 5 when unset.
     */
    public static Integer getLoyaltyActivationDelay() {
        Object value = k_2.a(LOYALTY_ACTIVATION_DELAY);
        return (Integer) (value != null ? value : 5);
    }

    /**
     * A null argument is written as false, so the key never holds null through this setter.
     */
    public static void setUserLoyaltyActivated(Boolean userLoyaltyActivated) {
        if (userLoyaltyActivated == null) {
            k_2.e(false, USER_LOYALTY_ACTIVATED);
        } else {
            k_2.e(userLoyaltyActivated, USER_LOYALTY_ACTIVATED);
        }
    }

    public static boolean isUserLoyaltyActivated() {
        Object value = k_2.a(USER_LOYALTY_ACTIVATED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setEnabledNewCart(final Boolean enabledNewCart) {
        k_2.e(enabledNewCart, ENABLED_NEW_CART);
    }

    /**
     * Defaults to true when never configured.
     */
    public static Boolean getIsEnabledNewCart() {
        Object value = k_2.a(ENABLED_NEW_CART);
        return (Boolean) (value != null ? value : true);
    }

    public static void setEnableSavedCards(final Boolean enableSavedCards) {
        k_2.e(enableSavedCards, ENABLED_SAVED_CARDS);
    }

    /**
     * Defaults to true when never configured.
     */
    public static Boolean getIsEnabledSavedCards() {
        Object value = k_2.a(ENABLED_SAVED_CARDS);
        return (Boolean) (value != null ? value : true);
    }

    public static void setInfoPickupMessageInstock(String message) {
        k_2.e(message, INFO_PICKUP_MESSAGE_INSTOCK);
    }

    public static String getInfoPickupMessageInstock() {
        Object value = k_2.a(INFO_PICKUP_MESSAGE_INSTOCK);
        return (String) (value != null ? value : "");
    }

    public static void setInfoPickupMessageOutstock(String message) {
        k_2.e(message, INFO_PICKUP_MESSAGE_OUTSTOCK);
    }

    public static String getInfoPickupMessageOutstock() {
        Object value = k_2.a(INFO_PICKUP_MESSAGE_OUTSTOCK);
        return (String) (value != null ? value : "");
    }

    /**
     * This flag is kept under INFO_PICKUP_ENABLED_HEADER_POPUP, which the getter below reads as
     * well.
     */
    public static void setInfoPickUPEnabledStoreLocator(boolean isEnabled) {
        k_2.e(isEnabled, INFO_PICKUP_ENABLED_HEADER_POPUP);
    }

    public static boolean getInfoPickUpEnabledStoreLocator() {
        Object value = k_2.a(INFO_PICKUP_ENABLED_HEADER_POPUP);
        return (Boolean) (value != null ? value : false);
    }

    public static void setInfoPickupEnableShipping(boolean isEnabled) {
        k_2.e(isEnabled, INFO_PICKUP_ENABLE_SHIPPING);
    }

    public static boolean getInfoPickUpEnabledShipping() {
        Object value = k_2.a(INFO_PICKUP_ENABLE_SHIPPING);
        return (Boolean) (value != null ? value : false);
    }

    public static void setInfoPickupEnableOnProduct(boolean isEnabled) {
        k_2.e(isEnabled, INFO_PICKUP_ENABLE_ON_PRODUCT);
    }

    public static boolean getInfoPickUpEnabledOnProduct() {
        Object value = k_2.a(INFO_PICKUP_ENABLE_ON_PRODUCT);
        return (Boolean) (value != null ? value : false);
    }

    public static String getInfoPickupCmsBlockCheckoutContent() {
        Object value = k_2.a(INFO_PICKUP_CMS_BLOCK_CHECKOUT_CONTENT);
        return (String) (value != null ? value : "");
    }

    public static void setInfoPickupCmsBlockCheckoutContent(String content) {
        k_2.e(content, INFO_PICKUP_CMS_BLOCK_CHECKOUT_CONTENT);
    }

    public static String getInfoPickupCmsBlockCheckoutTitle() {
        Object value = k_2.a(INFO_PICKUP_CMS_BLOCK_CHECKOUT_TITLE);
        return (String) (value != null ? value : "");
    }

    public static void setInfoPickupCmsBlockCheckoutTitle(String title) {
        k_2.e(title, INFO_PICKUP_CMS_BLOCK_CHECKOUT_TITLE);
    }

    public static String getInforPickupButtonInstock() {
        Object value = k_2.a(INFOR_PICKUP_BUTTON_INSTOCK);
        // Falls back to "Add to Cart" when unset.
        return (String) (value != null ? value : "Add to Cart");
    }

    public static void setInforPickupButtonInstock(String buttonTitle) {
        k_2.e(buttonTitle, INFOR_PICKUP_BUTTON_INSTOCK);
    }

    public static String getInfoPickupTitleProductPage() {
        Object value = k_2.a(INFO_PICKUP_TITLE_PRODUCT_PAGE);
        return (String) (value != null ? value : "Free store pickup");
    }

    public static void setInfoPickupTitleProductPage(String title) {
        k_2.e(title, INFO_PICKUP_TITLE_PRODUCT_PAGE);
    }

    public static String getInfoPickupTitleRate() {
        Object value = k_2.a(INFO_PICKUP_TITLE_RATE);
        return (String) (value != null ? value : "Please select a store");
    }

    public static void setInfoPickupTitleRate(String title) {
        k_2.e(title, INFO_PICKUP_TITLE_RATE);
    }

    public static String getEndpointAutocompleteSearch() {
        Object value = k_2.a(ENDPOINT_AUTOCOMPLETE_SEARCH);
        return (String) (value != null ? value : "");
    }

    public static void setEndpointAutocompleteSearch(String endpoint) {
        k_2.e(endpoint, ENDPOINT_AUTOCOMPLETE_SEARCH);
    }

    public static String getEndpointNextopiaSearch() {
        Object value = k_2.a(ENDPOINT_NEXTOPIA_SEARCH);
        return (String) (value != null ? value : "");
    }

    public static void setNextopiaSearch(String endpoint) {
        k_2.e(endpoint, ENDPOINT_NEXTOPIA_SEARCH);
    }

    public static boolean getAutocompleteEnabled() {
        Object value = k_2.a(AUTOCOMPLETE_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setAutocompleteEnabled(Boolean enabled) {
        k_2.e(enabled, AUTOCOMPLETE_ENABLED);
    }

    public static void setSignOutActiveDrawingWarning(String isActiveWarning) {
        k_2.e(isActiveWarning, SIGN_OUT_ACTIVE_DRAWING_WARNING);
    }

    public static String getSignOutActiveDrawingWarning() {
        Object value = k_2.a(SIGN_OUT_ACTIVE_DRAWING_WARNING);
        return (String) (value != null ? value : "You are currently enrolled in a drawing. Only one entry per device is allowed. By logging out you may lose your entry.");
    }

    public static void setSignOutActiveProductWarning(String isActiveWarning) {
        k_2.e(isActiveWarning, SIGN_OUT_ACTIVE_PRODUCT_WARNING);
    }

    /**
     * The fallback warning text is used until a value is set.
     */
    public static String getSingOutActiveProductWarning() {
        Object value = k_2.a(SIGN_OUT_ACTIVE_PRODUCT_WARNING);
        return (String) (value != null ? value : "You still have a product to purchase. If you log out, you may not be able to purchase this product.");


    }

    public static void setAccountCouponsIsEnabled(Boolean isActive) {
        k_2.e(isActive, ACCOUNT_COUPONS_IS_ENABLED);
    }

    public static Boolean getAccountCouponsIsEnabled() {
        Object value = k_2.a(ACCOUNT_COUPONS_IS_ENABLED);
        return (Boolean) (value != null ? value : false);
    }

    public static void setNextopiaCID(String endpoint) {
        k_2.e(endpoint, ACNEXTOPIACID);
    }

    public static String getNextopiaCID() {
        Object value = k_2.a(ACNEXTOPIACID);
        return (String) (value != null ? value : "");
    }

    public static void setAccountFetchedAfterLogin(Boolean isActive) {
        k_2.e(isActive, ACCOUNT_FETCHED_AFTER_LOGIN);
    }

    public static Boolean isAccountFetchedAfterLogin() {
        Object value = k_2.a(ACCOUNT_FETCHED_AFTER_LOGIN);
        return (Boolean) (value != null ? value : false);
    }



    public static void setSellerAvatarUrl(String avatarUrl) {
        k_2.e(avatarUrl, SELLER_AVATAR_URL);
    }

    public static String getSellerAvatarUrl() {
        Object value = k_2.a(SELLER_AVATAR_URL);
        return (String) (value != null ? value : "");
    }

    public static void setNeedShowSellerProfile(Boolean isActive) {
        k_2.e(isActive, NEED_SHOW_SELLER_PROFILE);
    }

    /**
     * Defaults to true, and resetUser removes the key, so it reads true again after a reset.
     */
    public static Boolean isNeedShowSellerProfile() {
        Object value = k_2.a(NEED_SHOW_SELLER_PROFILE);
        return (Boolean) (value != null ? value : true);
    }

    public static void setSellerUserName(String avatarUrl) {
        k_2.e(avatarUrl, SELLER_USER_NAME);
    }

    public static String getSellerUserName() {
        Object value = k_2.a(SELLER_USER_NAME);
        return (String) (value != null ? value : "");
    }

    public static void setSunbitUserStatus(Boolean status) {
        k_2.e(status, SUNBIT_USER_STATUS);
    }

    public static Boolean getSunbitUserStatus() {
        Object value = k_2.a(SUNBIT_USER_STATUS);
        return (Boolean) (value != null ? value : false);
    }

    public static void setRelatedMessageTitle(String messageTitle) {
        k_2.e(messageTitle, RELATED_MESSAGE_TITLE);
    }

    public static String getRelatedMessageTitle() {
        Object value = k_2.a(RELATED_MESSAGE_TITLE);
        return (String) (value != null ? value : "Add to Bundle");
    }

    public static void setRaffleDeviceUid(String deviceUid) {
        k_2.e(deviceUid, RAFFLE_DEVICE_UID);
    }

    public static String getRaffleDeviceUid() {
        Object value = k_2.a(RAFFLE_DEVICE_UID);
        return (String) (value != null ? value : "");
    }

    public static void setRaffleStoredCode(String deviceUid) {
        k_2.e(deviceUid, RAFFLE_STORED_CODE);
    }

    public static String getRaffleStoredCode() {
        Object value = k_2.a(RAFFLE_STORED_CODE);
        return (String) (value != null ? value : "");
    }

    public static void setInternalApplicationName(String internalApplicationName) {
        k_2.e(internalApplicationName, APPLICATION_NAME);
    }

    /**
     * "" when unset; the root category getters then use their -1 fallback.
     */
    public static String getInternalApplicationName() {
        Object value = k_2.a(APPLICATION_NAME);
        return (String) (value != null ? value : "");
    }

    public static String getUrlWebNotFoundPage() {
        Object value = k_2.a(URL_WEB_NOT_FOUND_PAGE);
        return (String) (value != null ? value : "");
    }

    public static void setUrlWebNotFoundPage(String url) {
        k_2.e(url, URL_WEB_NOT_FOUND_PAGE);
    }

    public static void setReleaseInfoButtonTitle(String title) {
        k_2.e(title, RELEASE_INFO_BUTTON_TITLE);
    }

    public static String getReleaseInfoButtonTitle() {
        Object value = k_2.a(RELEASE_INFO_BUTTON_TITLE);
        return (String) (value != null ? value : "Learn about product releases");
    }

    public static void setReleaseInfoButtonUrl(String url) {
        k_2.e(url, RELEASE_INFO_BUTTON_URL);
    }

    public static String getReleaseInfoButtonUrl() {
        Object value = k_2.a(RELEASE_INFO_BUTTON_URL);
        return (String) (value != null ? value : "https://www.shop-one.example/product-release-info-mobile-app");
    }

    public static String getSpecialLogoUrlLight() {
        Object value = k_2.a(SPECIAL_LOGO_URL_LIGHT);
        return (String) (value != null ? value : "");
    }

    public static void setSpecialLogoUrlLight(String url) {
        k_2.e(url, SPECIAL_LOGO_URL_LIGHT);
    }

    public static String getSpecialLogoUrlDark() {
        Object value = k_2.a(SPECIAL_LOGO_URL_DARK);
        return (String) (value != null ? value : "");
    }

    public static void setSpecialLogoUrlDark(String url) {
        k_2.e(url, SPECIAL_LOGO_URL_DARK);
    }

    public static String getSearchSelectedType() {
        Object value = k_2.a(SEARCH_SELECTED_TYPE);
        return (String) (value != null ? value : "");
    }

    public static void setSearchSelectedType(String url) {
        k_2.e(url, SEARCH_SELECTED_TYPE);
    }

    public static String getSearchSpringSiteId() {
        Object value = k_2.a(SEARCH_SPRING_SITE_ID);
        return (String) (value != null ? value : "");
    }

    public static void setSearchSpringSiteId(String url) {
        k_2.e(url, SEARCH_SPRING_SITE_ID);
    }

    /**
     * Generates a random UUID on first use and stores it, so later calls return the same id.
     * resetUser does not remove it, so it survives sign-out.
     */
    public static String getSearchSpringUserId() {
        String id = (String) k_2.a(SEARCH_SPRING_USER_ID);
        if (id == null){
            id = UUID.randomUUID().toString();
            k_2.e(id, SEARCH_SPRING_USER_ID);
        }
        return id;
    }

    public static void setSearchSpringRecommendTag(String url) {
        k_2.e(url, SP_RECOMMEND_TAG);
    }

    public static String getSearchSpringRecommendTag() {
        Object value = k_2.a(SP_RECOMMEND_TAG);
        return (String) (value != null ? value : "");
    }

    public static void setSearchSpringSearchUrl(String url) {
        k_2.e(url, SEARCH_SPRING_SEARCH_URL);
    }

    public static String getSearchSpringSearchUrl() {
        Object value = k_2.a(SEARCH_SPRING_SEARCH_URL);
        return (String) (value != null ? value : "");
    }

    public static void setSearchSpringRecommendUrl(String url) {
        k_2.e(url, SEARCH_SPRING_RECOMMEND_URL);
    }

    public static String getSearchSpringRecommendUrl() {
        Object value = k_2.a(SEARCH_SPRING_RECOMMEND_URL);
        return (String) (value != null ? value : "");
    }

    public static void setProductSelectedRecommendationType(String type) {
        k_2.e(type, PRODUCT_SELECTED_RECOMMENDATION_TYPE);
    }

    public static String getProductSelectedRecommendationType() {
        Object value = k_2.a(PRODUCT_SELECTED_RECOMMENDATION_TYPE);
        return (String) (value != null ? value : "");
    }

    /**
     * Removes only the per-user keys listed below. Settings such as debug mode, endpoints,
     * selected store, guest quote id, raffle ids and the generated search user id are kept.
     * Afterwards checkUser is false and each getter returns its default, so
     * needRegisterDeviceToken and isNeedShowSellerProfile return true.
     */
    public static void resetUser() {
        // Removing the token first means a later checkUser sees no user even if the remaining
        // removals are interrupted.
        k_2.g(USER_TOKEN);
        k_2.g(USER_EMAIL);
        k_2.g(USER_FIRST_NAME);
        k_2.g(USER_LAST_NAME);
        k_2.g(NEED_SHOW_REGISTRATION);
        k_2.g(NEED_REGISTER_DEVICE_TOKEN);
        k_2.g(USER_DEVICE_TOKEN);
        k_2.g(FAST_CART_STATUS);
        k_2.g(USER_CART_ITEMS_COUNT);
        k_2.g(USER_CART_MINE_ID);
        k_2.g(LAST_SELECTED_SHIPPING_METHOD_CODE);
        k_2.g(SALES_TOKEN_PUSH_DATA);
        k_2.g(NEED_SHOW_SALES_TOKEN_LIVE_ACTIVITY);
        k_2.g(SALES_TOKEN_BANNER_STATE);
        k_2.g(USER_UID);
        k_2.g(USER_ID);
        k_2.g(NEED_SHOW_SELLER_PROFILE);
        k_2.g(SELLER_USER_NAME);
        k_2.g(ACCOUNT_FETCHED_AFTER_LOGIN);
        k_2.g(GREEN_REWARDS_GOOGLE_FIT_ACTIVE);
        k_2.g(GREEN_REWARDS_HEALTH_CONNECT_ACTIVE);
        k_2.g(GREEN_REWARDS_USER_STATUS);
        k_2.g(ACCOUNT_COUPONS_IS_ENABLED);
        k_2.g(SUNBIT_USER_STATUS);
    }
}
