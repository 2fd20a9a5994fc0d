/*
 * Holds typed references to the page indicator, the skip text and the pager of the first-time
 * layout, whose root is a ConstraintLayout. Both inflate overloads funnel into bind, which looks
 * up each required child by id and builds the binding only when all three are found. A missing
 * child ends bind with a NullPointerException naming that child's resource, so a layout edit that
 * drops an id fails as soon as the screen is bound.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.vellevia.mboapp.AppResources;

/**
 * Binding for the first-time pages: pager, page dots and skip.
 */
public final class ActivityFirstTimeExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final TextView skipTextview;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityFirstTimeExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout pageIndicator, @NonNull TextView skipTextview,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.skipTextview = skipTextview;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstTimeExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstTimeExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root and not the
    // parent; the root is then added by hand, and with attachToParent true the parent must not be
    // null.
    View root = inflater.inflate(AppResources.layout.activity_first_time_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstTimeExperienceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id that was
    // not found.
    missingId: {
      id = AppResources.id.pageIndicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = AppResources.id.skip_textview;
      TextView skipTextview = ViewBindings.findChildViewById(rootView, id);
      if (skipTextview == null) {
        break missingId;
      }

      id = AppResources.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityFirstTimeExperienceBinding((ConstraintLayout) rootView, pageIndicator,
          skipTextview, viewpager);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
