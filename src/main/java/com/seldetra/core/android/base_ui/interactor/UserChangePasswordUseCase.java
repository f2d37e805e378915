/*
 * Sends the current and new passwords, with the customer token from UserStore, and passes on the
 * server's Boolean answer. The body can only be made through forParam, which keeps both strings as
 * given, with no checks on empty or equal values.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;
import com.squareup.moshi.Json;

/**
 * Changes the signed-in customer's password; the server answers true when the current password
 * matched and the new one was stored.
 */
public class UserChangePasswordUseCase extends UseCase<Boolean, UserChangePasswordUseCase.UserChangePasswordParam> {

    private final MagentoServiceOld magentoServiceOld;

    public UserChangePasswordUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(UserChangePasswordParam param) {
        // The token is read when the observable is built, so the call goes out for whoever is
        // signed in at that moment.
        return magentoServiceOld.changeUserPassword("application/json", UserStore.getUserToken(), param);
    }

    public static final class UserChangePasswordParam {
        /**
         * The two fields are serialized as currentPassword and newPassword. forParam takes the
         * current password first, then the new one, so swapping the arguments would swap the
         * passwords sent.
         */
        @Json(name = "currentPassword")
        private final String currentPassword;
        @Json(name = "newPassword")
        private final String newPassword;

        private UserChangePasswordParam(String currentPassword, String newPassword) {
            this.currentPassword = currentPassword;
            this.newPassword = newPassword;
        }

        public static UserChangePasswordParam forParam(String currentPassword, String newPassword) {
            return new UserChangePasswordParam(currentPassword, newPassword);
        }
    }
}
