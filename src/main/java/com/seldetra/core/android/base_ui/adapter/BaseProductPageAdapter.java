/*
 * Shows one product's detail page as a vertical list of section rows. The row list is rebuilt in
 * updateProductModel from the current ProductItem and the shared productDetail state. Each row is
 * a ProductModel carrying a section type code, and onCreateViewHolder and onBindViewHolder
 * dispatch on that code to create and fill a matching view holder. Every row except the
 * bundle-option rows reads its data from productDetail; bundle-option rows each hold their own
 * BundleSection. User choices in those rows flow back through listener callbacks that change the
 * models, refresh the row, and report the selected options to ProductPageListener. The update
 * methods change productDetail and then either rebuild the row list or rebind the existing rows.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;

import com.eldarix.android.Affirm;
import com.eldarix.android.AffirmColor;
import com.eldarix.android.AffirmLogoType;
import com.eldarix.android.model.PromoPageType;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.adapter.catalog.MiniProductMainListAdapter;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener;
import com.seldetra.core.android.base_ui.listener.ProductClickListener;
import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam;
import com.seldetra.core.android.base_ui.model.product.BundleProductOption;
import com.seldetra.core.android.base_ui.model.product.BundleSection;
import com.seldetra.core.android.base_ui.model.product.ProductModel;
import com.seldetra.core.android.cart.SectionCMSPageViewHolder;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCProductLabels;
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding;
import com.seldetra.core.android.databinding.ProductSectionAffirmPromoBinding;
import com.seldetra.core.android.databinding.ProductSectionAlsoAvailableBinding;
import com.seldetra.core.android.databinding.ProductSectionBundleOptionsBinding;
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding;
import com.seldetra.core.android.databinding.ProductSectionDetailBinding;
import com.seldetra.core.android.databinding.ProductSectionErrorBinding;
import com.seldetra.core.android.databinding.ProductSectionExpeditedShippingBinding;
import com.seldetra.core.android.databinding.ProductSectionGiftCardDesciptionBinding;
import com.seldetra.core.android.databinding.ProductSectionNewReleaseTimerBinding;
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding;
import com.seldetra.core.android.databinding.ProductSectionPickupShippingBinding;
import com.seldetra.core.android.databinding.ProductSectionPriceBinding;
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding;
import com.seldetra.core.android.databinding.ProductSectionSizeBinding;
import com.seldetra.core.android.databinding.ProductSectionSizeChartBinding;
import com.seldetra.core.android.databinding.ProductSectionTitleBinding;
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding;
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding;
import com.seldetra.core.android.databinding.SeldetraRowCmsEmptyBinding;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter;
import com.seldetra.core.android.product.model.GiftCardDescriptionMV;
import com.seldetra.core.android.product.model.ProductItemMV;
import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.product.model.ProductViewType;
import com.seldetra.core.android.product.model.RelatedProductMV;
import com.seldetra.core.android.product.ui.SectionAlsoAvailableViewHolder;
import com.seldetra.core.android.product.ui.SectionCustomerReviewPhotosViewHolder;
import com.seldetra.core.android.product.ui.SectionGiftDescriptionViewHolder;
import com.seldetra.core.android.product.ui.SectionImageSliderComposeViewHolder;
import com.seldetra.core.android.product.ui.SectionNewReleaseTimerViewHolder;
import com.seldetra.core.android.product.ui.SectionNoPromoBlockViewHolder;
import com.seldetra.core.android.product.ui.SectionPriceViewHolder;
import com.seldetra.core.android.product.ui.SectionProductDetailViewHolder;
import com.seldetra.core.android.product.ui.SectionProductErrorViewHolder;
import com.seldetra.core.android.product.ui.SectionProductMoreInformationViewHolder;
import com.seldetra.core.android.product.ui.SectionProductReviewsLegacyViewHolder;
import com.seldetra.core.android.product.ui.SectionProductReviewsTurnToViewHolder;
import com.seldetra.core.android.product.ui.SectionProductRewardsPointViewHolder;
import com.seldetra.core.android.product.ui.SectionRelatedProductViewHolder;
import com.seldetra.core.android.product.ui.SectionRelatedProductsBundleViewHolder;
import com.seldetra.core.android.product.ui.SectionSizeForSimpleViewHolder;
import com.seldetra.core.android.product.ui.SectionSizeGroupViewHolder;
import com.seldetra.core.android.product.ui.SectionSizeViewHolder;
import com.seldetra.core.android.product.ui.SectionTitleViewHolder;
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Raw RecyclerView.Adapter that serves many holder types. The unchecked warning is suppressed
 * because holders are cast by section type rather than through a typed adapter parameter.
 */
@SuppressWarnings("unchecked")
public class BaseProductPageAdapter extends RecyclerView.Adapter {

    /**
     * Kept so getRelatedProductMainListAdapter can hand a Context to the mini product adapters it
     * builds.
     */
    protected Context context;
    /**
     * Supplies the placeholder image, the app internal name that several section rules test, and
     * the configuration passed to related-product holders.
     */
    private UIConfig uiConfig;
    private List<RCProductLabels> productLabelsConfig;

    /**
     * Section type codes, returned as view types by getItemViewType and stored in each
     * ProductModel. The values 7 and 15 are not defined here. Any code without a matching case in
     * onCreateViewHolder falls to the default EmptyViewHolder.
     */
    private static final int TYPE_SECTION_ERROR = 1;
    private static final int TYPE_SECTION_IMAGE_SLIDER = 2;
    private static final int TYPE_SECTION_PRICE = 3;
    private static final int TYPE_SECTION_SIZES = 4;
    private static final int TYPE_SECTION_ALSO_AVAILABlE = 5;
    private static final int TYPE_SECTION_NEW_RELEASE_TIMER = 6;
    private static final int TYPE_SECTION_RELATED_PRODUCT = 8;
    private static final int TYPE_SECTION_BUNDLE_OPTIONS = 9;
    private static final int TYPE_SECTION_PICKUP_SHIPPING = 10;
    private static final int TYPE_SECTION_SIZE_CHART = 11;
    private static final int TYPE_SECTION_AFFIRM_PROMO = 12;
    private static final int TYPE_SECTION_EXPEDITED_SHIPPING = 13;
    private static final int TYPE_SECTION_PRODUCT_TITLE = 14;
    private static final int TYPE_SECTION_RELATED_BUNDLE = 16;
    private static final int TYPE_SECTION_GIFT_DESCRIPTION = 17;
    private static final int TYPE_SECTION_SIZE_GROUP = 18;
    private static final int TYPE_SECTION_CUSTOMER_PHOTOS = 19;
    private static final int TYPE_SECTION_NO_PROMO_BLOCK = 20;
    private static final int TYPE_SECTION_DETAIL = 21;
    private static final int TYPE_SECTION_MORE_INFORMATION = 22;
    private static final int TYPE_SECTION_REVIEWS = 23;
    private static final int TYPE_SECTION_REWARDS_POINTS = 24;
    private static final int TYPE_SECTION_REVIEWS_LEGACY = 25;
    private static final int TYPE_SECTION_SIZES_FOR_SIMPLE = 26;
    private static final int TYPE_SECTION_CMS_TOP_ITEMS = 27;
    private static final int TYPE_SECTION_CMS_SUNBIT_ITEMS = 28;

    /**
     * Section rows in display order, so row index equals adapter position. Starts empty and is
     * replaced as a whole by updateProductModel.
     */
    protected List<ProductModel> productModels;

