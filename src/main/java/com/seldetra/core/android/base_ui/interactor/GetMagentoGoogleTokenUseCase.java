/*
 * Asks the Magento service for a token in exchange for a Google customer token. The caller wraps
 * the token with MagentoTokenParam.forToken, and buildUseCaseObservable hands that object
 * unchanged to getTokenByGoogle.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
public class GetMagentoGoogleTokenUseCase extends UseCase<MagentoTokenDTO, GetMagentoGoogleTokenUseCase.MagentoTokenParam>  {

    MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam param) {
        return magentoServiceOld.getTokenByGoogle(param);
    }

    /**
     * Holds the single token value; having no getters, the value travels only inside the object
     * given to the service.
     */
    public static final class MagentoTokenParam {
        private String customer_token;

        public MagentoTokenParam(String customer_token) {
            this.customer_token = customer_token;
        }

        /**
         * Same as the constructor; a null token is stored without a check.
         */
        public static MagentoTokenParam forToken(String customerToken) {
            return new MagentoTokenParam(customerToken);
        }
    }

    public GetMagentoGoogleTokenUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }
}
