package com.seldetra.android.views.fragment;

/**
 * The component returned by generatedComponent() is cast to this to fill the fragment's fields.
 */
public interface SeldetraMenuV2Fragment_GeneratedInjector {
    /**
     * Injects the members of the given fragment.
     */
    void injectSeldetraMenuV2Fragment(SeldetraMenuV2Fragment unsafeCastedInjectedFragment);
}
