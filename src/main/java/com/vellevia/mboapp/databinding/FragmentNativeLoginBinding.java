/*
 * Binds the fragment_native_login layout: a ConstraintLayout root with email and password input
 * fields and their TextInputLayouts, an error TextView, fingerprint and logo images, a
 * reset-password row, a sign-in Button and a top Guideline. inflate produces the root, and bind
 * resolves eleven children in order, stopping at the first one absent. parentLayout is not looked
 * up at all; it is the root view itself, so parentLayout and getRoot return the same object.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.vellevia.mboapp.AppResources;

public final class FragmentNativeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emailET and emailInputLayout are separate lookups, so the TextInputEditText and its
   * TextInputLayout must each carry their own id in the layout.
   */
  @NonNull
  public final TextInputEditText emailET;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final ImageView fingerprint;

  @NonNull
  public final ImageView logoLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextInputEditText passwordET;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final LinearLayout resetPassLayout;

  @NonNull
  public final TextView resetPassword;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Private; the twelve view arguments arrive already checked by bind, so every field is non-null.
   */
  private FragmentNativeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailET, @NonNull TextInputLayout emailInputLayout,
      @NonNull TextView errorTV, @NonNull ImageView fingerprint, @NonNull ImageView logoLayout,
      @NonNull ConstraintLayout parentLayout, @NonNull TextInputEditText passwordET,
      @NonNull TextInputLayout passwordInputLayout, @NonNull LinearLayout resetPassLayout,
      @NonNull TextView resetPassword, @NonNull Button signInBtn,
      @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.emailInputLayout = emailInputLayout;
    this.errorTV = errorTV;
    this.fingerprint = fingerprint;
    this.logoLayout = logoLayout;
    this.parentLayout = parentLayout;
    this.passwordET = passwordET;
    this.passwordInputLayout = passwordInputLayout;
    this.resetPassLayout = resetPassLayout;
    this.resetPassword = resetPassword;
    this.signInBtn = signInBtn;
    this.topGuideline = topGuideline;
  }

  @NonNull
  public static FragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. When
    // attachToParent is true the root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_native_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is set before every lookup, so after a break it names the child that was absent. If
      // passwordET and signInBtn are both missing, passwordET is reported because it is checked
      // first.
      id = AppResources.id.emailET;
      TextInputEditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = AppResources.id.emailInputLayout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = AppResources.id.errorTV;
      TextView errorTV = ViewBindings.findChildViewById(rootView, id);
      if (errorTV == null) {
        break missingId;
      }

      id = AppResources.id.fingerprint;
      ImageView fingerprint = ViewBindings.findChildViewById(rootView, id);
      if (fingerprint == null) {
        break missingId;
      }

      id = AppResources.id.logoLayout;
      ImageView logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      // Taken by casting the root, not by a child search, so it sets no id and cannot be the
      // missing view. A root that is not a ConstraintLayout throws ClassCastException here, before
      // passwordET is checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = AppResources.id.passwordET;
      TextInputEditText passwordET = ViewBindings.findChildViewById(rootView, id);
      if (passwordET == null) {
        break missingId;
      }

      id = AppResources.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // resetPassLayout and resetPassword are both required: the LinearLayout row and the TextView
      // have separate ids, each checked on its own.
      id = AppResources.id.resetPassLayout;
      LinearLayout resetPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetPassLayout == null) {
        break missingId;
      }

      id = AppResources.id.resetPassword;
      TextView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = AppResources.id.signInBtn;
      Button signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      id = AppResources.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast repeats the one used for
      // parentLayout, so both fields end up holding the same root.
      return new FragmentNativeLoginBinding((ConstraintLayout) rootView, emailET, emailInputLayout,
          errorTV, fingerprint, logoLayout, parentLayout, passwordET, passwordInputLayout,
          resetPassLayout, resetPassword, signInBtn, topGuideline);
    }
    // The resource name of the first absent child becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
