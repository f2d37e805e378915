package com.seldetra.core.android.reviews.ui;

/**
 * Hilt_ReviewV2LargeFragment casts its generated component to this type to inject the fragment.
 */
public interface ReviewV2LargeFragment_GeneratedInjector {
  void injectReviewV2LargeFragment(ReviewV2LargeFragment reviewV2LargeFragment);
}
