/*
 * Binds the layout_single_selection tree, exposing its ConstraintLayout root and the RadioGroup
 * inside it. inflate builds the views and hands the root to bind, which must find the RadioGroup
 * by id or throw.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellevia.mboapp.AppResources;

public final class LayoutSingleSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public static LayoutSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so the returned view is the layout root. Attaching is done by addView,
   * which needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutSingleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @NonNull
  public static LayoutSingleSelectionBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    // With only one required child, the labelled block has a single exit. A missing radioGroup
    // leaves id at its value and falls through to the throw below.
    missingId: {
      id = AppResources.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      return new LayoutSingleSelectionBinding((ConstraintLayout) rootView, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
