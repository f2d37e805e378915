/*
 * Routes the app between screens: each method takes the host activity and shows one screen, either
 * by adding or replacing a fragment in activity.containerViewId, by showing a dialog or bottom
 * sheet on supportFragmentManager, or by starting an Intent. Many methods first record a screen
 * name through activity.analyticsHelper.setCurrentScreen, then build the fragment through its
 * factory and commit with commitAllowingStateLoss. Each fragment tag usually also serves as its
 * back-stack name, so guards can use findFragmentByTag to skip a screen that is already present
 * and popBackStack with that name to remove it. Shared state is limited to the lastOpenedSKu field
 * plus values read from UserStore and activity.uiConfig, which choose between cart, search,
 * toolbar and analytics variants. Abstract members and empty open members leave app-specific
 * screens to subclasses.
 */
package com.seldetra.core.android.base_ui.navigator

import app.cms.ui.CmsBlockBottomSheet
import app.cms.info.InfoBlockCMSFragment
import app.checkout.ui.HtmlBottomSheetDialog
import app.cms.pickup.PickupInfoBlockFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.braintreepayments.api.core.PaymentMethodNonce
import com.seldetra.core.android.addressBook.addressBookNew.BaseMyAccountAddressBookNewFragment
import com.seldetra.core.android.addressBook.model.AddressBookItem
import com.seldetra.core.android.addressBook.ui.AddressBookAddressCorrectionFragment
import com.seldetra.core.android.addressBook.ui.CartSelectShippingAddressFragment
import com.seldetra.core.android.auth.loginActivity.LoginType
import com.seldetra.core.android.auth.restorePassword.RestorePasswordFragment
import com.seldetra.core.android.auth.signIn.SignInFragment
import com.seldetra.core.android.auth.signUp.SignUpFragment
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.cms.BaseBrowserFragment
import com.seldetra.core.android.base_ui.fragment.cms.BaseLightBrowserFragment
import com.seldetra.core.android.base_ui.fragment.cms.BaseNotFoundDialogFragment
import com.seldetra.core.android.base_ui.fragment.navigation.NextopiaSearchAutoCompleteFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseAddNewReviewFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseBrandListFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductDetailFragment
import com.seldetra.core.android.base_ui.fragment.products.BaseProductsListFragment
import com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation.OnlineRaffleConfirmationFragment
import com.seldetra.core.android.base_ui.fragment.products.pickupCheckout.PickupCheckoutDialogFragment
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterDialog
import com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia.ProductCategoryFilterNextopiaDialog
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountAddressBookListFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountInAppMessagesFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountStoreCreditFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountWishlisFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseOldSystemArchiveOrdersFragment
import com.seldetra.core.android.base_ui.fragment.profile.BaseShowQRDialog
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.cart.CartFragmentNew
import com.seldetra.core.android.cart.legacy.CartFragmentLegacy
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.checkout.CheckoutFragment
import com.seldetra.core.android.checkout.PreSelectedPaymentType
import com.seldetra.core.android.cms.cmsPageByUrlKey.CMSPageByUrlKeyFragment
import com.seldetra.core.android.cms.cmsPages.CMSPageNewFragment
import com.seldetra.core.android.common.network.model.addressBook.AddressCorrectionResponse
import com.seldetra.core.android.common.network.model.consignment.AvailableCarrier
import com.seldetra.core.android.common.network.model.consignment.CategoriesResponse
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse
import com.seldetra.core.android.common.network.model.raffle.VenueLocation
import com.seldetra.core.android.consignment.model.Ticket
import com.seldetra.core.android.consignment.model.TicketOption
import com.seldetra.core.android.consignment.model.TicketProduct
import com.seldetra.core.android.groupProduct.groupProductDetail.GroupProductDetailFragment
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterFragment
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyViewType
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardMainFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation.LoyaltyRewardsInformationFragment
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreFragment
import com.seldetra.core.android.main.commonDialog.CommonOptionDialog
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.networks.searchspring.SPFacet
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.newReleases.filter.CommonFilterDialogFragment
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2Fragment
import com.seldetra.core.android.newReleases.main.NewReleasesTab
import com.seldetra.core.android.order.orderReceipt.OrderReceiptFragment
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailFragment
import com.seldetra.core.android.order.ordersMain.OrdersMainFragment
import com.seldetra.core.android.order.ui.BaseCartOrderConfirmationFragment
import com.seldetra.core.android.order.ui.BaseOrderDetailFragment
import com.seldetra.core.android.product.BaseProductReviewsListFragment
import com.seldetra.core.android.product.fullScreenProductSlider.FullScreenSliderFragment
import com.seldetra.core.android.product.model.BaseProduct
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.product.model.ProductSliderItem
import com.seldetra.core.android.product.model.SelectSizeMV
import com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterFragment
import com.seldetra.core.android.product.ui.AddToCartProgressDialog
import com.seldetra.core.android.product.ui.CustomerPhotosViewerFragment
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogFragment
import com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment
import com.seldetra.core.android.profile.MyAccountSettingFragment
import com.seldetra.core.android.profile.TestScreenFragment
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment
import com.seldetra.core.android.profile.accountMainList.AccountMainListFragment
import com.seldetra.core.android.profile.balanceHistoryDetail.BalanceHistoryDetailFragment
import com.seldetra.core.android.profile.changePassword.ChangePasswordFragment
import com.seldetra.core.android.profile.couponsCancel.CouponsCancelFragment
import com.seldetra.core.android.profile.createCoupons.CreateCouponsFragment
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment
import com.seldetra.core.android.profile.legacyRewards.LegacyRewardsFragment
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionFragment
import com.seldetra.core.android.profile.notificationSettings.NotificationSettingsFragment
import com.seldetra.core.android.profile.rewardsInfo.RewardsInformationDialog
import com.seldetra.core.android.profile.rewardsRules.RewardsRulesFragment
import com.seldetra.core.android.raffle.model.RaffleItem
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.raffleArchiveNew.RaffleArchiveNewFragment
import com.seldetra.core.android.raffle.raffleLocationSuggestion.RaffleLocationsSuggestionFragment
import com.seldetra.core.android.raffle.raffleWinConfirmDialog.RaffleWinConfirmationFragment
import com.seldetra.core.android.reviews.model.MediaReviewType
import com.seldetra.core.android.reviews.model.OrderData
import com.seldetra.core.android.reviews.model.ProductForReview
import com.seldetra.core.android.reviews.ui.ReviewV2AddCaptionDialog
import com.seldetra.core.android.reviews.ui.ReviewV2AddOrderReviewFragment
import com.seldetra.core.android.reviews.ui.ReviewV2AddReviewDialogFragment
import com.seldetra.core.android.reviews.ui.ReviewV2AddYoutubeLinkDialog
import com.seldetra.core.android.reviews.ui.ReviewV2LargeFragment
import com.seldetra.core.android.search.autocomplete.SPAutocompleteFragment
import com.seldetra.core.android.search.search.SPSearchFragment
import com.seldetra.core.android.search.search.catalogDetail.SPCatalogDetailFragment
import com.seldetra.core.android.search.search.filter.SPSearchFilterDialog
import com.seldetra.core.android.search.search.sorting.SPSearchSortingDialog
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked.LoyaltyAlreadyLinkedFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount.LoyaltyChangeAccountFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding.LoyaltyOnBoardingFragment
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister.LoyaltyRegisterFragment
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain.SunbitMainFragment
import com.seldetra.core.android.shopCatalog.ShopCatalogMainFragment
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailFragment
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.store.storeLocatorDetail.StoreLocatorDetailFragmentDialog
import com.seldetra.core.android.store.storeLocatorMain.FilterOptionsForStoreLocator
import com.seldetra.core.android.store.storeLocatorMain.StoreLocatorMainFragment
import com.seldetra.core.android.trackingOrders.model.AdditionalParentData
import com.seldetra.core.android.trackingOrders.ui.ShippingOrderFragment
import com.seldetra.core.android.utils.UserStore
import java.util.ArrayList

/**
 * Base class for the app's navigators: open methods give a default way to show each screen,
 * abstract ones must be supplied by each subclass, and empty open ones do nothing unless
 * overridden. Two screen patterns recur: add plus addToBackStack, which keeps the screen
 * underneath so Back reverses the add, and replace without a back-stack entry, which swaps out the
 * container's root and cannot be undone with Back.
 */
