/*
 * Typed view references for a pushed page: a LinearLayout root with an included title bar and a
 * FragmentContainerView for the page's fragment. Inflating goes through bind, which finds the
 * container, then the include's root, and wraps that root with LayoutTitleBinding.bind. A missing
 * required child ends in a NullPointerException naming it.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellevia.mboapp.AppResources;

/**
 * Binding for a pushed page: title bar above the container its fragment is added to.
 */
public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FragmentContainerView, so if the layout changes this id to another view class, bind
   * fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActivityPushBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added, so the returned view is this layout's root.
    // With attachToParent true, a null parent throws.
    View root = inflater.inflate(AppResources.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The include's root goes to the nested binding, and that call throws in turn if a title-bar
      // child is missing.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      return new ActivityPushBinding((LinearLayout) rootView, fragmentContainer,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
