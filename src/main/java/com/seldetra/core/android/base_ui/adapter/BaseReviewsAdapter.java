/*
 * Shows product reviews in a RecyclerView, one row each with the reviewer's nickname, the title
 * and the detail text. The list starts empty and is replaced as a whole by updateReviews, which
 * redraws every row.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.databinding.BaseRowReviewItemBinding;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.ArrayList;
import java.util.List;

public class BaseReviewsAdapter extends RecyclerView.Adapter {

    private int reviewViewViewId2 = R.layout.base_row_review_item;
    /**
     * Starts as an empty list, so getItemCount returns 0 until the first updateReviews call.
     */
    protected List<ReviewDTO> reviewDTOs = new ArrayList<>();

    @Override
    public int getItemCount() {
        return reviewDTOs.size();
    }

    public void onBindReviewItemViewHolder(ReviewItemViewHolder holder, int position) {
        ReviewDTO reviewDTO = reviewDTOs.get(position);
        holder.binding.nicknameText.setText(reviewDTO.getNickname());
        holder.binding.summaryText.setText(reviewDTO.getTitle());
        // The review's detail text goes into the reviewLabel view.
        holder.binding.reviewLabel.setText(reviewDTO.getDetail());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindReviewItemViewHolder((ReviewItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseRowReviewItemBinding itemBinding = BaseRowReviewItemBinding.inflate(inflater, parent, false);
        viewHolder = new ReviewItemViewHolder(itemBinding);
        return viewHolder;
    }

    public void updateReviews(List<ReviewDTO> reviewDTOs) {
        // The list passed in is kept as is, and it must be non-null because getItemCount calls
        // size on it.
        this.reviewDTOs = reviewDTOs;
        notifyDataSetChanged();
    }


    public class ReviewItemViewHolder extends RecyclerView.ViewHolder {

        BaseRowReviewItemBinding binding;

        public ReviewItemViewHolder(BaseRowReviewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
