/*
 * Supplies a ViewPager2 with one image page per large-URL slide, using an ImageSliderManager built
 * in the constructor from the two URL lists. createFragment hands each page its slide URL, its
 * index, the origin slide list, the slider id and the slider's position in the outer list. It also
 * attaches one shared listener to every page. Through that listener a page can read and store
 * video positions in the manager's map, and can get a rebuilt large-URL list before opening a
 * full-screen view.
 */
package com.seldetra.core.android.base_ui.customView.imageSlider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public class BaseProductSliderAdapter extends FragmentStateAdapter {

    private ImageSliderListener imageSliderListener = new ImageSliderListener() {
        @Override
        public long getCurrentVideoPosition(String url) {
            // A position must already be stored for this url: a missing key gives null, and
            // unboxing that null to long throws a NullPointerException.
            return imageSliderManager.getVideoPostionInMs().get(url);
        }

        @Override
        public void onSetCurrentVideoPosition(String url, long positionInMs) {
            imageSliderManager.setVideoPostionInMs(url, positionInMs);
        }

        @Override
        public ArrayList<ImageSlideItem> getActualSliderList() {
            // Rebuilds both lists from the stored URL lists first, so each call returns new item
            // objects.
            imageSliderManager.generateSliderItems();
            return imageSliderManager.getSliders();
        }
    };
    ImageSliderManager imageSliderManager;

    public BaseProductSliderAdapter(@NonNull Fragment fragment, ArrayList<String> urlsLarge, ArrayList<String> urlsOrigin, String sliderId, int sliderPositioninList) {
        super(fragment);
        imageSliderManager = new ImageSliderManager(sliderId, sliderPositioninList, urlsLarge, urlsOrigin);
        // Built here so that getItemCount and createFragment see filled lists as soon as the pager
        // asks.
        imageSliderManager.generateSliderItems();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        ProductSlideItemImageFragment imageFragment = ProductSlideItemImageFragment.forImageUrl(imageSliderManager.getSliders().get(position).getUrl(), position, imageSliderManager.getSlidersOrigin(), imageSliderManager.getSliderId(), imageSliderManager.getSliderPositionInList());
        imageFragment.setImageSliderListener(imageSliderListener);
        return imageFragment;
    }

    @Override
    public int getItemCount() {
        return imageSliderManager.getSliders().size();
    }

}
