/*
 * Declares the Hilt component hierarchy as nested abstract classes, one per scope: singleton,
 * activity-retained, activity, fragment, view, view-with-fragment, view-model and service. Each
 * parent exposes builders for its children. SingletonC leads to ActivityRetainedC, and that leads
 * to ActivityC. ActivityC builds the fragment, view and view-model components, and FragmentC in
 * turn builds ViewWithFragmentC. Each Builder interface fixes the instance its component is built
 * around. The BuilderModule interfaces at the end bind each nested Builder to the library builder
 * type that parents hand out.
 */
package com.vellevia.mboapp;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import com.vellevia.mboapp.ui.view.NavDrawerWithBottomTabActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.PushActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.SplashActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.UnAuthorizedActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.firsttimeuserexperience.FirstTimeExperienceActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.impersonate.ImpersonateNavDrawerActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.impersonate.LoadNextScreenActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.landingpage.LandingPageActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.login.NativeLoginActivity_GeneratedInjector;
import com.vellevia.mboapp.ui.view.settings.SettingsActivity_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

public final class MboApp_HiltComponents {
  /**
   * The constructor is private so the holder is never instantiated; it only namespaces the nested
   * types.
   */
  private MboApp_HiltComponents() {
  }

  /**
   * Component for a view created inside a fragment. FragmentC hands out its builder, which takes
   * the View before build.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponent build();

      ViewWithFragmentComponentBuilder view(View view);
    }
  }

  /**
   * Fragment-level component, built through ActivityC's fragmentComponentBuilder with the Fragment
   * set first.
   */
  public abstract static class FragmentC implements FragmentComponent, GeneratedComponent {
    /**
     * Supplies the view-model factory pieces used when a fragment resolves a Hilt view model.
     */
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    public interface Builder extends FragmentComponentBuilder {
      FragmentComponent build();

      FragmentComponentBuilder fragment(Fragment fragment);
    }
  }

  /**
   * View component under ActivityC, reached through viewComponentBuilder with the View passed to
   * the builder.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
      ViewComponent build();

      ViewComponentBuilder view(View view);
    }
  }

  /**
   * View-model component. Its two raw maps back HiltViewModelFactory: one for regular view model
   * factories and one for assisted ones.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    /**
     * Both the SavedStateHandle and the ViewModelLifecycle are supplied before build, so both can
     * be provided inside this component.
     */
    public interface Builder extends ViewModelComponentBuilder {
      @Override
      ViewModelComponent build();

      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  /**
   * Activity component. Because it implements the ten activity injector interfaces, every listed
   * activity is injected from this one component type.
   */
  public abstract static class ActivityC implements NavDrawerWithBottomTabActivity_GeneratedInjector,
          PushActivity_GeneratedInjector,
          SplashActivity_GeneratedInjector,
          UnAuthorizedActivity_GeneratedInjector,
          FirstTimeExperienceActivity_GeneratedInjector,
          ImpersonateNavDrawerActivity_GeneratedInjector,
          LoadNextScreenActivity_GeneratedInjector,
          LandingPageActivity_GeneratedInjector,
          NativeLoginActivity_GeneratedInjector,
          SettingsActivity_GeneratedInjector,
          ActivityComponent,
          DefaultViewModelFactories.ActivityEntryPoint,
          GeneratedComponent {
    /**
     * Fragments, views and view models under an activity are all built through the builder
     * accessors on this class.
     */
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    public abstract Map getViewModelKeys();

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * The Activity is set with activity() before build(), so the component is tied to that
     * activity instance.
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity activity);

      @Override
      ActivityComponent build();
    }
  }

  /**
   * Component that outlives configuration changes of an activity. It builds ActivityC and exposes
   * the ActivityRetainedLifecycle.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
          ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
          GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * The SavedStateHandleHolder passed here is bound into the retained component before build.
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();

      @Override
      ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  /**
   * Service component, built from SingletonC's serviceComponentBuilder with the Service passed in.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      ServiceComponentBuilder service(Service service);
    }
  }

  /**
   * Root component of the app. Because it implements MboApp_GeneratedInjector, Hilt_MboApp can
   * cast it and call injectMboApp. retainedComponentBuilder and serviceComponentBuilder are its
   * two ways down to the other components declared here.
   */
  public abstract static class SingletonC implements MboApp_GeneratedInjector,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          GeneratedComponent {
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();
  }

  /**
   * Each BuilderModule binds a nested Builder to a library builder interface. For example, code
   * asking for a FragmentComponentBuilder receives FragmentC.Builder.
   */
  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
