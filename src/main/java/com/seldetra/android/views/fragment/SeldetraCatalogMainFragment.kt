/*
 * Shows the catalog screen. It inflates its view binding, asks MainViewModel for categories, and
 * passes each category list the view model emits to updateMenu. The request carries a flag saying
 * whether the selected store is the athletic store. The store id is captured in onCreateView and
 * checked again in setupToolbar; if the user has switched stores, isLoaded is cleared and
 * categories are requested again. The binding exists only between onCreateView and onDestroyView,
 * so getMenuHolder and setupToolbar throw if they are called outside that window.
 */
package com.seldetra.android.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

import com.seldetra.android.databinding.SeldetraFragmentShopMainBinding
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.main.MainViewModel
import com.seldetra.core.android.utils.UserStore

@AndroidEntryPoint
class SeldetraCatalogMainFragment : BaseFragment() {

    /**
     * Cleared in onDestroyView so the fragment keeps no view references after its view is gone.
     */
    private var binding: SeldetraFragmentShopMainBinding? = null
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Store id the current categories were requested for; setupToolbar compares the live selection
     * against it to decide whether to reload.
     */
    private var currentStore: String = ""

    companion object {
        const val TAG: String = "tag_shop_main"

        @JvmStatic
        fun newInstance(): SeldetraCatalogMainFragment {
            val fragment = SeldetraCatalogMainFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun initUI() {
        // Tying the observer to viewLifecycleOwner ends it when the view is destroyed, so a
        // recreated view registers one fresh observer rather than stacking them.
        mainViewModel.categoriesLiveData.observe(viewLifecycleOwner) {
            updateMenu(it)
        }
        updateCategories()
    }

    private fun updateCategories() {
        // The store id is compared case-insensitively, so any casing of "st_seldetra_athletic"
        // counts as this store.
        val isSeldetra = UserStore.getUserSelectedStore().equals("st_seldetra_athletic", true)
        // The second argument carries the athletic-store check made just above.
        mainViewModel.loadCategories(true, isSeldetra)
    }

    override fun getMenuHolder(): FrameLayout {
        return binding!!.menuHolder
    }

    override fun toogleMenu() {
    }

    override fun updateProductCount() {
        baseActivity?.updateProductCount(null)
    }

    override fun backScreen() {
        val manager: FragmentManager? = baseActivity?.getSupportFragmentManager()
        // A missing activity or fragment manager counts as an empty back stack, so nothing is
        // popped.
        val backStackEntryCount = manager?.getBackStackEntryCount() ?: 0
        if (backStackEntryCount > 0) {
            baseActivity?.getSupportFragmentManager()?.popBackStack()
        }
    }

    override fun setupToolbar() {
        baseActivity?.setupBackToolbarDefaults(binding!!.sstoolbar, this, false, true)
        updateProductCount()
        val selStore = UserStore.getUserSelectedStore()
        // For example, if the selection changes to a different store id while this fragment is
        // hidden, the ids differ and categories reload; ids that differ only in letter case do not
        // trigger a reload.
        if (!selStore.equals(currentStore, ignoreCase = true)) {
            currentStore = selStore
            isLoaded = false
            updateCategories()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeldetraFragmentShopMainBinding.inflate(inflater, container, false)
        val rootView: View = binding!!.root
        // Recording the store before the first setupToolbar means that call sees no change and
        // does not repeat the load already started by initUI.
        currentStore = UserStore.getUserSelectedStore()
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        // The cast throws if the host activity is not a BaseActivity.
        observe(mainViewModel.unauthorized){
            (activity as BaseActivity).handleUnauthorized()
        }
    }
}
