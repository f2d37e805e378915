/*
 * Shows a CMS page, chosen by an id passed in the arguments, as a 12-column grid with
 * pull-to-refresh. onCreateView reads the arguments, builds the CategoriesPresenter and the
 * adapter, and asks the presenter to load the page. The presenter answers through the
 * MagentoCategoriesView callbacks, which toggle the spinner and push block lists or containers
 * into the adapter. Taps arrive from the adapter through baseCMSPageInterface, and slide taps
 * arrive over RxBus to CMSPageObserver; both look up the block by position and open it through the
 * navigator.
 */
package com.seldetra.core.android.cms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.CategoriesPresenter;
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView;
import com.seldetra.core.android.cmsmodule.BaseCMSPageAdapter;
import com.seldetra.core.android.cmsmodule.BaseCMSPageInterface;
import com.seldetra.core.android.cmsmodule.OpenSlideItemEvent;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.databinding.FragmentCmspageBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.UtilFunction;

import java.util.List;

import javax.inject.Inject;

@Deprecated
public class CMSPageFragment extends BaseFragment implements MagentoCategoriesView {

    public static final String ARG_PAGE = "arg_page";
    public static final String ARG_IS_ROOT = "arg_is_root";
    public static final String TAG = "tag_cms_page";

    protected String pageId;
    protected CategoriesPresenter categoriesPresenter;

    private FragmentCmspageBinding binding;

    protected BaseCMSPageAdapter adapter;
    protected GridLayoutManager gridLayoutManager;
    private BaseNavigator baseNavigator;
    private BaseActivity baseActivity;
    private boolean isRoot = false;

    @Inject
    UIConfig uiConfig;

