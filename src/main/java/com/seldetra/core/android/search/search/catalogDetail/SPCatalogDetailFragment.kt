/*
 * Shows one level of a category tree and routes taps on its rows. newInstance packs a parent
 * category and its children into the arguments, and onViewCreated reads them back into
 * SPCatalogDetailViewModel.setup. The Compose UI observes the view model's parentCategory and
 * categoriesLiveData to draw a toolbar, a title and one row per child. A tapped row goes to
 * openCategory, which opens another instance of this screen for categories with children or sends
 * leaf categories to a destination through the host's navigator. The host activity is cast to
 * BaseActivity throughout, so hosting this fragment anywhere else fails at the first cast.
 */
package com.seldetra.core.android.search.search.catalogDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.checkout.compose.AppTheme
import app.checkout.compose.FragmentComposeUtil
import app.checkout.compose.BodyText
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.model.ProductsFilterResult
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.navigator.DeeplinksManager
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.product.model.Category
import com.seldetra.core.android.search.autocomplete.CategoryItem
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects uiConfig through the Hilt_SPCatalogDetailFragment superclass, so the field is set
 * before onViewCreated and any click can read it.
 */
@AndroidEntryPoint
class SPCatalogDetailFragment : Hilt_SPCatalogDetailFragment() {

    companion object {

        const val TAG = "sp_categories_detail"
        /**
         * newInstance and onViewCreated use these keys on the same Bundle, so renaming one side
         * alone leaves the screen with null arguments.
         */
        const val ARG_SUBMENU = "sp_submenu"
        const val ARG_PARENT = "sp_det_parent"

        @JvmStatic
        fun newInstance(
            parent: Category,
            submenu: List<Category>
        ): SPCatalogDetailFragment = SPCatalogDetailFragment().apply {
            // The submenu is copied into an ArrayList because putParcelableArrayList accepts only
            // that type, not an arbitrary List.
            arguments = Bundle().apply {
                putParcelable(ARG_PARENT, parent)
                putParcelableArrayList(ARG_SUBMENU, ArrayList(submenu))
            }
        }
    }

    @Inject
    lateinit var uiConfig: UIConfig
    /**
     * This view model is scoped to the fragment, so it outlives configuration changes, and setup
     * is still called on every onViewCreated.
     */
    private val viewModel: SPCatalogDetailViewModel by viewModels()

    /**
     * Categories with a non-empty subMenu open a nested detail screen. Leaf categories are checked
     * in a fixed order (link filters, stored brand id, stored release id, exact titles, CMS
     * display mode, then id), and the first match wins.
     */
    private fun openCategory(category: Category) {
        if(category.subMenu.isEmpty()) {
            // These stored ids may be null, and each one is compared only after a null check, so a
            // missing value never matches a category.
            val catgoryBrand = UserStore.getCategoryBrand()
            val categoryNewRelease = UserStore.getCategoryNewReleases()

            val filters: ProductsFilterResult =
                DeeplinksManager.generateFiltersParam(category.link)

            // Filters parsed from the link take priority over everything below. For example, a
            // link whose filterOptionsByCategory is non-empty opens the filtered catalog even when
            // category.id equals the stored brand id.
            if (filters.filterOptionsByCategory != null && filters.filterOptionsByCategory!!.isNotEmpty()) {
                (activity as BaseActivity).navigation?.openProductCatalogByCategoryWithFilter(
                    activity as BaseActivity,
                    category.id,
                    category.title,
                    filters
                )
            } else {
                // The id checks run before the title checks. Title matching uses equals, so it is
                // exact and case-sensitive, and "brands" in lower case falls through to the later
                // branches.
                if (catgoryBrand != null && category.id == catgoryBrand) {
                    (activity as BaseActivity).navigation?.openBrandsListFragmnet(
                        activity as BaseActivity,
                        uiConfig.appInternalName
                    )
                } else if (categoryNewRelease != null && category.id == categoryNewRelease) {
                    (activity as BaseActivity).navigation?.openNewReleaseMainList(
                        activity as BaseActivity,
                        uiConfig.appInternalName
                    )
                } else if (category.title.equals("Brands")) {
                    (activity as BaseActivity).navigation?.openBrandsListFragmnet(
                        activity as BaseActivity,
                        uiConfig.appInternalName
                    )
                } else if (category.title.equals("ALL Brands")) {
                    (activity as BaseActivity).navigation?.openBrandsListFragmnet(
                        activity as BaseActivity,
                        uiConfig.appInternalName
                    )
                } else if (category.title.equals("Releases")) {
                    (activity as BaseActivity).navigation?.openNewReleaseMainList(
                        activity as BaseActivity,
                        uiConfig.appInternalName
                    )
                } else if (category.displayMode != null && category.displayMode.equals("CMS_PAGE", ignoreCase = true)) {
                    (activity as BaseActivity).navigation?.openCMSPageByPageId(
                        activity as BaseActivity,
                        category.id.toString(),
                        false,
                        true
                    )

                } else {
                    // Ids 0 and -1 are treated as having no catalog to open, so the category's
                    // link goes to the activity's parseWebUrl instead.
                    if (category.id == 0 || category.id == -1) {
                        (activity as BaseActivity).parseWebUrl(category.link)
                    } else {
                        (activity as BaseActivity).navigation?.openProductCatalogByCategory(
                            activity as BaseActivity,
                            category.id,
                            category.title
                        )
                    }
                }
            }
        } else {
            (activity as BaseActivity).navigation?.openSPCategoryDetailFragment(
                activity as BaseActivity,
                category, category.subMenu
            )
        }
    }


