/*
 * Captures everything the new-releases list needs, namely the items, the filter, page, error,
 * loading and empty values, the HTML link listener, the CMS page, the click and refresh callbacks
 * and a spacing, and forwards them unchanged with its single argument to
 * NewReleasesMainV2PageKt.buildLazyColumnContent on every invoke.
 */
package com.seldetra.core.android.newReleases.main;

import M0.W0_2;
import M0.c0_2;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cms.CMSPageInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

import q0.v_2;

public final class NewReleasesPageStateLambda implements Function1 {
    public final List items;
    public final W0_2 filters;
    public final ClickableHtmlTextViewListener listener;
    public final CMSPageInterface cmsPage;
    public final Function1 onItemClick;
    public final W0_2 pageState;
    public final W0_2 errorState;
    public final W0_2 loadingState;
    public final W0_2 emptyState;
    /**
     * Passed through as is; no unit conversion happens here.
     */
    public final float spacing;
    public final Function1 onRefresh;

    /**
     * Parameters declared as c0_2 are stored in W0_2 fields; all references, the list included,
     * are kept as given with no copy or null check.
     */
    public NewReleasesPageStateLambda(final List items, final c0_2 filters, final ClickableHtmlTextViewListener listener, final CMSPageInterface cmsPage, final Function1 onItemClick, final c0_2 pageState, final c0_2 errorState, final c0_2 loadingState, final c0_2 emptyState, final float spacing, final Function1 onRefresh) {
        this.items = items;
        this.filters = filters;
        this.listener = listener;
        this.cmsPage = cmsPage;
        this.onItemClick = onItemClick;
        this.pageState = pageState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.emptyState = emptyState;
        this.spacing = spacing;
        this.onRefresh = onRefresh;
    }

    @Override
    public final Object invoke(final Object o) {
        // The argument is cast to v_2 before the call, so any other type throws
        // ClassCastException; the helper's result is returned unchanged.
        return NewReleasesMainV2PageKt.buildLazyColumnContent(this.items, this.filters, this.listener, this.cmsPage, this.onItemClick, this.pageState, this.errorState, this.loadingState, this.emptyState, this.spacing, this.onRefresh, (v_2)o);
    }
}
