/*
 * Requests a customer token from MagentoServiceOld with a username and password and emits the
 * service's MagentoTokenDTO unchanged, with no mapping step.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

public class GetUserTokenUseCase extends UseCase<MagentoTokenDTO, GetUserTokenUseCase.MagentoGetTokenParam> {

    MagentoServiceOld magentoServiceOld;

    public GetUserTokenUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoGetTokenParam magentoGetTokenParam) {
        // The parameter object goes to getCustomerToken as is, together with the fixed
        // "application/json" string.
        return magentoServiceOld.getCustomerToken("application/json",magentoGetTokenParam);
    }

    /**
     * An immutable pair of username and password, stored as given without trimming or checks.
     */
    public static final class MagentoGetTokenParam {

        private final String username;
        private final String password;

        public MagentoGetTokenParam(String username, String password) {
            this.username = username;
            this.password = password;
        }

        /**
         * Same as the constructor, with the arguments in the same order: username first, then
         * password.
         */
        public static MagentoGetTokenParam forUser(String username, String password) {
            return new MagentoGetTokenParam(username , password);
        }
    }
}
