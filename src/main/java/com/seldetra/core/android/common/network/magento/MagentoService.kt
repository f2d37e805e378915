/*
 * Declares the Retrofit contract for the shop's Magento REST API, covering carts and checkout,
 * sign-in, profile, raffles, rewards, coupons, store pickup, orders and consignment selling.
 * Retrofit builds the implementation from the annotations. Every path is relative and has no
 * leading slash, so it is appended to the base URL given when the Retrofit instance is built.
 * Signed-in calls send the customer token in an Authorization header and target "mine" paths,
 * while guest calls put a cart id in the URL instead, so many cart operations come in customer and
 * guest pairs. Results come back wrapped in Response, and the calling use cases and repositories
 * check the status and read the body.
 */
package com.seldetra.core.android.common.network.magento

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartMergingUseCase
import com.seldetra.core.android.base_ui.interactor.ChangePickUpStoreUseCase
import com.seldetra.core.android.base_ui.interactor.GetPickUpStoreInventoryUseCase
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.common.arch.network.BaseResponse
import com.seldetra.core.android.common.network.model.addressBook.AddAddressBookParam
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionRequest
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.consignment.CTItem
import com.seldetra.core.android.common.network.model.consignment.ConsignmentBalanceResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentConfigResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentOptionsResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentProfileResponse
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketPriceChangeRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTicketStatusRequest
import com.seldetra.core.android.common.network.model.consignment.ConsignmentTransactionsResponse
import com.seldetra.core.android.common.network.model.consignment.CreateTicketRequest
import com.seldetra.core.android.common.network.model.consignment.CreateTicketResponse
import com.seldetra.core.android.common.network.model.consignment.ImageUploadResponse
import com.seldetra.core.android.common.network.model.consignment.InboundShipmentRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutAddMethodRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutBalanceResponse
import com.seldetra.core.android.common.network.model.consignment.PayoutCompleteRequest
import com.seldetra.core.android.common.network.model.consignment.PayoutPaymentFormsResponse
import com.seldetra.core.android.common.network.model.consignment.PublishTicketRequest
import com.seldetra.core.android.common.network.model.consignment.ReturnServiceRequest
import com.seldetra.core.android.common.network.model.consignment.TicketListResponse
import com.seldetra.core.android.common.network.model.consignment.TicketResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwardsResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsEnrollRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsSetStepRequest
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsStatusResponse
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.network.model.order.ApplyGiftCardParam
import com.seldetra.core.android.common.network.model.order.BillingInformationParam
import com.seldetra.core.android.common.network.model.order.CartUpdateRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingByAddressIdRequest
import com.seldetra.core.android.common.network.model.order.EstimateShippingRequest
import com.seldetra.core.android.common.network.model.order.ShippingInformationParam
import com.seldetra.core.android.common.network.model.order.TotalInformationRequest
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse
import com.seldetra.core.android.common.network.model.product.ParseMerchandiseUrlParam
import com.seldetra.core.android.common.network.model.profile.JWTTokenParam
import com.seldetra.core.android.common.network.model.profile.LoginPassParam
import com.seldetra.core.android.common.network.model.profile.MagentoLoginParam
import com.seldetra.core.android.common.network.model.profile.NewsLetterStatus
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest
import com.seldetra.core.android.common.network.model.profile.SocialTokenParam
import com.seldetra.core.android.common.network.model.profile.UserChangePasswordParam
import com.seldetra.core.android.common.network.model.raffle.PushRequest
import com.seldetra.core.android.common.network.model.raffle.RaffleCreateWithAttrRequest
import com.seldetra.core.android.common.network.model.raffle.RaffleOnlineResponse
import com.seldetra.core.android.common.network.model.raffle.RafflePushParam
import com.seldetra.core.android.common.network.model.raffle.SalesTokenActivateRequest
import com.seldetra.core.android.networks.magento.MagentoActiveRaffleStatusDTO
import com.seldetra.core.android.networks.magento.model.MagentoAddToCartItemDTO
import com.seldetra.core.android.networks.magento.model.MagentoBraintreeTokenResponseDTO
import com.seldetra.core.android.networks.magento.model.MagentoCartTotalsDTO
import com.seldetra.core.android.networks.magento.model.MagentoCountriesDTO
import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO
import com.seldetra.core.android.networks.magento.model.MagentoShippingMethodDTO
import com.seldetra.core.android.networks.magento.model.MagentoShoppingCartDTO
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.networks.magento.model.MagentoUserDTO
import com.seldetra.core.android.networks.magento.model.OrderConfirmationDTO
import com.seldetra.core.android.networks.magento.model.OrderElementDTO
import com.seldetra.core.android.networks.magento.model.RaffleItemPageDTO
import com.seldetra.core.android.networks.magento.model.RewardsHistoryItemDTO
import com.seldetra.core.android.networks.magento.model.StoreLocatorItemsDTO
import com.seldetra.core.android.networks.magento.model.beacons.MagentoEventsListDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderArchiveDTO
import com.seldetra.core.android.networks.magento.model.order.ReserveIncrementIdResponse
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoPickUpInventoryByProductsDTO
import com.seldetra.core.android.product.model.WishListShortResponse
import com.seldetra.core.android.profile.model.CouponResponse
import com.seldetra.core.android.profile.model.CouponsResponse
import com.seldetra.core.android.profile.model.MagentoUserRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyCustomerRegisterRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateRequest
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.trackingOrders.model.OrderTrackInfo
import com.seldetra.core.android.trackingOrders.model.OrdersOnlineResponse
import com.seldetra.core.android.trackingOrders.model.OrdersStoreItem
import com.seldetra.core.android.trackingOrders.model.OrdersStoreResponse

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface MagentoService {

    // POST - FAST CART
    @POST("V1/carts/mine/fastcart/create")
    @Headers("Content-Type: application/json")
    suspend fun getFastShoppingCart(
        @Header("Authorization") token: String,
        @Body item: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    // POST - FAST CART
    @POST("V1/carts/mine/fastcart/create")
    @Headers("Content-Type: application/json")
    suspend fun getFastShoppingCart(
        @Header("Authorization") token: String,
        @Body item: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    // POST - FAST CART
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    @Headers("Content-Type: application/json")
    suspend fun getFastGuestShoppingCart(
        @Path("cartId") cartId: String,
        @Body item: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    // POST - FAST CART
    @POST("V1/guest-carts/{cartId}/fastcart/create")
    @Headers("Content-Type: application/json")
    suspend fun getFastGuestShoppingCart(
        @Path("cartId") cartId: String,
        @Body item: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoCartTotalsDTO>

    // POST - REWARDS
    @POST("V1/reward/mine/use-reward")
    @Headers("Content-Type: application/json")
    suspend fun applyRewardPoints(@Header("Authorization") token: String): Response<Any>


    // PUT - MINI CART
    @PUT("V1/guest-carts/{cartId}/fastcart/recovery")
    @Headers("Content-Type: application/json")
    suspend fun recoveryGuestShoppingCart(
        @Path("cartId") cartId: String
    ): Response<MagentoCartTotalsDTO>

    // PUT - MINI CART
    @PUT("V1/carts/mine/fastcart/recovery")
    @Headers("Content-Type: application/json")
    suspend fun recoveryShoppingCartMine(
        @Header("Authorization") token: String
    ): Response<MagentoCartTotalsDTO>

    // POST
    @POST("V1/guest-carts/{cartId}/items")
    @Headers("Content-Type: application/json")
    suspend fun addItemToGuestCart(
        @Path("cartId") shoppingCard: String,
        @Body cartItemParam: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/carts/mine/estimate-shipping-methods")
    suspend fun estimateShippingMethod(
        @Header("Authorization") token: String,
        @Body param: EstimateShippingRequest
    ): Response<List<MagentoShippingMethodDTO>>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/guest-carts/{cartId}/estimate-shipping-methods")
    suspend fun estimateShippingMethodGuestCart(
        @Path("cartId") cartId: String,
        @Body param: EstimateShippingRequest
    ): Response<List<MagentoShippingMethodDTO>>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/balance/apply")
    suspend fun applyCustomerBalance(
        @Header("Authorization") token: String
    ): Response<Any>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/loyaltycardactivate")
    suspend fun activateLoyaltyCard(
        @Header("Authorization") token: String
    ): Response<Any>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/salestoken/activate")
    suspend fun activateSalesToken(
        @Header("Authorization") token: String,
        @Body param: SalesTokenActivateRequest
    ): Response<Boolean>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/carts/mine/reserve-increment")
    suspend fun reserveIncrementId(
        @Header("Authorization") token: String,
        @Body param: String
    ): Response<ReserveIncrementIdResponse>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/guest-carts/{cartId}/reserve-increment")
    suspend fun reserveIncrementIdForGuest(
        @Path("cartId") cartId: String,
        @Body param: String
    ): Response<ReserveIncrementIdResponse>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/items")
    suspend fun addGiftCardItemToGuestCart(
        @Path("cartId") shoppingCard: String,
        @Body cartItemParam: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun addGiftCardItemToMineCart(
        @Header("Authorization") token: String,
        @Body item: CartGiftCardToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun addItemToMineCart(
        @Header("Authorization") token: String,
        @Body cartItemParam: CartAddItemToCartUseCase.CartItemParam
    ): Response<MagentoAddToCartItemDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/items")
    suspend fun putQTYForCartItem(
        @Header("Authorization") token: String,
        @Body cartItemParam: CartUpdateRequest
    ): Response<MagentoAddToCartItemDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/items")
    suspend fun putQTYForGuestCartItem(
        @Path("cartId") shoppingCard: String,
        @Body cartItemParam: CartUpdateRequest
    ): Response<MagentoAddToCartItemDTO>

    // POST - SHIPPING & BILLING
    @Headers("Content-Type: application/json")
    @POST("V1/extend/carts/mine/shipping-information")
    suspend fun saveShippingInformationCartMine(
        @Header("Authorization") token: String,
        @Body param: ShippingInformationParam
    ): Response<MagentoCartTotalsDTO>

    // POST - SHIPPING & BILLING
    @Headers("Content-Type: application/json")
    @POST("V1/extend/guest-carts/{cartId}/shipping-information")
    suspend fun saveShippingInformationGuestCart(
        @Path("cartId") shoppingCard: String,
        @Body param: ShippingInformationParam
    ): Response<MagentoCartTotalsDTO>

    // POST - SHIPPING & BILLING
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/billing-address")
    suspend fun saveBillingInformationCartMine(
        @Header("Authorization") token: String,
        @Body param: BillingInformationParam
    ): Response<Any>

    // POST - SHIPPING & BILLING
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts/{cartId}/billing-address")
    suspend fun saveBillingInformationGuestCart(
        @Path("cartId") shoppingCard: String,
        @Body param: BillingInformationParam
    ): Response<Any>

    // POST - PUSH
    @Headers("Content-Type: application/json")
    @POST("V1/push/subscribe")
    suspend fun pushSubscribe(
        @Header("Authorization") token: String,
        @Body param: PushRequest
    ): Response<Any>

    // POST - PUSH
    @Headers("Content-Type: application/json")
    @POST("V1/push/unsubscribe")
    suspend fun pushUnsubscribe(
        @Header("Authorization") token: String,
        @Body param: PushRequest
    ): Response<Any>

    // POST - PUSH
    @Headers("Content-Type: application/json")
    @POST("V1/push/update")
    suspend fun pushUpdate(
        @Header("Authorization") token: String,
        @Body param: PushRequest
    ): Response<Any>

    // POST - GIFT CARDS
    @Headers("Content-Type: application/json")
    @POST("V1/carts/guest-carts/{cartId}/giftCards")
    suspend fun applyGiftCardGuest(
        @Path("cartId") shoppingCard: String,
        @Body param: ApplyGiftCardParam
    ): Response<Boolean>

    // POST - GIFT CARDS
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/giftCards")
    suspend fun applyGiftCardMine(
        @Header("Authorization") token: String,
        @Body param: ApplyGiftCardParam
    ): Response<Boolean>

    // POST - AUTHORIZATION
    @Headers("Content-Type: application/json")
    @POST("V1/integration/customer/token")
    suspend fun getCustomerToken(
        @Body param: LoginPassParam
    ): Response<MagentoTokenDTO>


    // POST - AUTHORIZATION
    @Headers("Content-Type: application/json")
    @POST("V1/sociallogin/google/")
    suspend fun getTokenByGoogle(
        @Body param: JWTTokenParam
    ): Response<MagentoTokenDTO>

    // POST - AUTHORIZATION
    @Headers("Content-Type: application/json")
    @POST("V1/sociallogin/gettokenbyfacebook/")
    suspend fun getTokenByFacebook(
        @Body param: SocialTokenParam
    ): Response<MagentoTokenDTO>

    // POST - SIGN UP OR/AND LOGIN
    @Headers("Content-Type: application/json")
    @POST("V1/customers")
    suspend fun signUp(
        @Body param: MagentoLoginParam
    ): Response<MagentoUserDTO>

    /**
     * Creates an anonymous cart without any token. The String body it returns is the value the
     * guest-carts endpoints in this interface take as their cartId path segment, so a guest flow
     * calls this before any guest cart operation.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/guest-carts")
    suspend fun createGuestCard(): Response<String>

    /**
     * Sends a POST with only the token and no body to the same V1/carts/mine path that
     * getUserShoppingCart reads with GET. The reply is parsed as a single String, not as a cart
     * model.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine")
    suspend fun resetUserShoppingCart(@Header("Authorization") token: String): Response<String>

    /**
     * Needs a customer token and the merge parameter from CartMergingUseCase serialized as the
     * JSON body, so it can only run after sign-in. The reply is the whole merged cart model, not
     * the totals model that the fast-cart calls return.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/carts/mine/merge")
    suspend fun mergeGuestAndMineCart(
        @Header("Authorization") token: String,
        @Body param: CartMergingUseCase.MergeParam
    ): Response<MagentoShoppingCartDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/customer/product/confirm_register")
    suspend fun pushConfirmOnlineProduct(
        @Header("Authorization") token: String,
        @Body pushID: RafflePushParam
    ): Response<Boolean>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/raffle/online/confirm_register")
    suspend fun pushConfirmRaffleOnline(
        @Header("Authorization") token: String,
        @Body pushID: RafflePushParam
    ): Response<Boolean>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/raffle/online/confirm_win")
    suspend fun pushConfirmWinRaffleOnline(
        @Header("Authorization") token: String?,
        @Body pushID: RafflePushParam
    ): Response<Boolean>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/parseUrl")
    suspend fun parseMerchandisingUrl(@Body url: ParseMerchandiseUrlParam): Response<List<MagentoBlueFootDTO>>

    //PUT VERBS

    // PUT
    @Headers("Content-Type: application/json")
    @PUT("V1/customers/me/password")
    suspend fun changeUserPassword(
        @Header("Authorization") token: String,
        @Body param: UserChangePasswordParam
    ): Response<Boolean>

    /**
     * The coupon code goes into the URL as a path segment, not into a body. Because the Path is
     * not marked encoded, Retrofit percent-encodes it, and characters such as '/' or '%' inside a
     * code stay within the single segment.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/carts/mine/coupons/{couponCode}")
    suspend fun applyCouponCode(
        @Header("Authorization") token: String,
        @Path("couponCode") coupon: String
    ): Response<Boolean>

    /**
     * Guest counterpart of applyCouponCode. It sends no Authorization header and identifies the
     * cart by its id in the path. Both the cart id and the coupon code are percent-encoded into
     * their own segments.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/guest-carts/{cartId}/coupons/{couponCode}")
    suspend fun applyCouponCodeForGuest(
        @Path("cartId") shoppingCard: String,
        @Path("couponCode") coupon: String
    ): Response<Boolean>

    // PUT
    @Headers("Content-Type: application/json")
    @PUT("V1/extend/customers/me/")
    suspend fun saveProfileInformation(
        @Header("Authorization") token: String,
        @Body param: MagentoUserRequest
    ): Response<MagentoUserDTO>

    // PUT
    @Headers("Content-Type: application/json")
    @PUT("V1/extend/customers/me/")
    suspend fun updateAddressBookItems(
        @Header("Authorization") token: String,
        @Body param: AddAddressBookParam
    ): Response<MagentoUserDTO>

    // PUT
    @Headers("Content-Type: application/json")
    @PUT("V1/customers/password")
    suspend fun resetPassword(
        @Body resetRequest: PasswordResetRequest
    ): Response<Boolean>

    //GET VERBS

    @Headers("Content-Type: application/json")
    @GET("V1/extend/products/{sku}")
    suspend fun getProductDetailBySKU(
        @Path(value = "sku", encoded = true) productSKU: String
    ): Response<MagentoProductDTO>

    /**
     * With encoded = true, Retrofit inserts the SKU exactly as given, without percent-encoding,
     * just like getProductDetailBySKU. The caller must encode reserved characters beforehand,
     * because a raw '/' would split the SKU into extra path segments. The reply is a list of full
     * product models.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/products/{sku}/links/related")
    suspend fun getRelatedProductLinks(
        @Path(value = "sku", encoded = true) productSKU: String
    ): Response<List<MagentoProductDTO>>


    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend/products/filters")
    suspend fun getProductsByCategoryWithFilters(
        @QueryMap options: Map<String, String>?
    ): Response<MagentoProductsWithFilterDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend/categories")
    suspend fun getExtendListCategories(
        @Query("isKazbah") isKaz: Int?
    ): Response<MagentoExtendCategoryDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend/search/filters")
    suspend fun getProductBySearchTermWithFilterForGuest(
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int,
        @Query("query") query: String
    ): Response<MagentoProductsWithFilterDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend")
    suspend fun getNextopiaSearchProductsResultWithFilter()


    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customers/me/")
    suspend fun getProfileInformation(@Header("Authorization") token: String): Response<MagentoUserDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/guest-carts/{cartId}")
    suspend fun getGuestShoppingCart(
        @Path("cartId") shoppingCard: String
    ): Response<MagentoShoppingCartDTO>

    /**
     * Reads one order for the token's customer under the extend prefix and parses it as
     * OrderConfirmationDTO. The order id is a String path value that Retrofit percent-encodes.
     */
    @GET("V1/extend/orders/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getOrderDetail(
        @Header("Authorization") token: String,
        @Path("orderId") orderId: String
    ): Response<OrderConfirmationDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend/pickup/products/mine/quote")
    suspend fun getPickUpProductsMine(
        @Header("Authorization") token: String
    ): Response<MagentoPickUpInventoryByProductsDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/extend/pickup/products/{cartId}/quote")
    suspend fun getPickUpProductsGuest(
        @Path("cartId") shoppingCard: String?
    ): Response<MagentoPickUpInventoryByProductsDTO>

    /**
     * Customer counterpart of getGuestShoppingCart. It sends a GET to V1/carts/mine and parses the
     * full MagentoShoppingCartDTO, while resetUserShoppingCart sends a POST to the same path and
     * reads back only a String.
     */
    @GET("V1/carts/mine")
    @Headers("Content-Type: application/json")
    suspend fun getUserShoppingCart(
        @Header("Authorization") token: String
    ): Response<MagentoShoppingCartDTO>



    // GET CMS PAGE BY ID
    @Headers("Content-Type: application/json")
    @GET("V1/extend/cmsPage/{pageId}")
    suspend fun getCmsPageById(
        @Path("pageId") pageId: String
    ): Response<MagentoCMSPageDTO>

    // GET CMS PAGE BY Category ID
    @Headers("Content-Type: application/json")
    @GET("V1/extend/cmsBlockByCategory/{id}")
    suspend fun getCmsPageByCategoryId(
        @Path("id") id: String
    ): Response<MagentoCMSPageDTO>

    // GET CMS PAGE BY key
    @Headers("Content-Type: application/json")
    @GET("V1/extend/cmsPageByUrlKey/{key}")
    suspend fun getCmsPageByKey(
        @Path("key") identifier: String
    ): Response<MagentoCMSPageDTO>

    // GET CMS BLOCK BY IDENTIFIER
    @Headers("Content-Type: application/json")
    @GET("V1/extend/cmsBlockByIdentifier/{identifier}")
    suspend fun getCMSBlockByIdentifier(
        @Path("identifier") identifier: String?
    ): Response<MagentoCMSPageDTO>

    /**
     * A fixed-identifier form of getCMSBlockByIdentifier. The block identifier is written into the
     * path, so the call takes no argument and no token and returns the same MagentoCMSPageDTO
     * model.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/cmsBlockByIdentifier/ticket-categories")
    suspend fun getTicketCategory(): Response<MagentoCMSPageDTO>

    //RAFFLE
    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/raffle/active/{code}")
    suspend fun getRaffleListActiveFromList(
        @Path("code") codeRaffle: String,
        @Header("Authorization") token: String
    ): Response<MagentoRaffleItemDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/raffle/view")
    suspend fun getRaffleById(
        @Header("Authorization") token: String,
        @Query("entityId") orderId: Int
    ): Response<MagentoRaffleItemDTO>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/raffle/list")
    suspend fun getRaffleList(
        @Header("Authorization") token: String
    ): Response<List<MagentoRaffleItemDTO>>

    // DELETE
    @Headers("Content-Type: application/json")
    @DELETE("V1/raffle/delete/{entityId}")
    suspend fun unregisterInRaffleById(
        @Header("Authorization") token: String,
        @Path("entityId") entityId: Int
    ): Response<Boolean>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/product/online")
    suspend fun registerProductOnline(
        @Header("Authorization") token: String,
        @Body json: RaffleCreateWithAttrRequest
    ): Response<Any>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/raffle/online")
    suspend fun registerRaffleOnline(
        @Header("Authorization") token: String,
        @Header("lat") lat: String?,
        @Header("long") longitude: String?,
        @Header("source_action") sourceAction: String?,
        @Body json: RaffleCreateWithAttrRequest
    ): Response<Any>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/raffle/online/list")
    suspend fun getRaffleOnlineList(
        @Header("Authorization") token: String
    ): Response<RaffleOnlineResponse>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/raffle/archive/list")
    suspend fun getRaffleArchiveList(
        @Header("Authorization") token: String
    ): Response<List<MagentoRaffleItemDTO>>

    // GET
    @Headers("Content-Type: application/json")
    @GET("V1/raffle/archive")
    suspend fun getRaffleArchiveNew(
        @Header("Authorization") token: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<RaffleItemPageDTO>

    // GET
    @GET("V1/raffle/isactives")
    @Headers("Content-Type: application/json")
    suspend fun checkUserHaveActiveRaffle(
        @Header("Authorization") token: String
    ): Response<MagentoActiveRaffleStatusDTO>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/vertex-address-validation/vertex-address")
    suspend fun vertextAddressValidate(
        @Body request: AddressCorrectionRequest
    ): Response<AddressCorrectionResponse>

    // POST
    @Headers("Content-Type: application/json")
    @POST("V1/wishlist/add/{productId}")
    suspend fun addProductToWishList(
        @Header("Authorization") token: String?,
        @Path("productId") product: String?
    ): Response<Boolean>

    // DELETE
    @Headers("Content-Type: application/json")
    @DELETE("V1/wishlist/delete/product/{productId}")
    suspend fun deleteProductFromWishListByProductId(
        @Header("Authorization") token: String?,
        @Path("productId") product: String?
    ): Response<Boolean>

    // DELETE
    @Headers("Content-Type: application/json")
    @DELETE("V1/carts/mine/coupons")
    suspend fun deleteCouponCode(
        @Header("Authorization") token: String
    ): Response<Boolean>

    /**
     * Guest counterpart of deleteCouponCode. No coupon code is sent; the DELETE targets the
     * coupons path of the cart whose id is in the URL.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/guest-carts/{cartId}/coupons")
    suspend fun deleteCouponCodeForGuest(
        @Path("cartId") shoppingCard: String
    ): Response<Boolean>

    /**
     * An unauthenticated directory lookup that needs no cart or token, so it can run before
     * sign-in, for example while an address form is being filled.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/directory/countries")
    suspend fun getCountries(): Response<List<MagentoCountriesDTO>>

    /**
     * Looks up a store by id without a token. Although one id is given, the body is parsed as a
     * list of StoreLocatorItemsDTO, so callers must handle an empty list or a list with more than
     * one entry.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/storelocator/getStore/{storeId}")
    suspend fun getStoreLocatorByIdGuest(
        @Path("storeId") storeId: String
    ): Response<List<StoreLocatorItemsDTO>>

    /**
     * Same lookup as getStoreLocatorByIdGuest, keyed by a store code instead of an id. The code is
     * percent-encoded into the path, and the reply is again a list that may be empty.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/storelocator/getStoresByCode/{storeCode}")
    suspend fun getStoreLocatorByStoreCode(
        @Path("storeCode") storeCode: String
    ): Response<List<StoreLocatorItemsDTO>>

    /**
     * Each entry of the map becomes a request header next to the fixed Content-Type header. The
     * parameter type is nullable, but Retrofit rejects a null HeaderMap with an
     * IllegalArgumentException when it builds the request, so callers pass an empty map when they
     * want no extra headers.
     */
    @GET("V1/storelocator/getStores/")
    @Headers("Content-Type: application/json")
    suspend fun getStoreLocatorGuest(
        @HeaderMap headers: Map<String, String>?
    ): Response<List<StoreLocatorItemsDTO>>

    /**
     * Sends the use case's inventory parameters as the JSON body together with the customer token.
     * It parses the same MagentoPickUpInventoryByProductsDTO that getPickUpProductsMine,
     * changePickUpStoreCustomer and getPickUpStoresGuest return, so one mapping serves all four.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/storelocator/customer/pickup/stores/")
    suspend fun getPickUpStoresCustomer(
        @Header("Authorization") token: String,
        @Body stores: GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
    ): Response<MagentoPickUpInventoryByProductsDTO>

    /**
     * Writes a pickup-store change for the signed-in customer. It returns the same inventory model
     * as the lookups, so the caller can redraw pickup availability from this reply without a
     * second request.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/storelocator/customer/pickup/change")
    suspend fun changePickUpStoreCustomer(
        @Header("Authorization") token: String,
        @Body stores: ChangePickUpStoreUseCase.ChangePickUpStoreParams
    ): Response<MagentoPickUpInventoryByProductsDTO>

    /**
     * Guest form of getPickUpStoresCustomer. It takes the same parameter type but has no token and
     * no cart id in the path, so the body is the only input the server receives.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/storelocator/pickup/stores/")
    suspend fun getPickUpStoresGuest(
        @Body stores: GetPickUpStoreInventoryUseCase.GetPickUpStoreInventoryParams
    ): Response<MagentoPickUpInventoryByProductsDTO>

    /**
     * The token is nullable, and Retrofit leaves out a header whose value is null, so passing null
     * sends the request without Authorization. The email is placed in the path and percent-encoded
     * there.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/newsletter/subscribe/status/{email}")
    suspend fun getSubscribeToNewsLetterStatus(
        @Header("Authorization") token: String?,
        @Path("email") email: String
    ): Response<NewsLetterStatus>

    /**
     * Green-rewards calls send a custom uid header next to the Authorization header. Each
     * green-rewards function in this group takes both values, so the caller must hold the uid as
     * well as the token before using any of them.
     */
    @GET("V1/extend/rewards/steps/status")
    @Headers("Content-Type: application/json")
    suspend fun getGreenRewardsStepsStatus(
        @Header("Authorization") token: String,
        @Header("uid") uid: String
    ): Response<GreenRewardsStatusResponse>

    /**
     * Reads the awards for the same token and uid pair that the status call uses, and parses the
     * reply as GreenRewardsAwardsResponse.
     */
    @GET("V1/extend/rewards/steps/awards")
    @Headers("Content-Type: application/json")
    suspend fun getGreenRewardsAwards(
        @Header("Authorization") token: String,
        @Header("uid") uid: String
    ): Response<GreenRewardsAwardsResponse>

    /**
     * The body parameter has a Kotlin default value, so callers may pass only the token and uid,
     * and the default is then serialized as the request body. In contrast, greenRewardsCancel
     * declares no body at all.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/rewards/steps/claim")
    suspend fun greenRewardsClaim(
        @Header("Authorization") token: String,
        @Header("uid") uid: String,
        @Body body: String = ""
    ): Response<Any>

    @Headers("Content-Type: application/json")
    @POST("V1/extend/rewards/steps/cancel")
    suspend fun greenRewardsCancel(
        @Header("Authorization") token: String,
        @Header("uid") uid: String
    ): Response<Any>

    /**
     * Enrolment is the only green-rewards write that carries a typed request model. The reply is
     * typed as Any, so no model is bound to it, and callers act mainly on the HTTP status.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/rewards/steps/enroll")
    suspend fun greenRewardsEnroll(
        @Header("Authorization") token: String,
        @Header("uid") uid: String,
        @Body body: GreenRewardsEnrollRequest
    ): Response<Any>

    /**
     * Posts step data as GreenRewardsSetStepRequest with the same header pair as the other
     * green-rewards calls. The reply is typed as Any, so success is judged from the status.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/rewards/steps/history")
    suspend fun greenRewardsSendSteps(
        @Header("Authorization") token: String,
        @Header("uid") uid: String,
        @Body body: GreenRewardsSetStepRequest
    ): Response<Any>

    /**
     * DELETE that pairs with the use-reward POST of applyRewardPoints under the same reward/mine
     * prefix. Neither call sends a body, and both identify the cart owner only through the token.
     */
    @DELETE("V1/reward/mine/clear-reward")
    @Headers("Content-Type: application/json")
    suspend fun clearRewardPoint(@Header("Authorization") token: String): Response<Any>

    /**
     * Returns the same SubscriptionCardsDTO list type as getCheckoutCardsList, which reads a
     * different path, so both lists can be shown with one mapping.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/subscription/cards")
    suspend fun getSubscriptionCardsList(
        @Header("Authorization") token: String
    ): Response<List<SubscriptionCardsDTO>>

    /**
     * Shares the RewardsHistoryItemDTO list type with getSunbitHistory and getRewardHistory, so
     * one history screen model fits all three sources.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/greenpoint/history")
    suspend fun getGreenPointHistory(
        @Header("Authorization") token: String
    ): Response<List<RewardsHistoryItemDTO>>

    /**
     * Same request shape and reply type as getGreenPointHistory; only the history path differs.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/sunbit/history")
    suspend fun getSunbitHistory(
        @Header("Authorization") token: String
    ): Response<List<RewardsHistoryItemDTO>>

    /**
     * Unlike the green-point and sunbit history calls, this path sits outside the extend prefix,
     * but it returns the same RewardsHistoryItemDTO list.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/reward/history")
    suspend fun getRewardHistory(@Header("Authorization") token: String): Response<List<RewardsHistoryItemDTO>>

    /**
     * DELETE that pairs with the balance/apply POST of applyCustomerBalance on the customer's
     * cart. Neither call sends a body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/carts/mine/balance/clear")
    suspend fun clearStoreCredit(@Header("Authorization") token: String): Response<Any>

    /**
     * The item id is an Int placed in the path. The reply is the cart totals model rather than a
     * Boolean, so the caller can refresh the totals straight from this response.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/extend/carts/mine/items/{itemId}")
    suspend fun deleteItemFromMineCart(
        @Header("Authorization") token: String,
        @Path("itemId") itemId: Int
    ): Response<MagentoCartTotalsDTO>

    /**
     * Guest counterpart of deleteItemFromMineCart. It uses the cart id and the numeric item id as
     * two path values, with no token, and returns the same totals model.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/extend/guest-carts/{cartId}/items/{itemId}")
    suspend fun deleteItemFromGuestCart(
        @Path("cartId") shoppingCard: String,
        @Path("itemId") itemId: Int
    ): Response<MagentoCartTotalsDTO>

    /**
     * Removes a gift card from the customer's cart by putting its code in the path, where Retrofit
     * percent-encodes it. applyGiftCardMine, by contrast, sends the code inside a request body.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/carts/mine/giftCards/{giftCardCode}")
    suspend fun deleteGiftCard(
        @Header("Authorization") token: String,
        @Path("giftCardCode") giftCardCode: String
    ): Response<Boolean>

    /**
     * Guest removal of a gift card. Like applyGiftCardGuest, it starts with the carts/guest-carts
     * prefix rather than the guest-carts prefix that the other guest calls here use.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/carts/guest-carts/{cartId}/giftCards/{giftCardCode}")
    suspend fun deleteGiftCardGuest(
        @Path("cartId") shoppingCard: String,
        @Path("giftCardCode") giftCardCode: String
    ): Response<Boolean>

    /**
     * The token is nullable, and Retrofit omits a header whose value is null. The
     * TotalInformationRequest body is posted and the reply is the same totals model that the
     * fast-cart and delete-item calls return.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/carts/mine/totals-information")
    suspend fun getCartTotalInformationMine(
        @Header("Authorization") token: String?,
        @Body param: TotalInformationRequest
    ): Response<MagentoCartTotalsDTO>

    /**
     * Guest counterpart of getCartTotalInformationMine. It identifies the cart by the id in the
     * path and posts the same TotalInformationRequest body.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/guest-carts/{cartId}/totals-information")
    suspend fun getCartTotalInformationGuest(
        @Path("cartId") shoppingCard: String,
        @Body param: TotalInformationRequest
    ): Response<MagentoCartTotalsDTO>

    // GET ACTIVE COUPON CODES
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customer/coupons/active")
    suspend fun getActiveCoupons(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<CouponsResponse>

    // GET HISTORY COUPON CODES
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customer/coupons/archived")
    suspend fun getHistoryCoupons(
        @Header("Authorization") token: String,
        @Query("page") page: Int
    ): Response<CouponsResponse>

    /**
     * A GET that returns the same CouponsResponse type as the active and archived coupon lists,
     * but it takes no page argument, only the customer token.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customer/coupons/generate")
    suspend fun couponsGenerate(
        @Header("Authorization") token: String
    ): Response<CouponsResponse>

    /**
     * The coupon code is percent-encoded into the path. The reply is a single CouponResponse, the
     * same shape that the cancel_requested and redeemed calls return for one code.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customer/coupon/{coupon_code}/reserved")
    suspend fun couponReserved(
        @Header("Authorization") token: String,
        @Path("coupon_code") coupon_code: String
    ): Response<CouponResponse>

    /**
     * Reads the cancel_requested state of one coupon for the signed-in customer and parses it as a
     * single CouponResponse, like couponReserved and couponRedeemed.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customer/coupon/{coupon_code}/cancel_requested")
    suspend fun getReissuedCoupons(
        @Header("Authorization") token: String,
        @Path("coupon_code") coupon_code: String
    ): Response<CouponResponse>

    /**
     * The last of three per-coupon GETs that differ only in their final path segment. It returns a
     * single CouponResponse for the given code.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/customer/coupon/{coupon_code}/redeemed")
    suspend fun couponRedeemed(
        @Header("Authorization") token: String,
        @Path("coupon_code") coupon_code: String
    ): Response<CouponResponse>

    // GET WISHLIST FOR SHORT
    @Headers("Content-Type: application/json")
    @GET("V1/extend/wishlist/items")
    suspend fun getWishlistShortList(
        @Header("Authorization") token: String
    ): Response<WishListShortResponse>

    // SUBSCRIPTION NEWS LETTER POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/newsletter/subscribe")
    suspend fun subscribeToNewsLetter(@Header("Authorization") token: String): Response<Any>

    // UNSUBSCRIPTION NEWS LETTER POST
    @Headers("Content-Type: application/json")
    @POST("V1/extend/newsletter/unsubscribe")
    suspend fun unsubscribeToNewLetter(@Header("Authorization") token: String): Response<Any>

    /**
     * Customer-only variant of estimateShippingMethod. It posts an
     * EstimateShippingByAddressIdRequest instead of an EstimateShippingRequest and returns the
     * same list of MagentoShippingMethodDTO.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/carts/mine/estimate-shipping-methods-by-address-id")
    suspend fun estimateMineShippingMethodsByAddressId(
        @Header("Authorization") token: String,
        @Body param: EstimateShippingByAddressIdRequest
    ): Response<List<MagentoShippingMethodDTO>>


    /**
     * The Kotlin parameter incrementId fills the orderId path placeholder. The reply is a list, so
     * one order can have several tracking entries and callers must handle an empty list.
     * getConsignmentTicketTrackingInfo returns the same OrderTrackInfo list.
     */
    @GET("V1/extend/track/mine/order/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getOrderTrackInfo(
        @Header("Authorization") token: String,
        @Path("orderId") incrementId: String
    ): Response<List<OrderTrackInfo>>



    /**
     * Account deletion is a POST with no body, not an HTTP DELETE. The only input is the token,
     * and the reply is parsed as the shared BaseResponse type.
     */
    @POST("V1/extend/customers/me/delete")
    @Headers("Content-Type: application/json")
    suspend fun deleteUserAccount(@Header("Authorization") token: String): Response<BaseResponse>

    /**
     * Returns the customer's orders as one unpaged list, unlike getStoreOrdersMine and
     * getOnlineOrdersMine, which take searchCriteria paging queries.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/extend/orders/mine")
    suspend fun getOrdersMine(
        @Header("Authorization") token: String
    ): Response<List<OrderElementDTO>>

    //CONSIGNER
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/config")
    suspend fun loadConsignmentConfig(): Response<ConsignmentConfigResponse>

    /**
     * Needs the customer token, unlike loadConsignmentConfig, which reads consignment settings
     * without any authentication.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/options")
    suspend fun getConsignmentOptions(@Header("Authorization") token: String): Response<ConsignmentOptionsResponse>

    /**
     * Reads the payout form definitions for the signed-in consigner. The reply is parsed as
     * PayoutPaymentFormsResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/payout/payment_forms")
    suspend fun consignmentPayoutPaymentForms(@Header("Authorization") token: String): Response<PayoutPaymentFormsResponse>

    /**
     * Reads a seller profile by user name without a token. The name is percent-encoded into the
     * path, and the reply shares the ConsignmentProfileResponse type with getConsignmentProfile
     * and setConsignmentProfile.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/profile/{user_name}")
    suspend fun getConsignmentPublicProfile(
        @Path("user_name") userName: String
    ): Response<ConsignmentProfileResponse>

    /**
     * Pages a seller's products through the searchCriteria currentPage and pageSize queries. It
     * reuses the MagentoProductsWithFilterDTO model of the category and search listings.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/products/{user_name}")
    suspend fun loadSellerProducts(
        @Header("Authorization") token: String, @Path("user_name") userName: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<MagentoProductsWithFilterDTO>

    /**
     * Calls the same path as loadSellerProducts but without the paging queries, so Retrofit sends
     * no searchCriteria parameters and page size is left to the server.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/products/{user_name}")
    suspend fun loadAllSellerProducts(
        @Header("Authorization") token: String, @Path("user_name") userName: String,
    ): Response<MagentoProductsWithFilterDTO>

    /**
     * Writes the signed-in consigner's profile from the request body and returns the same
     * ConsignmentProfileResponse that the read calls produce, so the caller can show the saved
     * state from this reply.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/profile")
    suspend fun setConsignmentProfile(
        @Header("Authorization") token: String,
        @Body param: ConsignmentProfileRequest
    ): Response<ConsignmentProfileResponse>

    /**
     * Lists the consigner's tickets with the token only. The trailing slash in the path is kept as
     * written when Retrofit resolves it.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/tickets/")
    suspend fun getConsignmentTicketsList(
        @Header("Authorization") token: String
    ): Response<TicketListResponse>

    /**
     * Paged ticket list for the gallery. It uses the same searchCriteria query names as the other
     * paged endpoints and returns the same TicketListResponse as the unpaged ticket lists.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/tickets/gallery")
    suspend fun getTicketsListFromGallery(
        @Header("Authorization") token: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<TicketListResponse>

    /**
     * Archived tickets come back as the same TicketListResponse type as the active list, unpaged
     * and authenticated by the token.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/tickets/archive")
    suspend fun getConsignmentArchiveTicketsList(
        @Header("Authorization") token: String
    ): Response<TicketListResponse>

    /**
     * Deletes one ticket by its id, which Retrofit percent-encodes into the path. The reply is
     * parsed as the shared BaseResponse type.
     */
    @Headers("Content-Type: application/json")
    @DELETE("V1/consignment/ticket/{ticket_id}")
    suspend fun deleteConsignmentTicket(
        @Header("Authorization") token: String,
        @Path("ticket_id") ticketId: String
    ): Response<BaseResponse>

    /**
     * Four ticket endpoints share the CreateTicketRequest body and CreateTicketResponse reply:
     * create, save to gallery, gallery update and submit. They differ only in path and HTTP verb,
     * so the same request object can be built once and sent to any of them.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/ticket/create")
    suspend fun createConsignmentTicket(
        @Header("Authorization") token: String,
        @Body param: CreateTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * Posts the same CreateTicketRequest to the save path instead of create. The reply is the same
     * CreateTicketResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/ticket/save")
    suspend fun saveTicketToGallery(
        @Header("Authorization") token: String,
        @Body param: CreateTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * Uses PUT to a gallery update path with the same CreateTicketRequest body and
     * CreateTicketResponse reply as the create and save calls.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/consignment/ticket/gallery/update")
    suspend fun ticketGalleryUpdate(
        @Header("Authorization") token: String,
        @Body param: CreateTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * Uses POST on ticket/submit with the full CreateTicketRequest. publishTicketFromGallery uses
     * PUT on this same path with a different body, so the verb decides which operation the server
     * runs.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/ticket/submit")
    suspend fun submitTicketForReview(
        @Header("Authorization") token: String,
        @Body param: CreateTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * Uses PUT on the ticket/submit path that submitTicketForReview posts to. It sends a
     * PublishTicketRequest instead of a full ticket and returns the same CreateTicketResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/consignment/ticket/submit")
    suspend fun publishTicketFromGallery(
        @Header("Authorization") token: String,
        @Body param: PublishTicketRequest
    ): Response<CreateTicketResponse>

    /**
     * Reads one ticket by its percent-encoded id and parses it as TicketResponse, the same type
     * that the return create and update calls produce.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/ticket/{ticket_id}")
    suspend fun getConsignmentTicket(
        @Header("Authorization") token: String,
        @Path("ticket_id") ticketId: String
    ): Response<TicketResponse>

    /**
     * The Kotlin parameter ticketId fills the id placeholder. The reply is the same OrderTrackInfo
     * list as getOrderTrackInfo, so one tracking view can render both.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/track/ticket/{id}")
    suspend fun getConsignmentTicketTrackingInfo(
        @Header("Authorization") token: String,
        @Path("id") ticketId: String
    ): Response<List<OrderTrackInfo>>

    /**
     * Posts a price change for a consigned product. The reply is the shared BaseResponse rather
     * than an updated ticket, so callers reload the ticket if they need its new state.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/product/update")
    suspend fun consignmentTicketPriceUpdate(
        @Header("Authorization") token: String,
        @Body param: ConsignmentTicketPriceChangeRequest
    ): Response<BaseResponse>

    /**
     * Posts a status change for a consigned product with the token and a
     * ConsignmentTicketStatusRequest body. Like the price update, it replies with BaseResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/product/status")
    suspend fun consignmentTicketChangeStatus(
        @Header("Authorization") token: String,
        @Body param: ConsignmentTicketStatusRequest
    ): Response<BaseResponse>

    /**
     * POST that pairs with updateConsignmentReturn. Both send a ReturnServiceRequest and receive a
     * TicketResponse, differing only in verb and the create or update path.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/return/create")
    suspend fun createConsignmentReturn(
        @Header("Authorization") token: String,
        @Body param: ReturnServiceRequest
    ): Response<TicketResponse>

    /**
     * Posts the inbound shipment data as InboundShipmentRequest. The reply is typed as Any, so no
     * model is bound to it and the status is what callers check.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/inbound/shipment")
    suspend fun trackingCodeInboundShipment(
        @Header("Authorization") token: String,
        @Body param: InboundShipmentRequest
    ): Response<Any>

    /**
     * PUT form of the return request. It carries the same ReturnServiceRequest body as
     * createConsignmentReturn and returns a TicketResponse.
     */
    @Headers("Content-Type: application/json")
    @PUT("V1/consignment/return/update")
    suspend fun updateConsignmentReturn(
        @Header("Authorization") token: String,
        @Body param: ReturnServiceRequest
    ): Response<TicketResponse>

    @Multipart
    @POST("V1/consignment/image/upload")
    suspend fun uploadImageForTicket(
        @Header("Authorization") token: String,
        @Part body: MultipartBody.Part
    ): Response<List<ImageUploadResponse>>

    /**
     * Reads the consigner's balance with the token only. The payout balance comes from a separate
     * path through consignmentPayoutBalance.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/balance")
    suspend fun getConsignmentBalance(
        @Header("Authorization") token: String
    ): Response<ConsignmentBalanceResponse>

    /**
     * Lists the consigner's transactions. A single transaction can be read through
     * getConsignmentTransaction, which parses it as CTItem.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/transactions")
    suspend fun getConsignmentTransactions(
        @Header("Authorization") token: String
    ): Response<ConsignmentTransactionsResponse>

    /**
     * The listing id is percent-encoded into the path. The reply is typed as Any, so no model is
     * bound and callers read it loosely.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/balance/{listing_id}")
    suspend fun getConsignmentBalanceHistory(
        @Header("Authorization") token: String,
        @Path("listing_id") listing_id: String
    ): Response<Any>

    /**
     * Reads one transaction by its percent-encoded id and parses it as a single CTItem.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/transaction/{transaction_id}")
    suspend fun getConsignmentTransaction(
        @Header("Authorization") token: String,
        @Path("transaction_id") transaction_id: String
    ): Response<CTItem>

    /**
     * Reads the signed-in consigner's own profile through the token. getConsignmentPublicProfile
     * reads anyone's profile by user name without a token.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/profile")
    suspend fun getConsignmentProfile(
        @Header("Authorization") token: String
    ): Response<ConsignmentProfileResponse>

    // SHIEKHLOYALTYCARD

    @Headers("Content-Type: application/json")
    @POST("V1/extend/loyalty/customer/validate")
    suspend fun seldetraLoyaltyCardValidate(
        @Body param: SeldetraLoyaltyValidateRequest
    ): Response<SeldetraLoyaltyValidateResponse>

    /**
     * No token is sent. This returns the same response type as seldetraLoyaltyCardValidate.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/extend/loyalty/customers")
    suspend fun seldetraLoyaltyCardCustomerRegister(
        @Body param: SeldetraLoyaltyCustomerRegisterRequest
    ): Response<SeldetraLoyaltyValidateResponse>

    /**
     * Completes a payout from a PayoutCompleteRequest body. The reply is typed as Any, so the HTTP
     * status is the main result.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/payout/complete")
    suspend fun consignmentPayoutComplete(
        @Header("Authorization") token: String,
        @Body param: PayoutCompleteRequest
    ): Response<Any>

    /**
     * Adds a payout method from a PayoutAddMethodRequest body. It replies with Any like the other
     * payout writes.
     */
    @Headers("Content-Type: application/json")
    @POST("V1/consignment/payout/method")
    suspend fun consignmentPayoutMethod(
        @Header("Authorization") token: String,
        @Body param: PayoutAddMethodRequest
    ): Response<Any>

    /**
     * Removes a payout method whose id is percent-encoded into the path. No body is sent.
     */
    @DELETE("V1/consignment/payout/{payment_id}")
    @Headers("Content-Type: application/json")
    suspend fun consignmentPayoutDeletePaymentMethod(
        @Header("Authorization") token: String,
        @Path("payment_id") payment_id: String
    ): Response<Any>

    /**
     * Reads the payout balance from its own path, separate from the balance that
     * getConsignmentBalance returns, and parses it as PayoutBalanceResponse.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/consignment/payout/balance")
    suspend fun consignmentPayoutBalance(
        @Header("Authorization") token: String
    ): Response<PayoutBalanceResponse>

    /**
     * Takes no arguments and sends no Authorization header. The reply is parsed as
     * MagentoBraintreeTokenResponseDTO.
     */
    @Headers("Content-Type: application/json")
    @GET("V1/applepay/auth")
    suspend fun getBraintreeAuthToken(
    ): Response<MagentoBraintreeTokenResponseDTO>


    /**
     * Reads the new-release collection without a token or any query. getNewReleasesFromSkus
     * returns the same response type.
     */
    @GET("V1/newrelease/collection")
    @Headers("Content-Type: application/json")
    suspend fun getNewReleasesNew(): Response<NewReleasesCollectionResponse>

    /**
     * Returns the same SubscriptionCardsDTO list type as getSubscriptionCardsList, read from the
     * stores/cards path with the customer token.
     */
    @GET("V1/extend/stores/cards")
    @Headers("Content-Type: application/json")
    suspend fun getCheckoutCardsList(@Header("Authorization") token: String): Response<List<SubscriptionCardsDTO>>

    /**
     * Reads archived orders from the orderarchive path with the customer token and parses them as
     * a list of OldSystemOrderArchiveDTO.
     */
    @GET("V1/orderarchive/getOrders")
    @Headers("Content-Type: application/json")
    suspend fun getOlderKarmaloopOrders(@Header("Authorization") token: String): Response<List<OldSystemOrderArchiveDTO>>

    /**
     * All SKUs travel in one skus query value, so joining them is the caller's job. Retrofit
     * percent-encodes the whole value, and the reply has the same type as getNewReleasesNew.
     */
    @GET("V1/newrelease/collectionbysku")
    @Headers("Content-Type: application/json")
    suspend fun getNewReleasesFromSkus(@Query("skus") skus: String): Response<NewReleasesCollectionResponse>

    /**
     * Pages in-store orders with the searchCriteria currentPage and pageSize queries.
     * getOnlineOrdersMine pages online orders the same way.
     */
    @GET("V1/extend/store/orders/mine")
    @Headers("Content-Type: application/json")
    suspend fun getStoreOrdersMine(
        @Header("Authorization") token: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<OrdersStoreResponse>


    /**
     * Reads one in-store order by its percent-encoded id and parses it as OrdersStoreItem, the
     * item type for store orders.
     */
    @GET("V1/extend/store/orders/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getStoreOrderDetail(
        @Header("Authorization") token: String,
        @Path("orderId") orderId: String
    ): Response<OrdersStoreItem>

    /**
     * Online counterpart of getStoreOrdersMine. It takes the same paging queries but parses the
     * reply as OrdersOnlineResponse.
     */
    @GET("V1/extend/online/orders/mine")
    @Headers("Content-Type: application/json")
    suspend fun getOnlineOrdersMine(
        @Header("Authorization") token: String,
        @Query("searchCriteria[currentPage]") currentPage: Int,
        @Query("searchCriteria[pageSize]") pageSize: Int
    ): Response<OrdersOnlineResponse>

    /**
     * Reads the remote app configuration with no token or arguments, so it can be called before
     * any sign-in.
     */
    @GET("V1/config")
    @Headers("Content-Type: application/json")
    suspend fun loadAppConfig(): Response<RemoteConfigResponse>



    /**
     * Uses a GET with the token and a percent-encoded order id, not a POST. The reply is typed as
     * Any, so callers judge the outcome from the status.
     */
    @GET("V1/extend/orders/cancel_request/{orderId}")
    @Headers("Content-Type: application/json")
    suspend fun getOrderCancelRequest(
        @Header("Authorization") token: String,
        @Path("orderId") orderId: String
    ): Response<Any>

    /**
     * Reads events for a store with no token. The store id is percent-encoded into the path, and
     * the reply is parsed as MagentoEventsListDTO.
     */
    @GET("V1/extend/store/events/{storeId}")
    @Headers("Content-Type: application/json")
    suspend fun getStoreEvents(
        @Path("storeId") storeId: String
    ): Response<MagentoEventsListDTO>
}
