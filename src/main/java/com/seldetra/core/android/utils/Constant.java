/*
 * Holds the app's shared fixed values: string keys and names for events, links, screen tags,
 * payments and network fields, and int codes for menus, tabs, results, notifications and statuses.
 * The nested classes serve only as groups. Every field is static final and set from a literal, so
 * Java inlines each value into the classes that read it, and any edit needs those classes rebuilt.
 * The nested classes are inner rather than static, which Java accepts because every member is such
 * a constant. Several values repeat across groups and even within one group (for example "brand"
 * and 8), so a value only identifies a member when compared against its own group.
 */
package com.seldetra.core.android.utils;

/**
 * Only nested groups live here; a value is read as Constant.Group.NAME, since static fields need
 * no instance of Constant or of the inner class.
 */
public class Constant {

    /**
     * Each value is a distinct string naming one event; two equal strings would make a receiver of
     * one event also react to the other, so a new action needs a value not used below. The values
     * follow no single pattern (some drop the action_ prefix, some are shortened), so match on the
     * whole constant, never on a prefix.
     */
    public class BusAction {
        public static final String ACTION_UPDATE_CART_MAIN = "action_update_cart_main";
        public static final String ACTION_AUTO_OPEN_NOTIFICATION = "action_auto_open_notification";
        public static final String ACTION_SELECT_STORE_FOR_PICK_UP = "action_select_store_for_pickup";
        public static final String ACTION_ADDRESS_BOOK_ITEM_DONE = "action_address_book_item_done";
        public static final String ACTION_RAFFLE_JUST_UPDATE = "action_raffle_just_update_list";
        public static final String ACTION_RAFFLE_UNREGISTERED_UPDATE = "action_raffle_unregistered_update";
        public static final String ACTION_APPLY_GIFT_CARD = "action_apply_gift_card";
        public static final String ACTION_REVIEW_SUBMITTED = "action_review_submitted";
        public static final String ACTION_NEW_REVIEW_MEDIA = "action_new_review_media";
        public static final String ACTION_ADDRESS_BOOK_NONE_ADDRESS = "address_book_none_address";
        public static final String ACTION_UPDATE_TOTAL_CART = "action_update_total_cart";
        public static final String ACTION_SELECTO_STORE_FOR_ADD_TO_CART = "action_select_store_for_buy_now";
        public static final String EVENT_OPEN_SLIDE_ITEM = "event_open_slide_item";
        public static final String CART_SELECT_ADDRESS = "cart_select_address";
        public static final String CART_ADD_NEW_ADDRESS = "cart_add_new_address";
        public static final String ACTION_UPDATE_IMAGE_SLIDER = "act_upd_image_slr";
        public static final String ACTION_UPDATE_TOOLBAR = "action_update_toolbar";
        public static final String ACTION_UPDATE_LEFT_MENU = "action_update_left_menu";
        public static final String ACTION_UPDATE_PRODUCT_DETAIL = "action_update_product_detail";
        public static final String ACTION_UPDATE_SALES_TOKEN_BANNER = "action_update_sal_tok_banner";



    }

    /**
     * Mixes key names such as TYPE ("link_type"), ACTION, ID and SKU with the values that appear
     * under them; BRAND and TYPE_BRAND are both "brand", so a string match on "brand" cannot tell
     * which of the two was meant.
     */
    public class CMS {
        public static final String TYPE_EXTERNAL = "external";
        public static final String TYPE_INTERNAL = "internal";
        public static final String TYPE = "link_type";
        public static final String ACTION = "action";
        public static final String PAGE = "page";
        public static final String ID = "id";
        public static final String KEY = "key";
        public static final String SKU = "sku";
        public static final String BRAND = "brand";
        public static final String CATEGORY_NAME = "category_name";
        public static final String CATEGORY_ID = "category_id";
        public static final String TYPE_CMS = "cms";
        public static final String TYPE_PRODUCT = "product";
        public static final String TYPE_RAFFLE = "raffle";
        public static final String TYPE_SHOP = "shop";
        public static final String TYPE_PAYOUT = "payout";
        public static final String TYPE_CART = "cart";
        /**
         * Matching is by exact, case-sensitive string, so this value stays "newreleases" as one
         * word, even though other TYPE_ values such as TYPE_NON_PARSED use an underscore.
         */
        public static final String TYPE_NEW_RELEASE = "newreleases";
        public static final String TYPE_BRAND = "brand";
        public static final String TYPE_CONSIGNMENT = "consignment";
        public static final String TYPE_NON_PARSED = "non_parsed";
        public static final String TYPE_SEARCH = "search";
        /**
         * The value differs from the field name, so the value has to be looked up here rather than
         * derived from the name.
         */
        public static final String TYPE_GREEN_PROGRAM = "seldetra_green";
        public static final String TYPE_STORE_LOCATOR = "storelocator";


