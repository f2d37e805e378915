/*
 * Callbacks that a slide page uses to get the current slide list and to read and store video
 * playback positions keyed by URL.
 */
package com.seldetra.core.android.base_ui.customView.imageSlider;

import java.util.ArrayList;

public interface ImageSliderListener {

    ArrayList<ImageSlideItem> getActualSliderList();

    /**
     * For video
     */
    long getCurrentVideoPosition(String url);

    void onSetCurrentVideoPosition(String url, long timeInMs);

}
