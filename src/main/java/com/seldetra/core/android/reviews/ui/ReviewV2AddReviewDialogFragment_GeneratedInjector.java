package com.seldetra.core.android.reviews.ui;

/**
 * Hilt_ReviewV2AddReviewDialogFragment casts its generated component to this type to inject the fragment.
 */
public interface ReviewV2AddReviewDialogFragment_GeneratedInjector {
  void injectReviewV2AddReviewDialogFragment(ReviewV2AddReviewDialogFragment reviewV2AddReviewDialogFragment);
}
