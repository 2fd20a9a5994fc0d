/*
 * Binds the layout_textfield_with_error_mgs tree, giving typed access to a Material
 * TextInputLayout and a TextInputEditText under a ConstraintLayout root. inflate builds the views
 * and passes the root to bind, which finds both by id and throws NullPointerException naming the
 * first missing one.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vellevia.mboapp.AppResources;

public final class LayoutTextfieldWithErrorMgsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textInputET;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public static LayoutTextfieldWithErrorMgsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation is never attached directly, so the method can return the layout root. When
   * attachToParent is true, the root is then added to parent, which must not be null.
   */
  @NonNull
  public static LayoutTextfieldWithErrorMgsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_textfield_with_error_mgs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutTextfieldWithErrorMgsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textInputET, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputET = textInputET;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static LayoutTextfieldWithErrorMgsBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    // The edit text is resolved before the layout, so a tree missing both reports textInputET.
    // findChildViewById searches the views under rootView, so the two may sit at any depth below
    // it.
    missingId: {
      id = AppResources.id.textInputET;
      TextInputEditText textInputET = ViewBindings.findChildViewById(rootView, id);
      if (textInputET == null) {
        break missingId;
      }

      id = AppResources.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      return new LayoutTextfieldWithErrorMgsBinding((ConstraintLayout) rootView, textInputET,
          textInputLayout);
    }
    // The message carries the resource name from getResourceName, not the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
