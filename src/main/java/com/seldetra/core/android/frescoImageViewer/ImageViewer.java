/*
 * Shows a list of images in a full-screen dialog. The Builder gathers the settings, show() creates
 * the viewer and calls showDialog, and showDialog inflates ImageViewerBinding, gives its pager an
 * ImagesAdapter and opens the Dialog. The viewer keeps the Builder itself, not a copy of its
 * values. The adapter therefore reads items, hierarchyBuilder and allowSwipeToDismiss each time a
 * page is created, while the background, overlay and status-bar settings are read once at
 * showDialog.
 */
package com.seldetra.core.android.frescoImageViewer;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldetra.core.android.base_ui.customView.imageSlider.ImageSlideItem;
import com.seldetra.core.android.databinding.ImageViewerBinding;

import java.util.List;

/**
 * Full-screen viewer of a slider's images: one page per item, opened at the start position, over
 * the given background colour, with an optional overlay view on top. onDismiss closes it.
 */
public class ImageViewer<T> {

    private final Builder<T> builder;
    /**
     * Set by showDialog and cleared by onDismiss; null means nothing is showing.
     */
    private Dialog dialog;

    private ImageViewer(Builder<T> builder) {
        this.builder = builder;
    }

    /**
     * The null check makes repeated calls harmless: after the first call, dialog is null and later
     * calls do nothing.
     */
    public void onDismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private ImageViewer<T> showDialog() {
        Context context = builder.context;
        ImageViewerBinding binding = ImageViewerBinding.inflate(LayoutInflater.from(context));
        // 0, the unset default, keeps the layout's own background, so no colour lookup is
        // attempted with an invalid id.
        if (builder.backgroundColorRes != 0) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(context, builder.backgroundColorRes));
        }
        binding.pager.setAdapter(new ImagesAdapter());
        // ViewPager ignores setCurrentItem while it has no adapter or no items, so this call must
        // follow setAdapter. Out-of-range values are clamped: with 3 items, a start position of 5
        // opens page 2. false skips the scroll animation.
        binding.pager.setCurrentItem(builder.startPosition, false);
        if (builder.overlayView != null) {
            binding.container.addView(builder.overlayView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The platform requires requestWindowFeature before setContentView; calling it afterwards
        // throws.
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // getWindow() can return null, and the flag is added only when hideStatusBar was set.
        if (window != null && builder.hideStatusBar) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.show();
        return this;
    }

    /**
     * ImageSlideItem items give their URL directly; any other item falls back to toString(). A
     * null item yields null, and that page is left without an image.
     */
    private String urlOf(T item) {
        if (item instanceof ImageSlideItem) {
            return ((ImageSlideItem) item).getUrl();
        }
        return item != null ? item.toString() : null;
    }

    private final class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return builder.items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(container.getContext());
            if (builder.hierarchyBuilder != null) {
                // build() is called per page, so each SimpleDraweeView gets its own hierarchy
                // instance rather than one shared across pages.
                image.setHierarchy(builder.hierarchyBuilder.build());
            }
            String url = urlOf(builder.items.get(position));
            if (url != null) {
                image.setImageURI(Uri.parse(url));
            }
            if (builder.allowSwipeToDismiss) {
                // With allowSwipeToDismiss set, a tap on any page closes the whole dialog through
                // onDismiss.
                image.setOnClickListener(v -> onDismiss());
            }
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes that
            // page's addView.
            container.removeView((View) object);
        }
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> items;
        private int backgroundColorRes;
        private View overlayView;
        private boolean hideStatusBar;
        private boolean allowZooming;
        private boolean allowSwipeToDismiss;
        private int startPosition;
        private GenericDraweeHierarchyBuilder hierarchyBuilder;
        private String sliderId;
        private int sliderPositionInList;

        public Builder(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        public Builder<T> setBackgroundColorRes(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder<T> setOverlayView(View view) {
            this.overlayView = view;
            return this;
        }

        public Builder<T> hideStatusBar(boolean hide) {
            this.hideStatusBar = hide;
            return this;
        }

        public Builder<T> allowZooming(boolean allow) {
            this.allowZooming = allow;
            return this;
        }

        public Builder<T> allowSwipeToDismiss(boolean allow) {
            this.allowSwipeToDismiss = allow;
            return this;
        }

        public Builder<T> setStartPosition(int position) {
            this.startPosition = position;
            return this;
        }

        public Builder<T> setCustomDraweeHierarchyBuilder(GenericDraweeHierarchyBuilder hierarchyBuilder) {
            this.hierarchyBuilder = hierarchyBuilder;
            return this;
        }

        public Builder<T> setSliderId(String sliderId) {
            this.sliderId = sliderId;
            return this;
        }

        public Builder<T> setSliderPositionInList(int sliderPositionInList) {
            this.sliderPositionInList = sliderPositionInList;
            return this;
        }

        /**
         * Each call builds a new viewer and opens a new dialog; the returned viewer is the handle
         * needed for onDismiss.
         */
        public ImageViewer<T> show() {
            return new ImageViewer<>(this).showDialog();
        }
    }
}
