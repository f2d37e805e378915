/*
 * Shows one slider image as a fragment. Instances come from forSlideeInfo, which packs the
 * slider's CMS position, the slide index and the image URL into the arguments. onCreateView reads
 * those back, inflates the layout and starts the Glide load. A tap then posts an
 * OpenSlideItemEvent on RxBus under the tag "event_open_slide_item", so subscribers to that tag
 * learn which slide of which slider was tapped.
 */
package com.seldetra.core.android.cmsmodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.databinding.CmsFragmentSlideItemBinding;
import com.hwangjr.rxbus.RxBus;

import com.bumptech.glide.request.RequestOptions;

public class CMSProductSlideItemFragment extends BaseFragment {

    /**
     * Argument keys; each must be distinct so the three values do not overwrite each other in the
     * Bundle.
     */
    private static final String ARG_SLIDE_POSTION = "arg_slide_position";
    private static final String ARG_SLIDER_URL = "arg_slide_url";
    private static final String ARG_SLIDER_POSITION = "arg_slider_position";

    /**
     * A white placeholder shows while the image loads.
     */
    RequestOptions imageOptions = new RequestOptions().placeholder(
            R.color.white
            );



    /**
     * Static accessors that the click listener uses to read the positions stored on this instance.
     */
    public static int getSlidePosition(CMSProductSlideItemFragment item) {
        return item.slidePosition;
    }

    public static int getCmsSliderPosition(CMSProductSlideItemFragment item) {
        return item.cmsSliderPosition;
    }


    /**
     * onCreateView reads every value from the arguments, so instances need to be made here rather
     * than with the bare constructor.
     */
    public static CMSProductSlideItemFragment forSlideeInfo(int cmsSliderPosition, int position, String imageUrl) {
        Bundle b = new Bundle();
        b.putInt(ARG_SLIDER_POSITION, cmsSliderPosition);
        b.putInt(ARG_SLIDE_POSTION, position);
        b.putString(ARG_SLIDER_URL, imageUrl);

        CMSProductSlideItemFragment fragment = new CMSProductSlideItemFragment();
        fragment.setArguments(b);
        return fragment;
    }

    private CmsFragmentSlideItemBinding binding;
    private int slidePosition, cmsSliderPosition;
    private String imageUrl;

    private BaseActivity baseActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // requireActivity throws if the fragment is not attached, and the cast needs the host to
        // be a BaseActivity. Glide loads are tied to that activity.
        this.baseActivity = (BaseActivity) requireActivity();

        cmsSliderPosition = getArguments().getInt(ARG_SLIDER_POSITION, 0);
        imageUrl = getArguments().getString(ARG_SLIDER_URL);
        slidePosition = getArguments().getInt(ARG_SLIDE_POSTION, 0);
        binding  = CmsFragmentSlideItemBinding.inflate(inflater, container, false);

        LinearLayout linearLayout = binding.getRoot();

        loadImage();
        binding.mainSlideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide index goes first and the slider's CMS position second, matching
                // OpenSlideItemEvent's constructor order.
                RxBus.get().post("event_open_slide_item", new OpenSlideItemEvent(getSlidePosition(CMSProductSlideItemFragment.this), getCmsSliderPosition(CMSProductSlideItemFragment.this)));
            }
        });

        return linearLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone so the fragment does not keep the old view
        // hierarchy alive.
        binding = null;
    }

    private void loadImage() {
        // An empty URL skips the load and leaves the slide view as the layout defines it.
        if(!imageUrl.equalsIgnoreCase(""))
            Glide.with(baseActivity).load((imageUrl)).apply(imageOptions).into(binding.slide);
    }
}
