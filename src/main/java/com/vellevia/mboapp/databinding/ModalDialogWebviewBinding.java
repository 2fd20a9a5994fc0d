/*
 * Binds the modal_dialog_webview tree: a CoordinatorLayout root, a FragmentContainerView and an
 * included title section exposed as a nested LayoutTitleBinding. inflate builds the views and
 * passes the root to bind. bind looks up the fragment container and the title view by id, then
 * binds the title view's own children through LayoutTitleBinding.bind.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.vellevia.mboapp.AppResources;

public final class ModalDialogWebviewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same CoordinatorLayout as rootView, because bind casts the root into it.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LayoutTitleBinding titleLayout;

  @NonNull
  public static ModalDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.modal_dialog_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ModalDialogWebviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetLayout,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LayoutTitleBinding titleLayout) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.fragmentContainer = fragmentContainer;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ModalDialogWebviewBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any id
      // is checked.
      CoordinatorLayout bottomSheetLayout = (CoordinatorLayout) rootView;

      id = AppResources.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.titleLayout;
      // Looked up as a plain View because the title section is handled by its own holder rather
      // than by a widget type.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Failures inside this call come from LayoutTitleBinding.bind and name closeButton,
      // moreButton or titleTv, not titleLayout.
      LayoutTitleBinding binding_titleLayout = LayoutTitleBinding.bind(titleLayout);

      return new ModalDialogWebviewBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          fragmentContainer, binding_titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
