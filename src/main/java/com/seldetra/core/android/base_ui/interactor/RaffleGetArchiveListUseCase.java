/*
 * Fetches the archived raffle list for the signed-in user: buildUseCaseObservable reads the token
 * from UserStore, calls getRaffleArchiveList and maps the response with RaffleItemsMapper into a
 * list of RaffleItem.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.RaffleItemsMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

@Deprecated
public class RaffleGetArchiveListUseCase extends UseCase<List<RaffleItem>, String> {

    MagentoServiceOld magentoServiceOld;

    public RaffleGetArchiveListUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<RaffleItem>> buildUseCaseObservable(String o) {
        // The token is read when execute builds the observable, on the caller's thread, so a
        // sign-in after that does not affect this request.
        return magentoServiceOld.getRaffleArchiveList("application/json", UserStore.getUserToken()).map(new RaffleItemsMapper()::apply);
    }

}
