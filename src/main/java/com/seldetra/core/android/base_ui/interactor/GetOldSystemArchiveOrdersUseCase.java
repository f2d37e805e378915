package com.seldetra.core.android.base_ui.interactor;

import Zd.l_2;
import Zd.x_2;

import com.seldetra.core.android.base_ui.mapper.OldSystemOrdersMapper;
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

/**
 * Fetches the customer's archived orders from the old system with the stored user token. The
 * mapper turns the reply into a list of items.
 */
public class GetOldSystemArchiveOrdersUseCase extends UseCase<List<OldSystemArchiveItem>, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetOldSystemArchiveOrdersUseCase(x_2 subscribeScheduler, x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<List<OldSystemArchiveItem>> buildUseCaseObservable(String xToken) {
        // The token comes from UserStore when the observable is built, not from the argument.
        String token=  UserStore.getUserToken();
        return magentoServiceOld.getOlderKarmaloopOrders("application/json", token)
                .map(new OldSystemOrdersMapper());
    }

}
