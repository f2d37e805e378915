/*
 * Requests a MagentoTokenDTO from MagentoServiceOld.getTokenByFacebook, sending a parameter object
 * that carries only a customer token, and passes the two schedulers on to the UseCase base class.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

public class GetMagentoFacebookTokenUseCase extends UseCase<MagentoTokenDTO, GetMagentoFacebookTokenUseCase.MagentoTokenParam> {

    MagentoServiceOld magentoServiceOld;


    public GetMagentoFacebookTokenUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld= magentoServiceOld;
    }

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam magentoTokenParam) {
        // The parameter object goes to the service as is and nothing is mapped, so subscribers
        // receive the service's MagentoTokenDTO directly.
        return magentoServiceOld.getTokenByFacebook(magentoTokenParam);
    }

    public static final class MagentoTokenParam {
        private String customer_token;

        public MagentoTokenParam(String customer_token) {
            this.customer_token= customer_token;
        }

        /**
         * Static factory equivalent to the constructor; the token is not checked, so null passes
         * through.
         */
        public static MagentoTokenParam forToken(String customertoken) {
            return new MagentoTokenParam(customertoken);
        }
    }
}
