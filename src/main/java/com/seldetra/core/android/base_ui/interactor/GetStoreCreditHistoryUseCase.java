/*
 * Loads the signed-in user's store credit history by calling the service with the token read from
 * UserStore, and StoreCreditHistoryMapper turns the response into a list of BalanceHistoryItem.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;
import com.seldetra.core.android.base_ui.mapper.StoreCreditHistoryMapper;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

public class GetStoreCreditHistoryUseCase extends UseCase<List<BalanceHistoryItem>,String> {

    private MagentoServiceOld magentoServiceOld;

    public GetStoreCreditHistoryUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<BalanceHistoryItem>> buildUseCaseObservable(String itemsPerPage) {
        // The token is read when the observable is built, not when it is subscribed, so a later
        // token change is not seen by an observable already built.
        return magentoServiceOld.getStoreCreditHistory("application/json",UserStore.getUserToken()).map(new StoreCreditHistoryMapper());
    }
}
