/*
 * Adapts a set of static functions to the one-argument Function1 interface, picking the target by
 * the integer kind fixed at construction. invoke casts its argument to the type the chosen target
 * expects and returns that target's result, so each instance acts as one fixed function. Kinds 0
 * to 10 pass an a_2 value to DAO implementation helpers, and 11 to 13 pass a String to each
 * loyalty fragment's static onUnauthorized. The remaining kinds build or update toolbars, views,
 * header items and text.
 */
package com.seldetra.core.android.common.persistence;

import android.content.Context;

import com.seldetra.core.android.base_ui.customView.BadgeBoostView;
import com.seldetra.core.android.databinding.RowSectionNameBinding;
import com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons.LoyaltyAvailableCouponsFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory.LoyaltyBalanceHistoryFragment;
import com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore.LoyaltyUseRewardsInStoreFragment;
import com.seldetra.core.android.newReleases.main.NewReleasesMainV2PageKt;
import com.seldetra.core.android.order.orderStoreDetail.OrderStoreDetailPageKt;
import com.seldetra.core.android.order.ordersMain.OrdersMainPageKt;
import com.seldetra.core.android.product.ui.ProductsUIKt;
import com.seldetra.core.android.profile.TestScreenFragmentKt;
import com.seldetra.core.android.profile.changePassword.ChangePasswordUIKt;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;
import com.seldetra.core.android.search.page.SPSearchPageKt;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;
import com.seldetra.core.android.shopCatalogDetail.ShopCatalogDetailPageKt;
import com.seldetra.core.android.utils.composeUtils.ExtensionsKt;
import com.seldetra.core.android.utils.composeUtils.HTMLTextUtilKt;

import f5.B_2;

import kotlin.jvm.functions.Function1;

import r0.m;
import s5.a_2;

public final class StaticFunctionDispatcher implements Function1 {
   /**
    * Final and set only in the constructor, so one instance dispatches to the same function on
    * every call; for example, kind 3 makes every invoke run
    * TicketDraftDao_Impl.selectAllTicketDraftData.
    */
   public final int kind;

   public StaticFunctionDispatcher(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast in each branch must match the value passed in. A mismatched type throws
      // ClassCastException before the target runs: a String given to an instance of kind 14, which
      // casts to Context, fails at the cast.
      switch (this.kind) {
         case 0:
            return SearchHistoryDao_Impl.getLastSearchHistoryItemsOnConnection((a_2)value);
         case 1:
            return StoreDao_Impl.runDeleteAllStores((a_2)value);
         case 2:
            return StoreDao_Impl.runGetStores((a_2)value);
         case 3:
            return TicketDraftDao_Impl.selectAllTicketDraftData((a_2)value);
         case 4:
            return TicketDraftDao_Impl.selectAllTicketDraftProducts((a_2)value);
         case 5:
            return TicketDraftDao_Impl.selectAllTicketDraftImages((a_2)value);
         case 6:
            return UserDao_Impl.deleteAllSellerProfilesQuery((a_2)value);
         case 7:
            return UserDao_Impl.deleteAllUserProfilesQuery((a_2)value);
         case 8:
            return WishListShortDao_Impl.deleteAllWishListShortsQuery((a_2)value);
         case 9:
            return WishListShortDao_Impl.getWishListShortsQuery((a_2)value);
         case 10:
            return WishListShortDao_Impl.getWishListShortsAsFlowQuery((a_2)value);
         // Kinds 11 to 13 share one shape: the String is forwarded unchanged, and what is done
         // with it is decided by each fragment's onUnauthorized.
         case 11:
            return LoyaltyAvailableCouponsFragment.onUnauthorized((String)value);
         case 12:
            return LoyaltyBalanceHistoryFragment.onUnauthorized((String)value);
         case 13:
            return LoyaltyUseRewardsInStoreFragment.onUnauthorized((String)value);
         case 14:
            return NewReleasesMainV2PageKt.createToolbar((Context)value);
         case 15:
            return OrderStoreDetailPageKt.bindQuestionsSection((RowSectionNameBinding)value);
         case 16:
            return OrderStoreDetailPageKt.createToolbar((Context)value);
         case 17:
            return OrderStoreDetailPageKt.bindItemsOrderedSection((RowSectionNameBinding)value);
         case 18:
            return OrdersMainPageKt.createToolbar((Context)value);
         case 19:
            return ProductsUIKt.onPlayerViewResume((B_2)value);
         case 20:
            return TestScreenFragmentKt.createBadgeBoostView((Context)value);
         case 21:
            return TestScreenFragmentKt.updateBadgeBoostView((BadgeBoostView)value);
         case 22:
            return ChangePasswordUIKt.createToolbar((Context)value);
         case 23:
            return NewsLetterSubscriptionPageKt.createToolbar((Context)value);
         case 24:
            return SPSearchPageKt.createSearchToolbar((Context)value);
         case 25:
            return ShopCatalogPageKt.createToolbar((Context)value);
         case 26:
            return ShopCatalogDetailPageKt.createToolbar((Context)value);
         case 27:
            return ExtensionsKt.headerItem((m)value);
         case 28:
            return HTMLTextUtilKt.ignoreHtmlString((String)value);
         // Every kind not matched above, including negative values and anything from 29 up, lands
         // here. The value is cast to Context for createColoredTextView, so an unexpected kind
         // only fails if the value is not a Context.
         default:
            return HTMLTextUtilKt.createColoredTextView((Context)value);
      }
   }
}
