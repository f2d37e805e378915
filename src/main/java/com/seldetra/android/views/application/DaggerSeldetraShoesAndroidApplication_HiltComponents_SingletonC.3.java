package com.seldetra.android.views.application;
import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService;
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService_MembersInjector;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import rd.j_2;

import sd.k_2;

import vd.c_2;

/**
 * Holds the nested component implementations for this application: a service component, a
 * view-model component and an activity-retained component, each tied back to the singleton
 * component it was built from.
 */
public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
    /**
     * Component for a single Service; it only supplies members to BaseFirebaseNotificationService
     * from singleton-scoped providers.
     */
    public static final class ServiceCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ServiceC {
        /**
         * Self-reference kept so this component can hand itself on the same way the other
         * components do.
         */
        private final ServiceCImpl serviceCImpl = this;

        private final SingletonCImpl singletonCImpl;

        /**
         * The Service argument is accepted but not stored; only the singleton component is kept.
         */
        public ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * Fills the three injected members of the given instance and returns that same instance.
         * Each value comes from a fresh get() on the singleton provider at the time of the call,
         * so the service sees whatever those providers hand out then.
         */
        private BaseFirebaseNotificationService injectBaseFirebaseNotificationService2(
                BaseFirebaseNotificationService instance
        ) {
            // The cast narrows the provider's result to the type the injector method takes; a
            // provider serving a different type would fail here with ClassCastException.
            BaseFirebaseNotificationService_MembersInjector.injectNotificationRepository(
                    instance,
                    (NotificationRepository) singletonCImpl.provideNotificationRepositoryProvider.get()
            );
            BaseFirebaseNotificationService_MembersInjector.injectRaffleRepository(
                    instance,
                    (RaffleRepository) singletonCImpl.provideRaffleRepositoryProvider.get()
            );
            BaseFirebaseNotificationService_MembersInjector.injectAnalyticsHelper(
                    instance,
                    (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get()
            );
            return instance;
        }

        /**
         * Entry point for the service; it delegates and drops the returned instance, since the
         * members are set on the object passed in.
         */
        @Override
        public void injectBaseFirebaseNotificationService(BaseFirebaseNotificationService baseFirebaseNotificationService
        ) {
            injectBaseFirebaseNotificationService2(baseFirebaseNotificationService);
        }
    }

    /**
     * View-model component. Each field is a provider for one view model, chosen by the integer id
     * it was created with.
     */
    public static final class ViewModelCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ViewModelC {
        c_2 accountInformationViewModelProvider;
        c_2 accountMainListViewModelProvider;
        c_2 addressBookListViewModelProvider;
        c_2 addressNewViewModelProvider;
        c_2 balanceHistoryDetailViewModelProvider;
        c_2 baseProductDetailViewModelProvider;
        c_2 cMSPageByUrlKeyViewModelProvider;
        c_2 cMSPageViewModelProvider;
        c_2 cartViewModelLegacyProvider;
        c_2 cartViewModelNewProvider;
        c_2 changePasswordViewModelProvider;
        c_2 checkoutViewModelProvider;
        c_2 commonFilterDialogViewModelProvider;
        c_2 commonOptionViewModelProvider;
        c_2 consentLargeViewModelProvider;
        c_2 consentSmallViewModelProvider;
        c_2 contentInfoBlockViewModelProvider;
        c_2 couponsCancelViewModelProvider;
        c_2 createCouponsViewModelProvider;
        c_2 deleteAccountViewModelProvider;
        c_2 fullScreenSliderViewModelProvider;
        c_2 googleFitRequestViewModelProvider;
        c_2 greenRewardsAwardsDetailViewModelProvider;
        c_2 greenRewardsAwardsViewModelProvider;
        c_2 greenRewardsProgressViewModelProvider;
        c_2 greenRewardsSettingViewModelProvider;
        c_2 greenRewardsViewModelProvider;
        c_2 groupProductDetailViewModelProvider;
        c_2 groupProductViewModelProvider;
        c_2 healthConnectRequestViewModelProvider;
        c_2 infoBlockCMSViewModelProvider;
        c_2 legacyRewardsViewModelProvider;
        c_2 loginViewModelProvider;
        c_2 loyaltyAlreadyLinkedViewModelProvider;
        c_2 loyaltyAvailableCouponsViewModelProvider;
        c_2 loyaltyBalanceHistoryViewModelProvider;
        c_2 loyaltyCardMainViewModelProvider;
        c_2 loyaltyCardSharedViewProvider;
        c_2 loyaltyChangeAccountViewModelProvider;
        c_2 loyaltyLoginViewModelProvider;
        c_2 loyaltyOnBoardingViewModelProvider;
        c_2 loyaltyRegisterViewModelProvider;
        c_2 loyaltyRewardsInformationViewModelProvider;
        c_2 loyaltyUseRewardsInStoreViewModelProvider;
        c_2 mainViewModelProvider;
        c_2 newReleasesMainV2ViewModelProvider;
        c_2 newsLetterSubscriptionViewModelProvider;
        c_2 notificationsViewModelProvider;
        c_2 onBoardingGreenRewardsViewModelProvider;
        c_2 orderReceiptViewModelProvider;
        c_2 orderStoreDetailViewModelProvider;
        c_2 orderViewModelProvider;
        c_2 ordersMainViewModelProvider;
        c_2 pickupInfoBlockViewModelProvider;
        c_2 productCategoryFilterNextopiaViewModelProvider;
        c_2 productCategoryFilterViewModelProvider;
        c_2 productDetailViewModelProvider;
        c_2 productListViewModelProvider;
        c_2 raffleArchiveViewModelProvider;
        c_2 raffleDetailViewModelProvider;
        c_2 raffleListViewModelProvider;
        c_2 raffleLocationSuggestionViewModelProvider;
        c_2 raffleWinDetailViewModelProvider;
        c_2 restorePasswordViewModelProvider;
        c_2 reviewV2AddReviewViewModelProvider;
        c_2 reviewV2OrderReviewsViewModelProvider;
        c_2 reviewV2ReviewsViewModelProvider;
        c_2 reviewV2ViewModelProvider;
        c_2 rewardsInformationViewModelProvider;
        c_2 rewardsRulesViewModelProvider;
        c_2 sPAutocompleteViewModelProvider;
        c_2 sPCatalogDetailViewModelProvider;
        c_2 sPSearchFilterViewModelProvider;
        c_2 sPSearchSortingViewModelProvider;
        c_2 sPSearchViewModelProvider;
        c_2 searchCriteriaProductsFilterViewModelProvider;
        c_2 searchProductViewModelProvider;
        c_2 selectStepSourceViewModelProvider;
        c_2 shopCatalogDetailViewModelProvider;
        c_2 shopCatalogViewModelProvider;
        c_2 signInViewModelProvider;
        c_2 signUpViewModelProvider;
        c_2 socialLoginViewModelProvider;
        c_2 storeLocatorDetailViewModelProvider;
        c_2 storeLocatorMainViewModelProvider;
        c_2 sunbitMainViewModelProvider;
        c_2 trackingOrderViewModelProvider;
        c_2 wishListViewModelProvider;

        private final ViewModelCImpl viewModelCImpl = this;

        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * The arguments are accepted so all initialize steps share one signature; this step does
         * not read them. Ids run 0 to 24 in field order and initialize2 continues at 25, so each
         * provider here gets its own id. Reusing an id would make two fields serve the same view
         * model.
         */
        private void initialize(
                final SavedStateHandle savedStateHandleHolder,
                final md.b_2 viewModelLifecycleArg
        ) {
            this.accountInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.accountMainListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.addressBookListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.addressNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.balanceHistoryDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.baseProductDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.cMSPageByUrlKeyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.cMSPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.cartViewModelLegacyProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.cartViewModelNewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.checkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.commonFilterDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.commonOptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.consentLargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.consentSmallViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.contentInfoBlockViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.couponsCancelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.createCouponsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.fullScreenSliderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.googleFitRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.greenRewardsAwardsDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.greenRewardsAwardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            this.greenRewardsProgressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        }

        /**
         * Continues the id sequence from 25 to 49 in field order. The rest of the fields are
         * assigned by initialize3 and initialize4.
         */
        private void initialize2(final SavedStateHandle savedStateHandleHolder,
                final md.b_2 viewModelLifecycleArg) {
            this.greenRewardsSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            this.greenRewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            this.groupProductDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            this.groupProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            this.healthConnectRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            this.infoBlockCMSViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            this.legacyRewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            this.loyaltyAlreadyLinkedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            this.loyaltyAvailableCouponsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            this.loyaltyBalanceHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            this.loyaltyCardMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            this.loyaltyCardSharedViewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            this.loyaltyChangeAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            this.loyaltyLoginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            this.loyaltyOnBoardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            this.loyaltyRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            this.loyaltyRewardsInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            this.loyaltyUseRewardsInStoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            this.newReleasesMainV2ViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            this.newsLetterSubscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            this.onBoardingGreenRewardsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            this.orderReceiptViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
        }

        /**
         * Both parent components must be stored before any initialize step runs. Each
         * SwitchingProvider reads these fields when it is constructed, so calling initialize first
         * would pass null parents into every provider.
         */
        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                final SavedStateHandle savedStateHandleHolder,
                final md.b_2 viewModelLifecycleArg) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // The steps run in order, and together they assign every provider field. A field that
            // no step assigns stays null until it is used.
            initialize(savedStateHandleHolder, viewModelLifecycleArg);
            initialize2(savedStateHandleHolder, viewModelLifecycleArg);
            initialize3(savedStateHandleHolder, viewModelLifecycleArg);
            initialize4(savedStateHandleHolder, viewModelLifecycleArg);
        }
    }

    /**
     * Component that lives across configuration changes of an activity. It owns the
     * retained-lifecycle provider and builds activity components.
     */
    public static final class ActivityRetainedCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        /**
         * Field initializers run before the constructor body, so this is already non-null when
         * initialize passes it to the SwitchingProvider.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        c_2 provideActivityRetainedLifecycleProvider;

        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl, k_2 savedStateHandleHolder) {
            this.singletonCImpl = singletonCImpl;
            // The holder argument is passed through, but initialize does not read it; only the
            // lifecycle provider is set up.
            initialize(savedStateHandleHolder);
        }

        private void initialize(
                final k_2 savedStateHandleHolderArg) {
            // The id-0 provider is wrapped by vd.a_2.a before it is stored, and
            // getActivityRetainedLifecycle always reads through that wrapper.
            this.provideActivityRetainedLifecycleProvider = vd.a_2.a(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public qd.a_2 activityComponentBuilder() {
            // Every call returns a new builder bound to this component and to the singleton
            // component.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl, 0);
        }

        @Override
        public md.a_2 getActivityRetainedLifecycle() {
            // The result is cast to md.a_2; the id-0 case must therefore produce an object of that
            // type.
            return (md.a_2) provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Picks which binding to build from the id fixed at construction, so one class can serve
         * several bindings.
         */
        public static final class SwitchingProvider<T> implements c_2 {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            /**
             * Set once in the constructor; get() dispatches on it every time it is called.
             */
            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T get() {
                // Only id 0 (the retained lifecycle) is served by this provider
                switch (id) {
                    case 0:
                    // A new j_2 is built on every call; this provider keeps no instance of its
                    // own.
                    return (T) new j_2();

                    // Any id other than 0 is a wiring error and fails at once with the id as the
                    // message, instead of returning null.
                    default: throw new AssertionError(id);
                }
            }
        }
    }
}
