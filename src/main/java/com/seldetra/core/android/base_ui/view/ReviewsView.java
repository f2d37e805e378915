package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

/**
 * The legacy reviews block of a product page.
 */
public interface ReviewsView extends BaseLoadDataView {
    void showAllReviews(List<ReviewDTO> reviewList);

    void confirmAddNewReview(boolean isConfirmed);
}
