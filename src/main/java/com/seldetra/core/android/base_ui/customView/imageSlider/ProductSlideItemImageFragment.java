/*
 * Shows one slider image in a page and, on tap, opens a full-screen viewer over a list of slides,
 * starting at this page's index. forImageUrl packs the URL, index, origin slide list, slider id
 * and position in the outer list into the fragment's arguments. onCreateView reads them back,
 * inflates the binding and loads the image. On a tap, a list from an attached ImageSliderListener
 * takes precedence over the list from the arguments. The binding is null after onDestroyView, so
 * view work belongs between these two callbacks.
 */
package com.seldetra.core.android.base_ui.customView.imageSlider;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.customView.BaseCloseFullScreenImageOverlay;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.OverlayImageListener;
import com.seldetra.core.android.databinding.BaseFragmentStartPageItemDefaultBinding;
import com.seldetra.core.android.frescoImageViewer.ImageViewer;

import java.util.ArrayList;

public class ProductSlideItemImageFragment extends BaseFragment {

    private static final String ARG_SLIDE_URL = "arg_slide_url";
    private static final String ARG_SLIDE_POSITION = "arg_slide_position";
    private static final String ARG_SLIDE_ID = "arg_slide_id";
    private static final String ARG_SLIDER_POSITION_IN_LIST = "ar_slide_pos_in_list";
    private static final String ARG_SLIDE_URLS_ARRAY = "arg_slide_urls_array";
    private BaseFragmentStartPageItemDefaultBinding binding;
    private String slideUrl;
    private int slidePosition;
    private ArrayList<ImageSlideItem> sliderUtems;
    private BaseActivity baseActivity;
    private ImageViewer imageViewer;
    private ImageSliderListener imageSliderListener = null;
    private String sliderId;
    private int sliderPositionInList;


    /**
     * Glide options: decode to at most 600 by 600 pixels, scale to fit inside that box, and show
     * white until the image arrives.
     */
    RequestOptions imageOptions = new RequestOptions().override(600, 600).transform(new FitCenter()).placeholder(new ColorDrawable(Color.WHITE));


    /**
     * Values go into arguments rather than fields because the framework saves and restores
     * arguments when it recreates the fragment; the listener is not among them.
     */
    public static ProductSlideItemImageFragment forImageUrl(String imageUrlHigRes, int position, ArrayList<ImageSlideItem> slidersOrigin, String sliderId, int sliderPositionInList) {
        final Bundle args = new Bundle();
        args.putString(ARG_SLIDE_URL, imageUrlHigRes);
        args.putInt(ARG_SLIDE_POSITION, position);
        // ImageSlideItem must be Parcelable for it to be stored in the Bundle.
        args.putParcelableArrayList(ARG_SLIDE_URLS_ARRAY, slidersOrigin);
        args.putString(ARG_SLIDE_ID, sliderId);
        args.putInt(ARG_SLIDER_POSITION_IN_LIST, sliderPositionInList);
        ProductSlideItemImageFragment fragment = new ProductSlideItemImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {
        // A missing URL becomes empty, which loadImage treats as nothing to show; a missing id
        // gives null and missing positions give 0.
        slideUrl = getArguments().getString(ARG_SLIDE_URL, "");
        slidePosition = getArguments().getInt(ARG_SLIDE_POSITION, 0);
        sliderUtems = getArguments().getParcelableArrayList(ARG_SLIDE_URLS_ARRAY);
        sliderId = getArguments().getString(ARG_SLIDE_ID);
        sliderPositionInList = getArguments().getInt(ARG_SLIDER_POSITION_IN_LIST);

        binding = BaseFragmentStartPageItemDefaultBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Throws ClassCastException if the hosting activity is not a BaseActivity.
        baseActivity = (BaseActivity) requireActivity();
        loadImage();

        binding.slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFullscreenList();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    private void loadImage() {
        // An empty URL skips both loads and leaves the view unset.
        if (!slideUrl.equalsIgnoreCase("")) {
            Uri uri = Uri.parse(slideUrl);
            // Both the direct URI and the Glide request target the same view; Glide's request,
            // carrying the size limit and the placeholder, is issued second.
            binding.slide.setImageURI(uri);

            Glide.with(baseActivity).asDrawable().load(slideUrl).apply(imageOptions).into(binding.slide);
        }

    }


    private void showFullscreenList() {
        // When a listener is set, the list from the arguments is replaced by the listener's
        // freshly built large-URL list; otherwise the list from the arguments is used.
        if (imageSliderListener != null)
            this.sliderUtems = imageSliderListener.getActualSliderList();
        // With no listener and no list in the arguments, a tap does nothing.
        if (this.sliderUtems != null) {

            GenericDraweeHierarchyBuilder customDraweeHierarchyBuilder = GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setFailureImage(R.color.white)
                    .setPlaceholderImage(R.color.white);

            // A viewer opened by an earlier tap is dismissed first, so this fragment never keeps
            // two open.
            if (this.imageViewer != null)
                this.imageViewer.onDismiss();

            // The close action dismisses whatever viewer the field holds when it runs, which is
            // the one built just below.
            BaseCloseFullScreenImageOverlay baseFullscreenImageOverlay = new BaseCloseFullScreenImageOverlay(getContext(), new OverlayImageListener() {
                @Override
                public void actionCloseFullscreenImage() {
                    if (imageViewer != null)
                        imageViewer.onDismiss();
                }
            });

            // Opens at this page's index; with the listener's list that index matches the
            // adapter's, because both lists come from the large URLs.
            this.imageViewer = new ImageViewer.Builder<>(baseActivity, this.sliderUtems)
                    .setBackgroundColorRes(R.color.white)
                    .setOverlayView(baseFullscreenImageOverlay)
                    .hideStatusBar(true)
                    .allowZooming(true)
                    .allowSwipeToDismiss(true)
                    .setStartPosition(this.slidePosition)
                    .setCustomDraweeHierarchyBuilder(customDraweeHierarchyBuilder)
                    .setSliderId(this.sliderId)
                    .setSliderPositionInList(this.sliderPositionInList)
                    .show();
        }
    }


    /**
     * Held only in memory, unlike the arguments; the adapter sets it right after creating the
     * fragment.
     */
    public void setImageSliderListener(ImageSliderListener imageSliderListener) {
        this.imageSliderListener = imageSliderListener;
    }
}
