package com.seldetra.core.android.base_ui.interactor;

import Zd.l_2;
import Zd.x_2;

import com.seldetra.core.android.base_ui.mapper.FinalConfirmationMapper;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

/**
 * Loads one order of the signed-in customer by its increment id and maps it to the final
 * confirmation model.
 */
public class GetOrderByIdUseCase extends UseCase<FinalConfirmationModel, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetOrderByIdUseCase(x_2 subscribeScheduler, x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }



    @Override
    public l_2<FinalConfirmationModel> buildUseCaseObservable(String incrementationId) {
        // The stored user token is read on each build and sent together with the given id.
        String token= UserStore.getUserToken();
        return magentoServiceOld.getOrderInformationMine("application/json",token, incrementationId)
                .map(new FinalConfirmationMapper());
    }

}
