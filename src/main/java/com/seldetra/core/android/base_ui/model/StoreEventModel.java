/*
 * Describes one entry that may wrap an in-app message, store locator items, a raffle or a CMS
 * block list item, together with its view type, priority, loaded flag and block id. getPriority
 * ranks entries by the content they hold and uses the stored number only when neither store
 * locator items nor a raffle is set.
 */
package com.seldetra.core.android.base_ui.model;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.profile.model.InAppMessageModel;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.store.model.StoreLocatorItems;

public class StoreEventModel {

    private double frequency;
    private InAppMessageModel inAppMessageModel;

    private StoreLocatorItems storeLocatorItems;
    private boolean storePageUse;

    private CMSBlockListItem blueFootCmsItems;

    /**
     * View-type codes for typeOfView; the field starts at -1, which matches none of them, until
     * setTypeOfView is called.
     */
    public final static int TYPE_IN_APP_MESSAGE = 30;
    public final static int TYPE_CMS_ITEM = 31;
    public final static int TYPE_STORE_DETAIL = 32;
    public final static int TYPE_NEW_RELEASE = 33;
    private int typeOfView = -1;

    private RaffleItem raffleItem;

    private int priority;

    private boolean loaded = false;

    private int blockIdForLoading;


    public int getBlockIdForLoading() {
        return blockIdForLoading;
    }

    public CMSBlockListItem getBlueFootCmsItems() {
        return blueFootCmsItems;
    }

    public double getFrequency() {
        return frequency;
    }

    public InAppMessageModel getInAppMessageModel() {
        return inAppMessageModel;
    }

    /**
     * Content overrides the stored value: an entry with store locator items returns 5000,
     * otherwise one with a raffle returns 1000, otherwise the value from setPriority. For example,
     * an entry holding both a raffle and store locator items gives 5000, and calling
     * setPriority(9000) on it does not change the result.
     */
    public int getPriority() {
        if (storeLocatorItems != null)
            return 5000;
        else if (raffleItem != null)
            return 1000;
        else
            return priority;
    }

    public RaffleItem getRaffleItem() {
        return raffleItem;
    }

    public StoreLocatorItems getStoreLocatorItems() {
        return storeLocatorItems;
    }

    public int getTypeOfView() {
        return typeOfView;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isStorePageUse() {
        return storePageUse;
    }

    public void setBlockIdForLoading(int blockIdForLoading) {
        this.blockIdForLoading = blockIdForLoading;
    }

    public void setBlueFootCmsItems(CMSBlockListItem blueFootCmsItems) {
        this.blueFootCmsItems = blueFootCmsItems;
    }

    public void setFrequency(double frequency) {
        this.frequency = frequency;
    }

    public void setInAppMessageModel(InAppMessageModel inAppMessageModel) {
        this.inAppMessageModel = inAppMessageModel;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setRaffleItem(RaffleItem raffleItem) {
        this.raffleItem = raffleItem;
    }

    public void setStoreLocatorItems(StoreLocatorItems storeLocatorItems) {
        this.storeLocatorItems = storeLocatorItems;
    }

    public void setStorePageUse(boolean storePageUse) {
        this.storePageUse = storePageUse;
    }

    public void setTypeOfView(int typeOfView) {
        this.typeOfView = typeOfView;
    }
}
