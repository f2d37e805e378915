/*
 * Wraps the remote shop service, the search client and the notify-product DAO in cold flows of
 * BaseResult for cart changes, cart totals, product detail, related products, search and new
 * releases. Most flows first emit Loading. They then map a response body to Success through a
 * mapper, turn an error body into Error via errorHandler, and turn any thrown exception into Error
 * with its message or a fallback text, with all upstream work on Dispatchers.IO. Cart methods
 * share state through UserStore: the signed-in check picks the user-token endpoints or the guest
 * endpoints. A stored cart id or guest quote id is read first, and when it is missing it is
 * fetched or created and written back for later calls to reuse. No request runs until a flow is
 * collected, and each collection repeats its requests.
 */
package com.seldetra.core.android.product.repo

import com.seldetra.core.android.base_ui.interactor.CartAddItemToCartUseCase
import com.seldetra.core.android.base_ui.interactor.CartGiftCardToCartUseCase
import com.seldetra.core.android.base_ui.mapper.AddToCartItemMapper
import com.seldetra.core.android.base_ui.mapper.CartTotalMapper
import com.seldetra.core.android.base_ui.mapper.ShoppingCartMapper
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper
import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductsWithFilterMapper
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.arch.network.Repository
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.common.persistence.NotifyProductDao
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsWithFilterDTO
import com.seldetra.core.android.product.model.NotifyProduct
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.analytic.AnalyticsHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Analytics event name, logged with null parameters only on the guest branch of addItemToCart and
 * addItemToFastCart, before the guest quote id is read.
 */
private const val EVENT_CENTER_REPO = "center_repo"

/**
 * Holds no state of its own beyond the constructor dependencies, which are public vals; cart ids
 * and the signed-in state are read from and written to UserStore on every call, so each flow sees
 * whatever was last stored there.
 */
