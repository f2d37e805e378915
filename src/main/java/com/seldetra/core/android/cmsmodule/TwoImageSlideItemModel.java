/*
 * Holds a left and a right image URL as one entry of BaseCMSSlideItemModel's paired-image list.
 * Both fields are set in the constructor and can be replaced later through setters.
 */
package com.seldetra.core.android.cmsmodule;

public class TwoImageSlideItemModel {
    private String urlLeft;
    private String urlRight;

    public TwoImageSlideItemModel(String urlLeft, String urlRight) {
        this.urlLeft = urlLeft;
        this.urlRight = urlRight;
    }

    public String getUrlLeft() {
        return urlLeft;
    }

    public String getUrlRight() {
        return urlRight;
    }

    public void setUrlLeft(String urlLeft) {
        this.urlLeft = urlLeft;
    }

    public void setUrlRight(String urlRight) {
        this.urlRight = urlRight;
    }
}
