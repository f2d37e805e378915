/*
 * Packs thirty different two-argument calls behind a single Function1. The constructor captures a
 * kind, a receiver and an argument, and invoke() supplies a third value and forwards all three to
 * the static target that kind selects. Kinds 0 through 24 pair a DAO implementation with an
 * entity, array or list and run on the SqliteDatabase passed to invoke(); kind 10 instead captures
 * the database and receives a QueryScope at invoke time. Kinds 25 through 28 and the default drive
 * UI code, taking a Context, Boolean, Integer or ImeActionScope as the invoke() value. The
 * captured values are untyped, so the casts in each branch are the only check that kind, receiver
 * and argument match.
 */
package com.seldetra.core.android.common.persistence;

import android.content.Context;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import query.QueryScope;

import com.seldetra.core.android.common.network.model.loqate.LoqateRetrieveItem;
import com.seldetra.core.android.notifications.model.NotificationMessage;
import com.seldetra.core.android.product.model.NotifyProduct;
import com.seldetra.core.android.product.repo.model.ProductViewedShort;
import com.seldetra.core.android.product.repo.model.WishListShort;
import com.seldetra.core.android.product.ui.ProductsUIKt;
import com.seldetra.core.android.profile.accountInformation.AccountInformationFragment;
import com.seldetra.core.android.profile.deleteAccount.DeleteAccountFragment;
import com.seldetra.core.android.profile.newsLetterSubscription.NewsLetterSubscriptionPageKt;
import com.seldetra.core.android.raffle.model.GreenRewards;
import com.seldetra.core.android.raffle.model.GreenRewardsChallenge;
import com.seldetra.core.android.raffle.model.OnlineProduct;
import com.seldetra.core.android.raffle.model.Raffle;
import com.seldetra.core.android.raffle.model.RaffleEnrolled;
import com.seldetra.core.android.raffle.model.RafflePushData;
import com.seldetra.core.android.raffle.model.SalesToken;
import com.seldetra.core.android.raffle.model.SellerProfile;
import com.seldetra.core.android.raffle.model.TicketDraftData;
import com.seldetra.core.android.raffle.model.TicketDraftImage;
import com.seldetra.core.android.raffle.model.TicketDraftProduct;
import com.seldetra.core.android.raffle.model.UserProfile;
import com.seldetra.core.android.search.model.SearchHistory;
import com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin.LoyaltyLoginPageKt;
import com.seldetra.core.android.store.model.Store;

import settings.SettingsViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import page.PageController;

import sqlite.SqliteDatabase;

import input.ImeActionScope;

public final class DaoTransactionFunction implements Function1 {
  // Selects which target call invoke() runs with the captured receiver and argument.
  public final int kind;

  /**
   * The object the target acts on: a DAO for kinds 0 through 24, and an ExoPlayer, View,
   * PageController or SettingsViewModel for the rest.
   */
  public final Object receiver;

  /**
   * The second captured value, whose expected type changes with kind, for example a GreenRewards
   * for kind 0 but a Function0 callback for kind 25.
   */
  public final Object argument;

