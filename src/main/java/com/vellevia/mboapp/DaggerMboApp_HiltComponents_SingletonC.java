/*
 * Builds the app's object graph with Dagger Hilt. A root singleton component owns the shared
 * networking objects: one NetworkHandler, two Retrofit instances, three services and three
 * repositories. Child components sit under it for retained activity state, activities, fragments,
 * views, view models and services, and each is made by a builder that rejects a missing required
 * argument. Every child keeps references to all its ancestors, so a view model provider reads
 * SingletonCImpl's provider fields directly. Each component chooses what to build by an integer id
 * in a SwitchingProvider, and DoubleCheck wraps the singleton and retained-lifecycle providers so
 * each object is created once, on its first get.
 */
package com.vellevia.mboapp;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.vellevia.mboapp.core.di.ApplicationModule;
import com.vellevia.mboapp.core.di.ApplicationModule_ProvideApiRetrofitFactory;
import com.vellevia.mboapp.core.di.ApplicationModule_ProvideLoginRepositoryFactory;
import com.vellevia.mboapp.core.di.ApplicationModule_ProvideMenuListRepositoryFactory;
import com.vellevia.mboapp.core.di.ApplicationModule_ProvidePageRegistryRepositoryFactory;
import com.vellevia.mboapp.core.di.ApplicationModule_ProvideRetrofitFactory;
import com.vellevia.mboapp.core.platform.NetworkHandler;
import com.vellevia.mboapp.datalayer.login.LoginRepository;
import com.vellevia.mboapp.datalayer.login.LoginService;
import com.vellevia.mboapp.datalayer.menulist.MenuListRepository;
import com.vellevia.mboapp.datalayer.menulist.MenuListService;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryRepository;
import com.vellevia.mboapp.datalayer.pageregistry.PageRegistryService;
import com.vellevia.mboapp.domain.login.VerifyOtp;
import com.vellevia.mboapp.domain.menulist.MenuList;
import com.vellevia.mboapp.domain.pageRegsitry.PageRegistry;
import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity;
import com.vellevia.mboapp.ui.view.PushActivity;
import com.vellevia.mboapp.ui.view.SplashActivity;
import com.vellevia.mboapp.ui.view.SplashActivity_MembersInjector;
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity;
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity;
import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity;
import com.vellevia.mboapp.ui.view.impersonate.LoadNextScreenActivity;
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity;
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity;
import com.vellevia.mboapp.ui.view.settings.SettingsActivity;
import com.vellevia.mboapp.ui.viewmodel.FTUEViewModel;
import com.vellevia.mboapp.ui.viewmodel.FTUEViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel;
import com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel;
import com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel;
import com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel;
import com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.PullToRefreshPlatformViewModel;
import com.vellevia.mboapp.ui.viewmodel.PullToRefreshPlatformViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel;
import com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel;
import com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel_HiltModules;
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel;
import com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel_HiltModules;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Has no state of its own. The private constructor prevents instances, so builder() is the only
 * way to start a graph.
 */
