/*
 * Holds every argument for rendering one CMS block item and, once invoke is called with a Composer
 * and a changed Integer, passes them all on to CmsBlockRenderer.renderCmsItem. The Integer is only
 * unboxed and its value is dropped; the mask handed on is built from the captured flags instead.
 * Each call returns Unit.INSTANCE.
 */
package app.cms.pager;

import app.runtime.ComposeKeys;
import app.runtime.Composer;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.network.model.product.NewReleasesCollectionResponse;
import com.seldetra.core.android.groupProduct.model.ProductFilter;

import java.util.List;

import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CmsBlockLambda implements Function2 {
    /**
     * Holds a Modifier, not a Composer; it goes in as the first argument of renderCmsItem.
     */
    public final Modifier composer;
    public final CMSBlockListItem block;
    public final CMSPageInterface pageInterface;
    public final NewReleasesCollectionResponse collection;
    public final List selected;
    public final List options;
    public final Function1 onSelect;
    public final ProductFilter filter;
    /**
     * Passed through to renderCmsItem unchanged; it is a separate value from flags and plays no
     * part in the mask.
     */
    public final long changed;
    public final Function1 onClick;
    public final int flags;

    public CmsBlockLambda(Modifier composer,
                          CMSBlockListItem block,
                          CMSPageInterface pageInterface,
                          NewReleasesCollectionResponse collection,
                          List selected,
                          List options,
                          Function1 onSelect,
                          ProductFilter filter,
                          long changed,
                          Function1 onClick,
                          int flags) {
        this.composer = composer;
        this.block = block;
        this.pageInterface = pageInterface;
        this.collection = collection;
        this.selected = selected;
        this.options = options;
        this.onSelect = onSelect;
        this.filter = filter;
        this.changed = changed;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer c = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is forced on before the update, so flags 6 becomes 7 while flags 7 stays 7.
        int changedMask = ComposeKeys.updateChangedFlags(flags | 1);
        CmsBlockRenderer.renderCmsItem(
                composer, block, pageInterface, collection, selected, options,
                onSelect, filter, changed, onClick, c, changedMask
        );
        return Unit.INSTANCE;
    }
}
