/*
 * Holds typed references to the views of the fragment_review_v2_add_new_form layout, so callers
 * reach them as fields instead of looking each one up. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up all 45 child views by id in a fixed order and calls the private
 * constructor only once every lookup has returned a view, so a built instance never holds a null
 * field. If any id is missing, no instance is made and a NullPointerException names the first
 * missing id.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.seldetra.core.android.R;

/**
 * Every field is final and set once in the constructor. The binding only holds references: the
 * views stay in the hierarchy under rootView, and any change made through a field shows in that
 * hierarchy.
 */
public final class FragmentReviewV2AddNewFormBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as CoordinatorLayout because bind casts the root it receives
   * to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnAddPhoto;

  @NonNull
  public final MaterialButton btnAddSubmit;

  @NonNull
  public final MaterialButton btnAddVideo;

  /**
   * Declared as plain View, like the other ch and cv fields whose names don't end in Label, so
   * bind stores whatever view carries this id without a cast and any widget class satisfies it.
   */
  @NonNull
  public final View chCenter;

  /**
   * The Label fields, by contrast, are cast to TextView in bind, so a view with this id that is
   * not a TextView makes bind throw ClassCastException rather than the missing-view
   * NullPointerException.
   */
  @NonNull
  public final TextView chCenterLabel;

  @NonNull
  public final View chCenterView;

  @NonNull
  public final View chFitLine;

  @NonNull
  public final View chLeft;

  @NonNull
  public final TextView chLeftLabel;

  @NonNull
  public final View chLeftView;

  @NonNull
  public final View chRight;

  @NonNull
  public final TextView chRightLabel;

  @NonNull
  public final View chRightView;

  @NonNull
  public final View cvAthleticBox;

  @NonNull
  public final TextView cvAthleticLabel;

  @NonNull
  public final View cvAthleticView;

  @NonNull
  public final View cvDressBox;

  @NonNull
  public final TextView cvDressLabel;

  @NonNull
  public final View cvDressView;

  @NonNull
  public final View cvLifestyleBox;

  @NonNull
  public final TextView cvLifestyleLabel;

  @NonNull
  public final View cvLifestyleView;

  @NonNull
  public final View cvWorkBox;

  @NonNull
  public final TextView cvWorkLabel;

  @NonNull
  public final View cvWorkView;

  @NonNull
  public final EditText etReview;

  @NonNull
  public final EditText etReviewTitle;

  @NonNull
  public final AppCompatImageView ivProduct;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RecyclerView rvMedias;

  @NonNull
  public final TextView tvBestUsesLabel;

  @NonNull
  public final TextView tvExplainLabel;

  @NonNull
  public final TextView tvFitLabel;

  @NonNull
  public final TextView tvGuidelineText;

  @NonNull
  public final TextView tvPhotosOrVideosLabel;

  @NonNull
  public final TextView tvPhotosOrVideosTip;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRatingLabel;

  @NonNull
  public final TextView tvReviewGuidelineLabel;

  @NonNull
  public final TextView tvReviewInputTip;

  @NonNull
  public final TextView tvReviewLabel;

  @NonNull
  public final TextView tvReviewTitleLabel;

  @NonNull
  public final TextView tvReviewTitleTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores the 46 references in the
   * order bind passes them and does no checks of its own, relying on bind having rejected every
   * null.
   */
  private FragmentReviewV2AddNewFormBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnAddPhoto, @NonNull MaterialButton btnAddSubmit,
      @NonNull MaterialButton btnAddVideo, @NonNull View chCenter, @NonNull TextView chCenterLabel,
      @NonNull View chCenterView, @NonNull View chFitLine, @NonNull View chLeft,
      @NonNull TextView chLeftLabel, @NonNull View chLeftView, @NonNull View chRight,
      @NonNull TextView chRightLabel, @NonNull View chRightView, @NonNull View cvAthleticBox,
      @NonNull TextView cvAthleticLabel, @NonNull View cvAthleticView, @NonNull View cvDressBox,
      @NonNull TextView cvDressLabel, @NonNull View cvDressView, @NonNull View cvLifestyleBox,
      @NonNull TextView cvLifestyleLabel, @NonNull View cvLifestyleView, @NonNull View cvWorkBox,
      @NonNull TextView cvWorkLabel, @NonNull View cvWorkView, @NonNull EditText etReview,
      @NonNull EditText etReviewTitle, @NonNull AppCompatImageView ivProduct,
      @NonNull LinearProgressIndicator progressBar, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView rvMedias, @NonNull TextView tvBestUsesLabel,
      @NonNull TextView tvExplainLabel, @NonNull TextView tvFitLabel,
      @NonNull TextView tvGuidelineText, @NonNull TextView tvPhotosOrVideosLabel,
      @NonNull TextView tvPhotosOrVideosTip, @NonNull TextView tvProductTitle,
      @NonNull TextView tvRatingLabel, @NonNull TextView tvReviewGuidelineLabel,
      @NonNull TextView tvReviewInputTip, @NonNull TextView tvReviewLabel,
      @NonNull TextView tvReviewTitleLabel, @NonNull TextView tvReviewTitleTip,
      @NonNull TextView tvTitle) {
    // Plain assignments with no copying, so each field refers to the view object that is in the
    // hierarchy.
    this.rootView = rootView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnAddSubmit = btnAddSubmit;
    this.btnAddVideo = btnAddVideo;
    this.chCenter = chCenter;
    this.chCenterLabel = chCenterLabel;
    this.chCenterView = chCenterView;
    this.chFitLine = chFitLine;
    this.chLeft = chLeft;
    this.chLeftLabel = chLeftLabel;
    this.chLeftView = chLeftView;
    this.chRight = chRight;
    this.chRightLabel = chRightLabel;
    this.chRightView = chRightView;
    this.cvAthleticBox = cvAthleticBox;
    this.cvAthleticLabel = cvAthleticLabel;
    this.cvAthleticView = cvAthleticView;
    this.cvDressBox = cvDressBox;
    this.cvDressLabel = cvDressLabel;
    this.cvDressView = cvDressView;
    this.cvLifestyleBox = cvLifestyleBox;
    this.cvLifestyleLabel = cvLifestyleLabel;
    this.cvLifestyleView = cvLifestyleView;
    this.cvWorkBox = cvWorkBox;
    this.cvWorkLabel = cvWorkLabel;
    this.cvWorkView = cvWorkView;
    this.etReview = etReview;
    this.etReviewTitle = etReviewTitle;
    this.ivProduct = ivProduct;
    this.progressBar = progressBar;
    this.ratingBar = ratingBar;
    this.rvMedias = rvMedias;
    this.tvBestUsesLabel = tvBestUsesLabel;
    this.tvExplainLabel = tvExplainLabel;
    this.tvFitLabel = tvFitLabel;
    this.tvGuidelineText = tvGuidelineText;
    this.tvPhotosOrVideosLabel = tvPhotosOrVideosLabel;
    this.tvPhotosOrVideosTip = tvPhotosOrVideosTip;
    this.tvProductTitle = tvProductTitle;
    this.tvRatingLabel = tvRatingLabel;
    this.tvReviewGuidelineLabel = tvReviewGuidelineLabel;
    this.tvReviewInputTip = tvReviewInputTip;
    this.tvReviewLabel = tvReviewLabel;
    this.tvReviewTitleLabel = tvReviewTitleLabel;
    this.tvReviewTitleTip = tvReviewTitleTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact view passed to bind, so after inflate it is the freshly inflated layout root
   * and after a direct bind call it is the caller's own view.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no parent to build layout params
   * from and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentReviewV2AddNewFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewV2AddNewFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attachToParent is true, so the inflater
    // returns the layout root rather than the parent, while a non-null parent still supplies
    // layout params; attaching is done by hand below, which keeps root as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_review_v2_add_new_form, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so if bind then throws, root stays attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated instance of this layout and neither inflates nor attaches anything. Each
   * lookup goes through ViewBindings.findChildViewById, which searches the views below rootView,
   * and the lookups run in field order.
   */
  @NonNull
  public static FragmentReviewV2AddNewFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that failed; moving an assignment after its lookup would make the error report the
    // previous view's id. Because the first assignment comes before any break, id is definitely
    // assigned where the block ends.
    missingId: {
      id = R.id.btn_add_photo;
      // The cast runs before the null check: a null passes the cast unchanged, while a view of
      // another class with this id throws ClassCastException here.
      MaterialButton btnAddPhoto = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btn_add_submit;
      MaterialButton btnAddSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSubmit == null) {
        break missingId;
      }

      id = R.id.btn_add_video;
      MaterialButton btnAddVideo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.ch_center;
      // No cast for the plain View fields, so the null check is the only requirement this view
      // must meet.
      View chCenter = ViewBindings.findChildViewById(rootView, id);
      if (chCenter == null) {
        break missingId;
      }

      id = R.id.ch_center_label;
      TextView chCenterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chCenterLabel == null) {
        break missingId;
      }

      id = R.id.ch_center_view;
      View chCenterView = ViewBindings.findChildViewById(rootView, id);
      if (chCenterView == null) {
        break missingId;
      }

      id = R.id.ch_fit_line;
      View chFitLine = ViewBindings.findChildViewById(rootView, id);
      if (chFitLine == null) {
        break missingId;
      }

      id = R.id.ch_left;
      View chLeft = ViewBindings.findChildViewById(rootView, id);
      if (chLeft == null) {
        break missingId;
      }

      id = R.id.ch_left_label;
      TextView chLeftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chLeftLabel == null) {
        break missingId;
      }

      id = R.id.ch_left_view;
      View chLeftView = ViewBindings.findChildViewById(rootView, id);
      if (chLeftView == null) {
        break missingId;
      }

      id = R.id.ch_right;
      View chRight = ViewBindings.findChildViewById(rootView, id);
      if (chRight == null) {
        break missingId;
      }

      id = R.id.ch_right_label;
      TextView chRightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chRightLabel == null) {
        break missingId;
      }

      id = R.id.ch_right_view;
      View chRightView = ViewBindings.findChildViewById(rootView, id);
      if (chRightView == null) {
        break missingId;
      }

      id = R.id.cv_athletic_box;
      View cvAthleticBox = ViewBindings.findChildViewById(rootView, id);
      if (cvAthleticBox == null) {
        break missingId;
      }

      id = R.id.cv_athletic_label;
      TextView cvAthleticLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cvAthleticLabel == null) {
        break missingId;
      }

      id = R.id.cv_athletic_view;
      View cvAthleticView = ViewBindings.findChildViewById(rootView, id);
      if (cvAthleticView == null) {
        break missingId;
      }

      id = R.id.cv_dress_box;
      View cvDressBox = ViewBindings.findChildViewById(rootView, id);
      if (cvDressBox == null) {
        break missingId;
      }

      id = R.id.cv_dress_label;
      TextView cvDressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cvDressLabel == null) {
        break missingId;
      }

      id = R.id.cv_dress_view;
      View cvDressView = ViewBindings.findChildViewById(rootView, id);
      if (cvDressView == null) {
        break missingId;
      }

      id = R.id.cv_lifestyle_box;
      View cvLifestyleBox = ViewBindings.findChildViewById(rootView, id);
      if (cvLifestyleBox == null) {
        break missingId;
      }

      id = R.id.cv_lifestyle_label;
      TextView cvLifestyleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cvLifestyleLabel == null) {
        break missingId;
      }

      id = R.id.cv_lifestyle_view;
      View cvLifestyleView = ViewBindings.findChildViewById(rootView, id);
      if (cvLifestyleView == null) {
        break missingId;
      }

      id = R.id.cv_work_box;
      View cvWorkBox = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkBox == null) {
        break missingId;
      }

      id = R.id.cv_work_label;
      TextView cvWorkLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cvWorkLabel == null) {
        break missingId;
      }

      id = R.id.cv_work_view;
      View cvWorkView = ViewBindings.findChildViewById(rootView, id);
      if (cvWorkView == null) {
        break missingId;
      }

      id = R.id.et_review;
      // EditText cast; the same ClassCastException rule holds for every typed lookup, including
      // etReviewTitle, ivProduct, progressBar, ratingBar and rvMedias.
      EditText etReview = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.et_review_title;
      EditText etReviewTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReviewTitle == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The progress_bar and ratingBar ids are also looked up by FragmentReviewV2LargeBinding, so
      // both layouts share those id names and the same R.id constants.
      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rv_medias;
      RecyclerView rvMedias = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMedias == null) {
        break missingId;
      }

      id = R.id.tv_best_uses_label;
      TextView tvBestUsesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBestUsesLabel == null) {
        break missingId;
      }

      id = R.id.tv_explain_label;
      TextView tvExplainLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExplainLabel == null) {
        break missingId;
      }

      id = R.id.tv_fit_label;
      TextView tvFitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFitLabel == null) {
        break missingId;
      }

      id = R.id.tv_guideline_text;
      TextView tvGuidelineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGuidelineText == null) {
        break missingId;
      }

      id = R.id.tv_photos_or_videos_label;
      TextView tvPhotosOrVideosLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosOrVideosLabel == null) {
        break missingId;
      }

      id = R.id.tv_photos_or_videos_tip;
      TextView tvPhotosOrVideosTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosOrVideosTip == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_rating_label;
      TextView tvRatingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_guideline_label;
      TextView tvReviewGuidelineLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewGuidelineLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_input_tip;
      TextView tvReviewInputTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewInputTip == null) {
        break missingId;
      }

      id = R.id.tv_review_label;
      TextView tvReviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_title_label;
      TextView tvReviewTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_review_title_tip;
      TextView tvReviewTitleTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitleTip == null) {
        break missingId;
      }

      // Last of the 45 lookups. A layout missing only tv_title passes every earlier lookup and
      // breaks here, leaving id equal to R.id.tv_title for the error message.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 45 lookups returned views. The root cast happens here, after the
      // children, so a root that is not a CoordinatorLayout fails with ClassCastException only
      // once every child has been found.
      return new FragmentReviewV2AddNewFormBinding((CoordinatorLayout) rootView, btnAddPhoto,
          btnAddSubmit, btnAddVideo, chCenter, chCenterLabel, chCenterView, chFitLine, chLeft,
          chLeftLabel, chLeftView, chRight, chRightLabel, chRightView, cvAthleticBox,
          cvAthleticLabel, cvAthleticView, cvDressBox, cvDressLabel, cvDressView, cvLifestyleBox,
          cvLifestyleLabel, cvLifestyleView, cvWorkBox, cvWorkLabel, cvWorkView, etReview,
          etReviewTitle, ivProduct, progressBar, ratingBar, rvMedias, tvBestUsesLabel,
          tvExplainLabel, tvFitLabel, tvGuidelineText, tvPhotosOrVideosLabel, tvPhotosOrVideosTip,
          tvProductTitle, tvRatingLabel, tvReviewGuidelineLabel, tvReviewInputTip, tvReviewLabel,
          tvReviewTitleLabel, tvReviewTitleTip, tvTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so for a missing
    // tv_title the message ends in id/tv_title instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract of bind; callers see the
    // failure when bind runs rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
