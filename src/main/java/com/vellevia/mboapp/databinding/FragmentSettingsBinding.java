/*
 * Binds the settings layout, rooted at a LinearLayout, to seven child views: five ConstraintLayout
 * containers, a plain View and a SwitchCompat. inflate builds
 * AppResources.layout.fragment_settings, optionally adds it to a parent and passes the root to
 * bind. bind looks up each id in a fixed order and throws a NullPointerException naming the first
 * one absent, so a returned binding always has every field set.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout accountSettings;

  @NonNull
  public final ConstraintLayout biometricLayout;

  /**
   * Typed as plain View, so any kind of view with this id satisfies bind; callers must cast it to
   * use anything more specific.
   */
  @NonNull
  public final View envChooserView;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  @NonNull
  public final ConstraintLayout submitFeedback;

  @NonNull
  public final ConstraintLayout termsOfUse;

  @NonNull
  public final SwitchCompat touchIdSwitch;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout accountSettings, @NonNull ConstraintLayout biometricLayout,
      @NonNull View envChooserView, @NonNull ConstraintLayout privacyPolicy,
      @NonNull ConstraintLayout submitFeedback, @NonNull ConstraintLayout termsOfUse,
      @NonNull SwitchCompat touchIdSwitch) {
    this.rootView = rootView;
    this.accountSettings = accountSettings;
    this.biometricLayout = biometricLayout;
    this.envChooserView = envChooserView;
    this.privacyPolicy = privacyPolicy;
    this.submitFeedback = submitFeedback;
    this.termsOfUse = termsOfUse;
    this.touchIdSwitch = touchIdSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which is what bind
    // expects; a given parent only supplies its LayoutParams.
    View root = inflater.inflate(AppResources.layout.fragment_settings, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = AppResources.id.accountSettings;
      ConstraintLayout accountSettings = ViewBindings.findChildViewById(rootView, id);
      if (accountSettings == null) {
        break missingId;
      }

      id = AppResources.id.biometricLayout;
      ConstraintLayout biometricLayout = ViewBindings.findChildViewById(rootView, id);
      if (biometricLayout == null) {
        break missingId;
      }

      id = AppResources.id.envChooserView;
      // Even as a plain View this lookup is required: a missing envChooserView stops binding like
      // any other.
      View envChooserView = ViewBindings.findChildViewById(rootView, id);
      if (envChooserView == null) {
        break missingId;
      }

      id = AppResources.id.privacyPolicy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = AppResources.id.submitFeedback;
      ConstraintLayout submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      id = AppResources.id.termsOfUse;
      ConstraintLayout termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = AppResources.id.touchIdSwitch;
      SwitchCompat touchIdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (touchIdSwitch == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other type throws ClassCastException here.
      return new FragmentSettingsBinding((LinearLayout) rootView, accountSettings, biometricLayout,
          envChooserView, privacyPolicy, submitFeedback, termsOfUse, touchIdSwitch);
    }
    // Converts the id that failed into its resource name so the exception shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
