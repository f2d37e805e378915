package com.seldetra.core.android.cmsmodule;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.h1_2;
import androidx.recyclerview.widget.n2_2;

import com.bumptech.glide.b_2;
import com.seldetra.core.android.databinding.CmsFragmentRecycleSlideItemBinding;

import l8.i_2;
import l8.m_2;

import q8.e_2;

/**
 * Shows each URL of the model as a row. The item count reads the list size on every call, so it
 * follows changes to the list.
 */
public class RecycleViewSliderAdapter extends h1_2 {

    protected BaseCMSSlideItemModel sliderItem;
    public static class SlideItemViewHolder extends n2_2 implements View.OnClickListener {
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
     * Built once and reused for every row's image load.
     */
    e_2 imageOptions = (e_2) (new e_2()
            .l(300, 300)).q(m_2.b, new i_2(), true)
            .n(new ColorDrawable(Color.WHITE));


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
     * Typed bind overload. The base override casts to SlideItemViewHolder, which
     * onCreateViewHolder always returns.
     */
    public void onBindViewHolder(@NonNull SlideItemViewHolder holder, int position) {
        String url = sliderItem.getUrlsList().get(position);
        b_2.e(holder.itemView.getContext())
                .a()
                .G(url)
                .B(imageOptions)
                .E(holder.binding.slide);
    }

    @Override
    public void onBindViewHolder(@NonNull n2_2 holder, int position) {
        onBindViewHolder((SlideItemViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // getUrlsList must be non-null before the adapter is queried.
        return sliderItem.getUrlsList().size();
    }
}
