/*
 * Captures the inputs for laying out a column or row of CMS items and, when invoked with a
 * Composer, forwards them with that Composer to CmsBlockRenderer.renderColumnRow. The changed
 * Integer passed to invoke is unboxed and ignored; the mask comes from the captured flags with bit
 * 0 set. Nothing is modified here, and each call returns Unit.INSTANCE.
 */
package app.cms.pager;

import app.runtime.ComposeKeys;
import app.runtime.Composer;
import app.runtime.MutableState;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse;
import com.seldetra.core.android.groupProduct.model.ProductFilter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductCollectionLambda implements Function2 {
    /**
     * Kept as the concrete ArrayList and passed to renderColumnRow as the same reference.
     */
    public final ArrayList items;
    public final ClickableHtmlTextViewListener htmlListener;
    public final CMSPageInterface pageInterface;
    public final NewReleasesCollectionResponse collection;
    public final List selected;
    public final List options;
    public final Function1 onSelect;
    public final ProductFilter filter;
    /**
     * A long handed through untouched; it is not the mask, which is derived from flags.
     */
    public final long changed;
    /**
     * The MutableState object itself is handed on rather than its current value, so its value is
     * not read here.
     */
    public final MutableState typography;
    public final float elevation;
    public final int flags;

    public ProductCollectionLambda(ArrayList items,
                                   ClickableHtmlTextViewListener htmlListener,
                                   CMSPageInterface pageInterface,
                                   NewReleasesCollectionResponse collection,
                                   List selected,
                                   List options,
                                   Function1 onSelect,
                                   ProductFilter filter,
                                   long changed,
                                   MutableState typography,
                                   float elevation,
                                   int flags) {
        this.items = items;
        this.htmlListener = htmlListener;
        this.pageInterface = pageInterface;
        this.collection = collection;
        this.selected = selected;
        this.options = options;
        this.onSelect = onSelect;
        this.filter = filter;
        this.changed = changed;
        this.typography = typography;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // For example flags 2 gives 2 | 1 = 3 before updateChangedFlags; an odd flags value passes
        // through the OR unchanged.
        int changedMask = ComposeKeys.updateChangedFlags(flags | 1);
        CmsBlockRenderer.renderColumnRow(
                items, htmlListener, pageInterface, collection, selected, options,
                onSelect, filter, changed, typography, elevation, composer, changedMask
        );
        return Unit.INSTANCE;
    }
}
