/*
 * Binds the layout_sort_item tree, a ConstraintLayout root holding a sort icon and its label text.
 * inflate creates the views, attaches the root only on request and passes it to bind. bind looks
 * up both children by id and throws, naming the first one that is absent.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellevia.mboapp.AppResources;

public final class LayoutSortItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortText;

  @NonNull
  public static LayoutSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false keeps the layout root as the inflater's return value.
   * addView needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutSortItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView sortIcon,
      @NonNull TextView sortText) {
    this.rootView = rootView;
    this.sortIcon = sortIcon;
    this.sortText = sortText;
  }

  @NonNull
  public static LayoutSortItemBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    missingId: {
      // sortIcon is checked before sortText, so when both are missing the exception names
      // sortIcon.
      id = AppResources.id.sortIcon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = AppResources.id.sortText;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, and a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new LayoutSortItemBinding((ConstraintLayout) rootView, sortIcon, sortText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
