/*
 * RecyclerView adapter that shows every URL in a slider model's list as an image. Each bind loads
 * its URL with Glide, scaled to fit within 300 by 300 pixels without cropping and with a white
 * placeholder. The item count is read live from the list. Holders have an empty click handler and
 * never register it on any view.
 */
package com.seldetra.core.android.cmsmodule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.databinding.CmsFragmentRecycleSlideItemBinding;

import com.bumptech.glide.request.RequestOptions;

public class RecycleViewSliderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected BaseCMSSlideItemModel sliderItem;
    public static class SlideItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CmsFragmentRecycleSlideItemBinding binding;


        public SlideItemViewHolder(CmsFragmentRecycleSlideItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * override caps the decoded size at 300 by 300, and centerInside scales the image to fit
     * inside that box while keeping its aspect ratio.
     */
    RequestOptions imageOptions = new RequestOptions()
            .override(300, 300).centerInside()
            .placeholder(new ColorDrawable(Color.WHITE));


    public RecycleViewSliderAdapter(BaseCMSSlideItemModel baseCMSSlideItemModel) {
        this.sliderItem = baseCMSSlideItemModel;

    }

    @NonNull
    @Override
    public SlideItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CmsFragmentRecycleSlideItemBinding itemBinding = CmsFragmentRecycleSlideItemBinding.inflate(layoutInflater, parent,false);
        return new SlideItemViewHolder(itemBinding);


    }

    /**
     * This typed overload does not override anything. It is reached through the generic
     * onBindViewHolder below.
     */
    public void onBindViewHolder(@NonNull SlideItemViewHolder holder, int position) {
        String url = sliderItem.getUrlsList().get(position);
        Glide.with(holder.itemView.getContext())
                .load(url)
                .apply(imageOptions)
                .into(holder.binding.slide);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SlideItemViewHolder.
        onBindViewHolder((SlideItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // Reads the list's current size on each call, unlike CMSProductSliderAdapter's fixed
        // count.
        return sliderItem.getUrlsList().size();
    }
}