        public static final String TYPE_CATEGORY = "category";





        public static final String CMS_SINGLE_PAGE_FRAGMENT = "cms_single_page_fragment";
        /**
         * ACTION_ENTER_CODE is "entercode" with no underscore, so an equals check against
         * "enter_code" would not match it.
         */
        public static final String ACTION_MAIN = "main";
        public static final String ACTION_DETAIL = "detail";

        public static final String ACTION_ENROLL = "enroll";
        public static final String ACTION_STORE_CREDIT = "store_credit";
        public static final String ACTION_ACCOUNT_INFORMATION = "account_information";
        public static final String ACTION_REWARDS = "rewards";
        public static final String ACTION_UPDATE_PASSWORD = "update_password";
        public static final String ACTION_ENTER_CODE = "entercode";
        public static final String ACTION_WISHLIST = "wishlist";
        public static final String ACTION_ADDRESS_BOOK = "address_book";
        public static final String ACTION_ORDERS = "orders";
        public static final String TERM = "term";
        public static final String TYPE_ACCOUNT = "account";
        /**
         * Unlike the snake_case keys around it, TICKET_ID, ORDER_ID and STORE_CODE are camelCase;
         * String equality is case-sensitive, so "orderid" or "order_id" would not match.
         */
        public static final String TICKET_ID = "ticketId";


        public static final String ACTION_ORDER = "order";
        public static final String ACTION_ADD_TO_CART = "add_to_cart";
        
        /**
         * Both deep link keys are camelCase strings, matched only by their exact spelling.
         */
        public static final String KAHUNA_DEEP_LINK_KEY = "deepLink";
        public static final String DEEP_LINK_DATA = "deepLinkData";

        public static final String CODE = "code";
        /**
         * These two are the only upper-case values in this group; "archive" in lower case would
         * not equal NOTIFICATION_ARCHIVE.
         */
        public static final String NOTIFICATION_ARCHIVE = "ARCHIVE";
        public static final String NOTIFICATION_NEWEST = "NEWEST";

        public static final String ORDER_ID = "orderId";
        public static final String STORE_CODE = "storeCode";

        /**
         * TYPE_BRAND here is again "brand", equal to CMS.BRAND and CMS.TYPE_BRAND.
         * TYPE_CODE_PRODUCT_PLKL_DEPARTMENT carries a "code: " prefix with a space, so it equals
         * no other value here and cannot stand in for TYPE_PRODUCT_PLKL_DEPARTMENT.
         */
        public class Filter {
            public static final String TYPE_COLLECTIONS = "collections";
            public static final String TYPE_OCCASION = "occasion";
            public static final String TYPE_CODE_PRODUCT_PLKL_DEPARTMENT = "code: product_plkl_class";
            public static final String TYPE_PRODUCT_PLKL_DEPARTMENT = "product_plkl_department";
            public static final String TYPE_ITEM_TYPE = "item_type";
            public static final String TYPE_COLOR_PRIMARY = "color_primary";
            public static final String TYPE_STYLE = "style";
            public static final String TYPE_GENDER = "gender";
            public static final String TYPE_SPORTS_TEAM = "sports_team";
            public static final String TYPE_MANUFACTURER = "manufacturer";
            public static final String TYPE_SIZE = "size";
            public static final String TYPE_CAT = "cat";
            public static final String TYPE_PRICE = "price";
            public static final String TYPE_BRAND = "brand";
            public static final String TYPE_FAST_SHIPPING = "fast_shipping";
            public static final String TYPE_AGE_GROUP = "age_group";
            public static final String TYPE_STORE_AVAILABLE = "store_availability";
            public static final String TYPE_STORE_PICKUP_ONLY = "store_pickup_only";
        }
    }

