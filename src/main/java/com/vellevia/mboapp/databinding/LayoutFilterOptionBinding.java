/*
 * Gives typed access to the filter-option layout, whose only bound view is its LinearLayout root,
 * exposed both by getRoot and as filterContainer. inflate builds R.layout.layout_filter_option,
 * and bind wraps the root.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellevia.mboapp.R;

public final class LayoutFilterOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout filterContainer;

  private LayoutFilterOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContainer) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterOptionBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null does
    // not throw and no child lookup is made.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same view as the root; a root that is not a LinearLayout throws ClassCastException here.
    LinearLayout filterContainer = (LinearLayout) rootView;

    return new LayoutFilterOptionBinding((LinearLayout) rootView, filterContainer);
  }
}
