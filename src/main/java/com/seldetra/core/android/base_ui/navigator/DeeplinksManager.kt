/*
 * Turns an incoming link Uri into one in-app navigation action. optCMSUrlParam is the entry point:
 * it calls resetAllParam, copies each known query parameter of a hierarchical Uri into a private
 * field, then calls makeDeeplink. makeDeeplink first reports analytics for referringParams, then
 * dispatches on the link_type value to a BaseNavigator screen or a BaseActivity call. Because the
 * fields are instance state shared by these methods, parsing and dispatch must run in that order
 * on the same instance. The companion's generateFiltersParam builds the same product filter set as
 * the category branch from any Uri string, without touching instance state.
 */
package com.seldetra.core.android.base_ui.navigator

import android.net.Uri
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.newReleases.main.NewReleasesTab
import com.seldetra.core.android.utils.Constant
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import org.json.JSONObject

/**
 * baseActivity supplies both the navigator and the analytics helper; appName and sourceAction are
 * passed unchanged to the navigator calls that take them.
 */
class DeeplinksManager(val baseActivity: BaseActivity, val appName: String, val sourceAction: String) {

    /**
     * Read once at construction, so a later change to baseActivity.navigation is not seen by this
     * instance.
     */
    private val baseNavigator: BaseNavigator = baseActivity.navigation

    /**
     * When true, makeDeeplink reports an install event before the open event; optCMSUrlParam sets
     * it to false for every hierarchical link.
     */
    private var isInstall: Boolean = false
    /**
     * Analytics payload; makeDeeplink sends its three tracking calls only when this is non-null.
     */
    private var referringParams: JSONObject? = null
    /**
     * Full text of the last hierarchical Uri, used as the fallback target by the external,
     * internal and else branches of makeDeeplink.
     */
    private var url: String? = null
    /**
     * Value of link_type; it selects the makeDeeplink branch, and null matches none of the tests,
     * so it falls through to the else branch.
     */
    private var type: String? = null
    /**
     * Sub-choice within a branch; an unmatched value makes most branches do nothing, while product
     * and newreleases fall back to their default screen.
     */
    private var action: String? = null
    /**
     * Fields from here on hold raw query values copied by optCMSUrlParam, each under the key named
     * in that method; null means the key was absent.
     */
    private var storeCode: String? = null
    private var id: String? = null
    private var code: String? = null
    private var page: String? = null
    private var orderId: String? = null
    private var term: String? = null
    private var key: String? = null
    private var sku: String? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    private var brand: String? = null
    private var colorPrimary: String? = null
    private var gender: String? = null
    private var occasion: String? = null
    private var price: String? = null
    private var size: String? = null
    private var manufactured: String? = null
    private var style: String? = null
    private var cat: String? = null
    private var ageGroup: String? = null
    private var storeAvailable: String? = null
    private var fastShipping: String? = null
    private var productPLKLDepartment: String? = null
    /**
     * Read from, and written under, the literal key "code: product_plkl_class" as it stands.
     */
    private var codeProductPLKLDepartment: String? = null
    private var itemType: String? = null
    private var storePickUpOnly: String? = null
    private var collection: String? = null
    private var sportTeam: String? = null
    private var vendorId: String? = null
    private var ticketId: String? = null
    private var loyaltyNumber: String? = null
    private var sunbitId: String? = null