    /**
     * PRODUCT equals CMS.TYPE_PRODUCT ("product"), so the string alone does not show which group
     * it was taken from.
     */
    public class SourceAction {
        public static final String QR_SCAN = "qr_scan";
        public static final String DEEP_LINK = "deep_link";
        public static final String PRODUCT = "product";
    }

    /**
     * Tag strings used as lookup names, all distinct within this group; a duplicate would make a
     * lookup by one tag return whatever was stored under the other. Prefixes vary (tag_, tg_, t_,
     * none), so only the full value identifies a tag.
     */
    public class Products {
        public static final String TAG_PRODUCTS_MAIN_LIST = "tag_products_main_list";
        public static final String TAG_BRANDS_MAIN_LIST = "tag_brands_main_list";
        public static final String TAG_PRODUCTS_SUB_PROD_MAIN_LIST = "tag_prod_with_sub_prod";
        public static final String TAG_PRODUCT_DETAIL = "tag_product_detail";
        public static final String TAG_PRODUCT_DETAIL_PAGE_MORE_INFORMATION = "tag_product_detail_page_more_information";
        public static final String TAG_PRODUCT_DETAIL_PAGE_DESCRIPTION = "tag_product_detail_page_description";
        public static final String TAG_PRODUCT_DETAIL_PAGE_REVIEWS = "tag_product_detail_page_reviews";
        public static final String TAG_PRODUCT_DETAIL_PAGE_REWARDS_INFO = "tg_dtl_rewards_in";
        public static final String TAG_SHOP_MAIN = "tag_shop_main";
        public static final String TAG_SEARCH_AUTO_COMPLETE = "tag_search_auto_complete";
        public static final String TAG_SEARCH_SPRING_AUTOCOMPLETE = "tg_sp_autocomplete";
        public static final String TAG_SEARCH_SPRING_FULL_SEARCH = "tg_search_search_spring_full";
        public static final String TAG_PRODUCTS_MAIN_LIST_SEARCH = "tag_search_product_list";
        public static final String TAG_SELECT_SIZE_DIALOG = "select_size_dialog";
        public static final String TAG_SELECT_SIZE_DIALOG_WITH_PRODUCT = "select_size_dialog_product";
        public static final String TAG_ADDRESS_BOOK_CORRECTION = "tag_address_book_correction";
        public static final String TAG_PICKUP_CHECKOUT_DIALOG = "tg_pickup_checkout_dialog";
        public static final String TAG_GROUP_PRODUCT_DETAIL = "tg_group_prod_detail";
        public static final String TAG_RAFFLE_ONLINE_CONFIRM = "tg_raffle_online_confirm";
        public static final String TAG_REVIEW_V2_LIST_LARGE = "tag_review_v2_list_large";
        public static final String TAG_REVIEW_V2_ADD_MEDIA_CAPTION = "t_rev_v2_add_media_capt";
        public static final String TAG_REVIEW_V2_ADD_YOUTUBE_LINK = "tag_rev_v2_add_youtube_link";
        public static final String TAG_REVIEW_V2_WRITE_REVIEW_ORDER = "tag_review_v2_wr_rev_order";
        public static final String TAG_TICKET_PRODUCT_CATEGORY_SELECTOR = "tag_ticket_product_category_selector";
        public static final String TAG_CUSTOMER_PHOTO_VIEWER = "tg_customer_ph_r";
        public static final String TAG_PRODUCT_ADD_NEW_REVIEW = "tag_product_add_new_review";
        public static final String TAG_REVIEW_V2_WRITE_REVIEW_MAIN = "tag_review_v2_wr_rev_main";
        public static final String TAG_PRODUCT_FULL_REVIEWS_LIST = "tag_product_full_reviews_list";

        /**
         * TYPE_CATEGORY here is the int 1, while CMS.TYPE_CATEGORY is the string "category"; the
         * shared name does not make them interchangeable. DESC and ASC are upper-case words and
         * compare case-sensitively.
         */
        public class Filter {
            public final static int TYPE_CATEGORY = 1;

            public static final String DESC = "DESC";
            public static final String ASC = "ASC";
        }
    }