abstract class BaseNavigator {
    /**
     * Opens the dialer with the number filled in but does not place the call, so no call
     * permission is needed. A null number is interpolated as the text "null" by the string
     * template. No exception is caught here, unlike the map and email helpers.
     */
    open fun callPhone(number: String?, activity: Activity) {
        activity.startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:$number")
            )
        )
    }

    /**
     * Abstract members such as these have no base behaviour, so every concrete navigator must
     * decide how the screen is shown.
     */
    abstract fun openRewardLearnMore(activity: BaseActivity)
    abstract fun openAccessibilityStatemant(activity: BaseActivity)
    /**
     * Shows the QR dialog with the standard replace-previous pattern: any dialog already tagged
     * "tag_show_qr_dialog" is removed in the same transaction that adds the new one, so only one
     * copy is ever attached. The transaction is also put on the back stack under the same tag, so
     * Back pops the whole transaction and closes the dialog.
     */
    open fun openShowQRDialog(activity: BaseActivity, url: String, orderId: Int) {
        activity.analyticsHelper.setCurrentScreen("Subscription. Share QR", "", false)
        val transaction = activity.supportFragmentManager.beginTransaction()
        val prev = activity.supportFragmentManager.findFragmentByTag("tag_show_qr_dialog")
        prev?.let { transaction.remove(it) }
        transaction.addToBackStack("tag_show_qr_dialog")

        val dialogFragment = BaseShowQRDialog.newInstance(url, orderId)
        // DialogFragment.show(transaction, tag) commits the transaction built above, so no
        // separate commit call is needed here.
        dialogFragment.show(transaction, "tag_show_qr_dialog")
    }

    open fun startShowingPlaceIntent(
        placeName: String,
        lat: String,
        long: String,
        activity: BaseActivity
    ) {
        // When no activity can handle the intent, or starting it fails, the exception is caught
        // and dropped, so the call has no visible effect.
        try {
            // Builds a geo: URI from the raw strings, for example lat "40.7" and long "-74.0" give
            // "geo:40.7,-74.0". Any map app registered for geo: can handle it.
            val mapIntentUri = Uri.parse("geo:$lat,$long")
            activity.startActivity(Intent(Intent.ACTION_VIEW, mapIntentUri))
        } catch (e: Exception) {

        }
    }

    /**
     * Start intent to open native app with directions
     */
    open fun startDirectionIntent(
        placeName: String,
        lat: String,
        long: String,
        activity: BaseActivity
    ) {
        // Works like startShowingPlaceIntent: a failure to start the activity is caught and
        // ignored.
        try {
            val mapURL =
                "http://maps.google.com/maps?daddr=" + lat + "," + long + " (" + placeName + ")"
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(mapURL)))
        } catch (ex: java.lang.Exception) {

        }
    }

    abstract fun openInMobileBrowser(
        activity: BaseActivity,
        uri: Uri
    )


    /**
     * Shows the legacy rewards screen as a dialog with a fixed tag. There is no guard here, so
     * repeated calls can stack copies.
     */
    open fun openMyAccountRewardsPoint(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Reward Point", "Reward Points", true)
        LegacyRewardsFragment.newInstance().show(
            activity.supportFragmentManager,
            "legacy_rewards_fragment"
        )
    }

    /**
     * Hooks with empty bodies: calling them on the base class does nothing, and a subclass
     * overrides only those screens its app offers.
     */
    open fun openGoogleFitDialog(activity: BaseActivity) {}

    open fun openHealthConnectDialog(activity: BaseActivity) {}

    open fun openSellerProductsLocalFilter(
        activity: BaseActivity,
        filter: ProductFilter?,
        sellerProducts: List<BaseProduct>?
    ) {

    }

    open fun openOnBoardSellerTermsAndCondition(activity: BaseActivity) {

    }

    open fun openOnboardSellerProfile(activity: BaseActivity) {

    }

    open fun openConsentLargeDialog(activity: BaseActivity) {

    }

    open fun openConsentSmallDialog(activity: BaseActivity) {

    }

    /**
     * Two overloads, one taking a group URL and one without, so each subclass decides both how the
     * size chart is loaded and where it comes from.
     */
    abstract fun openSizeChart(activity: BaseActivity, groupUrl: String)
    abstract fun openSizeChart(activity: BaseActivity)

    open fun openPublicSellerProfile(activity: BaseActivity, mageId: String, isProductDetail: Boolean) {}


    /**
     * Shows an HTML bottom sheet and passes title and HTML through the fragment arguments under
     * "title" and "html_text", so they can be restored if the sheet is recreated. The sheet's tag
     * is the title itself, so sheets with different titles get different tags.
     */
    open fun openHtmlBottomSheetDialog(activity: BaseActivity, title: String, htmlText: String) {

        // The listener is read from the activity and set on the sheet directly. Unlike the
        // arguments bundle, it is not stored in the bundle.
        val listener = activity.htmlTextViewListener

        HtmlBottomSheetDialog().apply {
            arguments = bundleOf("title" to title, "html_text" to htmlText)
            this.listener = listener
        }.show(activity.supportFragmentManager, title)
    }

    /**
     * Convenience overload that always opens the release list on the UPCOMING tab.
     */
    open fun openNewReleaseMainList(activity: BaseActivity, brand: String) {
        openNewReleaseMainList(activity, brand, NewReleasesTab.UPCOMING)
    }

    /**
     * Replaces the container root with the releases screen, but only when one tagged
     * "tg_fragment_new_releases_v2_main" is not already attached. If one is attached, the call
     * changes nothing on screen, and a different tab argument is ignored.
     */
    open fun openNewReleaseMainList(activity: BaseActivity, brand: String, tab: NewReleasesTab) {
        // The analytics title depends on the brand string, compared without regard to case. Only
        // one fixed brand gets a page title and the true flag; every other brand logs an empty
        // title with false.
        if (brand.equals("Brightsole", ignoreCase = true)) {
            activity.analyticsHelper.setCurrentScreen(
                "New Releases. Main",
                "New Releases - Launch Calendar | brightsole.example",
                true
            )
        } else {
            activity.analyticsHelper.setCurrentScreen("New Releases. Main", "", false)
        }
        val currentFragment = activity.supportFragmentManager
            .findFragmentByTag(
                "tg_fragment_new_releases_v2_main"
            )
        // Uses replace without addToBackStack, so the releases list becomes the new root of the
        // container and Back does not return to the previous root.
        if (currentFragment == null) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = NewReleasesMainV2Fragment.newInstance(tab)
            ft.replace(activity.containerViewId, fr, "tg_fragment_new_releases_v2_main")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Logs "Catalog. <title>" when the category and its title are both present, otherwise the
     * generic shop-detail name, then adds the detail screen above the current one with a
     * back-stack entry.
     */
    open fun openShopCategoryDetail(activity: BaseActivity, category: Category?) {
        if (category != null && category.title != null) {
            val screenName: String = "Catalog. " + category.title
            activity.analyticsHelper.setCurrentScreen(screenName, "", false)
        } else {
            activity.analyticsHelper.setCurrentScreen("Shop. Detail", "", false)
        }
        // The category must not be null: the !! assertion runs after the analytics call, so a null
        // category throws after the screen name was already recorded.
        val fr = ShopCatalogDetailFragment.newInstance(category!!)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "tag_shop_detail")
        ft.addToBackStack("tag_shop_detail")
        ft.commitAllowingStateLoss()
    }

    open fun openNewTicketConsignmentForProduct(activity: BaseActivity, product: BaseProduct) {}

    /**
     * Shows the pickup checkout dialog. Every nullable argument except storeItem is asserted with
     * !!, so the caller must supply product, size, start time and end time or a
     * NullPointerException is thrown.
     */
    open fun openProductPickupCheckoutDialog(
        activity: BaseActivity,
        storeItem: StoreLocatorItems,
        productItem: ProductItem?,
        selectSize: ProductSize?,
        startTime: String?,
        endTime: String?
    ) {
        activity.analyticsHelper.setCurrentScreen("PickUp. Product. Checkout", "", false)
        val detailDialog = PickupCheckoutDialogFragment.newInstance(
            storeItem,
            productItem!!,
            selectSize!!,
            startTime!!,
            endTime!!
        )
        detailDialog.show(
            activity.supportFragmentManager,
            "tg_pickup_checkout_dialog"
        )
    }

    /**
     * Each subclass builds the pickup-inventory screen from the store, product, SKU, quantity and
     * inventory lists; nullable lists may be absent.
     */
    abstract fun openPickUpInventoryDialog(
        storeId: Int,
        productId: Int,
        activity: BaseActivity,
        sku: String?,
        qty: Int,
        list: ArrayList<ParamPickUpInventory>,
        magentoQtyjsonDTO: ArrayList<MagentoQtyjsonDTO>?,
        pickupMethods: ArrayList<ShippingMethodItem>?,
        productSize: ArrayList<ProductSize>?
    )

    /**
     * Shows the size picker as a dialog tagged "select_size_dialog". It is not guarded, so two
     * quick calls can show two pickers.
     */
    open fun openSelectSizeDialog(
        activity: BaseActivity,
        sizeList: SelectSizeMV,
        productId: String,
        title: String
    ) {
        val selectSizeDialog = ProductSelectSizeDialogFragment.newInstance(
            sizeList,
            productId,
            title
        )
        selectSizeDialog.show(
            activity.supportFragmentManager,
            "select_size_dialog"
        )
    }

    open fun openSelectSizeDialogWithProduct(
        activity: BaseActivity,
        sizeList: SelectSizeMV,
        title: String,
        productId: String,
        originalPrice: String,
        salePrice: String
    ) {
        // The factory receives its arguments as sizeList, title, originalPrice, productId,
        // salePrice, which is not the parameter order of this method. Any change to either
        // signature has to keep this mapping.
        val selectSizeDialog =
            ProductSelectSizeDialogWithProductFragment.newInstance(
                sizeList,
                title,
                originalPrice,
                productId,
                salePrice
            )
        selectSizeDialog.show(
            activity.supportFragmentManager,
            "select_size_dialog_product"
        )
    }

    @JvmField
    protected var lastOpenedSKu = "initappsku"
    /**
     * Adds a product-detail screen keyed by SKU. Nothing happens for a null or empty SKU.
     */
    open fun openProductDetailBySku(
        activity: BaseActivity,
        productSku: String?,
        fromBottomList: Boolean
    ) {
        if (productSku != null && !productSku.equals("", ignoreCase = true)) {
            // Opens when the SKU differs from the last one, ignoring case, or when no detail
            // screen with this exact tag exists. For example, after "ABC" was opened, a second
            // "ABC" call is skipped while "tag_product_detailABC" is still attached, but opens
            // again after the user leaves it. The tag itself is case-sensitive, so "abc" looks for
            // "tag_product_detailabc".
            if (
                !lastOpenedSKu.equals(productSku, ignoreCase = true) ||
                activity.supportFragmentManager
                    .findFragmentByTag(
                        "tag_product_detail$productSku"
                    ) == null
            ) {
                // Recorded before the transaction commits, so the next call compares against this
                // SKU even if the commit is deferred.
                lastOpenedSKu = productSku
                val ft = activity.supportFragmentManager.beginTransaction()
                ft.add(
                    activity.containerViewId,
                    BaseProductDetailFragment.detailForSku(productSku, fromBottomList),
                    "tag_product_detail$productSku"
                ).addToBackStack("tag_product_detail$productSku")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Keeps one browser screen tagged "social_fragment". The first call replaces the container
     * root with it; later calls reuse it and load the new URL in it.
     */
    open fun openBrowserPage(activity: BaseActivity, url: String, isSocial: Boolean) {
        activity.analyticsHelper.setCurrentScreen("Browser Page.$url", "", false)
        if (activity.supportFragmentManager
                .findFragmentByTag("social_fragment") == null
        ) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fragment = BaseBrowserFragment.newInstance(url)
            ft.replace(activity.containerViewId, fragment, "social_fragment")
            ft.commitAllowingStateLoss()
        } else {
            // popBackStack with a null name and POP_BACK_STACK_INCLUSIVE pops every back-stack
            // entry, clearing screens added above the browser. The browser came in by replace
            // without an entry, so popping does not remove it.
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            val fr =
                activity.supportFragmentManager
                    .findFragmentByTag("social_fragment")
            // The cast assumes the fragment under "social_fragment" is a BaseBrowserFragment.
            // openNewUrl receives the isSocial flag, which the first-open path does not pass to
            // the factory.
            if (fr != null) (fr as BaseBrowserFragment).openNewUrl(url, isSocial)
        }
    }

    /**
     * Shows a light browser for a single page under the tag "light_browser_fragment", which also
     * serves as its back-stack name.
     */
    open fun openLightBrowserOnePage(activity: BaseActivity, url: String) {
        // When one is already attached and the back stack is non-empty, its entry and all entries
        // above it are popped by name.
        if (activity.supportFragmentManager
                .findFragmentByTag("light_browser_fragment") != null
        ) {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack(
                    "light_browser_fragment",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        // The add, and the analytics call, only run when the lookup finds no fragment with the
        // tag. A fresh page is added with a back-stack entry, so Back closes it.
        if (activity.supportFragmentManager
                .findFragmentByTag("light_browser_fragment") == null
        ) {
            activity.analyticsHelper.setCurrentScreen("Browser Page.$url", "", false)
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = BaseLightBrowserFragment.newInstance(url)
            ft.add(
                activity.containerViewId,
                fr,
                "light_browser_fragment"
            )
            ft.addToBackStack("light_browser_fragment")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the not-found dialog for a CMS page id. It uses the same remove-previous,
     * add-to-back-stack, show-with-transaction pattern as the QR dialog, so at most one is
     * attached.
     */
    open fun openNotFoundPage(activity: BaseActivity, cmsPageId: Int) {
        val ft: FragmentTransaction =
            activity.supportFragmentManager.beginTransaction()
        val prev: Fragment? =
            activity.supportFragmentManager
                .findFragmentByTag("tag_not_found_page")
        if (prev != null) ft.remove(prev)
        ft.addToBackStack("tag_not_found_page")
        BaseNotFoundDialogFragment.newInstance(cmsPageId)
            .show(ft, "tag_not_found_page")
    }

    /**
     * Empty defaults for consignment, payout and green-rewards screens; on the base class these
     * calls do nothing.
     */
    open fun openSellerProducts(activity: BaseActivity, sellerId: String?) {

    }

    open fun openArchiveTicketsList(activity: BaseActivity) {

    }

    open fun openNewTicketNewProductOptions(activity: BaseActivity, ticketProduct: TicketProduct?) {

    }

    open fun openNewTicketNewProduct(activity: BaseActivity) {

    }

    open fun openTicketDetailSetTracking(
        activity: BaseActivity,
        ticket: Ticket?,
        carriers: List<AvailableCarrier>?
    ) {

    }

    open fun openTicketRequestPriceDialog(activity: BaseActivity) {

    }

    open fun openNewTicketConsignment(activity: BaseActivity) {

    }

    open fun openTicketDetail(activity: BaseActivity, ticketId: String?) {

    }

    open fun openMyConsignment(activity: BaseActivity) {

    }

    open fun openTicketCategorySelector(
        activity: BaseActivity,
        products: ArrayList<Category>?
    ) {

    }

    open fun openTicketSelectProductOption(
        activity: BaseActivity,
        option: TicketOption?
    ) {

    }

    open fun openPayoutConfirm(activity: BaseActivity) {

    }

    open fun openPayoutConfirmationDialog(activity: BaseActivity, payoutId: String) {

    }

    open fun openPayoutAddNewMethod(activity: BaseActivity) {

    }

    open fun openGreenRewardsChallengeChangeDialog(activity: BaseActivity, zoneListAsString: String) {

    }

    open fun openGreenRewardsProgressDialog(activity: BaseActivity) {

    }

    open fun openGreenRewardsSettingDialog(activity: BaseActivity) {

    }

    open fun openGreenRewardsAwardsDialog(activity: BaseActivity) {

    }

    open fun openGreenRewardsAwardsDetailDialog(activity: BaseActivity, awards: GreenRewardsAwards?) {

    }

    open fun openGreenRewards(activity: BaseActivity) {

    }

    open fun openSearchProductDialog(activity: BaseActivity) {

    }

    open fun openCustomerPhotoViewer(
        activity: BaseActivity,
        customerPhotos: ArrayList<CustomerPhoto>?,
        selectedCustomerPhoto: CustomerPhoto
    ) {
        // The photo list must not be null (!!). The selected photo is passed separately, so the
        // viewer knows which item to start on.
        CustomerPhotosViewerFragment.newInstance(customerPhotos!!, selectedCustomerPhoto)
            .show(activity.supportFragmentManager, "tg_customer_ph_r")
    }

    open fun openPayoutMain(activity: BaseActivity) {

    }

    open fun openGreenRewardsSelectSource(activity: BaseActivity) {

    }

    open fun openGreenRewardsOnBoarding(activity: BaseActivity) {

    }

    /**
     * Shows the shared filter dialog. The filter is asserted non-null, so callers must always pass
     * one.
     */
    open fun openCommonFilterDialog(activity: BaseActivity, filter: ProductFilter?) {
        CommonFilterDialogFragment.newInstance(
            filter!!
        )
            .show(activity.supportFragmentManager, "common_filter_dialog_fragment")
    }

    /**
     * Shows a dialog listing plain string options. A null list throws because of the !! assertion.
     */
    open fun openCommonOptionList(activity: BaseActivity, list: List<String>?) {
        CommonOptionDialog.newInstance(list!!)
            .show(activity.supportFragmentManager, "common_option_dialog")
    }

    open fun openGroupProductFilter(activity: BaseActivity, group: List<GroupProductItem>?,
        productFilter: ProductFilter?
    ) {
        activity.analyticsHelper.setCurrentScreen("Product. Group. Details. Filter", "", false)
        // Both arguments are asserted non-null. The group list is copied into a new ArrayList
        // because the factory takes that type.
        GroupProductFilterFragment.newInstance(ArrayList(group!!), productFilter!!)
            .show(activity.supportFragmentManager, "t_group_product_filter")
    }

    /**
     * Adds the newsletter screen above the current one with a back-stack entry. There is no
     * duplicate guard, so each call adds another copy.
     */
    open fun openNewsletterSubscription(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Newsletter Subscriptions", "", false)
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(activity.containerViewId, NewsLetterSubscriptionFragment.newInstance(),
            "tag_newsletter_subscription")
        transaction.addToBackStack("tag_newsletter_subscription")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Logs the loyalty screen name and then delegates. openLoyaltyCardMain itself logs nothing, so
     * direct callers of it record no screen.
     */
    open fun openLoyaltyCard(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Loyalty Card. Main", "", false)
        openLoyaltyCardMain(activity)
    }

    open fun openConsignmentTransactions(activity: BaseActivity) {

    }

    /**
     * Raffle screens depend on app-specific data such as remote config and analytics text, so each
     * subclass must provide them.
     */
    abstract fun openRaffleStart(activity: BaseActivity)

    abstract fun openRaffleWin(activity: BaseActivity, id: Long, fromWin: Boolean)

    abstract fun openRaffleDetail(
        activity: BaseActivity,
        raffleItem: RaffleItem?,
        isRaffleStarted: Boolean,
        analyticsText: String?
    )

    abstract fun openRaffleNew(
        activity: BaseActivity,
        raffleId: String?,
        isRaffleStarted: Boolean,
        config: RemoteConfigResponse?,
        analyticsText: String?
    )

    abstract fun openRaffleRules(activity: BaseActivity)

    /**
     * Adds the raffle archive with a back-stack entry under "tag_raffle_archive_list". It is not
     * guarded against duplicates.
     */
    open fun openRaffleArchiveList(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Raffle.Archive", "", false)
        val fr = RaffleArchiveNewFragment.newInstance()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "tag_raffle_archive_list")
        ft.addToBackStack("tag_raffle_archive_list")
        ft.commitAllowingStateLoss()
    }

    open fun openRaffleLocationSuggestion(
        activity: BaseActivity,
        raffleTimeSlots: List<VenueLocation>
    ) {
        activity.analyticsHelper
            .setCurrentScreen("Raffle. Location Suggestion", "", false)
        // The list of venue locations goes straight to the dialog factory; an empty list is passed
        // on as is.
        RaffleLocationsSuggestionFragment.newInstance(raffleTimeSlots)
            .show(activity.supportFragmentManager, "tg_raffle_location_suggestion")
    }

    open fun openRaffleOnlineConfirmation(activity: BaseActivity, analyticsText: String?
    ) {
        // analyticsText is asserted non-null even though the parameter is nullable, so a null
        // value throws before the dialog is built.
        OnlineRaffleConfirmationFragment.newInstance(analyticsText!!)
            .show(activity.supportFragmentManager, "tg_raffle_online_confirm")
    }

    open fun openRaffleWinConfirmation(activity: BaseActivity, pushData: RafflePushData) {
        RaffleWinConfirmationFragment.newInstance(pushData)
            .show(activity.supportFragmentManager, "tg_raffle_win_confirm_dialog")
    }

    /**
     * Reads the release-info URL from UserStore and opens it in the light browser. The same
     * "Browser Page.<url>" name is logged here and logged again inside openLightBrowserOnePage
     * when the page is added, so one call can record it twice.
     */
    open fun openReleaseInformation(activity: BaseActivity) {
        val url = UserStore.getReleaseInfoButtonUrl()
        activity.analyticsHelper.setCurrentScreen("Browser Page.$url", "", false)
        openLightBrowserOnePage(activity, url)
    }

    /**
     * Adds the loyalty card main screen with a back-stack entry and no analytics call;
     * openLoyaltyCard is the entry point that logs.
     */
    open fun openLoyaltyCardMain(activity: BaseActivity) {
        val fr = LoyaltyCardMainFragment.newInstance()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "tg_loyalty_card_main_fragment")
        ft.addToBackStack("tg_loyalty_card_main_fragment")
        ft.commitAllowingStateLoss()
    }

    /**
     * Shows the in-store rewards screen as a dialog rather than a container fragment, so it floats
     * above the current screen.
     */
    open fun openLoyaltyUseRewardsInStore(activity: BaseActivity) {
        val fr = LoyaltyUseRewardsInStoreFragment.newInstance()
        fr.show(
            activity.supportFragmentManager,
            "tg_loyalty_use_rewards_in_store"
        )
    }

    /**
     * Adds the main screen of this loyalty flow with a back-stack entry under "tg_sunbit_main_d".
     */
    open fun openLoyaltySunbitMain(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Sunbit. Main", "", false)
        val fr = SunbitMainFragment.newInstance()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "tg_sunbit_main_d")
        ft.addToBackStack("tg_sunbit_main_d")
        ft.commitAllowingStateLoss()
    }

    /**
     * Opens rewards information with no date. The dated overload below shares the same tag and
     * back-stack name, so popping by that name removes either one.
     */
    open fun openLoyaltyRewardsInformation(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Reward Point Rules", "", false)
        val fr = LoyaltyRewardsInformationFragment.newInstance()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(
            activity.containerViewId,
            fr,
            "tg_loyalty_rewards_information_fragment"
        )
        ft.addToBackStack("tg_loyalty_rewards_information_fragment")
        ft.commitAllowingStateLoss()
    }

    open fun openLoyaltyRewardsInformation(
        activity: BaseActivity,
        year: String,
        month: String,
        day: String
    ) {
        // Two screen names are logged in a row, so analytics records the rules name and then the
        // information name for the same screen.
        activity.analyticsHelper.setCurrentScreen("Account. Reward Point Rules", "", false)
        activity.analyticsHelper.setCurrentScreen("Account. Rewards Points Information", "", false)
        val fr = LoyaltyRewardsInformationFragment.newInstance(year, month, day)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(
            activity.containerViewId, fr,
            "tg_loyalty_rewards_information_fragment"
        )
        ft.addToBackStack("tg_loyalty_rewards_information_fragment")
        ft.commitAllowingStateLoss()
    }

    /**
     * The view type selects which history the fragment shows; it is forwarded unchanged.
     */
    open fun openLoyaltyBalanceHistory(activity: BaseActivity, loyaltyViewType: LoyaltyViewType) {
        activity.analyticsHelper.setCurrentScreen("Account. Balance History", "", false)
        val fr = LoyaltyBalanceHistoryFragment.newInstance(loyaltyViewType)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(
            activity.containerViewId,
            fr, "tg_loyalty_balance_history_fragment"
        )
        ft.addToBackStack("tg_loyalty_balance_history_fragment")
        ft.commitAllowingStateLoss()
    }

    open fun openGroupProductDetail(activity: BaseActivity, mageId: String?) {
        activity.analyticsHelper.setCurrentScreen("Product. Group. Details", "", false)
        // mageId must be present (!!). The screen is added with a back-stack entry under
        // "tg_group_prod_detail".
        val detailFragment = GroupProductDetailFragment.newInstance(mageId!!)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(
            activity.containerViewId,
            detailFragment, "tg_group_prod_detail"
        )
        ft.addToBackStack("tg_group_prod_detail")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds the coupons list with a back-stack entry. It is not guarded, so duplicates are
     * possible.
     */
    open fun openLoyaltyAvailableCoupons(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Store Coupons. All", "", false)
        val fr = LoyaltyAvailableCouponsFragment.newInstance()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(
            activity.containerViewId, fr,
            "tg_loyalty_available_coupons"
        )
        ft.addToBackStack("tg_loyalty_available_coupons")
        ft.commitAllowingStateLoss()
    }

    /**
     * Forwards email and loyaltyId as nullable values together with the validation result, then
     * adds the login screen with a back-stack entry.
     */
    open fun openLoyaltyLogin(
        activity: BaseActivity,
        validateResponse: SeldetraLoyaltyValidateResponse,
        email: String?,
        loyaltyId: String?
    ) {
        activity.analyticsHelper.setCurrentScreen("Sunbit. Login", "", false)
        val fr = LoyaltyLoginFragment.newInstance(email, loyaltyId, validateResponse)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "loyalty_login_fragment")
        ft.addToBackStack("loyalty_login_fragment")
        ft.commitAllowingStateLoss()
    }

    /**
     * The change-account step is a dialog built only from the validation result.
     */
    open fun openLoyaltyChangeAccount(activity: BaseActivity, validateResponse: SeldetraLoyaltyValidateResponse) {
        activity.analyticsHelper.setCurrentScreen("Sunbit. Issue", "", false)
        val fr = LoyaltyChangeAccountFragment.newInstance(validateResponse)
        fr.show(activity.supportFragmentManager, "loyalty_change_account_fragment")
    }

    /**
     * Mirrors openLoyaltyLogin: the same arguments and the same add-with-back-stack pattern, only
     * the fragment and tag differ.
     */
    open fun openLoyaltyRegister(activity: BaseActivity, validateResponse: SeldetraLoyaltyValidateResponse, email: String?,
        loyaltyId: String?) {
        activity.analyticsHelper.setCurrentScreen("Sunbit. Sign Up", "", false)
        val fr = LoyaltyRegisterFragment.newInstance(email, loyaltyId, validateResponse)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "loyalty_register_fragment")
        ft.addToBackStack("loyalty_register_fragment")
        ft.commitAllowingStateLoss()
    }

    /**
     * The already-linked notice is shown as a dialog, so no back-stack entry is created here.
     */
    open fun openLoyaltyAlreadyLinked(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Sunbit. Linked", "", false)
        val fr = LoyaltyAlreadyLinkedFragment.newInstance()
        fr.show(activity.supportFragmentManager, "loyalty_already_linked_fragment")
    }

    open fun openLoyaltyOnBoarding(activity: BaseActivity, email: String?, loyaltyId: String?) {
        activity.analyticsHelper.setCurrentScreen("Sunbit. Onboarding", "", false)
        // Unlike login and register, onboarding asserts both email and loyaltyId non-null, so a
        // missing value throws here.
        val fr = LoyaltyOnBoardingFragment.newInstance(email!!, loyaltyId!!)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "tg_loyalty_onboarding")
        ft.addToBackStack("tg_loyalty_onboarding")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds the change-password screen above the account screens with a back-stack entry. The
     * analytics call passes a page title and true.
     */
    open fun openMyAccountChangePasswordFragment(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen(
            "Account. Update Password. Change Password",
            "Set a New Password",
            true
        )
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = ChangePasswordFragment.newInstance()
        ft.add(
            activity.containerViewId,
            fr,
            "tag_my_account_change_password"
        )
        ft.addToBackStack("tag_my_account_change_password")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds account settings with a back-stack entry. There is no duplicate guard.
     */
    open fun openMyAccountSettingsFragment(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Settings", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = MyAccountSettingFragment.newInstance()
        ft.add(
            activity.containerViewId,
            fr,
            "tag_my_account_settings"
        )
        ft.addToBackStack("tag_my_account_settings")
        ft.commitAllowingStateLoss()
    }

    /**
     * The new orders list and the archive screen below log the same screen name and title, so
     * analytics cannot tell them apart.
     */
    open fun openMyAccountMyOrders(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Order. Past Orders", "My Orders", true)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = OrdersMainFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tg_fragment_new_order_main"
        )
        ft.addToBackStack("tg_fragment_new_order_main")
        ft.commitAllowingStateLoss()
    }

    open fun openMyAccountOldSystemArchiveOrders(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Order. Past Orders", "My Orders", true)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseOldSystemArchiveOrdersFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tag_ma_old_s_archive_orders"
        )
        ft.addToBackStack("tag_ma_old_s_archive_orders")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds the address-book list with a back-stack entry under "tag_my_account_address_book_list".
     */
    open fun openMyAccountAddressBookList(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Address Book. Main", "Address Book", true)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseMyAccountAddressBookListFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tag_my_account_address_book_list"
        )
        ft.addToBackStack("tag_my_account_address_book_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * Opens the add-or-edit address form. A null editAddress is forwarded as is, and email
     * defaults to null so existing callers need not pass it. The form is added with a back-stack
     * entry.
     */
    open fun openMyAccountAddressBookNew(
        activity: BaseActivity,
        editAddress: AddressBookItem?,
        isCheckout: Boolean,
        addressType: Int,
        source: Int,
        email: String? = null
    ) {
        activity.analyticsHelper.setCurrentScreen("Address Book. Add Address", "Add New Address", true)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseMyAccountAddressBookNewFragment.newInstance(
            editAddress, isCheckout,
            addressType, source, email
        )
        ft.add(activity.containerViewId, fr, "t_my_ac_add_bo_new")
        ft.addToBackStack("t_my_ac_add_bo_new")
        ft.commitAllowingStateLoss()
    }

    /**
     * Shows a dialog built from the address being edited and the correction response. Only the
     * response is required.
     */
    open fun openAddressCorrection(
        activity: BaseActivity,
        editAddress: AddressBookItem?,
        correction_data: AddressCorrectionResponse
    ) {

        activity.analyticsHelper
            .setCurrentScreen("Address Book. Correction", "", false)
        val fr =
            AddressBookAddressCorrectionFragment.newInstance(editAddress, correction_data)
        fr.show(
            activity.supportFragmentManager,
            "tag_address_book_correction"
        )
    }

    /**
     * Adds the wish list with a back-stack entry under "tag_my_account_wish_list".
     */
    open fun openMyAccountWishList(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Wish List", "Wishlist", true)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseMyAccountWishlisFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tag_my_account_wish_list"
        )
        ft.addToBackStack("tag_my_account_wish_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * The logged name depends on UserStore.checkUser(): it is the main account name when that
     * returns true, otherwise the guest name.
     */
    open fun openMyAccountMain(activity: BaseActivity) {
        if (UserStore.checkUser()) {
            activity.analyticsHelper.setCurrentScreen("Account. Main", "My Account", true)
        } else {
            activity.analyticsHelper.setCurrentScreen("Account. Guest", "My Account", true)
        }
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr: Fragment = AccountMainListFragment.newInstance()
        // Replaces the container root with no back-stack entry, so the account list becomes the
        // base screen.
        ft.replace(activity.containerViewId, fr, "tg_account_main_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * Default overload that opens the cart with fromMain set to false.
     */
    open fun openCartMainFragment(activity: BaseActivity) {
        openCartMainFragment(activity, false)
    }

    /**
     * UserStore.getIsEnabledNewCart() chooses between the two cart implementations on every call.
     */
    open fun openCartMainFragment(activity: BaseActivity, fromMain: Boolean) {
        if (UserStore.getIsEnabledNewCart()) {
            openNewCart(activity, fromMain)
        } else {
            openLegacyCart(activity, fromMain)
        }
    }

    /**
     * Both cart variants replace the root under the same tag "tag_card_main", so code that looks
     * up the cart by tag finds whichever variant is showing.
     */
    private fun openNewCart(activity: BaseActivity, fromMain: Boolean) {
        activity.analyticsHelper.setCurrentScreen("Cart. Main", "Shopping Cart", true)
        val fm = activity.supportFragmentManager
        val root = fm.beginTransaction()
        val fr: Fragment = CartFragmentNew.newInstance(fromMain)
        root.replace(
            activity.containerViewId,
            fr,
            "tag_card_main"
        )
        root.commitAllowingStateLoss()
    }

    /**
     * Same flow as openNewCart with the legacy fragment; the two must keep the same tag and
     * analytics name.
     */
    private fun openLegacyCart(activity: BaseActivity, fromMain: Boolean) {
        activity.analyticsHelper.setCurrentScreen("Cart. Main", "Shopping Cart", true)
        val fm = activity.supportFragmentManager
        val root = fm.beginTransaction()
        val fr: Fragment = CartFragmentLegacy.newInstance(fromMain)
        root.replace(
            activity.containerViewId, fr,
            "tag_card_main"
        )
        root.commitAllowingStateLoss()
    }

    /**
     * Replaces the root with the shop catalog only when it is not already attached, so repeated
     * taps do not rebuild it.
     */
    open fun openShop(activity: BaseActivity) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_shop_main") == null
        ) {
            // Exact, case-sensitive comparison of the app's internal name. Only that one app logs
            // this screen; the others record nothing here.
            if (activity.uiConfig.appInternalName == "Brightsole") {
                activity.analyticsHelper.setCurrentScreen(
                    "Catalog. Main",
                    "Lifestyle Sneakers, Athletic Shoes & Wear | Brightsole",
                    true
                )
            }
            val manager = activity.supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.replace(
                activity.containerViewId,
                ShopCatalogMainFragment.newInstance(), "tag_shop_main"
            )
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Adds checkout above the cart with a back-stack entry. The tag guard stops a second checkout
     * while one is attached.
     */
    open fun openCartCheckoutFragment(
        activity: BaseActivity,
        cartTotal: CartTotal?,
        type: PreSelectedPaymentType
    ) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_cart_checkout") == null
        ) {
            activity.analyticsHelper.setCurrentScreen("Checkout. Main", "Checkout", true)
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = CheckoutFragment.newInstance(cartTotal, type)
            ft.add(
                activity.containerViewId,
                fr, "tag_cart_checkout"
            )
            ft.addToBackStack("tag_cart_checkout")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * All confirmation variants below share the tag "tag_cart_order_confirmation_screen". While
     * one is attached, every later confirmation request is ignored, whatever payment path it came
     * from.
     */
    open fun openCartOrderFreeConfirmation(activity: BaseActivity) {
        if (activity.supportFragmentManager.findFragmentByTag("tag_cart_order_confirmation_screen") == null) {
            activity.analyticsHelper.setCurrentScreen("Checkout. Order Confirmation", "Success Page", true)
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = BaseCartOrderConfirmationFragment.newFreeInstance()
            ft.add(
                activity.containerViewId, fr,
                "tag_cart_order_confirmation_screen"
            )
            ft.addToBackStack("tag_cart_order_confirmation_screen")
            ft.commitAllowingStateLoss()
        }
    }


    /**
     * Confirmation for a nonce given as a string, which must not be null (!!). It is built through
     * newAffirmInstance.
     */
    open fun openCartOrderConfirmation(activity: BaseActivity, nonce: String?) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_cart_order_confirmation_screen") == null
        ) {
            activity.analyticsHelper.setCurrentScreen("Checkout. Order Confirmation", "Success Page", true)
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = BaseCartOrderConfirmationFragment.newAffirmInstance(nonce!!)
            ft.add(
                activity.containerViewId, fr,
                "tag_cart_order_confirmation_screen"
            )
            ft.addToBackStack("tag_cart_order_confirmation_screen")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Confirmation for a Braintree PaymentMethodNonce. withThreeDs is forwarded so the
     * confirmation screen knows which flow produced the nonce.
     */
    open fun openCartOrderConfirmation(
        activity: BaseActivity,
        nonce: PaymentMethodNonce,
        withThreeDs: Boolean
    ) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_cart_order_confirmation_screen") == null
        ) {
            activity.analyticsHelper.setCurrentScreen("Checkout. Order Confirmation", "Success Page", true)
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr =
                BaseCartOrderConfirmationFragment.newInstance(nonce, withThreeDs)
            ft.add(
                activity.containerViewId,
                fr, "tag_cart_order_confirmation_screen"
            )
            ft.addToBackStack("tag_cart_order_confirmation_screen")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Adds order detail once per tag. The page title embeds the id, so a null id is logged as
     * "Order # null" just before !! throws.
     */
    open fun openCartOrderDetail(activity: BaseActivity, orderId: String?) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_cart_order_detail_screen") == null
        ) {
            activity.analyticsHelper.setCurrentScreen(
                "Order. Past Orders Detail",
                "Order # $orderId",
                true
            )
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr: Fragment = BaseOrderDetailFragment.newInstance(orderId!!)
            ft.add(
                activity.containerViewId,
                fr, "tag_cart_order_detail_screen"
            )
            ft.addToBackStack("tag_cart_order_detail_screen")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * The saved-card confirmation uses the shared tag guard but, unlike the other variants, logs
     * no screen name.
     */
    open fun openCartOrderSavedCardConfirmation(
        activity: BaseActivity,
        subscriptionCardData: SubscriptionCardDTO
    ) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_cart_order_confirmation_screen") == null
        ) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = BaseCartOrderConfirmationFragment.newInstanceSavedCart(subscriptionCardData)
            ft.add(
                activity.containerViewId, fr,
                "tag_cart_order_confirmation_screen"
            )
            ft.addToBackStack("tag_cart_order_confirmation_screen")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * The address list may be null, and the two ids are forwarded unchanged to the selector. The
     * tag guard allows only one selector at a time.
     */
    open fun openCartSelectAddress(
        activity: BaseActivity,
        beads: ArrayList<AddressBookItem>?,
        activeOnlyDBId: Int,
        defBid: Int
    ) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_cart_select_shipping_address") == null
        ) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = CartSelectShippingAddressFragment.newInstance(beads, activeOnlyDBId, defBid)
            ft.add(
                activity.containerViewId,
                fr, "tag_cart_select_shipping_address"
            )
            ft.addToBackStack("tag_cart_select_shipping_address")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Adds account information with a back-stack entry. There is no duplicate guard.
     */
    open fun openMyAccountInformation(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Account Information", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = AccountInformationFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tag_my_account_account_information"
        )
        ft.addToBackStack("tag_my_account_account_information")
        ft.commitAllowingStateLoss()
    }

    /**
     * Delete-account confirmation is a dialog, so dismissing it leaves the current screen in
     * place.
     */
    open fun openDeleteAccountDialog(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Delete Account", "", false)
        val fr = DeleteAccountFragment.newInstance()
        fr.show(
            activity.supportFragmentManager,
            "delete_account_fragment"
        )
    }

    /**
     * Each subclass decides where the "more" rewards screen leads.
     */
    abstract fun openMyAccountRewardsPointMore(activity: BaseActivity)

    /**
     * magentoUser is asserted non-null before the dialog is built.
     */
    open fun openRewardsInfo(activity: BaseActivity, magentoUser: MagentoUser?) {
        activity.analyticsHelper.setCurrentScreen("Account. Reward Point Information", "", false)
        val dialog = RewardsInformationDialog.newInstance(magentoUser!!)
        dialog.show(
            activity.supportFragmentManager,
            "tg_rewards_information"
        )
    }

    /**
     * Adds the in-app messages list with a back-stack entry under
     * "tag_my_account_in_app_messages".
     */
    open fun openMyAccountInAppMessages(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Notifications", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseMyAccountInAppMessagesFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tag_my_account_in_app_messages"
        )
        ft.addToBackStack("tag_my_account_in_app_messages")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds store credit with a back-stack entry and logs a page title with true.
     */
    open fun openMyAccountStoreCredit(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Account. Store Credit", "Store Credit", true)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseMyAccountStoreCreditFragment.newInstance()
        ft.add(
            activity.containerViewId, fr,
            "tag_my_account_store_credit"
        )
        ft.addToBackStack("tag_my_account_store_credit")
        ft.commitAllowingStateLoss()
    }

    /**
     * Shows the coupon-generation dialog under "tag_ma_coupons_generate".
     */
    open fun openCreateCouponsFragment(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Store Coupons. Redeem", "", false)
        val fr = CreateCouponsFragment.newInstance()
        fr.show(
            activity.supportFragmentManager,
            "tag_ma_coupons_generate"
        )
    }

    open fun openCancelRewardsCoupons(
        context: BaseActivity, couponName: String,
        pointsToReissue: String, couponCode: String
    ) {
        context.analyticsHelper.setCurrentScreen("Store Coupons. Details", "", false)
        // The factory takes couponCode first, while this method takes couponName first; the
        // mapping must be kept if either order changes.
        val fr = CouponsCancelFragment.newInstance(couponCode, couponName, pointsToReissue)
        fr.show(
            context.supportFragmentManager,
            "t_ma_rewards_cancel_coupons"
        )
    }

    /**
     * The date parts are passed as strings unchanged. The rules screen is a dialog, unlike the
     * information screen, which goes into the container.
     */
    open fun openRewardsRules(activity: BaseActivity, year: String, month: String, day: String) {
        activity.analyticsHelper.setCurrentScreen("Account. Reward Point Rules", "", false)
        val fr = RewardsRulesFragment.newInstance(year, month, day)
        fr.show(activity.supportFragmentManager, "t_ma_rewards_rules")
    }

    /**
     * The logged name ends in ". " with nothing after it; the item itself only goes to the dialog.
     */
    open fun openRewardsHistoryItemDetail(activity: BaseActivity, item: RewardsHistoryItem) {
        activity.analyticsHelper.setCurrentScreen("Rewards History Detail. ", "", false)
        val fr = BalanceHistoryDetailFragment.newInstance(item)
        fr.show(activity.supportFragmentManager, "tag_rewards_history_detail_item")
    }

    /**
     * Adds notification settings with a back-stack entry and logs no screen name.
     */
    open fun openNotificationSettingsFragment(activity: BaseActivity) {
        val fr = NotificationSettingsFragment.newInstance()
        val manager = activity.supportFragmentManager
        val transaction = manager.beginTransaction()
        transaction.add(
            activity.containerViewId,
            fr,
            "t_ma_notification_settings"
        )
        transaction.addToBackStack("t_ma_notification_settings")
        transaction.commitAllowingStateLoss()
    }

    /**
     * Subclasses pick the login activity class, usually by calling openLoginActivityBase with it.
     */
    abstract fun openLoginActivity(
        mainActivity: BaseActivity,
        resultActivityResult: Int,
        loginType: LoginType?,
        config: RemoteConfigResponse?
    )

    /**
     * Each subclass supplies how its main activity is started.
     */
    abstract fun openMainActivity(activity: BaseActivity)

    /**
     * Starts the login activity for a result, passing the request code as both an extra and the
     * startActivityForResult code, so the login screen can read it back.
     */
    open fun openLoginActivityBase(
        mainActivity: BaseActivity,
        resultActivityResult: Int,
        loginType: LoginType?,
        config: RemoteConfigResponse?,
        classInstance: Class<*>?
    ) {
        // A null classInstance is passed straight to the Intent constructor.
        val intent = Intent(mainActivity, classInstance)
        intent.putExtra("requestCode", resultActivityResult)
        // A missing loginType falls back to TYPE_LOGIN_MAIN, so the extra "arg_login_type" is
        // always present.
        if (loginType != null) intent.putExtra(
            "arg_login_type",
            loginType
        ) else intent.putExtra("arg_login_type", LoginType.TYPE_LOGIN_MAIN)
        // Every config extra is guarded by its own null chain and is left out when any link is
        // null. Tooltips are copied into an ArrayList because putParcelableArrayListExtra requires
        // that type.
        if (config != null && config.data != null && config.data.tooltips != null) intent.putParcelableArrayListExtra(
            "arg_remote_tooltip",
            ArrayList(config.data.tooltips)
        )
        if (config != null && config.data != null && config.data.account != null && config.data.account.newsletterSignup != null) intent.putExtra(
            "arg_newsletter_config", config.data.account.newsletterSignup
        )
        // The sign-in and sign-up statements are independent. For example, an account with only
        // termsSignup set yields only "arg_sign_up_statement".
        if (config != null && config.data != null && config.data.account != null) {
            if (config.data.account.termsSignin != null) intent.putExtra(
                "arg_sing_in_statement",
                config.data.account.termsSignin
            )
            if (config.data.account.termsSignup != null) intent.putExtra(
                "arg_sign_up_statement",
                config.data.account.termsSignup
            )
        }
        // Starting for a result makes the calling activity receive onActivityResult with
        // resultActivityResult when login finishes.
        mainActivity.startActivityForResult(intent, resultActivityResult)
    }

    /**
     * Adds a store-order detail once per tag. It logs the same name as the online order detail,
     * and a null id throws after the log.
     */
    open fun openOrderStoreDetail(activity: BaseActivity, orderId: String?) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tg_fragment_new_order_detail") == null
        ) {
            activity.analyticsHelper.setCurrentScreen(
                "Order. Past Orders Detail",
                "Order # $orderId",
                true
            )
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr: Fragment = OrderStoreDetailFragment.newInstance(orderId!!)
            ft.add(activity.containerViewId, fr, "tg_fragment_new_order_detail")
            ft.addToBackStack("tg_fragment_new_order_detail")
            ft.commitAllowingStateLoss()
        }
    }

    open fun openTrackingShipping(activity: BaseActivity, data: AdditionalParentData?) {
        activity.analyticsHelper.setCurrentScreen("Order. Tracking Shipping", "", false)
        // data is asserted non-null, and the shipping list is shown as a dialog.
        val fr = ShippingOrderFragment.forShippingList(data!!)
        fr.show(
            activity.supportFragmentManager,
            "tag_shipping_order_list"
        )
    }

    /**
     * The receipt is added to the container with a back-stack entry and is not guarded, despite
     * the method name.
     */
    open fun openOrderReceiptDialog(activity: BaseActivity, orderId: String?) {
        activity.analyticsHelper.setCurrentScreen("Order. Receipt", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr: Fragment = OrderReceiptFragment.newInstance(orderId!!)
        ft.add(activity.containerViewId, fr, "order_receipt_fragment")
        ft.addToBackStack("order_receipt_fragment")
        ft.commitAllowingStateLoss()
    }

    /**
     * Opens the product list for a category, keyed by title so lists for different titles can
     * coexist. The title goes to analytics even when it is null.
     */
    open fun openProductCatalogByCategory(activity: BaseActivity, categoryId: Int, title: String?) {
        activity.analyticsHelper
            .setCurrentScreen("Catalog. Main", title, true)
        // A null title becomes "" for the tag and the fragment. For example "Shoes" gives the tag
        // "tag_products_main_listShoes", and null gives "tag_products_main_list".
        val name = title ?: ""
        // If a list with this tag is attached and the back stack is non-empty, its entry and
        // everything above it are popped by name.
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_products_main_list$name") != null
        ) {
            if (activity.supportFragmentManager.backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack(
                    "tag_products_main_list$name",
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
        // The list is added only when the lookup then finds no fragment with the tag.
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_products_main_list$name") == null
        ) {
            val ft = activity.supportFragmentManager.beginTransaction()
            ft.add(
                activity.containerViewId,
                BaseProductsListFragment.newInstance(categoryId, name), "tag_products_main_list$name"
            )
            ft.addToBackStack("tag_products_main_list$name")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Each subclass decides how sub-categories are shown.
     */
    abstract fun openProductSubCatalogByCategory(activity: BaseActivity, categoryId: Int, title: String)

    /**
     * Opens a category list with a filter already applied. The tag is fixed and there is no guard
     * or pop, so repeated calls stack further lists.
     */
    open fun openProductCatalogByCategoryWithFilter(
        activity: BaseActivity, categoryId: Int, title: String,
        filter: ProductsFilterResult
    ) {
        activity.analyticsHelper
            .setCurrentScreen("Catalog. Main", title, true)
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.add(
            activity.containerViewId,
            BaseProductsListFragment.forFilter(categoryId, title, filter), "tag_products_main_list"
        )
        ft.addToBackStack("tag_products_main_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds a product list for a search term with a back-stack entry under
     * "tag_search_product_list".
     */
    open fun openProductCatalogBySearchTerm(activity: BaseActivity, searchTerm: String) {
        val ft = activity.supportFragmentManager.beginTransaction()
        ft.add(
            activity.containerViewId,
            BaseProductsListFragment.forSearchTerm(searchTerm), "tag_search_product_list"
        )
        ft.addToBackStack("tag_search_product_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds the full search-results screen. It shares the tag "tg_search_search_spring_full" with
     * the SP autocomplete screen, so a tag lookup returns whichever was added last.
     */
    open fun openSPSearchFragment(activity: BaseActivity, searchTerm: String) {
        activity.analyticsHelper.setCurrentScreen("Search. Main", "Search Result", true)
        val fragment = SPSearchFragment.newInstance(searchTerm)
        val fm = activity.supportFragmentManager
        val root = fm.beginTransaction()
        root.add(
            activity.containerViewId, fragment,
            "tg_search_search_spring_full"
        )
        root.addToBackStack("tg_search_search_spring_full")
        root.commitAllowingStateLoss()
    }

    open fun openFilterStoreLocator(
        activity: BaseActivity,
        filterOptionsForStoreLocator: List<FilterOptionsForStoreLocator>?,
        category: String
    ) {
        // Nothing is shown for a null or empty option list. After the check, the list is
        // smart-cast to non-null for the factory.
        if (!filterOptionsForStoreLocator.isNullOrEmpty()) {
            val storeLoc = StoreLocatorMainFragment.forStoreSelection(
                filterOptionsForStoreLocator,
                category
            )
            storeLoc.show(
                activity.supportFragmentManager,
                "tg_store_locator_main"
            )
        }
    }

    open fun openTicketCategorySelectorV2(activity: BaseActivity, response: CategoriesResponse?) {

    }

    /**
     * Shows the search filter dialog with the current term, facets, product count and a result
     * key, so the dialog can report its choice back.
     */
    open fun openSPFilterDialog(
        activity: BaseActivity,
        spFacets: List<SPFacet>,
        searchTerm: String,
        productCount: Int,
        resultKey: String
    ) {
        activity.analyticsHelper.setCurrentScreen("Search. Main. Filter", "", false)
        val filterDialog = SPSearchFilterDialog.newInstance(
            searchTerm, spFacets, productCount,
            resultKey
        )
        filterDialog.show(
            activity.supportFragmentManager,
            "sp_filter_dialog"
        )
    }

    /**
     * Shows a sorting dialog built from the options list.
     */
    open fun openSPSortDialog(activity: BaseActivity, options: List<SPOption>) {
        activity.analyticsHelper.setCurrentScreen("Search. Main. Sort", "", false)
        val dialog = SPSearchSortingDialog.newInstance(options)
        dialog.show(
            activity.supportFragmentManager,
            "search_spring_sorting_dialog"
        )
    }

    open fun openAutoCompleteSearchPage(
        activity: BaseActivity,
        searchTerm: String?,
        initialSearch: Boolean
    ) {
        // Only the exact, case-sensitive value "searchspring" selects the SP autocomplete. Any
        // other value, including an empty one, falls through to the Nextopia path.
        if (UserStore.getSearchSelectedType().equals("searchspring")) {
            openSPAutocompleteFragment(activity, initialSearch)
        } else {
            openAutoCompleteSearchNextopia(activity, searchTerm)
        }
    }

    /**
     * The SP autocomplete ignores any search term and is added with a back-stack entry, so Back
     * returns to the previous screen.
     */
    private fun openSPAutocompleteFragment(activity: BaseActivity, initialSearch: Boolean) {
        activity.analyticsHelper
            .setCurrentScreen("Search. AutoComplete", "Search", true)
        val fragment = SPAutocompleteFragment.newInstance(initialSearch)
        val fm = activity.supportFragmentManager
        val root = fm.beginTransaction()
        root.add(
            activity.containerViewId, fragment,
            "tg_search_search_spring_full"
        )
        root.addToBackStack("tg_search_search_spring_full")
        root.commitAllowingStateLoss()
    }

    /**
     * The Nextopia path replaces the container root without a back-stack entry, and a null term
     * becomes "".
     */
    private fun openAutoCompleteSearchNextopia(activity: BaseActivity, searchTerm: String?) {
        activity.analyticsHelper
            .setCurrentScreen("Search. AutoComplete", "Search", true)
        val transaction = activity.supportFragmentManager.beginTransaction()
        val fragment =
            NextopiaSearchAutoCompleteFragment.newInstance(searchTerm.orEmpty())
        transaction.replace(
            activity.containerViewId,
            fragment,
            "tag_search_auto_complete"
        )
        transaction.commitAllowingStateLoss()
    }

    open fun openSPCategoryDetailFragment(
        activity: BaseActivity,
        category: Category?,
        categoryList: List<Category>?
    ) {
        // category must be present (!!); a null categoryList becomes an empty list.
        val fragment = SPCatalogDetailFragment.newInstance(category!!, categoryList.orEmpty())
        val fm = activity.supportFragmentManager
        val root = fm.beginTransaction()
        root.add(activity.containerViewId, fragment, "sp_categories_detail")
        root.addToBackStack("sp_categories_detail")
        root.commitAllowingStateLoss()
    }

    open fun openProductFullScreenSlider(
        activity: BaseActivity,
        sliderList: List<ProductSliderItem?>?,
        docId: String
    ) {
        // sliderList must not be null, though its items may be; docId is passed to the slider with
        // it.
        val fragment = FullScreenSliderFragment.newInstance(sliderList!!, docId)
        fragment.show(
            activity.supportFragmentManager,
            "tg_full_screen_slider"
        )
    }

    open fun openSearchCriteriaProductFilter(
        activity: BaseActivity,
        title: String,
        filter: ProductsFilterResult
    ) {
        // Shows a filter dialog built from the title and the current filter result.
        val dialog =
            SearchCriteriaProductsFilterFragment.newInstance(title, filter)
        dialog.show(
            activity.supportFragmentManager,
            "search_criteria_pr_filter_dialog"
        )
    }

    /**
     * Opens the category filter dialog. productType and categoryId are asserted non-null, and the
     * applied filters are forwarded as the dialog's starting state.
     */
    open fun openProductFilter(
        activity: BaseActivity, filters: ArrayList<ProductFilterGroup>?, appliedFilters: ProductsFilterResult,
        productType: String?, categoryId: String?
    ) {
        activity.analyticsHelper.setCurrentScreen("Catalog. Filter", "", false)
        ProductCategoryFilterDialog.newInstance(
            productType!!,
            appliedFilters, categoryId!!
        )
            .show(activity.supportFragmentManager, "product_category_filter")
    }

    /**
     * Same flow as openProductFilter for the Nextopia dialog, under its own tag so both dialogs
     * can be looked up separately.
     */
    open fun openProductFilterNextopia(
        activity: BaseActivity, filters: ArrayList<ProductFilterGroup>?, appliedFilters: ProductsFilterResult,
        productType: String?, categoryId: String?
    ) {
        activity.analyticsHelper.setCurrentScreen("Catalog. Filter", "", false)
        ProductCategoryFilterNextopiaDialog.newInstance(
            productType!!,
            appliedFilters, categoryId!!
        )
            .show(
                activity.supportFragmentManager, "product_category_filter_nextopia"
            )
    }

    open fun openCMSPage(
        activity: BaseActivity,
        urlString: String,
        type: String,
        actionType: String
    ) {
        // Trims leading and trailing characters at or below a space, which covers whitespace and
        // control characters, before parsing. For example " page/x\n" becomes "page/x".
        openCMSPage(activity, Uri.parse(urlString.trim { it <= ' ' }), type, actionType)
    }

    /**
     * Handing the URI to DeeplinksManager lets CMS links reuse the app's deep-link handling. The
     * handler is built even when the URI is null, but nothing is parsed in that case.
     */
    open fun openCMSPage(activity: BaseActivity, uri: Uri?, type: String, actionType: String) {
        val handler = DeeplinksManager(activity, type, actionType)
        if (uri != null) handler.optCMSUrlParam(uri)
    }

    /**
     * Adds the test screen with a back-stack entry under "test_screen".
     */
    open fun openTestPage(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("Test screen", "", false)
        val fm = activity.supportFragmentManager
        val root = fm.beginTransaction()
        val fragment = TestScreenFragment.newInstance()
        root.add(
            activity.containerViewId,
            fragment, "test_screen"
        )
        root.addToBackStack("test_screen")
        root.commitAllowingStateLoss()
    }

    open fun openBrandPage(
        currentActivity: BaseActivity,
        title: String?,
        categoryId: Int?,
        brand: String?,
        siteId: Int
    ) {
        var title = title
        // A null title becomes "" so both branches below receive a non-null title.
        if (title == null) title = ""
        // A category id takes precedence over the brand. For example categoryId 12 with brand "X"
        // opens category 12 and ignores the brand, and when both are null nothing opens.
        if (categoryId != null) {
            openProductCatalogByCategory(currentActivity, categoryId, title)
        } else if (brand != null) {
            val filterResult = ProductsFilterResult()
            filterResult.addFilterOptionsWithSplit("brand", brand, true)
            openProductCatalogByCategoryWithFilter(currentActivity, siteId, title, filterResult)
        }
    }

    /**
     * Adds the review form for a product id with a back-stack entry.
     */
    open fun openAddNewReviewFragment(activity: BaseActivity, productId: Int) {
        activity.analyticsHelper.setCurrentScreen("Product. Add review", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseAddNewReviewFragment.newInstance(productId)
        ft.add(activity.containerViewId, fr, "tag_product_add_new_review")
        ft.addToBackStack("tag_product_add_new_review")
        ft.commitAllowingStateLoss()
    }

    /**
     * Shows the add-to-cart progress dialog. Closing it is left to the code that opened it.
     */
    open fun openAddToCartProgressDialog(activity: BaseActivity) {
        AddToCartProgressDialog.newInstance()
            .show(activity.supportFragmentManager, "tg_dialog_add_to_cart_progress")
    }

    /**
     * Opens the brand list, removing an earlier copy first so there is only one. The new list is
     * added after the pop without checking the tag again.
     */
    open fun openBrandsListFragmnet(activity: BaseActivity, brand: String) {
        if (activity.supportFragmentManager
                .findFragmentByTag("tag_brands_main_list") != null
            && activity.supportFragmentManager.backStackEntryCount > 0
        ) {
            activity.supportFragmentManager.popBackStack(
                "tag_brands_main_list",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        // The analytics title depends on the brand, compared ignoring case; the other brands log
        // an empty title.
        if (brand.equals("Brightsole", ignoreCase = true)) {
            activity.analyticsHelper.setCurrentScreen(
                "Catalog. Brands",
                "Brands - Nike, Adidas, Timberland, and more | brightsole.example",
                true
            )
        } else {
            activity.analyticsHelper.setCurrentScreen("Catalog. Brands", "", false)
        }
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseBrandListFragment.newInstance()
        ft.add(activity.containerViewId, fr, "tag_brands_main_list")
        ft.addToBackStack("tag_brands_main_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * Opens a CMS block either as the container root (isRoot) or as a screen stacked on top.
     */
    open fun openCMSBlockByBlockId(
        activity: BaseActivity,
        blockId: String?,
        isRoot: Boolean,
        showToolbar: Boolean
    ) {
        var showToolbar = showToolbar
        // For one app internal name, compared ignoring case, the toolbar is always hidden whatever
        // the caller asked for.
        if (activity.uiConfig.appInternalName.equals("Lootbay", ignoreCase = true)) {
            showToolbar = false
        }
        // The root path runs even for a null or empty blockId and replaces the container without a
        // back-stack entry.
        if (isRoot) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = CMSPageNewFragment.newInstance(blockId, "-1", false, true, showToolbar)
            ft.replace(activity.containerViewId, fr, "cms_single_page_fragment")
            ft.commitAllowingStateLoss()
        } else if (blockId != null && !blockId.equals("", ignoreCase = true)) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = CMSPageNewFragment.newInstance(blockId, "-1", false, false, showToolbar)
            ft.add(activity.containerViewId, fr, "cms_single_page_fragment$blockId")
            ft.addToBackStack("cms_single_page_fragment")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Adds a CMS page looked up by URL key with a back-stack entry; the key also goes into the
     * screen name.
     */
    open fun openCMSByUrlKey(activity: BaseActivity, urlKey: String) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. $urlKey", "", false)
        val fr = CMSPageByUrlKeyFragment.newInstance(urlKey)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "cms_page_by_url_key")
        ft.addToBackStack("cms_page_by_url_key")
        ft.commitAllowingStateLoss()
    }

    /**
     * Shows a CMS block in a bottom sheet, passing the id under "arg_cms_block_id". This and the
     * two sheets below reuse the tag "cms_single_page_fragment" of the root CMS page.
     */
    open fun openCMSInfoContentFragment(activity: BaseActivity, blockId: String) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. $blockId", "", false)
        CmsBlockBottomSheet().apply {
            arguments = bundleOf("arg_cms_block_id" to blockId)
        }.show(activity.supportFragmentManager, "cms_single_page_fragment")
    }

    /**
     * Same as openCMSInfoContentFragment with the info-block fragment; the argument key is the
     * same.
     */
    open fun openCMSInfoFragment(activity: BaseActivity, blockId: String) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. $blockId", "", false)
        InfoBlockCMSFragment().apply {
            arguments = bundleOf("arg_cms_block_id" to blockId)
        }.show(activity.supportFragmentManager, "cms_single_page_fragment")
    }

    open fun openCMSPageByPageId(
        activity: BaseActivity,
        pageId: String?,
        isRoot: Boolean,
        showToolbar: Boolean
    ) {
        var showToolbar = showToolbar
        if (activity.uiConfig.appInternalName.equals("Lootbay", ignoreCase = true)) {
            showToolbar = false
        }
        // Unlike the block-id variant, this logs a screen name, "CMS Page. <pageId>", for both the
        // root and the stacked case.
        activity.analyticsHelper.setCurrentScreen("CMS Page. $pageId", "", false)
        if (isRoot) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            // Root and stacked pages use the same tag rules as openCMSBlockByBlockId, with the
            // page id in place of the block id.
            val fr = CMSPageNewFragment.newInstance("-1", pageId, true, true, showToolbar)
            ft.replace(activity.containerViewId, fr, "cms_single_page_fragment")
            ft.commitAllowingStateLoss()
        } else if (pageId != null && !pageId.equals("", ignoreCase = true)) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = CMSPageNewFragment.newInstance("-1", pageId, true, false, showToolbar)
            ft.add(activity.containerViewId, fr, "cms_single_page_fragment$pageId")
            ft.addToBackStack("cms_single_page_fragment")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Shows the pickup info sheet with an empty arguments bundle; the screen name it logs is
     * fixed.
     */
    open fun openPickupInfoBlockFragment(activity: BaseActivity) {
        activity.analyticsHelper.setCurrentScreen("CMS Page. pickup-store-shipping-app", "", false)
        PickupInfoBlockFragment().apply {
            arguments = Bundle()
        }.show(activity.supportFragmentManager, "cms_single_page_fragment")
    }

    /**
     * Adds the restore-password screen once per tag with a back-stack entry.
     */
    open fun openResetPasswordFragment(activity: BaseActivity) {
        if (activity.supportFragmentManager
                .findFragmentByTag("restore_password_fragment") == null
        ) {
            activity.analyticsHelper.setCurrentScreen(
                "Authentication. Restore Password",
                "Forgot Your Password",
                true
            )
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = RestorePasswordFragment.newInstance()
            ft.add(activity.containerViewId, fr, "restore_password_fragment")
            ft.addToBackStack("restore_password_fragment")
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * The review form is a dialog built from the product.
     */
    open fun openReviewAddNewFormV2Fragment(activity: BaseActivity, product: ProductForReview) {
        activity.analyticsHelper.setCurrentScreen("Product. Add review", "", false)
        ReviewV2AddReviewDialogFragment.newInstance(product)
            .show(activity.supportFragmentManager, "tag_review_v2_wr_rev_main")
    }

    /**
     * Shows the caption dialog, removing any previous one with its TAG in the same transaction so
     * only one exists.
     */
    open fun openReviewCaption(
        activity: BaseActivity,
        product: ProductForReview,
        mediaUrl: String,
        type: MediaReviewType
    ) {
        val ft = activity.supportFragmentManager.beginTransaction()
        val tag = ReviewV2AddCaptionDialog.TAG
        val prev = activity.supportFragmentManager.findFragmentByTag(tag)
        prev?.let { ft.remove(it) }
        // The back-stack entry has no name, so it can only be popped by Back or an unnamed pop,
        // not by name.
        ft.addToBackStack(null)
        ReviewV2AddCaptionDialog.newInstance(product, mediaUrl, type).show(ft, tag)
    }

    /**
     * Adds the full review list for a product id with a back-stack entry.
     */
    open fun openReviewListFragment(activity: BaseActivity, productId: Int) {
        activity.analyticsHelper.setCurrentScreen("Product. Reviews", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = BaseProductReviewsListFragment.newInstance(productId)
        ft.add(activity.containerViewId, fr, "tag_product_full_reviews_list")
        ft.addToBackStack("tag_product_full_reviews_list")
        ft.commitAllowingStateLoss()
    }

    /**
     * Adds the large review list for a product with a back-stack entry under
     * "tag_review_v2_list_large".
     */
    open fun openReviewListV2LargeFragment(activity: BaseActivity, product: ProductForReview) {
        activity.analyticsHelper.setCurrentScreen("Product. Reviews", "", false)
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        val fr = ReviewV2LargeFragment.newInstance(product)
        ft.add(activity.containerViewId, fr, "tag_review_v2_list_large")
        ft.addToBackStack("tag_review_v2_list_large")
        ft.commitAllowingStateLoss()
    }

    /**
     * Shows the order review dialog for the given order data.
     */
    open fun openReviewOrderFragment(activity: BaseActivity, orderData: OrderData) {
        ReviewV2AddOrderReviewFragment.newInstance(orderData)
            .show(activity.supportFragmentManager, "tag_review_v2_wr_rev_order")
    }

    /**
     * Uses the same remove-previous, unnamed back-stack pattern as openReviewCaption, with its own
     * TAG.
     */
    open fun openReviewYouTubeLink(activity: BaseActivity, product: ProductForReview) {
        val ft = activity.supportFragmentManager.beginTransaction()
        val tag = ReviewV2AddYoutubeLinkDialog.TAG
        val prev = activity.supportFragmentManager.findFragmentByTag(tag)
        prev?.let { ft.remove(it) }
        ft.addToBackStack(null)
        ReviewV2AddYoutubeLinkDialog.newInstance(product).show(ft, tag)
    }

    /**
     * Shows sign-in once per tag. Only one sign-in screen can be attached at a time, whichever
     * mode is used.
     */
    open fun openSignInFragment(activity: BaseActivity, asRoot: Boolean) {
        if (activity.supportFragmentManager.findFragmentByTag("sign_in_fragment") == null) {
            activity.analyticsHelper.setCurrentScreen("Authentication. Sign In", "Customer Login", true)
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = SignInFragment.newInstance()
            // As root, sign-in replaces the container with no way back. Otherwise it is stacked
            // and Back returns to the previous screen.
            if (asRoot) {
                ft.replace(activity.containerViewId, fr, "sign_in_fragment")
            } else {
                ft.add(activity.containerViewId, fr, "sign_in_fragment")
                ft.addToBackStack("sign_in_fragment")
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Mirrors openSignInFragment for sign-up, with the same root-versus-stacked choice.
     */
    open fun openSignUpFragment(activity: BaseActivity, asRoot: Boolean) {
        if (activity.supportFragmentManager.findFragmentByTag("sign_up_fragment") == null) {
            activity.analyticsHelper.setCurrentScreen(
                "Authentication. Sign Up",
                "Create New Customer Account",
                true
            )
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            val fr = SignUpFragment.newInstance()
            if (asRoot) {
                ft.replace(activity.containerViewId, fr, "sign_up_fragment")
            } else {
                ft.add(activity.containerViewId, fr, "sign_up_fragment")
                ft.addToBackStack("sign_up_fragment")
            }
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * Builds the store detail dialog from the store code alone.
     */
    open fun openStoreLocatorDetailCMS(activity: BaseActivity, storeId: Int?, storeCode: String) {
        activity.analyticsHelper.setCurrentScreen("Stores. Details", "", false)
        StoreLocatorDetailFragmentDialog.forStoreCode(storeCode)
            .show(activity.supportFragmentManager, "sp_filter_dialog")
    }

    open fun openStoreLocatorDetailPointFragment(
        activity: BaseActivity,
        storeId: Int?,
        storeItem: StoreLocatorItems,
        storeCode: String?
    ) {
        // Logs the store name as the page title. The dialog is built from the store code alone,
        // which may be null.
        activity.analyticsHelper.setCurrentScreen("Stores. Details", storeItem.storeName, true)
        StoreLocatorDetailFragmentDialog.forStoreCode(storeCode)
            .show(activity.supportFragmentManager, "sp_filter_dialog")
    }

    /**
     * Adds the store locator list with a back-stack entry. The analytics title depends on the
     * brand, compared ignoring case.
     */
    open fun openStoreLocatorMainNew(activity: BaseActivity, brand: String) {
        if (brand.equals("Brightsole", ignoreCase = true)) {
            activity.analyticsHelper.setCurrentScreen(
                "Stores. Main. List",
                "Brightsole Store Locator",
                true
            )
        } else {
            activity.analyticsHelper.setCurrentScreen("Stores. Main. List", "", false)
        }
        val fr = StoreLocatorMainFragment.newInstance()
        val fm = activity.supportFragmentManager
        val ft = fm.beginTransaction()
        ft.add(activity.containerViewId, fr, "tg_store_locator_main")
        ft.addToBackStack("tg_store_locator_main")
        ft.commitAllowingStateLoss()
    }

    open fun sendEmail(email: String?, activity: Activity) {
        try {
            // ACTION_SENDTO with a bare "mailto:" URI limits handlers to email apps. The recipient
            // goes in EXTRA_EMAIL and the subject is fixed.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            // EXTRA_EMAIL expects an array, so the single address is wrapped in one. A null email
            // is still wrapped as a one-element array.
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Order support")
            // If no email app can handle the intent, the exception is caught and ignored, so
            // nothing happens.
            activity.startActivity(intent)
        } catch (e: Exception) {

        }
    }
}