    /**
     * Runs the action for the fields optCMSUrlParam stored. Analytics go first, then the when
     * tests its conditions top to bottom and runs only the first match. Order matters where tests
     * overlap: a link_type of cms with no page fails the cms test, matches nothing later, and
     * reaches the else branch.
     */
    private fun makeDeeplink() {
        referringParams?.let {
            // Install is tracked before open, so one call can report both events for the same
            // payload.
            if (isInstall) {
                baseActivity.analyticsHelper.trackBranchInstall(it)
            }

            baseActivity.analyticsHelper.trackBranchOpen(it)
            // url may be null here when the incoming Uri was not hierarchical.
            baseActivity.analyticsHelper.setUTMAnalytics(url, it)
        }

        when {
            type == "storelocator" -> {
                // detail needs storeCode; without it nothing opens.
                if (action == "detail") {
                    storeCode?.let { baseNavigator.openStoreLocatorDetailCMS(baseActivity, null, it) }
                } else if (action == "main") {
                    baseNavigator.openStoreLocatorMainNew(baseActivity, appName)
                    baseActivity.onActionChangeBottonTab(0)
                }
            }
            type == "raffle" -> {
                // entercode opens the raffle start screen first and then the raffle screen on top
                // of it, passing code whether or not it was present.
                if (action == "entercode") {
                    baseNavigator.openRaffleStart(baseActivity)
                    baseNavigator.openRaffleNew(baseActivity, code, false, baseActivity.getRemoteConfig(), sourceAction)
                } else if (action == "main") {
                    baseNavigator.openRaffleStart(baseActivity)
                }
            }
            type == "product" -> {
                // Both sku and size go through UtilFunction.encodeSku; any other action, including
                // none, opens the product page for the sku.
                if (action == "add_to_cart") {
                    baseActivity.addToCartFromLink(UtilFunction.encodeSku(sku), UtilFunction.encodeSku(size))
                } else {
                    baseNavigator.openProductDetailBySku(baseActivity, UtilFunction.encodeSku(sku), false)
                }
            }
            type == "category" -> {
                categoryName = categoryName ?: ""

                // Each filter parameter that is present is added under the same key it was read
                // from, with the split flag true; absent ones add nothing. The keys match
                // generateFiltersParam, so a link and a filter string give the same filters.
                val productsFilterResult = ProductsFilterResult()
                brand?.let { productsFilterResult.addFilterOptionsWithSplit("brand", it, true) }
                colorPrimary?.let { productsFilterResult.addFilterOptionsWithSplit("color_primary", it, true) }
                gender?.let { productsFilterResult.addFilterOptionsWithSplit("gender", it, true) }
                occasion?.let { productsFilterResult.addFilterOptionsWithSplit("occasion", it, true) }
                price?.let { productsFilterResult.addFilterOptionsWithSplit("price", it, true) }
                size?.let { productsFilterResult.addFilterOptionsWithSplit("size", it, true) }
                manufactured?.let { productsFilterResult.addFilterOptionsWithSplit("manufacturer", it, true) }
                style?.let { productsFilterResult.addFilterOptionsWithSplit("style", it, true) }
                cat?.let { productsFilterResult.addFilterOptionsWithSplit("cat", it, true) }
                ageGroup?.let { productsFilterResult.addFilterOptionsWithSplit("age_group", it, true) }
                storeAvailable?.let { productsFilterResult.addFilterOptionsWithSplit("store_availability", it, true) }
                fastShipping?.let { productsFilterResult.addFilterOptionsWithSplit("fast_shipping", it, true) }
                productPLKLDepartment?.let { productsFilterResult.addFilterOptionsWithSplit("product_plkl_department", it, true) }
                codeProductPLKLDepartment?.let { productsFilterResult.addFilterOptionsWithSplit("code: product_plkl_class", it, true) }
                itemType?.let { productsFilterResult.addFilterOptionsWithSplit("item_type", it, true) }
                storePickUpOnly?.let { productsFilterResult.addFilterOptionsWithSplit("store_pickup_only", it, true) }
                collection?.let { productsFilterResult.addFilterOptionsWithSplit("collections", it, true) }
                sportTeam?.let { productsFilterResult.addFilterOptionsWithSplit("sports_team", it, true) }

                // The catalog opens only when category_id passes UtilFunction.isNumericInteger:
                // category_id=123 opens category 123 with the built filters, while a missing or
                // non-numeric id such as abc opens nothing.
                categoryId?.let {
                    if (UtilFunction.isNumericInteger(it)) {
                        baseNavigator.openProductCatalogByCategoryWithFilter(baseActivity, it.toInt(), categoryName ?: "", productsFilterResult)
                    }
                }
            }
            type == "newreleases" -> {
                // The tab switch comes before the list opens; action dropped preselects the
                // DROPPED tab, and any other action uses the navigator's default tab.
                baseActivity.onActionChangeBottonTab(2)
                if (action == "dropped") {
                    baseNavigator.openNewReleaseMainList(baseActivity, appName, NewReleasesTab.DROPPED)
                } else {
                    baseNavigator.openNewReleaseMainList(baseActivity, appName)
                }
            }
            type == "brand" -> {
                baseNavigator.openBrandsListFragmnet(baseActivity, appName)
            }
            type == "shop" -> {
                baseActivity.onActionChangeBottonTab(4)
                baseActivity.openShopPage()
            }
            type == "cart" -> {
                baseActivity.onActionChangeBottonTab(4)
                baseNavigator.openCartMainFragment(baseActivity)
            }
            // The page check is part of the branch test, so a cms link without page is not handled
            // here and ends in the else branch.
            type == "cms" && page != null -> {
                baseActivity.onActionChangeBottonTab(4)
                baseNavigator.openCMSByUrlKey(baseActivity, page!!)
            }
            type == "external" -> {
                // With a non-blank page, the target is built from the store host chosen by
                // UserStore.getInternalApplicationName() plus page; otherwise the whole incoming
                // url is opened in the browser.
                if (!page.isNullOrBlank()) {
                    val externalUri: Uri?
                    when (UserStore.getInternalApplicationName()) {
                        "Seldetra" -> {
                            externalUri = Uri.parse("http://shop-one.example/$page")
                        }
                        "VNDS" -> {
                            externalUri = Uri.parse("http://shop-two.example/$page")
                        }
                        "Plndr" -> {
                            externalUri = Uri.parse("http://shop-three.example/$page")
                        }
                        "Karmaloop" -> {
                            externalUri = Uri.parse("http://shop-four.example/$page")
                        }
                        else -> {
                            externalUri = Uri.parse("")
                        }
                    }

                    baseNavigator.openInMobileBrowser(baseActivity, externalUri)
                } else {
                    // url is set whenever the incoming Uri was hierarchical.
                    val externalUri = Uri.parse(url)
                    baseNavigator.openInMobileBrowser(baseActivity, externalUri)
                }
            }
            type == "internal" -> {
                val urlLink: String?
                if (!page.isNullOrBlank()) {
                    when (UserStore.getInternalApplicationName()) {
                        "Seldetra" -> urlLink = "http://shop-one.example/$page/?link_type=internal"
                        "VNDS" -> urlLink = "http://shop-two.example/$page/?link_type=internal"
                        "Plndr" -> urlLink = "http://shop-three.example/$page/?link_type=internal"
                        "Karmaloop" -> urlLink = "http://shop-four.example/$page/?link_type=internal"
                        else -> urlLink = ""
                    }

                    baseActivity.fallBackPage = urlLink
                    baseActivity.parseWebUrl(page)
                } else {
                    urlLink = url
                    baseActivity.fallBackPage = urlLink
                    baseActivity.parseWebUrl(urlLink)
                }
            }
            // Each action maps to one account screen; order also needs orderId, and an unknown or
            // missing action opens nothing.
            type == "account" -> {
                if (action == "main") {
                    baseNavigator.openMyAccountMain(baseActivity)
                } else if (action == "address_book") {
                    baseNavigator.openMyAccountAddressBookList(baseActivity)
                } else if (action == "account_information") {
                    baseNavigator.openMyAccountInformation(baseActivity)
                } else if (action == "update_password") {
                    baseNavigator.openMyAccountChangePasswordFragment(baseActivity)
                } else if (action == "orders") {
                    baseNavigator.openMyAccountMyOrders(baseActivity)
                } else if (action == "order") {
                    orderId?.let { baseNavigator.openCartOrderDetail(baseActivity, it) }
                } else if (action == "store_credit") {
                    baseNavigator.openMyAccountStoreCredit(baseActivity)
                } else if (action == "rewards") {
                    baseNavigator.openMyAccountRewardsPoint(baseActivity)
                } else if (action == "wishlist") {
                    baseNavigator.openMyAccountWishList(baseActivity)
                }
            }
            // Matched case-insensitively, unlike the exact tests above:
            // link_type=SEARCH&term=shoes runs a catalog search for shoes, and a missing term does
            // nothing.
            type.equals("search", ignoreCase = true) -> {
                term?.let { baseNavigator.openProductCatalogBySearchTerm(baseActivity, it) }
            }
            // Prefix test, so any link_type starting with listings lands here; the action must
            // also start with share, and vendor_id must be present.
            type != null && type!!.startsWith("listings") -> {
                if (action != null && action!!.startsWith("share")) {
                    vendorId?.let { baseNavigator.openPublicSellerProfile(baseActivity, it, false) }
                }
            }
            // Prefix test; detail needs ticketId, main opens the consignment list, and any other
            // action does nothing.
            type != null && type!!.startsWith("consignment") -> {
                if (action == "detail") {
                    ticketId?.let { baseNavigator.openTicketDetail(baseActivity, it) }
                } else if (action == "main") {
                    baseNavigator.openMyConsignment(baseActivity)
                }
            }
            type != null && type!!.startsWith("payout") -> {
                if (action == "main") {
                    baseNavigator.openPayoutMain(baseActivity)
                }
            }
            // Prefix test, then only action enroll acts: when UserStore.checkUser() is true the
            // onboarding opens, otherwise the login screen opens with
            // Constant.Main.SIGN_IN_GREEN_REWARDS.
            type != null && type!!.startsWith("seldetra_green") -> {
                if (action == "enroll") {
                    if (UserStore.checkUser()) {
                        baseNavigator.openGreenRewardsOnBoarding(baseActivity)
                    } else {
                        baseNavigator.openLoginActivity(baseActivity, Constant.Main.SIGN_IN_GREEN_REWARDS, LoginType.TYPE_LOGIN_MAIN, baseActivity.getRemoteConfig())
                    }
                }
            }
            // Same outcome as seldetra_green with enroll, but with no action check and a
            // case-insensitive match on the whole type.
            type.equals("greenreward", ignoreCase = true) -> {
                if (UserStore.checkUser()) {
                    baseNavigator.openGreenRewardsOnBoarding(baseActivity)
                } else {
                    baseNavigator.openLoginActivity(baseActivity, Constant.Main.SIGN_IN_GREEN_REWARDS, LoginType.TYPE_LOGIN_MAIN, baseActivity.getRemoteConfig())
                }
            }
            type.equals("sunbit_enroll", ignoreCase = true) -> {
                UserStore.checkUser()
                // loyalty_number and sunbit_id are passed as read, so either may be null.
                baseNavigator.openLoyaltyOnBoarding(baseActivity, loyaltyNumber, sunbitId)
            }
            else -> {
                // Any unmatched or null link_type ends here: the activity parses url when it is
                // set, otherwise the home page opens, as happens for a non-hierarchical Uri.
                url?.let {
                    baseActivity.parseWebUrl(it)
                } ?: baseActivity.openHomePage()
            }
        }
    }

