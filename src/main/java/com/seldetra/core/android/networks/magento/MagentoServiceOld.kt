/*
 * Declares Retrofit HTTP endpoints for a store back end, each returning an RxJava Observable:
 * content pages, login tokens, products and search, profile, orders, pickup stores and store
 * locator, wish list, raffles, carts, checkout and payment. Many endpoints come in pairs: a "mine"
 * variant that sends the caller's token in the Authorization header and uses carts/mine or
 * customer paths, and a guest variant that names the cart by cartId in the path instead. Relative
 * paths resolve against the base URL configured where Retrofit builds this interface. Request
 * bodies are the use cases' nested param classes, so those classes fix the JSON shape sent. Most
 * calls take the Content-Type value from the caller; a few fix it with @Headers.
 */
package com.seldetra.core.android.networks.magento

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase
import com.seldetra.core.android.base_ui.interactor.PutOrderUseCase
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO
import com.seldetra.core.android.common.network.model.order.ApplyGiftCardParam
import com.seldetra.core.android.common.network.model.order.BillingInformationParam
import com.seldetra.core.android.common.network.model.order.EstimateShippingByAddressIdRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingRequest
import com.seldetra.core.android.common.network.model.order.ShippingInformationParam
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO
import com.seldetra.core.android.networks.magento.model.MagentoShoppingCartDTO
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.base_ui.interactor.GetMagentoFacebookTokenUseCase
import com.seldetra.core.android.base_ui.interactor.GetMagentoGoogleTokenUseCase
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTGoogleTokenUseCase
import com.seldetra.core.android.base_ui.interactor.GetMagentoJWTTokenUseCase
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase
import com.seldetra.core.android.base_ui.interactor.GetUserTokenUseCase
import com.seldetra.core.android.base_ui.interactor.MagentoSignUpUseCase
import com.seldetra.core.android.base_ui.interactor.ParseMerchandizingUrlUseCase
import com.seldetra.core.android.base_ui.interactor.SubscriptionReferralInitUseCase
import com.seldetra.core.android.base_ui.interactor.UpdateUserAccountUseCase
import com.seldetra.core.android.base_ui.interactor.UserChangePasswordUseCase
import com.seldetra.core.android.networks.magento.model.BrandItemDTO
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO
import com.seldetra.core.android.networks.magento.model.ReviewDTO
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.networks.magento.model.StoreCreditHistoryItemDTO
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderArchiveDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import com.seldetra.core.android.networks.magento.model.util.MagentoVersionInfoDTO
import com.seldetra.core.android.networks.magento.model.wishlist.WishListPaginationDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.nextopia.general.NextopiaSearchResultDTO
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Url
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The RxJava interface of the Magento API used by the use cases in base_ui/interactor. Paths are
 * those of the same endpoints in MagentoService.
 */
interface MagentoServiceOld {

    /**
     * The key is escaped into the path because encoded defaults to false, so a key holding a slash
     * stays one path segment.
     */
    @GET("V1/extend/cmsPageByUrlKey/{key}")
    fun getCmsPageByKey(
        @Header("Content-Type") contentType: String,
        @Path("key") identifier: String
    ): Observable<MagentoCMSPageDTO>

    @GET("V1/extend/cmsPage/{pageId}")
    fun getCmsPageById(
        @Header("Content-Type") contentType: String,
        @Path("pageId") pageId: String
    ): Observable<MagentoCMSPageDTO>

    /**
     * This path asks for the CMS block of a category and maps it into the same page DTO as the two
     * calls above.
     */
    @GET("V1/extend/cmsBlockByCategory/{id}")
    fun getCmsPageByCategoryId(
        @Header("Content-Type") contentType: String,
        @Path("id") id: String
    ): Observable<MagentoCMSPageDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/sociallogin/gettokenbyfacebook/")
    fun getTokenByFacebook(
        @Body param: GetMagentoFacebookTokenUseCase.MagentoTokenParam
    ): Observable<MagentoTokenDTO>

    /**
     * This overload and the next share one path; Kotlin picks one by the param class passed, and
     * the server tells them apart only by the shape of the body.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/sociallogin/google/")
    fun getTokenByGoogle(
        @Body param: GetMagentoGoogleTokenUseCase.MagentoTokenParam
    ): Observable<MagentoTokenDTO>

    @Headers("Content-Type: application/json")
    @POST("V1/sociallogin/google/")
    fun getTokenByGoogle(
        @Body param: GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam
    ): Observable<MagentoTokenDTO>

    /** Path not named anywhere in the tree; written after the other social-login paths. */
    @Headers("Content-Type: application/json")
    @POST("V1/sociallogin/gettokenbyjwt/")
    fun getTokenByJWT(
        @Body param: GetMagentoJWTTokenUseCase.MagentoTokenParam
    ): Observable<MagentoTokenDTO>

