/*
 * Passes the product id straight to the reviews request and returns the server's ReviewDTO list as
 * it comes; the schedulers go to UseCase.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

/**
 * Fetches the reviews of one product, by its id.
 */
public class GetProductReviewsUseCase extends UseCase<List<ReviewDTO>, Integer> {

    private final MagentoServiceOld magentoServiceOld;

    public GetProductReviewsUseCase(Scheduler subscribeScheduler, Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<ReviewDTO>> buildUseCaseObservable(Integer productId) {
        // Takes no customer token, so the request does not depend on sign-in state.
        return magentoServiceOld.getProductReviews("application/json", productId);
    }
}
