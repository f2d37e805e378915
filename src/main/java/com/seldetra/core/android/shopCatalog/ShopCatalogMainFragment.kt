/*
 * Hosts the shop catalog Compose page in a fragment and turns the page's callbacks into calls on
 * the hosting activity, which it casts to BaseActivity. When the view is created, it gives the
 * view model the stored brand and new-release category ids and any remote config, then loads
 * categories from the database with the main-store flag. onClickToCategory chooses the screen a
 * tapped category opens. A store change, made from the page or found in setupToolbar, clears the
 * loaded flag and reloads categories.
 */
package com.seldetra.core.android.shopCatalog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.event.EventUpdateLeftSideMenu
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects uiConfig into this fragment through the generated Hilt_ base class.
 */
@AndroidEntryPoint
class ShopCatalogMainFragment : Hilt_ShopCatalogMainFragment() {

    /**
     * Scoped to this fragment and handed to ShopCatalogPage, so the page and the fragment share
     * one state holder.
     */
    private val viewModel: ShopCatalogViewModel by viewModels()

    /**
     * appInternalName picks the main-store rule and is passed to the brand and new-release
     * navigation calls.
     */
    @Inject lateinit var uiConfig: UIConfig

    /**
     * Seldetra counts as the main store only when the selected store id matches, ignoring case;
     * every other app always counts as the main store.
     */
    private fun isMainStoreSelected(): Boolean {
        return when(uiConfig.appInternalName) {
            "Seldetra" -> UserStore.getUserSelectedStore().equals("st_seldetra_athletic", true)
            "Karmaloop" -> {
                // The comparison result is not used; Karmaloop always counts as the main store
                UserStore.getUserSelectedStore().equals("st_karma_karmaloop", true)
                true
            }
            else -> true
        }
    }

