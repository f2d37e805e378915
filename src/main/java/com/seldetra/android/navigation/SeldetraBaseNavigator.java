/*
 * Turns navigation requests from a BaseActivity into concrete screens by overriding hooks of
 * BaseNavigator. Full-screen pages are added on top of the activity's container view. Each gets a
 * back-stack entry named like its tag and is committed allowing state loss. Dialog screens are
 * shown through DialogFragment.show with a fixed tag. Every green rewards entry point first checks
 * UserStore.getGreenRewardsEnabled(), and most entries log an analytics screen name before opening
 * anything. The raffle entry points share login state and a saved raffle code in UserStore, and
 * each ends by asking the activity to check whether raffle data needs updating.
 */
package com.seldetra.android.navigation;



import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.seldetra.android.views.activity.LoginSeldetraActivity;
import com.seldetra.android.views.activity.MainSeldetraActivity;
import com.seldetra.android.views.fragment.greenRewards.googleFit.GoogleFitRequestFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewards.GreenRewardsFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwards.GreenRewardsAwardsFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsAwardsDetail.GreenRewardsAwardsDetailFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsChangeChallengeDialog.GreenRewardsChallengeChangeDialog;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsProgress.GreenRewardsProgressFragment;
import com.seldetra.android.views.fragment.greenRewards.greenRewardsSettings.GreenRewardsSettingsFragment;
import com.seldetra.android.views.fragment.greenRewards.healthConnect.HealthConnectRequestFragment;
import com.seldetra.android.views.fragment.greenRewards.onboarding.detail.OnBoardingGreenRewardsFragment;
import com.seldetra.android.views.fragment.greenRewards.selectStepSource.SelectStepSourceFragment;
import com.seldetra.android.views.fragment.raffle.SeldetraRaffleWinDetail;
import com.seldetra.core.android.auth.loginActivity.LoginType;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.products.BaseExtendedShowPickUpInventoryDialogFragment;
import com.seldetra.core.android.base_ui.fragment.profile.BaseMyAccountRewardPointMoreFragment;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.common.network.model.greenRewards.GreenRewardsAwards;
import com.seldetra.core.android.common.network.model.main.RemoteConfigResponse;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.raffle.raffleDetail.RaffleDetailFragment;
import com.seldetra.core.android.raffle.raffleList.RaffleListFragment;
import com.seldetra.core.android.utils.Constant;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;

/**
 * Holds no fields; each method works only from its arguments and the static UserStore, so one
 * instance can serve any activity.
 */
public class SeldetraBaseNavigator extends BaseNavigator {

    @Override
    public void openRaffleNew(BaseActivity context, String raffleItemCode, boolean isPush, RemoteConfigResponse remoteConfigResponse, String sourceAction) {
        // A logged-in user gets the detail page straight away. Otherwise the code and source
        // action are saved in UserStore before the login screen opens.
        if (UserStore.checkUser()) {
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // The detail is built from the code alone, unlike openRaffleDetail, which passes a
            // full RaffleItem.
            RaffleDetailFragment fragment = RaffleDetailFragment.forRaffleCode(raffleItemCode, isPush, sourceAction);
            // add rather than replace keeps the current fragment alive underneath, so Back returns
            // to it when this entry is popped.
            fragmentTransaction.add(context.getContainerViewId(), fragment, "tag_raffle_detail_new");
            fragmentTransaction.addToBackStack("tag_raffle_detail_new");
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, instead of throwing. The transaction may then be lost if the activity is
            // restored.
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            // A logged-out call with an empty code does nothing here except the raffle check
            // below. raffleItemCode must be non-null, since equalsIgnoreCase is called on it.
            if (!raffleItemCode.equalsIgnoreCase("")) {
                UserStore.setRaffleStoredCode(raffleItemCode);
                UserStore.setRaffleSavedSourceAction(sourceAction);

                // The SIGN_IN_RAFFLE_CODE request code separates this login from other login
                // launches when the result comes back to the activity.
                openLoginActivity(context, Constant.Main.SIGN_IN_RAFFLE_CODE, LoginType.TYPE_LOGIN_MAIN, remoteConfigResponse);
            }
        }

        // Runs in every branch, including when the user is logged out and nothing is shown.
        context.checkWeNeedUpdateRaffle();
    }

