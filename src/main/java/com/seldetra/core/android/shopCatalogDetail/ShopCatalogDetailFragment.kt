/*
 * Shows one shop category's detail screen in Compose and sends taps on its child categories to the
 * right destination. newInstance stores the Category in the arguments. onViewCreated reads it back
 * and fills the view model with the brand and new-release category ids from UserStore, the
 * category, any CMS block and the remote config. onCreateView builds the page and hands it
 * callbacks that lead back to onClickToCategory, the search page and the toolbar setup. The view
 * model is shared by the page and the fragment, so the ids set in onViewCreated are what
 * onClickToCategory later reads.
 */
package com.seldetra.core.android.shopCatalogDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil.createComposeView
import androidx.core.os.BundleCompat
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.utils.UserStore
import javax.inject.Inject

class ShopCatalogDetailFragment : Hilt_ShopCatalogDetailFragment() {

    companion object {
        const val ARG_CATEGORY = "arg_category"
        const val TAG = "tag_shop_detail"

        /**
         * The Category is stored as a Parcelable under ARG_CATEGORY, and onViewCreated reads it
         * back with BundleCompat under the same key.
         */
        @JvmStatic
        fun newInstance(category: Category) =
            ShopCatalogDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CATEGORY, category)
                }
            }
    }

    /**
     * Supplies appInternalName to the brands and new-release screens, and is passed to the
     * composed page as well.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    private val viewModel: ShopCatalogDetailViewModel by viewModels()

    /**
     * Pops only when the activity's back stack has an entry; with an empty stack the call does
     * nothing and the screen stays open.
     */
    override fun backScreen() {
        if ((activity as BaseActivity).supportFragmentManager != null &&
            (activity as BaseActivity).supportFragmentManager.backStackEntryCount > 0
        ) (activity as BaseActivity).supportFragmentManager.popBackStack()
    }

    /**
     * The view model's stored ids are checked before the category itself. A category whose id
     * equals the brand id always opens the brands list, and one equal to the new-release id opens
     * the new-release list. For example, with categoryBrandId 42, a tapped category with id 42
     * opens the brands list whatever its title is. Only when neither id matches do the when
     * branches run, and the first branch that matches wins.
     */
    fun onClickToCategory(category: Category) {
        val baseActivity = activity as BaseActivity
        val categoryBrandId = viewModel.categoryBrandId.value
        val categoryNewReleasesId = viewModel.categoryNewReleasesId.value
        // The filter params are worked out from the link before any branch runs, though only the
        // filter branch uses them.
        val filtersParamData = DeeplinksManager.generateFiltersParam(category.link)

        if (categoryBrandId == null || category.id != categoryBrandId) {
            if (categoryNewReleasesId == null || category.id != categoryNewReleasesId) {
                val nav = baseActivity.navigation

                when {
                    // The second argument of equals is ignoreCase = false, so the title must match
                    // exactly; "brands" would not take this branch.
                    category.title.equals("Brands", false) -> {
                        nav?.openBrandsListFragmnet(baseActivity, uiConfig.appInternalName)
                        return
                    }

                    category.title.equals("ALL Brands", false) -> {
                        nav?.openBrandsListFragmnet(baseActivity, uiConfig.appInternalName)
                        return
                    }

                    category.title.equals("Releases", false) -> {
                        nav?.openNewReleaseMainList(baseActivity, uiConfig.appInternalName)
                        return
                    }

                    // An id of 0 or -1 is treated as a link-only entry, so the link is opened as a
                    // web URL rather than as a catalog.
                    category.id == 0 || category.id == -1 -> {
                        baseActivity.parseWebUrl(category.link)
                        return
                    }

                    !filtersParamData.filterOptionsByCategory.isNullOrEmpty() -> {
                        nav?.openProductCatalogByCategoryWithFilter(
                            baseActivity,
                            category.id,
                            category.title,
                            filtersParamData
                        )
                        return
                    }

                    // Unlike the title checks, this comparison ignores case, so "cms_page" also
                    // opens the CMS page, addressed by the id as a string.
                    category.displayMode != null && category.displayMode.equals(
                        "CMS_PAGE",
                        true
                    ) -> {
                        nav?.openCMSPageByPageId(
                            baseActivity,
                            category.id.toString(),
                            false,
                            true
                        )
                        return
                    }

                    // A category with children opens another detail screen for itself, so the user
                    // goes one level deeper instead of reaching a product list.
                    category.subMenu.isNotEmpty() -> {
                        baseActivity.analyticsHelper.eventOpenTopCategory(
                            category.level,
                            category.title
                        )
                        nav.openShopCategoryDetail(baseActivity, category)
                        return
                    }

                    else -> {
                        baseActivity.analyticsHelper?.eventOpenTopCategory(
                            category.level,
                            category.title
                        )
                        nav?.openProductCatalogByCategory(
                            baseActivity,
                            category.id,
                            category.title
                        )
                        return
                    }
                }
            } else {
                baseActivity.navigation?.openNewReleaseMainList(baseActivity, uiConfig.appInternalName)
            }
        } else {
            baseActivity.navigation?.openBrandsListFragmnet(baseActivity, uiConfig.appInternalName)
        }   
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tells the fragment system that this fragment takes part in the options menu.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored values are turned into Ints here, so this conversion runs before the category
        // argument is read.
        val categoryBrandId = UserStore.getCategoryBrand().toInt()
        viewModel.onSetCategoryBrandId(categoryBrandId)

        val categoryNewArrivalsId = UserStore.getCategoryNewReleases().toInt()
        viewModel.onSetCategoryNewReleaseId(categoryNewArrivalsId)

        val category = BundleCompat.getParcelable(requireArguments(), ARG_CATEGORY, Category::class.java)

        // When the argument is missing the fragment tries to go back, but onViewCreated keeps
        // running. The later steps therefore guard against a null category themselves.
        if (category != null) {
            viewModel.onSetCategory(category)
        } else backScreen()

        // The display mode must equal "PRODUCTS_AND_PAGE" or "PAGE" exactly, case included; only
        // then is the CMS block loaded by the category id.
        if ((category?.displayMode == "PRODUCTS_AND_PAGE" || category?.displayMode == "PAGE") && category != null) {
            viewModel.loadCmsBlockByCategoryId(category.id.toString())
        }

        val remoteCfg = (activity as BaseActivity).getRemoteConfig()

        // The remote config reaches the view model only when the activity returns one.
        remoteCfg?.let {
            viewModel.onSetRemoteConfig(it)
        }

        // The emitted string is ignored; any emission hands the session problem to the activity.
        observe(viewModel.unauthorized) { _: String ->
            (activity as BaseActivity).handleUnauthorized()
        }
    }

    /**
     * The toolbar state is kept in the view model, which the composed page renders.
     */
    override fun setupToolbar() {
        viewModel.updateToolbar()
    }

    /**
     * The activity's HTML text and CMS page listeners are read once when the content is first
     * built, and then passed unchanged to the page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return createComposeView {
            val baseActivity = activity as BaseActivity
            val htmlTextViewListener = baseActivity.htmlTextViewListener
            val cmsPageListener = baseActivity.cmsPageListener

            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    ShopCatalogDetailPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onClickToCategory = { category -> onClickToCategory(category) },
                        openAutoCompleteSearchPage = {
                            val ctx = activity as BaseActivity
                            ctx.navigation.openAutoCompleteSearchPage(
                                ctx,
                                "",
                                true
                            )
                        },
                        uiConfig = uiConfig,
                        setupBackToolbarDefaults = { toolbar: SSToolbar ->
                            (activity as BaseActivity?)?.setupBackToolbarDefaults(
                                toolbar, this@ShopCatalogDetailFragment, true, true
                            )
                        },
                        clickableHtmlTextViewListener = htmlTextViewListener,
                        cmsPageInterface = cmsPageListener
                    )
                }
            }
        }
    }
}
