/*
 * Sets the size dialog's uiConfig field from one provider: create keeps the provider, and
 * injectMembers fetches a value and hands it to the static setter, which callers with a ready
 * UIConfig can use directly.
 */
package com.seldetra.core.android.product.ui;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProductSelectSizeDialogWithProductFragment_MembersInjector implements MembersInjector {
    private final Provider uiConfigProvider;

    private ProductSelectSizeDialogWithProductFragment_MembersInjector(
            Provider uiConfigProvider) {
        this.uiConfigProvider = uiConfigProvider;
    }

    /**
     * Creates a new instance of this injector.
     */
    public static MembersInjector create(
            Provider uiConfigProvider) {
        return new ProductSelectSizeDialogWithProductFragment_MembersInjector(uiConfigProvider);
    }

    public void injectMembers(Object instance) {
        // Throws ClassCastException when passed any other type of object.
        injectMembers((ProductSelectSizeDialogWithProductFragment) instance);
    }

    public void injectMembers(ProductSelectSizeDialogWithProductFragment instance) {
        // The provider is asked once for every injected dialog.
        injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    }

    public static void injectUiConfig(ProductSelectSizeDialogWithProductFragment instance,
                                      UIConfig uiConfig) {
        instance.uiConfig = uiConfig;
    }
}
