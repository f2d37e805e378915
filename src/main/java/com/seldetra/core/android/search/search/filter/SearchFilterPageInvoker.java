/*
 * Captures the filter page's states and callbacks so a list-building block can run later. invoke
 * receives the LazyListScope and passes every captured value, followed by the scope, to
 * SPSearchFilterPageKt.buildFilterList. All fields are final, so each invocation sees the same
 * states and callbacks.
 */
package com.seldetra.core.android.search.search.filter;

import app.runtime.ComposeState;
import app.runtime.MutableState;

import com.seldetra.core.android.networks.searchspring.SPValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazylist.LazyListScope;

public final class SearchFilterPageInvoker implements Function1 {

    public final ComposeState sheetState;
    public final SPSearchFilterViewModel viewModel;
    public final ComposeState listState;
    public final SPValue defaultValue;
    public final ComposeState expandedState;
    public final SPValue selectedValue;
    public final Function2 onDismiss;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final ComposeState filterState;


    /**
     * Parameter order differs from field declaration order but matches buildFilterList's argument
     * order, so keep the two in step when adding a value.
     */
    public SearchFilterPageInvoker(MutableState filterState,
                            SPValue selectedValue,
                            SPSearchFilterViewModel viewModel, MutableState listState,
                            Function1 onSelect, MutableState expandedState, Function1 onToggle, SPValue defaultValue, MutableState sheetState, Function2 onDismiss) {

        this.filterState = filterState;
        this.selectedValue = selectedValue;
        this.viewModel = viewModel;
        this.listState = listState;
        this.onSelect = onSelect;
        this.expandedState = expandedState;
        this.onToggle = onToggle;
        this.defaultValue = defaultValue;
        this.sheetState = sheetState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value) {
        Function2 function = onDismiss;
        // The scope is appended last and cast to LazyListScope, so invoking with any other
        // argument type fails.
        return SPSearchFilterPageKt.buildFilterList(filterState, selectedValue, viewModel, listState, onSelect, expandedState, onToggle, defaultValue, sheetState, function, (LazyListScope) value);
    }
}
