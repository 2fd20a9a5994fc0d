/*
 * Binds the layout_tab_view tree, exposing a Material TabLayout and a LinearLayout container
 * beneath a LinearLayout root. inflate creates the views and passes the root to bind, which
 * resolves both children by id and throws, naming the first one it cannot find.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.vellevia.mboapp.AppResources;

public final class LayoutTabViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout switchViewContainerLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater never attaches, so the returned view is the layout root. When attachToParent is
   * true, the root is added to parent, which must then be non-null.
   */
  @NonNull
  public static LayoutTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout switchViewContainerLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.switchViewContainerLayout = switchViewContainerLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static LayoutTabViewBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    // switchViewContainerLayout is looked up before tabLayout, so if both are absent only
    // switchViewContainerLayout is reported.
    missingId: {
      id = AppResources.id.switchViewContainerLayout;
      LinearLayout switchViewContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchViewContainerLayout == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both children are found, and a different
      // root type throws ClassCastException.
      return new LayoutTabViewBinding((LinearLayout) rootView, switchViewContainerLayout,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