  /**
   * Nothing checks here that receiver and argument fit kind; a mismatch shows up only when
   * invoke() casts them.
   */
  public DaoTransactionFunction(int kind, Object receiver, Object argument) {
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  /**
   * Despite its name, the parameter is not always a connection. It is a SqliteDatabase for the DAO
   * kinds, a QueryScope for kind 10, and a Context, Boolean, Integer or ImeActionScope for the UI
   * kinds. Whatever the target returns is passed back unchanged.
   */
  @Override
  public final Object invoke(Object __connection) {
    // Any kind above 28 or below 0 runs the default branch, so an out-of-range kind calls
    // handlePasswordDone and throws ClassCastException unless the captured values happen to fit
    // that call.
    switch (kind) {
      // Kinds 0 and 1 both take a GreenRewardsDao_Impl receiver; they differ in the argument,
      // which is a GreenRewards here and a GreenRewardsChallenge for kind 1.
      case 0: {
        final GreenRewardsDao_Impl dao = (GreenRewardsDao_Impl) receiver;
        final GreenRewards gr = (GreenRewards) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return GreenRewardsDao_Impl.runInsertGreenRewards(dao, gr, _connection);
      }
      case 1: {
        final GreenRewardsDao_Impl dao = (GreenRewardsDao_Impl) receiver;
        final GreenRewardsChallenge grc = (GreenRewardsChallenge) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return GreenRewardsDao_Impl.runInsertGreenRewardsChallenge(dao, grc, _connection);
      }
      case 2: {
        final LoqateRetrieveItemDao_Impl dao = (LoqateRetrieveItemDao_Impl) receiver;
        final LoqateRetrieveItem it = (LoqateRetrieveItem) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return LoqateRetrieveItemDao_Impl.executeInsertLoqateRetrieveItem(dao, it, _connection);
      }
      // Kind 3 takes a raw List of categories; this cast does not check the element types, which
      // matter only when the DAO reads the items.
      case 3: {
        final MagentoCategoryDao_Impl dao = (MagentoCategoryDao_Impl) receiver;
        final List _tmpCategories = (List) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return MagentoCategoryDao_Impl.executeInsertMagentoCategories(dao, _tmpCategories, _connection);
      }
      case 4: {
        final NotificationDao_Impl dao = (NotificationDao_Impl) receiver;
        final NotificationMessage message = (NotificationMessage) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return NotificationDao_Impl.insertMessageWithConnection(dao, message, _connection);
      }
      case 5: {
        final NotifyProductDao_Impl dao = (NotifyProductDao_Impl) receiver;
        final NotifyProduct product = (NotifyProduct) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return NotifyProductDao_Impl.insertProductWithConnection(dao, product, _connection);
      }
      // Kinds 6 and 7 share OnlineProductDao_Impl: kind 6 passes an OnlineProduct array to
      // updateOnlineProductsInConnection, and kind 7 passes a single OnlineProduct to the insert.
      case 6: {
        final OnlineProductDao_Impl dao = (OnlineProductDao_Impl) receiver;
        final OnlineProduct[] onlineProduct = (OnlineProduct[]) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return OnlineProductDao_Impl.updateOnlineProductsInConnection(dao, onlineProduct, _connection);
      }
      case 7: {
        final OnlineProductDao_Impl dao = (OnlineProductDao_Impl) receiver;
        final OnlineProduct product = (OnlineProduct) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return OnlineProductDao_Impl.insertOnlineProductInConnection(dao, product, _connection);
      }
      case 8: {
        final ProductViewedShortDao_Impl dao = (ProductViewedShortDao_Impl) receiver;
        final ProductViewedShort shortItem = (ProductViewedShort) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return ProductViewedShortDao_Impl.insertProductViewedInConnection(dao, shortItem, _connection);
      }
      case 9: {
        final RaffleDao_Impl dao = (RaffleDao_Impl) receiver;
        final Raffle raffle = (Raffle) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RaffleDao_Impl.insertRaffleOnConnection(dao, raffle, _connection);
      }
      // Kind 10 reverses the usual roles: the captured argument is the SqliteDatabase and the
      // invoke() value is a QueryScope, so this instance must be invoked with a QueryScope rather
      // than a database.
      case 10: {
        final RaffleDao_Impl dao = (RaffleDao_Impl) receiver;
        final SqliteDatabase args = (SqliteDatabase) argument;
        final QueryScope _connection = (QueryScope) __connection;
        return RaffleDao_Impl.runRaffleQueryInScope(dao, args, _connection);
      }
      case 11: {
        final RaffleEnrolledDao_Impl dao = (RaffleEnrolledDao_Impl) receiver;
        final RaffleEnrolled entity = (RaffleEnrolled) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RaffleEnrolledDao_Impl.insertRaffleEnrolledOnConnection(dao, entity, _connection);
      }
      case 12: {
        final RafflePushDataDao_Impl dao = (RafflePushDataDao_Impl) receiver;
        final RafflePushData inventory = (RafflePushData) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return RafflePushDataDao_Impl.insertRafflePushDataOnConnection(dao, inventory, _connection);
      }
      case 13: {
        final SalesTokenDao_Impl dao = (SalesTokenDao_Impl) receiver;
        final SalesToken token = (SalesToken) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return SalesTokenDao_Impl.insertSalesTokenOnConnection(dao, token, _connection);
      }
      // Kind 13 takes one SalesToken and kind 14 takes an array of them, so passing a single token
      // with kind 14 fails the array cast.
      case 14: {
        final SalesTokenDao_Impl dao = (SalesTokenDao_Impl) receiver;
        final SalesToken[] tokens = (SalesToken[]) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return SalesTokenDao_Impl.updateSalesTokensOnConnection(dao, tokens, _connection);
      }
      case 15: {
        final SearchHistoryDao_Impl dao = (SearchHistoryDao_Impl) receiver;
        final SearchHistory item = (SearchHistory) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return SearchHistoryDao_Impl.insertSearchHistoryItemOnConnection(dao, item, _connection);
      }
      case 16: {
        final StoreDao_Impl dao = (StoreDao_Impl) receiver;
        final Store store = (Store) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return StoreDao_Impl.runInsertStore(dao, store, _connection);
      }
      // Kinds 16 and 17 differ only in cardinality: a single Store versus a raw List of stores.
      case 17: {
        final StoreDao_Impl dao = (StoreDao_Impl) receiver;
        final List stores = (List) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return StoreDao_Impl.runInsertStores(dao, stores, _connection);
      }
      // Kinds 18 to 20 all target TicketDraftDao_Impl, each with its own draft record type: data,
      // image or product.
      case 18: {
        final TicketDraftDao_Impl dao = (TicketDraftDao_Impl) receiver;
        final TicketDraftData td = (TicketDraftData) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return TicketDraftDao_Impl.insertTicketDraftDataWithConnection(dao, td, _connection);
      }
      case 19: {
        final TicketDraftDao_Impl dao = (TicketDraftDao_Impl) receiver;
        final TicketDraftImage ti = (TicketDraftImage) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return TicketDraftDao_Impl.insertTicketDraftImageWithConnection(dao, ti, _connection);
      }
      case 20: {
        final TicketDraftDao_Impl dao = (TicketDraftDao_Impl) receiver;
        final TicketDraftProduct tp = (TicketDraftProduct) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return TicketDraftDao_Impl.insertTicketDraftProductWithConnection(dao, tp, _connection);
      }
      // Kinds 21 and 22 share UserDao_Impl; both arguments are named profile but are different
      // classes.
      case 21: {
        final UserDao_Impl dao = (UserDao_Impl) receiver;
        final UserProfile profile = (UserProfile) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return UserDao_Impl.insertUserProfileTx(dao, profile, _connection);
      }
      case 22: {
        final UserDao_Impl dao = (UserDao_Impl) receiver;
        final SellerProfile profile = (SellerProfile) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return UserDao_Impl.insertSellerProfileTx(dao, profile, _connection);
      }
      // Kind 23 takes a List of wish-list items, and kind 24 takes a single WishListShort.
      case 23: {
        final WishListShortDao_Impl dao = (WishListShortDao_Impl) receiver;
        final List itemList = (List) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return WishListShortDao_Impl.insertWishListShortsTx(dao, itemList, _connection);
      }
      case 24: {
        final WishListShortDao_Impl dao = (WishListShortDao_Impl) receiver;
        final WishListShort shortItem = (WishListShort) argument;
        final SqliteDatabase _connection = (SqliteDatabase) __connection;
        return WishListShortDao_Impl.insertWishListShortTx(dao, shortItem, _connection);
      }
      // From here on the branches leave the database: kind 25 casts the invoke() value to an
      // Android Context and returns whatever createPlayerView builds for the ExoPlayer and the
      // navigation callback.
      case 25: {
        final ExoPlayer exoPlayer = (ExoPlayer) receiver;
        final Function0 navCallback = (Function0) argument;
        final Context ctx = (Context) __connection;
        return ProductsUIKt.createPlayerView(exoPlayer, navCallback, ctx);
      }
      // Kinds 26 and 27 both cast the receiver to a View and the invoke() value to Boolean; they
      // differ only in the fragment class they pass along.
      case 26: {
        final View binding = (View) receiver;
        final AccountInformationFragment this$0 = (AccountInformationFragment) argument;
        final Boolean it = (Boolean) __connection;
        return AccountInformationFragment.handleProfileSaved(binding, this$0, it);
      }
      case 27: {
        final View binding = (View) receiver;
        final DeleteAccountFragment this$0 = (DeleteAccountFragment) argument;
        final Boolean it = (Boolean) __connection;
        return DeleteAccountFragment.onAccountDeleted(binding, this$0, it);
      }
      // Here the invoke() value is an Integer, named as a back-stack entry count; an int that the
      // caller autoboxes passes this cast.
      case 28: {
        final PageController binding = (PageController) receiver;
        final Function0 onLearnMoreClick = (Function0) argument;
        final Integer backStackEntriesCount = (Integer) __connection;
        return NewsLetterSubscriptionPageKt.onLearnMoreClicked(binding, onLearnMoreClick, backStackEntriesCount);
      }
      // Reached for kind 29 and any other unmatched value; it expects a SettingsViewModel, a
      // Function0 and an ImeActionScope.
      default: {
        final SettingsViewModel viewModel = (SettingsViewModel) receiver;
        final Function0 goToHome = (Function0) argument;
        final ImeActionScope it = (ImeActionScope) __connection;
        return LoyaltyLoginPageKt.handlePasswordDone(viewModel, goToHome, it);
      }
    }
  }
}