    /**
     * With a plain body type, a non-2xx reply reaches the subscriber as an error instead of an
     * item.
     */
    @GET("V1/extend/products/filters")
    fun getProductsFilters(
        @Header("Content-Type") contentType: String,
        @QueryMap options: Map<String, String>
    ): Observable<MagentoProductsWithFilterDTO>

    /**
     * Same path as getProductsFilters, but wrapped in Response, so a non-2xx reply arrives as an
     * item whose status code and headers the caller can read.
     */
    @GET("V1/extend/products/filters")
    fun getProductByCategoryWithFiltersForGuest(
        @Header("Content-Type") contentType: String,
        @QueryMap options: Map<String, String>
    ): Observable<Response<MagentoProductsWithFilterDTO>>

    /**
     * The token string is sent verbatim as the Authorization value, so any scheme prefix the
     * server expects must already be part of it.
     */
    @GET("V1/extend/customers/me/")
    fun getProfileInformation(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<MagentoUserDTO>

    /**
     * PUT to the same path as the read above, sending the update param as the body and emitting
     * the updated user.
     */
    @PUT("V1/extend/customers/me/")
    fun updateProfileInformation(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: UpdateUserAccountUseCase.UpdateUserParam
    ): Observable<MagentoUserDTO>

    /**
     * An absolute URL replaces the base URL entirely, so this request goes to another host, and no
     * Content-Type header is sent.
     */
    @GET("https://ecommerce-search.nextopiasoftware.com/return-results.php")
    fun getNextopiaSearchProductsResultWithFilter(
        @QueryMap options: Map<String, String>
    ): Observable<NextopiaSearchResultDTO>

    /**
     * Also absolute; the four query parameters are appended in declaration order, with json
     * written as its decimal value.
     */
    @GET("https://vector.nextopiasoftware.com/return_autocomplete_jsonp_v3.php")
    fun getNextopiaAutocomplete(
        @Query("q") query: String,
        @Query("callback") callback: String,
        @Query("cid") cid: String,
        @Query("json") json: Int
    ): Observable<NextopiaAutocompleteDTO>

    /**
     * Emits the whole list as one item, not one item per order.
     */
    @GET("V1/orderarchive/getOrders")
    fun getOlderKarmaloopOrders(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<List<OldSystemOrderArchiveDTO>>

    /** Path not named anywhere in the tree; written after the other V1/extend paths. */
    @GET("V1/extend/reviews/{productId}")
    fun getProductReviews(
        @Header("Content-Type") contentType: String,
        @Path("productId") productId: Int
    ): Observable<List<ReviewDTO>>

    @GET("V1/extend/orders/mine")
    fun getOrdersMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<List<OrderElementDTO>>

    /**
     * orderId is a non-encoded path value, so it is escaped before it is placed in the path.
     */
    @GET("V1/extend/orders/{orderId}")
    fun getOrderInformationMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Path("orderId") orderId: String
    ): Observable<OrderConfirmationDTO>

    /**
     * Although cartId is typed nullable, Retrofit refuses a null path value, so the request fails
     * to build unless a cart id is given.
     */
    @GET("V1/extend/pickup/products/{cartId}/quote")
    fun getPickUpProductsGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String?
    ): Observable<MagentoPickUpInventoryByProductsDTO>

    /**
     * The mine variant identifies the quote by the token instead of a cart id.
     */
    @GET("V1/extend/pickup/products/mine/quote")
    fun getPickUpProductsMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<MagentoPickUpInventoryByProductsDTO>

    /**
     * Same body type as the guest call below; here the customer is identified by the token header.
     */
    @POST("V1/storelocator/customer/pickup/stores/")
    fun getPickUpStoresCustomer(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body stores: GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
    ): Observable<MagentoPickUpInventoryByProductsDTO>

    /**
     * Emits the refreshed pickup inventory after the change, in the same DTO the store queries
     * return.
     */
    @POST("V1/storelocator/customer/pickup/change")
    fun changePickUpStoreCustomer(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body stores: ChangePickUpStoreUseCase.ChangePickUpStoreParams
    ): Observable<MagentoPickUpInventoryByProductsDTO>

    /**
     * Takes a whole header map, so the caller must put Content-Type and any other header into it.
     */
    @POST("V1/storelocator/pickup/stores/")
    fun getPickUpStoresGuest(
        @HeaderMap headers: Map<String, String>,
        @Body stores: GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
    ): Observable<MagentoPickUpInventoryByProductsDTO>

