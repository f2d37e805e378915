/*
 * Turns each app action into analytics payloads: an Android Bundle for Firebase or Facebook App
 * Events and an org.json JSONObject for Mixpanel, usually built from the same values with defaults
 * applied first. Most public event methods fill these payloads and log them in sequence, and many
 * then hand off to a companion trackSelrotia helper, which builds a Selrotia event and routes it
 * through sendToSelrotia or sendToSelrotiaWithEmail. UserStore is the shared state the code reads:
 * it supplies the stored email for guest checks, the Crashlytics user tags and the email field
 * added to Selrotia events. Commerce methods choose between a server data layer and fallback
 * fields from the cart or product, so what a sink receives depends on which branch ran.
 */
package com.seldetra.core.android.utils.analytic

import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import androidx.core.os.bundleOf
import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.net.Uri
import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.seldetra.core.android.base_ui.model.PaymentMethodItem
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.cart.model.CartProductItem
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import com.seldetra.core.android.networks.magento.model.product.DataLayerItem
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType
import com.selrotia.androidsdk.Selrotia
import com.selrotia.androidsdk.SelrotiaEvent
import com.selrotia.androidsdk.SelrotiaOrder
import com.selrotia.androidsdk.SelrotiaProductEvent
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends each app event to Firebase, Facebook App Events and Mixpanel, and to Selrotia through the
 * companion helpers. When mixpanelAPI is null, every Mixpanel call is skipped and the other sinks
 * still receive the events.
 */
