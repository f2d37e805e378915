/*
 * Shows raffle rules as HTML text taken from a CMS page. onCreateView inflates the binding, builds
 * a CategoriesPresenter from this view and the host BaseActivity, and starts loading the raffle
 * rules page at once. Results come back through the MagentoCategoriesView callbacks, of which only
 * showBlueFootCMSPage, showLoading and hideLoading act here. The binding and presenter live from
 * onCreateView until onDestroyView.
 */
package com.seldetra.android.views.fragment.raffle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.seldetra.android.R;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter;
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView;
import com.seldetra.core.android.databinding.SeldetraFragmentRaffleRulesBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.List;

public class SeldetraFragmentRaffleRules extends BaseFragment implements MagentoCategoriesView {

    public static final String TAG = "tag_raffle_rules";
    private CategoriesPresenter categoriesPresenter;
    private SeldetraFragmentRaffleRulesBinding binding;


    /**
     * The arguments bundle is empty, since the fragment takes no parameters.
     */
    public static SeldetraFragmentRaffleRules newInstance() {
        Bundle args = new Bundle();
        SeldetraFragmentRaffleRules fragment = new SeldetraFragmentRaffleRules();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void backScreen() {
        // Pops only when the back stack has an entry, so on an empty stack the call does nothing;
        // the keyboard is hidden before the pop.
        if(requireActivity() != null && requireActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            UtilFunction.hideSoftKeyboard(requireActivity());
            requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void hideLoading() {
        if(binding.progressBar != null) binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SeldetraFragmentRaffleRulesBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();
        UtilFunction.setupParent(requireActivity(), view);
        // The presenter must exist before refreshPage, which calls into it; the host activity must
        // be a BaseActivity or the cast throws.
        categoriesPresenter = new CategoriesPresenter(this, (BaseActivity)requireActivity());
        refreshPage();
        return view;

    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before the binding is dropped, and binding is nulled only
        // after super returns, so it is still set while super.onDestroyView runs.
        categoriesPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }

    public void refreshPage(){
        categoriesPresenter.loadRaffleRulesCMSPage();
    }

    @Override
    public void setupToolbar() {
        BaseActivity activity = ((BaseActivity)requireActivity());
        // Reads the toolbar from the binding, so this must run while the view exists.
        activity.setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    @Override
    public void showBlueFootCMSBlock(MagentoCMSPageDTO cmsPageDTO) {

    }

    @Override
    public void showBlueFootCMSItems(List<CMSBlockListItem> cmsBlockListItems) {

    }

    @Override
    public void showBlueFootCMSPage(MagentoCMSPageDTO cmsPageDTO) {
        // Only the first BlueFoot entry is used; a null or empty list, a null first entry or a
        // null textarea leaves the text unchanged. For a page with three entries, only index 0 is
        // rendered, in black.
        if(cmsPageDTO.getBlueFoot() != null && cmsPageDTO.getBlueFoot().size() > 0){

            MagentoBlueFootDTO mainBlueFoot = cmsPageDTO.getBlueFoot().get(0);
            if(mainBlueFoot != null && mainBlueFoot.getTextarea() != null){


                binding.raffleRules.setTextHTML(mainBlueFoot.getTextarea(),((BaseActivity)requireActivity()).getHtmlTextViewListener(), R.color.black);

            }
        }
    }

    @Override
    public void showCMSBlockContainter(CMSItemsContainer categoriesHeaderContainer) {

    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void showLoading() {
        if(binding.progressBar != null) binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showParseUrlResult(MagentoBlueFootDTO bluefootContent) {

    }
}
