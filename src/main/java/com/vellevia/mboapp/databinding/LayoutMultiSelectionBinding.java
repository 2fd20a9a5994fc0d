/*
 * Wraps the inflated layout_multi_selection tree in a typed holder. inflate builds the views and
 * passes the root to bind, which null-checks and casts it, because the root LinearLayout is the
 * only view this holder exposes.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellevia.mboapp.AppResources;

public final class LayoutMultiSelectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout multiSelectContainer;

  @NonNull
  public static LayoutMultiSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultiSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent shape the layout parameters.
    // When attachToParent is true, parent must not be null, since addView is then called on it.
    View root = inflater.inflate(AppResources.layout.layout_multi_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutMultiSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout multiSelectContainer) {
    this.rootView = rootView;
    this.multiSelectContainer = multiSelectContainer;
  }

  @NonNull
  public static LayoutMultiSelectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as multiSelectContainer, and a root of any other type fails this cast with
    // ClassCastException.
    LinearLayout multiSelectContainer = (LinearLayout) rootView;

    return new LayoutMultiSelectionBinding((LinearLayout) rootView, multiSelectContainer);
  }
}
