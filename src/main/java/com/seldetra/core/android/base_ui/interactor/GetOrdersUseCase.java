/*
 * Requests the customer's orders with the token stored in UserStore and returns the server's order
 * DTOs unchanged. The String parameter is ignored.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

/**
 * Loads the signed-in customer's orders.
 */
public class GetOrdersUseCase extends UseCase<List<OrderElementDTO>, String> {

    private MagentoServiceOld magentoServiceOld;

    public GetOrdersUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<OrderElementDTO>> buildUseCaseObservable(String params) {
        // There is no mapping step, so callers receive OrderElementDTO objects directly. The token
        // is read when the observable is built.
        return magentoServiceOld.getOrdersMine("application/json", UserStore.getUserToken());
    }
}
