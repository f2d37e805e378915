/*
 * Payload posted when a slide is tapped. It carries the slide's index within its slider and the
 * slider's position in the CMS list, passed to the constructor in that order.
 */
package com.seldetra.core.android.cmsmodule;

public class OpenSlideItemEvent {

    private int positionSlide;
    private int postionCMS;
    public OpenSlideItemEvent(int position, int postionCMS) {
        this.positionSlide = position;
        this.postionCMS = postionCMS;
    }

    public int getPositionSlide() {
        return positionSlide;
    }

    public int getPostionCMS() {
        return postionCMS;
    }

    public void setPositionSlide(int positionSlide) {
        this.positionSlide = positionSlide;
    }

    public void setPostionCMS(int postionCMS) {
        this.postionCMS = postionCMS;
    }
}
