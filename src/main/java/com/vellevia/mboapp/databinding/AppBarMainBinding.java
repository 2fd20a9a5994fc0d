/*
 * Binds the app bar layout: a CoordinatorLayout root holding a toolbar, a title text, a
 * profile-name text and an included content layout bound through ContentMainBinding. bind resolves
 * the content include first and delegates its children to ContentMainBinding.bind, then looks up
 * the two texts and the toolbar. The root is exposed twice, through getRoot and as rootLayout. The
 * first child that cannot be found ends binding with a NullPointerException naming its resource.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellevia.mboapp.AppResources;

/**
 * Binding for the app bar with the tab content below it. The include gives the root another id, so
 * the root is taken as it is, never looked up by its own id.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final TextView profileName;

  /**
   * The same view object as getRoot, cast once more in bind.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentMainBinding contentMain, @NonNull TextView profileName,
      @NonNull CoordinatorLayout rootLayout, @NonNull TextView titleTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.profileName = profileName;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the app bar on its own. Inside the drawer screen it is bound instead by
    // ActivityNavDrawerBinding.bind on the existing include.
    View root = inflater.inflate(AppResources.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.contentMain;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      // Failures inside the include come from ContentMainBinding.bind, before the profile name,
      // title and toolbar are checked.
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = AppResources.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = AppResources.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      // This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so a layout that uses
      // the platform class fails this cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_contentMain, profileName,
          rootLayout, titleTv, toolbar);
    }
    // id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
