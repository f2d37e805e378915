/*
 * Forwards fragment results to the filter dialog.
 */
package com.seldetra.core.android.search.search.filter;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class SearchFilterResultListener implements FragmentResultListener {
    public final SPSearchFilterDialog dialog;

    public SearchFilterResultListener(SPSearchFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(Bundle result, String requestKey) {
        // The argument order flips here: handleFragmentResult takes the request key first, then
        // the result bundle.
        SPSearchFilterDialog.handleFragmentResult(dialog, requestKey, result);
    }
}