    @Override
    public void openRaffleWin(BaseActivity context, long rewardId, boolean isFromPush) {
        // Popping inclusively by name removes an existing win detail and everything stacked above
        // it. For example, a stack of list, win, detail pops down to list, so a fresh win detail
        // can be added for the new rewardId.
        if (context.getSupportFragmentManager().findFragmentByTag("tag_raffle_win_detail") != null && context.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            context.getSupportFragmentManager().popBackStackImmediate("tag_raffle_win_detail", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // Checked again after the pop. If the tag was found but the back stack was empty, nothing
        // was popped, and the existing win detail is left in place instead of adding a second one.
        if (context.getSupportFragmentManager().findFragmentByTag("tag_raffle_win_detail") == null) {
            context.getAnalyticsHelper().setCurrentScreen("Raffle. Win Details", "", false);
            FragmentManager fragmentManager = context.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            SeldetraRaffleWinDetail raffleWinDetail = SeldetraRaffleWinDetail.forPushRaffle(rewardId, isFromPush);
            fragmentTransaction.add(context.getContainerViewId(), raffleWinDetail, "tag_raffle_win_detail");
            fragmentTransaction.addToBackStack("tag_raffle_win_detail");
            fragmentTransaction.commitAllowingStateLoss();
        }

        context.checkWeNeedUpdateRaffle();
    }

    @Override
    public void openRaffleStart(BaseActivity baseActivity) {
        // The analytics call passes true and a section name here, unlike the other screens in this
        // class, which pass an empty string and false.
        baseActivity.getAnalyticsHelper().setCurrentScreen("Raffle. Main", "Raffles", true);
        FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        RaffleListFragment raffleListFragment = RaffleListFragment.newInstance();
        // Adds a new list each time with no check for an existing one, so repeated calls stack
        // several list pages.
        fragmentTransaction.add(baseActivity.getContainerViewId(), raffleListFragment, "tag_raffle_list_new");
        fragmentTransaction.addToBackStack("tag_raffle_list_new");
        fragmentTransaction.commitAllowingStateLoss();

        baseActivity.checkWeNeedUpdateRaffle();
    }

    @Override
    public void openRaffleDetail(BaseActivity context, RaffleItem raffleItem, boolean isFromPush, String sourceAction) {
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        RaffleDetailFragment raffleDetailFragment = RaffleDetailFragment.forRaffleItem(raffleItem, isFromPush, sourceAction);
        fragmentTransaction.add(context.getContainerViewId(), raffleDetailFragment, "tag_raffle_detail_new");
        fragmentTransaction.addToBackStack("tag_raffle_detail_new");
        fragmentTransaction.commitAllowingStateLoss();

        context.checkWeNeedUpdateRaffle();
    }

    @Override
    public void openRaffleRules(BaseActivity baseActivity) {
        baseActivity.getAnalyticsHelper().setCurrentScreen("Raffle. Rules", "", false);
        // The rules are a CMS page looked up by key rather than a dedicated fragment.
        openCMSByUrlKey(baseActivity, "raffle_rules_android");
    }

    @Override
    public void openLoginActivity(BaseActivity activity, int requestCode, LoginType type, RemoteConfigResponse remoteConfigResponse) {
        // Reuses the base login flow, supplying only the concrete login activity class to launch.
        openLoginActivityBase(activity, requestCode, type, remoteConfigResponse, LoginSeldetraActivity.class);
    }

    @Override
    public void openGoogleFitDialog(BaseActivity baseActivity) {
        // When green rewards is disabled, this and the other green rewards entry points return
        // silently without logging or showing anything.
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Google Fit", "", false);
            GoogleFitRequestFragment.newInstance().show(baseActivity.getSupportFragmentManager(), "tg_fragment_google_fit_request");
        }
    }

    @Override
    public void openHealthConnectDialog(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Health Connect", "", false);
            HealthConnectRequestFragment.newInstance().show(baseActivity.getSupportFragmentManager(), "tg_fragment_health_connect");
        }
    }

