/*
 * Shows profile menu entries, each with an icon, an optional title and subtitle, and an optional
 * highlight color. Taps on a row's main view are sent to ProfileMenuClickListener.openMenuItem
 * with the row position. The adapter starts with an empty list and is filled through
 * setProfileMenuItems, which swaps the list and redraws every row. Each view holder records the
 * layout's own icon tint and text colors when it is created. Binding can then put those back for
 * items without a color, even when the holder was last used for a colored item.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.listener.ProfileMenuClickListener;
import com.seldetra.core.android.base_ui.model.ProfileMenuItem;
import com.seldetra.core.android.databinding.BaseProfileMenuViewIdBinding;

import java.util.ArrayList;

public class BaseProfileMenuAdapter extends RecyclerView.Adapter<BaseProfileMenuAdapter.ProfileMenuItemViewHolder> {

    private ArrayList<ProfileMenuItem> profileMenuItems;
    private ProfileMenuClickListener listener;

    /**
     * This returns the adapter's own list, not a copy; changes made to it only appear after the
     * adapter is notified.
     */
    public ArrayList<ProfileMenuItem> getProfileMenuItems(){
        return profileMenuItems;
    }

    public void setProfileMenuItems(ArrayList<ProfileMenuItem> data){
        profileMenuItems = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProfileMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseProfileMenuViewIdBinding binding = BaseProfileMenuViewIdBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new ProfileMenuItemViewHolder(binding, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileMenuItemViewHolder viewHolder, int position) {
        ProfileMenuItem profileMenuItem = profileMenuItems.get(position);
        // The icon is set on every bind, since recycled holders keep the previous item's image.
        viewHolder.binding.image.setImageResource(profileMenuItem.getImageResourceId());

        // A null title is hidden with GONE so it takes no space; VISIBLE is set again because a
        // recycled row may have hidden it.
        if (profileMenuItem.getTitle() != null){
            viewHolder.binding.title.setVisibility(View.VISIBLE);
            viewHolder.binding.title.setText(profileMenuItem.getTitle());
        }
        else {
            viewHolder.binding.title.setVisibility(View.GONE);
        }

        if (profileMenuItem.getSubTitle() != null){
            viewHolder.binding.subtitle.setVisibility(View.VISIBLE);
            viewHolder.binding.subtitle.setText(profileMenuItem.getSubTitle());
        }
        else {
            viewHolder.binding.subtitle.setVisibility(View.GONE);
        }

        // A main color of -1 means the item has no color. Any other value is used as a color
        // resource id: it is resolved through ContextCompat.getColor and applied to the icon tint
        // and to both text views.
        if(profileMenuItem.getMainColor() != -1){
            ImageViewCompat.setImageTintList(viewHolder.binding.image, ColorStateList.valueOf(ContextCompat.getColor(viewHolder.itemView.getContext(), profileMenuItem.getMainColor())));
            viewHolder.binding.title.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), profileMenuItem.getMainColor()));
            viewHolder.binding.subtitle.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), profileMenuItem.getMainColor()));
        }
        else {
            // This restores the colors saved in the holder, so an uncolored item shown in a row
            // that last held a colored item gets the layout's defaults back.
            ImageViewCompat.setImageTintList(viewHolder.binding.image, viewHolder.defaultImageTint);
            viewHolder.binding.title.setTextColor(viewHolder.defaultTitleColors);
            viewHolder.binding.subtitle.setTextColor(viewHolder.defaultSubtitleColors);
        }
    }

    @Override
    public int getItemCount() {
        return profileMenuItems.size();
    }

    public static class ProfileMenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        BaseProfileMenuViewIdBinding binding;
        private ProfileMenuClickListener listener;
        /**
         * These three are read in the constructor, before any bind can change them, so they always
         * hold the layout's original values.
         */
        private final ColorStateList defaultImageTint;
        private final ColorStateList defaultTitleColors;
        private final ColorStateList defaultSubtitleColors;

        public ProfileMenuItemViewHolder(BaseProfileMenuViewIdBinding binding, ProfileMenuClickListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.defaultImageTint = ImageViewCompat.getImageTintList(binding.image);
            this.defaultTitleColors = binding.title.getTextColors();
            this.defaultSubtitleColors = binding.subtitle.getTextColors();
            binding.mainView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only main_view registers this holder as its click listener, so every click that
            // reaches onClick comes from the row's main view.
            if (view.getId() == R.id.main_view){
                listener.openMenuItem(getAdapterPosition());
            }
        }
    }

    /**
     * The list starts empty, so getItemCount is 0 until setProfileMenuItems supplies items.
     */
    public BaseProfileMenuAdapter(ProfileMenuClickListener listener){
        this.listener = listener;
        profileMenuItems = new ArrayList<>();
    }
}