    /**
     * encoded = true inserts the sku as given, so the caller must escape it first; an unescaped
     * "AB/12" would become two path segments.
     */
    @GET("V1/extend/products/{sku}")
    fun getProductDetailBySKU(
        @Header("Content-Type") contentType: String,
        @Path(value = "sku", encoded = true) sku: String
    ): Observable<MagentoProductDTO>

    /** Path not named anywhere in the tree; written after the other V1/extend paths. */
    @GET("V1/extend/storecredit/history")
    fun getStoreCreditHistory(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<List<StoreCreditHistoryItemDTO>>

    /** Path not named anywhere in the tree; written after the other V1/extend paths. */
    @GET("V1/extend/brands")
    fun getBrandsList(
        @Header("Content-Type") contentType: String
    ): Observable<List<BrandItemDTO>>

    /**
     * storeId is an Int here, while the store-locator calls below take a Long.
     */
    @GET("V1/extend/store/events/{storeId}")
    fun getStoreEvents(
        @Header("Content-Type") contentType: String,
        @Path("storeId") storeId: Int
    ): Observable<MagentoEventsListDTO>

    /**
     * Same path as the guest lookup below; only the added Authorization header differs.
     */
    @GET("V1/storelocator/getStore/{storeId}")
    fun getStoreLocatorByIdCustomer(
        @Header("Content-Type") contentType: String,
        @Path("storeId") storeId: Long,
        @Header("Authorization") token: String
    ): Observable<List<StoreLocatorItemsDTO>>

    @GET("V1/storelocator/getStore/{storeId}")
    fun getStoreLocatorByIdGuest(
        @Header("Content-Type") contentType: String,
        @Path("storeId") storeId: Long
    ): Observable<List<StoreLocatorItemsDTO>>

    @Headers("Content-Type: application/json")
    @GET("V1/storelocator/getStoresByCode/{storeCode}")
    fun getStoreLocatorByStoreCode(
        @Path("storeCode") storeCode: Long
    ): Observable<List<StoreLocatorItemsDTO>>

    /**
     * Customer and guest variants share this path; the guest one takes a header map instead of a
     * fixed pair of headers.
     */
    @GET("V1/storelocator/getStores/")
    fun getStoreLocatorCustomer(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<List<StoreLocatorItemsDTO>>

    @GET("V1/storelocator/getStores/")
    fun getStoreLocatorGuest(
        @HeaderMap headers: Map<String, String>
    ): Observable<List<StoreLocatorItemsDTO>>

    /**
     * Sends the credentials in the body and emits a token; there is no Authorization header
     * because the caller has none yet.
     */
    @POST("V1/integration/customer/token")
    fun getCustomerToken(
        @Header("Content-Type") contentType: String,
        @Body param: GetUserTokenUseCase.MagentoGetTokenParam
    ): Observable<MagentoTokenDTO>

    /** Path not named anywhere in the tree; written after the other V1/extend paths. */
    @GET("V1/extend/info")
    fun getVersionInfo(
        @Header("Content-Type") contentType: String
    ): Observable<MagentoVersionInfoDTO>

    /** Path not named anywhere in the tree; written after the other wish-list paths. */
    @GET("V1/wishlist/items")
    fun getWishList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @QueryMap options: Map<String, String>
    ): Observable<WishListPaginationDTO>

    /**
     * A null token makes Retrofit leave the Authorization header out, so the request goes out
     * without one.
     */
    @POST("V1/wishlist/add/{productId}")
    fun addProductToWishList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String?,
        @Path("productId") productId: String
    ): Observable<Boolean>

