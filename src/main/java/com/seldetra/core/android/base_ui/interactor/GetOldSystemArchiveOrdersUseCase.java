/*
 * Fetches archived orders for the stored user token from MagentoServiceOld and maps the reply to a
 * list of OldSystemArchiveItem with OldSystemOrdersMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.base_ui.mapper.OldSystemOrdersMapper;
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class GetOldSystemArchiveOrdersUseCase extends UseCase<List<OldSystemArchiveItem>, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetOldSystemArchiveOrdersUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<OldSystemArchiveItem>> buildUseCaseObservable(String xToken) {
        // The user token is read from UserStore when the observable is built, so it must already
        // be stored, and a later token change does not affect an observable built earlier.
        String token=  UserStore.getUserToken();
        return magentoServiceOld.getOlderKarmaloopOrders("application/json", token)
                .map(new OldSystemOrdersMapper());
    }

}
