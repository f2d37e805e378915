/*
 * Updates the signed-in user's name and email: buildUseCaseObservable sends the stored user token
 * and an UpdateUserParam to updateProfileInformation and maps the response through
 * MagentoUserMapper into a MagentoUser. Unlike sign-up, the request carries no password, only the
 * nested customer fields.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

@Deprecated
public class UpdateUserAccountUseCase extends UseCase<MagentoUser, UpdateUserAccountUseCase.UpdateUserParam> {

    MagentoServiceOld magentoServiceOld;

    public UpdateUserAccountUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(UpdateUserParam updateUserParam) {
        // The token is read from UserStore when execute builds this observable, not when the
        // request is sent.
        return magentoServiceOld.updateProfileInformation("application/json", UserStore.getUserToken(), updateUserParam).map(new MagentoUserMapper());
    }

    /**
     * Sent whole to the service; its single field has no accessor, so the object itself is what
     * carries the values.
     */
    public static final class UpdateUserParam {

        private final CustomerParam customer;

        public UpdateUserParam(CustomerParam customerParam) {
            this.customer = customerParam;
        }

        public static UpdateUserParam forUser(String email, String firstname, String lastname) {
            return new UpdateUserParam(CustomerParam.forCustomer(email, firstname, lastname));
        }
    }

    /**
     * Same three fields as MagentoSignUpUseCase.CustomerParam but a distinct type, so the two are
     * not interchangeable.
     */
    public static final class CustomerParam {
        private final String email;
        private final String firstname;
        private final String lastname;

        public CustomerParam(String email, String firstname, String lastname) {
            this.email = email;
            this.firstname = firstname;
            this.lastname = lastname;
        }

        public static CustomerParam forCustomer(String email, String firstname, String lastname) {
            return new CustomerParam(email, firstname, lastname);
        }

    }
}
