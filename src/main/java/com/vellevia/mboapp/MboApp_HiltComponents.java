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

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import java.util.Map;
import java.util.Set;

import s6.c_2;
import s6.d_2;
import s6.e_2;
import s6.f_2;
import s6.g_2;

import u6.b_2;

import w6.a_2;

/**
 * Holds the component hierarchy. It is never instantiated because the constructor is private.
 */
public final class MboApp_HiltComponents {
  private MboApp_HiltComponents() {
  }

  /**
   * View component that is reached from a fragment. Its builder must be given a View before build.
   */
  public abstract static class ViewWithFragmentC implements g_2, a_2 {
    public interface Builder extends t6.g_2 {
      g_2 build();

      t6.g_2 view(View view);
    }
  }

  /**
   * Fragment component. It also hands out the builder for views created inside the fragment.
   */
  public abstract static class FragmentC implements c_2, a_2 {
    public abstract b_2 getHiltInternalFactoryFactory();

    public abstract t6.g_2 viewWithFragmentComponentBuilder();

    public interface Builder extends t6.c_2 {
      c_2 build();

      t6.c_2 fragment(Fragment fragment);
    }
  }

  /**
   * View component that is built from a View alone, with no fragment.
   */
  public abstract static class ViewC implements e_2, a_2 {
    public interface Builder extends t6.e_2 {
      e_2 build();

      t6.e_2 view(View view);
    }
  }

  /**
   * Exposes both view-model maps. Its builder needs a SavedStateHandle and a lifecycle before
   * build.
   */
  public abstract static class ViewModelC implements f_2, u6.e_2, a_2 {
    @Override
    public abstract Map getHiltViewModelAssistedMap();

    @Override
    public abstract Map getHiltViewModelMap();

    public interface Builder extends t6.f_2 {
      @Override
      f_2 build();

      @Override
      t6.f_2 savedStateHandle(SavedStateHandle handle);

      @Override
      t6.f_2 viewModelLifecycle(r6.b_2 lifecycle);
    }
  }

  /**
   * This one component injects every listed activity because it implements each activity's
   * injector interface. Adding an activity means adding its interface here.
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
          s6.a_2,
          u6.a_2,
          a_2 {
    public abstract t6.c_2 fragmentComponentBuilder();

    @Override
    public abstract b_2 getHiltInternalFactoryFactory();

    public abstract t6.f_2 getViewModelComponentBuilder();

    public abstract Map getViewModelKeys();

    public abstract t6.e_2 viewComponentBuilder();

    public interface Builder extends t6.a_2 {
      @Override
      t6.a_2 activity(Activity activity);

      @Override
      s6.a_2 build();
    }
  }

  /**
   * Built from a SavedStateHandleHolder. It hands out the activity component builder and the
   * retained lifecycle.
   */
  public abstract static class ActivityRetainedC implements s6.b_2,
          dagger.hilt.android.internal.managers.a_2,
          dagger.hilt.android.internal.managers.e_2,
          a_2 {
    @Override
    public abstract t6.a_2 activityComponentBuilder();

    @Override
    public abstract r6.a_2 getActivityRetainedLifecycle();

    public interface Builder extends t6.b_2 {
      @Override
      s6.b_2 build();

      @Override
      t6.b_2 savedStateHandleHolder(SavedStateHandleHolder holder);
    }
  }

  public abstract static class ServiceC implements d_2, a_2 {
    public interface Builder extends t6.d_2 {
      d_2 build();

      t6.d_2 service(Service service);
    }
  }

  /**
   * Root component. It injects MboApp and supplies builders for the retained-activity and service
   * components.
   */
  public abstract static class SingletonC implements MboApp_GeneratedInjector,
          dagger.hilt.android.internal.managers.c_2,
          a_2 {
    public abstract Set getDisableFragmentGetContextFix();

    @Override
    public abstract t6.b_2 retainedComponentBuilder();

    public abstract t6.d_2 serviceComponentBuilder();
  }

  /**
   * Each of these modules binds a concrete component builder to the builder interface its parent
   * component exposes.
   */
  public interface ViewWithFragmentCBuilderModule {
    t6.g_2 bind(ViewWithFragmentC.Builder builder);
  }

  public interface FragmentCBuilderModule {
    t6.c_2 bind(FragmentC.Builder builder);
  }

  public interface ViewCBuilderModule {
    t6.e_2 bind(ViewC.Builder builder);
  }

  public interface ViewModelCBuilderModule {
    t6.f_2 bind(ViewModelC.Builder builder);
  }

  public interface ActivityCBuilderModule {
    t6.a_2 bind(ActivityC.Builder builder);
  }

  public interface ActivityRetainedCBuilderModule {
    t6.b_2 bind(ActivityRetainedC.Builder builder);
  }

  public interface ServiceCBuilderModule {
    t6.d_2 bind(ServiceC.Builder builder);
  }
}
