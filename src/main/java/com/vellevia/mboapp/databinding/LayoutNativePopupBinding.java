/*
 * Binds the layout_native_popup tree to typed fields for its apply and cancel buttons, its reset
 * controls, its title text and the containers around them. inflate builds the views without
 * attaching them, adds the root to the parent only on request, then passes it to bind. bind looks
 * up each required child by id in a fixed order and throws NullPointerException naming the first
 * one it cannot find, so a holder is built only once every lookup has succeeded.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.vellevia.mboapp.AppResources;

public final class LayoutNativePopupBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button apply;

  @NonNull
  public final Button cancel;

  @NonNull
  public final ConstraintLayout cancelApplyLayout;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Holds the same object as rootView, because bind casts the root into this field rather than
   * searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final View resetClickView;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public static LayoutNativePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater call keeps attachToRoot false so that bind receives the layout root rather than
   * the parent. addView then attaches the root when asked, which needs a non-null parent.
   */
  @NonNull
  public static LayoutNativePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_native_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutNativePopupBinding(@NonNull CoordinatorLayout rootView, @NonNull Button apply,
      @NonNull Button cancel, @NonNull ConstraintLayout cancelApplyLayout,
      @NonNull FrameLayout containerLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull View resetClickView,
      @NonNull ImageView resetIcon, @NonNull TextView resetText, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.cancelApplyLayout = cancelApplyLayout;
    this.containerLayout = containerLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.nestedScrollView = nestedScrollView;
    this.resetClickView = resetClickView;
    this.resetIcon = resetIcon;
    this.resetText = resetText;
    this.titleTv = titleTv;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which returns null when no view under
   * rootView carries the id. The fields are checked in the order written, so if both cancel and
   * titleTv were absent, the break happens at cancel and only its name appears in the exception.
   */
  @NonNull
  public static LayoutNativePopupBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    missingId: {
      id = AppResources.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = AppResources.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = AppResources.id.cancelApplyLayout;
      ConstraintLayout cancelApplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelApplyLayout == null) {
        break missingId;
      }

      id = AppResources.id.containerLayout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // The root is used directly for coordinatorLayout instead of being looked up. A root that is
      // not a CoordinatorLayout throws ClassCastException here, before the remaining ids are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = AppResources.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = AppResources.id.resetClickView;
      View resetClickView = ViewBindings.findChildViewById(rootView, id);
      if (resetClickView == null) {
        break missingId;
      }

      id = AppResources.id.resetIcon;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = AppResources.id.resetText;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = AppResources.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new LayoutNativePopupBinding((CoordinatorLayout) rootView, apply, cancel,
          cancelApplyLayout, containerLayout, coordinatorLayout, nestedScrollView, resetClickView,
          resetIcon, resetText, titleTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message points at the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
