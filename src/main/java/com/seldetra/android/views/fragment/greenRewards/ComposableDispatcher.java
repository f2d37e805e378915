/*
 * Routes a two-argument call to one of thirty composable functions, chosen by the int kind fixed
 * at construction, and passes the captured argument first. invoke casts its first argument to M0.m
 * and its second to Integer, places both after argument, and returns the target's result
 * unchanged. Both fields are final, so one instance always calls the same target with the same
 * captured int. The targets cover the rewards preview, the auth blocks, the product catalog and
 * detail components, the product filter, cart, checkout, ticket search and group-product filter
 * pages.
 */
package com.seldetra.android.views.fragment.greenRewards;

import com.seldetra.core.android.auth.AuthComponentsKt;
import com.seldetra.core.android.base_ui.fragment.products.productCatalog.ProductCatalogComponentKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.ProductDetailPageKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductAffirmPromoUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductAlsoAvailableUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductBundleOptionsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductCustomerPhotosUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductDetailsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductErrorUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductExpeditedShippingUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductGiftDescriptionUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductMoreInformationUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductNewReleaseTimerUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductNoPromoBlockUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductPickupShippingUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRelatedProductUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductReviewsLegacyUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductReviewsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductRewardsPointsUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductSizeChartUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductSizeGroupUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductSizesForSimpleUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productDetail.productComponents.ProductSizesUIKt;
import com.seldetra.core.android.base_ui.fragment.products.productFilter.ProductCategoryFilterPageKt;
import com.seldetra.core.android.cart.CartUIKt;
import com.seldetra.core.android.checkout.CheckoutUIKt;
import com.seldetra.core.android.consignment.searchProduct.SearchTicketProductKt;
import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;

import kotlin.jvm.functions.Function2;

/** Composable call taking one captured int; {@code kind} selects the target. */
public final class ComposableDispatcher implements Function2 {
    /**
     * Values 0 to 28 each pick an explicit case. Any other value falls through to the
     * group-product option preview, including negatives and anything above 28.
     */
    public final int kind; // selects the composable to call
    /**
     * Passed unchanged as the first parameter to whichever target kind selects; the dispatcher
     * never reads it itself.
     */
    public final int argument;

    /**
     * Parameters arrive as argument then kind, the reverse of the field order. So new
     * ComposableDispatcher(7, 26) calls the cart preview with 7, while new
     * ComposableDispatcher(26, 7) calls the bundle options preview with 26.
     */
    public ComposableDispatcher(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Each case casts p0 to M0.m and p1 to Integer, so any other type throws ClassCastException. A
     * null p0 or p1 passes the cast and reaches the target as null.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Worked example: with kind 13 and argument 0, invoke(m, 1) calls
        // ProductMoreInformationUIKt.recomposeProductMoreInformationPreview(0, m, 1) and returns
        // its result directly.
        switch (kind) {
            case 0: return GreenRewardsComponentKt.componentPreviewContent(argument, (M0.m) p0, (Integer) p1);
            case 1: return AuthComponentsKt.recomposeSocialLoginButtonsBlock(argument, (M0.m) p0, (Integer) p1);
            case 2: return AuthComponentsKt.recomposeAuthComponentPreview(argument, (M0.m) p0, (Integer) p1);
            case 3: return ProductCatalogComponentKt.restartProductCatalogPreview(argument, (M0.m) p0, (Integer) p1);
            case 4: return ProductDetailPageKt.updateProductComponents(argument, (M0.m) p0, (Integer) p1);
            case 5: return ProductAffirmPromoUIKt.previewProductAffirmPromoUI(argument, (M0.m) p0, (Integer) p1);
            case 6: return ProductAlsoAvailableUIKt.previewProductAlsoAvailableUI(argument, (M0.m) p0, (Integer) p1);
            case 7: return ProductBundleOptionsUIKt.previewProductBundleOptionsUI(argument, (M0.m) p0, (Integer) p1);
            case 8: return ProductCustomerPhotosUIKt.callProductCustomerPhotosUIPreview(argument, (M0.m) p0, (Integer) p1);
            case 9: return ProductDetailsUIKt.callProductDetailsUIPreview(argument, (M0.m) p0, (Integer) p1);
            case 10: return ProductErrorUIKt.callProductErrorUIPreview(argument, (M0.m) p0, (Integer) p1);
            case 11: return ProductExpeditedShippingUIKt.previewProductExpeditedShippingUI(argument, (M0.m) p0, (Integer) p1);
            case 12: return ProductGiftDescriptionUIKt.previewProductGiftDescriptionUI(argument, (M0.m) p0, (Integer) p1);
            case 13: return ProductMoreInformationUIKt.recomposeProductMoreInformationPreview(argument, (M0.m) p0, (Integer) p1);
            case 14: return ProductNewReleaseTimerUIKt.recomposeProductNewReleaseTimerPreview(argument, (M0.m) p0, (Integer) p1);
            case 15: return ProductNoPromoBlockUIKt.recomposeProductNoPromoBlockPreview(argument, (M0.m) p0, (Integer) p1);
            case 16: return ProductPickupShippingUIKt.recomposePickupShippingPreview(argument, (M0.m) p0, (Integer) p1);
            case 17: return ProductRelatedProductUIKt.recomposeRelatedProductUIPreview(argument, (M0.m) p0, (Integer) p1);
            case 18: return ProductReviewsLegacyUIKt.previewProductReviewsLegacyUI(argument, (M0.m) p0, (Integer) p1);
            case 19: return ProductReviewsUIKt.previewProductReviewsUI(argument, (M0.m) p0, (Integer) p1);
            case 20: return ProductRewardsPointsUIKt.previewProductRewardsPointsUI(argument, (M0.m) p0, (Integer) p1);
            case 21: return ProductSizeChartUIKt.sizeChartPreview(argument, (M0.m) p0, (Integer) p1);
            case 22: return ProductSizeGroupUIKt.sizeGroupPreview(argument, (M0.m) p0, (Integer) p1);
            case 23: return ProductSizesForSimpleUIKt.simpleSizesPreview(argument, (M0.m) p0, (Integer) p1);
            case 24: return ProductSizesUIKt.previewProductSizesUI(argument, (M0.m) p0, (Integer) p1);
            case 25: return ProductCategoryFilterPageKt.recomposeProductFilterPreview(argument, (M0.m) p0, (Integer) p1);
            case 26: return CartUIKt.recomposeCartPreview(argument, (M0.m) p0, (Integer) p1);
            case 27: return CheckoutUIKt.preview(argument, (M0.m) p0, (Integer) p1);
            case 28: return SearchTicketProductKt.invokeSearchProductPreview(argument, (M0.m) p0, (Integer) p1);
            // Catches every kind not listed above, so an out-of-range kind is never rejected and
            // renders the group-product option preview instead.
            default: return GroupProductFilterPageKt.optionItemPreviewContent(argument, (M0.m) p0, (Integer) p1);
        }
    }
}