    /**
     * Item ids run 1 to 9 and 11 to 26, with no item on 10, and each is distinct, so a switch on
     * the id picks exactly one item. A new item has to take a number not listed here, for example
     * 10 or 27.
     */
    public class Menu {
        public final static int MENU_ITEM_NOTIFICATION = 1;
        public final static int MENU_ITEM_ORDERS = 2;
        public final static int MENU_ITEM_WISH_LIST = 3;
        public final static int MENU_ITEM_ACCOUNT_INFORMATION = 4;
        public final static int MENU_ITEM_ADDRESS_BOOK = 5;
        public final static int MENU_ITEM_STORE_CREDIT = 6;
        public final static int MENU_ITEM_UPDATE_PASSWORD = 7;
        public final static int MENU_ITEM_LEGACY_REWARDS = 8;
        public final static int MENU_ITEM_RAFFLE = 9;
        public final static int MENU_ITEM_QR_SCANNER = 11;
        public final static int MENU_ITEM_ARCHIVE_ORDERS = 12;
        public final static int MENU_ITEM_CUSTOMER_SERVICE = 13;
        public final static int MENU_ITEM_LOYALTY = 14;
        public final static int MENU_ITEM_MY_CONSIGNMENT = 15;
        public final static int MENU_ITEM_SELLER_PRODUCTS = 16;


        public final static int MENU_ITEM_ACCESSABILITY_STATEMENT = 17;

        public final static int MENU_ITEM_DELETE_ACCOUNT = 18;

        public final static int MENU_ITEM_SIGN_OUT = 19;

        public final static int MENU_GREEN_REWARDS_ONBOARDING = 20;
        public final static int MENU_ITEM_LEGACY_REWARDS_INFO = 21;

        public final static int MENU_ITEM_REWARDS_HISTORY = 22;

        public final static int MENU_ITEM_NEWSLETTER = 23;

        public final static int MENU_ITEM_SETTINGS = 24;

        public final static int MENU_ITEM_STORE_LOCATOR = 25;
        public final static int MENU_ITEM_PRIVACY_CHOICES = 26;

    }

    /**
     * Several unrelated int groups share numbers here: PROFILE_TAB and SOURCE_ADDRESS_BOOK_LIST
     * are both 8, HOME_TAB and TYPE_BILLING_ADDRESS both 4, SEARCH_TAB and SOURCE_CHECKOUT both 6.
     * An int read back therefore has to be checked only against its own group.
     */
    public class Main {
        /**
         * The tab values are ids, not a run of positions: with STORE_LOCATOR_TAB further down they
         * are 0, 2, 4, 5, 6, 7 and 8, leaving 1 and 3 unused.
         */
        public final static int HOME_TAB = 4;
        public final static int NEW_RELEASE_TAB = 2;
        public final static int SHOP_TAB = 5;
        public final static int SEARCH_TAB = 6;
        public final static int CART_TAB = 7;
        public final static int PROFILE_TAB = 8;

        /**
         * The request codes from here down are all distinct (30, 40, 41, 226 to 251 with gaps, and
         * 301), so a switch on them reaches one case each. They are not declared in numeric order
         * (242 and 240 come after 246), and 228, 239 and 249 are free.
         */
        public final static int BRAINTREE_REQUEST_CODE = 301;
        public final static int GOOGLE_PAYMENT_REQUEST_CODE = 30;
        public final static int NOTHING_REQUEST_CODE = 40;
        public final static int PRODUCT_DETAIL_REQUEST_CODE = 41;
        public final static int SIGN_IN_LOYALTY_CARD_LINK = 251;
        public final static int SIGN_IN_RAFFLE_REQUEST_CODE = 226;

        public final static int SIGN_IN_MAIN_REQUEST_CODE = 227;
        public final static int SIGN_IN_MY_ACCOUNT_REQUEST_CODE = 229;
        public final static int SIGN_IN_MY_ACC_ACCOUNT_INFORMATION = 230;
        public final static int SIGN_IN_MY_ACC_ADDRESS_BOOK = 231;
        public final static int SIGN_IN_MY_ACC_UPDATE_PASSWORD = 232;
        public final static int SIGN_IN_MY_ACC__WISH_LIST = 233;
        public final static int SIGN_IN_MY_ACC_LEGACY_REWARD = 234;
        public final static int SIGN_IN_MY_ACC_STORE_CREDIT = 235;
        public final static int SIGN_IN_MY_ACC_RAFFLE = 236;
        public final static int SIGN_IN_MY_ACC_NOTIFICATION = 237;
        public final static int SIGN_IN_MY_ACC_ORDERS = 238;
        public final static int SIGN_IN_MY_ACC_LOYALTY_CARD = 241;
        public final static int SIGN_IN_RAFFLE_CODE = 243;
        public final static int SIGN_IN_ONLINE_PRODUCT_REQUEST = 244;
        public final static int SIGN_IN_MY_CONSIGNMENT = 245;
        public final static int SIGN_IN_NOTHING = 246;
        public final static int SIGN_IN_MY_ACC_ACCOUNT_MAIN = 242;
        public final static int SIGN_IN_ACTIVATE_SALES_TOKEN = 240;
        public final static int OPEN_STORE_APP_PAGE_REQUEST_CODE = 247;
        public final static int QR_CODE_SCANNER_ACTIVITY = 248;
        public final static int SIGN_IN_GREEN_REWARDS = 250;

