/*
 * Renders a reward points screen in a RecyclerView from one RewardHistoryModel, which flattens the
 * balance, rules text, history rows and pending rows into a single list of typed items. Each
 * public update method sets one part on the model, rebuilds the flattened list with
 * generateResultItemsList and refreshes the whole view. Item count, view types and bound data are
 * all read from that rebuilt list. onCreateViewHolder picks a holder class by view type, and
 * onBindViewHolder casts to the class for the same type, so the two switches must stay in step.
 * The header holder forwards learn-more clicks to the RewardPointsListener.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.listener.RewardPointsListener;
import com.seldetra.core.android.base_ui.model.RewardHistoryModel;
import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.BaseRowPendingHeaderBinding;
import com.seldetra.core.android.databinding.BaseRowPendingRewardsBinding;
import com.seldetra.core.android.databinding.BaseRowRewardsPointsHeaderBinding;
import com.seldetra.core.android.databinding.BaseRowRewardsPointsHistoryBinding;
import com.seldetra.core.android.profile.model.MagentoRewardInfoPendingHistoryDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseRewardsPointHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected RewardPointsListener listener;
  protected UIConfig uiConfig;
  /**
   * The only source of rows; the adapter keeps no list of its own, so every position lookup goes
   * through getResultItems.
   */
  protected RewardHistoryModel rewardHistoryModel;

  public BaseRewardsPointHistoryAdapter(RewardPointsListener listener, UIConfig uiConfig) {
    this.listener = listener;
    this.uiConfig = uiConfig;
    // Seeds every part except the rules text with empty values and generates the list, so
    // getItemCount has a list to read before any update call arrives.
    rewardHistoryModel = new RewardHistoryModel();
    rewardHistoryModel.setRewardBalanceAmount("");
    rewardHistoryModel.setRewardsHistoryItems(new ArrayList<>());
    rewardHistoryModel.setPendingText("");
    rewardHistoryModel.setPendingHistoryItems(new ArrayList<>());
    rewardHistoryModel.generateResultItemsList();
  }

  @Override public int getItemCount() {
    return rewardHistoryModel.getResultItems().size();
  }

  /**
   * The type is stored on each item, so the order of headers, history rows and pending rows comes
   * from the model, not from position arithmetic here.
   */
  @Override public int getItemViewType(int position) {
    return rewardHistoryModel.getResultItems().get(position).getItemType();
  }

  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // The casts hold only because onCreateViewHolder built the matching holder for the same type;
    // a type missing from this switch leaves the row unbound.
    switch (getItemViewType(position)) {
      case RewardHistoryModel.TYPE_REWARDS_HEADER:
        onBindRewardsHistoryHeaderViewHolder((RewardsPointHistoryHeaderViewHolder) holder, position);
        break;
      case RewardHistoryModel.TYPE_REWARDS_ROW:
        onBindRewardsHistoryRowViewHolder((RewardsPointHistoryRowViewHolder) holder, position);
        break;
      case RewardHistoryModel.TYPE_PENDING_ROW:
        onBindPendingRowViewHolder((PendingPointRowViewHolder) holder, position);
        break;
      case RewardHistoryModel.TYPE_PENDING_HEADER:
      // The pending header and the balance history header share one layout and one binder, which
      // shows only the item's title.
      case RewardHistoryModel.TYPE_BALANCE_HISTORY_HEADER:
        onBindPendingHeaderViewHolder((PendingPointHeaderViewHolder) holder, position);
        break;
    }
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Stays null for a type not handled below, and RecyclerView cannot use a null holder, so a new
    // item type needs a case here as well as in onBindViewHolder.
    RecyclerView.ViewHolder holder = null;
    switch (viewType) {
      case RewardHistoryModel.TYPE_REWARDS_HEADER:
        BaseRowRewardsPointsHeaderBinding headerBinding =
            BaseRowRewardsPointsHeaderBinding.inflate(inflater, parent, false);
        holder = new RewardsPointHistoryHeaderViewHolder(headerBinding, listener, uiConfig);
        break;
      case RewardHistoryModel.TYPE_REWARDS_ROW:
        BaseRowRewardsPointsHistoryBinding rowBinding =
            BaseRowRewardsPointsHistoryBinding.inflate(inflater, parent, false);
        holder = new RewardsPointHistoryRowViewHolder(rowBinding);
        break;
      case RewardHistoryModel.TYPE_PENDING_ROW:
        BaseRowPendingRewardsBinding pendingBinding = BaseRowPendingRewardsBinding.inflate(inflater, parent, false);
        holder = new PendingPointRowViewHolder(pendingBinding);
        break;
      case RewardHistoryModel.TYPE_PENDING_HEADER:
      case RewardHistoryModel.TYPE_BALANCE_HISTORY_HEADER:
        BaseRowPendingHeaderBinding pendingHeaderBinding = BaseRowPendingHeaderBinding.inflate(inflater, parent, false);
        holder = new PendingPointHeaderViewHolder(pendingHeaderBinding);
        break;
    }
    return holder;
  }

  private void onBindRewardsHistoryHeaderViewHolder(@NonNull RewardsPointHistoryHeaderViewHolder holder, int postion) {
    RewardsHistoryItem rewardsHistoryItem = rewardHistoryModel.getResultItems().get(postion);
    holder.binding.rewardBalanceText.setText(rewardsHistoryItem.getBalanceText());
    // The title is parsed as HTML in compact mode, so markup such as links or bold in the rules
    // text is rendered rather than shown literally; this two-argument fromHtml needs API 24 or
    // later.
    holder.binding.rewardRulesText.setText(Html.fromHtml(rewardsHistoryItem.getTitle(), Html.FROM_HTML_MODE_COMPACT));
  }

  private void onBindRewardsHistoryRowViewHolder(@NonNull RewardsPointHistoryRowViewHolder holder, int postion) {
    RewardsHistoryItem rewardsHistoryItem = rewardHistoryModel.getResultItems().get(postion);
    holder.binding.balanceValue.setText(rewardsHistoryItem.getBalanceText());
    holder.binding.amountValue.setText(rewardsHistoryItem.getAmountText());
    holder.binding.pointsValue.setText(rewardsHistoryItem.getPointsText());
    holder.binding.reasonValue.setText(rewardsHistoryItem.getReason());
    holder.binding.startDateValue.setText(rewardsHistoryItem.getStartDateText());
    holder.binding.expiresDateValue.setText(rewardsHistoryItem.getExpiresDateText());
  }

  private void onBindPendingRowViewHolder(@NonNull PendingPointRowViewHolder holder, int postion) {
    RewardsHistoryItem rewardsHistoryItem = rewardHistoryModel.getResultItems().get(postion);
    // Pending rows put the points text into the balance field; this layout has no amount or expiry
    // date.
    holder.binding.balanceValue.setText(rewardsHistoryItem.getPointsText());
    holder.binding.reasonValue.setText(rewardsHistoryItem.getReason());
    holder.binding.startDateValue.setText(rewardsHistoryItem.getStartDateText());
  }

  private void onBindPendingHeaderViewHolder(@NonNull PendingPointHeaderViewHolder holder, int postion) {
    RewardsHistoryItem rewardsHistoryItem = rewardHistoryModel.getResultItems().get(postion);
    holder.binding.title.setText(rewardsHistoryItem.getTitle());
  }

  // Get Data Update

  public void updateRewardsPendingItems(@Nullable List<MagentoRewardInfoPendingHistoryDTO> pendingItems) {

    // A null list is handed to the model unchanged; the rebuild then decides which pending rows
    // and header appear.
    rewardHistoryModel.setPendingHistoryItems(pendingItems);
    rewardHistoryModel.generateResultItemsList();
    // A full refresh is used because the rebuild can add or drop header rows, which shifts the
    // position of every later item.
    notifyDataSetChanged();
  }

  public void updateRewardPendingInText(@Nullable String pendingInText) {

    rewardHistoryModel.setPendingText(pendingInText);
    rewardHistoryModel.generateResultItemsList();
    notifyDataSetChanged();
  }

  public void updateRewardsHistoryList(@Nullable List<RewardsHistoryItem> items) {

    rewardHistoryModel.setRewardsHistoryItems(items);
    rewardHistoryModel.generateResultItemsList();
    notifyDataSetChanged();
  }

  public void updateRewardsBalanceAmount(String balanceAmount) {

    rewardHistoryModel.setRewardBalanceAmount(balanceAmount);
    rewardHistoryModel.generateResultItemsList();
    notifyDataSetChanged();
  }

  public void updateRewardsRulesText(String rulesText) {

    // The constructor never sets the rules text, so it stays at the model's default until this is
    // called.
    rewardHistoryModel.setRulesText(rulesText);
    rewardHistoryModel.generateResultItemsList();
    notifyDataSetChanged();
  }

  // Holder Types

  public final static class RewardsPointHistoryHeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BaseRowRewardsPointsHeaderBinding binding;

    private RewardPointsListener listener;

    public RewardsPointHistoryHeaderViewHolder(
        BaseRowRewardsPointsHeaderBinding binding,
        RewardPointsListener listener,
        UIConfig uiConfig
    ) {
      super(binding.getRoot());
      this.binding = binding;
      this.listener = listener;
      // The holder itself is the click listener, so only the learn-more button reports clicks.
      binding.btnLearnMore.setOnClickListener(this);

      // The comparison is case-sensitive. It throws if getAppInternalName returns null. For
      // "Seldetra" the learn-more button, balance text and title are hidden.
      if (uiConfig.getAppInternalName().equals("Seldetra")) {
        // setting view visibility
        binding.btnLearnMore.setVisibility(View.GONE);
        binding.rewardBalanceText.setVisibility(View.GONE);
        binding.rewardPointTitle.setVisibility(View.GONE);
      }
    }

    @Override public void onClick(View v) {
      // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an adapter change is still
      // pending, and that value is passed to the listener as is.
      this.listener.actionOpenRewardsDetail(this.getAdapterPosition());
    }
  }

  /**
   * This holder and the two below only keep the binding so the adapter's bind methods can set
   * their views.
   */
  public final static class RewardsPointHistoryRowViewHolder extends RecyclerView.ViewHolder {
    BaseRowRewardsPointsHistoryBinding binding;

    public RewardsPointHistoryRowViewHolder(BaseRowRewardsPointsHistoryBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public final static class PendingPointRowViewHolder extends RecyclerView.ViewHolder {
    BaseRowPendingRewardsBinding binding;

    public PendingPointRowViewHolder(BaseRowPendingRewardsBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public final static class PendingPointHeaderViewHolder extends RecyclerView.ViewHolder {
    BaseRowPendingHeaderBinding binding;

    public PendingPointHeaderViewHolder(BaseRowPendingHeaderBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