class AnalyticsHelper constructor(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val appEventsLogger: AppEventsLogger,
    private val mixpanelAPI: MixpanelAPI?
) {
    /**
     * Logs one login attempt. Firebase and Facebook receive the same one-key bundle under
     * EVENT_LOGIN, which aliases Firebase's login event name. Only Mixpanel also learns whether
     * the attempt succeeded. The three public login wrappers call this with their fixed method
     * string.
     */
    private fun eventLogin(method: String?, success: Boolean) {
        val firebaseAnalyticBundle = bundleOf("method" to method)
        firebaseAnalytics.logEvent(EVENT_LOGIN, firebaseAnalyticBundle)
        appEventsLogger.logEvent(EVENT_LOGIN, firebaseAnalyticBundle)
        val json = JSONObject()
        json.put("method", method)
        json.put("success", success)
        // org.json removes a key when put is given a null object, so a null method leaves Mixpanel
        // with only the success flag. The Bundle above keeps the key with a null value.
        mixpanelAPI?.track(EVENT_LOGIN, json)
    }

    /**
     * Sign-up mirrors eventLogin for Firebase and Mixpanel. Facebook instead gets its standard
     * completed-registration event, with the method in the registration-method parameter and the
     * success flag as an extra boolean.
     */
    private fun eventSignUp(method: String?, success: Boolean) {
        val firebaseAnalyticBundle = Bundle()
        // Firebase gets an empty string for a null method. The Facebook bundle below passes the
        // null through, and the Mixpanel JSON leaves the key out.
        firebaseAnalyticBundle.putString("method", method ?: "")
        firebaseAnalytics.logEvent(EVENT_SIGN_UP, firebaseAnalyticBundle)
        val json = JSONObject()
        json.put("method", method)
        json.put("success", success)
        mixpanelAPI?.track(EVENT_SIGN_UP, json)
        val facebookLogBundle = Bundle()
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, method)
        facebookLogBundle.putBoolean("success", success)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, facebookLogBundle)
    }

    /**
     * Builds the Facebook added-to-cart record with content id, content type and currency as
     * parameters, and the price as the event's value to sum. A null price is logged as 0.0.
     */
    private fun facebookLogAddedToCartEvent(
        contentData: String?,
        contentId: String?,
        contentType: String?,
        currency: String?,
        price: Double?
    ) {
        val facebookLogBundle = Bundle()
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price ?: 0.0, facebookLogBundle)
    }

    /**
     * Same shape as the add-to-cart record, but for the standard added-to-wishlist event. The
     * price parameter is non-null, so callers in this class pass an already defaulted price.
     */
    private fun facebookLogAddedToWishlistEvent(
        contentData: String?,
        contentId: String?,
        contentType: String?,
        currency: String?,
        price: Double
    ) {
        val facebookLogBundle = Bundle()
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, price, facebookLogBundle)
    }

    /**
     * Viewed-content record for Facebook. Unlike the two helpers above, the content type comes
     * first in the parameter list. eventViewItem passes product_group here, and a null price
     * becomes 0.0.
     */
    private fun facebookLogViewedContentEvent(
        contentType: String?,
        contentData: String?,
        contentId: String?,
        currency: String?,
        price: Double?
    ) {
        val facebookLogBundle = Bundle()
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType)
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId)
        facebookLogBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency)
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price ?: 0.0, facebookLogBundle)
    }

    /**
     * Maps the checkout payment method to the PAYMENT_TYPE_ labels used for reporting. Anything
     * without its own branch falls to the credit card label, including a null item or a null type,
     * and ExtendPaymentMethodType.UNKNOWN maps there as well. For example, AFFIRM_WHITE gives
     * Affirm and a null item gives Credit card.
     */
    private fun getPaymentMethod(paymentMethodItem: PaymentMethodItem?): String {
        return when (paymentMethodItem?.type) {
            ExtendPaymentMethodType.GOOGLE_PAY -> PAYMENT_TYPE_GOOGLE_PAY
            ExtendPaymentMethodType.PAYPAL -> PAYMENT_TYPE_PAYPAL
            ExtendPaymentMethodType.UNKNOWN -> PAYMENT_TYPE_CREDIT_CARD
            ExtendPaymentMethodType.FREE -> PAYMENT_TYPE_FREE
            ExtendPaymentMethodType.AFFIRM_DARK, ExtendPaymentMethodType.AFFIRM_WHITE -> PAYMENT_TYPE_AFFIRM
            else -> PAYMENT_TYPE_CREDIT_CARD
        }
    }

    /**
     * Sends one Facebook purchase through logPurchase. The amount, currency and order id come from
     * the arguments, and fb_content lists each cart line as id, quantity and item_price.
     * eventCommercePurchase calls this with its total and the currency USD.
     */
    private fun sendFacebookPurchaseEvent(
        subTotal: Double,
        currencyCode: String?,
        listItems: List<CartProductItem>,
        transactionId: String?
    ) {

        val itemsArray = JSONArray()
        for (item in listItems) {
            val itemJson = JSONObject()
            itemJson.put("id", item.sku)
            // A null qty is reported as 1, which matches the quantity default used for cart lines
            // elsewhere in this class.
            itemJson.put("quantity", item.qty ?: 1)
            itemJson.put("item_price", item.getPriceTextAnalytics())
            itemsArray.put(itemJson)
        }

        // fb_content_type is fixed to product. fb_order_id falls back to an empty string when no
        // transaction id is known.
        val facebookBundle: Bundle = bundleOf("fb_content_type" to "product")
        facebookBundle.putString("fb_content", itemsArray.toString())
        facebookBundle.putString("fb_order_id", transactionId ?: "")

        // BigDecimal.valueOf works from the double's shortest decimal text, so 0.1 stays 0.1
        // rather than the long binary expansion the BigDecimal(double) constructor would give. The
        // amount is then rounded half-up to three places: 19.9995 becomes 20.000 and 12.5 becomes
        // 12.500.
        val logPrice = BigDecimal.valueOf(subTotal).setScale(3, RoundingMode.HALF_UP)
        // Currency.getInstance needs a valid ISO 4217 code. A null code throws
        // NullPointerException and an unknown code throws IllegalArgumentException. Nothing here
        // catches either, so the purchase is not logged and the exception reaches the caller.
        val facebookCurrency = Currency.getInstance(currencyCode)
        appEventsLogger.logPurchase(logPrice, facebookCurrency, facebookBundle)
    }

    /**
     * Records a non-fatal network error in Crashlytics after tagging the report with the request
     * url, description, code and current user. The custom keys and user id are set on the shared
     * Crashlytics instance, so they stay attached to later reports until they are overwritten.
     */
    private fun sendNonFatalsToCrashlytics(
        e: Throwable?,
        url: String?,
        description: String?,
        code: Int?
    ) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        // A report is skipped only when the code is exactly 0. A code of 500 is recorded with its
        // code key set to 500. A null code is recorded too, with its key written as 0.
        if (code == null || code != 0) {
            crashlytics.setCustomKey("url", url ?: "")
            crashlytics.setCustomKey("description", description ?: "")
            crashlytics.setCustomKey("code", (code ?: 0).toString())

            // Without a stored email the report is tagged Guest with user_id 0. Otherwise the
            // email is the user id and user_id carries the stored customer id. isNullOrBlank also
            // treats a whitespace-only email as a guest.
            val email = UserStore.getUserEmail()
            if (email.isNullOrBlank()) {
                crashlytics.setUserId("Guest")
                crashlytics.setCustomKey("user_id", "0")
            } else {
                crashlytics.setUserId(email)
                crashlytics.setCustomKey("user_id", UserStore.getUserId())
            }

            FirebaseCrashlytics.getInstance().recordException(e!!)
        }
    }

    /**
     * Reports a parsed network failure to Crashlytics and Mixpanel, and does nothing when given
     * null. Before reporting, it rewrites the top frame of the error's custom exception, so the
     * report shows the error code and request path instead of the place where the exception was
     * created.
     */
    fun eventAPIError(parsedNetworkError: ParsedNetworkError?) {
        if (parsedNetworkError != null) {
            // Only an exactly empty email becomes Guest here; the ignoreCase flag changes nothing
            // when comparing with an empty string. A whitespace-only email is sent as it is,
            // unlike the blank check in sendNonFatalsToCrashlytics.
            var dataLayerUID = UserStore.getUserEmail()
            if (dataLayerUID.equals("", ignoreCase = true))
                dataLayerUID = "Guest"

            // Throwable.getStackTrace returns a copy, so editing this array changes nothing until
            // it is written back with setStackTrace further down.
            val customStackTrace = parsedNetworkError.customException!!.stackTrace
            if (customStackTrace.isNotEmpty()) {

                // Removing both configured endpoint bases leaves only the request path, and every
                // slash then becomes a dot. For example, a url made of the stage base followed by
                // /carts/mine turns into .carts.mine.
                val functionName = parsedNetworkError.url
                    .replace(UserStore.getEndpointStageAmazon(), "")
                    .replace(UserStore.getEndpointLiveAmazon(), "")
                    .replace('/', '.')

                customStackTrace[0] = StackTraceElement(parsedNetworkError.code.toString(), "", functionName, 0)
            }
            // Writing the array back is what makes the rewritten frame part of the exception that
            // Crashlytics receives. For an empty trace, it stores the same empty array.
            parsedNetworkError.customException!!.stackTrace = customStackTrace

            // Crashlytics is tagged and notified before Mixpanel tracks the event, so the
            // Crashlytics report does not depend on whether Mixpanel is present.
            sendNonFatalsToCrashlytics(
                e = parsedNetworkError.customException,
                url = parsedNetworkError.url,
                description = parsedNetworkError.debugMessage,
                code = parsedNetworkError.code
            )

            // Mixpanel gets the raw url rather than the dotted path, plus the email or Guest under
            // PARAM_ERROR_EMAIL.
            val json = JSONObject()
            json.put(PARAM_ERROR_URL, parsedNetworkError.url)
            json.put(PARAM_ERROR_CODE, parsedNetworkError.code)
            json.put(PARAM_ERROR_DESCRIPTION, parsedNetworkError.debugMessage)
            json.put(PARAM_ERROR_EMAIL, dataLayerUID)
            mixpanelAPI?.track(EVENT_API_ERROR, json)
        }
    }

    /**
     * Reports that a payment method was chosen during checkout. The cart supplies the total, the
     * item count and the per-line items. The method label comes from getPaymentMethod, and that
     * one label is sent to Firebase, Facebook and Mixpanel. A null cart still sends every record,
     * with value 0.0, zero items and an empty item list.
     */
    fun eventAddPaymentInfo(activeCart: CartTotal?, item: PaymentMethodItem?) {

        val paymentMethod = getPaymentMethod(item)
        val totalCartCost = activeCart?.baseGrandTotalText
        // The item count goes to Selrotia as text, 0 when the cart or its count is missing.
        // totalCartCost stays null in that case.
        val totalItems = activeCart?.itemQTY?.toString() ?: "0"

        // Each checkout step also sends a Selrotia cart view with the current cart total and item
        // count.
        trackSelrotiaViewCart(totalCartCost, totalItems)

        // Each cart line converts itself to Firebase's item form through getGAItem. A missing cart
        // gives an empty list rather than null, so putParcelableArray always receives an array.
        val gaItems = activeCart?.productItems?.map {
            it.getGAItem()
        } ?: emptyList()

        val firebaseAnalyticBundle = Bundle()
        // The currency is fixed to USD rather than read from the cart. The value is the base grand
        // total, or 0.0 when unknown.
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        firebaseAnalyticBundle.putDouble(FirebaseAnalytics.Param.VALUE, activeCart?.baseGrandTotal ?: 0.0)
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, paymentMethod)
        firebaseAnalyticBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, gaItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, firebaseAnalyticBundle)

        // The cart product objects go into the array as they are, not converted to JSON objects,
        // so the fb_content_id text depends on how org.json renders those objects.
        val products = JSONArray()
        activeCart?.productItems?.forEach {
            products.put(it)
        }
        val bundle = bundleOf("fb_content_type" to "product")
        bundle.putString("fb_content_id", products.toString())
        bundle.putInt("fb_num_items", activeCart?.itemQTY ?: 0)
        bundle.putInt("fb_payment_info_available", 1)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        bundle.putString("method", paymentMethod)
        // Facebook gets a custom add_payment_info event rather than a standard one, valued at the
        // grand total. fb_payment_info_available is always 1 here.
        appEventsLogger.logEvent("add_payment_info", activeCart?.baseGrandTotal ?: 0.0, bundle)

        // The Mixpanel properties copy the Facebook bundle key for key, fb_ prefixed names
        // included. They are tracked under EVENT_ADD_PAYMENT_INFO, which aliases Firebase's event
        // name.
        val json = JSONObject()
        json.put("fb_content_type", "product")
        json.put("fb_content_id", products.toString())
        json.put("fb_num_items", activeCart?.itemQTY ?: 0)
        json.put("fb_payment_info_available", 1)
        json.put(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        json.put("method", paymentMethod)

        mixpanelAPI?.track(EVENT_ADD_PAYMENT_INFO, json)
    }

    /**
     * Reports the chosen shipping option. The carrier title becomes Firebase's shipping tier, or
     * an empty string when no option is given. As with payment info, a null cart still produces
     * the event with value 0.0 and no items.
     */
    fun eventAddShippingInfo(activeCart: CartTotal?, item: ShippingMethodItem?) {

        val carrierTitle = item?.carrierTitle ?: ""
        val totalCartCost = activeCart?.baseGrandTotalText
        val totalItems = activeCart?.itemQTY?.toString() ?: "0"

        // Shipping info goes only to Firebase, plus the Selrotia cart view.
        trackSelrotiaViewCart(totalCartCost, totalItems)

        val gaItems = activeCart?.productItems?.map {
            it.getGAItem()
        } ?: emptyList()

        val firebaseAnalyticBundle = Bundle()
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        firebaseAnalyticBundle.putDouble(FirebaseAnalytics.Param.VALUE, activeCart?.baseGrandTotal ?: 0.0)
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.SHIPPING_TIER, carrierTitle)
        firebaseAnalyticBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, gaItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_SHIPPING_INFO, firebaseAnalyticBundle)

    }

    /**
     * Reports an add to cart. For Firebase and Mixpanel, it prefers the product's server data
     * layer; otherwise it builds the item from the product and the caller's arguments. Facebook
     * and Selrotia are sent the same way after either branch, from the sku and the arguments.
     */
    fun eventAddToCard(
        productItem: ProductItem?,
        product: ProductItem?,
        screenName: String?,
        productName: String?,
        productIdentifier: String?,
        quantity: Long?,
        currencyCode: String?,
        price: Double?,
        variantColor: String?,
        variantSize: String?,
        categoryName: String?,
        gender: String?
    ) {
        // Defaults shared by both branches and by the Facebook and Selrotia calls: an empty sku, a
        // quantity of 1 and a price of 0.0.
        val sku = product?.sku ?: ""
        val qty = quantity?.toInt() ?: 1
        val myPrice = price ?: 0.0

        // Only the first data layer item is used, and the branch depends on whether it exists. A
        // product with two data layer items reports just the first, and an empty item list falls
        // back to the product fields.
        val firstDL = product?.dataLayer?.items?.getOrNull(0)
        if (firstDL != null) {

            val itemBundle = Bundle()
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, firstDL.itemId ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, firstDL.itemName ?: "")
            itemBundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, firstDL.discount ?: 0.0)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, firstDL.itemBrand ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, firstDL.itemVariant ?: "")
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, firstDL.price ?: 0.0)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, firstDL.itemCategory ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, firstDL.itemCategory2 ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, firstDL.itemCategory3 ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, firstDL.itemCategory4 ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, firstDL.itemCategory5 ?: "")

            val bundle = Bundle()
            // In this branch the currency and value come from the data layer, with USD and 0.0 as
            // fallbacks. The event value is therefore the data layer value, not the price
            // argument.
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, product.dataLayer?.currency ?: "USD")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, product.dataLayer?.value ?: 0.0)
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

            // Mixpanel mirrors the Firebase item, with quantity taken from the data layer and
            // defaulting to 1. A null id, name or category is left out entirely, because org.json
            // removes null entries.
            val json = JSONObject()
            json.put(FirebaseAnalytics.Param.ITEM_ID, firstDL.itemId)
            json.put(FirebaseAnalytics.Param.ITEM_NAME, firstDL.itemName)
            json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, firstDL.itemCategory)
            json.put(FirebaseAnalytics.Param.QUANTITY, firstDL.quantity ?: 1)
            json.put(FirebaseAnalytics.Param.VALUE, product.dataLayer?.value ?: 0.0)
            json.put(FirebaseAnalytics.Param.PRICE, firstDL.price ?: 0.0)
            json.put(FirebaseAnalytics.Param.CURRENCY, product.dataLayer?.currency ?: "USD")
            mixpanelAPI?.track(EVENT_ADD_TO_CART, json)
        } else {
            // Fallback: the Firebase item is built from the product object, and each missing field
            // defaults to an empty string or 0.0.
            val itemBundle = Bundle()
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, sku)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name ?: "")
            // Here the discount is stored as text from discountText, while the data layer branch
            // stores a double under the same key.
            itemBundle.putString(FirebaseAnalytics.Param.DISCOUNT, product?.discountText ?: "0.0")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product?.brand ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product?.color ?: "")
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, product?.price ?: 0.0)
            // Categories fill the five Firebase category slots by position: the first goes to
            // ITEM_CATEGORY, the second to ITEM_CATEGORY2, and so on. A product with seven
            // categories reports only the first five. A category without a name fills its slot
            // with an empty string.
            product?.categories?.forEachIndexed { index, categoryDto ->
                val name = categoryDto._name ?: ""
                when (index) {
                    0 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name)
                    1 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, name)
                    2 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, name)
                    3 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, name)
                    4 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, name)
                }
            }

            // In this branch the event value is the product's minPrice, not the price argument,
            // and the currency is fixed to USD.
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, product?.minPrice ?: 0.0)
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

            // Mixpanel here takes the name, the currency and the price from the caller's arguments
            // rather than from the product, and fills the category key from productIdentifier.
            // Value and price are both set to the defaulted price.
            val json = JSONObject()
            json.put(FirebaseAnalytics.Param.ITEM_ID, sku)
            json.put(FirebaseAnalytics.Param.ITEM_NAME, productName)
            json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, productIdentifier)
            json.put(FirebaseAnalytics.Param.QUANTITY, qty.toLong())
            json.put(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            json.put(FirebaseAnalytics.Param.VALUE, myPrice)
            json.put(FirebaseAnalytics.Param.PRICE, myPrice)
            json.put(FirebaseAnalytics.Param.ITEM_BRAND, product?.brand ?: "")

            mixpanelAPI?.track(EVENT_ADD_TO_CART, json)
        }

        // Facebook receives the sku as content id, with type product and currency USD, valued at
        // the defaulted price, whichever branch ran.
        facebookLogAddedToCartEvent("", sku, "product", "USD", myPrice)
        // productIdentifier goes into the Selrotia brand field and categoryName into taxonomy.
        trackSelrotiaAddToCart(variantColor, variantSize, gender, productName, sku, productIdentifier, price.toString(), categoryName)
    }

    /**
     * Reports a wishlist addition. Firebase is fed from the product object, while Mixpanel,
     * Facebook and Selrotia use the separate id, name and price arguments. Callers must therefore
     * keep the product and the arguments in agreement, or the sinks will describe different
     * products.
     */
    fun eventAddToWishList(
        product: ProductItem?,
        productId: String?,
        productName: String?,
        productIdentifier: String?,
        price: Double?,
        currencyCode: String?,
        size: String?,
        color: String?,
        categoryName: String?,
        gender: String?,
    ) {
        val myPrice = price ?: 0.0

        val itemBundle = Bundle()
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product?.sku ?: "")
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name ?: "")
        itemBundle.putString(FirebaseAnalytics.Param.DISCOUNT, product?.discountText ?: "0.0")
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product?.brand ?: "")
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product?.color ?: "")
        // As in the add-to-cart fallback, the discount goes in as text and the price as a double,
        // 0.0 when the product is null.
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, product?.price ?: 0.0)

        // Same positional category mapping as in eventAddToCard: at most five names, and any
        // further categories are ignored.
        product?.categories?.forEachIndexed { index, categoryDto ->
            val name = categoryDto._name ?: ""
            when (index) {
                0 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name)
                1 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, name)
                2 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, name)
                3 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, name)
                4 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, name)
            }
        }

        // The event value is minPrice rather than the price argument, and the currency is fixed to
        // USD. Mixpanel below uses the caller's currency code instead.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, product?.minPrice ?: 0.0)
        bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)

        // A null productId, name or identifier leaves that key out of the Mixpanel properties.
        val json = JSONObject()
        json.put(FirebaseAnalytics.Param.ITEM_ID, productId)
        json.put(FirebaseAnalytics.Param.ITEM_NAME, productName)
        json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, productIdentifier)
        json.put(FirebaseAnalytics.Param.VALUE, myPrice)
        json.put(FirebaseAnalytics.Param.PRICE, myPrice)
        json.put(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        mixpanelAPI?.track(EVENT_ADD_TO_WISHLIST, json)

        // Facebook gets productId as content id, content type product_group and the caller's
        // currency code, valued at the defaulted price.
        facebookLogAddedToWishlistEvent(productName, productId, "product_group", currencyCode, myPrice)
        // toString is called on the nullable price argument rather than on myPrice, so a missing
        // price reaches Selrotia as the text null while Mixpanel and Facebook get 0.0.
        trackSelrotiaAddToWishlist(productId, price.toString(), "1", size, color, categoryName, productIdentifier, gender, productName)
    }

    fun eventAffirmCheckoutCancelled() {
        UserStore.getUserEmail().equals("", ignoreCase = true)
        val json = JSONObject()
        // The Affirm checkout events go only to Mixpanel, and a cancellation carries no
        // properties.
        mixpanelAPI?.track(EVENT_AFFIRM_CHECKOUT_CANCELLED, json)
    }

    fun eventAffirmCheckoutError(checkoutError: String?) {
        UserStore.getUserEmail().equals("", ignoreCase = true)
        val json = JSONObject()
        // A null error text is sent as an empty string, so the key is always present.
        json.put("checkout_error", checkoutError ?: "")
        mixpanelAPI?.track(EVENT_AFFIRM_CHECKOUT_ERROR, json)
    }

    fun eventAffirmCheckoutSuccess(checkoutToken: String?) {
        UserStore.getUserEmail().equals("", ignoreCase = true)
        val json = JSONObject()
        // A null token is sent as an empty string, so the key is always present.
        json.put("checkout_token", checkoutToken ?: "")
        mixpanelAPI?.track(EVENT_AFFIRM_CHECKOUT_SUCCESS, json)
    }

    /**
     * Reports the start of checkout. Firebase is fed from the active cart. Facebook and the fb_
     * keys in Mixpanel use the separate total, currency, payment method, item count and list
     * arguments. Mixpanel also gets each cart line as its own JSON through getJSONObject.
     */
    fun eventBeginCheckout(
        activeCart: CartTotal?,
        total: Double?,
        currencyCode: String?,
        paymentMethod: String?,
        numberItems: Int?,
        listItems: List<CartProductItem>?
    ) {

        val myTotal = total ?: 0.0
        // A missing item count is reported as 1 here, whereas the cart-based methods default their
        // counts to 0.
        val myNumberItems = numberItems ?: 1

        val gaItems = activeCart?.productItems?.map {
            it.getGAItem()
        } ?: emptyList()

        val firebaseAnalyticBundle = Bundle()
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        firebaseAnalyticBundle.putDouble(FirebaseAnalytics.Param.VALUE, activeCart?.baseGrandTotal ?: 0.0)
        firebaseAnalyticBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, gaItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, firebaseAnalyticBundle)


        // The list lines go into the array as objects, the same way eventAddPaymentInfo builds its
        // content id.
        val itemsArray = JSONArray()
        listItems?.forEach {
            itemsArray.put(it)
        }

        val bundle = bundleOf("fb_content_type" to "product")
        bundle.putString("fb_content_id", itemsArray.toString())
        bundle.putInt("fb_num_items", myNumberItems)
        bundle.putInt("fb_payment_info_available", 1)
        bundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        bundle.putString("method", paymentMethod)
        // Facebook logs its standard initiated-checkout event, valued at the total argument (0.0
        // when null), with the currency argument as given.
        appEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, myTotal, bundle)

        val json = JSONObject()
        // getJSONObject turns each cart line into its own JSON form for the items property. With
        // no cart, the list is empty.
        val items = activeCart?.productItems?.map {
            it.getJSONObject()
        } ?: emptyList()
        json.put("fb_content_type", "product")
        json.put("fb_content_id", itemsArray.toString())
        json.put("fb_num_items", myNumberItems)
        json.put("fb_payment_info_available", 1)
        json.put(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode)
        json.put("method", paymentMethod)
        json.put(FirebaseAnalytics.Param.ITEMS, items)
        mixpanelAPI?.track(EVENT_BEGIN_CHECKOUT, json)
    }

    /**
     * CMS page views are recorded only by Selrotia.
     */
    fun eventBrowsedCMSPage(page: String?) {
        trackSelrotiaViewedCmsPage(page)
    }

    /**
     * Reports a completed order to Firebase, Mixpanel, Facebook and Selrotia.
     */
    @Suppress("UNUSED_PARAMETER")
    fun eventCommercePurchase(
        dataLayer: DataLayer?,
        currencyCode: String?,
        total: Double?,
        shipping: Double?,
        tax: Double?,
        paymentTypeArg: String?,
        totalCartCost: String?,
        totalItems: String?,
        greenCardActivated: String?,
        greenCardUsed: String?,
        couponCode: String?,
        orderNumber: String?,
        transactionId: String?,
        payPalPayerId: String?,
        listItems: List<CartProductItem>?,
        discount: Double?
    ) {
        val totalPrice = total?.let { BigDecimal.valueOf(it) }

        // Defaults for the fallback branch and for Facebook: a missing total, shipping or tax
        // counts as 0.0.
        val myTotal = total ?: 0.0
        val myShipping = shipping ?: 0.0
        val myTax = tax ?: 0.0

        var paymentType = ""
        // Incoming labels are matched case-insensitively against the METHOD_ constants and mapped
        // to PAYMENT_TYPE_ values, so "paypal" gives Paypal and "CREDIT CARD" gives Credit card.
        // Any other label, Affirm or null included, leaves an empty string. Only the Firebase
        // fallback bundle and Selrotia get this mapped value; Mixpanel always gets paymentTypeArg
        // unchanged.
        if (paymentTypeArg.equals(METHOD_GOOGLE_PAY, ignoreCase = true)) {
            paymentType = PAYMENT_TYPE_GOOGLE_PAY
        } else if (paymentTypeArg.equals(METHOD_CREDIT_CARD, ignoreCase = true)) {
            paymentType = PAYMENT_TYPE_CREDIT_CARD
        } else if (paymentTypeArg.equals(METHOD_PAYPAL, ignoreCase = true)) {
            paymentType = PAYMENT_TYPE_PAYPAL
        } else if (paymentTypeArg.equals(METHOD_FREE, ignoreCase = true)) {
            paymentType = PAYMENT_TYPE_FREE
        }
        // As in eventAddToCard, the data layer branch runs only when the layer exists and has a
        // first item. An empty item list uses the fallback built from listItems and the arguments.
        val firstDL = dataLayer?.items?.getOrNull(0)

        if (dataLayer != null && firstDL != null) {

            val items = ArrayList<Bundle>()
            // Every data layer item becomes a Firebase item bundle here, not only the first. A
            // null entry still yields a bundle filled with defaults and quantity 1.
            dataLayer.items.forEach { item ->
                val itemBundle = Bundle()
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, item?.itemId ?: "")
                itemBundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, item?.discount ?: 0.0)
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, item?.itemBrand ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, item?.itemCategory ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, item?.itemCategory2 ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, item?.itemCategory3 ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, item?.itemCategory4 ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item?.itemName ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, item?.itemVariant ?: "")
                itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, item?.price ?: 0.0)
                itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, item?.quantity ?: 1)
                items.add(itemBundle)
            }

            val firebaseAnalyticBundle = Bundle()
            // In this branch the order totals, currency, affiliation, coupon and transaction id
            // all come from the data layer. The matching arguments are used only by Facebook and
            // Selrotia.
            firebaseAnalyticBundle.putString("transaction_id", dataLayer.transactionId ?: "")
            firebaseAnalyticBundle.putString("affiliation", dataLayer.affiliation ?: "")
            firebaseAnalyticBundle.putString("currency", dataLayer.currency ?: "")
            firebaseAnalyticBundle.putDouble("value", dataLayer.value ?: 0.0)
            firebaseAnalyticBundle.putDouble("shipping", dataLayer.shipping ?: 0.0)
            firebaseAnalyticBundle.putDouble("tax", dataLayer.tax ?: 0.0)
            firebaseAnalyticBundle.putString("coupon", dataLayer.coupon ?: "")
            firebaseAnalyticBundle.putParcelableArray("items", items.toTypedArray())
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, firebaseAnalyticBundle)

            // Mixpanel receives the same per-item fields as Firebase, with each line as a
            // JSONObject.
            val json = JSONObject()
            val jsonItems = ArrayList<JSONObject>()
            dataLayer.items.forEach { item ->
                val itemJson = JSONObject()
                itemJson.put(FirebaseAnalytics.Param.ITEM_ID, item?.itemId ?: "")
                itemJson.put(FirebaseAnalytics.Param.DISCOUNT, item?.discount ?: 0.0)
                itemJson.put(FirebaseAnalytics.Param.ITEM_BRAND, item?.itemBrand ?: "")
                itemJson.put(FirebaseAnalytics.Param.ITEM_CATEGORY, item?.itemCategory ?: "")
                itemJson.put(FirebaseAnalytics.Param.ITEM_CATEGORY2, item?.itemCategory2 ?: "")
                itemJson.put(FirebaseAnalytics.Param.ITEM_CATEGORY3, item?.itemCategory3 ?: "")
                itemJson.put(FirebaseAnalytics.Param.ITEM_CATEGORY4, item?.itemCategory4 ?: "")
                itemJson.put(FirebaseAnalytics.Param.ITEM_NAME, item?.itemName ?: "")
                itemJson.put(FirebaseAnalytics.Param.ITEM_VARIANT, item?.itemVariant ?: "")
                itemJson.put(FirebaseAnalytics.Param.PRICE, item?.price ?: 0.0)
                itemJson.put(FirebaseAnalytics.Param.QUANTITY, item?.quantity ?: 1)
                jsonItems.add(itemJson)
            }

            json.put(FirebaseAnalytics.Param.CURRENCY, dataLayer.currency ?: "")
            // A missing value, shipping or tax becomes an empty string here rather than 0.0.
            // Mixpanel can therefore see text or a number under the same key, depending on the
            // data layer.
            json.put(FirebaseAnalytics.Param.VALUE, dataLayer.value ?: "")
            json.put(FirebaseAnalytics.Param.SHIPPING, dataLayer.shipping ?: "")
            json.put(FirebaseAnalytics.Param.TAX, dataLayer.tax ?: "")
            json.put(FirebaseAnalytics.Param.TRANSACTION_ID, dataLayer.transactionId ?: "")
            json.put(FirebaseAnalytics.Param.AFFILIATION, dataLayer.affiliation ?: "")
            json.put(FirebaseAnalytics.Param.ITEMS, jsonItems)
            json.put(PARAM_PAYMENT_METHOD, paymentTypeArg)
            json.put(FirebaseAnalytics.Param.COUPON, dataLayer.coupon ?: "")
            mixpanelAPI?.track(EVENT_PURCHASE, json)
        } else {
            // Fallback: one Firebase item per cart line, identified by the parent sku, with the
            // simple sku and the size added as custom keys.
            val items = ArrayList<Bundle>()
            listItems?.forEach {
                val itemBundle = Bundle()
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.parentSku ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.productName ?: "")
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brandName ?: "")
                itemBundle.putString("configurable", it.parentSku ?: "")
                itemBundle.putString("simple_sku", it.sku ?: "")
                itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, it.price ?: 0.0)
                itemBundle.putDouble("original_price", it.originalPrice ?: 0.0)
                // Discount and tax are order-level arguments copied onto every line. With a
                // discount of 5.0 and three lines, each line reports 5.0 and the order's full tax.
                itemBundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, discount ?: 0.0)
                itemBundle.putDouble(FirebaseAnalytics.Param.TAX, myTax)
                itemBundle.putDouble("weight", it.weight ?: 0.0)
                itemBundle.putString("size", it.sizeValue ?: "")
                itemBundle.putInt(FirebaseAnalytics.Param.QUANTITY, it.qty ?: 1)
                items.add(itemBundle)
            }

            val firebaseAnalyticBundle = Bundle()
            firebaseAnalyticBundle.putString("transaction_id", transactionId ?: "")
            firebaseAnalyticBundle.putString("currency", currencyCode ?: "")
            firebaseAnalyticBundle.putDouble("value", myTotal)
            firebaseAnalyticBundle.putDouble("shipping", myShipping)
            firebaseAnalyticBundle.putDouble("tax", myTax)
            firebaseAnalyticBundle.putString("payment_method", paymentType)
            firebaseAnalyticBundle.putString("coupon", couponCode ?: "")
            firebaseAnalyticBundle.putParcelableArray("items", items.toTypedArray())
            // The literal purchase is the same name Firebase defines as Event.PURCHASE, which the
            // data layer branch uses.
            firebaseAnalytics.logEvent("purchase", firebaseAnalyticBundle)

            val json = JSONObject()
            // With a null listItems, the items property is null and org.json leaves it out. An
            // empty list gives an empty items list.
            val jsonItems = listItems?.map {
                val result = JSONObject()
                result.put(FirebaseAnalytics.Param.ITEM_ID, it.parentSku ?: "")
                result.put("configurable", it.parentSku ?: "")
                result.put("simple_sku", it.sku ?: "")
                result.put(FirebaseAnalytics.Param.ITEM_BRAND, it.brandName ?: "")
                result.put(FirebaseAnalytics.Param.DISCOUNT, discount ?: 0.0)
                result.put(FirebaseAnalytics.Param.ITEM_NAME, it.productName ?: "")
                result.put("original_price", it.originalPrice ?: 0.0)
                result.put(FirebaseAnalytics.Param.PRICE, it.price ?: 0.0)
                result.put(FirebaseAnalytics.Param.QUANTITY, it.qty ?: 1)
                result.put(FirebaseAnalytics.Param.TAX, myTax)
                result.put("weight", it.weight ?: 0.0)
                result.put("size", it.sizeValue ?: "")
                return@map result
            }

            // In this branch the currency, transaction id and coupon are the raw arguments, so a
            // null in any of them drops that key from the Mixpanel properties.
            json.put(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            json.put(FirebaseAnalytics.Param.VALUE, myTotal)
            json.put(FirebaseAnalytics.Param.SHIPPING, myShipping)
            json.put(FirebaseAnalytics.Param.TAX, myTax)
            json.put(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            json.put(FirebaseAnalytics.Param.ITEMS, jsonItems)
            json.put(PARAM_PAYMENT_METHOD, paymentTypeArg)
            json.put(FirebaseAnalytics.Param.COUPON, couponCode)
            mixpanelAPI?.track(EVENT_PURCHASE, json)
        }

        val listString = JSONArray()
        listItems?.forEach {
            listString.put(it)
        }
        // In both branches, Facebook's purchase uses the total argument and a fixed USD currency,
        // with one fb_content entry per cart line.
        sendFacebookPurchaseEvent(myTotal, "USD", listItems ?: emptyList(), transactionId)
        // Selrotia gets the mapped payment type, and an empty cart cost when none is given. See
        // trackSelrotiaCompletePurchase for when the order is not sent.
        trackSelrotiaCompletePurchase(
            transactionId,
            totalCartCost ?: "",
            totalItems,
            paymentType,
            greenCardActivated,
            greenCardUsed,
            shipping.toString(),
            tax.toString(),
            couponCode,
            orderNumber,
            listItems ?: emptyList()
        )
    }

    /**
     * Reports a completed subscription to Facebook and Mixpanel with the same keys. The store
     * names and the sales rep are added only when present. The plan is always put, so a null plan
     * stays in the Bundle as a null entry but is removed from the Mixpanel properties by org.json.
     */
    fun eventCompleteSubscription(pickupStoreName: String?, subscriptionStoreName: String?, plan: String?, salesRep: String?) {
        val bundle = Bundle()
        val json = JSONObject()
        pickupStoreName?.let {
            bundle.putString(PARAM_PICKUP_STORE_NAME, it)
            json.put(PARAM_PICKUP_STORE_NAME, it)
        }
        subscriptionStoreName?.let {
            bundle.putString(PARAM_SUBSCRIPTION_STORE_NAME, it)
            json.put(PARAM_SUBSCRIPTION_STORE_NAME, it)
        }

        bundle.putString(PARAM_PLAN, plan)
        json.put(PARAM_PLAN, plan)
        salesRep?.let {
            bundle.putString(PARAM_SALES_REP, it)
            json.put(PARAM_SALES_REP, it)
        }
        appEventsLogger.logEvent(EVENT_COMPLETE_SUBSCRIPTION, bundle)
        mixpanelAPI?.track(EVENT_COMPLETE_SUBSCRIPTION, json)
    }

    /**
     * Gson turns the challenge into JSON text, which is stored as a single string property.
     * Mixpanel therefore sees the nested object as one escaped string, not as separate properties.
     * A new Gson instance is created for each call.
     */
    fun eventGreenRewardsActiveChallenge(challenge: GreenRewardsChallenge, steps: Int) {
        val result = JSONObject()
        result.put("challenge", Gson().toJson(challenge))
        result.put("steps", steps)
        mixpanelAPI?.track("green_rewards_challenge", result)
    }

    /**
     * The Green Rewards events go only to Mixpanel. The cancel, enroll, notification and sync
     * events carry no properties.
     */
    fun eventGreenRewardsCancel() {
        val result = JSONObject()
        mixpanelAPI?.track("green_rewards_cancel", result)
    }

    /**
     * The previous and the new id are sent together, under old_uid and new_uid.
     */
    fun eventGreenRewardsChangeUIS(oldUID: String, newUID: String) {
        val result = JSONObject()
        result.put("old_uid", oldUID)
        result.put("new_uid", newUID)
        mixpanelAPI?.track("green_rewards_change_uid", result)
    }

    fun eventGreenRewardsComplete(challenge: GreenRewardsChallenge, steps: Int) {
        val result = JSONObject()
        result.put("challenge", Gson().toJson(challenge))
        result.put("steps", steps)
        mixpanelAPI?.track("green_rewards_complete", result)
    }

    fun eventGreenRewardsEnroll() {
        val result = JSONObject()
        mixpanelAPI?.track("green_rewards_enroll", result)
    }

    fun eventGreenRewardsPushReceived() {
        val result = JSONObject()
        mixpanelAPI?.track("green_rewards_notification", result)
    }

    fun eventGreenRewardsSyncSteps() {
        val result = JSONObject()
        mixpanelAPI?.track("green_rewards_sync_steps", result)
    }

    fun eventLogInEmailAndPass(success: Boolean, emailAddress: String?) {
        // The method strings normal, facebook and google are shared by Firebase, Mixpanel and
        // Selrotia. Keep them in step.
        eventLogin("normal", success)
        setSelrotiaUserName()
        // Selrotia gets the address the caller passed rather than the stored one, because
        // trackSelrotiaLogin sends through sendToSelrotiaWithEmail.
        trackSelrotiaLogin(emailAddress, "normal")
    }

    fun eventLogInFacebook(success: Boolean, emailAddress: String?) {
        eventLogin("facebook", success)
        setSelrotiaUserName()
        trackSelrotiaLogin(emailAddress, "facebook")
    }

    fun eventLogInGooglePlus(success: Boolean, emailAddress: String?) {
        eventLogin("google", success)
        setSelrotiaUserName()
        trackSelrotiaLogin(emailAddress, "google")
    }

    /**
     * Mixpanel's logout event carries no properties; the email argument reaches only Selrotia.
     */
    fun eventLogOut(emailAddress: String?) {
        eventUserLogout()
        trackSelrotiaLogout(emailAddress)
    }

    fun eventOnlineProductOpened(product: ProductItem?) {
        val sku = product?.sku ?: ""
        val bundle = bundleOf("sku" to sku)
        val json = JSONObject()
        json.put("sku", sku)
        // This event goes to Mixpanel and Facebook but not to Firebase.
        // eventOnlineProductRegistered below is the one online event that also logs to Firebase.
        mixpanelAPI?.track("online_product_opened", json)
        appEventsLogger.logEvent("online_product_opened", bundle)
        // Every online event uses Selrotia type product_online, with an action equal to the event
        // name.
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_product_opened").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    /**
     * Same pattern as eventOnlineProductOpened, with Firebase added. The single bundle is reused
     * for Firebase and Facebook.
     */
    fun eventOnlineProductRegistered(product: ProductItem?) {
        val bundle = Bundle()
        val sku = product?.sku ?: ""
        bundle.putString("sku", sku)
        firebaseAnalytics.logEvent("online_product_registered", bundle)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_product_registered", json)
        appEventsLogger.logEvent("online_product_registered", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_product_registered").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    /**
     * For the push and sales-token events, the token argument is stored under the sku key in all
     * three sinks, as an empty string when null.
     */
    fun eventOnlinePushConfirmed(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_push_confirmed", json)
        appEventsLogger.logEvent("online_push_confirmed", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_push_confirmed").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOnlinePushConfirmedIssue(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_push_confirmed_issue", json)
        appEventsLogger.logEvent("online_push_confirmed_issue", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_push_confirmed_issue").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOnlinePushReceiveConfirm(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_push_received_confirm", json)
        appEventsLogger.logEvent("online_push_received_confirm", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_push_received_confirm").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOnlinePushReceiveSalesToken(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_push_received_sales_token", json)
        appEventsLogger.logEvent("online_push_received_sales_token", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_push_received_sales_token").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOnlineSalesTokenActivated(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_sales_token_activated", json)
        appEventsLogger.logEvent("online_sales_token_activated", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_sales_token_activated").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOnlineSalesTokenActivatedIssue(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_sales_token_activated_issue", json)
        appEventsLogger.logEvent("online_sales_token_activated_issue", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_sales_token_activated_issue").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOnlineSalesTokenPurchased(token: String?) {
        val sku = token ?: ""
        val bundle = Bundle()
        bundle.putString("sku", sku)
        val json = JSONObject()
        json.put("sku", sku)
        mixpanelAPI?.track("online_sales_token_purchased", json)
        appEventsLogger.logEvent("online_sales_token_purchased", bundle)
        val selrotiaEvent = SelrotiaEvent("product_online").action("online_sales_token_purchased").putField("sku", sku)
        sendToSelrotia(selrotiaEvent)
    }

    fun eventOpenTopCategory(level: Int, category: String?) {
        trackSelrotiaBrowsedCategory(level, category)
    }

    /**
     * The PX events go only to Mixpanel. Each carries the user's email under PARAM_ERROR_EMAIL, or
     * Guest when the stored email is exactly empty.
     */
    fun eventPXChallengeCancelled() {
        val userEmail = UserStore.getUserEmail()
        val dataLayerUID = if (userEmail.equals("", ignoreCase = true))
            "Guest"
        else
            userEmail
        val json = JSONObject()
        json.put(PARAM_ERROR_EMAIL, dataLayerUID)
        mixpanelAPI?.track("px_challenge_cancelled", json)
    }

    fun eventPXChallengeRenderFailed() {
        val userEmail = UserStore.getUserEmail()
        val dataLayerUID = if (userEmail.equals("", ignoreCase = true))
            "Guest"
        else
            userEmail
        val json = JSONObject()
        json.put(PARAM_ERROR_EMAIL, dataLayerUID)
        mixpanelAPI?.track("px_challenge_render_failed", json)
    }

    fun eventPXChallengeRendered() {
        val userEmail = UserStore.getUserEmail()
        val dataLayerUID = if (userEmail.equals("", ignoreCase = true))
            "Guest"
        else
            userEmail
        val json = JSONObject()
        json.put(PARAM_ERROR_EMAIL, dataLayerUID)
        mixpanelAPI?.track("px_challenge_rendered", json)
    }

    fun eventPXChallengeSolved() {
        val userEmail = UserStore.getUserEmail()
        val dataLayerUID = if (userEmail.equals("", ignoreCase = true))
            "Guest"
        else
            userEmail
        val json = JSONObject()
        json.put(PARAM_ERROR_EMAIL, dataLayerUID)
        mixpanelAPI?.track("px_challenge_solved", json)
    }

    fun eventPXHeadersUpdated() {
        val userEmail = UserStore.getUserEmail()
        val dataLayerUID = if (userEmail.equals("", ignoreCase = true))
            "Guest"
        else
            userEmail
        val json = JSONObject()
        json.put(PARAM_ERROR_EMAIL, dataLayerUID)
        mixpanelAPI?.track("px_headers_updated", json)
    }

    /**
     * Adds the blocked url, as an empty string when null, alongside the email.
     */
    fun eventPXRequestBlocked(url: String?) {
        val userEmail = UserStore.getUserEmail()
        val dataLayerUID = if (userEmail.equals("", ignoreCase = true))
            "Guest"
        else
            userEmail
        val json = JSONObject()
        json.put(PARAM_ERROR_EMAIL, dataLayerUID)
        json.put(PARAM_ERROR_URL, url ?: "")
        mixpanelAPI?.track("px_request_blocked", json)
    }

    /**
     * Raffle entry and raffle win are sent only to Selrotia. A missing item yields raffle id 0 and
     * empty product, size and store fields.
     */
    fun eventRaffleEntry(raffleItem: RaffleItem?) {
        val raffleID = raffleItem?.raffleId ?: 0
        val productTitle = raffleItem?.productName ?: ""
        val size = raffleItem?.selectedSize ?: ""
        val store = raffleItem?.store?.storeCode ?: ""

        trackSelrotiaEnteredRaffle(productTitle, size, store, raffleID)
    }

    @Suppress("UNUSED_PARAMETER")
    fun eventRaffleRemoved() {
    }

    fun eventRaffleWinner(raffleItem: RaffleItem?) {
        val raffleID = raffleItem?.raffleId ?: 0
        val productTitle = raffleItem?.productName ?: ""
        val size = raffleItem?.selectedSize ?: ""
        val store = raffleItem?.store?.storeCode ?: ""

        trackSelrotiaRaffleWin(productTitle, size, store, raffleID)
    }

    /**
     * Nothing is sent when the code is null. Otherwise Facebook and Mixpanel both get it under the
     * code key.
     */
    fun eventReferralShareCode(code: String?) {
        code?.let {
            val bundle = bundleOf("code" to it)
            appEventsLogger.logEvent("referral_share_code", bundle)
            val json = JSONObject()
            json.put("code", it)
            mixpanelAPI?.track("referral_share_code", json)
        }
    }

    fun eventReferralShowQr(code: String?) {
        code?.let {
            val bundle = bundleOf("code" to it)
            appEventsLogger.logEvent("referral_show_qr", bundle)
            val json = JSONObject()
            json.put("code", it)
            mixpanelAPI?.track("referral_show_qr", json)
        }
    }

    /**
     * The literal event name matches EVENT_RELEASE_TIMER_NOTIFICATION, so the two must change
     * together. The same holds for the referral and pickup-store methods and their constants.
     */
    fun eventReleaseTimerNotification(itemId: String?) {
        itemId?.let {
            val bundle = bundleOf("item_id" to it)
            appEventsLogger.logEvent("release_timer_notification", bundle)
            val json = JSONObject()
            json.put("item_id", it)
            mixpanelAPI?.track("release_timer_notification", json)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun eventRemoveAccount() {}

    /**
     * Reports a removal from the cart. Firebase receives two REMOVE_FROM_CART events: one in
     * item-array form built from the cart line, and one flat event built from the arguments.
     * Facebook reuses the flat bundle, and Selrotia and Mixpanel are fed from the arguments.
     */
    fun eventRemoveFromCart(
        product: CartProductItem?,
        customValue: String?,
        quantity: Long?,
        productName: String?,
        productIdentifier: String?,
        price: Double?,
        currencyCode: String?,
        categoryName: String?,
        variantColor: String?
    ) {
        val qty = quantity ?: 1L
        val myPrice = price ?: 0.0

        val gaItem = product?.getGAItem()

        // With no cart line the item array is empty rather than null, so the first Firebase event
        // is still logged, with value 0.0.
        val gaItems = gaItem?.let { arrayOf(it) } ?: emptyArray()

        val firebaseAnalyticBundle = Bundle()
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        // The first event's value is the cart line's price, not the price argument.
        firebaseAnalyticBundle.putDouble(FirebaseAnalytics.Param.VALUE, product?.price ?: 0.0)
        firebaseAnalyticBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, gaItems)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, firebaseAnalyticBundle)

        val bundle = Bundle()
        // The quantity is sent as a long, 1 when missing. ITEM_ID carries productIdentifier, not
        // the cart line's sku.
        bundle.putLong(FirebaseAnalytics.Param.QUANTITY, qty)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productIdentifier)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, myPrice)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, myPrice)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)
        // Facebook logs under Firebase's event name, using the same flat bundle.
        appEventsLogger.logEvent(FirebaseAnalytics.Event.REMOVE_FROM_CART, bundle)

        // The price is already defaulted here, so a null price reaches Selrotia as 0.0.
        trackSelrotiaRemoveFromCart(variantColor, productName, productIdentifier, categoryName, myPrice.toString())

        // Mixpanel's properties repeat the flat Firebase bundle key for key.
        val json = JSONObject()
        json.put(FirebaseAnalytics.Param.QUANTITY, qty)
        json.put(FirebaseAnalytics.Param.ITEM_NAME, productName)
        json.put(FirebaseAnalytics.Param.ITEM_ID, productIdentifier)
        json.put(FirebaseAnalytics.Param.VALUE, myPrice)
        json.put(FirebaseAnalytics.Param.PRICE, myPrice)
        json.put(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName)
        mixpanelAPI?.track(EVENT_REMOVE_FROM_CART, json)
    }

    /**
     * Reports a wishlist removal. Firebase gets no event here. Mixpanel's properties use the same
     * keys as eventAddToWishList, under EVENT_REMOVE_FROM_WISHLIST.
     */
    fun eventRemoveFromWishList(
        product: ProductItem?,
        productId: String?,
        productName: String?,
        productIdentifier: String?,
        price: Double?,
        currencyCode: String?,
        size: String?,
        color: String?,
        categoryName: String?,
        gender: String?,
    ) {
        val myPrice = price ?: 0.0
        val json = JSONObject()
        json.put(FirebaseAnalytics.Param.ITEM_ID, productId)
        json.put(FirebaseAnalytics.Param.ITEM_NAME, productName)
        json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, productIdentifier)
        json.put(FirebaseAnalytics.Param.VALUE, myPrice)
        json.put(FirebaseAnalytics.Param.PRICE, myPrice)
        json.put(FirebaseAnalytics.Param.CURRENCY, currencyCode)
        mixpanelAPI?.track(EVENT_REMOVE_FROM_WISHLIST, json)

        facebookLogAddedToWishlistEvent(productName, productId, "product_group", currencyCode, myPrice)

        trackSelrotiaRemoveFromWishlist(productId, price.toString(), "1", size, color, categoryName, productIdentifier, gender, productName)
    }

    fun eventSearchedStore(address: String?) {
        trackSelrotiaSearchedStore(address)
    }

    /**
     * Nothing is sent for a null item name. Otherwise Facebook and Mixpanel get it under
     * item_name.
     */
    fun eventSelectStoreForPickup(itemName: String?) {
        itemName?.let {
            val bundle = bundleOf("item_name" to it)
            appEventsLogger.logEvent("select_store_for_pickup", bundle)
            val json = JSONObject()
            json.put("item_name", it)
            mixpanelAPI?.track("select_store_for_pickup", json)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun eventSetBillingAddress(address1: String?, address2: String?, storeName: String?) {
    }

    /**
     * Each of the three sign-up wrappers pairs eventSignUp with a Selrotia register event that
     * carries the given address and the same method string.
     */
    fun eventSignUpEmailAndPass(success: Boolean, emailAddress: String?) {
        eventSignUp("normal", success)
        setSelrotiaUserName()
        trackSelrotiaCreateAccount(emailAddress, "normal")
    }

    fun eventSignUpFacebook(success: Boolean, emailAddress: String?) {
        eventSignUp("facebook", success)
        setSelrotiaUserName()
        trackSelrotiaCreateAccount(emailAddress, "facebook")
    }

    fun eventSignUpGoogle(success: Boolean, emailAddress: String?) {
        eventSignUp("google", success)
        setSelrotiaUserName()
        trackSelrotiaCreateAccount(emailAddress, "google")
    }

    /**
     * Coupon redeem and coupon return go only to Mixpanel, with a null coupon sent as an empty
     * string.
     */
    fun eventStoreCouponsRedeem(coupon: String?) {
        val json = JSONObject()
        json.put("coupon", coupon ?: "")
        mixpanelAPI?.track("store_coupons_redeem", json)
    }

    fun eventStoreCouponsReturn(coupon: String?) {
        val json = JSONObject()
        json.put("coupon", coupon ?: "")
        mixpanelAPI?.track("store_coupons_return", json)
    }

    /**
     * The four subscription actions share one shape. A null id sends nothing; otherwise Facebook
     * and Mixpanel get the id under item_id, with the matching EVENT_SUBSCRIPTION_ constant as the
     * event name.
     */
    fun eventSubscriptionEditPayment(itemId: String?) {
        itemId?.let {
            val bundle = bundleOf("item_id" to it)
            appEventsLogger.logEvent(EVENT_SUBSCRIPTION_EDIT_PAYMENT, bundle)
            val json = JSONObject()
            json.put("item_id", it)
            mixpanelAPI?.track(EVENT_SUBSCRIPTION_EDIT_PAYMENT, json)
        }
    }

    fun eventSubscriptionEditProfile(itemId: String?) {
        itemId?.let {
            val bundle = bundleOf("item_id" to it)
            appEventsLogger.logEvent(EVENT_SUBSCRIPTION_EDIT_PROFILE, bundle)
            val json = JSONObject()
            json.put("item_id", it)
            mixpanelAPI?.track(EVENT_SUBSCRIPTION_EDIT_PROFILE, json)
        }
    }

    fun eventSubscriptionSkipPeriod(itemId: String?) {
        itemId?.let {
            val bundle = bundleOf("item_id" to it)
            appEventsLogger.logEvent(EVENT_SUBSCRIPTION_SKIP_PERIOD, bundle)
            val json = JSONObject()
            json.put("item_id", it)
            mixpanelAPI?.track(EVENT_SUBSCRIPTION_SKIP_PERIOD, json)
        }
    }

    fun eventSubscriptionViewAction(itemId: String?) {
        itemId?.let {
            val bundle = bundleOf("item_id" to it)
            appEventsLogger.logEvent(EVENT_SUBSCRIPTION_VIEW_ACTION, bundle)
            val json = JSONObject()
            json.put("item_id", it)
            mixpanelAPI?.track(EVENT_SUBSCRIPTION_VIEW_ACTION, json)
        }
    }

    /**
     * Goes only to Mixpanel; a null status or message becomes an empty string.
     */
    fun eventSunbitValidate(status: String?, message: String?) {
        val json = JSONObject()
        json.put("status", status ?: "")
        json.put("message", message ?: "")
        mixpanelAPI?.track("sunbit_validate", json)
    }

    /**
     * Mixpanel stores the enum's value string, such as failed_profile.
     */
    fun eventTrackLoyaltyCardActivation(status: LoyaltyCardActivationStatus) {
        val json = JSONObject()
        json.put("status", status.value)
        mixpanelAPI?.track("loyalty_card_activate", json)
    }

    @Suppress("UNUSED_PARAMETER")
    fun eventUsedGiftCard() {
    }

    @Suppress("UNUSED_PARAMETER")
    fun eventUsedPoint() {
    }

    /**
     * Only Mixpanel is told, with no properties. eventLogOut calls this as well.
     */
    fun eventUserLogout() {
        val json = JSONObject()
        mixpanelAPI?.track("logout", json)
    }

    @Suppress("UNUSED_PARAMETER")
    fun eventUserStoreCredit() {
    }

    /**
     * Reports a cart view with the same cart-derived payload as eventAddPaymentInfo, minus the
     * payment method. Selrotia is sent first, then Firebase, Facebook and Mixpanel. A null cart
     * still logs every record, with zero totals and no items.
     */
    fun eventViewCart(activeCart: CartTotal?) {
        val totalCartCost = activeCart?.baseGrandTotalText
        val totalItems = activeCart?.itemQTY?.toString() ?: "0"

        trackSelrotiaViewCart(totalCartCost, totalItems)

        val gaItems = activeCart?.productItems?.map {
            it.getGAItem()
        } ?: emptyList()

        val firebaseAnalyticBundle = Bundle()
        firebaseAnalyticBundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        firebaseAnalyticBundle.putDouble(FirebaseAnalytics.Param.VALUE, activeCart?.baseGrandTotal ?: 0.0)
        firebaseAnalyticBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, gaItems.toTypedArray())
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_CART, firebaseAnalyticBundle)

        val productsArray = JSONArray()
        activeCart?.productItems?.forEach {
            productsArray.put(it)
        }
        val facebookBundle: Bundle = bundleOf("fb_content_type" to "product")
        facebookBundle.putString("fb_content_id", productsArray.toString())
        facebookBundle.putInt("fb_num_items", activeCart?.itemQTY ?: 0)
        facebookBundle.putInt("fb_payment_info_available", 1)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        // Facebook logs under Firebase's view_cart name, valued at the grand total.
        appEventsLogger.logEvent(FirebaseAnalytics.Event.VIEW_CART, activeCart?.baseGrandTotal ?: 0.0, facebookBundle)

        val json = JSONObject()
        json.put("fb_content_type", "product")
        json.put("fb_content_id", productsArray.toString())
        json.put("fb_num_items", activeCart?.itemQTY ?: 0)
        json.put("fb_payment_info_available", 1)
        json.put(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD")
        mixpanelAPI?.track(EVENT_VIEW_CART, json)
    }

    /**
     * Reports a product view using the same two branches as eventAddToCard: the data layer first,
     * the product fields otherwise. Facebook and Selrotia are sent from the arguments after either
     * branch.
     */
    fun eventViewItem(
        product: ProductItem?,
        productCategory: String?,
        productId: String?,
        productName: String?,
        productIdentifier: String?,
        quantity: Long?,
        price: Double?,
        currencyCode: String?,
        size: String?,
        gender: String?,
    ) {
        val qty = quantity?.toInt() ?: 1
        val myPrice = price ?: 0.0

        // Only the first data layer item decides the branch and supplies its values.
        val firstDL = product?.dataLayer?.items?.getOrNull(0)

        if (firstDL != null) {
            val itemBundle = Bundle()
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, firstDL.itemId ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, firstDL.itemName ?: "")
            itemBundle.putDouble(FirebaseAnalytics.Param.DISCOUNT, firstDL.discount ?: 0.0)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, firstDL.itemBrand ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, firstDL.itemVariant ?: "")
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, firstDL.price ?: 0.0)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, firstDL.itemCategory ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, firstDL.itemCategory2 ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, firstDL.itemCategory3 ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, firstDL.itemCategory4 ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, firstDL.itemCategory5 ?: "")

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, product.dataLayer?.currency ?: "USD")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, product.dataLayer?.value ?: 0.0)
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

            val json = JSONObject()
            json.put(FirebaseAnalytics.Param.ITEM_ID, firstDL.itemId)
            json.put(FirebaseAnalytics.Param.ITEM_NAME, firstDL.itemName)
            json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, firstDL.itemCategory)
            json.put(FirebaseAnalytics.Param.QUANTITY, firstDL.quantity ?: 1)
            json.put(FirebaseAnalytics.Param.VALUE, product.dataLayer?.value ?: 0.0)
            json.put(FirebaseAnalytics.Param.PRICE, firstDL.price ?: 0.0)
            json.put(FirebaseAnalytics.Param.CURRENCY, product.dataLayer?.currency ?: "USD")
            mixpanelAPI?.track(EVENT_VIEW_ITEM, json)
        } else {
            val itemBundle = Bundle()
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product?.sku ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product?.name ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.DISCOUNT, product?.discountText ?: "0.0")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, product?.brand ?: "")
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, product?.color ?: "")
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, product?.price ?: 0.0)
            product?.categories?.forEachIndexed { index, categoryDto ->
                val name = categoryDto._name ?: ""
                when (index) {
                    0 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, name)
                    1 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, name)
                    2 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, name)
                    3 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, name)
                    4 -> itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, name)
                }
            }

            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, product?.minPrice ?: 0.0)
            bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))

            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

            // In the fallback, Mixpanel uses productId rather than the product's sku as the item
            // id, along with the caller's currency code.
            val json = JSONObject()
            json.put(FirebaseAnalytics.Param.ITEM_ID, productId)
            json.put(FirebaseAnalytics.Param.ITEM_NAME, productName)
            json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, productIdentifier)
            json.put(FirebaseAnalytics.Param.QUANTITY, qty.toLong())
            json.put(FirebaseAnalytics.Param.VALUE, myPrice)
            json.put(FirebaseAnalytics.Param.PRICE, myPrice)
            json.put(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            mixpanelAPI?.track(EVENT_VIEW_ITEM, json)
        }

        // Facebook receives productId as content id with content type product_group, valued at the
        // defaulted price.
        facebookLogViewedContentEvent("product_group", productName, productId, currencyCode, myPrice)

        trackSelrotiaBrowsedProduct(productId, size, " ", " ", productIdentifier, gender, productName)
    }

    /**
     * Reports a list view. Firebase and Facebook share one bundle. Mixpanel gets only the list
     * name, stored under the item category key.
     */
    fun eventViewItemList(itemListName: String?, itemListId: Int?) {
        val bundle = bundleOf(FirebaseAnalytics.Param.ITEM_LIST_NAME to itemListName)
        // The numeric list id is sent as text, 0 when missing. An id of 42 becomes the string 42.
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, itemListId?.toString() ?: "0")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)

        appEventsLogger.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)

        val json = JSONObject()
        json.put(FirebaseAnalytics.Param.ITEM_CATEGORY, itemListName)
        mixpanelAPI?.track(EVENT_VIEW_ITEM_LIST, json)
    }

    fun eventViewNewReleaseItem(
        product: String?,
        status: String?,
        color: String?,
        size: String?,
        category: String?,
        tag: String?,
        productPlu: String?,
        price: Double?
    ) {
        // New release item views go only to Selrotia, and a missing price is sent as 0.0 in text
        // form.
        val myPrice = price ?: 0.0
        trackSelrotiaViewNewReleaseItem(product, status, color, size, category, tag, productPlu, myPrice.toString())
    }

    fun eventViewNewReleases() {
        trackSelrotiaViewedNewReleased()
    }

    /**
     * The search term is the only key shared by Firebase, Mixpanel and Facebook. Facebook reuses
     * the Firebase bundle under EVENT_VIEW_SEARCH_RESULT, which aliases Firebase's
     * view_search_results name.
     */
    fun eventViewSearchResult(searchTerm: String?, success: String?) {
        val bundle = bundleOf(FirebaseAnalytics.Param.SEARCH_TERM to searchTerm)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle)

        val json = JSONObject()
        json.put(FirebaseAnalytics.Param.SEARCH_TERM, searchTerm)
        mixpanelAPI?.track(EVENT_VIEW_SEARCH_RESULT, json)
        appEventsLogger.logEvent(EVENT_VIEW_SEARCH_RESULT, bundle)
        // The success flag goes only to Selrotia.
        trackSelrotiaSearch(searchTerm, success)
    }

    fun eventViewStore(store: String?) {
        trackSelrotiaViewedStore(store)
    }

    /**
     * Loads the stored user into Mixpanel and Crashlytics. Mixpanel identifies the user by email
     * and sets the first name, last name and email profile properties, but only when the stored
     * email is not blank, so guests are not identified.
     */
    fun initUserProfile() {
        val email = UserStore.getUserEmail()
        val firstName = UserStore.getUserFirstName()
        val lastName = UserStore.getUserLastName()
        val customerID = UserStore.getUserId() // UserId

        if (!email.isNullOrBlank()) {
            mixpanelAPI?.identify(email)
            mixpanelAPI?.people?.set("\$first_name", firstName)
            mixpanelAPI?.people?.set("\$last_name", lastName)
            mixpanelAPI?.people?.set("\$email", email)
        }

        val crashlytics = FirebaseCrashlytics.getInstance()

        // Crashlytics is updated whether or not an email is stored.
        crashlytics.setUserId(email)
        crashlytics.setCustomKey("user_id", customerID)
    }

    fun logAddToCartForRaffle() {
        val bundle = Bundle()
        // Mixpanel tracks the event with no properties, and Facebook gets an empty bundle.
        mixpanelAPI?.track("raffle_add_to_cart")
        appEventsLogger.logEvent("raffle_add_to_cart", bundle)
    }

    /**
     * The raffle size is stored under the code key in both sinks, and a missing id is sent as 0.
     */
    fun logCancelRaffle(size: String?, id: Int?) {
        val sizeString = size ?: ""
        val idString = id?.toString() ?: "0"

        val bundle = Bundle()
        bundle.putString("code", sizeString)
        bundle.putString("id", idString)

        appEventsLogger.logEvent("raffle_cancel", bundle)

        val json = JSONObject()
        json.put("code", sizeString)
        json.put("id", idString)
        mixpanelAPI?.track("raffle_cancel", json)
    }

    /**
     * Passes the event straight to Firebase, with no defaults and no copies to other sinks.
     */
    fun logFirebaseEvent(event: String, params: Bundle?) {
        firebaseAnalytics.logEvent(event, params)
    }

    /**
     * Reports a raffle being opened. The code falls back from the raffle's own code to
     * originalCode and then to an empty string. The status falls back to N/A and the id to 0. With
     * no raffle and originalCode X1, the event carries code X1, status N/A and id 0.
     */
    fun logOpenRaffle(raffleDetails: RaffleItem?, originalCode: String?) {
        val sizeString = raffleDetails?.code ?: originalCode ?: ""
        val statusString = raffleDetails?.labelStatus ?: "N/A"
        val idString = raffleDetails?.raffleId?.toInt()?.toString() ?: "0"

        val bundle = Bundle()
        bundle.putString("status", statusString)
        bundle.putString("code", sizeString)
        bundle.putString("id", idString)

        appEventsLogger.logEvent("raffle_open", bundle)

        val json = JSONObject()
        json.put("status", statusString)
        json.put("code", sizeString)
        json.put("id", idString)
        mixpanelAPI?.track("raffle_open", json)
    }

    /**
     * The token is sent under the status key. A null token stays in the Bundle as a null entry but
     * is dropped from the Mixpanel properties.
     */
    fun logPushConfirmRaffle(token: String?) {
        val bundle = bundleOf("status" to token)

        val json = JSONObject()
        json.put("status", token)
        mixpanelAPI?.track("raffle_push_confirm", json)
        appEventsLogger.logEvent("raffle_push_confirm", bundle)
    }

    fun logPushReceiveForRaffle(token: String?) {
        val bundle = bundleOf("status" to token)
        appEventsLogger.logEvent("raffle_push_receive", bundle)

        val json = JSONObject()
        json.put("status", token)
        mixpanelAPI?.track("raffle_push_receive", json)
    }

    /**
     * Reports a failed raffle registration. The error text joins the code and the message with a
     * spaced hyphen. Code 409 with message Already registered gives 409 - Already registered. A
     * null message shows up as null in the template, and no error at all gives 0 followed by the
     * hyphen and nothing after it.
     */
    fun logRegisterIssueRaffle(size: String?, errorResponse: ParsedNetworkError?, id: Int?) {
        val sizeString = size ?: ""
        val idString = id?.toString() ?: "0"
        val errorCode = if (errorResponse != null) errorResponse.code.toString() else "0"
        val errorMessage = if (errorResponse != null) errorResponse.message else ""
        val errorString = "$errorCode - $errorMessage"

        val bundle = Bundle()
        bundle.putString("code", sizeString)
        bundle.putString("error", errorString)
        bundle.putString("id", idString)
        appEventsLogger.logEvent("raffle_register_issue", bundle)

        val json = JSONObject()
        json.put("code", sizeString)
        json.put("error", errorString)
        json.put("id", idString)
        mixpanelAPI?.track("raffle_register_issue", json)
    }

    /**
     * Unlike the other raffle logs, registration also goes to Firebase, and the same bundle is
     * reused for Facebook.
     */
    fun logRegisterRaffle(size: String?, id: Int?) {
        val sizeString = size ?: ""
        val idString = id?.toString() ?: "0"

        val bundle = Bundle()
        bundle.putString("code", sizeString)
        bundle.putString("id", idString)
        firebaseAnalytics.logEvent("raffle_register", bundle)

        appEventsLogger.logEvent("raffle_register", bundle)

        val json = JSONObject()
        json.put("code", sizeString)
        json.put("id", idString)
        mixpanelAPI?.track("raffle_register", json)
    }

    /**
     * Records a screen view, and nothing is sent when screenName is null. sendToFirebase gates
     * only the Firebase event, which uses firebaseScreenName as both screen name and screen class.
     * Mixpanel gets screenName under Firebase's screen_view event name.
     */
    fun setCurrentScreen(screenName: String?, firebaseScreenName: String?, sendToFirebase: Boolean) {
        screenName?.let {
            if (sendToFirebase) {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, firebaseScreenName)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, firebaseScreenName)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
            val json = JSONObject()
            json.put(FirebaseAnalytics.Param.SCREEN_NAME, it)
            mixpanelAPI?.track(FirebaseAnalytics.Event.SCREEN_VIEW, json)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun setUTMAnalytics(url: String?, params: JSONObject) {
        val campaignName = params.optString("utm_campaign", "")
        val campaignMedium = params.optString("utm_medium", "")
        val campaignSource = params.optString("utm_source", "")
        val campaignSearchTerm = params.optString("utm_term", "")
        val campaignContent = params.optString("utm_content", "")

        val bundle = Bundle()
        bundle.putString("campaign", campaignName)
        bundle.putString("medium", campaignMedium)
        bundle.putString("source", campaignSource)
        bundle.putString("term", campaignSearchTerm)
        bundle.putString("content", campaignContent)
    }

    /**
     * Sends the same three keys to Firebase, Facebook and Mixpanel under the share event name:
     * method App, content type product, and the product id or an empty string.
     */
    fun shareProduct(productID: String?) {
        /* Firebase */
        val firebase = Bundle()
        firebase.putString("method", "App")
        firebase.putString("content_type", "product")
        firebase.putString("item_id", productID ?: "")
        firebaseAnalytics.logEvent("share", firebase)

        /* Facebook */
        val facebook = Bundle()
        facebook.putString("method", "App")
        facebook.putString("content_type", "product")
        facebook.putString("item_id", productID ?: "")
        appEventsLogger.logEvent("share", facebook)

        /* Mixpanel */
        val json = JSONObject()
        json.put("method", "App")
        json.put("content_type", "product")
        json.put("item_id", productID ?: "")
        mixpanelAPI?.track("share", json)
    }

    /**
     * Copies the five utm_ values from the install parameters into an event sent only to Facebook,
     * using an empty string for any value that is missing.
     */
    fun trackBranchInstall(params: JSONObject) {
        val campaignName = params.optString("utm_campaign", "")
        val campaignMedium = params.optString("utm_medium", "")
        val campaignSource = params.optString("utm_source", "")
        val campaignSearchTerm = params.optString("utm_term", "")
        val campaignContent = params.optString("utm_content", "")

        val bundle = Bundle()
        bundle.putString("utm_campaign", campaignName)
        bundle.putString("utm_medium", campaignMedium)
        bundle.putString("utm_source", campaignSource)
        bundle.putString("utm_term", campaignSearchTerm)
        bundle.putString("utm_content", campaignContent)
        appEventsLogger.logEvent("application_install_utm", bundle)
    }

    /**
     * Uses the same keys as trackBranchInstall, but missing values fall back to the link's own
     * data: medium to link_type, source to branch, and content to sku. Parameters holding only
     * link_type product and sku ABC give medium product, source branch and content ABC. optString
     * applies the fallback only when the key is absent.
     */
    fun trackBranchOpen(params: JSONObject) {
        val linkType = params.optString("link_type", "")
        val sku = params.optString("sku", "")
        val campaignName = params.optString("utm_campaign", "")
        val campaignMedium = params.optString("utm_medium", linkType)
        val campaignSource = params.optString("utm_source", "branch")
        val campaignSearchTerm = params.optString("utm_term", "")
        val campaignContent = params.optString("utm_content", sku)

        val bundle = Bundle()
        bundle.putString("utm_campaign", campaignName)
        bundle.putString("utm_medium", campaignMedium)
        bundle.putString("utm_source", campaignSource)
        bundle.putString("utm_term", campaignSearchTerm)
        bundle.putString("utm_content", campaignContent)
        appEventsLogger.logEvent("application_open_utm", bundle)
    }

    /**
     * Reads the campaign parameters from a link url and tracks them in Mixpanel as
     * campaign_details, under the shorter keys campaign, medium, source, term and content. Absent
     * parameters become empty strings.
     */
    fun setUTMAnalytics(url: String?) {
        // Uri.parse throws for a null url, and getQueryParameter throws for a non-hierarchical uri
        // such as a mailto link. In those cases the catch drops the event.
        try {
            val uri = Uri.parse(url)
            val campaignName = uri.getQueryParameter("utm_campaign") ?: ""
            val campaignMedium = uri.getQueryParameter("utm_medium") ?: ""
            val campaignContent = uri.getQueryParameter("utm_content") ?: ""
            val campaignSource = uri.getQueryParameter("utm_source") ?: ""
            val campaignSearchTerm = uri.getQueryParameter("utm_term") ?: ""

            val firebaseAnalyticBundle = Bundle()
            firebaseAnalyticBundle.putString("campaign", campaignName)
            firebaseAnalyticBundle.putString("medium", campaignMedium)
            firebaseAnalyticBundle.putString("source", campaignSource)
            firebaseAnalyticBundle.putString("term", campaignSearchTerm)
            firebaseAnalyticBundle.putString("content", campaignContent)

            val json = JSONObject()
            json.put("campaign", campaignName)
            json.put("medium", campaignMedium)
            json.put("source", campaignSource)
            json.put("term", campaignSearchTerm)
            json.put("content", campaignContent)
            mixpanelAPI?.track(EVENT_CAMPAIGN_DETAILS, json)

        } catch (_: Exception) {
        }
    }

    /**
     * Url form of the parameter-based trackBranchOpen, with the same fallbacks. The result is sent
     * only to Facebook, as application_open_utm.
     */
    fun trackBranchOpen(url: String?) {
        try {
            val uri = Uri.parse(url)
            val linkType = uri.getQueryParameter("link_type") ?: ""
            val sku = uri.getQueryParameter("sku") ?: ""
            val campaignName = uri.getQueryParameter("utm_campaign") ?: ""
            // getQueryParameter returns null only for an absent parameter. A utm_medium= with no
            // value therefore keeps an empty medium instead of taking link_type.
            val campaignMedium = uri.getQueryParameter("utm_medium") ?: linkType
            val campaignContent = uri.getQueryParameter("utm_content") ?: sku
            val campaignSource = uri.getQueryParameter("utm_source") ?: "branch"
            val campaignSearchTerm = uri.getQueryParameter("utm_term") ?: ""

            val firebaseAnalyticBundle = Bundle()
            firebaseAnalyticBundle.putString("utm_campaign", campaignName)
            firebaseAnalyticBundle.putString("utm_medium", campaignMedium)
            firebaseAnalyticBundle.putString("utm_source", campaignSource)
            firebaseAnalyticBundle.putString("utm_term", campaignSearchTerm)
            firebaseAnalyticBundle.putString("utm_content", campaignContent)
            appEventsLogger.logEvent("application_open_utm", firebaseAnalyticBundle)
        } catch (_: Exception) {
        }
    }

    /**
     * Loyalty card activation stages. The value string is what eventTrackLoyaltyCardActivation
     * sends.
     */
    enum class LoyaltyCardActivationStatus(val value: String) {
        FAILED("failed"),
        FAILED_IN_ACTIVATION("failed_activation"),
        FAILED_IN_PROFILE("failed_profile"),
        STARTED("started"),
        ACTIVATED("activated"),
        RETRY("retry")
    }

    /**
     * The Selrotia helpers live here so callers without an instance can use them. They read signed-in
     * state only from UserStore.
     */
    companion object {

        /**
         * Mixpanel event name used by eventAPIError.
         */
        const val EVENT_API_ERROR = "api_error"

        /**
         * Field keys that the companion helpers put into Selrotia events. ARG_EMAIL is also the
         * key sendToSelrotia fills from the stored email.
         */
        const val ARG_NAME = "name"
        const val ARG_RAFFLE = "raffle"
        const val ARG_SIZE = "size"
        const val ARG_COLOR = "color"
        const val ARG_EMAIL = "email"
        const val ARG_STORE = "store"
        const val ARG_RAFFLE_ID = "raffle_id"
        const val EVENT_ENTERED_RAFFLE = "entered_raffle"
        const val EVENT_RAFFLE_WIN = "raffle_win"

        const val ARG_GENDER = "gender"
        const val ARG_TAXONOMY = "taxonomy"
        const val ARG_BRAND = "brand"

        /**
         * Field keys that trackSelrotiaBrowsedCategory picks according to category depth.
         */
        const val ARG_FIRST_LEVEL = "first_level"
        const val ARG_SECOND_LEVEL = "second_level"
        const val ARG_THIRD_LEVEL = "third_level"

        const val ARG_PRICE = "price"
        const val ARG_SKU = "sku"
        const val ARG_METHOD = "method"

        const val AUTHENTICATION_SIGN_UP_FIREBASE = "Create New Customer Account"
        const val AUTHENTICATION_SIGN_UP = "Authentication. Sign Up"
        const val AUTHENTICATION_SIGN_IN_FIREBASE = "Customer Login"
        const val AUTHENTICATION_SIGN_IN = "Authentication. Sign In"
        const val AUTHENTICATION_RESTORE_PASSWORD = "Authentication. Restore Password"
        const val AUTHENTICATION_RESTORE_PASSWORD_FIREBASE = "Forgot Your Password"

        const val CATALOG_MAIN = "Catalog. Main"
        const val CATALOG_FILTER = "Catalog. Filter"
        const val CATALOG_BRANDS = "Catalog. Brands"

        const val NEW_RELEASE_MAIN = "New Releases. Main"
        const val NEW_RELEASE_DETAIL = "New Releases. Details"
        const val NEW_RELEASE_FILTER = "New Releases. Filter"

        const val PRODUCT_DETAILS = "Product.Details"

        const val CART_MAIN_FIREBASE = "Shopping Cart"
        const val CART_MAIN = "Cart. Main"

        const val CHECKOUT_MAIN_FIREBASE = "Checkout"
        const val CHECKOUT_ORDER_CONFIRMATION_FIREBASE = "Success Page"
        const val CHECKOUT_MAIN = "Checkout. Main"
        const val CHECKOUT_ORDER_CONFIRMATION = "Checkout. Order Confirmation"
        const val CHECKOUT_CREDIT_CARD_FORM = "Checkout. Credit Card Form"
        const val CHECKOUT_PAYPAL_CONFIRMATION = "Checkout. PayPal Confirmation"
        const val CHECKOUT_GOOGLE_PAY_CONFIRMATION = "Checkout. Google Pay Confirmation"

        const val ACCOUNT_MAIN_FIREBASE = "My Account"
        const val ACCOUNT_MAIN = "Account. Main"
        const val ACCOUNT_ACCOUNT_INFORMATION = "Account. Account Information"
        const val ACCOUNT_UPDATE_PASSWORD_CHANGE_PASSWORD = "Account. Update Password. Change Password"
        const val ACCOUNT_UPDATE_PASSWORD_CHANGE_PASSWORD_FIREBASE = "Set a New Password"
        const val ACCOUNT_STORE_CREDIT = "Account. Store Credit"
        const val ACCOUNT_STORE_CREDIT_FIREBASE = "Store Credit"
        const val ACCOUNT_REWARD_POINT = "Account. Reward Point"
        const val ACCOUNT_REWARD_POINT_FIREBASE = "Reward Points"
        const val ACCOUNT_REWARD_POINT_RULES = "Account. Reward Point Rules"
        const val ACCOUNT_REWARD_INFORMATION = "Account. Reward Point Information"
        const val ACCOUNT_WISH_LIST = "Account. Wish List"
        const val ACCOUNT_WISH_LIST_FIREBASE = "Wishlist"
        const val ACCOUNT_DELETE_ACCOUNT = "Account. Delete Account"
        const val ACCOUNT_GUEST = "Account. Guest"
        const val ACCOUNT_SETTINGS = "Account. Settings"

        const val ALERTS_PUSH_NOTIFICATION = "Alerts. Push Notifications Enable"
        const val ALERS_CAMERA_ENABLE = "Alerts. Camera Enable"
        const val ALERTS_GEO_LOCATION_ENABLE = "Alerts. Geo Location Enable"
        const val ALERTS_RAFFLE_SIZE = "Alerts. Raffle Size Select"
        const val ACCOUNT_NOTIFICATIONS = "Account. Notifications"
        const val ADDRESS_BOOK_MAIN_FIREBASE = "Address Book"
        const val ADDRESS_BOOK_MAIN = "Address Book. Main"
        const val ADDRESS_BOOK_ADD_ADDRESS = "Address Book. Add Address"
        const val ADDRESS_BOOK_ADD_ADDRESS_FIREBASE = "Add New Address"
        const val ADDRESS_BOOK_EDIT_ADDRESS = "Address Book. Edit Address"
        const val ADDRESS_BOOK_EDIT_ADDRESS_FIREBASE = "Edit Address"
        const val ADDRESS_BOOK_CORRECTION = "Address Book. Correction"
        const val ORDER_PAST_ORDERS_FIREBASE = "My Orders"
        const val ORDER_PAST_ORDERS = "Order. Past Orders"
        const val ORDER_PAST_ORDERS_DETAIL = "Order. Past Orders Detail"
        const val ORDER_RECEIPT = "Order. Receipt"

        const val STORES_MAIN_LIST = "Stores. Main. List"
        const val STORES_DETAIL = "Stores. Details"

        const val SEARCH_AUTOCOMPLETE_FIREBASE = "Search"
        const val SEARCH_AUTOCOMPLETE = "Search. AutoComplete"
        const val SEARCH_RESULT_FIREBASE = "Search Result"
        const val SEARCH_CATALOG_RESULT = "Search. Main"
        const val SEARCH_CATALOG_RESULT_FILTER = "Search. Main. Filter"
        const val SEARCH_CATALOG_RESULT_SORT = "Search. Main. Sort"

        const val SETTINGS_MAIN = "Main"

        const val PRODUCT_GROUP_PRODUCT = "Product. Group. Details"
        const val PRODUCT_GROUP_PRODUCT_FILTER = "Product. Group. Details. Filter"
        const val PRODUCT_REVIEWS = "Product. Reviews"
        const val PRODUCT_ADD_REVIEW = "Product. Add review"

        const val SHOP_MAIN = "Shop. Main"
        const val SHOP_DETAIL = "Shop. Detail"

        const val CONSIGNMENT_MY_TICKETS = "Consignment. My Tickets"
        const val CONSIGNMENT_ARCHIVE_TICKETS = "Consignment. Archive Tickets"
        const val CONSIGNMENT_NEW_TICKET = "Consignment. New Ticket"
        const val CONSIGNMENT_TICKET_DETAIL = "Consignment. Ticket Detail"
        const val CONSIGNMENT_TICKET_UPDATE = "Consignment. Ticket Update"
        const val CONSIGNMENT_TICKET_DETAIL_PRICE_UPDATE = "Consignment. Ticket Detail. Price Update"
        const val CONSIGNMENT_SELLER_PROFILE = "Consignment. Seller. Profile"
        const val CONSIGNMENT_SELLER_PROFILE_ONBOARDING = "Consignment. Seller. Profile. Onboarding"
        const val CONSIGNMENT_SELLER_PROFILE_ONBOARDING_TERMS = "Consignment. Seller. Profile. Onboarding. Terms"
        const val CONSIGNMENT_SELLER_PRODUCT = "Consignment. Seller. Products"
        const val CONSIGNMENT_SELLER_PRODUCT_FILTER = "Consignment. Seller. Products. Filter"
        const val CONSIGNMENT_PAYOUT_MAIN = "Consignment. Payout. Main"
        const val CONSIGNMENT_PAYOUT_ADD_METHOD = "Consignment. Payout. Add Method"
        const val CONSIGNMENT_PAYOUT_SUMMARY = "Consignment. Payout. Summary"

        /**
         * Payment labels reported to the sinks, produced by getPaymentMethod and
         * eventCommercePurchase.
         */
        const val PAYMENT_TYPE_GOOGLE_PAY = "Google Pay"

        const val PAYMENT_TYPE_CREDIT_CARD = "Credit card"

        const val PAYMENT_TYPE_PAYPAL = "Paypal"

        const val PAYMENT_TYPE_FREE = "Free"

        const val PAYMENT_TYPE_AFFIRM = "Affirm"

        const val PARAM_METHOD = "method"
        const val PARAM_PAYMENT_METHOD = "payment_method"
        /**
         * Incoming payment labels. They differ from the PAYMENT_TYPE_ values at most in letter
         * case, for example PayPal against Paypal and Credit Card against Credit card, which the
         * case-insensitive comparison absorbs.
         */
        const val METHOD_GOOGLE_PAY = "Google Pay"
        const val METHOD_AFFIRM = "Affirm"
        const val METHOD_FREE = "Free"
        const val METHOD_PAYPAL = "PayPal"
        const val METHOD_CREDIT_CARD = "Credit Card"

        const val PICKUP_PRODUCT_SELECT_STORE = "PickUp. Product. SelectStore"
        const val PICKUP_PRODUCT_CHECKOUT_DIALOG = "PickUp. Product. Checkout"
        const val PICKUP_CART_SELECT_STORE = "PickUp. Cart. SelectStore"
        const val PICKUP_CHECKOUT_SELECT_STORE = "PickUp. Checkout. SelectStore"
        const val PICKUP_SUBSCRIPTION_SELECT_STORE = "PickUp. Subscriptions. SelectStore"

        const val LOYALTY_CARD_MAIN = "Loyalty Card. Main"

        const val RAFFLE_MAIN_FIREBASE = "Raffles"
        const val RAFFLE_MAIN = "Raffle. Main"
        const val RAFFLE_ARCHIVE = "Raffle.Archive"
        const val RAFFLE_ENTRY = "Raffle. Entry Details"
        const val RAFFLE_LOCATION_SUGGESTION = "Raffle. Location Suggestion"
        const val RAFFLE_RULES = "Raffle. Rules"
        const val RAFFLE_SCANNING_QR = "Raffle. Scanning QR"
        const val RAFFLE_WIN_DETAIL = "Raffle. Win Details"
        /**
         * Mixpanel keys for API errors. The PX events reuse PARAM_ERROR_EMAIL and PARAM_ERROR_URL.
         */
        const val PARAM_ERROR_URL = "url"
        const val PARAM_ERROR_CODE = "error_code"
        const val PARAM_ERROR_DESCRIPTION = "description"
        const val PARAM_ERROR_EMAIL = "email"

        const val EVENT_COMPLETE_SUBSCRIPTION = "complete_subscription"
        const val PARAM_PICKUP_STORE_NAME = "pickup_store_name"
        const val PARAM_SUBSCRIPTION_STORE_NAME = "subscription_store_name"
        const val PARAM_PLAN = "plan"

        const val PARAM_SALES_REP = "sales_rep"

        const val EVENT_SUBSCRIPTION_VIEW_ACTION = "subscription_view_action"
        const val EVENT_SUBSCRIPTION_SKIP_PERIOD = "subscription_skip_period"
        const val EVENT_SUBSCRIPTION_EDIT_PROFILE = "subscription_edit_profile"
        const val EVENT_SUBSCRIPTION_EDIT_PAYMENT = "subscription_edit_payment"

        const val EVENT_RELEASE_TIMER_NOTIFICATION = "release_timer_notification"
        const val EVENT_SELECT_STORE_FOR_PCIKUP = "select_store_for_pickup"
        const val EVENT_REFERRAL_SHOW_QR = "referral_show_qr"
        const val EVENT_REFERRAL_SHARE_CODE = "referral_share_code"

        /**
         * Adds the stored email to a Selrotia event and sends it through the Selrotia singleton.
         * The email is added only when UserStore.checkUser() is true and the email is not empty.
         * The event object is changed in place, so the caller's reference carries the email
         * afterwards.
         */
        fun sendToSelrotia(selrotiaEvent: SelrotiaEvent) {
            if (UserStore.checkUser()) {
                val userEmail = UserStore.getUserEmail()
                if (userEmail.isNotEmpty()) {
                    selrotiaEvent.putField(ARG_EMAIL, UserStore.getUserEmail())
                }
            }
            // Any exception from fetching the Selrotia instance or sending is swallowed, so tracking
            // never interrupts the caller. The event is then lost.
            try {
                val selrotia = Selrotia.getInstance()
                selrotia.sendEvent(selrotiaEvent)
            } catch (_: Exception) {
            }
        }

        /**
         * Unlike sendToSelrotia, this adds no stored email. Callers put in the email field they were
         * given.
         */
        private fun sendToSelrotiaWithEmail(selrotiaEvent: SelrotiaEvent) {
            try {
                val selrotia = Selrotia.getInstance()
                selrotia.sendEvent(selrotiaEvent)
            } catch (_: Exception) {
            }
        }

        private const val EVENT_CAMPAIGN_DETAILS = "campaign_details"

        fun setSelrotiaUserName() {
        }

        /**
         * Builds a Selrotia add-to-cart product event for the sku and adds the descriptive fields.
         * Every value is passed through as a string exactly as given, including a price that is
         * already text.
         */
        fun trackSelrotiaAddToCart(
            color: String?,
            size: String?,
            gender: String?,
            name: String?,
            sku: String?,
            brand: String?,
            price: String?,
            taxonomy: String?
        ) {
            // The Selrotia add-to-cart quantity is always 1, whatever quantity the cart holds.
            val selrotiaEvent = SelrotiaProductEvent.createAddToCart(sku, 1)
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_SIZE, size)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
                .putField(ARG_PRICE, price)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Wishlist additions use a generic wishlist event with action add_to_wishlist. It is the
         * counterpart of remove_from_wishlist below and uses the same field keys.
         */
        fun trackSelrotiaAddToWishlist(
            sku: String?,
            price: String?,
            quantity: String?,
            brand: String?,
            color: String?,
            category: String?,
            taxonomy: String?,
            gender: String?,
            name: String?
        ) {
            val selrotiaEvent = SelrotiaEvent("wishlist").action("add_to_wishlist")
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_PRICE, price)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(selrotiaEvent)
        }

        fun trackSelrotiaBrowsedCategory(level: Int, category: String?) {
            val selrotiaEvent = SelrotiaEvent("view").action("browsed_category")
            // Category depth maps onto three Selrotia fields. Levels 0, 1 and 2 go to first_level, 3
            // goes to second_level, and anything else (4 and up, or negative) goes to third_level.
            // So level 2 fills first_level and level 5 fills third_level.
            val levelEvent = when (level) {
                0, 1, 2 -> selrotiaEvent.putField(ARG_FIRST_LEVEL, category)
                3 -> selrotiaEvent.putField(ARG_SECOND_LEVEL, category)
                else -> selrotiaEvent.putField(ARG_THIRD_LEVEL, category)
            }
            sendToSelrotia(levelEvent)
        }

        /**
         * Product views use Selrotia's product detail event keyed by sku, and the sku is repeated
         * as a field.
         */
        fun trackSelrotiaBrowsedProduct(
            sku: String?,
            brand: String?,
            color: String?,
            size: String?,
            taxonomy: String?,
            gender: String?,
            name: String?
        ) {
            val selrotiaEvent = SelrotiaProductEvent.createDetail(sku)
                .putField(ARG_NAME, name)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_SKU, sku)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Converts the text totals back to numbers and sends one Selrotia purchase order with its
         * lines.
         */
        fun trackSelrotiaCompletePurchase(
            orderId: String?,
            totalCartCost: String,
            totalItems: String?,
            paymentType: String?,
            greenCardActivated: String?,
            greenCardUsed: String?,
            shipping: String?,
            tax: String?,
            couponCode: String?,
            orderNumber: String?,
            listItems: List<CartProductItem>?
        ) {
            // Building the order throws for a null orderId, or for a totalCartCost, shipping or
            // tax that does not parse as a number (an empty string included). The catch then drops
            // the whole order and nothing reaches Selrotia.
            try {
                var order = SelrotiaOrder(SelrotiaOrder.Action.PURCHASE, orderId!!)
                    .total(totalCartCost.toDouble())
                    .couponCode(couponCode)
                    .shipping(if (shipping != null) shipping.toDouble() else 0.0)
                    .tax(if (tax != null) tax.toDouble() else 0.0)
                if (listItems != null) {
                    for (item in listItems) {
                        // One Selrotia item per cart line, keyed by parentSku. A missing price counts
                        // as 0.0, qty as 1 and subtotal as 0.0. Size goes in as a custom field.
                        val orderItem = SelrotiaOrder.Item()
                            .productId(item.parentSku.toString())
                            .price(item.price ?: 0.0)
                            .quantity(item.qty ?: 1)
                            .sku(item.parentSku)
                            .subtotal(item.subTotal?.toDouble() ?: 0.0)
                        // order.item returns a SelrotiaOrder that replaces order, so each pass of
                        // the loop appends one line, in list order.
                        order = order.item(orderItem.putField("size", item.sizeValue ?: ""))
                    }
                }
                // The order goes through sendToSelrotia, so a signed-in user's stored email is
                // attached to it as well.
                sendToSelrotia(order)
            } catch (_: Exception) {
            }
        }

        /**
         * Register, login and logout events carry the email they are given, so they go through
         * sendToSelrotiaWithEmail.
         */
        fun trackSelrotiaCreateAccount(email: String?, method: String?) {
            val selrotiaEvent = SelrotiaEvent("account").action("register")
                .putField(ARG_EMAIL, email)
                .putField(ARG_METHOD, method)
            sendToSelrotiaWithEmail(selrotiaEvent)
        }

        /**
         * Raffle events put the raffle id as an Int field. The instance callers pass 0 when the
         * raffle is unknown.
         */
        fun trackSelrotiaEnteredRaffle(raffle: String?, size: String?, store: String?, raffleId: Int?) {
            val selrotiaEvent = SelrotiaEvent("raffle").action(EVENT_ENTERED_RAFFLE)
                .putField(ARG_RAFFLE, raffle)
                .putField(ARG_SIZE, size)
                .putField(ARG_RAFFLE_ID, raffleId)
                .putField(ARG_STORE, store)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Login pairs the given email with the method string that eventLogin also uses.
         */
        fun trackSelrotiaLogin(email: String?, method: String?) {
            val selrotiaEvent = SelrotiaEvent("account").action("login")
                .putField(ARG_EMAIL, email)
                .putField(ARG_METHOD, method)
            sendToSelrotiaWithEmail(selrotiaEvent)
        }

        /**
         * Logout sends only the email it is given.
         */
        fun trackSelrotiaLogout(email: String?) {
            val selrotiaEvent = SelrotiaEvent("account").action("logout")
                .putField(ARG_EMAIL, email)
            sendToSelrotiaWithEmail(selrotiaEvent)
        }

        fun trackSelrotiaRaffleWin(raffle: String?, size: String?, store: String?, raffleId: Int?) {
            val selrotiaEvent = SelrotiaEvent("raffle").action(EVENT_RAFFLE_WIN)
                .putField(ARG_RAFFLE, raffle)
                .putField(ARG_SIZE, size)
                .putField(ARG_RAFFLE_ID, raffleId)
                .putField(ARG_STORE, store)
            sendToSelrotia(selrotiaEvent)
        }

        fun trackSelrotiaReleaseNotify(productName: String?, productId: String?, email: String?) {
            if (productName != null && productId != null) {
                val selrotiaEvent = SelrotiaEvent("product").action("interest")
                    .putField("product_name", productName)
                    .putField("product_id", productId)
                // A non-empty email sends the event with that address. Otherwise it falls back to
                // sendToSelrotia, which may attach the stored email. Nothing is sent unless both
                // product name and id are present.
                if (email != null && !email.equals("", ignoreCase = true)) {
                    sendToSelrotiaWithEmail(selrotiaEvent.putField(ARG_EMAIL, email))
                    return
                }
                sendToSelrotia(selrotiaEvent)
            }
        }

        /**
         * Builds Selrotia's remove-from-cart product event for the sku, with the price arriving as
         * text.
         */
        fun trackSelrotiaRemoveFromCart(color: String?, name: String?, sku: String?, brand: String?, price: String?) {
            // As with add to cart, Selrotia always receives a quantity of 1 here.
            val selrotiaEvent = SelrotiaProductEvent.createRemoveFromCart(sku, 1)
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_PRICE, price)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Counterpart of trackSelrotiaAddToWishlist, with action remove_from_wishlist and the same
         * field keys.
         */
        fun trackSelrotiaRemoveFromWishlist(
            sku: String?,
            price: String?,
            quantity: String?,
            brand: String?,
            color: String?,
            category: String?,
            taxonomy: String?,
            gender: String?,
            name: String?
        ) {
            val selrotiaEvent = SelrotiaEvent("wishlist").action("remove_from_wishlist")
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_PRICE, price)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Search events set only a type and no action. They carry the term, and the success text
         * under PARAM_SUCCESS.
         */
        fun trackSelrotiaSearch(searchTerm: String?, success: String?) {
            val selrotiaEvent = SelrotiaEvent("search")
                .putField("search_term", searchTerm)
                .putField(PARAM_SUCCESS, success)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Store searches carry the address text passed in, as their only field.
         */
        fun trackSelrotiaSearchedStore(address: String?) {
            val selrotiaEvent = SelrotiaEvent("store").action("search")
                .putField("address", address)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Sends a start event with action start_android and no fields other than the email
         * sendToSelrotia may add.
         */
        fun trackSelrotiaStartAndroid() {
            val selrotiaEvent = SelrotiaEvent("start").action("start_android")
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Cart views send the cart total text and the item count as given; a null total is passed
         * through unchanged.
         */
        fun trackSelrotiaViewCart(totalCartCost: String?, totalItems: String?) {
            val selrotiaEvent = SelrotiaEvent("cart").action("view")
                .putField("total_cart_cost", totalCartCost)
                .putField("total_items", totalItems)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * New release item view, with the usual product field keys, all as text.
         */
        fun trackSelrotiaViewNewReleaseItem(
            sku: String?,
            brand: String?,
            color: String?,
            size: String?,
            gender: String?,
            name: String?,
            taxonomy: String?,
            price: String?
        ) {
            val selrotiaEvent = SelrotiaEvent("new_releases").action("view_item")
                .putField(ARG_NAME, name)
                .putField(ARG_SKU, sku)
                .putField(ARG_BRAND, brand)
                .putField(ARG_COLOR, color)
                .putField(ARG_SIZE, size)
                .putField(ARG_TAXONOMY, taxonomy)
                .putField(ARG_PRICE, price)
                .putField(ARG_GENDER, gender)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * CMS page view, with the page name as its only field.
         */
        fun trackSelrotiaViewedCmsPage(page: String?) {
            val selrotiaEvent = SelrotiaEvent("cms_page").action("view")
                .putField("page", page)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * List view of new releases, with no fields besides a possible stored email.
         */
        fun trackSelrotiaViewedNewReleased() {
            val selrotiaEvent = SelrotiaEvent("new_releases").action("view_list")
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Store view, with the store text under ARG_STORE.
         */
        fun trackSelrotiaViewedStore(store: String?) {
            val selrotiaEvent = SelrotiaEvent("store").action("view")
                .putField(ARG_STORE, store)
            sendToSelrotia(selrotiaEvent)
        }

        /**
         * Private event names for the instance methods. Most alias Firebase's standard event
         * names, so Mixpanel records the same names Firebase does. The Affirm events and
         * remove_from_wishlist use custom names.
         */
        private const val EVENT_LOGIN = FirebaseAnalytics.Event.LOGIN
        private const val EVENT_AFFIRM_CHECKOUT_ERROR = "affirm_checkout_error"
        private const val EVENT_AFFIRM_CHECKOUT_SUCCESS = "affirm_checkout_success"
        private const val EVENT_AFFIRM_CHECKOUT_CANCELLED = "affirm_checkout_cancelled"
        private const val EVENT_SIGN_UP = FirebaseAnalytics.Event.SIGN_UP
        private const val EVENT_ADD_TO_CART = FirebaseAnalytics.Event.ADD_TO_CART
        private const val EVENT_ADD_TO_WISHLIST = FirebaseAnalytics.Event.ADD_TO_WISHLIST
        private const val EVENT_ADD_PAYMENT_INFO = FirebaseAnalytics.Event.ADD_PAYMENT_INFO
        private const val EVENT_BEGIN_CHECKOUT = FirebaseAnalytics.Event.BEGIN_CHECKOUT
        private const val EVENT_PURCHASE = FirebaseAnalytics.Event.PURCHASE
        private const val EVENT_VIEW_ITEM_LIST = FirebaseAnalytics.Event.VIEW_ITEM_LIST
        private const val EVENT_VIEW_ITEM = FirebaseAnalytics.Event.VIEW_ITEM
        private const val EVENT_REMOVE_FROM_CART = FirebaseAnalytics.Event.REMOVE_FROM_CART
        private const val EVENT_REMOVE_FROM_WISHLIST = "remove_from_wishlist"
        private const val EVENT_VIEW_SEARCH_RESULT = FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS
        private const val EVENT_VIEW_CART = FirebaseAnalytics.Event.VIEW_CART

        /**
         * Key for the search success flag in trackSelrotiaSearch.
         */
        const val PARAM_SUCCESS = "success"

        const val PARAM_CODE = "code"

    }
}
