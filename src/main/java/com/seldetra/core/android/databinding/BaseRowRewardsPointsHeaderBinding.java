/*
 * Holds the children of one rewards points header layout, rooted in a RelativeLayout, as final
 * fields: a MaterialButton, three TextViews, and the root again as mainView. Both inflate
 * overloads end in bind, which checks the four looked-up children in a fixed order and throws an
 * exception naming the first missing id. Instances do not change after bind builds them.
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

import com.google.android.material.button.MaterialButton;
import com.seldetra.core.android.R;

public final class BaseRowRewardsPointsHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnLearnMore;

  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final TextView rewardBalanceText;

  @NonNull
  public final TextView rewardPointTitle;

  @NonNull
  public final TextView rewardRulesText;

  private BaseRowRewardsPointsHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnLearnMore, @NonNull RelativeLayout mainView,
      @NonNull TextView rewardBalanceText, @NonNull TextView rewardPointTitle,
      @NonNull TextView rewardRulesText) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.mainView = mainView;
    this.rewardBalanceText = rewardBalanceText;
    this.rewardPointTitle = rewardPointTitle;
    this.rewardRulesText = rewardRulesText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRowRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRowRewardsPointsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens separately below so
    // bind always receives the header root, and a null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.base_row_rewards_points_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRowRewardsPointsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // This lookup runs first, so if both the button and reward_balance_text are absent, the
      // message names btn_learn_more.
      id = R.id.btn_learn_more;
      MaterialButton btnLearnMore = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      // mainView is the root itself, not a lookup, so it has no id check and can never be the
      // missing view. The cast fails if the root is not a RelativeLayout.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.reward_balance_text;
      TextView rewardBalanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardBalanceText == null) {
        break missingId;
      }

      id = R.id.reward_point_title;
      TextView rewardPointTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardPointTitle == null) {
        break missingId;
      }

      id = R.id.reward_rules_text;
      TextView rewardRulesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardRulesText == null) {
        break missingId;
      }

      return new BaseRowRewardsPointsHeaderBinding((RelativeLayout) rootView, btnLearnMore,
          mainView, rewardBalanceText, rewardPointTitle, rewardRulesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
