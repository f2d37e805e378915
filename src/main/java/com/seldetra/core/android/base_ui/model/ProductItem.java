/*
 * Holds one product as a mutable bean, filled by mappers such as MagentoProductDetailMapper or by
 * createProductFromBluefoot. Most members are plain getter and setter pairs. The members with
 * logic turn nullable Booleans into plain booleans, pick an expedited-shipping text form by night
 * mode, format prices as text and parse BlueFoot price strings. The expedited-shipping fields have
 * no setters of their own and are written together through setExpeditedShipping, with each message
 * arriving as a plain, HTML and dark-HTML array.
 */
package com.seldetra.core.android.base_ui.model;

import android.os.Bundle;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.base_ui.model.product.BundleSection;
import com.seldetra.core.android.base_ui.model.product.ProductDetailRewardInfo;
import com.seldetra.core.android.base_ui.model.product.SwatchItem;
import com.seldetra.core.android.common.network.model.product.RelatedRender;
import com.seldetra.core.android.common.network.model.product.RelatedSalesRules;
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO;
import com.seldetra.core.android.networks.magento.model.product.CategoryBanner;
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO;
import com.seldetra.core.android.networks.magento.model.product.DataLayer;
import com.seldetra.core.android.networks.magento.model.product.DrawingStep;
import com.seldetra.core.android.networks.magento.model.product.GroupProductItem;
import com.seldetra.core.android.networks.magento.model.product.LinkedProduct;
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO;
import com.seldetra.core.android.networks.magento.model.product.ProductRaffleOptions;
import com.seldetra.core.android.product.model.CustomerPhoto;
import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.product.model.ProductType;
import com.seldetra.core.android.product.model.ProductViewType;
import com.seldetra.core.android.reviews.model.ReviewsModelView;

import java.util.List;
import java.util.Locale;

/**
 * A product as the catalog, product page and CMS product lists show it. A null inStock reads as
 * out of stock; prices read as text with two decimals, a missing price as "0.00".
 */
