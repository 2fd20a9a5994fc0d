/*
 * Gives typed access to the error-screen layout, a ConstraintLayout root holding a refresh button.
 * Both inflate methods build R.layout.layout_error_screen and pass the root to bind, which finds
 * the button and builds the object.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellevia.mboapp.R;

public final class LayoutErrorScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, exposed directly.
   */
  @NonNull
  public final ConstraintLayout errorScreenRoot;

  @NonNull
  public final Button refreshBtn;

  private LayoutErrorScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorScreenRoot, @NonNull Button refreshBtn) {
    this.rootView = rootView;
    this.errorScreenRoot = errorScreenRoot;
    this.refreshBtn = refreshBtn;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true, addView attaches the root afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_error_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorScreenBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a ConstraintLayout; the same cast is
    // repeated for the constructor.
    ConstraintLayout errorScreenRoot = (ConstraintLayout) rootView;

    int id = R.id.refreshBtn;
    Button refreshBtn = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed: the missing id is named and the exception
    // thrown right here.
    if (refreshBtn == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutErrorScreenBinding((ConstraintLayout) rootView, errorScreenRoot, refreshBtn);
  }
}
