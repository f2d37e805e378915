/*
 * Declares the one method a component implements to inject a SeldetraCatalogMainFragment.
 */
package com.seldetra.android.views.fragment;

public interface SeldetraCatalogMainFragment_GeneratedInjector {
    void injectSeldetraCatalogMainFragment(SeldetraCatalogMainFragment seldetraCatalogMainFragment);
}
