/*
 * Sends a password reset request for an e-mail address, with no customer token, and passes on the
 * server's Boolean answer.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.common.network.model.profile.PasswordResetRequest;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

/**
 * Asks the shop to send the password-reset e-mail to the given address.
 */
public class ResetPasswordUseCase extends UseCase<Boolean, String> {

    private final MagentoServiceOld magentoServiceOld;

    public ResetPasswordUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(String email) {
        // The address is paired with the fixed value "email_reset" as the request's second field.
        return magentoServiceOld.resetPassword("application/json", new PasswordResetRequest(email, "email_reset"));
    }
}
