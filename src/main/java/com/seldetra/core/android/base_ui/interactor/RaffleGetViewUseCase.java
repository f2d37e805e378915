/*
 * Loads one raffle by id: buildUseCaseObservable passes the user token and the Long id to
 * getRaffleById and maps the response with RaffleItemMapper into a single RaffleItem.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.mapper.RaffleItemMapper;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.UserStore;

@Deprecated
public class RaffleGetViewUseCase extends UseCase<RaffleItem, Long> {

    MagentoServiceOld magentoServiceOld;

    public RaffleGetViewUseCase(Scheduler schedulerSubscribeOn, Scheduler schedulerObserveOn, MagentoServiceOld magentoServiceOld) {
        super(schedulerSubscribeOn, schedulerObserveOn);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The id is forwarded unchanged as the service argument, and Long is the Params type of
     * UseCase, so execute(observer, 42L) requests raffle 42.
     */
    @Override
    public Observable<RaffleItem> buildUseCaseObservable(Long raffleId) {
        // The token is read when execute builds the request.
        return magentoServiceOld.getRaffleById("application/json", UserStore.getUserToken(), raffleId).map(new RaffleItemMapper());
    }

}