        /**
         * Kept apart from the other notification ids in this file: 2065 to 2068 in
         * MarketingNotificationConstant and 1245687 in RaffleConstant.
         */
        public final static int LIVE_NOTIFICATION_ID = 200;

        public static final String TAG_CMS_PAGE = "tag_cms_page";
        public static final String TAG_NOT_FOUND_PAGE = "tag_not_found_page";
        public static final String TAG_SHOW_QR_DIALOG = "tag_show_qr_dialog";

        /**
         * A closed flag stored as an int: 0 means not closed, so a freshly defaulted int field
         * reads as not closed.
         */
        public static final int IMPORTANT_SHOW_STATUS_NOT_CLOSED = 0;
        public static final int IMPORTANT_SHOW_STATUS_CLOSED = 1;

        public static final int KARMALOOP_ROOT_CATEGORY_ID = 504;
        public static final int KARMALOOP_ROOT_MAIN_ID = 167;
        public static final int KAZBAH_ROOT_CATEGORY_ID = 623;

        /**
         * The SOURCE_ codes are declared in two places, 8, 9 and 10 here and SOURCE_CHECKOUT (6)
         * below, so all four need checking before a new source number is chosen.
         */
        public static final int SOURCE_ADDRESS_BOOK_LIST = 8;
        public static final int SOURCE_CART = 9;
        public static final int SOURCE_PRODUCT = 10;

        /**
         * 555 is not a standard HTTP status but lies in the 5xx range, so a range test for 500 to
         * 599 would also catch it; it has to be compared by exact value to be told apart.
         */
        public static final int APP_NEED_UPGRADE_HTTP_CODE = 555;
        public static final int SOURCE_CHECKOUT = 6;
        public static final int STORE_LOCATOR_TAB = 0;

        /**
         * Each value equals its own field name, and the five are distinct, so a received string
         * maps back to one action by equals.
         */
        public static final String ACTION_SHORT_OPEN_CART = "ACTION_SHORT_OPEN_CART";
        public static final String ACTION_SHORT_OPEN_ORDERS = "ACTION_SHORT_OPEN_ORDERS";
        public static final String ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN = "ACTION_SHORT_OPEN_CART_WITH_SALES_TOKEN";
        public static final String ACTION_SHORT_OPEN_RAFFLE = "ACTION_SHORT_OPEN_RAFFLE";
        public static final String ACTION_SHORT_OPEN_RELEASE = "ACTION_SHORT_OPEN_RELEASE";

        /**
         * The two address types differ only by value, 3 against 4; 4 is also HOME_TAB, so these
         * only have meaning where an address type is expected.
         */
        public static final int  TYPE_SHIPPING_ADDRESS = 3;
        public static final int  TYPE_BILLING_ADDRESS  = 4;
    }

    /**
     * The flag is an int, with 1 for yes and 0 for no, rather than a boolean. The four
     * notification ids are consecutive, 2065 to 2068, and distinct from every other notification
     * id in this file.
     */
    public class MarketingNotificationConstant {
        public static final String IS_MARKETING_NOTIFICATION = "is_marketing_notification";
        public static final String MARKETING_NOTIFICATION_DEEP_LINK = "marketing_notification_deeplink";
        public static final int MARKETING_NOTIFICATION_YES = 1;
        public static final int MARKETING_NOTIFICATION_NO = 0;
        public static final int NOTIFICATION_ID_SELDETRA = 2065;
        public static final int NOTIFICATION_ID_PLDNR = 2066;
        public static final int NOTIFICATION_ID_KARMALOOP = 2067;
        public static final int NOTIFICATION_ID_VNDS = 2068;
    }