public class ProductItem {
    private String uuid;
    private Integer id;
    private String sku;
    private String name;
    /**
     * Boxed so that a price parsePrice could not read stays null rather than becoming a number.
     */
    private Double price;
    private Double minPrice;
    /**
     * Set from the detail DTO's price map; getMapPriceText formats it.
     */
    private Double mapPrice;
    private Integer status;
    /**
     * Kept apart from inStock: getStockStatus returns this Boolean as is, null included, and
     * createProductFromBluefoot writes the DTO's stock status to inStock, not here.
     */
    private Boolean stockStatus;
    private String typeId;
    private List<String> labels;
    private List<LinkedProduct> linkedProducts;
    private String sizeChartUrl;
    private DrawingStep currentValidDrawingStep;
    private List<MagentoExtendCategoryDTO> categories;
    private ProductViewType productViewType;
    private ProductType productType;
    /**
     * Of the three image fields, createProductFromBluefoot fills only imageMedium and imageLarger.
     */
    private String imageOrigin;
    private String imageMedium;
    private String imageLarger;
    private String brand;
    private String brandId;
    private String brandCategoryId;
    /**
     * Its getter is named isDiscountExcluded but returns this boxed Boolean, so callers must
     * handle null.
     */
    private Boolean discountExcluded;
    private List<SwatchItem> swatchItems;
    private String selectedSwatchSku;
    private CategoryBanner categoryBanner;
    private List<CMSBlockListItem> cmsTopItem;
    private List<CMSBlockListItem> cmsSunbitItem;
    private String color;
    private String gender;
    private String description;
    /**
     * Stored as given from the detail DTO's group product list, without mapping.
     */
    private List<GroupProductItem> groupProducts;
    private List<String> infoList;
    private String lastCategory;
    /**
     * MagentoProductDetailMapper always sets a list here, while createProductFromBluefoot leaves
     * it null.
     */
    private List<ProductSize> size;
    /**
     * Parallel to mediaGalleryUrlsOrigin: MagentoProductDetailMapper fills both with the same URLs
     * in the same order.
     */
    private List<String> mediaGalleryUrlsLarge;
    private List<String> mediaGalleryUrlsOrigin;
    private ReviewsModelView reviewsModelView;
    private List<CustomerPhoto> customerPhotos;
    private List<ProductLink> productLinks;
    /**
     * When filled by MagentoProductDetailMapper, these items carry only the catalog mapping, with
     * no related products of their own.
     */
    private List<ProductItem> relatedProducts;
    private RelatedRender relatedRender;
    private String relatedSectionTitle;
    private List<RelatedSalesRules> relatedSalesRules;
    /**
     * Holds only the first raffle-options entry of the detail DTO.
     */
    private ProductRaffleOptions productRaffleOptions;
    private List<BundleSection> bundleSections;
    /**
     * Kept as text, unlike the Double prices, so formatPrice never touches it.
     */
    private String estimatedBundlePrice;
    /**
     * Holds the detail DTO's release date as text, unparsed.
     */
    private String releaseTime;
    /**
     * Holds only the first data-layer entry of the detail DTO.
     */
    private DataLayer dataLayer;
    /**
     * This is an android.os.Bundle, separate from the BundleSection list in bundleSections.
     */
    private Bundle gaItem;
    private String discountText;
    private String detectedDeeplink;
    private Boolean loopedIn;
    private Boolean hasRaffleSizeInStock;
    private Integer qty;
    /**
     * Left as is by the detail mapper when the DTO has no groups, unlike size.
     */
    private List<ProductSizeGroup> sizeGroups;
    private Boolean storePickUpAvailable;
    private ProductDetailRewardInfo rewardInfo;
    /**
     * This field and the fifteen below it are assigned only in setExpeditedShipping.
     */
    private String expeditedShippingDate;
    /**
     * Each message comes in three forms, plain, HTML and dark HTML, and the night-mode getters
     * choose among them.
     */
    private String expeditedShippingTodayMessage;
    private String expeditedShippingTodayMessageHtml;
    private String expeditedShippingTodayMessageHtmlDark;
    private String expeditedShippingTomorrowMessage;
    private String expeditedShippingTomorrowMessageHtml;
    private String expeditedShippingTomorrowMessageHtmlDark;
    private String expeditedShippingCommonMessage;
    private String expeditedShippingCommonMessageHtml;
    private String expeditedShippingCommonMessageHtmlDark;
    private String expeditedShippingOnDayMessage;
    private String expeditedShippingOnDayMessageHtml;
    private String expeditedShippingOnDayMessageHtmlDark;
    private String expeditedLocalZone;
    private ExpeditedScheduleDTO expeditedScheduleDTO;
    private String expeditedShippingPickupMessage;
    /**
     * createProductFromBluefoot writes the BlueFoot DTO's stock status here as is.
     */
    private Boolean inStock;
    /**
     * Null reads as not in the wish list, through getInWishList and isInWishList alike.
     */
    private Boolean inWishList;
    /**
     * The primitive flags from here down start false on a new item, unlike the boxed fields above,
     * which start null.
     */
    private boolean virtualProduct;
    private boolean inNotifyStatus;
    private boolean showMapPrice;
    private boolean showButtonRequestPurchase;
    private boolean showButtonJoined;
    private boolean showButtonClosed;
    private boolean showWaitingBottomMessage;
    private boolean showSizeSection;
    private boolean showReleaseTimer;
    private boolean showOutOfStockMessage;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMapPrice() {
        return mapPrice;
    }

