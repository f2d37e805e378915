/*
 * Composable content lambda taking a Composer and a change mask. Its kind picks which item builder
 * draws the stored item with the stored modifier, item size, row index and column count.
 */
package com.seldetra.core.android.product.ui;

import uikit.Modifier;

import android.os.Parcelable;

import app.runtime.Composer;

import com.seldetra.core.android.product.model.BaseProduct;
import com.seldetra.core.android.product.model.Category;
import com.seldetra.core.android.shopCatalog.ShopCatalogPageKt;

import kotlin.jvm.functions.Function2;

public final class ProductsPageContent implements Function2 {
    public final Modifier state;
    public final float itemSize;
    public final Parcelable item;
    public final int rowIndex;
    public final int columnCount;
    public final int kind;

    /**
     * Parameters arrive in a different order from the fields: modifier, item, size, row, column
     * count, then kind.
     */
    public ProductsPageContent(Modifier modifier, Parcelable parcelable, float itemSize, int rowIndex, int columnCount, int kind) {
        this.kind = kind;
        this.state = modifier;
        this.item = parcelable;
        this.itemSize = itemSize;
        this.rowIndex = rowIndex;
        this.columnCount = columnCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            // Kinds 0 and 1 require item to be a BaseProduct and draw it with the regular or the
            // vertical product builder.
            case 0: {
                BaseProduct product = (BaseProduct) this.item;
                Composer composer = (Composer) composerArg;
                // Unboxing the change mask throws NullPointerException if it is null.
                int changed = (Integer) changedArg;
                return ProductsUIKt.cmsProductItemBuilder(state, product, this.itemSize, rowIndex, columnCount, composer, changed);
            }
            case 1: {
                BaseProduct product = (BaseProduct) this.item;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ProductsUIKt.cmsProductVerticalItemBuilder(state, product, this.itemSize, rowIndex, columnCount, composer, changed);
            }
            // Any other kind expects a Category and draws it as a shop catalog item; any other
            // item type throws ClassCastException.
            default: {
                Category category = (Category) this.item;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                return ShopCatalogPageKt.recomposeShopNewItem(state, category, this.itemSize, rowIndex, columnCount, composer, changed);
            }
        }
    }
}