    /**
     * ERROR_CODE_ALL_OK (1000) is the success value despite its prefix, and the failures run 1001
     * to 1004. A success check therefore compares with 1000; a test for a nonzero code would treat
     * success as an error.
     */
    public class AuthentificationConstant {
        public static final int ERROR_CODE_ALL_OK = 1000;
        public static final int ERROR_CODE_ISSUES_WITH_TOKEN = 1001;
        public static final int ERROR_CODE_ISSUES_WITH_SCOPES = 1002;
        public static final int ERROR_CODE_ISSUES_WITH_FACEBOOK_API = 1003;
        public static final int ERROR_CODE_ISSUES_WITH_EMAIL = 1004;
    }

    /**
     * Payment method codes are matched as exact strings. METHOD_PAYPAL's value is
     * METHOD_CREDIT_CARD's value plus "_paypal", so a startsWith or contains test on the credit
     * card value would match both.
     */
    public class Cart {

        public static final String TAG_CART_CHECKOUT = "tag_cart_checkout";
        public static final String TAG_CART_MAIN = "tag_card_main";

        public static final String TAG_CART_SELECT_SHIPPING_ADDRESS = "tag_cart_select_shipping_address";
        public static final String TAG_CART_ORDER_CONFIRMATION_SCREEN = "tag_cart_order_confirmation_screen";
        public static final String TAG_CART_ORDER_DETAIL_SCREEN = "tag_cart_order_detail_screen";


        public static final String METHOD_CREDIT_CARD = "braintree";
        public static final String METHOD_AFFIRM = "affirm_gateway";

        public static final String METHOD_PAYPAL = "braintree_paypal";
        public static final String METHOD_APPLE_PAY = "gene_applepay";
        public static final String METHOD_ANDROID_PAY = "shiekhdev_androidpay";

        public static final String METHOD_FREE = "free";





        /**
         * CART_TYPE starts at 0 (NORMAL), so an int field left at its Java default reads as
         * CART_TYPE_NORMAL. AD_METHOD starts at 1, which leaves 0 outside that set.
         */
        public static final int AD_METHOD_STORE_CREDIT = 1;
        public static final int AD_METHOD_REWARDS_POINT = 2;
        public static final int AD_METHOD_APPLY_GIFT_CARD = 3;

        public static final int CART_TYPE_NORMAL = 0;
        public static final int CART_TYPE_FAST = 1;
        public static final int CART_TYPE_SAVED = 2;


    }

    /**
     * Statuses are numeric strings, so they are compared with equals. Sorting them as strings
     * gives "1", "2", "20", "3", "30", "4", while parsed as ints they order 1, 2, 3, 4, 20, 30.
     */
    public class RaffleConstant {
        public static final String TAG_RAFFLE_RULES = "tag_raffle_rules";
        public static final String TAG_RAFFLE_START = "tag_raffle_start";
        public static final String TAG_RAFFLE_LIST_NEW = "tag_raffle_list_new";
        public static final String TAG_RAFFLE_NEW = "tag_raffle_new";
        public static final String TAG_RAFFLE_DETAIL_NEW = "tag_raffle_detail_new";
        public static final String TAG_RAFFLE_ARCHIVE_LIST = "tag_raffle_archive_list";
        public static final String TAG_RAFFLE_WIN_DETAIL = "tag_raffle_win_detail";
        public static final String TAG_RAFFLE_LOCATION_SUGGESTION = "tg_raffle_location_suggestion";
        public static final String TAG_RAFFLE_WIN_DETAIL_ANIMATED = "tg_raffle_win_animated";
        public static final String TAG_RAFFLE_SELECT = "arg_raffle_select";

        public static final String STATUS_WIN = "3";
        public static final String STATUS_PENDING = "1";
        public static final String STATUS_WAITING = "2";
        public static final String STATUS_NO_WIN = "4";
        public static final String STATUS_WAITING_CONFIRM = "20";
        public static final String STATUS_WIN_WAITING_CONFIRM = "30";
        public static final String RAFFLE_NOTIFICATION_CONFIRM = "notification_confirm";
        public static final String RAFFLE_NOTIFICATION_CANCEL = "notification_cancel";
        public static final String TYPE_PUSH_SALES_TOKEN = "sales_token";
        /**
         * "confirm" is a prefix of TYPE_PUSH_CONFIRM_PRODUCT's value "confirm_product", so only an
         * exact equals tells these two push types apart.
         */
        public static final String TYPE_PUSH_CONFIRM = "confirm";
        public static final String TYPE_PUSH_CONFIRM_PRODUCT = "confirm_product";
        public static final String TYPE_PUSH_WIN = "win";
        public static final String TYPE_PUSH_LOSER = "loser";