    public void setMapPrice(Double mapPrice) {
        this.mapPrice = mapPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(Boolean stockStatus) {
        this.stockStatus = stockStatus;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public List<LinkedProduct> getLinkedProducts() {
        return linkedProducts;
    }

    public void setLinkedProducts(List<LinkedProduct> linkedProducts) {
        this.linkedProducts = linkedProducts;
    }

    public String getSizeChartUrl() {
        return sizeChartUrl;
    }

    public void setSizeChartUrl(String sizeChartUrl) {
        this.sizeChartUrl = sizeChartUrl;
    }

    public DrawingStep getCurrentValidDrawingStep() {
        return currentValidDrawingStep;
    }

    public void setCurrentValidDrawingStep(DrawingStep currentValidDrawingStep) {
        this.currentValidDrawingStep = currentValidDrawingStep;
    }

    public List<MagentoExtendCategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<MagentoExtendCategoryDTO> categories) {
        this.categories = categories;
    }

    public ProductViewType getProductViewType() {
        return productViewType;
    }

    public void setProductViewType(ProductViewType productViewType) {
        this.productViewType = productViewType;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public String getImageOrigin() {
        return imageOrigin;
    }

    public void setImageOrigin(String imageOrigin) {
        this.imageOrigin = imageOrigin;
    }

    public String getImageMedium() {
        return imageMedium;
    }

    public void setImageMedium(String imageMedium) {
        this.imageMedium = imageMedium;
    }

    public String getImageLarger() {
        return imageLarger;
    }

    public void setImageLarger(String imageLarger) {
        this.imageLarger = imageLarger;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandCategoryId() {
        return brandCategoryId;
    }

    public void setBrandCategoryId(String brandCategoryId) {
        this.brandCategoryId = brandCategoryId;
    }

    public Boolean isDiscountExcluded() {
        return discountExcluded;
    }

    public void setDiscountExcluded(Boolean discountExcluded) {
        this.discountExcluded = discountExcluded;
    }

    public List<SwatchItem> getSwatchItems() {
        return swatchItems;
    }

    public void setSwatchItems(List<SwatchItem> swatchItems) {
        this.swatchItems = swatchItems;
    }

    public String getSelectedSwatchSku() {
        return selectedSwatchSku;
    }

    public void setSelectedSwatchSku(String selectedSwatchSku) {
        this.selectedSwatchSku = selectedSwatchSku;
    }

    public CategoryBanner getCategoryBanner() {
        return categoryBanner;
    }

    public void setCategoryBanner(CategoryBanner categoryBanner) {
        this.categoryBanner = categoryBanner;
    }

    public List<CMSBlockListItem> getCmsTopItem() {
        return cmsTopItem;
    }

    public void setCmsTopItem(List<CMSBlockListItem> cmsTopItem) {
        this.cmsTopItem = cmsTopItem;
    }

    public List<CMSBlockListItem> getCmsSunbitItem() {
        return cmsSunbitItem;
    }

    public void setCmsSunbitItem(List<CMSBlockListItem> cmsSunbitItem) {
        this.cmsSunbitItem = cmsSunbitItem;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<GroupProductItem> getGroupProducts() {
        return groupProducts;
    }

    public void setGroupProducts(List<GroupProductItem> groupProducts) {
        this.groupProducts = groupProducts;
    }

    public List<String> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<String> infoList) {
        this.infoList = infoList;
    }

    public String getLastCategory() {
        return lastCategory;
    }

    public void setLastCategory(String lastCategory) {
        this.lastCategory = lastCategory;
    }

    public List<ProductSize> getSize() {
        return size;
    }

    public void setSize(List<ProductSize> size) {
        this.size = size;
    }

    public List<String> getMediaGalleryUrlsLarge() {
        return mediaGalleryUrlsLarge;
    }

    public void setMediaGalleryUrlsLarge(List<String> mediaGalleryUrlsLarge) {
        this.mediaGalleryUrlsLarge = mediaGalleryUrlsLarge;
    }

    public List<String> getMediaGalleryUrlsOrigin() {
        return mediaGalleryUrlsOrigin;
    }

    public void setMediaGalleryUrlsOrigin(List<String> mediaGalleryUrlsOrigin) {
        this.mediaGalleryUrlsOrigin = mediaGalleryUrlsOrigin;
    }

    public ReviewsModelView getReviewsModelView() {
        return reviewsModelView;
    }

    public void setReviewsModelView(ReviewsModelView reviewsModelView) {
        this.reviewsModelView = reviewsModelView;
    }

    public List<CustomerPhoto> getCustomerPhotos() {
        return customerPhotos;
    }

    public void setCustomerPhotos(List<CustomerPhoto> customerPhotos) {
        this.customerPhotos = customerPhotos;
    }

    public List<ProductLink> getProductLinks() {
        return productLinks;
    }

    public void setProductLinks(List<ProductLink> productLinks) {
        this.productLinks = productLinks;
    }

    public List<ProductItem> getRelatedProducts() {
        return relatedProducts;
    }

    public void setRelatedProducts(List<ProductItem> relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public RelatedRender getRelatedRender() {
        return relatedRender;
    }

    public void setRelatedRender(RelatedRender relatedRender) {
        this.relatedRender = relatedRender;
    }

    public String getRelatedSectionTitle() {
        return relatedSectionTitle;
    }

    public void setRelatedSectionTitle(String relatedSectionTitle) {
        this.relatedSectionTitle = relatedSectionTitle;
    }

    public List<RelatedSalesRules> getRelatedSalesRules() {
        return relatedSalesRules;
    }

    public void setRelatedSalesRules(List<RelatedSalesRules> relatedSalesRules) {
        this.relatedSalesRules = relatedSalesRules;
    }

    public ProductRaffleOptions getProductRaffleOptions() {
        return productRaffleOptions;
    }

    public void setProductRaffleOptions(ProductRaffleOptions productRaffleOptions) {
        this.productRaffleOptions = productRaffleOptions;
    }

    public List<BundleSection> getBundleSections() {
        return bundleSections;
    }

    public void setBundleSections(List<BundleSection> bundleSections) {
        this.bundleSections = bundleSections;
    }

    public String getEstimatedBundlePrice() {
        return estimatedBundlePrice;
    }

    public void setEstimatedBundlePrice(String estimatedBundlePrice) {
        this.estimatedBundlePrice = estimatedBundlePrice;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public DataLayer getDataLayer() {
        return dataLayer;
    }

    public void setDataLayer(DataLayer dataLayer) {
        this.dataLayer = dataLayer;
    }

    public Bundle getGaItem() {
        return gaItem;
    }

    public void setGaItem(Bundle gaItem) {
        this.gaItem = gaItem;
    }

    public String getDiscountText() {
        return discountText;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public String getDetectedDeeplink() {
        return detectedDeeplink;
    }

    public void setDetectedDeeplink(String detectedDeeplink) {
        this.detectedDeeplink = detectedDeeplink;
    }

    public Boolean getLoopedIn() {
        return loopedIn;
    }

    public void setLoopedIn(Boolean loopedIn) {
        this.loopedIn = loopedIn;
    }

    public Boolean getHasRaffleSizeInStock() {
        return hasRaffleSizeInStock;
    }

    public void setHasRaffleSizeInStock(Boolean hasRaffleSizeInStock) {
        this.hasRaffleSizeInStock = hasRaffleSizeInStock;
    }

    /**
     * Returns the boxed value, which is null until setQty is called.
     */
    public Integer getQty() {
        return qty;
    }

    public List<ProductSizeGroup> getSizeGroups() {
        return sizeGroups;
    }

    public void setSizeGroups(List<ProductSizeGroup> sizeGroups) {
        this.sizeGroups = sizeGroups;
    }

    public Boolean getStorePickUpAvailable() {
        return storePickUpAvailable;
    }

    public void setStorePickUpAvailable(Boolean storePickUpAvailable) {
        this.storePickUpAvailable = storePickUpAvailable;
    }

    public ProductDetailRewardInfo getRewardInfo() {
        return rewardInfo;
    }

    public void setRewardInfo(ProductDetailRewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    public String getExpeditedShippingDate() {
        return expeditedShippingDate;
    }

    public String getExpeditedLocalZone() {
        return expeditedLocalZone;
    }

    public ExpeditedScheduleDTO getExpeditedScheduleDTO() {
        return expeditedScheduleDTO;
    }

    public String getExpeditedShippingPickupMessage() {
        return expeditedShippingPickupMessage;
    }

    /**
     * The expedited-shipping texts: the dark HTML variant in night mode when there is one, else
     * the HTML variant, else the plain text.
     */
    public String getExpeditedShippingTodayMessage(boolean isNightMode) {
        // For example, in night mode with a null dark form and a non-null HTML form, the HTML form
        // is returned; outside night mode the dark form is never used, even when the other two are
        // null.
        return pickMessage(isNightMode, expeditedShippingTodayMessageHtmlDark, expeditedShippingTodayMessageHtml, expeditedShippingTodayMessage);
    }

    public String getExpeditedShippingTomorrowMessage(boolean isNightMode) {
        return pickMessage(isNightMode, expeditedShippingTomorrowMessageHtmlDark, expeditedShippingTomorrowMessageHtml, expeditedShippingTomorrowMessage);
    }

    public String getExpeditedShippingCommonMessage(boolean isNightMode) {
        return pickMessage(isNightMode, expeditedShippingCommonMessageHtmlDark, expeditedShippingCommonMessageHtml, expeditedShippingCommonMessage);
    }

    public String getExpeditedShippingOnDayMessage(boolean isNightMode) {
        return pickMessage(isNightMode, expeditedShippingOnDayMessageHtmlDark, expeditedShippingOnDayMessageHtml, expeditedShippingOnDayMessage);
    }

    /**
     * Returns null only when every form it may choose is null: html and plain outside night mode,
     * all three in night mode.
     */
    private static String pickMessage(boolean isNightMode, String dark, String html, String plain) {
        if (isNightMode && dark != null) {
            return dark;
        }
        return html != null ? html : plain;
    }

    /**
     * Sets the expedited-shipping data as the product detail sends it.
     */
    public void setExpeditedShipping(String date, String localZone, ExpeditedScheduleDTO schedule, String pickupMessage,
                                     String[] today, String[] tomorrow, String[] common, String[] onDay) {
        // Each array needs at least three elements, or the indexing below throws
        // ArrayIndexOutOfBoundsException; a null array throws NullPointerException, while null
        // elements are stored as null.
        this.expeditedShippingDate = date;
        this.expeditedLocalZone = localZone;
        this.expeditedScheduleDTO = schedule;
        this.expeditedShippingPickupMessage = pickupMessage;
        // Index 0 is plain text, 1 is HTML and 2 is dark HTML, matching the order in which
        // MagentoProductDetailMapper builds the arrays.
        this.expeditedShippingTodayMessage = today[0];
        this.expeditedShippingTodayMessageHtml = today[1];
        this.expeditedShippingTodayMessageHtmlDark = today[2];
        this.expeditedShippingTomorrowMessage = tomorrow[0];
        this.expeditedShippingTomorrowMessageHtml = tomorrow[1];
        this.expeditedShippingTomorrowMessageHtmlDark = tomorrow[2];
        this.expeditedShippingCommonMessage = common[0];
        this.expeditedShippingCommonMessageHtml = common[1];
        this.expeditedShippingCommonMessageHtmlDark = common[2];
        this.expeditedShippingOnDayMessage = onDay[0];
        this.expeditedShippingOnDayMessageHtml = onDay[1];
        this.expeditedShippingOnDayMessageHtmlDark = onDay[2];
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * Checking for null first avoids unboxing null, which would throw NullPointerException.
     */
    public boolean getInStock() {
        return inStock != null && inStock;
    }

    /**
     * Returns the same value as getInStock for callers that use the is-prefix form.
     */
    public boolean isInStock() {
        return getInStock();
    }

    public void setInStock(Boolean inStock) {
        this.inStock = inStock;
    }

    public boolean getInWishList() {
        return inWishList != null && inWishList;
    }

    public boolean isInWishList() {
        return getInWishList();
    }

    public void setInWishList(Boolean inWishList) {
        this.inWishList = inWishList;
    }

    public boolean isVirtualProduct() {
        return virtualProduct;
    }

    public void setVirtualProduct(boolean virtualProduct) {
        this.virtualProduct = virtualProduct;
    }

    public boolean getInNotifyStatus() {
        return inNotifyStatus;
    }

    public void setInNotifyStatus(boolean inNotifyStatus) {
        this.inNotifyStatus = inNotifyStatus;
    }

    public boolean isShowMapPrice() {
        return showMapPrice;
    }

    public void setShowMapPrice(boolean showMapPrice) {
        this.showMapPrice = showMapPrice;
    }

    public boolean getShowButtonRequestPurchase() {
        return showButtonRequestPurchase;
    }

    public void setShowButtonRequestPurchase(boolean showButtonRequestPurchase) {
        this.showButtonRequestPurchase = showButtonRequestPurchase;
    }

    public boolean getShowButtonJoined() {
        return showButtonJoined;
    }

    public void setShowButtonJoined(boolean showButtonJoined) {
        this.showButtonJoined = showButtonJoined;
    }

    public boolean getShowButtonClosed() {
        return showButtonClosed;
    }

    public void setShowButtonClosed(boolean showButtonClosed) {
        this.showButtonClosed = showButtonClosed;
    }

    public boolean getShowWaitingBottomMessage() {
        return showWaitingBottomMessage;
    }

    public void setShowWaitingBottomMessage(boolean showWaitingBottomMessage) {
        this.showWaitingBottomMessage = showWaitingBottomMessage;
    }

    public boolean getShowSizeSection() {
        return showSizeSection;
    }

    public void setShowSizeSection(boolean showSizeSection) {
        this.showSizeSection = showSizeSection;
    }

    public boolean getShowReleaseTimer() {
        return showReleaseTimer;
    }

    public void setShowReleaseTimer(boolean showReleaseTimer) {
        this.showReleaseTimer = showReleaseTimer;
    }

    public boolean getShowOutOfStockMessage() {
        return showOutOfStockMessage;
    }

    public void setShowOutOfStockMessage(boolean showOutOfStockMessage) {
        this.showOutOfStockMessage = showOutOfStockMessage;
    }

    /**
     * Returns the same field as getShowOutOfStockMessage.
     */
    public boolean isShowOutOfStockMessage() {
        return showOutOfStockMessage;
    }

    /**
     * The three price-text getters share formatPrice, so price, minimum price and map price print
     * alike.
     */
    public String getPriceText() {
        return formatPrice(price);
    }

    public String getMinPriceText() {
        return formatPrice(minPrice);
    }

    public String getMapPriceText() {
        return formatPrice(mapPrice);
    }

    private static String formatPrice(Double value) {
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale, and no
        // grouping is added: 12.5 gives "12.50" and 1234.5 gives "1234.50".
        return String.format(Locale.ENGLISH, "%.2f", value != null ? value : 0.0);
    }

    /**
     * A product of a BlueFoot product block: sku, name, prices (text that is not a number leaves
     * the price null), the first image and the first brand.
     */
    public static ProductItem createProductFromBluefoot(MagentoBlueFootDTO dto) {
        // The new item has only the fields set below; everything else stays null or false, for
        // example id, size and the gallery lists.
        ProductItem item = new ProductItem();
        item.setSku(dto.getSku());
        item.setName(dto.getName());
        // For example, "49.99" becomes 49.99, which getPriceText then prints as "49.99".
        item.setPrice(parsePrice(dto.getPrice()));
        item.setMinPrice(parsePrice(dto.getMinPrice()));
        // The stock status goes to inStock, not stockStatus, so getStockStatus stays null for
        // these items.
        item.setInStock(dto.getStockStatus());
        item.setLabels(dto.getLabels());
        // imageOrigin is not set from the first image.
        if (dto.getImages() != null && !dto.getImages().isEmpty()) {
            BaseImageV2DTO image = dto.getImages().get(0);
            item.setImageMedium(image.getMediumUrl());
            item.setImageLarger(image.getLargeUrl());
        }
        // Only the first brand counts, and brandCategoryId stays null.
        if (dto.getBrand() != null && !dto.getBrand().isEmpty()) {
            MagentoBrandDTO brand = dto.getBrand().get(0);
            item.setBrand(brand.getValue());
            item.setBrandId(brand.getId());
        }
        return item;
    }

    /**
     * Double.valueOf also accepts forms such as "1e2" (100.0) and trims surrounding spaces; any
     * text it rejects gives null.
     */
    private static Double parsePrice(String text) {
        if (text == null) return null;
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
