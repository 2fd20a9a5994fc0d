/*
 * Binds the drawer screen layout, whose root DrawerLayout holds the included app bar, a navigation
 * view, a logout row with its text, a version label and a blank view. bind resolves the children
 * in declaration order. For the included app bar it first finds the include's root and then
 * delegates to AppBarMainBinding.bind, so a child missing inside the app bar throws from that
 * nested call. The first child not found ends the lookups with a NullPointerException that names
 * its resource.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.vellevia.mboapp.AppResources;

/**
 * Binding for the drawer screens; the app bar is a nested layout exposed as its own
 * AppBarMainBinding.
 */
public final class ActivityNavDrawerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final View blankView;

  /**
   * Same object as getRoot: the root itself is the drawer, exposed under its own field.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView versionTextView;

  private ActivityNavDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull View blankView,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout logout, @NonNull TextView logoutTv,
      @NonNull NavigationView navView, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.blankView = blankView;
    this.drawerLayout = drawerLayout;
    this.logout = logout;
    this.logoutTv = logoutTv;
    this.navView = navView;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_nav_drawer, parent, false);
    // With attachToParent true and a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so a failure inside the include
      // is reported before any later child of this layout is checked.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = AppResources.id.blankView;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      // The root itself is the drawer, so it is taken by cast instead of searched for among the
      // children.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = AppResources.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = AppResources.id.logoutTv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = AppResources.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = AppResources.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      return new ActivityNavDrawerBinding((DrawerLayout) rootView, binding_appBarMain, blankView,
          drawerLayout, logout, logoutTv, navView, versionTextView);
    }
    // Reached only through a break; id holds the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