        /**
         * Distinct from LIVE_NOTIFICATION_ID (200) and the marketing ids 2065 to 2068.
         */
        public static final int RAFFLE_NOTIFICATION_ID = 1245687;

    }

    /**
     * The tags mix tag_, tag_ma_ and t_ prefixes, and every value in this group is distinct.
     * TAM_MY_ACCOUNT_MAIN holds the value "tag_my_account_main".
     */
    public class MyAccountConstant {
        public static final String TAM_MY_ACCOUNT_MAIN = "tag_my_account_main";
        public static final String TAG_MY_ACCOUNT_MY_ORDERS = "tag_my_account_my_orders";
        public static final String TAG_MY_ACCOUNT_REWARD_POINT = "tag_my_account_reward_point";
        public static final String TAG_MY_ACCOUNT_GIFT_CARD = "tag_my_account_gift_card";
        public static final String TAG_MY_ACCOUNT_WISH_LIST = "tag_my_account_wish_list";
        public static final String TAG_MY_ACCOUNT_STORE_CREDIT = "tag_my_account_store_credit";
        public static final String TAG_MY_ACCOUNT_CHANGE_PASSWORD = "tag_my_account_change_password";
        public static final String TAG_MY_ACCOUNT_PASSWORD_SETTINGS = "tag_my_account_password_settings";
        public static final String TAG_MY_ACCOUNT_WALLET = "tag_my_account_my_wallet";
        public static final String TAG_MY_ACCOUNT_LOYALTY_CARD = "tag_ma_loyalty_card";
        public static final String TAG_MY_ACCOUNT_ACCOUNT_INFORMATION = "tag_my_account_account_information";
        public static final String TAG_MY_ACCOUNT_IN_APP_MESSAGES = "tag_my_account_in_app_messages";
        public static final String TAG_MY_ACCOUNT_REWARD_POINT_MORE = "tag_my_account_reward_point_more";
        public static final String TAG_MY_ACCOUNT_ADDRESS_BOOK_LIST = "tag_my_account_address_book_list";
        public static final String TAG_MY_ACCOUNT_SETTINGS = "tag_my_account_settings";
        public static final String TAG_MA_REWARDS_CANCEL_COUPONS = "t_ma_rewards_cancel_coupons";
        public static final String TAG_MA_REWARDS_RULES = "t_ma_rewards_rules";
        public static final String TAG_MY_ACCOUNT_OLD_SYSTEM_ARCHIVE_ORDERS = "tag_ma_old_s_archive_orders";
        public static final String TAG_MA_NOTIFICATION_SETTINGS = "t_ma_notification_settings";
        public static final String TAG_MY_ACCOUNT_GENERATE_COUPONS = "tag_ma_coupons_generate";
        public static final String TAG_MY_ACCOUNT_ADDRESS_BOOK_NEW = "t_my_ac_add_bo_new";


        /**
         * Balance actions run 1 to 5, with none on 0, so an int left at its Java default matches
         * no action.
         */
        public static final int BALANCE_ACTION_UPDATED = 1;
        public static final int BALANCE_ACTION_CREATED = 2;
        public static final int BALANCE_ACTION_USED = 3;
        public static final int BALANCE_ACTION_REFUNDED = 4;
        public static final int BALANCE_ACTION_REVERTED = 5;
    }

    public class StoreLocatorConstant {
        public static final String TAG_STORE_PICK_UP_INVENTORY = "tag_store_pick_up_inv";
        /**
         * Kept as a double with four decimals; casting it to int would drop the fraction and give
         * 96.
         */
        public static final double SEARCH_DISTANCE = 96.5606;
    }

    public class NetworkConstant {
        /**
         * CONTENT_TYPE_JSON is the standard JSON media type. SITE_KEY_SELDETRA equals
         * ApplicationName.Seldetra ("Seldetra"), while SITES_TYPE_VNDS is lower case "vnds" and so
         * does not equal ApplicationName.VNDS under case-sensitive equals.
         */
        public static final String CONTENT_TYPE_JSON = "application/json";
        public static final String APP_TYPE_ANDROID = "android";
        public static final String SITE_KEY_SELDETRA = "Seldetra";
        public static final String SITES_TYPE_FASHION = "fashion";
        public static final String SITES_TYPE_ATHLETIC = "athletic";
        public static final String SITES_TYPE_VNDS = "vnds";

