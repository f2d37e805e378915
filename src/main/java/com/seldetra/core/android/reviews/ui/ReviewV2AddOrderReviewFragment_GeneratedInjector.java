package com.seldetra.core.android.reviews.ui;

/**
 * Hilt_ReviewV2AddOrderReviewFragment casts its generated component to this type to inject the fragment.
 */
public interface ReviewV2AddOrderReviewFragment_GeneratedInjector {
  void injectReviewV2AddOrderReviewFragment(ReviewV2AddOrderReviewFragment reviewV2AddOrderReviewFragment);
}
