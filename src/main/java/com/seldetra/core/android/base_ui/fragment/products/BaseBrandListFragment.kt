package com.seldetra.core.android.base_ui.fragment.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.adapter.BaseBrandsListAdapter
import com.seldetra.core.android.base_ui.listener.BrandsListener
import com.seldetra.core.android.common.config.ProductConfig
import com.seldetra.core.android.databinding.FragmentBrandsListBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The A-Z brands list; a brand opens its catalog page.
 */
@AndroidEntryPoint
class BaseBrandListFragment : Hilt_BaseBrandListFragment(), BrandsListener {

    companion object {
        const val TAG = "tag_brands_main_list"

        @JvmStatic
        fun newInstance(): BaseBrandListFragment {
            val fragment = BaseBrandListFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    @Inject
    lateinit var productConfig: ProductConfig

    private var _binding: FragmentBrandsListBinding? = null
    private val binding: FragmentBrandsListBinding get() = _binding!!

    private var adapter: BaseBrandsListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBrandsListBinding.inflate(inflater, container, false)
        adapter = BaseBrandsListAdapter(this)
        binding.rvProductsList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductsList.adapter = adapter
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setupToolbar() {
        (requireActivity() as BaseActivity).setupBackToolbarDefaults(binding.sstoolbar, this, true, true)
    }

    override fun openBrandDetail(position: Int) {
        val brand = adapter?.getBrandsItem(position) ?: return
        val activity = requireActivity() as BaseActivity
        activity.navigation.openBrandPage(activity, brand.name, brand.id, brand.name, productConfig.brandParentCategoryId)
    }
}
