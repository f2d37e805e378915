/*
 * Holds the data for one slider on a CMS page: its position in the page's list, a list of image
 * URLs, and a list of paired left/right image entries. Both slider adapters read the URL list as
 * soon as they are built or bound, so it must be set first.
 */
package com.seldetra.core.android.cmsmodule;

import java.util.ArrayList;

public class BaseCMSSlideItemModel {

    private int cmsItemPosition;
    private ArrayList<String> urlsList;
    private ArrayList<TwoImageSlideItemModel> twoImageUrlList;

    public int getCmsItemPosition() {
        return cmsItemPosition;
    }

    public ArrayList<TwoImageSlideItemModel> getTwoImageUrlList() {
        return twoImageUrlList;
    }

    public ArrayList<String> getUrlsList() {
        return urlsList;
    }

    public void setCmsItemPosition(int cmsItemPosition) {
        this.cmsItemPosition = cmsItemPosition;
    }

    public void setTwoImageUrlList(ArrayList<TwoImageSlideItemModel> twoImageUrlList) {
        this.twoImageUrlList = twoImageUrlList;
    }

    public void setUrlsList(ArrayList<String> urlsList) {
        this.urlsList = urlsList;
    }
}
