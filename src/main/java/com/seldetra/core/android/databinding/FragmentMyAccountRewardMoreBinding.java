/*
 * Binds the reward-more layout, a RelativeLayout root holding a close image and a text view, to
 * typed final fields. inflate builds the tree from R.layout.fragment_my_account_reward_more and
 * passes it to bind. bind returns a filled instance, or throws an error naming the first missing
 * ID. mainView and getRoot give the same root object.
 */
package com.seldetra.core.android.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.seldetra.core.android.R;

public final class FragmentMyAccountRewardMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView rewardPointMoreInformation;

  private FragmentMyAccountRewardMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull RelativeLayout mainView,
      @NonNull TextView rewardPointMoreInformation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.mainView = mainView;
    this.rewardPointMoreInformation = rewardPointMoreInformation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAccountRewardMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountRewardMoreBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_account_reward_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountRewardMoreBinding bind(@NonNull View rootView) {
    int id;
    // btnClose is searched first, so if both children are missing the error names R.id.btnClose.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so this step cannot break out of the
      // block; it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.reward_point_more_information;
      TextView rewardPointMoreInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardPointMoreInformation == null) {
        break missingId;
      }

      return new FragmentMyAccountRewardMoreBinding((RelativeLayout) rootView, btnClose, mainView,
          rewardPointMoreInformation);
    }
    // id still holds the failed lookup's ID here, because every break happens right after id is
    // set and searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
