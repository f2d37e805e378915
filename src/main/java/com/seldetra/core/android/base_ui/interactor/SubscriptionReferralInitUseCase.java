/*
 * Posts a registration id for the signed-in customer, with the token from UserStore, and returns
 * the server's SubscriptionReferralInitDTO. The id is wrapped in SubscriptionReferralInitParam.
 * That class has a package-private constructor, so only code in this package can build it.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

/**
 * Sends the signed-in customer's push registration id to the subscription referral programme.
 */
public class SubscriptionReferralInitUseCase extends UseCase<SubscriptionReferralInitDTO, String> {

    private final MagentoServiceOld magentoServiceOld;

    public SubscriptionReferralInitUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionReferralInitDTO> buildUseCaseObservable(String registrationId) {
        // The token is read when the observable is built, not stored in the use case.
        return magentoServiceOld.initSubscriptionReferral("application/json", UserStore.getUserToken(),
                new SubscriptionReferralInitParam(registrationId));
    }

    public static final class SubscriptionReferralInitParam {
        private final String registration_id;

        SubscriptionReferralInitParam(String registrationId) {
            this.registration_id = registrationId;
        }
    }
}