    /**
     * Nulls the per-link fields before each parse; isInstall and referringParams are not touched
     * here.
     */
    private fun resetAllParam() {
        this.url = null
        this.type = null
        this.action = null
        this.storeCode = null
        this.id = null
        this.code = null
        this.page = null
        this.orderId = null
        this.term = null
        this.key = null
        this.sku = null
        this.categoryId = null
        this.categoryName = null
        this.brand = null
        this.colorPrimary = null
        this.gender = null
        this.occasion = null
        this.price = null
        this.size = null
        this.manufactured = null
        this.style = null
        this.cat = null
        this.ageGroup = null
        this.storeAvailable = null
        this.fastShipping = null
        this.productPLKLDepartment = null
        this.codeProductPLKLDepartment = null
        this.itemType = null
        this.storePickUpOnly = null
        this.collection = null
        this.sportTeam = null
        this.ticketId = null
        this.loyaltyNumber = null
        this.sunbitId = null
    }

    /**
     * Public entry point. For a hierarchical Uri each field takes the query parameter of its key;
     * for example ?link_type=product&sku=ABC sets type to product and sku to ABC, so the product
     * page opens for ABC. A non-hierarchical Uri such as mailto:x leaves the reset fields null, so
     * dispatch falls through to openHomePage.
     */
    fun optCMSUrlParam(uri: Uri) {
        resetAllParam()

        // Android's getQueryParameter throws UnsupportedOperationException on opaque Uris, so
        // every read happens inside this check.
        if (uri.isHierarchical) {
            this.isInstall = false
            this.url = uri.toString()
            // getQueryParameter returns the decoded first value when a key repeats, and null when
            // it is absent.
            this.type = uri.getQueryParameter("link_type")
            this.action = uri.getQueryParameter("action")
            this.storeCode = uri.getQueryParameter("storeCode")
            this.id = uri.getQueryParameter("id")
            this.code = uri.getQueryParameter("code")
            this.page = uri.getQueryParameter("page")
            this.orderId = uri.getQueryParameter("orderId")
            this.term = uri.getQueryParameter("term")
            this.key = uri.getQueryParameter("key")
            this.sku = uri.getQueryParameter("sku")
            this.categoryId = uri.getQueryParameter("category_id")
            this.categoryName = uri.getQueryParameter("category_name")
            this.brand = uri.getQueryParameter("brand")
            this.colorPrimary = uri.getQueryParameter("color_primary")
            this.gender = uri.getQueryParameter("gender")
            this.occasion = uri.getQueryParameter("occasion")
            this.price = uri.getQueryParameter("price")
            this.size = uri.getQueryParameter("size")
            this.manufactured = uri.getQueryParameter("manufacturer")
            this.style = uri.getQueryParameter("style")
            this.cat = uri.getQueryParameter("cat")
            this.ageGroup = uri.getQueryParameter("age_group")
            this.storeAvailable = uri.getQueryParameter("store_availability")
            this.fastShipping = uri.getQueryParameter("fast_shipping")
            this.productPLKLDepartment = uri.getQueryParameter("product_plkl_department")
            this.codeProductPLKLDepartment = uri.getQueryParameter("code: product_plkl_class")
            this.itemType = uri.getQueryParameter("item_type")
            this.storePickUpOnly = uri.getQueryParameter("store_pickup_only")
            this.collection = uri.getQueryParameter("collections")
            this.sportTeam = uri.getQueryParameter("sports_team")
            this.vendorId = uri.getQueryParameter("vendor_id")
            this.ticketId = uri.getQueryParameter("ticketId")
            this.loyaltyNumber = uri.getQueryParameter("loyalty_number")
            this.sunbitId = uri.getQueryParameter("sunbit_id")
        }

        // Dispatch runs even for non-hierarchical Uris, with only the analytics payload and the
        // cleared fields to act on.
        makeDeeplink()
    }

