/*
 * Holds a slider's large and origin URL lists and turns each into a list of image-type slide
 * items. It also keeps the slider's id, its position in an outer list and a map of video positions
 * keyed by URL. Both slide lists stay empty until generateSliderItems runs.
 */
package com.seldetra.core.android.base_ui.customView.imageSlider;

import java.util.ArrayList;
import java.util.HashMap;

public class ImageSliderManager {

    public static final int TYPE_IMAGE = 1;
    private ArrayList<String> imageUrlsLarge;
    private ArrayList<String> imageUrlOrigin;

    protected ArrayList<ImageSlideItem> sliders = new ArrayList<>();
    protected ArrayList<ImageSlideItem> slidersOrigin = new ArrayList<>();
    /**
     * Last stored playback position per URL in milliseconds; storing again for the same URL
     * overwrites the earlier value.
     */
    private HashMap<String, Long> videoPostionInMs;
    private String sliderId;
    private int sliderPositionInList;


    public ImageSliderManager(String sliderId, int sliderPositionInList, ArrayList<String> urls, ArrayList<String> urlsOrigin) {
        this.sliderId = sliderId;
        this.sliderPositionInList = sliderPositionInList;
        this.imageUrlsLarge = urls;
        this.imageUrlOrigin = urlsOrigin;
        videoPostionInMs = new HashMap<>();
    }

    public ImageSlideItem forImage(String imageUrl) {
        ImageSlideItem slide = new ImageSlideItem(TYPE_IMAGE);
        slide.setUrl(imageUrl);
        return slide;
    }

    /**
     * Builds one image slide per URL, in order, so three large URLs give three sliders; the two
     * lists need not match in length. Each call replaces both lists, and a null URL list throws
     * when iterated.
     */
    public ArrayList<ImageSlideItem> generateSliderItems() {
        ArrayList<ImageSlideItem> largeOnes = new ArrayList<>();
        ArrayList<ImageSlideItem> originOnes = new ArrayList<>();

        for (String url : imageUrlsLarge) {
            largeOnes.add(this.forImage(url));
        }
        for (String url : imageUrlOrigin) {
            originOnes.add(this.forImage(url));
        }

        // The fields get copies, so the returned list and the stored sliders are separate lists
        // sharing the same items.
        this.sliders = new ArrayList<>(largeOnes);
        this.slidersOrigin = new ArrayList<>(originOnes);

        return largeOnes;
    }

    public String getSliderId() {
        return sliderId;
    }

    public int getSliderPositionInList() {
        return sliderPositionInList;
    }

    public ArrayList<ImageSlideItem> getSliders() {
        return sliders;
    }

    public ArrayList<ImageSlideItem> getSlidersOrigin() {
        return slidersOrigin;
    }

    public HashMap<String, Long> getVideoPostionInMs() {
        return videoPostionInMs;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }


    public void setSlidersOrigin(ArrayList<ImageSlideItem> slidersOrigin) {
        this.slidersOrigin = slidersOrigin;
    }

    public void setVideoPostionInMs(String url, long timeInMs) {
        this.videoPostionInMs.put(url, timeInMs);
    }


}