    /**
     * Deletes by product id, while the next call deletes by wish-list item id; the path segment
     * "product" picks the variant.
     */
    @DELETE("V1/wishlist/delete/product/{productId}")
    fun deleteProductFromWishListByProductId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String?,
        @Path("productId") productId: String
    ): Observable<Boolean>

    @DELETE("V1/wishlist/delete/{itemId}")
    fun deleteProductFromWishListByItemId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String?,
        @Path("itemId") itemId: String
    ): Observable<Boolean>

    /**
     * Needs the current token, unlike resetPassword below, which sends only its request body.
     */
    @PUT("V1/customers/me/password")
    fun changeUserPassword(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: UserChangePasswordUseCase.UserChangePasswordParam
    ): Observable<Boolean>

    @PUT("V1/customers/password")
    fun resetPassword(
        @Header("Content-Type") contentType: String,
        @Body param: PasswordResetRequest
    ): Observable<Boolean>

    /**
     * Emits the created user; no token is sent because the account does not exist yet.
     */
    @POST("V1/customers")
    fun signUp(
        @Header("Content-Type") contentType: String,
        @Body param: MagentoSignUpUseCase.MagentoSignUpParam
    ): Observable<MagentoUserDTO>

    /**
     * Posts a link wrapped in the param class and emits the list of content blocks it resolves to.
     */
    @POST("V1/extend/parseUrl")
    fun parseMerchandizingUrl(
        @Header("Content-Type") contentType: String,
        @Body param: ParseMerchandizingUrlUseCase.ParseUrlLinkParam
    ): Observable<List<MagentoBlueFootDTO>>

    @GET("V1/raffle/archive/list")
    fun getRaffleArchiveList(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<List<MagentoRaffleItemDTO>>

    /**
     * entityId goes into the query string, not the path, so the raffle is picked by ?entityId=n.
     */
    @GET("V1/raffle/view")
    fun getRaffleById(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Query("entityId") entityId: Long
    ): Observable<MagentoRaffleItemDTO>

    /**
     * PUT with no body; the guest cart is picked only by its id in the path.
     */
    @PUT("V1/guest-carts/{cartId}/fastcart/recovery")
    fun recoveryGuestShoppingCart(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String
    ): Observable<MagentoCartTotalsDTO>

    @PUT("V1/carts/mine/fastcart/recovery")
    fun recoveryShopingCartMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<MagentoCartTotalsDTO>

    /**
     * The guest-cart details travel in the merge param, while the token picks the customer cart.
     */
    @POST("V1/carts/mine/merge")
    fun mergeGuestAndMineCart(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: CartMergingUseCase.MergeParam
    ): Observable<MagentoShoppingCartDTO>

    /**
     * POST with no body; emits the reply body as a String.
     */
    @POST("V1/carts/mine")
    fun resetUserShoppingCart(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<String>

    /**
     * Guest and mine variants share the request type; only the cart identification differs.
     */
    @POST("V1/extend/carts/mine/estimate-shipping-methods")
    fun estimateShippingMethodMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: EstimateShippingRequest
    ): Observable<List<MagentoShippingMethodDTO>>

    @POST("V1/extend/guest-carts/{cartId}/estimate-shipping-methods")
    fun estimateShippingMethodGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: EstimateShippingRequest
    ): Observable<List<MagentoShippingMethodDTO>>

    /**
     * Emits cart totals, so the caller gets updated amounts after the shipping choice is saved.
     */
    @POST("V1/extend/carts/mine/shipping-information")
    fun saveShippingInformationMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: ShippingInformationParam
    ): Observable<MagentoCartTotalsDTO>

    @POST("V1/extend/guest-carts/{cartId}/shipping-information")
    fun saveShippingInformationGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: ShippingInformationParam
    ): Observable<MagentoCartTotalsDTO>

    /**
     * Typed as Any, so the reply carries no known shape and callers can rely only on whether an
     * item or an error arrives.
     */
    @POST("V1/carts/mine/billing-address")
    fun saveBillingInformationMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: BillingInformationParam
    ): Observable<Any>

    @POST("V1/guest-carts/{cartId}/billing-address")
    fun saveBillingInformationGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: BillingInformationParam
    ): Observable<Any>

    /** Path not named anywhere in the tree; written after the other V1/extend paths. */
    @POST("V1/extend/subscription/referral/init")
    fun initSubscriptionReferral(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: SubscriptionReferralInitUseCase.SubscriptionReferralInitParam
    ): Observable<SubscriptionReferralInitDTO>

    /**
     * Emits the customer's saved cards as one list.
     */
    @GET("V1/extend/stores/cards")
    fun getSavedCards(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<List<SubscriptionCardsDTO>>

    @GET
    fun getNonceByPublicHash(
        @Header("Authorization") token: String,
        @Url nonceUrl: String
    ): Observable<PaymentNonceDTO>

    /**
     * Emits the reply body as a String; the guest variant sends the same param type under the cart
     * id path.
     */
    @POST("V1/carts/mine/payment-information")
    fun putOrderMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: PutOrderUseCase.PaymentInformationParam
    ): Observable<String>

    @POST("V1/guest-carts/{cartId}/payment-information")
    fun putOrderGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: PutOrderUseCase.PaymentInformationParam
    ): Observable<String>

    /**
     * Like estimateShippingMethodMine, but the body names a saved address by id instead of
     * carrying an address.
     */
    @POST("V1/extend/carts/mine/estimate-shipping-methods-by-address-id")
    fun estimateShippingMethodByAddressId(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: EstimateShippingByAddressIdRequest
    ): Observable<List<MagentoShippingMethodDTO>>

    /**
     * The coupon code is escaped into the path, so a code "SAVE 10" is sent as SAVE%2010.
     */
    @PUT("V1/carts/mine/coupons/{couponCode}")
    fun applyCouponMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Path("couponCode") couponCode: String
    ): Observable<Boolean>

    /**
     * Two path values, cartId then couponCode, both escaped.
     */
    @PUT("V1/guest-carts/{cartId}/coupons/{couponCode}")
    fun applyCouponGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Path("couponCode") couponCode: String
    ): Observable<Boolean>

    /**
     * DELETE with no coupon code, so it removes whatever coupon the cart holds.
     */
    @DELETE("V1/carts/mine/coupons")
    fun deleteCouponMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<Boolean>

    @DELETE("V1/guest-carts/{cartId}/coupons")
    fun deleteCouponGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String
    ): Observable<Boolean>

    /**
     * The gift card data travels in the body, not the path, unlike coupons.
     */
    @POST("V1/carts/mine/giftCards")
    fun applyGiftCardMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: ApplyGiftCardParam
    ): Observable<Boolean>

    @POST("V1/carts/guest-carts/{cartId}/giftCards")
    fun applyGiftCardGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: ApplyGiftCardParam
    ): Observable<Boolean>

    /**
     * Applying and clearing reward points take no body; the token alone names the customer.
     */
    @POST("V1/reward/mine/use-reward")
    fun applyRewardPoints(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<Any>

    @DELETE("V1/reward/mine/clear-reward")
    fun clearRewardPoints(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<Any>

    /**
     * Same pattern as the reward calls: POST to apply, DELETE to clear, both typed Any.
     */
    @POST("V1/carts/mine/balance/apply")
    fun applyCustomerBalance(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<Any>

    @DELETE("V1/carts/mine/balance/clear")
    fun clearCustomerBalance(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<Any>

    /**
     * Takes neither token nor body; emits the reply body as a String.
     */
    @POST("V1/guest-carts")
    fun createGuestCart(@Header("Content-Type") contentType: String): Observable<String>

    @GET("V1/carts/mine")
    fun getUserShoppingCart(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String
    ): Observable<MagentoShoppingCartDTO>

    /**
     * This call and addGiftCardItemToMineCart post to the same path; the param class passed picks
     * the overload and the JSON shape sent.
     */
    @POST("V1/carts/mine/items")
    fun addItemToMineCart(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: CartAddItemToCartUseCase.CartItemParam
    ): Observable<MagentoAddToCartItemDTO>

    /**
     * Guest counterpart of the item add, with the cart id in the path.
     */
    @POST("V1/guest-carts/{cartId}/items")
    fun addItemToGuestCart(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: CartAddItemToCartUseCase.CartItemParam
    ): Observable<MagentoAddToCartItemDTO>

    @POST("V1/carts/mine/items")
    fun addGiftCardItemToMineCart(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: CartGiftCardToCartUseCase.CartItemParam
    ): Observable<MagentoAddToCartItemDTO>

    @POST("V1/guest-carts/{cartId}/items")
    fun addGiftCardItemToGuestCart(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: CartGiftCardToCartUseCase.CartItemParam
    ): Observable<MagentoAddToCartItemDTO>

    /**
     * The fastcart create path is shared with getFastGiftCardCartMine; the body type picks which
     * overload runs.
     */
    @POST("V1/carts/mine/fastcart/create")
    fun getFastCartMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: CartAddItemToCartUseCase.CartItemParam
    ): Observable<MagentoCartTotalsDTO>

    /**
     * Guest fastcart create; emits totals rather than the added item.
     */
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    fun getFastCartGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: CartAddItemToCartUseCase.CartItemParam
    ): Observable<MagentoCartTotalsDTO>

    @POST("V1/carts/mine/fastcart/create")
    fun getFastGiftCardCartMine(
        @Header("Content-Type") contentType: String,
        @Header("Authorization") token: String,
        @Body param: CartGiftCardToCartUseCase.CartItemParam
    ): Observable<MagentoCartTotalsDTO>

    /**
     * Gift card guest fastcart create, same path as getFastCartGuest with the gift card param
     * class as body.
     */
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    fun getFastGiftCardCartGuest(
        @Header("Content-Type") contentType: String,
        @Path("cartId") cartId: String,
        @Body param: CartGiftCardToCartUseCase.CartItemParam
    ): Observable<MagentoCartTotalsDTO>
}
