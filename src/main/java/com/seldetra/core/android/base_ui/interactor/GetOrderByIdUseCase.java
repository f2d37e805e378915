/*
 * Fetches one order for the stored user from MagentoServiceOld.getOrderInformationMine, keyed by
 * the increment id argument, and maps the reply to a FinalConfirmationModel.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.FinalConfirmationMapper;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class GetOrderByIdUseCase extends UseCase<FinalConfirmationModel, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetOrderByIdUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }



    @Override
    public Observable<FinalConfirmationModel> buildUseCaseObservable(String incrementationId) {
        // The token is taken from UserStore at build time and sent ahead of the increment id,
        // together with the "application/json" string.
        String token= UserStore.getUserToken();
        return magentoServiceOld.getOrderInformationMine("application/json",token, incrementationId)
                .map(new FinalConfirmationMapper());
    }

}