public final class DaggerMboApp_HiltComponents_SingletonC {
  private DaggerMboApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns an independent Builder. Two builds therefore give two SingletonCImpl
   * instances, each with its own providers and so its own NetworkHandler, Retrofit instances and
   * repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required module. It supplies the Context that the NetworkHandler case (id 0) reads each time
     * that case runs.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Passed to every ApplicationModule factory call, which builds the three repositories and both
     * Retrofit instances.
     */
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Rejects null at once, so a bad argument fails here rather than later in build.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Objects.requireNonNull(applicationModule);
      return this;
    }

    /**
     * applicationModule falls back to a fresh ApplicationModule when the setter was never called,
     * but applicationContextModule has no such fallback and is handed to
     * Preconditions.checkBuilderRequirement first. The setters reject null with a
     * NullPointerException, so a null field here always means the setter was never called.
     */
    public MboApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      return new SingletonCImpl(applicationContextModule, applicationModule);
    }
  }

  /**
   * Only SingletonCImpl.retainedComponentBuilder creates this builder, so every retained component
   * it builds shares that one singleton. The holder must be set before build, or
   * checkBuilderRequirement throws.
   */
  public static final class ActivityRetainedCBuilder implements MboApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MboApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Carries both ancestors so the ActivityCImpl it builds can pass them on to its fragment, view
   * and view model builders.
   */
  public static final class ActivityCBuilder implements MboApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public MboApp_HiltComponents.ActivityC build() {
      // An activity is the one required input. Without the activity setter, build throws instead
      // of returning a component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder. It needs all three ancestors plus the
   * Fragment before build.
   */
  public static final class FragmentCBuilder implements MboApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public MboApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Used for a View inside a fragment, so it carries the fragment component as a fourth ancestor.
   * ViewCBuilder covers views attached straight to an activity.
   */
  public static final class ViewWithFragmentCBuilder implements MboApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public MboApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Used for a View that hangs directly off an activity, with no fragment level between them.
   */
  public static final class ViewCBuilder implements MboApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public MboApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Both savedStateHandle and viewModelLifecycle must be set before build. Each setter rejects
   * null, and build passes both to Preconditions.checkBuilderRequirement before
   * constructing.
   */
  public static final class ViewModelCBuilder implements MboApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Its only ancestors are the singleton and retained components, not an activity or fragment.
     * The view model graph therefore cannot reach an ActivityCImpl.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MboApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Services attach directly to the singleton component and skip the retained and activity levels.
   */
  public static final class ServiceCBuilder implements MboApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public MboApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component: it offers no builders of its own and only keeps references to its ancestors.
   */
  public static final class ViewWithFragmentCImpl extends MboApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Fragment-level component. It can create ViewWithFragment components under itself and borrows
   * its view model factory from its activity.
   */
  public static final class FragmentCImpl extends MboApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Refers to this instance and is passed, like the ancestor fields, into the
     * ViewWithFragmentCBuilder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity component. A fragment's view models therefore use the same key set
     * and the same retained component as those of its hosting activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Leaf component for a View attached to an activity. It exposes nothing beyond its ancestor
   * references.
   */
  public static final class ViewCImpl extends MboApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Activity-level component. It creates fragment, view and view model builders that all share
   * this activity's singleton and retained ancestors.
   */
  public static final class ActivityCImpl extends MboApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory around the key map from getViewModelKeys and a new
      // ViewModelCBuilder. That builder creates a ViewModelCImpl once its saved-state handle and
      // lifecycle are set.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Maps each view model's class-name string to the Boolean from its KeyModule.provide.
      // buildOrThrow throws IllegalArgumentException if a key appears twice. LazyClassKeyMap.of
      // wraps the string-keyed map so it can be returned with the Class-keyed type.
      ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(9);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_login_BrowserSignInViewModel, BrowserSignInViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_FTUEViewModel, FTUEViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_ImpersonateViewModel, ImpersonateViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_login_LoginViewModel, LoginViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_MainNavigationViewModel, MainNavigationViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_PageRegistryViewModel, PageRegistryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_PortalToNativeViewModel, PortalToNativeViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_PullToRefreshPlatformViewModel, PullToRefreshPlatformViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_login_SessionTokenViewModel, SessionTokenViewModel_HiltModules.KeyModule.provide());
      ImmutableMap map = mapBuilder.buildOrThrow();
      return LazyClassKeyMap.of(map);
    }

    /**
     * Returns a fresh builder on every call, with the same singleton and retained ancestors as the
     * builder passed to the factory above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * This activity receives no members from this graph, so the body is empty. Among the
     * activities here, only SplashActivity has a non-empty inject method.
     */
    @Override
    public void injectFirstTimeExperienceActivity(FirstTimeExperienceActivity firstTimeExperienceActivity) {
    }

    @Override
    public void injectImpersonateNavDrawerActivity(
        ImpersonateNavDrawerActivity impersonateNavDrawerActivity) {
    }

    @Override
    public void injectLandingPageActivity(LandingPageActivity landingPageActivity) {
    }

    @Override
    public void injectLoadNextScreenActivity(LoadNextScreenActivity loadNextScreenActivity) {
    }

    @Override
    public void injectNativeLoginActivity(NativeLoginActivity nativeLoginActivity) {
    }

    @Override
    public void injectNavDrawerWithBottomTabActivity(
        NavDrawerWithBottomTabActivity navDrawerWithBottomTabActivity) {
    }

    @Override
    public void injectPushActivity(PushActivity pushActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
    }

    /**
     * Hands off to the private helper, which does the actual field injection.
     */
    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectUnAuthorizedActivity(UnAuthorizedActivity unAuthorizedActivity) {
    }

    /**
     * Takes the NetworkHandler from the singleton provider, so the splash screen shares the
     * instance that the repositories and view models use. It returns the same activity it was
     * given.
     */
    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      SplashActivity_MembersInjector.injectNetworkHandler(instance, (NetworkHandler) singletonCImpl.networkHandlerProvider.get());
      return instance;
    }

    /**
     * String keys for getViewModelKeys. Each value is a view model's fully qualified class name
     * and must equal that class's name for its entry to line up. The same strings appear in
     * ViewModelCImpl.LazyClassKeyProvider.
     */
    public static final class LazyClassKeyProvider {
      static String com_vellevia_mboapp_ui_viewmodel_login_LoginViewModel = "com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_PageRegistryViewModel = "com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_FTUEViewModel = "com.vellevia.mboapp.ui.viewmodel.FTUEViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_ImpersonateViewModel = "com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_PullToRefreshPlatformViewModel = "com.vellevia.mboapp.ui.viewmodel.PullToRefreshPlatformViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_MainNavigationViewModel = "com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_PortalToNativeViewModel = "com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_login_SessionTokenViewModel = "com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_login_BrowserSignInViewModel = "com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel";

      PageRegistryViewModel com_vellevia_mboapp_ui_viewmodel_PageRegistryViewModel2;

      FTUEViewModel com_vellevia_mboapp_ui_viewmodel_FTUEViewModel2;

      SessionTokenViewModel com_vellevia_mboapp_ui_viewmodel_login_SessionTokenViewModel2;

      PortalToNativeViewModel com_vellevia_mboapp_ui_viewmodel_PortalToNativeViewModel2;

      ImpersonateViewModel com_vellevia_mboapp_ui_viewmodel_ImpersonateViewModel2;

      BrowserSignInViewModel com_vellevia_mboapp_ui_viewmodel_login_BrowserSignInViewModel2;

      MainNavigationViewModel com_vellevia_mboapp_ui_viewmodel_MainNavigationViewModel2;

      PullToRefreshPlatformViewModel com_vellevia_mboapp_ui_viewmodel_PullToRefreshPlatformViewModel2;

      LoginViewModel com_vellevia_mboapp_ui_viewmodel_login_LoginViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * Component kept for an activity's retained scope. It owns the retained lifecycle and is the
   * parent of both activity and view model components.
   */
  public static final class ActivityRetainedCImpl extends MboApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize and read only by getActivityRetainedLifecycle.
     */
    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs inside the constructor, before build returns this component, so the provider field is
      // never null when it is read.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 selects RetainedLifecycleImpl in the nested switch. DoubleCheck keeps the first
      // instance, so there is one lifecycle per retained component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each activity built from here gets its own ActivityCImpl, but all of them share this
     * retained component and its lifecycle.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Always answered from the provider set in initialize, so the result depends on how
     * DoubleCheck.provider wraps that provider.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * The id is fixed at construction, and get dispatches on it each time. Only id 0 is defined
     * here.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          return (T) new RetainedLifecycleImpl();

          // Reached only if a provider is made with an id outside the cases above. initialize uses
          // only 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * One component per view model scope. It builds the nine view models and the domain objects they
   * need from the singleton repositories.
   */
  public static final class ViewModelCImpl extends MboApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unlike the singleton fields, these providers are not passed through DoubleCheck.provider.
     * Each get therefore runs the switch below, and every case there constructs a new view model.
     */
    private Provider browserSignInViewModelProvider;

    private Provider fTUEViewModelProvider;

    private Provider impersonateViewModelProvider;

    private Provider loginViewModelProvider;

    private Provider mainNavigationViewModelProvider;

    private Provider pageRegistryViewModelProvider;

    private Provider portalToNativeViewModelProvider;

    private Provider pullToRefreshPlatformViewModelProvider;

    private Provider sessionTokenViewModelProvider;

    /**
     * Sets up the providers immediately, so getHiltViewModelMap never reads a null field.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new MenuList on every call, wrapping the singleton MenuListRepository. Two view
     * models therefore share the repository but not the MenuList.
     */
    private MenuList menuList() {
      return new MenuList((MenuListRepository) singletonCImpl.provideMenuListRepositoryProvider.get());
    }

    /**
     * Builds a new PageRegistry on every call, wrapping the singleton PageRegistryRepository.
     */
    private PageRegistry pageRegistry() {
      return new PageRegistry((PageRegistryRepository) singletonCImpl.providePageRegistryRepositoryProvider.get());
    }

    /**
     * Builds a new VerifyOtp on every call, wrapping the singleton LoginRepository.
     */
    private VerifyOtp verifyOtp() {
      return new VerifyOtp((LoginRepository) singletonCImpl.provideLoginRepositoryProvider.get());
    }

    /**
     * Each field's id must match its case number in SwitchingProvider.get. The (T) cast is
     * unchecked, so a mismatched id would produce the wrong class with no error at this point.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.browserSignInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.fTUEViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.impersonateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.mainNavigationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.pageRegistryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.portalToNativeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.pullToRefreshPlatformViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.sessionTokenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
    }

    /**
     * Returns an empty immutable map, so no view model has an assisted entry.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * The 9 passed to ImmutableMap.builderWithExpectedSize is the entry count. Adding a view model
     * means raising it, adding a provider field and switch case, and adding the same key to
     * ActivityCImpl.getViewModelKeys.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      ImmutableMap.Builder mapBuilder = ImmutableMap.builderWithExpectedSize(9);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_login_BrowserSignInViewModel, browserSignInViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_FTUEViewModel, fTUEViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_ImpersonateViewModel, impersonateViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_login_LoginViewModel, loginViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_MainNavigationViewModel, mainNavigationViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_PageRegistryViewModel, pageRegistryViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_PortalToNativeViewModel, portalToNativeViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_PullToRefreshPlatformViewModel, pullToRefreshPlatformViewModelProvider);
      mapBuilder.put(LazyClassKeyProvider.com_vellevia_mboapp_ui_viewmodel_login_SessionTokenViewModel, sessionTokenViewModelProvider);
      ImmutableMap map = mapBuilder.buildOrThrow();
      return LazyClassKeyMap.of(map);
    }

    /**
     * Reads the singleton provider fields and calls the domain helpers only when get runs, never
     * at construction.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // BrowserSignInViewModel
          return (T) new BrowserSignInViewModel();

          case 1: // FTUEViewModel
          return (T) new FTUEViewModel();

          case 2: // ImpersonateViewModel
          // On the first request anywhere in the app, this may create the MenuList and
          // PageRegistry repository chains through the singleton providers. Later calls reuse
          // those repositories but still get new MenuList and PageRegistry objects.
          return (T) new ImpersonateViewModel((NetworkHandler) singletonCImpl.networkHandlerProvider.get(), viewModelCImpl.menuList(), viewModelCImpl.pageRegistry());

          case 3: // LoginViewModel
          return (T) new LoginViewModel();

          case 4: // MainNavigationViewModel
          return (T) new MainNavigationViewModel((NetworkHandler) singletonCImpl.networkHandlerProvider.get(), viewModelCImpl.menuList());

          case 5: // PageRegistryViewModel
          return (T) new PageRegistryViewModel((NetworkHandler) singletonCImpl.networkHandlerProvider.get(), viewModelCImpl.pageRegistry());

          case 6: // PortalToNativeViewModel
          return (T) new PortalToNativeViewModel();

          case 7: // PullToRefreshPlatformViewModel
          return (T) new PullToRefreshPlatformViewModel();

          case 8: // SessionTokenViewModel
          // Combines the shared NetworkHandler with a new VerifyOtp over the LoginRepository. That
          // repository sits on the login Retrofit (id 8), not the API one.
          return (T) new SessionTokenViewModel((NetworkHandler) singletonCImpl.networkHandlerProvider.get(), viewModelCImpl.verifyOtp());

          // Thrown only for an id outside 0 to 8, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Holds the same nine strings as ActivityCImpl.LazyClassKeyProvider. Both sets of keys must
     * change together.
     */
    public static final class LazyClassKeyProvider {
      static String com_vellevia_mboapp_ui_viewmodel_PullToRefreshPlatformViewModel = "com.vellevia.mboapp.ui.viewmodel.PullToRefreshPlatformViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_login_LoginViewModel = "com.vellevia.mboapp.ui.viewmodel.login.LoginViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_login_BrowserSignInViewModel = "com.vellevia.mboapp.ui.viewmodel.login.BrowserSignInViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_ImpersonateViewModel = "com.vellevia.mboapp.ui.viewmodel.ImpersonateViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_PageRegistryViewModel = "com.vellevia.mboapp.ui.viewmodel.PageRegistryViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_PortalToNativeViewModel = "com.vellevia.mboapp.ui.viewmodel.PortalToNativeViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_FTUEViewModel = "com.vellevia.mboapp.ui.viewmodel.FTUEViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_MainNavigationViewModel = "com.vellevia.mboapp.ui.viewmodel.MainNavigationViewModel";

      static String com_vellevia_mboapp_ui_viewmodel_login_SessionTokenViewModel = "com.vellevia.mboapp.ui.viewmodel.login.SessionTokenViewModel";

      PageRegistryViewModel com_vellevia_mboapp_ui_viewmodel_PageRegistryViewModel2;

      FTUEViewModel com_vellevia_mboapp_ui_viewmodel_FTUEViewModel2;

      SessionTokenViewModel com_vellevia_mboapp_ui_viewmodel_login_SessionTokenViewModel2;

      PortalToNativeViewModel com_vellevia_mboapp_ui_viewmodel_PortalToNativeViewModel2;

      ImpersonateViewModel com_vellevia_mboapp_ui_viewmodel_ImpersonateViewModel2;

      BrowserSignInViewModel com_vellevia_mboapp_ui_viewmodel_login_BrowserSignInViewModel2;

      MainNavigationViewModel com_vellevia_mboapp_ui_viewmodel_MainNavigationViewModel2;

      PullToRefreshPlatformViewModel com_vellevia_mboapp_ui_viewmodel_PullToRefreshPlatformViewModel2;

      LoginViewModel com_vellevia_mboapp_ui_viewmodel_login_LoginViewModel2;

      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * Service component. It keeps only the singleton reference and offers no builders or inject
   * methods.
   */
  public static final class ServiceCImpl extends MboApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root component. It holds the two modules and nine singleton providers, and every other
   * component reads those providers through it.
   */
  public static final class SingletonCImpl extends MboApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final ApplicationModule applicationModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Read by SplashActivity injection, by four view model cases and by network, network2 and
     * network3. With DoubleCheck, all of them get the same NetworkHandler.
     */
    private Provider networkHandlerProvider;

    /**
     * API Retrofit (id 3), shared by MenuListService and PageRegistryService.
     */
    private Provider provideApiRetrofitProvider;

    private Provider menuListServiceProvider;

    private Provider provideMenuListRepositoryProvider;

    private Provider pageRegistryServiceProvider;

    private Provider providePageRegistryRepositoryProvider;

    /**
     * Separate Retrofit (id 8), used only by LoginService.
     */
    private Provider provideRetrofitProvider;

    private Provider loginServiceProvider;

    private Provider provideLoginRepositoryProvider;

    /**
     * Modules are stored before initialize runs. The switch cases read them from this instance at
     * get time.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.applicationModule = applicationModuleParam;
      initialize(applicationContextModuleParam, applicationModuleParam);

    }

    /**
     * Called only from case 1 of the switch, whose result DoubleCheck keeps. As a result, one
     * Network is built per component unless that case throws.
     */
    private MenuListRepository.Network network() {
      return new MenuListRepository.Network((NetworkHandler) networkHandlerProvider.get(), (MenuListService) menuListServiceProvider.get());
    }

    /**
     * Same pattern as network(), called from case 4 for the PageRegistryRepository.
     */
    private PageRegistryRepository.Network network2() {
      return new PageRegistryRepository.Network((NetworkHandler) networkHandlerProvider.get(), (PageRegistryService) pageRegistryServiceProvider.get());
    }

    /**
     * Same pattern as network(), called from case 6. It pairs the NetworkHandler with the
     * LoginService.
     */
    private LoginRepository.Network network3() {
      return new LoginRepository.Network((NetworkHandler) networkHandlerProvider.get(), (LoginService) loginServiceProvider.get());
    }

    /**
     * The assignment order does not follow the id numbers, and it need not. Each case reads the
     * provider fields only when get runs, and no get can run before the constructor has set all
     * nine.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam) {
      this.networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(singletonCImpl, 0));
      this.provideApiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 3));
      this.menuListServiceProvider = DoubleCheck.provider(new SwitchingProvider<MenuListService>(singletonCImpl, 2));
      this.provideMenuListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MenuListRepository>(singletonCImpl, 1));
      this.pageRegistryServiceProvider = DoubleCheck.provider(new SwitchingProvider<PageRegistryService>(singletonCImpl, 5));
      this.providePageRegistryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PageRegistryRepository>(singletonCImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.loginServiceProvider = DoubleCheck.provider(new SwitchingProvider<LoginService>(singletonCImpl, 7));
      this.provideLoginRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoginRepository>(singletonCImpl, 6));
    }

    /**
     * The application object receives no members from this graph.
     */
    @Override
    public void injectMboApp(MboApp mboApp) {
    }

    /**
     * Returns an empty immutable set, so nothing is contributed under this key.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    /**
     * Each call returns a new builder tied to this singleton, so each retained scope gets its own
     * ActivityRetainedCImpl.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Dispatches on the id given by initialize. It reaches other singletons through their provider
     * fields, so dependencies are resolved in the order the cases ask for them.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // NetworkHandler
          {
            // Context comes from the ApplicationContextModule the Builder required, so the Builder
            // check is what keeps this call from seeing a null module.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) new NetworkHandler(context);
          }

          case 1: // MenuListRepository
          // First get on provideMenuListRepositoryProvider: network() asks id 0 for the
          // NetworkHandler and id 2 for the MenuListService. Id 2 in turn asks id 3 for the
          // Retrofit. Each result is kept by DoubleCheck, so a later PageRegistryService (id 5)
          // reuses that Retrofit.
          return (T) ApplicationModule_ProvideMenuListRepositoryFactory.provideMenuListRepository(singletonCImpl.applicationModule, singletonCImpl.network());

          case 2: // MenuListService
          return (T) new MenuListService((Retrofit) singletonCImpl.provideApiRetrofitProvider.get());

          case 3:
          // Builds the API Retrofit. Both ids 2 and 5 get it through provideApiRetrofitProvider.
          return (T) ApplicationModule_ProvideApiRetrofitFactory.provideApiRetrofit(singletonCImpl.applicationModule);

          case 4: // PageRegistryRepository
          return (T) ApplicationModule_ProvidePageRegistryRepositoryFactory.providePageRegistryRepository(singletonCImpl.applicationModule, singletonCImpl.network2());

          case 5: // PageRegistryService
          return (T) new PageRegistryService((Retrofit) singletonCImpl.provideApiRetrofitProvider.get());

          case 6: // LoginRepository
          // Same chain as case 1, but network3 brings in the LoginService, which uses the Retrofit
          // from id 8.
          return (T) ApplicationModule_ProvideLoginRepositoryFactory.provideLoginRepository(singletonCImpl.applicationModule, singletonCImpl.network3());

          case 7: // LoginService
          // Takes the Retrofit from id 8 rather than the API Retrofit from id 3.
          return (T) new LoginService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 8:
          return (T) ApplicationModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.applicationModule);

          // Only ids 0 to 8 are handed out by initialize, so this branch fires only for an id
          // outside that range.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
