/*
 * Binds the bottom_sheet_modal_lp layout to a typed holder whose root is a CoordinatorLayout and
 * which exposes one LinearLayout child, standardBottomSheet. Both inflate overloads lead to bind,
 * which looks up that child and throws if it is absent, so a returned instance always holds both
 * views.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class BottomSheetModalLpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout standardBottomSheet;

  private BottomSheetModalLpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout standardBottomSheet) {
    this.rootView = rootView;
    this.standardBottomSheet = standardBottomSheet;
  }

  @NonNull
  public static BottomSheetModalLpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetModalLpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and parent only supplies layout parameters.
    // When attachToParent is true the root is added afterwards with addView, so a caller passing
    // true must also pass a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_modal_lp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetModalLpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.id.standard_bottom_sheet;
      LinearLayout standardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (standardBottomSheet == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException before
      // any instance exists.
      return new BottomSheetModalLpBinding((CoordinatorLayout) rootView, standardBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