    /**
     * Stays null unless set elsewhere. The wish-list confirm methods do nothing while it is null.
     */
    protected BaseProductsMainListAdapter relatedProductLink = null;

    protected ProductPageListener productPageListener;

    protected ReleaseTimerListener releaseTimerListener;

    /**
     * Whether the pickup section may be offered. The constructor fixes it once, so a later change
     * to the stored flag has no effect on this adapter.
     */
    private boolean isUseStorePickUp = false;

    /**
     * Adapter position of the price row, recorded while updateProductModel builds the list.
     * updateEstimatedBundlePrice uses it to refresh only that row.
     */
    private int priceSectionPosition = 0;

    private ClickableHtmlTextViewListener clickableHtmlTextViewListener;
    private CMSPageInterface cmsPageInterface;

    /**
     * The uiConfig argument must be non-null, because its app internal name is read straight away.
     */
    public BaseProductPageAdapter(ProductPageListener productPageListener, Context context,
                                  ReleaseTimerListener releaseTimerListener,
                                  ClickableHtmlTextViewListener clickableHtmlTextViewListener, CMSPageInterface cmsPageInterface, UIConfig uiConfig, List<RCProductLabels> productLabelsConfig) {
        this.productPageListener = productPageListener;
        this.releaseTimerListener = releaseTimerListener;
        this.productModels = new ArrayList<>();
        this.context = context;
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener;
        this.cmsPageInterface = cmsPageInterface;
        this.uiConfig = uiConfig;
        // Starts from the stored pickup setting, then forces it off for any app whose internal
        // name is not the one compared below; the comparison ignores case.
        isUseStorePickUp = UserStore.getInfoPickUpEnabledOnProduct();
        if (!uiConfig.getAppInternalName().equalsIgnoreCase("Seldetra")) {
            isUseStorePickUp = false;
        }
        this.productLabelsConfig = productLabelsConfig;
    }

    /**
     * Shared state for the whole page: the product item, the selected size, related bundle
     * products, gift card text, error message and slider position. Most holders bind straight from
     * it, so changing it and notifying rows is how the page updates.
     */
    protected ProductItemMV productDetail = new ProductItemMV();


