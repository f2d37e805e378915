package com.seldetra.android.views.application;

import android.app.Activity;
import com.seldetra.android.di.SeldetraModule_ProvideNavigationFactory;
import com.seldetra.android.views.activity.LoginSeldetraActivity;
import com.seldetra.android.views.activity.MainSeldetraActivity;
import com.seldetra.core.android.base_ui.activity.BaseActivity_MembersInjector;
import com.seldetra.core.android.base_ui.activity.BaseLoginActivity_MembersInjector;
import com.seldetra.core.android.common.config.LoginConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.main.FullScannerActivity;
import com.seldetra.core.android.main.FullScannerActivity_MembersInjector;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import java.util.Map;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class DaggerSeldetraShoesAndroidApplication_HiltComponents_SingletonC {
  /**
   * Providers held by SingletonCImpl are raw, so each get() returns Object and needs the cast seen
   * at every injection site.
   */
  @SuppressWarnings("rawtypes")
  public static final class ActivityCImpl extends SeldetraShoesAndroidApplication_HiltComponents.ActivityC {
    /**
     * Kept so fragment builders receive this activity component as their parent and share its
     * bindings.
     */
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    private MainSeldetraActivity injectMainSeldetraActivity2(MainSeldetraActivity instance) {
      BaseActivity_MembersInjector.injectMagentoServiceOld(instance, (MagentoServiceOld) singletonCImpl.provideMagentoServiceOldProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get());
      BaseActivity_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      // Navigation is not read from a cached provider; every injection calls the module method
      // again.
      BaseActivity_MembersInjector.injectNavigation(instance, SeldetraModule_ProvideNavigationFactory.provideNavigation(SingletonCImpl.getSeldetraModule(singletonCImpl)));
      return instance;
    }

    private LoginSeldetraActivity injectLoginSeldetraActivity2(LoginSeldetraActivity instance) {
      BaseActivity_MembersInjector.injectMagentoServiceOld(instance, (MagentoServiceOld) singletonCImpl.provideMagentoServiceOldProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsHelper(instance, (AnalyticsHelper) singletonCImpl.provideAnalyticsHelperProvider.get());
      BaseActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) singletonCImpl.provideNetworkErrorHandlerProvider.get());
      BaseActivity_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      BaseActivity_MembersInjector.injectNavigation(instance, SeldetraModule_ProvideNavigationFactory.provideNavigation(SingletonCImpl.getSeldetraModule(singletonCImpl)));
      // Runs after the BaseActivity fields so the base-class members are set before the
      // login-specific one. Its LoginConfig comes from provideLoginModuleProvider.
      BaseLoginActivity_MembersInjector.injectLoginConfig(instance, (LoginConfig) singletonCImpl.provideLoginModuleProvider.get());
      return instance;
    }

    /**
     * This activity only receives UIConfig, through its own members injector rather than
     * BaseActivity's.
     */
    private FullScannerActivity injectFullScannerActivity2(FullScannerActivity instance) {
      FullScannerActivity_MembersInjector.injectUiConfig(instance, (UIConfig) singletonCImpl.provideUIConfigProvider.get());
      return instance;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Only view model classes listed in this map are built through the Hilt factory.
      Map<Class<?>, Boolean> viewModelKeys = getViewModelKeys();
      ViewModelCBuilder builder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
      return new DefaultViewModelFactories.InternalFactoryFactory(viewModelKeys, builder);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder is returned on every call; nothing here is cached.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, 0);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, 0);
    }

  }
}
