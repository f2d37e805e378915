/*
 * Requests a MagentoTokenDTO from MagentoServiceOld.getTokenByGoogle, sending a parameter object
 * with a customer token plus first and last names, and returns the service's observable without
 * mapping.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

public class GetMagentoJWTGoogleTokenUseCase extends UseCase<MagentoTokenDTO, GetMagentoJWTGoogleTokenUseCase.MagentoTokenParam> {

    MagentoServiceOld magentoServiceOld;


    public GetMagentoJWTGoogleTokenUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam magentoTokenParam) {
        return magentoServiceOld.getTokenByGoogle(magentoTokenParam);
    }

    /**
     * Holds the three values handed to the service as one object; none of them is checked, so a
     * null token or null names pass through unchanged.
     */
    public static final class MagentoTokenParam {
        private String customer_token;

        private String first_name;

        private String last_name;

        public MagentoTokenParam(String customer_token, String first_name, String last_name) {
            this.customer_token = customer_token;
            this.first_name = first_name;
            this.last_name = last_name;
        }

        /**
         * Factory that forwards its arguments in the constructor's order: token, then first name,
         * then last name.
         */
        public static MagentoTokenParam forToken(String customertoken, String firstname, String lastname) {
            return new MagentoTokenParam(customertoken, firstname, lastname);
        }
    }
}
