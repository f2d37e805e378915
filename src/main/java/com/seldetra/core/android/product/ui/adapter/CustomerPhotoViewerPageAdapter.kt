/*
 * Supplies ViewPager2 with one page fragment per customer photo, in list order. It uses the parent
 * fragment's child manager and lifecycle, so page fragments are saved, restored and destroyed
 * along with that parent.
 */
package com.seldetra.core.android.product.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.seldetra.core.android.product.model.CustomerPhoto
import com.seldetra.core.android.product.ui.CustomerPhotoViewerPageFragment

class CustomerPhotoViewerPageAdapter(
    private val parentFragment: Fragment,
    private val customerPhoto: List<CustomerPhoto>
) : FragmentStateAdapter(parentFragment.childFragmentManager, parentFragment.lifecycle) {

    override fun getItemCount(): Int {
        return customerPhoto.size
    }

    override fun createFragment(position: Int): Fragment {
        return CustomerPhotoViewerPageFragment.newInstance(customerPhoto[position])
    }
}