    companion object {
        /**
         * Stateless counterpart of the category branch: parses param as a Uri and returns a
         * ProductsFilterResult holding every recognised filter key present, empty when none are.
         * For example ?brand=a&size=9, a relative and so hierarchical Uri, yields brand and size
         * entries. An opaque string such as mailto:a makes getQueryParameter throw
         * UnsupportedOperationException.
         */
        fun generateFiltersParam(param: String?): ProductsFilterResult {
            val uri = Uri.parse(param)

            val brand = uri.getQueryParameter("brand")
            val colorPrimary = uri.getQueryParameter("color_primary")
            val gender = uri.getQueryParameter("gender")
            val occasion = uri.getQueryParameter("occasion")
            val price = uri.getQueryParameter("price")
            val size = uri.getQueryParameter("size")
            val manufactured = uri.getQueryParameter("manufacturer")
            val style = uri.getQueryParameter("style")
            val cat = uri.getQueryParameter("cat")
            val ageGroup = uri.getQueryParameter("age_group")
            val storeAvailable = uri.getQueryParameter("store_availability")
            val fastShipping = uri.getQueryParameter("fast_shipping")
            val productPLKLDepartment = uri.getQueryParameter("product_plkl_department")
            val codeProductPLKLDepartment = uri.getQueryParameter("code: product_plkl_class")
            val itemType = uri.getQueryParameter("item_type")
            val storePickUpOnly = uri.getQueryParameter("store_pickup_only")
            val collection = uri.getQueryParameter("collections")
            val sportTeam = uri.getQueryParameter("sports_team")

            // Options are added in the same fixed key order as in makeDeeplink's category branch,
            // each with the split flag true.
            val productsFilterResult = ProductsFilterResult()
            brand?.let { productsFilterResult.addFilterOptionsWithSplit("brand", it, true) }
            colorPrimary?.let { productsFilterResult.addFilterOptionsWithSplit("color_primary", it, true) }
            gender?.let { productsFilterResult.addFilterOptionsWithSplit("gender", it, true) }
            occasion?.let { productsFilterResult.addFilterOptionsWithSplit("occasion", it, true) }
            price?.let { productsFilterResult.addFilterOptionsWithSplit("price", it, true) }
            size?.let { productsFilterResult.addFilterOptionsWithSplit("size", it, true) }
            manufactured?.let { productsFilterResult.addFilterOptionsWithSplit("manufacturer", it, true) }
            style?.let { productsFilterResult.addFilterOptionsWithSplit("style", it, true) }
            cat?.let { productsFilterResult.addFilterOptionsWithSplit("cat", it, true) }
            ageGroup?.let { productsFilterResult.addFilterOptionsWithSplit("age_group", it, true) }
            storeAvailable?.let { productsFilterResult.addFilterOptionsWithSplit("store_availability", it, true) }
            fastShipping?.let { productsFilterResult.addFilterOptionsWithSplit("fast_shipping", it, true) }
            productPLKLDepartment?.let { productsFilterResult.addFilterOptionsWithSplit("product_plkl_department", it, true) }
            codeProductPLKLDepartment?.let { productsFilterResult.addFilterOptionsWithSplit("code: product_plkl_class", it, true) }
            itemType?.let { productsFilterResult.addFilterOptionsWithSplit("item_type", it, true) }
            storePickUpOnly?.let { productsFilterResult.addFilterOptionsWithSplit("store_pickup_only", it, true) }
            collection?.let { productsFilterResult.addFilterOptionsWithSplit("collections", it, true) }
            sportTeam?.let { productsFilterResult.addFilterOptionsWithSplit("sports_team", it, true) }

            return productsFilterResult
        }
    }
}