    // ======================================================================
    //    fragment lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass call comes first, and then the arguments are forwarded once the view
        // exists.
        super.onViewCreated(view, savedInstanceState)

        // Any emission of the view model's unauthorized LiveData is passed to the host activity's
        // handleUnauthorized.
        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }

        // BundleCompat gives typed reads across API levels and returns null when a key is absent,
        // so setup can receive a null parent or list.
        val parent = BundleCompat.getParcelable(requireArguments(), ARG_PARENT, Category::class.java)
        val subMenu = BundleCompat.getParcelableArrayList(requireArguments(), ARG_SUBMENU, Category::class.java)
        viewModel.setup(parent, subMenu)
    }

    /**
     * The whole UI is a ComposeView, and the classic toolbar is embedded inside it through
     * AndroidView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return FragmentComposeUtil.createComposeView(this) {
            AppTheme{
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // The text color follows the system dark mode setting rather than the
                    // MaterialTheme colors, so it can disagree with an app-forced theme.
                    val textColor = if (isSystemInDarkTheme()) Color.White else Color.Black
                    // observeAsState yields null until the LiveData emits, so until setup
                    // publishes values only the toolbar is drawn.
                    val categories by viewModel.categoriesLiveData.observeAsState()
                    val parent by viewModel.parentCategory.observeAsState()

                    // state
                    val scroll = rememberScrollState()

                    // The toolbar sits outside the scrolling column, so it stays fixed while the
                    // category list scrolls beneath it.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        // default header
                        AndroidView(
                            factory = { context ->
                                SSToolbar(ContextThemeWrapper(context, R.style.ToolbarStyle))
                            },
                            update = {
                                (activity as BaseActivity).setupBackToolbarDefaults(
                                    it,
                                    this@SPCatalogDetailFragment,
                                    true,
                                    true
                                )
                            },
                        )

                        // FLATTENED LIST
                        Column(
                            modifier = Modifier.verticalScroll(scroll),
                        ) {
                            // A null or empty list hides both the title and the rows, which also
                            // leaves the parent title unshown.
                            if (!categories.isNullOrEmpty()) {

                                // fake header
                                Spacer(modifier = Modifier.height(10.dp))
                                // The title is drawn only when a parent exists, and a parent with
                                // a null title shows the fixed text "categories".
                                parent?.also {
                                    BodyText(
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        text = it.title ?: "categories",
                                        color = textColor,
                                    )
                                }
                                // The spacers on either side give the title 10dp above and below
                                // before the 40dp rows start.
                                Spacer(modifier = Modifier.height(10.dp))

                                // list
                                categories?.forEach { category ->
                                    CategoryItem(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(vertical = 0.dp)
                                            .height(40.dp),
                                        item = category,
                                        click = { openCategory(it) },
                                        paddingLeft = 16.dp,
                                    )
                                }
                            }

                        }
                    }

                }
            }
        }
    }

}
