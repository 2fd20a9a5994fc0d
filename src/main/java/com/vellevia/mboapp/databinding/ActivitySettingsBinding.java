/*
 * Binds the settings layout: a LinearLayout root with an included title bar and a plain
 * FrameLayout that holds the settings fragment. inflate hands the new root to bind, which checks
 * the container first and the title include second, building the nested LayoutTitleBinding from
 * the include's root. Whichever required child is found missing first is named in the
 * NullPointerException that bind throws.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellevia.mboapp.AppResources;

/**
 * Binding for the settings screen: title bar above the container of the settings fragment.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout settingsFragmentContainer;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settingsFragmentContainer, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.settingsFragmentContainer = settingsFragmentContainer;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root's layout_ attributes are
    // not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.settingsFragmentContainer;
      FrameLayout settingsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsFragmentContainer == null) {
        break missingId;
      }

      // ActivityPushBinding uses the same titleLayout id, but this lookup is scoped to this root,
      // so it finds this layout's own include.
      id = AppResources.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      // The cast fails with a ClassCastException if the layout root is no longer a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, settingsFragmentContainer,
          binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
