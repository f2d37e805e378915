/*
 * Loads the reviews of one product by its id and passes the list to a reviews view. The use case
 * works on the IO scheduler and reports on the main thread through an inner observer, which
 * returns the view and the activity's error handler to its base class. destroy clears the view
 * reference, then disposes the use case.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetProductReviewsUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.ReviewsView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Presenter of a product's legacy reviews block. A load shows loading, and its observer hides it
 * in onNext or onError.
 */
public class ReviewsPresenter implements BasePresenter {

    /**
     * Not final, because destroy sets it to null; getAllReviewsList dereferences it directly, so a
     * load must come before destroy.
     */
    private ReviewsView reviewsView;
    private final ErrorHandler errorHandler;
    private final GetProductReviewsUseCase getProductReviewsUseCase;

    public ReviewsPresenter(ReviewsView reviewsView, BaseActivity baseActivity) {
        this.reviewsView = reviewsView;
        this.errorHandler = baseActivity.getErrorHandler();
        getProductReviewsUseCase = new GetProductReviewsUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        reviewsView = null;
        getProductReviewsUseCase.dispose();
    }

    public void getAllReviewsList(int productId) {
        reviewsView.showLoading();
        // The product id is passed as the use case parameter; each call builds a new observer.
        getProductReviewsUseCase.execute(new ReviewsObserver(), productId);
    }

    private final class ReviewsObserver extends DefaultObserver<List<ReviewDTO>> {

        @Override
        public BaseLoadDataView getView() {
            return reviewsView;
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public void onError(Throwable e) {
            // A failure hides progress and shows the parsed message; no 401 check is made for
            // reviews.
            super.onError(e);
            reviewsView.hideLoading();
            reviewsView.showError(getParsedNetworkError().getMessage());
        }

        @Override
        public void onNext(List<ReviewDTO> reviews) {
            reviewsView.showAllReviews(reviews);
        }
    }
}
