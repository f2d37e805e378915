/*
 * Asks the Magento service for a token from a customer JWT along with the customer's first and
 * last names; MagentoTokenParam bundles the three values and buildUseCaseObservable hands the
 * bundle unchanged to getTokenByJWT.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
public class GetMagentoJWTTokenUseCase extends UseCase<MagentoTokenDTO, GetMagentoJWTTokenUseCase.MagentoTokenParam>  {

    MagentoServiceOld magentoServiceOld;

    @Override
    public Observable<MagentoTokenDTO> buildUseCaseObservable(MagentoTokenParam param) {
        return magentoServiceOld.getTokenByJWT(param);
    }

    /**
     * Holds the three request values; without getters they leave only as part of the object the
     * service receives.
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
         * Arguments map in order to customer_token, first_name and last_name; none is checked for
         * null.
         */
        public static MagentoTokenParam forToken(String customerToken, String firstName, String lastName) {
            return new MagentoTokenParam(customerToken, firstName, lastName);
        }
    }

    public GetMagentoJWTTokenUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }
}