class ProductRepository(
    val magentoService: MagentoService,
    val nextopiaClient: NextopiaClient,
    val errorHandler: ErrorHandler,
    val notifyDao: NotifyProductDao,
    val analyticsHelper: AnalyticsHelper
) : Repository {

    /**
     * Stores the product through the DAO (a null product only reads) and emits the stored list
     * (see ProductRepositoryLoadNotifyProducts.kt).
     */
    fun loadNotifyProducts(product: NotifyProduct?) =
        flow<BaseResult<List<NotifyProduct>>> {
            // Loading is emitted before any DAO work, and whatever the helper emits follows it in
            // this same flow.
            emit(BaseResult.Loading(null))
            try {
                emitLoadNotifyProducts(product, this@ProductRepository)
            } catch (e: Exception) {
                // Any failure from the helper ends here, a database one included, and is reported
                // with the generic fallback text when the exception has no message.
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Fetches the current cart totals without adding anything: signed-in users are looked up by
     * token and guests by the stored guest quote id, and the body is mapped through
     * CartTotalMapper.
     */
    fun recoveryFastShoppingCart() = flow {
        emit(BaseResult.Loading(null))

        try {
            // If the token or guest quote id is missing, !! throws a NullPointerException, which
            // the catch below turns into Error before any request is sent.
            val result = if (UserStore.checkUser()) {
                val userToken = UserStore.getUserToken()
                magentoService.recoveryShoppingCartMine(userToken!!)
            } else {
                val cartId = UserStore.getGuestQuoteId()
                magentoService.recoveryGuestShoppingCart(cartId!!)
            }

            // A response carries a body on success and an error body otherwise, so normally only
            // one of the two lets below emits; a success with no body emits nothing after Loading.
            result.body()
                ?.let {
                    emit(BaseResult.Success(CartTotalMapper().apply(it)))
                }

            result.errorBody()
                ?.let {
                    val error = errorHandler.parseError(result)
                    emit(BaseResult.Error(message = error.message))
                }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Adds one item to the signed-in user's cart or to the guest cart and emits the added item
     * mapped by AddToCartItemMapper.
     */
    fun addItemToCart(addToCartParam: CartAddItemToCartUseCase.AddToCartParam) =

        flow {
            emit(BaseResult.Loading(null))

            try {
                if (UserStore.checkUser()) {
                    val userToken = UserStore.getUserToken()

                    // The cart id is cached in UserStore; when it is null or empty it is fetched
                    // once, mapped with ShoppingCartMapper and stored, then read back from
                    // UserStore so the cached value is the one used.
                    var cartId = UserStore.getCartMineId()

                    if (cartId.isNullOrEmpty()) {
                        val response = magentoService.getUserShoppingCart(userToken)

                        // If the cart fetch fails, nothing is stored or emitted here and cartId
                        // stays null or empty; the add below still runs with that id unless the
                        // caller supplied one.
                        response.body()
                            ?.let {
                                val cart = ShoppingCartMapper().apply(it)
                                // Whatever type cart.cartId has, UserStore receives its string
                                // form.
                                UserStore.setCartMineId(cart.cartId.toString())
                            }
                        cartId = UserStore.getCartMineId()
                    }

                    // An id from the caller wins over the stored one: a param cartId of "55" with
                    // "12" in UserStore sends quoteId "55".
                    val param = CartAddItemToCartUseCase.CartItemParam(
                        qty = addToCartParam.qty,
                        sku = addToCartParam.sku,
                        quoteId = addToCartParam.cartId ?: cartId
                    )

                    val result = magentoService.addItemToMineCart(
                        userToken,
                        param
                    )

                    result.body()
                        ?.let {
                            emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                        }

                    result.errorBody()
                        ?.let {
                            val error = errorHandler.parseError(result)
                            emit(BaseResult.Error(message = error.message))
                        }
                } else {
                    // Logged before any guest request, so it fires even when the guest cart later
                    // fails.
                    analyticsHelper.logFirebaseEvent(
                        EVENT_CENTER_REPO,
                        null
                    )
                    val guestQuoteId = UserStore.getGuestQuoteId()

                    // This param carries the stored guest quote id and is only used by the else
                    // branch; when the id is missing, a new param is built below with the freshly
                    // created id.
                    val param = CartAddItemToCartUseCase.CartItemParam(
                        qty = addToCartParam.qty,
                        sku = addToCartParam.sku,
                        quoteId = guestQuoteId
                    )

                    // No guest cart yet: one is created and its id stored so later calls reuse it,
                    // then the item is added to it.
                    if (guestQuoteId.isNullOrEmpty()) {
                        val response = magentoService.createGuestCard()
                        response.body()
                            ?.let {
                                // The created id is stored before the add, so it stays in
                                // UserStore even if the add then fails.
                                UserStore.setGuestQuoteId(it)
                                val newParam = CartAddItemToCartUseCase.CartItemParam(
                                    qty = addToCartParam.qty,
                                    sku = addToCartParam.sku,
                                    quoteId = it
                                )

                                val itemResult =
                                    magentoService.addItemToGuestCart(it, newParam)

                                // Inside this block, it is the add response body, shadowing the
                                // created cart id of the outer block.
                                itemResult.body()
                                    ?.let {
                                        emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                                    }

                                itemResult.errorBody()
                                    ?.let {
                                        val error = errorHandler.parseError(itemResult)
                                        emit(BaseResult.Error(message = error.message))
                                    }

                            }

                        // Reports a failed cart creation; in that case the add is never attempted.
                        response.errorBody()?.let {
                            val error = errorHandler.parseError(response)
                            emit(BaseResult.Error(message = error.message))
                        }

                    } else {
                        // An existing guest quote id is used as stored; the error check below is
                        // what clears an id the server rejects.
                        val response =
                            magentoService.addItemToGuestCart(guestQuoteId, param)

                        // peek reads a copy of the buffered error body and leaves it unread for
                        // parseError below. A message containing "Parameter passed" drops the
                        // stored guest id so the next add creates a fresh guest cart, while this
                        // call still emits Error.
                        if (response.errorBody()?.source()?.peek()?.readUtf8()?.contains("Parameter passed") == true) {
                            UserStore.removeGustId()
                        }

                        response.body()?.let {
                            emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                        }

                        response.errorBody()?.let {
                            val error = errorHandler.parseError(response)
                            emit(BaseResult.Error(message = error.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Same flow as addItemToCart, but it calls the fast-cart endpoints and maps the reply with
     * CartTotalMapper, so Success carries cart totals rather than the added item.
     */
    fun addItemToFastCart(addToCartParam: CartAddItemToCartUseCase.AddToCartParam) =

        flow {
            emit(BaseResult.Loading(null))

            try {
                if (UserStore.checkUser()) {
                    val userToken = UserStore.getUserToken()

                    var cartId = UserStore.getCartMineId()

                    // Same cart id caching as in addItemToCart, including going on with a null or
                    // empty id when the fetch fails.
                    if (cartId.isNullOrEmpty()) {
                        val response = magentoService.getUserShoppingCart(userToken)

                        response.body()
                            ?.let {
                                val cart = ShoppingCartMapper().apply(it)
                                UserStore.setCartMineId(cart.cartId.toString())
                            }

                        cartId = UserStore.getCartMineId()
                    }

                    val param = CartAddItemToCartUseCase.CartItemParam(
                        qty = addToCartParam.qty,
                        sku = addToCartParam.sku,
                        quoteId = addToCartParam.cartId ?: cartId
                    )

                    val result = magentoService.getFastShoppingCart(
                        userToken,
                        param
                    )

                    result.body()
                        ?.let {
                            emit(BaseResult.Success(CartTotalMapper().apply(it)))
                        }

                    result.errorBody()
                        ?.let {
                            val error = errorHandler.parseError(result)
                            emit(BaseResult.Error(message = error.message))
                        }
                } else {
                    // Same analytics event and guest quote id handling as in addItemToCart.
                    analyticsHelper.logFirebaseEvent(
                        EVENT_CENTER_REPO,
                        null
                    )
                    val guestQuoteId = UserStore.getGuestQuoteId()

                    val param = CartAddItemToCartUseCase.CartItemParam(
                        qty = addToCartParam.qty,
                        sku = addToCartParam.sku,
                        quoteId = guestQuoteId
                    )

                    if (guestQuoteId.isNullOrEmpty()) {
                        val response = magentoService.createGuestCard()
                        response.body()
                            ?.let {
                                UserStore.setGuestQuoteId(it)
                                val newParam = CartAddItemToCartUseCase.CartItemParam(
                                    qty = addToCartParam.qty,
                                    sku = addToCartParam.sku,
                                    quoteId = it
                                )

                                val itemResult =
                                    magentoService.getFastGuestShoppingCart(it, newParam)

                                itemResult.body()
                                    ?.let {
                                        emit(BaseResult.Success(CartTotalMapper().apply(it)))
                                    }

                                itemResult.errorBody()
                                    ?.let {
                                        val error = errorHandler.parseError(itemResult)
                                        emit(BaseResult.Error(message = error.message))
                                    }

                            }

                        response.errorBody()
                            ?.let {
                                val error = errorHandler.parseError(response)
                                emit(BaseResult.Error(message = error.message))
                            }

                    } else {
                        val response =
                            magentoService.getFastGuestShoppingCart(guestQuoteId, param)

                        // Same "Parameter passed" check as in addItemToCart: the stored guest id
                        // is removed and the error is still emitted.
                        if (response.errorBody()?.source()?.peek()?.readUtf8()?.contains("Parameter passed") == true) {
                            UserStore.removeGustId()
                        }

                        response.body()?.let {
                            emit(BaseResult.Success(CartTotalMapper().apply(it)))
                        }

                        response.errorBody()?.let {
                            val error = errorHandler.parseError(response)
                            emit(BaseResult.Error(message = error.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Adds a gift card item built by CartItemParam.forGiftCard from the cart id, qty, sku, amount
     * and description, and emits the item mapped by AddToCartItemMapper; no analytics event is
     * logged on any branch.
     */
    fun addGiftCartToCart(addToCartParam: CartGiftCardToCartUseCase.AddToCartParam) =

        flow {
            emit(BaseResult.Loading(null))

            try {
                if (UserStore.checkUser()) {
                    val userToken = UserStore.getUserToken()

                    val cartId = UserStore.getCartMineId()

                    // Blank counts as missing here, unlike the isNullOrEmpty check in
                    // addItemToCart: a stored id of " " is reused there but replaced by a fetched
                    // one here.
                    if (cartId.isNullOrBlank()) {
                        // A null token makes !! throw before any request, and the catch turns that
                        // into Error.
                        val response = magentoService.getUserShoppingCart(userToken!!)

                        // When the cart is fetched, the add happens inside this block with the
                        // fresh cart id, so a failed fetch emits only the fetch error and adds
                        // nothing.
                        response.body()
                            ?.let {
                                val cart = ShoppingCartMapper().apply(it)
                                UserStore.setCartMineId(cart.cartId.toString())

                                val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                                    cart.cartId.toString(),
                                    addToCartParam.qty,
                                    addToCartParam.sku,
                                    addToCartParam.amount,
                                    addToCartParam.giftCardDescription
                                )

                                // userToken is smart-cast to non-null here, because the !! above
                                // would have thrown otherwise.
                                val result = magentoService.addGiftCardItemToMineCart(
                                    userToken,
                                    param
                                )

                                result.body()
                                    ?.let {
                                        emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                                    }

                                result.errorBody()
                                    ?.let {
                                        val error = errorHandler.parseError(result)
                                        emit(BaseResult.Error(message = error.message))
                                    }
                            }

                        response.errorBody()
                            ?.let {
                                val error = errorHandler.parseError(response)
                                emit(BaseResult.Error(message = error.message))
                            }
                    } else {
                        // The id is read again from UserStore rather than taken from the local
                        // cartId.
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                            UserStore.getCartMineId(),
                            addToCartParam.qty,
                            addToCartParam.sku,
                            addToCartParam.amount,
                            addToCartParam.giftCardDescription
                        )

                        val result = magentoService.addGiftCardItemToMineCart(
                            userToken!!,
                            param
                        )

                        result.body()
                            ?.let {
                                emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                            }

                        result.errorBody()
                            ?.let {
                                val error = errorHandler.parseError(result)
                                emit(BaseResult.Error(message = error.message))
                            }
                    }
                } else {
                    val guestQuoteId = UserStore.getGuestQuoteId()

                    // The guest branch mirrors addItemToCart: a missing or blank guest quote id
                    // creates and stores a new guest cart before the gift card is added, but no
                    // "Parameter passed" check follows, so the stored id is kept after any error.
                    if (guestQuoteId.isNullOrBlank()) {
                        val response = magentoService.createGuestCard()
                        response.body()
                            ?.let {
                                UserStore.setGuestQuoteId(it)
                                val newParam =
                                    CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                                        it,
                                        addToCartParam.qty,
                                        addToCartParam.sku,
                                        addToCartParam.amount,
                                        addToCartParam.giftCardDescription
                                    )

                                val itemResult =
                                    magentoService.addGiftCardItemToGuestCart(it, newParam)

                                itemResult.body()
                                    ?.let {
                                        emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                                    }

                                itemResult.errorBody()
                                    ?.let {
                                        val error = errorHandler.parseError(itemResult)
                                        emit(BaseResult.Error(message = error.message))
                                    }

                            }

                        response.errorBody()?.let {
                            val error = errorHandler.parseError(response)
                            emit(BaseResult.Error(message = error.message))
                        }

                    } else {
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                            guestQuoteId,
                            addToCartParam.qty,
                            addToCartParam.sku,
                            addToCartParam.amount,
                            addToCartParam.giftCardDescription
                        )

                        val response =
                            magentoService.addGiftCardItemToGuestCart(guestQuoteId, param)

                        response.body()?.let {
                            emit(BaseResult.Success(AddToCartItemMapper().apply(it)))
                        }

                        response.errorBody()?.let {
                            val error = errorHandler.parseError(response)
                            emit(BaseResult.Error(message = error.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Gift card counterpart of addItemToFastCart: it branches like addGiftCartToCart but goes
     * through the fast-cart endpoints, and Success carries the CartTotalMapper totals.
     */
    fun addGiftCardToFastCart(addToCartParam: CartGiftCardToCartUseCase.AddToCartParam) =

        flow {
            emit(BaseResult.Loading(null))

            try {
                if (UserStore.checkUser()) {
                    val userToken = UserStore.getUserToken()

                    val cartId = UserStore.getCartMineId()

                    if (cartId.isNullOrBlank()) {
                        val response = magentoService.getUserShoppingCart(userToken!!)

                        response.body()
                            ?.let {
                                val cart = ShoppingCartMapper().apply(it)

                                UserStore.setCartMineId(cart.cartId.toString())

                                val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                                    cart.cartId.toString(),
                                    addToCartParam.qty,
                                    addToCartParam.sku,
                                    addToCartParam.amount,
                                    addToCartParam.giftCardDescription
                                )

                                val result = magentoService.getFastShoppingCart(
                                    userToken,
                                    param
                                )

                                result.body()
                                    ?.let {
                                        emit(BaseResult.Success(CartTotalMapper().apply(it)))
                                    }

                                result.errorBody()
                                    ?.let {
                                        val error = errorHandler.parseError(result)
                                        emit(BaseResult.Error(message = error.message))
                                    }
                            }

                        response.errorBody()
                            ?.let {
                                val error = errorHandler.parseError(response)
                                emit(BaseResult.Error(message = error.message))
                            }
                    } else {
                        // Unlike addGiftCartToCart, this branch uses the local cartId, which is
                        // non-blank here.
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                            cartId,
                            addToCartParam.qty,
                            addToCartParam.sku,
                            addToCartParam.amount,
                            addToCartParam.giftCardDescription
                        )

                        val result = magentoService.getFastShoppingCart(
                            userToken!!,
                            param
                        )

                        result.body()
                            ?.let {
                                emit(BaseResult.Success(CartTotalMapper().apply(it)))
                            }

                        result.errorBody()
                            ?.let {
                                val error = errorHandler.parseError(result)
                                emit(BaseResult.Error(message = error.message))
                            }
                    }
                } else {
                    val guestQuoteId = UserStore.getGuestQuoteId()

                    if (guestQuoteId.isNullOrBlank()) {
                        val response = magentoService.createGuestCard()
                        response.body()
                            ?.let {
                                UserStore.setGuestQuoteId(it)
                                val newParam =
                                    CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                                        it,
                                        addToCartParam.qty,
                                        addToCartParam.sku,
                                        addToCartParam.amount,
                                        addToCartParam.giftCardDescription
                                    )

                                val itemResult =
                                    magentoService.getFastGuestShoppingCart(it, newParam)

                                itemResult.body()
                                    ?.let {
                                        emit(BaseResult.Success(CartTotalMapper().apply(it)))
                                    }

                                itemResult.errorBody()
                                    ?.let {
                                        val error = errorHandler.parseError(itemResult)
                                        emit(BaseResult.Error(message = error.message))
                                    }
                            }

                        response.errorBody()
                            ?.let {
                                val error = errorHandler.parseError(response)
                                emit(BaseResult.Error(message = error.message))
                            }

                    } else {
                        val param = CartGiftCardToCartUseCase.CartItemParam.forGiftCard(
                            guestQuoteId,
                            addToCartParam.qty,
                            addToCartParam.sku,
                            addToCartParam.amount,
                            addToCartParam.giftCardDescription
                        )

                        val response =
                            magentoService.getFastGuestShoppingCart(guestQuoteId, param)

                        response.body()?.let {
                            emit(BaseResult.Success(CartTotalMapper().apply(it)))
                        }

                        response.errorBody()?.let {
                            val error = errorHandler.parseError(response)
                            emit(BaseResult.Error(message = error.message))
                        }
                    }
                }
            } catch (e: Exception) {
                emit(BaseResult.Error(e, e.message ?: "Network Error"))
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Fetches one product by SKU and maps it with MagentoProductDetailMapper; both branches send
     * the same request, so the signed-in check only changes how an error response is reported.
     */
    fun loadProductDetail(sku: String) = flow {
        emit(BaseResult.Loading(null))
        try {
            if (UserStore.checkUser()) {
                val result = magentoService.getProductDetailBySKU(sku)
                result.body()
                    ?.let {
                        emit(BaseResult.Success(MagentoProductDetailMapper().apply(it)))
                    }

                // A 401 asks for sign-in. Any other error response emits Error.
                result.errorBody()
                    ?.let {
                        val error = errorHandler.parseError(result)
                        // an expired session asks the user to sign in again
                        if (error.code == 401) {
                            emit(BaseResult.RequireAuthorization(error.message))
                        } else {
                            emit(BaseResult.Error(message = error.message))
                        }
                    }
            } else {
                // Guests get the same lookup. Their error responses emit Error.
                val result = magentoService.getProductDetailBySKU(sku)
                result.body()
                    ?.let {
                        emit(BaseResult.Success(MagentoProductDetailMapper().apply(it)))
                    }

                result.errorBody()
                    ?.let {
                        val error = errorHandler.parseError(result)
                        emit(BaseResult.Error(message = error.message))
                    }
            }
        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * UtilFunction.encodeSku runs as soon as this method is called, before collection; the flow
     * only captures the encoded value.
     */
    fun getRelatedProducts(_sku: String) =
        UtilFunction.encodeSku(_sku).let { sku ->
            flow {
                emit(BaseResult.Loading(null))
                try {
                    // A null encoded sku makes !! throw inside the try, so the flow emits Error
                    // instead of calling the service.
                    val result = magentoService.getRelatedProductLinks(sku!!)
                    // Every related product is mapped, then only those with at least one size
                    // whose qty is above zero are kept; a null qty counts as -1 and a null size
                    // list drops the product. Sizes with qty 0, null and 3 keep it, while 0 and
                    // null drop it. An empty list after filtering is still emitted as Success.
                    result.body()
                        ?.map {
                            MagentoProductDetailMapper().apply(it)
                        }
                        ?.filter { item ->
                            item.size?.any { (it.qty ?: -1) > 0 } ?: false
                        }
                        ?.let {
                            emit(BaseResult.Success(it))
                        }

                    result.errorBody()
                        ?.let {
                            val error = errorHandler.parseError(result)
                            emit(BaseResult.Error(message = error.message))
                        }

                } catch (e: Exception) {
                    emit(BaseResult.Error(e, e.message ?: "Network Error"))
                }
            }.flowOn(Dispatchers.IO)
        }

    // The flow bodies of the two filter loads are in ProductRepositoryGetProductsByCategoryWithFilters.kt
    // and ProductRepositoryGetProductsByCategoryWithFiltersNextopia.kt.
    fun getProductsByCategoryWithFilters(
        categoryId: String,
        filterResult: ProductsFilterResult
    ) =
        flow<BaseResult<MagentoProductsWithFilterDTO>> {
            // The whole flow body, with whatever it emits, is left to
            // emitProductsByCategoryWithFilters. It is called with filterResult before categoryId
            // and with this repository, so this method adds only the IO dispatcher.
            emitProductsByCategoryWithFilters(filterResult, categoryId, this@ProductRepository)
        }.flowOn(Dispatchers.IO)

    fun getProductsByCategoryWithFiltersNextopia(
        searchTerm: String,
        filterResult: ProductsFilterResult
    ) = flow<BaseResult<MagentoProductsWithFilters?>> {
        // Delegates the same way with the search term in place of the category id; the declared
        // element type is a nullable MagentoProductsWithFilters rather than the raw DTO.
        emitProductsByCategoryWithFiltersNextopia(filterResult, searchTerm, this@ProductRepository)
    }.flowOn(Dispatchers.IO)

    /**
     * Runs the guest search directly rather than as a flow, in the caller's coroutine context. It
     * returns null both for an error response and for any exception, so a caller cannot tell the
     * two apart or see the cause.
     */
    suspend fun makeMagentoSearch(
        searchTerm: String,
        page: Int,
        pageSmize: Int
    ): MagentoProductsWithFilters? {
        return try {
            val result = magentoService.getProductBySearchTermWithFilterForGuest(
                currentPage = page,
                pageSize = pageSmize,
                query = searchTerm
            )
            if (result.errorBody() != null) {
                return null
            }
            // The whole response, not only its body, is handed to the mapper.
            MagentoProductsWithFilterMapper().apply(result)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Emits the autocomplete body as received, without a mapper; the cid is read from UserStore on
     * each collection.
     */
    fun makeNextopiaSearch(query: String) = flow {
        emit(BaseResult.Loading(null))
        try {
            val result = nextopiaClient.getNextopiaAutocomplete(
                query = query,
                callback = "",
                cid = UserStore.getNextopiaCID(),
                json = 1
            )

            result.body()
                ?.let {
                    emit(BaseResult.Success(it))
                }

            result.errorBody()
                ?.let {
                    //TODO handling
                }

        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the new-releases body unmapped, and parses error responses with errorHandler the same
     * way as the cart flows.
     */
    fun loadNewReleasesCollection() = flow {
        emit(BaseResult.Loading(null))
        try {
            val result = magentoService.getNewReleasesNew()
            result.body()
                ?.let {
                    emit(BaseResult.Success(it))
                }

            result.errorBody()
                ?.let {
                    val error = errorHandler.parseError(result)
                    emit(BaseResult.Error(message = error.message))
                }

        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * skus is sent as one string exactly as given, without the encodeSku step that
     * getRelatedProducts applies.
     */
    fun loadNewReleasesFromSkus(skus: String) = flow {
        emit(BaseResult.Loading(null))
        try {
            val result = magentoService.getNewReleasesFromSkus(skus)
            result.body()?.let {
                emit(BaseResult.Success(it))
            }
            result.errorBody()?.let {
                val error = errorHandler.parseError(result)
                emit(BaseResult.Error(message = error.message))
            }

        } catch (e: Exception) {
            emit(BaseResult.Error(e, e.message ?: "Network Error"))
        }
    }.flowOn(Dispatchers.IO)

}