    /**
     * Stores the page id and root flag in the arguments Bundle rather than in fields, so
     * onCreateView can read them back after the fragment is recreated.
     */
    public static CMSPageFragment newInstance(String pageId, boolean isRoot) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_PAGE, pageId);
        arguments.putBoolean(ARG_IS_ROOT,isRoot);

        CMSPageFragment fragment = new CMSPageFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Registered on RxBus in onResume and unregistered in onPause, so slide-tap events are handled
     * only while the fragment is resumed.
     */
    private CMSPageObserver cmsPageObserver = new CMSPageObserver();

    /**
     * Reverses showLoading: hides the progress bar, stops any swipe spinner and turns
     * pull-to-refresh back on.
     */
    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        if(binding.swipe.isRefreshing())
            binding.swipe.setRefreshing(false);
        binding.swipe.setEnabled(true);
    }

    /**
     * Must run after baseActivity and binding are set, because it reads baseActivity.uiConfig and
     * attaches to binding.rvCmspage. The grid has 12 spans and the adapter picks each item's
     * width, so a span of 12 fills a row and a span of 6 takes half.
     */
    public void initAdapter(){
        adapter = new BaseCMSPageAdapter(baseCMSPageInterface, this,baseActivity.uiConfig);
        gridLayoutManager = new GridLayoutManager(baseActivity, 12);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        binding.rvCmspage.setLayoutManager(gridLayoutManager);
        binding.rvCmspage.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCmspageBinding.inflate(inflater, container, false);
        baseActivity = (BaseActivity) requireActivity();
        baseNavigator = baseActivity.getNavigation();
        pageId = getArguments().getString(ARG_PAGE);
        this.isRoot = getArguments().getBoolean(ARG_IS_ROOT,false);
        categoriesPresenter = new CategoriesPresenter(this,baseActivity);
        initAdapter();
        binding.swipe.setOnRefreshListener(() -> {
            refreshPage();
        });

        refreshPage();
        return binding.getRoot();
    }

    /**
     * The presenter is destroyed before the binding is cleared; binding is set to null because the
     * views it wraps are gone after onDestroyView.
     */
    @Override
    public void onDestroyView() {
        categoriesPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Hides the soft keyboard before opening the cart.
        if (id == R.id.action_open_cart) {
            UtilFunction.hideSoftKeyboard(baseActivity);
            baseNavigator.openCartMainFragment(baseActivity);
            return true;
        }
        if (id == R.id.action_search) {
            baseNavigator.openAutoCompleteSearchPage(baseActivity, "", false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Unregisters the bus observer and stops any swipe spinner or animation so it does not keep
     * running while paused.
     */
    @Override
    public void onPause() {
        RxBus.get().unregister(cmsPageObserver);
        if(binding.swipe!=null){
            binding.swipe.setRefreshing(false);
            binding.swipe.destroyDrawingCache();
            binding.swipe.clearAnimation();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        RxBus.get().register(cmsPageObserver);
        super.onResume();
    }

    /**
     * Used by both the first load in onCreateView and pull-to-refresh; it always reloads the page
     * id read from the arguments.
     */
    public void refreshPage(){
        categoriesPresenter.loadCMSPageByPageID(this.pageId);
    }

    @Override
    public void setupToolbar() {
        baseActivity.setupBackToolbarDefaults(binding.sstoolbar, this, !isRoot,true,true);
        updateProductCount();
        binding.sstoolbar.showShadow(false,true);
    }

    @Override
    public void showBlueFootCMSBlock(MagentoCMSPageDTO blockDTO) {
    }

    @Override
    public void showBlueFootCMSItems(List<CMSBlockListItem> list) {
        // adapter is null until initAdapter runs, and a null list is ignored rather than clearing
        // the page.
        if(adapter!=null&&list!=null){
            adapter.updateCmsPageDTO(list);
        }
    }

    @Override
    public void showBlueFootCMSPage(MagentoCMSPageDTO cmsPageDTOS) {
    }

    @Override
    public void showCMSBlockContainter(CMSItemsContainer blockDTO) {
        if(adapter!=null&&blockDTO!=null){
            adapter.updateCmsPageDTOContainer(blockDTO);
        }
    }

    @Override
    public void showError(String error) {
        Snackbar.make(binding.mainView, error, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Turns off pull-to-refresh and uses the progress bar instead of the swipe spinner, so a
     * second refresh cannot start mid-load.
     */
    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        if(binding.swipe.isRefreshing())
            binding.swipe.setRefreshing(false);
        binding.swipe.setEnabled(false);
    }

    @Override
    public void showParseUrlResult(MagentoBlueFootDTO result) {
        // When the parsed block has a name, it is copied into altTag before the block is opened; a
        // null result does nothing.
        if(result!=null){
            if(result.getName()!=null)
                result.setAltTag(result.getName());

            UtilFunction.openCmsPageItem(result,baseNavigator,baseActivity,uiConfig.getAppInternalName());
        }
    }

    @Override
    public void updateProductCount() {
        // baseActivity is set only in onCreateView, so calls made before that do nothing.
        if(baseActivity!=null)
            baseActivity.updateProductCount(binding.sstoolbar);
    }


    public class CMSPageObserver {
        @Subscribe(
                thread = EventThread.MAIN_THREAD,
                tags = {
                        @Tag("event_open_slide_item")
                }
        )
        public void openSlideItem(OpenSlideItemEvent event) {
            // Finds the CMS block at the event's block position, then the slide inside it at the
            // slide position; a missing block is ignored.
            MagentoBlueFootDTO mainBlock = adapter.getBluefootBlock(event.getPostionCMS());
            if(mainBlock!=null){
                MagentoBlueFootDTO itemDTO = mainBlock.getSlider().get(event.getPositionSlide());
                UtilFunction.openCmsPageItem(itemDTO,baseNavigator,baseActivity,uiConfig.getAppInternalName());
            }
        }
    }

    BaseCMSPageInterface baseCMSPageInterface =  new BaseCMSPageInterface() {
        @Override
        public void actionOpenProductDetail(int position, int positionProduct) {
            // A position of -1 is ignored; otherwise the product's SKU is passed through encodeSku
            // before the detail page opens.
            if(position != -1){
                MagentoBlueFootDTO mainBlock = adapter.getBluefootBlock(position);
                MagentoBlueFootDTO product = mainBlock.getProducts().get(positionProduct);
                baseNavigator.openProductDetailBySku(baseActivity, UtilFunction.encodeSku(product.getSku()),false);
            }
        }

        @Override
        public void openCategories(int position) {
                if(position != -1){
                    MagentoBlueFootDTO mainBlock = adapter.getBluefootBlock(position);
                    UtilFunction.openCmsPageItem(mainBlock,baseNavigator,baseActivity,uiConfig.getAppInternalName());
                }
        }

        @Override
        public void openUrlParsing(String url) {
            if(url != null){
                baseNavigator.openCMSPage(baseActivity,url,uiConfig.getAppInternalName(), "deep_link");
            }
        }
    };

}