    /**
     * Pops one back-stack entry only when the count is above zero; with an empty stack the call
     * does nothing.
     */
    override fun backScreen() {
        if ((activity as BaseActivity) != null && (activity as BaseActivity).supportFragmentManager != null
                && ((activity as BaseActivity).supportFragmentManager?.backStackEntryCount ?: 0) > 0 ) {
            (activity as BaseActivity).supportFragmentManager?.popBackStack()
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: the view model's brand and new-release
     * ids, then titles, then the ids 0 and -1, then a non-empty filter, then the CMS display mode,
     * then whether a submenu exists. For example, a category whose id equals categoryBrandId opens
     * the brand list whatever its title.
     */
    private fun onClickToCategory(category: Category) {
        val categoryBrand: Int? = viewModel.categoryBrandId.value
        val categoryNewRelease: Int? = viewModel.categoryNewReleasesId.value
        // Built from the link before any branch runs, but used only by the filtered-catalog
        // branch.
        val filter = DeeplinksManager.generateFiltersParam(category.link)
        // category.id must be non-null once a brand id is set, because the !! is evaluated before
        // the comparison.
        if (categoryBrand != null && category.id!!.equals(categoryBrand)) {
            (activity as BaseActivity).navigation.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)
        } else if (categoryNewRelease != null && category.id!!.equals(categoryNewRelease)) {
            (activity as BaseActivity).navigation.openNewReleaseMainList(activity as BaseActivity, uiConfig.appInternalName)
        } else {
            // Title checks are exact and case-sensitive, so "brands" or "All Brands" fall through
            // to the later checks.
            if (category.title.equals("Brands")) {
                (activity as BaseActivity).navigation.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)
            } else if (category.title.equals("ALL Brands")) {
                (activity as BaseActivity).navigation.openBrandsListFragmnet(activity as BaseActivity, uiConfig.appInternalName)
            } else if (category.title.equals("Releases")) {
                (activity as BaseActivity).navigation.openNewReleaseMainList(activity as BaseActivity, uiConfig.appInternalName)
            } else if (category.id == 0 || category.id == -1) {
                (activity as BaseActivity).parseWebUrl(category.link)
            } else {
                // A link that yields filter options opens the filtered catalog, even if the
                // display mode is CMS_PAGE.
                if (!filter.filterOptionsByCategory.isNullOrEmpty()) {
                    (activity as BaseActivity).navigation.openProductCatalogByCategoryWithFilter(activity as BaseActivity, category.id!!, category.title, filter)
                } else {
                    // The display mode comparison ignores case, so "cms_page" also opens the CMS
                    // page, keyed by the category id as a string.
                    if (category.displayMode != null && category.displayMode.equals("CMS_PAGE", true)) {
                        (activity as BaseActivity).navigation.openCMSPageByPageId(activity as BaseActivity, category.id.toString(), false, true)
                    } else {
                        // Both branches log the top-category analytics event first; a category
                        // with sub-entries opens its detail screen, and one without opens the
                        // product list directly.
                        if (!category.subMenu.isEmpty()) {
                            (activity as BaseActivity).analyticsHelper.eventOpenTopCategory(category.level, category.title)
                            (activity as BaseActivity).navigation.openShopCategoryDetail(activity as BaseActivity, category)
                        } else {
                            (activity as BaseActivity).analyticsHelper.eventOpenTopCategory(category.level, category.title)
                            (activity as BaseActivity).navigation.openProductCatalogByCategory(activity as BaseActivity, category.id!!, category.title)
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-reads the main-store rule on each call, so a store change made since the last call is
     * picked up.
     */
    private fun updateCategories() {
        val isMainStore = isMainStoreSelected()
        viewModel.loadCategories(fromDB = true, seldetra = isMainStore)
    }

    private fun initUI() {
        updateCategories()
    }

    /**
     * TAG is a fixed string key for this fragment.
     */
    companion object {
        const val TAG = "tag_shop_main"
        @JvmStatic
        fun newInstance(): ShopCatalogMainFragment {
            // The arguments Bundle is empty; the fragment reads no arguments.
            val args = Bundle()
            val fragment = ShopCatalogMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ids are set before initUI, so they are already present when onClickToCategory
        // compares against them.
        viewModel.onSetCategoryBrandId(UserStore.getCategoryBrand().toInt())
        viewModel.onSetCategoryNewReleaseId(UserStore.getCategoryNewReleases().toInt())
        val remoteConfig = (activity as BaseActivity).getRemoteConfig()
        // The remote config is forwarded only when the activity returns one.
        if (remoteConfig != null) viewModel.onSetRemoteConfig(remoteConfig)
        initUI()
        // Every unauthorized emission is sent to the activity's handleUnauthorized.
        observe(viewModel.unauthorized) { (activity as BaseActivity).handleUnauthorized() }
    }

    override fun setupToolbar() {
        // Saves the store before updateToolbar so a change made during that call can be detected.
        val oldStore = UserStore.getUserSelectedStore()
        viewModel.updateToolbar()
        updateProductCount()
        // Reloads only when the store differs, ignoring case; otherwise the loaded categories are
        // kept.
        if (!UserStore.getUserSelectedStore().equals(oldStore, true)) {
            viewModel.onSetIsLoaded(false)
            updateCategories()
        }
    }

    /**
     * Passes null to the activity's updateProductCount.
     */
    override fun updateProductCount() {
        (activity as BaseActivity).updateProductCount(null)
    }

    /**
     * Returns a ComposeView rather than inflating a layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return FragmentComposeUtil.createComposeView(this@ShopCatalogMainFragment) {
            AppTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // Each callback is wrapped in remember keyed on this fragment, so the same
                        // lambda instance is kept across recompositions.
                        ShopCatalogPage(
                            modifier = Modifier,
                            viewModel = viewModel,
                            uiConfig = uiConfig,
                            setupBackToolbarDefaults = remember(this@ShopCatalogMainFragment) {
                                {
                                    (activity as BaseActivity?)?.setupBackToolbarDefaults(
                                        it, this@ShopCatalogMainFragment, false, true
                                    )
                                }
                            },
                            openAutoCompleteSearchPage = remember(this@ShopCatalogMainFragment) {
                                {
                                    (activity as BaseActivity).navigation.openAutoCompleteSearchPage(activity as BaseActivity, "", true)
                                }
                            },
                            onChangeStore = remember(this@ShopCatalogMainFragment) {
                                { newStore ->
                                    UserStore.setUserSelectedStore(newStore)
                                    // The new store is saved before isMainStoreSelected runs, so
                                    // the main-store flag reflects the new store.
                                    viewModel.onSetIsLoaded(false)
                                    val isMainStore = isMainStoreSelected()
                                    viewModel.loadCategories(fromDB = true, seldetra = isMainStore)
                                    // Posts to the "action_update_left_menu" tag so RxBus
                                    // subscribers refresh the side menu; the activity then reloads
                                    // its own categories.
                                    RxBus.get().post("action_update_left_menu", EventUpdateLeftSideMenu())
                                    (activity as BaseActivity).loadCategories(isMainStore)
                                    // The toolbar is refreshed last, after the store and
                                    // categories have been updated.
                                    viewModel.updateToolbar()
                                }
                            },
                            onClickToCategory = remember(this@ShopCatalogMainFragment) {
                                {
                                    // Delegates to the fragment's routing method, which uses the
                                    // activity's navigation.
                                    onClickToCategory(it)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
