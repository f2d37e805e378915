/*
 * Sends a registration id to the subscription referral use case and passes the returned status to
 * a notification view. The request runs on the io scheduler, and its result reaches
 * SubscriptionReferralInitObserver on the Android main thread. There, onNext hides loading and
 * hands the DTO to the view, while onError shows the parsed network message. destroy disposes the
 * use case but keeps the view reference. The class is marked deprecated.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.schedulers.Schedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.SubscriptionReferralInitUseCase;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.NotificationView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

@Deprecated
public class PushNotificationPresenter implements BasePresenter {

    NotificationView notificationView;
    private final ErrorHandler errorHandler;
    private final SubscriptionReferralInitUseCase subscriptionReferralInitUseCase;

    public PushNotificationPresenter(NotificationView view, BaseActivity baseActivity){
        notificationView = view;
        errorHandler = baseActivity.getErrorHandler();
        subscriptionReferralInitUseCase = new SubscriptionReferralInitUseCase(Schedulers.io(), AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        subscriptionReferralInitUseCase.dispose();
    }

    /**
     * The id is passed to the use case unchanged; nothing here shows loading first, though both
     * onNext and onError hide it.
     */
    public void activateSubscriptionReferralUserCode(String registrationId){
        subscriptionReferralInitUseCase.execute(new SubscriptionReferralInitObserver(), registrationId);
    }

    public final class SubscriptionReferralInitObserver extends DefaultObserver<SubscriptionReferralInitDTO>{
        @Override
        public void onNext(SubscriptionReferralInitDTO result) {
            super.onNext(result);
            // Loading is hidden before the status is handed over, so the view shows the result in
            // its idle state.
            notificationView.hideLoading();
            notificationView.showSubscriptionReferralStatus(result);
        }

        @Override
        public void onComplete() {
            // Completion only defers to the parent; every view update happens in onNext or
            // onError.
            super.onComplete();
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return notificationView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The message is read from the observer's parsed network error after the parent
            // handler has run, and loading is hidden afterwards.
            notificationView.showError(getParsedNetworkError().getMessage());
            notificationView.hideLoading();
        }

    }
}