    /**
     * Creates a holder for a section type code. Listeners and configuration are passed in here, so
     * holders keep them for their whole life and later binds only supply data.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // The image slider is a Compose UI, so a ComposeView is created in code instead of
            // inflating a layout.
            case TYPE_SECTION_IMAGE_SLIDER: {
                ComposeView composeView = new ComposeView(parent.getContext());
                return new SectionImageSliderComposeViewHolder(composeView, productPageListener);
            }
            case TYPE_SECTION_PRICE: {
                ProductSectionPriceBinding binding =
                        ProductSectionPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionPriceViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_ERROR: {
                ProductSectionErrorBinding binding =
                        ProductSectionErrorBinding.inflate(inflater, parent, false);
                return new SectionProductErrorViewHolder(binding);
            }
            // SIZES, SIZE_GROUP and SIZES_FOR_SIMPLE all inflate the same size layout but wrap it
            // in different holder classes, so the view type alone decides which size logic runs.
            case TYPE_SECTION_SIZES: {
                ProductSectionSizeBinding binding =
                        ProductSectionSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionSizeViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_ALSO_AVAILABlE: {
                ProductSectionAlsoAvailableBinding binding =
                        ProductSectionAlsoAvailableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionAlsoAvailableViewHolder(binding, productPageListener, uiConfig.getPlaceHolder());
            }
            // The related-product holders receive the parent and build their own views. They also
            // get the product label configuration for the cards they show.
            case TYPE_SECTION_RELATED_PRODUCT: {
                return new SectionRelatedProductViewHolder(parent, uiConfig, productPageListener, productLabelsConfig);
            }
            case TYPE_SECTION_RELATED_BUNDLE: {
                return new SectionRelatedProductsBundleViewHolder(parent, uiConfig, productPageListener, productLabelsConfig);
            }
            case TYPE_SECTION_SIZE_GROUP: {
                ProductSectionSizeBinding binding =
                        ProductSectionSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionSizeGroupViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_NEW_RELEASE_TIMER: {
                ProductSectionNewReleaseTimerBinding binding =
                        ProductSectionNewReleaseTimerBinding.inflate(inflater, parent, false);
                return new SectionNewReleaseTimerViewHolder(binding, productPageListener, releaseTimerListener);
            }
            // Bundle-option holders start with no child adapters or listeners.
            // onBindSectionBundleOption creates those lazily on first bind and reuses them
            // afterwards.
            case TYPE_SECTION_BUNDLE_OPTIONS: {
                ProductSectionBundleOptionsBinding binding =
                        ProductSectionBundleOptionsBinding.inflate(inflater, parent, false);
                return new SectionBundleOptionViewHolder(binding);
            }
            case TYPE_SECTION_PICKUP_SHIPPING: {
                ProductSectionPickupShippingBinding binding =
                        ProductSectionPickupShippingBinding.inflate(inflater, parent, false);
                return new SectionPickupViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_SIZE_CHART: {
                ProductSectionSizeChartBinding binding =
                        ProductSectionSizeChartBinding.inflate(inflater, parent, false);
                return new SectionSizeChartButton(binding, productPageListener);
            }
            case TYPE_SECTION_EXPEDITED_SHIPPING: {
                ProductSectionExpeditedShippingBinding binding = ProductSectionExpeditedShippingBinding.inflate(inflater, parent, false);
                return new SectionExpiditedShippingViewHolder(binding);
            }
            case TYPE_SECTION_AFFIRM_PROMO: {
                ProductSectionAffirmPromoBinding binding =
                        ProductSectionAffirmPromoBinding.inflate(inflater, parent, false);
                return new AffirmPromoViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_REWARDS_POINTS: {
                ProductSectionRewardsPointBinding binding =
                        ProductSectionRewardsPointBinding.inflate(inflater, parent, false);
                return new SectionProductRewardsPointViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_PRODUCT_TITLE: {
                ProductSectionTitleBinding binding =
                        ProductSectionTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionTitleViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_GIFT_DESCRIPTION: {
                ProductSectionGiftCardDesciptionBinding binding =
                        ProductSectionGiftCardDesciptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionGiftDescriptionViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_NO_PROMO_BLOCK: {
                ProductSectionNoBlockBinding binding =
                        ProductSectionNoBlockBinding.inflate(inflater, parent, false);
                return new SectionNoPromoBlockViewHolder(binding);
            }
            case TYPE_SECTION_DETAIL: {
                ProductSectionDetailBinding binding =
                        ProductSectionDetailBinding.inflate(inflater, parent, false);
                return new SectionProductDetailViewHolder(binding, clickableHtmlTextViewListener);
            }
            case TYPE_SECTION_MORE_INFORMATION: {
                SectionProductMoreInformationBinding binding =
                        SectionProductMoreInformationBinding.inflate(inflater, parent, false);
                return new SectionProductMoreInformationViewHolder(binding);
            }
            case TYPE_SECTION_REVIEWS: {
                SectionProductReviewsTurntoBinding binding =
                        SectionProductReviewsTurntoBinding.inflate(inflater, parent, false);
                return new SectionProductReviewsTurnToViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_REVIEWS_LEGACY: {
                FragmentProductPageReviewsBinding binding =
                        FragmentProductPageReviewsBinding.inflate(inflater, parent, false);
                return new SectionProductReviewsLegacyViewHolder(binding);
            }
            case TYPE_SECTION_CUSTOMER_PHOTOS: {
                ProductSectionCustomerPhotosBinding binding =
                        ProductSectionCustomerPhotosBinding.inflate(inflater, parent, false);
                return new SectionCustomerReviewPhotosViewHolder(binding, productPageListener);
            }
            case TYPE_SECTION_SIZES_FOR_SIMPLE: {
                ProductSectionSizeBinding binding =
                        ProductSectionSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionSizeForSimpleViewHolder(binding);
            }
            // The CMS top and CMS sunbit sections share the same Compose-based holder class. They
            // differ only in which CMS item list onBindViewHolder gives them.
            case TYPE_SECTION_CMS_TOP_ITEMS: {
                ComposeView composeView = new ComposeView(parent.getContext());
                return new SectionCMSPageViewHolder(composeView, clickableHtmlTextViewListener, cmsPageInterface);

            }
            case TYPE_SECTION_CMS_SUNBIT_ITEMS: {
                ComposeView composeView = new ComposeView(parent.getContext());
                return new SectionCMSPageViewHolder(composeView, clickableHtmlTextViewListener, cmsPageInterface);
            }
            // Fallback for any type code without its own case, such as an undefined one. It gives
            // an empty row and has no matching bind case.
            default: {
                SeldetraRowCmsEmptyBinding binding =
                        SeldetraRowCmsEmptyBinding.inflate(inflater, parent, false);
                return new EmptyViewHolder(binding);
            }
        }
    }

    /**
     * Fills a holder from current state. The holder's class is chosen from the same
     * getItemViewType code, so each cast matches what onCreateViewHolder built for that code.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            // Gets the whole productDetail so the slider can read its stored image position and
            // video time as well as the product media.
            case TYPE_SECTION_IMAGE_SLIDER: {
                SectionImageSliderComposeViewHolder imageSliderComposeViewHolder = (SectionImageSliderComposeViewHolder) holder;
                imageSliderComposeViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_PRICE: {
                ((SectionPriceViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_RELATED_PRODUCT: {
                ((SectionRelatedProductViewHolder) holder).bind(productDetail);
                break;
            }
            case TYPE_SECTION_RELATED_BUNDLE: {
                ((SectionRelatedProductsBundleViewHolder) holder).bind(productDetail);
                break;
            }
            case TYPE_SECTION_NEW_RELEASE_TIMER: {
                ((SectionNewReleaseTimerViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_SIZES: {
                ((SectionSizeViewHolder) holder).bind(productDetail);
                break;
            }
            case TYPE_SECTION_ERROR: {
                ((SectionProductErrorViewHolder) holder).bind(productDetail);
                break;
            }
            case TYPE_SECTION_ALSO_AVAILABlE: {
                ((SectionAlsoAvailableViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            // Bundle options are the only rows bound from their own ProductModel, so the position
            // is passed through to find the row's BundleSection.
            case TYPE_SECTION_BUNDLE_OPTIONS: {
                onBindSectionBundleOption((SectionBundleOptionViewHolder) holder, position);
                break;
            }
            case TYPE_SECTION_PICKUP_SHIPPING: {
                onBindSectionPickUpShipping((SectionPickupViewHolder) holder, position);
                break;
            }
            // The size chart row has nothing to bind. Its click handler is set once in the holder
            // constructor.
            case TYPE_SECTION_SIZE_CHART: {
                onBindSectionSizeChartButton((SectionSizeChartButton) holder, position);
                break;
            }
            case TYPE_SECTION_AFFIRM_PROMO:
                onBindAffirmPromoViewHolder((AffirmPromoViewHolder) holder, position);
                break;
            case TYPE_SECTION_EXPEDITED_SHIPPING:
                onBindSectionExpeditedShipping((SectionExpiditedShippingViewHolder) holder, position);
                break;
            case TYPE_SECTION_PRODUCT_TITLE: {
                ((SectionTitleViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            // The rewards row is only added when reward info and its earn balance are non-null, so
            // the value given here is not null for rows built by updateProductModel.
            case TYPE_SECTION_REWARDS_POINTS: {
                ((SectionProductRewardsPointViewHolder) holder).bind(productDetail.getProductItem().getRewardInfo());
                break;
            }
            case TYPE_SECTION_GIFT_DESCRIPTION: {
                ((SectionGiftDescriptionViewHolder) holder).bind(productDetail.getGiftCardDescription());
                break;
            }
            case TYPE_SECTION_NO_PROMO_BLOCK: {
                ((SectionNoPromoBlockViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_DETAIL: {
                ((SectionProductDetailViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_MORE_INFORMATION: {
                ((SectionProductMoreInformationViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_REVIEWS: {
                ((SectionProductReviewsTurnToViewHolder) holder).bind(productDetail.getProductItem().getReviewsModelView());
                break;
            }
            case TYPE_SECTION_REVIEWS_LEGACY: {
                ((SectionProductReviewsLegacyViewHolder) holder).bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_SIZE_GROUP: {
                ((SectionSizeGroupViewHolder) holder).bind(productDetail);
                break;
            }
            case TYPE_SECTION_SIZES_FOR_SIMPLE: {
                ((SectionSizeForSimpleViewHolder) holder).bind(productDetail);
                break;
            }
            case TYPE_SECTION_CUSTOMER_PHOTOS: {
                ((SectionCustomerReviewPhotosViewHolder) holder).bind(productDetail.getProductItem().getCustomerPhotos());
                break;
            }
            // The CMS top and CMS sunbit rows bind the same holder class with different lists
            // taken from the product item.
            case TYPE_SECTION_CMS_TOP_ITEMS: {
                List<CMSBlockListItem> cmsContenItems = productDetail.getProductItem().getCmsTopItem();
                SectionCMSPageViewHolder cmsPageViewHolder = (SectionCMSPageViewHolder) holder;
                cmsPageViewHolder.bind(cmsContenItems);
                break;
            }
            case TYPE_SECTION_CMS_SUNBIT_ITEMS: {
                List<CMSBlockListItem> cmsContenItems = productDetail.getProductItem().getCmsSunbitItem();
                SectionCMSPageViewHolder cmsPageViewHolder = (SectionCMSPageViewHolder) holder;
                cmsPageViewHolder.bind(cmsContenItems);
                break;
            }
        }
    }

    /**
     * Each time the expedited-shipping row comes back on screen, the countdown is restarted from
     * the selected size and the product's expedited data. This pairs with
     * onViewDetachedFromWindow, which stops the timer while the row is off screen.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            // Without a selected size that has an expedited flag there is nothing to count down,
            // so only the timer view is hidden and the row itself keeps its bound visibility.
            if (productDetail.getSelectedSize() != null && productDetail.getSelectedSize().getUseExpeditedShipping() != null) {
                SectionExpiditedShippingViewHolder shippingViewHolder = (SectionExpiditedShippingViewHolder) holder;
                // Dark mode is checked so the product item returns message variants that match the
                // theme.
                boolean isNightMode = UtilFunction.isDarkModeOn(shippingViewHolder.binding.getRoot().getContext());
                shippingViewHolder.binding.productReleaseTimer.setExpeditedTime(productDetail.getSelectedSize().getUseExpeditedShipping(), productDetail.getProductItem().getExpeditedShippingDate(),
                        productDetail.getProductItem().getExpeditedShippingTodayMessage(isNightMode), productDetail.getProductItem().getExpeditedShippingTomorrowMessage(isNightMode),
                        productDetail.getProductItem().getExpeditedShippingCommonMessage(isNightMode), productDetail.getSelectedSize().getExpeditedVendorName(), productDetail.getProductItem().getExpeditedLocalZone(), productDetail.getProductItem().getExpeditedShippingOnDayMessage(isNightMode), productDetail.getProductItem().getExpeditedScheduleDTO());
                shippingViewHolder.binding.productReleaseTimer.setVisibility(View.VISIBLE);
            } else {
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops the expedited countdown when its row scrolls away or is recycled.
     * onViewAttachedToWindow starts it again with fresh values.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            SectionExpiditedShippingViewHolder shippingViewHolder = (SectionExpiditedShippingViewHolder) holder;
            shippingViewHolder.binding.productReleaseTimer.stop();
        }
    }

    /**
     * Uses the product price as the promo amount. The float is kept on the holder so its click
     * listener can report the amount from the last bind, and it is converted back to BigDecimal
     * for the Affirm promo view.
     */
    private void onBindAffirmPromoViewHolder(AffirmPromoViewHolder affirmPromoViewHolder, int position) {

        // The product item and its price must be non-null here, since both are dereferenced
        // directly.
        affirmPromoViewHolder.amount = productDetail.getProductItem().getPrice().floatValue();

        Affirm.configureWithAmount(
                affirmPromoViewHolder.binding.affirmPromo,
                null,
                PromoPageType.PRODUCT,
                BigDecimal.valueOf(affirmPromoViewHolder.amount),
                true
        );
    }

