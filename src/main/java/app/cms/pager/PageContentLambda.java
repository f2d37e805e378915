/*
 * Holds one captured Modifier plus two untyped values and, when invoked with a Composer, casts
 * those values to the types the selected branch needs and calls one composable: a store locator
 * item, a search bar with a button, or a tooltip. The incoming changed Integer is unboxed but not
 * used; each branch builds its mask from its own fixed constant instead. Every branch returns
 * Unit.INSTANCE.
 */
package app.cms.pager;

import app.checkout.compose.ButtonsKt;
import compose.TooltipKt;
import app.runtime.ComposeKeys;
import app.runtime.Composer;

import com.seldetra.core.android.common.network.model.main.RCTooltip;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import lambdas.ComposableLambda;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda shared by several call sites; mode selects which composable is invoked
public final class PageContentLambda implements Function2 {
    /**
     * 0 renders a store locator item and 1 the search bar section; any other value falls through
     * to the tooltip branch.
     */
    public final int mode;
    public final Modifier composer;
    public final Object first;
    public final Object second;

    /**
     * Fixes mode to 1, so first must be a Function0 and second a String; the trailing int is
     * discarded.
     */
    public PageContentLambda(Function0 f0, String str, Modifier composer, int ignored) {
        this.mode = 1;
        this.first = f0;
        this.second = str;
        this.composer = composer;
    }

    /**
     * The caller must match first and second to the types that the chosen mode's branch casts to,
     * or invoke throws ClassCastException.
     */
    public PageContentLambda(Modifier composer, Object first, Object second, int ignored, int mode) {
        this.mode = mode;
        this.composer = composer;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        switch (mode) {
            case 0:
                StoreLocatorItems item = (StoreLocatorItems) first;
                Function1 action = (Function1) second;
                Composer composer = (Composer) scope;
                ((Integer) changed).intValue();
                int changedMask = ComposeKeys.updateChangedFlags(7);
                CmsBlockRenderer.renderStoreLocatorItem(this.composer, item, action, composer, changedMask);
                return Unit.INSTANCE;
            case 1:
                Function0 onClick = (Function0) first;
                String title = (String) second;
                Composer c = (Composer) scope;
                ((Integer) changed).intValue();
                int mask = ComposeKeys.updateChangedFlags(1);
                ButtonsKt.searchBarWithButtonSection(onClick, title, this.composer, c, mask);
                return Unit.INSTANCE;
            default:
                ComposableLambda tooltip = (ComposableLambda) first;
                RCTooltip rcTooltip = (RCTooltip) second;
                Composer tc = (Composer) scope;
                ((Integer) changed).intValue();
                int tmask = ComposeKeys.updateChangedFlags(55);
                TooltipKt.renderTooltip(this.composer, tooltip, rcTooltip, tc, tmask);
                return Unit.INSTANCE;
        }
    }
}
