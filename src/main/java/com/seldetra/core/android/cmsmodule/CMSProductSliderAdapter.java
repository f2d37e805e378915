/*
 * ViewPager2 adapter that creates one CMSProductSlideItemFragment per URL in the slider model.
 * Each fragment gets the slider's CMS position, its page index and its URL. The page count is
 * taken once, from the URL list's size, when the adapter is built.
 */
package com.seldetra.core.android.cmsmodule;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class CMSProductSliderAdapter extends FragmentStateAdapter {
    protected BaseCMSSlideItemModel sliderItem;
    protected int realCount;
    protected int mCurrentPosition = -1;

    public CMSProductSliderAdapter(Fragment fragment, BaseCMSSlideItemModel cmsListItemModel) {
        super(fragment);
        this.sliderItem = cmsListItemModel;
        // Captured once, so URLs added to the list later are not paged.
        realCount = sliderItem.getUrlsList().size();
    }

    @Override
    public int getItemCount() {
        return realCount;
    }

    public int getCMSItemPosition() {
        return sliderItem.getCmsItemPosition();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return CMSProductSlideItemFragment.forSlideeInfo(sliderItem.getCmsItemPosition(), position, sliderItem.getUrlsList().get(position));
    }


    public CharSequence getPageTitle(int position) {
        return "";
    }

}