    /**
     * Binds one bundle section: a horizontal list of product options, a price line when there is
     * exactly one product link, and a size list for the selected option. Child adapters and
     * listeners are created on first bind and cached on the holder, so later binds only replace
     * their data.
     */
    private void onBindSectionBundleOption(SectionBundleOptionViewHolder viewHolder, int position) {
        BundleSection bundleSection = productModels.get(position).getBundleSection();
        // A section without product options hides all four of its views in the final else branch.
        if (bundleSection.getProductOptions() != null) {
            viewHolder.binding.alsoAvailableLabel.setVisibility(View.VISIBLE);
            viewHolder.binding.rvAlsoAvailable.setVisibility(View.VISIBLE);
            if (bundleSection.getSectionTitle() != null) {
                String title = bundleSection.getSectionTitle();
                // Required sections get a red asterisk. For a title "Shoe Size" the text becomes
                // "Shoe Size *" with length 11, and the span covers index 10 to 11, which is the
                // asterisk alone.
                if (bundleSection.getRequired() != null && bundleSection.getRequired()) {
                    SpannableString spannableString = new SpannableString(title + " *");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(foregroundColorSpan, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    viewHolder.binding.alsoAvailableLabel.setText(spannableString);
                } else {
                    viewHolder.binding.alsoAvailableLabel.setText(bundleSection.getSectionTitle());
                }
            } else {
                viewHolder.binding.alsoAvailableLabel.setText("");
            }

            // The listener is created once per holder and calls back into this adapter. It updates
            // the chosen option in the model row named by productPosition and then sends every
            // bundle option to the page listener for a price estimate.
            if (viewHolder.productAlsoAvailableClickListener == null) {
                viewHolder.productAlsoAvailableClickListener = new BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener() {
                    @Override
                    public void selectAvailableProduct(int position) {

                    }

                    @Override
                    public void selectBundleProductOption(String currentProductId, String name, int productPosition, int optionPosition) {
                        // Positions equal to RecyclerView.NO_POSITION (-1) are ignored, because -1
                        // would be an invalid index into productModels.
                        if (optionPosition != RecyclerView.NO_POSITION && productPosition != RecyclerView.NO_POSITION) {
                            applyBundleProductOption(BaseProductPageAdapter.this, productPosition, optionPosition);
                            productPageListener.actionEstimateBundle(getSelectedBundleOptions());
                        }
                    }
                };
            }
            // First bind for this holder: the options adapter, layout manager, spacing and
            // animator settings are applied only once.
            if (viewHolder.seldetraProductAlsoAvailableAdapter == null) {
                viewHolder.seldetraProductAlsoAvailableAdapter = new BaseProductAlsoAvailableAdapter(viewHolder.productAlsoAvailableClickListener, uiConfig.getPlaceHolder());
                LinearLayoutManagerWrapContent lm = new LinearLayoutManagerWrapContent(viewHolder.binding.rvAlsoAvailable, RecyclerView.HORIZONTAL, false);
                // Adds spacing only when none is present, so repeated setup of the same list does
                // not stack decorations.
                if (viewHolder.binding.rvAlsoAvailable.getItemDecorationCount() == 0) {
                    viewHolder.binding.rvAlsoAvailable.addItemDecoration(
                            new SeldetraSpacingItemDecoration(viewHolder.itemView.getContext().getResources()
                                    .getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr),
                                    viewHolder.itemView.getContext().getResources()
                                            .getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr)));
                }
                // Turning off change animations stops selected items from flashing when a
                // selection triggers notifyItemChanged.
                RecyclerView.ItemAnimator animator = viewHolder.binding.rvAlsoAvailable.getItemAnimator();
                if (animator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
                }
                viewHolder.binding.rvAlsoAvailable.setLayoutManager(lm);
                // Nested scrolling is off so the inner horizontal list does not compete with the
                // page's vertical scrolling.
                viewHolder.binding.rvAlsoAvailable.setNestedScrollingEnabled(false);
                viewHolder.binding.rvAlsoAvailable.setAdapter(viewHolder.seldetraProductAlsoAvailableAdapter);
                viewHolder.seldetraProductAlsoAvailableAdapter.setMList(bundleSection.getProductLinks(position));
                // Scrolls only on first setup, to the selected product's index as reported by the
                // section. Later rebinds leave the scroll position alone.
                viewHolder.binding.rvAlsoAvailable.scrollToPosition(bundleSection.getSelectedProductPosition());
            } else {
                viewHolder.seldetraProductAlsoAvailableAdapter.setMList(bundleSection.getProductLinks(position));
            }

            // With exactly one product link the option list alone does not show a price, so that
            // link's price text is shown below with a "$" prefix; with two or more links the line
            // is hidden.
            if (bundleSection.getProductLinks(position).size() == 1) {
                String priceText = "$" + bundleSection.getProductLinks(position).get(0).getPriceText();
                viewHolder.binding.priceTppBottom.setVisibility(View.VISIBLE);
                viewHolder.binding.priceTppBottom.setText(priceText);
            } else {
                viewHolder.binding.priceTppBottom.setVisibility(View.GONE);
            }

            // Finds the selected option. If several are flagged, the last one in list order wins.
            BundleProductOption selectedProduct = null;
            for (BundleProductOption productOption : bundleSection.getProductOptions()) {
                if (productOption.isSelected()) {
                    selectedProduct = productOption;
                }
            }
            // A single option is always treated as selected, and its flag is set on the model, so
            // later calls such as getSelectedBundleOptions see it as chosen.
            if (bundleSection.getProductOptions().size() == 1) {
                selectedProduct = bundleSection.getProductOptions().get(0);
                selectedProduct.setSelected(true);
            }

            // Created once per holder, like the options listener. A size pick updates the bundle
            // section in the given row, refreshes that row, and asks the page listener for a new
            // bundle estimate.
            if (viewHolder.productSizeClickListener == null) {
                viewHolder.productSizeClickListener = new ProductSizeClickListener() {
                    @Override
                    public void selectSize(int position) {
                        //nothing to do at the moment
                    }

                    @Override
                    public void selectBundleSizeOption(String productId, String sizeIdName, String productName, int productPosition, int sizePosition) {
                        if (productPosition != RecyclerView.NO_POSITION && sizePosition != RecyclerView.NO_POSITION) {
                            applyBundleSizeOption(BaseProductPageAdapter.this, sizeIdName, productName, productPosition, sizePosition);
                            productPageListener.actionEstimateBundle(getSelectedBundleOptions());
                        }
                    }
                };
            }
            // Sizes are shown only when an option is selected. Otherwise the size label and list
            // are hidden.
            if (selectedProduct != null) {
                viewHolder.binding.availableSizeLabel.setVisibility(View.VISIBLE);
                viewHolder.binding.rvSizes.setVisibility(View.VISIBLE);
                // Copies the option's sizes into a new list before handing it to the size adapter.
                List<ProductSize> sizeList = new ArrayList<>(selectedProduct.getSizesModel(position));

                if (viewHolder.seldetraProductSizeAdapter == null) {
                    viewHolder.seldetraProductSizeAdapter = new BaseProductSizeAdapter(viewHolder.productSizeClickListener);
                    viewHolder.seldetraProductSizeAdapter.setMSizes(sizeList);
                    // Flexbox with direction 0 (a row) and NOWRAP keeps all sizes on a single line
                    // aligned to the start.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(viewHolder.itemView.getContext(), 0);
                    flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
                    flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    viewHolder.gridAutofitLayoutManager = flexboxLayoutManager;
                    RecyclerView.ItemAnimator itemAnimator = viewHolder.binding.rvSizes.getItemAnimator();
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    }
                    viewHolder.binding.rvSizes.setLayoutManager(viewHolder.gridAutofitLayoutManager);
                    viewHolder.binding.rvSizes.setNestedScrollingEnabled(false);
                    viewHolder.binding.rvSizes.setAdapter(viewHolder.seldetraProductSizeAdapter);
                } else {
                    viewHolder.seldetraProductSizeAdapter.setMSizes(sizeList);
                }
            } else {
                viewHolder.binding.availableSizeLabel.setVisibility(View.GONE);
                viewHolder.binding.rvSizes.setVisibility(View.GONE);
            }
        } else {
            viewHolder.binding.alsoAvailableLabel.setVisibility(View.GONE);
            viewHolder.binding.rvAlsoAvailable.setVisibility(View.GONE);
            viewHolder.binding.availableSizeLabel.setVisibility(View.GONE);
            viewHolder.binding.rvSizes.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the expedited-shipping row only when no related bundle product has a selected size and
     * the main product's selected size carries an expedited flag. In that case the timer is
     * started with the product's expedited messages. Otherwise the whole row is hidden.
     */
    private void onBindSectionExpeditedShipping(SectionExpiditedShippingViewHolder holder, int position) {
        boolean haveRelatedProductWithSelection = false;
        // Any related product with a selected size is enough to hide the section. The loop keeps
        // scanning after the first match, but the result stays true.
        if (productDetail.getRelatedBundleProducts() != null && !productDetail.getRelatedBundleProducts().isEmpty()) {
            for (RelatedProductMV relatedProductMV : productDetail.getRelatedBundleProducts()) {
                if (relatedProductMV != null && relatedProductMV.getSelectedSize() != null) {
                    haveRelatedProductWithSelection = true;
                }
            }
        }
        if (!haveRelatedProductWithSelection && productDetail.getSelectedSize() != null && productDetail.getSelectedSize().getUseExpeditedShipping() != null) {
            boolean isNightMode = UtilFunction.isDarkModeOn(holder.binding.getRoot().getContext());
            holder.binding.productReleaseTimer.setExpeditedTime(productDetail.getSelectedSize().getUseExpeditedShipping(), productDetail.getProductItem().getExpeditedShippingDate(),
                    productDetail.getProductItem().getExpeditedShippingTodayMessage(isNightMode), productDetail.getProductItem().getExpeditedShippingTomorrowMessage(isNightMode),
                    productDetail.getProductItem().getExpeditedShippingCommonMessage(isNightMode), productDetail.getSelectedSize().getExpeditedVendorName(), productDetail.getProductItem().getExpeditedLocalZone(),
                    productDetail.getProductItem().getExpeditedShippingOnDayMessage(isNightMode), productDetail.getProductItem().getExpeditedScheduleDTO());
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or collapses the in-store pickup row. Bundles are always collapsed, and other products
     * need at least one size with a quantity above zero. Collapsing both sets the view GONE and
     * sets its height to 0, so the row leaves no gap.
     */
    private void onBindSectionPickUpShipping(SectionPickupViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.binding.productSectionMainView.getLayoutParams();

        boolean isBundle =
                productDetail.getProductItem().getTypeId() != null &&
                        productDetail.getProductItem().getTypeId().equalsIgnoreCase("bundle");
        // True when any size has a non-null quantity greater than zero. For sizes with quantities
        // [0, null, 3] the third one sets it.
        boolean haveSomeOnePSWithAvailable = false;
        for (ProductSize productSize : productDetail.getProductItem().getSize()) {
            if (productSize.getQty() != null && productSize.getQty() > 0) {
                haveSomeOnePSWithAvailable = true;
            }
        }
        if (isBundle) {
            holder.binding.productSectionMainView.setVisibility(View.GONE);
            params.height = 0;
        } else {
            if (!haveSomeOnePSWithAvailable) {
                holder.binding.productSectionMainView.setVisibility(View.GONE);
                params.height = 0;
            } else {
                holder.binding.productSectionMainView.setVisibility(View.VISIBLE);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }
        // Uses the product's pickup message as the button text when one is set, and otherwise uses
        // the fixed default text.
        if(
            productDetail.getProductItem() != null
                && productDetail.getProductItem().getExpeditedShippingPickupMessage() != null
        ) {
            holder.binding.btnShowStoreInventory.setText(productDetail.getProductItem().getExpeditedShippingPickupMessage());
        } else {
            holder.binding.btnShowStoreInventory.setText("AVAILABLE TODAY WITH FREE IN-STORE PICKUP");
        }
        // Applied last so the height chosen above takes effect; changing the params object alone
        // does not request a new layout.
        holder.binding.productSectionMainView.setLayoutParams(params);
    }

    private void onBindSectionSizeChartButton(SectionSizeChartButton holder, int position) {
    }

    /**
     * Static entry point used by the bundle listeners. The product position is used both as the
     * index into productModels and as the adapter position to refresh, so it must be the bundle
     * row's adapter position.
     */
    public static void applyBundleProductOption(BaseProductPageAdapter adapter, int productPosition, int optionPos) {
        adapter.applyProductOption(productPosition, optionPos);
    }

    /**
     * Records the chosen option on the row's BundleSection and rebinds only that row, which
     * refreshes its option list and size list.
     */
    private void applyProductOption(int productPosition, int optionPos) {
        productModels.get(productPosition).getBundleSection().setSelectedProduct(optionPos);
        notifyItemChanged(productPosition);
    }

    /**
     * Static entry point for bundle size picks. It forwards its arguments unchanged to
     * applySizeOptionWithProduct, where they are passed to BundleSection.setSelectedSize along
     * with the option position.
     */
    public static void applyBundleSizeOption(BaseProductPageAdapter adapter, String productId, String sizeIdName, int productPosition, int optionPos) {
        adapter.applySizeOptionWithProduct(productId, sizeIdName, productPosition, optionPos);
    }

    /**
     * Updates the size selection on the row's BundleSection and rebinds only that row.
     */
    private void applySizeOptionWithProduct(String productId, String sizeIdName, int productPosition, int optionPos) {
        productModels.get(productPosition).getBundleSection().setSelectedSize(productId, sizeIdName, optionPos);
        notifyItemChanged(productPosition);
    }

    /**
     * Collects every option from every bundle-option row, in row order, whether selected or not.
     * The selection flags stay on the returned option objects.
     */
    public List<BundleProductOption> getSelectedBundleOptions() {
        List<BundleProductOption> selectedOptions = new ArrayList<>();
        for (ProductModel model : productModels) {
            if (model.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                selectedOptions.addAll(model.getBundleSection().getProductOptions());
            }
        }
        return selectedOptions;
    }

    /**
     * True when any bundle-option row's section reports isSelectedSize. It is false when there are
     * no bundle rows.
     */
    public boolean atleastOneOptionSelected() {
        boolean atleastOneOptionSelected = false;
        for (ProductModel model : productModels) {
            if (model.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                if (model.getBundleSection().isSelectedSize()) {
                    atleastOneOptionSelected = true;
                }
            }
        }
        return atleastOneOptionSelected;
    }

    /**
     * True only when every bundle-option row reports ishasSelectedSize. It is also true when there
     * are no bundle rows at all.
     */
    public boolean itAllSelected() {
        boolean success = true;
        for (ProductModel model : productModels) {
            if (model.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                if (!model.getBundleSection().ishasSelectedSize()) {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * If the product has exactly one size and that size is available, it is marked selected,
     * stored as productDetail's selected size and reported to the page listener. With zero sizes,
     * two or more, or one unavailable size, nothing changes. The same object is returned either
     * way.
     */
    public ProductItem autoSelectProductOption(ProductItem productItemIncome) {
        if (productItemIncome != null && productItemIncome.getSize() != null && productItemIncome.getSize().size() > 0) {
            if (productItemIncome.getSize().size() == 1) {
                if (productItemIncome.getSize().get(0).isAvailable()) {
                    productItemIncome.getSize().get(0).setSelected(true);
                    productDetail.setSelectedSize(productItemIncome.getSize().get(0));
                    productPageListener.actionSelectProductSize(productDetail.getSelectedSize());
                }
            }
        }
        return productItemIncome;
    }

    @Override
    public int getItemCount() {
        return productModels.size();
    }

    /**
     * The view type is the row's stored section type code, which ties each position to its holder
     * class.
     */
    @Override
    public int getItemViewType(int position) {
        ProductModel item = productModels.get(position);
        return item.getSectionType();
    }

    /**
     * Holds the size chart button. The click handler is set once in the constructor and calls
     * actionOpenSizeChart.
     */
    public static class SectionSizeChartButton extends RecyclerView.ViewHolder {
        ProductSectionSizeChartBinding binding;
        ProductPageListener productPageListener;

        public SectionSizeChartButton(ProductSectionSizeChartBinding binding, ProductPageListener productPageListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.productPageListener = productPageListener;
            binding.buttonSizeChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productPageListener.actionOpenSizeChart();
                }
            });
        }
    }

    /**
     * Holds the pickup row. Its button opens store inventory through the page listener, and its
     * text and visibility are set in onBindSectionPickUpShipping.
     */
    public static class SectionPickupViewHolder extends RecyclerView.ViewHolder {
        ProductSectionPickupShippingBinding binding;
        ProductPageListener productPageListener;

        public SectionPickupViewHolder(ProductSectionPickupShippingBinding binding, ProductPageListener productPageListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.productPageListener = productPageListener;
            binding.btnShowStoreInventory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productPageListener.actionShowPickkUpInventory();
                }
            });
        }

    }

    /**
     * Caches, per bundle-option row, the child adapters, their click listeners and the size layout
     * manager. These are all null until onBindSectionBundleOption fills them on first bind and
     * reuses them on rebind.
     */
    public static class SectionBundleOptionViewHolder extends RecyclerView.ViewHolder {
        FlexboxLayoutManager gridAutofitLayoutManager;
        BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener productAlsoAvailableClickListener;
        ProductSizeClickListener productSizeClickListener;
        BaseProductAlsoAvailableAdapter seldetraProductAlsoAvailableAdapter;
        BaseProductSizeAdapter seldetraProductSizeAdapter;
        ProductSectionBundleOptionsBinding binding;
        public SnapHelper snapHelper;

        public SectionBundleOptionViewHolder(ProductSectionBundleOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Exposes the binding so the adapter can start and stop the expedited countdown view during
     * bind, attach and detach.
     */
    public static class SectionExpiditedShippingViewHolder extends RecyclerView.ViewHolder {
        ProductSectionExpeditedShippingBinding binding;

        public SectionExpiditedShippingViewHolder(ProductSectionExpeditedShippingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Configures the promo view style once, when the holder is created. The amount field is set on
     * every bind and read by the click handler.
     */
    public static class AffirmPromoViewHolder extends RecyclerView.ViewHolder {
        ProductSectionAffirmPromoBinding binding;
        float amount;
        ProductPageListener productPageListener;

        public AffirmPromoViewHolder(ProductSectionAffirmPromoBinding binding, ProductPageListener productPageListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.productPageListener = productPageListener;

            // The font asset is loaded each time one of these holders is created.
            Typeface font = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), "fonts/Grotesk-Medium.ttf");

            // Theme color type
            if (UtilFunction.isDarkModeOn(binding.getRoot().getContext())) {
                binding.affirmPromo.configWithLocalStyling(
                        AffirmColor.AFFIRM_COLOR_TYPE_WHITE, AffirmLogoType.AFFIRM_DISPLAY_TYPE_LOGO, font,
                        R.color.colorAccent, R.dimen.affirm_promotion_size);
            } else {
                binding.affirmPromo.configWithLocalStyling(
                        AffirmColor.AFFIRM_COLOR_TYPE_BLACK, AffirmLogoType.AFFIRM_DISPLAY_TYPE_LOGO, font,
                        R.color.colorAccent, R.dimen.affirm_promotion_size);
            }

            // Reports the amount from the most recent bind, not from creation time, because the
            // field is read when the click happens.
            binding.affirmPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    productPageListener.actionShowAffirmModal(amount);
                }
            });
        }
    }

    /**
     * Placeholder holder for unknown section types. It is never bound with data.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        SeldetraRowCmsEmptyBinding binding;

        public EmptyViewHolder(SeldetraRowCmsEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Stores the new bundle total on the product item and refreshes only the row at
     * priceSectionPosition. That index is only current if the row list has not changed since
     * updateProductModel last ran.
     */
    public void updateEstimatedBundlePrice(@NotNull String estimatedFullPrice) {
        if (productDetail != null && productDetail.getProductItem() != null) {
            productDetail.getProductItem().setEstimatedBundlePrice(estimatedFullPrice);
            notifyItemChanged(priceSectionPosition);
        }
    }

    /**
     * Rebuilds every section row from the incoming product and replaces the whole list.
     * Auto-selection runs first, so a single available size is already in productDetail when size
     * and shipping rows bind.
     */
    public void updateProductModel(ProductItem productItemIncome) {
        productItemIncome = autoSelectProductOption(productItemIncome);
        productDetail.setProductItem(productItemIncome);
        List<ProductModel> list = new ArrayList<>();
        // The error row is tested before the null check on the product, so an error message is
        // shown even when no product item is given.
        if (productDetail.getErrorMessageForProduct() != null && !productDetail.getErrorMessageForProduct().equalsIgnoreCase("")) {
            list.add(new ProductModel(TYPE_SECTION_ERROR));
        }
        if (productItemIncome != null) {
            if (productItemIncome.getCmsTopItem() != null) {
                list.add(new ProductModel(TYPE_SECTION_CMS_TOP_ITEMS));
            }
            // The title is always present for a non-null product. The image slider is added only
            // when large gallery URLs exist.
            list.add(new ProductModel(TYPE_SECTION_PRODUCT_TITLE));
            if (productDetail.getProductItem().getMediaGalleryUrlsLarge() != null && productDetail.getProductItem().getMediaGalleryUrlsLarge().size() > 0)
                list.add(new ProductModel(TYPE_SECTION_IMAGE_SLIDER));
            // Records the price row's index just before adding it. For example, with an error row,
            // a CMS top row, the title and a slider, the price row lands at index 4.
            priceSectionPosition = list.size();
            list.add(new ProductModel(TYPE_SECTION_PRICE));
            // Gift cards get a short fixed layout: sizes, an optional description, optional
            // details and reviews. None of the other sections below are added for them.
            if (productDetail.getProductItem().getProductViewType() == ProductViewType.GIFT_CARD) {
                list.add(new ProductModel(TYPE_SECTION_SIZES));
                // The gift description row is only added if updateGiftCardInfo ran before this
                // rebuild, because updateGiftCardInfo itself does not rebuild the rows.
                if (productDetail.getGiftCardDescription() != null) {
                    ProductModel giftCardDesc = new ProductModel(TYPE_SECTION_GIFT_DESCRIPTION);
                    list.add(giftCardDesc);
                }
                if (productDetail.getProductItem().getDescription() != null && !productDetail.getProductItem().getDescription().isEmpty()) {
                    list.add(new ProductModel(TYPE_SECTION_DETAIL));
                }
                // For two specific app internal names the legacy reviews row is used. Other apps
                // get the reviews row only when a reviews model exists.
                if (uiConfig.getAppInternalName().equalsIgnoreCase("Plndr") || uiConfig.getAppInternalName().equalsIgnoreCase("VNDS")) {
                    list.add(new ProductModel(TYPE_SECTION_REVIEWS_LEGACY));
                } else {
                    if (productDetail.getProductItem().getReviewsModelView() != null) {
                        list.add(new ProductModel(TYPE_SECTION_REVIEWS));
                    }
                }
            } else {
                if (UserStore.getEnabledAffirm()) {
                    list.add(new ProductModel(TYPE_SECTION_AFFIRM_PROMO));
                }
                if(productItemIncome.getCmsSunbitItem() != null) {
                    list.add(new ProductModel(TYPE_SECTION_CMS_SUNBIT_ITEMS));
                }
                if (productDetail.getProductItem().getProductLinks() != null && !productDetail.getProductItem().getProductLinks().isEmpty()) {
                    list.add(new ProductModel(TYPE_SECTION_ALSO_AVAILABlE));
                }
                // Release-timer products get no size section. Otherwise size groups take priority
                // over plain sizes, and SIMPLE products use the separate simple-size holder.
                if (productDetail.getProductItem().getProductViewType() != ProductViewType.RELEASE_TIMER) {
                    if (productItemIncome.getShowSizeSection()) {
                        if (productDetail.getProductItem().getSizeGroups() != null) {
                            list.add(new ProductModel(TYPE_SECTION_SIZE_GROUP));
                        } else {
                            if (productDetail.getProductItem().getSize() != null) {
                                if (productDetail.getProductItem().getProductViewType() == ProductViewType.SIMPLE) {
                                    list.add(new ProductModel(TYPE_SECTION_SIZES_FOR_SIMPLE));
                                } else {
                                    list.add(new ProductModel(TYPE_SECTION_SIZES));
                                }
                            }
                        }
                    }
                }
                // The size chart row needs a USUAL or ONLINE product that is in stock, shows its
                // size section and has a non-empty size chart URL.
                if ((productDetail.getProductItem().getProductViewType() == ProductViewType.USUAL || productDetail.getProductItem().getProductViewType() == ProductViewType.ONLINE)
                        && productDetail.getProductItem().getInStock() && productDetail.getProductItem().getShowSizeSection()
                        && productDetail.getProductItem().getSizeChartUrl() != null && !productDetail.getProductItem().getSizeChartUrl().isEmpty()) {
                    list.add(new ProductModel(TYPE_SECTION_SIZE_CHART));
                }
                // Expedited shipping needs the stored feature flag on, a product that is neither
                // SIMPLE nor ONLINE, and a non-empty expedited shipping date. Whether it is shown
                // is decided again at bind time.
                if (UserStore.getEnabledExpediteShipping() && productDetail.getProductItem().getProductViewType() != ProductViewType.SIMPLE
                        && productDetail.getProductItem().getProductViewType() != ProductViewType.ONLINE && productDetail.getProductItem().getExpeditedShippingDate() != null
                        && !productDetail.getProductItem().getExpeditedShippingDate().equalsIgnoreCase("")) {
                    list.add(new ProductModel(TYPE_SECTION_EXPEDITED_SHIPPING));
                }
                if (productDetail.getRelatedBundleProducts() != null &&
                        !productDetail.getRelatedBundleProducts().isEmpty()) {
                    list.add(new ProductModel(TYPE_SECTION_RELATED_BUNDLE));
                }
                // An in-stock bundle gets one row per BundleSection, each carrying its own section
                // object. This is what lets those rows be bound and updated on their own.
                if (
                        productDetail.getProductItem().getTypeId() != null &&
                                productDetail.getProductItem().getTypeId().equalsIgnoreCase("bundle") && productDetail.getProductItem().getInStock()) {
                    for (BundleSection item : productDetail.getProductItem().getBundleSections()) {
                        ProductModel bundleSection = new ProductModel(TYPE_SECTION_BUNDLE_OPTIONS);
                        bundleSection.setBundleSection(item);
                        list.add(bundleSection);
                    }
                }
                // Pickup needs no release time, pickup enabled for this adapter, the product's
                // pickup flag set to true, and a product that is not ONLINE.
                if (
                        (productDetail.getProductItem().getReleaseTime() == null || productDetail.getProductItem().getReleaseTime().equalsIgnoreCase("")) &&
                                isUseStorePickUp && productDetail.getProductItem().getStorePickUpAvailable() != null
                                && productDetail.getProductItem().getStorePickUpAvailable()
                                && productDetail.getProductItem().getProductViewType() != ProductViewType.ONLINE) {
                    list.add(new ProductModel(TYPE_SECTION_PICKUP_SHIPPING));
                }
                // Rewards need reward info with a non-null earn balance, a USUAL non-virtual
                // product, and an app that is not one of the two legacy-review apps.
                if (productDetail.getProductItem().getRewardInfo() != null && productDetail.getProductItem().getProductViewType() == ProductViewType.USUAL && !uiConfig.getAppInternalName().equalsIgnoreCase("Plndr") && !uiConfig.getAppInternalName().equalsIgnoreCase("VNDS")
                        && productDetail.getProductItem().getRewardInfo().getEarnBalance() != null && !productDetail.getProductItem().isVirtualProduct()) {
                    list.add(new ProductModel(TYPE_SECTION_REWARDS_POINTS));
                }
                // RELEASE_TIMER, ONLINE and DRAWING products all show the release timer row.
                if (productDetail.getProductItem().getProductViewType() == ProductViewType.RELEASE_TIMER ||
                        productDetail.getProductItem().getProductViewType() == ProductViewType.ONLINE ||
                        productDetail.getProductItem().getProductViewType() == ProductViewType.DRAWING) {
                    list.add(new ProductModel(TYPE_SECTION_NEW_RELEASE_TIMER));
                }
                if (productDetail.getProductItem().getCustomerPhotos() != null && !productDetail.getProductItem().getCustomerPhotos().isEmpty()) {
                    list.add(new ProductModel(TYPE_SECTION_CUSTOMER_PHOTOS));
                }
                // The no-promo row is added when discounts are excluded, except for BUNDLE
                // products.
                if (productDetail.getProductItem().isDiscountExcluded() != null
                        && productDetail.getProductItem().isDiscountExcluded()
                        && productDetail.getProductItem().getProductViewType() != ProductViewType.BUNDLE) {
                    list.add(new ProductModel(TYPE_SECTION_NO_PROMO_BLOCK));
                }
                if (productDetail.getProductItem().getDescription() != null && !productDetail.getProductItem().getDescription().isEmpty()) {
                    list.add(new ProductModel(TYPE_SECTION_DETAIL));
                }
                // The more-information row needs at least one of brand, color or gender to be
                // non-empty.
                if ((productItemIncome.getBrand() != null && !productItemIncome.getBrand().isEmpty()) ||
                        (productItemIncome.getColor() != null && !productItemIncome.getColor().isEmpty()) ||
                        (productItemIncome.getGender() != null && !productItemIncome.getGender().isEmpty())) {
                    list.add(new ProductModel(TYPE_SECTION_MORE_INFORMATION));
                }
                if (!uiConfig.getAppInternalName().equalsIgnoreCase("Plndr") && !uiConfig.getAppInternalName().equalsIgnoreCase("VNDS")) {
                    if (productDetail.getProductItem().getReviewsModelView() != null) {
                        list.add(new ProductModel(TYPE_SECTION_REVIEWS));
                    }
                }
                if (productDetail.getProductItem().getRelatedProducts() != null && productDetail.getProductItem().getRelatedProducts().size() > 0) {
                    ProductModel relatedProducts = new ProductModel(TYPE_SECTION_RELATED_PRODUCT);
                    list.add(relatedProducts);
                }
            }
        }
        // The list is replaced rather than edited, so a full notifyDataSetChanged is used and
        // every row is recreated or rebound.
        productModels = list;
        notifyDataSetChanged();
    }

    /**
     * Saves the slider's image index and video time on productDetail so a rebind can restore them,
     * then refreshes the row at the adapter position given by the caller.
     */
    public void updateProductSlider(int currentPosition, long millisSeconds, int adapterPosition) {
        if (productDetail != null) {
            productDetail.setImageSliderPosition(currentPosition);
            productDetail.setVideoSlideTimeMs(millisSeconds);
        }
        notifyItemChanged(adapterPosition);
    }

    /**
     * Only stores the description. It appears after the next updateProductModel, since that is
     * where the row is added.
     */
    public void updateGiftCardInfo(GiftCardDescriptionMV giftCardDescriptionMV) {
        productDetail.setGiftCardDescription(giftCardDescriptionMV);
    }

    /**
     * Stores the new size and rebinds every row without rebuilding the list. Sections added or
     * removed by the selection only change on the next updateProductModel.
     */
    public void updateSelectedSize(ProductSize getSelectedSize) {
        productDetail.setSelectedSize(getSelectedSize);
        notifyDataSetChanged();
    }

    /**
     * Storing related bundle products and rebinding all rows can hide the expedited row, because
     * that row is hidden while any related product has a selected size.
     */
    public void updateRelatedSizes(List<RelatedProductMV> list) {
        productDetail.setRelatedBundleProducts(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the related products and, when the product has one, its related render type. The
     * section title comes from the product, or from the stored default when no product is given.
     * The rows are then rebuilt from the product.
     */
    public void setRelatedProductsForProduct(List<RelatedProductMV> relatedProductList, ProductItem productItemIncome) {
        productDetail.setRelatedBundleProducts(relatedProductList);
        if (productItemIncome != null && productItemIncome.getRelatedRender() != null)
            productDetail.setRenderType(productItemIncome.getRelatedRender().getRenderType());
        if (productItemIncome != null) {
            productDetail.setRelatedSectionTitle(productItemIncome.getRelatedSectionTitle());
        } else {
            productDetail.setRelatedSectionTitle(UserStore.getRelatedMessageTitle());
        }
        updateProductModel(productItemIncome);
    }

    /**
     * Stores the message and rebuilds the rows. A non-empty message puts the error row first.
     */
    public void setErrorMessageForProduct(String errorMessageForProduct, ProductItem productItemIncome) {
        productDetail.setErrorMessageForProduct(errorMessageForProduct);
        updateProductModel(productItemIncome);
    }

    /**
     * Gathers add-to-cart parameters from every bundle-option row in display order. The result is
     * empty when the page has no bundle rows.
     */
    public List<BundleAddToCartParam> getAddToCartParam() {
        List<BundleAddToCartParam> list = new ArrayList<>();
        for (ProductModel model : productModels) {
            if (model.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                list.addAll(model.getBundleSection().getBundleAddToCartParams());
            }
        }
        return list;
    }

    /**
     * Returns the adapter position of the first bundle row without a selected size. It returns 0
     * when no such row exists.
     */
    public int getFirstNonSelectedSection() {
        for (int i = 0; i < productModels.size(); i++) {
            if (productModels.get(i).getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                if (!productModels.get(i).getBundleSection().ishasSelectedSize()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the position of the first reviews row, or 0 when there is none. The legacy reviews
     * type is not matched here.
     */
    public int getReviewSectionPosition() {
        for (int i = 0; i < productModels.size(); i++) {
            if (productModels.get(i).getSectionType() == TYPE_SECTION_REVIEWS) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Marks the item as in the wish list on the related-products adapter only when the response
     * reports a true result.
     */
    public void confirmAddedProductToWishList(WishListResponseDTO wishListResponseDTO) {
        if (relatedProductLink != null && wishListResponseDTO != null && wishListResponseDTO.getResult() != null && wishListResponseDTO.getResult()) {
            relatedProductLink.applyWishListItem(wishListResponseDTO.getWishListItemId(), true);
        }
    }

    /**
     * Clears the wish-list mark on the related-products adapter only when the response reports a
     * true result.
     */
    public void confirmDeleteProductFromWishListByProductId(WishListResponseDTO wishListResponseDTO) {
        if (relatedProductLink != null && wishListResponseDTO != null && wishListResponseDTO.getResult() != null && wishListResponseDTO.getResult()) {
            relatedProductLink.applyWishListItem(wishListResponseDTO.getWishListItemId(), false);
        }
    }

    /**
     * Builds a new mini product list adapter on each call, using this adapter's config, context
     * and label configuration. The fifth argument is fixed to false.
     */
    public BaseProductsMainListAdapter getRelatedProductMainListAdapter(List<ProductItem> productItems, ProductClickListener listener) {
        return new MiniProductMainListAdapter(uiConfig, productItems, listener, context, false, productLabelsConfig);
    }
}