    @Override
    public void openGreenRewards(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Main", "", false);
            GreenRewardsFragment greenRewardsFragment = GreenRewardsFragment.newInstance();
            FragmentManager fragmentManager = baseActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(baseActivity.getContainerViewId(), greenRewardsFragment, "tg_green_rewards_fragment");
            fragmentTransaction.addToBackStack("tg_green_rewards_fragment");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void openGreenRewardsSettingDialog(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Settings", "", false);
            GreenRewardsSettingsFragment.newInstance().show(baseActivity.getSupportFragmentManager(), "tg_green_rewards_settings_fragment");
        }
    }

    @Override
    public void openGreenRewardsAwardsDialog(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Awards", "", false);
            DialogFragment greenRewardsAwardsFragment = GreenRewardsAwardsFragment.newInstance();
            // A non-cancelable dialog is not dismissed by Back or by a touch outside it, so it
            // must be closed from its own UI.
            greenRewardsAwardsFragment.setCancelable(false);
            greenRewardsAwardsFragment.show(baseActivity.getSupportFragmentManager(), "tg_green_rewards_awards_list");
        }
    }

    @Override
    public void openGreenRewardsAwardsDetailDialog(BaseActivity baseActivity, GreenRewardsAwards greenRewardsAwards) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Award Details", "", false);
            GreenRewardsAwardsDetailFragment greenRewardsAwardsDetailFragment = GreenRewardsAwardsDetailFragment.newInstance(greenRewardsAwards);
            greenRewardsAwardsDetailFragment.show(baseActivity.getSupportFragmentManager(), "tg_green_rewards_awards_detail");
        }
    }

    @Override
    public void openGreenRewardsOnBoarding(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            // If either step source, Google Fit or Health Connect, is already active, onboarding
            // is skipped and the main green rewards page opens. That call repeats the enabled
            // check, which has already passed.
            if (UserStore.getGreenRewardsGoogleFitActive() || UserStore.getGreenRewardsHealthConnectActive()) {
                openGreenRewards(baseActivity);
            } else {
                baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Onboarding", "", false);
                OnBoardingGreenRewardsFragment onBoardingGreenRewardsFragment = OnBoardingGreenRewardsFragment.newInstance();
                onBoardingGreenRewardsFragment.show(baseActivity.getSupportFragmentManager(), "tg_fragment_on_boarding_detail");
            }
        }
    }

    @Override
    public void openGreenRewardsSelectSource(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Source Select", "", false);
            SelectStepSourceFragment selectStepSourceFragment = SelectStepSourceFragment.newInstance();
            selectStepSourceFragment.show(baseActivity.getSupportFragmentManager(), "tg_green_rewards_select_source");
        }
    }

    @Override
    public void openMainActivity(BaseActivity baseActivity) {
        // Starts the main activity on top of the caller; the calling activity is not finished
        // here.
        baseActivity.startActivity(new Intent(baseActivity, MainSeldetraActivity.class));
    }

    @Override
    public void openGreenRewardsProgressDialog(BaseActivity baseActivity) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Progress", "", false);
            GreenRewardsProgressFragment greenRewardsProgressFragment = GreenRewardsProgressFragment.newInstance();
            greenRewardsProgressFragment.show(baseActivity.getSupportFragmentManager(), "tg_green_rewards_settings_fragment");
        }
    }

    @Override
    public void openGreenRewardsChallengeChangeDialog(BaseActivity baseActivity, String oldChallengeName) {
        if (UserStore.getGreenRewardsEnabled()) {
            baseActivity.getAnalyticsHelper().setCurrentScreen("Green Rewards. Finish Challenge", "", false);
            GreenRewardsChallengeChangeDialog greenRewardsChallengeChangeDialog = GreenRewardsChallengeChangeDialog.newInstance(oldChallengeName);
            greenRewardsChallengeChangeDialog.show(baseActivity.getSupportFragmentManager(), "tg_green_rewards_challenge_change_dialog");
        }
    }

    @Override
    public void openInMobileBrowser(BaseActivity baseActivity, Uri uri) {
        try {
            Uri.Builder builder = uri.buildUpon();
            // Tracking parameters are appended only when absent, so values already in the link
            // win. For example, a link with utm_source=mail keeps it and only gets
            // utm_medium=android added.
            if (uri.getQueryParameter("utm_source") == null) {
                builder.appendQueryParameter("utm_source", "retailapp");
            }
            if (uri.getQueryParameter("utm_medium") == null) {
                builder.appendQueryParameter("utm_medium", "android");
            }
            // buildUpon copies the original URI, so the rebuilt value is what the intent carries.
            uri = builder.build();
            // The action string is the standard Intent.ACTION_VIEW, so the system picks a browser
            // or another app that handles the link.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(uri);
            baseActivity.startActivity(intent);
        } catch (Exception e) {

        }
    }

    @Override
    public void openMyAccountRewardsPoint(BaseActivity baseActivity) {
        // Reward points have no screen of their own here and reuse the loyalty card navigation.
        openLoyaltyCard(baseActivity);
    }

    @Override
    public void openMyAccountRewardsPointMore(BaseActivity baseActivity) {
        baseActivity.getAnalyticsHelper().setCurrentScreen("Account. Reward Point Rules", "", false);
        BaseMyAccountRewardPointMoreFragment rewardPointMoreFragment = BaseMyAccountRewardPointMoreFragment.newInstance();
        rewardPointMoreFragment.show(baseActivity.getSupportFragmentManager(), "tag_my_account_reward_point_more");
    }

    @Override
    public void openSizeChart(BaseActivity baseActivity, String sizeChartUrl) {
        // A null or empty URL falls back to the fixed default size chart page through the
        // one-argument overload.
        if (sizeChartUrl == null || sizeChartUrl.isEmpty()) {
            openSizeChart(baseActivity);
        } else {
            String lastEndpoint = sizeChartUrl;
            openLightBrowserOnePage(baseActivity, lastEndpoint);
        }
    }

    @Override
    public void openSizeChart(BaseActivity baseActivity) {
        // Unlike openInMobileBrowser, the light browser path adds no tracking parameters to this
        // fixed page.
        String lastEndpoint = "https://www.store.example/sizechart-mobile-app";
        openLightBrowserOnePage(baseActivity, lastEndpoint);
    }

    @Override
    public void openRewardLearnMore(BaseActivity baseActivity) {
        String lastEndpoint = "https://www.store.example/reward-points-mobile";
        openLightBrowserOnePage(baseActivity, lastEndpoint);
    }

    @Override
    public void openPickUpInventoryDialog(int groupIdUser, int groupIdForGuest, BaseActivity activity, String clearSkuPickup, int typeProduct, ArrayList<ParamPickUpInventory> arrayListParams, ArrayList<MagentoQtyjsonDTO> arrayListQty, ArrayList<ShippingMethodItem> shippingMethodItemArrayList, ArrayList<ProductSize> productSizes) {
        activity.getAnalyticsHelper().setCurrentScreen("PickUp. Cart. SelectStore", "", false);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Looks up any pick-up dialog still attached so it can be removed in the same transaction
        // that shows the new one, leaving at most one on screen.
        Fragment prev = activity
                .getSupportFragmentManager().findFragmentByTag("tag_store_pick_up_inv");

        if (prev != null) {
            fragmentTransaction.remove(prev);
        }

        // Putting the whole transaction on the back stack means Back reverses it as one step. Back
        // removes the new dialog and restores a removed previous one.
        fragmentTransaction.addToBackStack(null);

        BaseExtendedShowPickUpInventoryDialogFragment showStoreFragment = BaseExtendedShowPickUpInventoryDialogFragment.newInstance(groupIdUser, groupIdForGuest, clearSkuPickup, typeProduct, arrayListParams, arrayListQty, shippingMethodItemArrayList, productSizes);
        // show with a transaction adds the dialog under the tag and commits that transaction
        // itself, so no separate commit is made here.
        showStoreFragment.show(fragmentTransaction, "tag_store_pick_up_inv");
    }

    @Override
    public void openAccessibilityStatemant(BaseActivity baseActivity) {
        String lastEndpoint = "https://www.store.example/about/accessibility-statement";
        // Goes through openInMobileBrowser, so the statement page opens externally with the utm
        // parameters appended.
        openInMobileBrowser(baseActivity, Uri.parse(lastEndpoint));
    }

    @Override
    public void openProductSubCatalogByCategory(final BaseActivity baseActivity, int category, String categoryTitle) {

    }
}
