/*
 * Base class for ProductCategoryFilterDialog that connects it to Hilt. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context so Hilt can resolve bindings from it, and
 * injects the dialog's dependencies when the fragment is attached. Both onAttach overloads build
 * the wrapped context before injecting, because injection goes through generatedComponent, which
 * reads from the component manager. getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups and inflated views reach the Hilt component.
 * getDefaultViewModelProviderFactory sends view model creation through Hilt's factories.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import app.cms.ui.BaseBottomSheetFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ProductCategoryFilterDialog extends BaseBottomSheetFragment implements GeneratedComponentManager {

    /**
     * Wrapper around the host context. It is built on the first attach and then reused, so later
     * calls return the same instance.
     */
    private ContextWrapper componentContext;

    /**
     * Read from FragmentGetContextFix when componentContext is first built; until then it is
     * false.
     */
    private boolean disableGetContextFix;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so members are injected at most once per instance, even though both onAttach
     * overloads call it.
     */
    private boolean injected = false;

    public Hilt_ProductCategoryFilterDialog() {
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the volatile field and the lock together ensure only one
     * FragmentComponentManager is created, even when several threads ask at once.
     */
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; later calls keep the existing one, and the
        // activity check in onAttach(Activity) compares against it.
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the fragment has no context and the fix is enabled, this returns null rather than
        // building a wrapper. Once the fix is read as disabled, the wrapper built earlier is
        // returned even when the fragment has no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory so Hilt's view model factories can supply view
        // models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((ProductCategoryFilterDialog_GeneratedInjector) generatedComponent())
                    .injectProductCategoryFilterDialog((ProductCategoryFilterDialog) this);
        }
    }

    public Hilt_ProductCategoryFilterDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check fails with the given message when a wrapper already exists and its activity
        // differs from the one now attaching.
        Preconditions
                .checkState(
                        componentContext == null
                                || FragmentComponentManager.findActivity(componentContext) == activity,
                        "onAttach called multiple times with different Context! "
                                + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Clones the inflater with a Hilt context wrapper, so views inflated for this fragment get
        // a context that can reach the fragment's component.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
