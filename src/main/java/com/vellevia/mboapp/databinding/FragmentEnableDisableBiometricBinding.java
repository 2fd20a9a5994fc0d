/*
 * Binds the fragment_enable_disable_biometric layout: a ConstraintLayout root holding continueBtn,
 * labelText, titleText, topGuideline and the SwitchCompat touchIdSwitch. inflate builds the view
 * tree and hands its root to bind, which checks the five children in the order the fields are
 * declared and either returns a complete holder or throws. getRoot returns the same root that bind
 * received.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class FragmentEnableDisableBiometricBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final SwitchCompat touchIdSwitch;

  private FragmentEnableDisableBiometricBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueBtn, @NonNull TextView labelText, @NonNull TextView titleText,
      @NonNull Guideline topGuideline, @NonNull SwitchCompat touchIdSwitch) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.labelText = labelText;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.touchIdSwitch = touchIdSwitch;
  }

  @NonNull
  public static FragmentEnableDisableBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is inflated detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnableDisableBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself rather than parent,
    // and that root is what bind must receive. attachToParent then triggers a separate addView on
    // a parent that must be non-null.
    View root = inflater.inflate(AppResources.layout.fragment_enable_disable_biometric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnableDisableBiometricBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = AppResources.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = AppResources.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = AppResources.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = AppResources.id.touchIdSwitch;
      // touchIdSwitch is typed as SwitchCompat, so the view with this id must be that class or a
      // subclass for the assignment to succeed.
      SwitchCompat touchIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (touchIdSwitch == null) {
        break missingId;
      }

      return new FragmentEnableDisableBiometricBinding((ConstraintLayout) rootView, continueBtn,
          labelText, titleText, topGuideline, touchIdSwitch);
    }
    // Reached only by break, with id holding the first absent child. For a layout lacking
    // labelText and touchIdSwitch, labelText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
