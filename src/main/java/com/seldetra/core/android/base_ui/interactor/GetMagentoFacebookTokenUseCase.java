package com.seldetra.core.android.base_ui.interactor;

import Zd.l_2;
import Zd.x_2;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

/**
 * Use case that hands a Facebook customer token to the Magento service and emits the token DTO the
 * service returns, with no mapper applied.
 */
public class GetMagentoFacebookTokenUseCase extends UseCase<MagentoTokenDTO, GetMagentoFacebookTokenUseCase.MagentoTokenParam> {

    MagentoServiceOld magentoServiceOld;


    public GetMagentoFacebookTokenUseCase(x_2 subscribeScheduler, x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld= magentoServiceOld;
    }

    @Override
    public l_2<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam magentoTokenParam) {
        // The param object is passed through unchanged, so the service alone decides how
        // customer_token is sent.
        return magentoServiceOld.getTokenByFacebook(magentoTokenParam);
    }

    public static final class MagentoTokenParam {
        private String customer_token;

        public MagentoTokenParam(String customer_token) {
            this.customer_token= customer_token;
        }

        public static MagentoTokenParam forToken(String customertoken) {
            return new MagentoTokenParam(customertoken);
        }
    }
}
