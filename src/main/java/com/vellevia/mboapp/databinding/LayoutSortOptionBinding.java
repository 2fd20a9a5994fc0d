/*
 * Wraps the layout_sort_option tree in a typed holder whose only view is the root LinearLayout.
 * inflate creates it, and bind null-checks and casts that root.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellevia.mboapp.AppResources;

public final class LayoutSortOptionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortContainer;

  @NonNull
  public static LayoutSortOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the root itself. Attaching happens below and
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(AppResources.layout.layout_sort_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutSortOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout sortContainer) {
    this.rootView = rootView;
    this.sortContainer = sortContainer;
  }

  @NonNull
  public static LayoutSortOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // sortContainer is the root, so rootView and sortContainer are one object. Any other root type
    // throws ClassCastException.
    LinearLayout sortContainer = (LinearLayout) rootView;

    return new LayoutSortOptionBinding((LinearLayout) rootView, sortContainer);
  }
}
