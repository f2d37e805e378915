/*
 * Shows brands in a RecyclerView grouped under first-letter header rows, and acts as a
 * SectionIndexer for fast scrolling. updateBrandsList turns the incoming brands into one flat
 * list, putting a synthetic header item before the first brand of each new uppercase initial.
 * getItemViewType uses the isCategoryName flag to choose between a header row and a brand row.
 * getSections recomputes the initials and fills mSectionPositions, which getPositionForSection
 * then reads, so getSections must run before any section lookup. Brand rows load their PNG through
 * Glide, and taps report the flat-list position to BrandsListener.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.BrandsListener;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.databinding.BaseRowBrandItemBinding;
import com.seldetra.core.android.databinding.RowBrandSectionNameBinding;

import java.util.ArrayList;
import java.util.List;

public class BaseBrandsListAdapter extends RecyclerView.Adapter implements SectionIndexer {

    /**
     * Flat display list where each header item (isCategoryName true, name equal to the uppercase
     * initial) sits right before the brands it groups. updateBrandsList replaces it as a whole.
     */
    private List<BrandItem> brands;
    private RequestOptions imageOptions;
    public static final int TYPE_SECTION_NAME = 0;
    public static final int TYPE_BRAND = 1;
    private BrandsListener brandsListener;
    /**
     * Index in brands of the first row for each initial, in the same order as the array returned
     * by getSections. It stays null until getSections has run.
     */
    private ArrayList<Integer> mSectionPositions;

    public BaseBrandsListAdapter(BrandsListener brandsListener) {
        this.brandsListener = brandsListener;
        brands = new ArrayList<>();
        // One empty-circle drawable serves both as the placeholder while an image loads and as the
        // image shown when the load fails.
        imageOptions = new RequestOptions().placeholder(R.drawable.brand_circle_empty).error(R.drawable.brand_circle_empty);
    }

    public BrandItem getBrandsItem(int position) {
        return brands.get(position);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Header items are the synthetic entries built in updateBrandsList; every other item is
        // drawn as a brand row.
        if (brands.get(position).isCategoryName()) {
            return TYPE_SECTION_NAME;
        } else {
            return TYPE_BRAND;
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Reads the table that getSections fills, so getSections must be called first. A section
        // index outside the collected list throws.
        return mSectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position.
        return 0;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>(36);
        mSectionPositions = new ArrayList<>(36);
        for (int i = 0, size = brands.size(); i < size; i++) {
            // Each name must be non-null and non-empty, or charAt throws. A header comes first in
            // its group and carries the initial as its name, so it sets each position. For the
            // list A, Apple, B, Bosch the result is sections A, B at positions 0, 2.
            String section = String.valueOf(brands.get(i).getName().charAt(0)).toUpperCase();
            if (!sections.contains(section)) {
                sections.add(section);
                mSectionPositions.add(i);
            }
        }
        return sections.toArray(new String[0]);
    }

    public void onBindBrandCategoryNameViewHolder(BrandCategoryNameViewHolder holder, int position) {
        if (brands.get(position).getName() != null) {
            holder.binding.title.setText(brands.get(position).getName());
        } else {
            holder.binding.title.setText("");
        }
    }

    public void onBindBrandsViewHolder(BrandsItemViewHolder holder, int position) {
        if (brands.get(position).getName() != null) {
            holder.binding.title.setText(brands.get(position).getName());
        } else {
            holder.binding.title.setText("");
        }
        String cityImageUrl = brands.get(position).getImageUrlPng();

        // getDimension gives the size in pixels for the current display, and the cast truncates it
        // to an int.
        int padding = (int) holder.itemView.getContext().getResources().getDimension(R.dimen.brand_item_padding);

        // Holders are recycled, so both branches set the padding. When a URL is present, the icon
        // is inset and Glide loads the image. Otherwise the padding goes back to 0 and the empty
        // circle is set directly.
        if (cityImageUrl != null && !cityImageUrl.isEmpty()) {
            holder.binding.icon.setPadding(padding, padding, padding, padding);
            Glide.with(holder.itemView.getContext())
                    .load(cityImageUrl)
                    .apply(imageOptions)
                    .into(holder.binding.icon);
        } else {
            holder.binding.icon.setPadding(0, 0, 0, 0);
            holder.binding.icon.setImageResource(R.drawable.brand_circle_empty);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SECTION_NAME:
                onBindBrandCategoryNameViewHolder((BrandCategoryNameViewHolder) holder, position);
                break;
            case TYPE_BRAND:
                onBindBrandsViewHolder((BrandsItemViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, and getItemViewType returns
        // only those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_SECTION_NAME:
                RowBrandSectionNameBinding binding = RowBrandSectionNameBinding.inflate(inflater, parent, false);
                viewHolder = new BrandCategoryNameViewHolder(binding);
                break;
            case TYPE_BRAND:
                BaseRowBrandItemBinding itemBinding = BaseRowBrandItemBinding.inflate(inflater, parent, false);
                viewHolder = new BrandsItemViewHolder(itemBinding, brandsListener);
                break;
        }
        return viewHolder;
    }

    public static class BrandCategoryNameViewHolder extends RecyclerView.ViewHolder {
        RowBrandSectionNameBinding binding;

        public BrandCategoryNameViewHolder(RowBrandSectionNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class BrandsItemViewHolder extends RecyclerView.ViewHolder {

        BaseRowBrandItemBinding binding;

        private BrandsListener brandsListener;

        public BrandsItemViewHolder(BaseRowBrandItemBinding binding, BrandsListener brandsListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.brandsListener = brandsListener;

            binding.mainViewPaymentMethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a recycled holder reports its current
                    // row. It indexes the flat list including headers, so the listener should
                    // resolve it through getBrandsItem. getAdapterPosition returns
                    // RecyclerView.NO_POSITION when the row has no current position.
                    brandsListener.openBrandDetail(getAdapterPosition());
                }
            });
        }
    }

    /**
     * A header is added only the first time an initial appears, so the input should already be
     * grouped by initial. For Apple, Bosch, Acer the result is A, Apple, B, Bosch, Acer, with no
     * second A header. Each name must be non-null and non-empty.
     */
    public void updateBrandsList(List<BrandItem> brandList) {
        List<String> sections = new ArrayList<>(36);
        List<BrandItem> brands = new ArrayList<>();

        for (BrandItem brand : brandList) {

            String section = String.valueOf(brand.getName().charAt(0)).toUpperCase();

            if (!sections.contains(section)) {
                sections.add(section);
                //Add section
                BrandItem instance = new BrandItem();
                instance.setName(section);
                instance.setCategoryName(true);
                brands.add(instance);
            }

            //Add Brand
            brands.add(brand);

        }

        // The new list is swapped in before notifyDataSetChanged so that every row rebinds from
        // it. mSectionPositions is not rebuilt here; it is refreshed on the next getSections call.
        this.brands = brands;
        notifyDataSetChanged();
    }
}
