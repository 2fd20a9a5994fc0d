/*
 * Gives typed access to the loading-indicator layout: a ProgressBar and a TextView under a
 * LinearLayout root. Either inflate method builds R.layout.layout_loading_indicator and passes the
 * root to bind. bind finds both views and builds the object, or throws naming the first one not
 * found.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellevia.mboapp.R;

public final class LayoutLoadingIndicatorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pgIndicator;

  @NonNull
  public final TextView pgTextView;

  private LayoutLoadingIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pgIndicator, @NonNull TextView pgTextView) {
    this.rootView = rootView;
    this.pgIndicator = pgIndicator;
    this.pgTextView = pgTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so the root gets layout params for
    // it. addView attaches the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookup order decides which id is reported when both views are absent: pgIndicator is checked
    // first, so its name is the one thrown.
    missingId: {
      id = R.id.pgIndicator;
      ProgressBar pgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pgIndicator == null) {
        break missingId;
      }

      id = R.id.pgTextView;
      TextView pgTextView = ViewBindings.findChildViewById(rootView, id);
      if (pgTextView == null) {
        break missingId;
      }

      return new LayoutLoadingIndicatorBinding((LinearLayout) rootView, pgIndicator, pgTextView);
    }
    // getResourceName turns the id left by the break into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
