/*
 * Abstract base for search fragments that act as a MagentoProductsView; nearly every view callback
 * is empty, so subclasses override only what they need. A subclass must call initView, which
 * stores its layout contract and the navigator and creates the presenter. If the presenter
 * constructor throws GeneralSecurityException or IOException, the error is swallowed, the
 * presenter stays null and autocomplete requests are skipped. autoCompleteToolbarListener connects
 * the toolbar to the fragment: closing pops this screen, typing asks the presenter for
 * autocomplete, and submitting a term opens the product catalog.
 */
package com.seldetra.core.android.base_ui.fragment.navigation

import android.view.View
import android.widget.ProgressBar

import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE

import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar
import com.seldetra.core.android.base_ui.fragment.BaseFragment
import com.seldetra.core.android.base_ui.listener.AutoCompleteToolbarListener
import com.seldetra.core.android.base_ui.model.MagentoProducts
import com.seldetra.core.android.base_ui.model.ProductFilterGroup
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter
import com.seldetra.core.android.base_ui.view.MagentoProductsView
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO
import com.seldetra.core.android.networks.searchspring.SPOption
import com.seldetra.core.android.utils.UtilFunction

import java.io.IOException
import java.security.GeneralSecurityException

abstract class BaseMagentoDefaultSearch : BaseFragment(), MagentoProductsView {

    private var magentoProductsPresenter: MagentoProductsPresenter? = null

    var baseNavigator: BaseNavigator? = null
    private var baseView: BaseSearchAutoCompleteFragmentView? = null
    /**
     * Starts empty and takes each term the toolbar applies, null included.
     */
    var currentSearchTerm: String? = ""

    companion object {
        const val TAG = "tag_search_auto_complete"

        const val ARG_SEARCH_TERM = "arg_search_term"
    }

    /**
     * The layout pieces a subclass hands to initView: toolbar, main view, progress bar and
     * container id.
     */
    interface BaseSearchAutoCompleteFragmentView {
        val toolbar: SSToolbar?
        val mainView: View?
        val progressBar: ProgressBar?
        val fragmentContainer: Int
    }

    override fun backScreen() {
        // Pops every entry down to and including the one named TAG, so this screen must be added
        // to the back stack under TAG; with an empty back stack nothing happens.
        if ((activity as BaseActivity).supportFragmentManager.backStackEntryCount > 0)
            (activity as BaseActivity).supportFragmentManager.popBackStack(TAG, POP_BACK_STACK_INCLUSIVE)
    }

    fun initView(view: View?, baseView: BaseSearchAutoCompleteFragmentView?, baseActivity: BaseActivity) {
        this.baseView = baseView

        baseNavigator = baseActivity.navigation

        // The activity is passed here, while the presenter is built with the baseActivity
        // argument.
        UtilFunction.setupParent(activity, view)
        try {
            magentoProductsPresenter = MagentoProductsPresenter(this, baseActivity)
        } catch (e: GeneralSecurityException) {

        } catch (e: IOException) {

        }
    }

    override fun onDestroyView() {
        // Skipped when initView could not create the presenter.
        magentoProductsPresenter?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        UtilFunction.hideSoftKeyboard(activity)
        super.onPause()
    }

    override fun loadMerchandize(merchandizing: String) {

    }

    override fun showSearchAutocompleteResult(autocompleteDTO: NextopiaAutocompleteDTO) {
        val terms = ArrayList<String?>()

        if (autocompleteDTO.searchTerms?.result != null) {
            // The double-bang operators hold because the if has already checked the same chain for
            // null.
            terms.addAll(autocompleteDTO.searchTerms!!.result!!)
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(message: String) {

    }

    override fun showProductDetail(productDetail: ProductItem) {

    }

    override fun showProductFilter(filterGroups: MutableList<ProductFilterGroup>) {

    }

    override fun showProductSortOptions(sortOrderOptions: MutableList<SPOption>) {

    }

    override fun showDefaultSorting(sort: String?, searchTerm: String?, config: MutableList<SPOption>?) {
    }

    override fun showProducts(magentoProducts: MagentoProducts) {
    }

    override fun setTotalCount(totalCount: Long) {

    }

    override fun setCurrentPage(page: Long) {

    }

    /**
     * Handed to the toolbar so that its close, search, hide-keyboard and submit actions reach this
     * fragment.
     */
    var autoCompleteToolbarListener: AutoCompleteToolbarListener = object : AutoCompleteToolbarListener {
        override fun actionClose() {
            backScreen()
        }

        override fun actionApplySearchTerm(flagSearch: String?) {
            currentSearchTerm = flagSearch
            // A null presenter, left by a failed initView, means the term is stored but no
            // autocomplete is requested.
            if (magentoProductsPresenter != null) {
                magentoProductsPresenter!!.loadAutocomplete(flagSearch)
            }
        }

        override fun actionHideKeaboard() {
            UtilFunction.hideSoftKeyboard(activity as BaseActivity)
        }

        override fun openCatalogBySearchTerm(searchTerm: String?) {
            // Only null and the empty string are rejected; a term of only spaces such as " " still
            // passes and opens the catalog.
            if (searchTerm != null && !searchTerm.equals("", ignoreCase = true)) {
                // The search screen is popped before the catalog opens, so going back from the
                // catalog skips the search screen.
                backScreen()
                (activity as BaseActivity).navigation.openProductCatalogBySearchTerm(activity as BaseActivity, searchTerm)
            }
        }
    }
}