        public static final String TEMPLATE_RESET_PASSWORD = "email_reset";

        /**
         * Sent as a number, not as a site key string like SITE_KEY_SELDETRA.
         */
        public static final int WEBSITEID_FOR_RESET_PASS = 1;
    }

    /**
     * These values are mixed case ("Seldetra", "Plndr") or upper case ("VNDS"), so they do not
     * equal the lower-case SITES_TYPE_ strings or the st_ names in StoreName.
     */
    public class ApplicationName {
        /**
         * Field names here are the same as their string values, e.g. Seldetra is "Seldetra".
         */
        public static final String Seldetra = "Seldetra";
        public static final String Plndr = "Plndr";

        public static final String Karmaloop = "Karmaloop";
        public static final String VNDS = "VNDS";

    }

    /**
     * Consignment tags, all distinct within this group, with tag_, tg_ and t_ prefixes; the full
     * value is what identifies a tag.
     */
    public class MyConsignment {
        public static final String  TAG_MY_CONSIGNMENT = "tag_my_consignment";
        public static final String  TAG_NEW_TICKET_CONSIGNMENT = "tg_new_ticket_consignment";
        public static final String  TAG_UPDATE_TICKET_CONSIGNMENT = "tg_update_ticket_consignment";
        public static final String  TAG_SEARCH_PRODUCT_SELECT = "tg_search_product_select";
        public static final String  TAG_CONSIGNMENT_TRANSACTIONS = "tg_consignment_transactions";
        public static final String  TAG_CONSG_TERMS_AND_CONDITION  = "tag_consg_terms_and_condifiti";
        public static final String  TAG_NEW_TICKET_NEW_PRODUCT = "tg_n_tick_new_product";
        public static final String  TAG_SELLER_PRODUCTS  = "t_seller_products";
        public static final String  TAG_GROUP_PRODUCT_FILTER = "t_group_product_filter";
        public static final String  TAG_NEW_TICKET_TICKET_DETAIL = "t_new_ticket_ticket_detail";
        public static final String  TAG_PRODUCT_TICKET_OPTION = "t_product_ticket_option_tag";
        public static final String  TAG_NEW_TICKET_SELECT_STORE = "tg_new_ticket_select_store";
        public static final String  TAG_SELLER_PROFILE_FORM = "t_seller_profile_forn";
        public static final String  TAG_NEW_TCIKET_NEW_PRODUCT_OPTIONS = "tg_n_ticket_n_product_opts";


    }

    /**
     * Every store name carries an st_ prefix, so none equals a value in ApplicationName or
     * NetworkConstant.
     */
    public class StoreName {
        public static final String STORE_SELDETRA_FASHION = "st_seldetra_fashion";
        public static final String STORE_SELDETRA_ATHLETIC = "st_seldetra_athletic";
        public static final String STORE_PLNDR = "st_pkndr";
        public static final String STORE_VNDS = "st_vnds";
        public static final String STORE_KARMALOOP_KAZBAH = "st_karmaloop_kazbah";
        public static final String STORE_KARMALOOP_KARMALOOP = "st_karma_karmaloop";
    }

    /**
     * Two server names, each with an srv_ prefix; any other string matches neither.
     */
    public class ServerName {
        public static final String STAGE = "srv_stage";
        public static final String LIVE = "srv_live";
    }

    /**
     * PRODUCT_AND_PAGE holds "PRODUCTS_AND_PAGE", the other two values joined by _AND_, with
     * PRODUCTS plural even though the field name is singular.
     */
    public class DisplayMode {
        public static final String PRODUCTS = "PRODUCTS";
        public static final String PAGE = "PAGE";
        public static final String PRODUCT_AND_PAGE = "PRODUCTS_AND_PAGE";
    }

    /**
     * Two distinct tag strings that share the tag_ prefix but differ in their second word.
     */
    public class Tracking {
        public static final String TAG_TRACKING_ORDER_LIST = "tag_tracking_order_list";
        public static final String TAG_SHIPPING_ORDER_LIST = "tag_shipping_order_list";
    }
}
