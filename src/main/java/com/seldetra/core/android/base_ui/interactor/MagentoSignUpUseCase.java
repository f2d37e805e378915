/*
 * Registers a new customer: buildUseCaseObservable sends a MagentoSignUpParam to the service's
 * signUp and maps each response through MagentoUserMapper into a MagentoUser. No user token is
 * sent, unlike the other account calls here. The param types are built with the static factories
 * and have no accessors.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.MagentoUserMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.profile.model.MagentoUser;

@Deprecated
public class MagentoSignUpUseCase extends UseCase<MagentoUser, MagentoSignUpUseCase.MagentoSignUpParam> {

    MagentoServiceOld magentoServiceOld;

    public MagentoSignUpUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn,
                                MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoUser> buildUseCaseObservable(MagentoSignUpParam magentoSignUpParam) {
        return magentoServiceOld.signUp("application/json", magentoSignUpParam).map(new MagentoUserMapper());
    }

    /**
     * Passed to signUp as is, and nothing in this class reads its fields, so their contents reach
     * the service only through this object. forUser(email, first, last, pw) nests a CustomerParam
     * holding the first three values beside the password field.
     */
    public static final class MagentoSignUpParam {
        private final CustomerParam customer;
        private final String password;

        public MagentoSignUpParam(CustomerParam customerParam, String password) {
            this.customer = customerParam;
            this.password = password;
        }

        public static MagentoSignUpParam forUser(String email, String firstname, String lastname, String password) {
            return new MagentoSignUpParam(CustomerParam.forCustomer(email, firstname, lastname), password);
        }
    }

    /**
     * Separate from UpdateUserAccountUseCase.CustomerParam though it has the same three fields, so
     * changing one leaves the other as it was.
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
