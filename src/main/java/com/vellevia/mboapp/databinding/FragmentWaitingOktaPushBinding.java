/*
 * Binds a layout rooted at a ConstraintLayout to ten child views: five TextViews, three
 * LinearLayout containers, a LottieAnimationView and a Guideline. inflate creates the view tree
 * from its layout resource, optionally attaches it to a parent and passes the root to bind. bind
 * resolves the ids one by one and throws a NullPointerException naming the first missing one, so a
 * binding is never built with a null field.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellevia.mboapp.AppResources;

public final class FragmentWaitingOktaPushBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the cast of the view bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView issuesWithCodeTV;

  @NonNull
  public final TextView labelText;

  /**
   * The binding only locates this animation view; starting or stopping it is up to callers.
   */
  @NonNull
  public final LottieAnimationView loadingDots;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final LinearLayout resendLayout;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView waiting;

  @NonNull
  public final LinearLayout waitingLayout;

  private FragmentWaitingOktaPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView issuesWithCodeTV, @NonNull TextView labelText,
      @NonNull LottieAnimationView loadingDots, @NonNull TextView resendCode,
      @NonNull LinearLayout resendLayout, @NonNull LinearLayout successLayout,
      @NonNull TextView titleText, @NonNull Guideline topGuideline, @NonNull TextView waiting,
      @NonNull LinearLayout waitingLayout) {
    this.rootView = rootView;
    this.issuesWithCodeTV = issuesWithCodeTV;
    this.labelText = labelText;
    this.loadingDots = loadingDots;
    this.resendCode = resendCode;
    this.resendLayout = resendLayout;
    this.successLayout = successLayout;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.waiting = waiting;
    this.waitingLayout = waitingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingOktaPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no LayoutParams from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingOktaPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater would return the parent rather than
    // this layout's root, and bind needs the root.
    View root = inflater.inflate(AppResources.layout.fragment_waiting_okta_push, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingOktaPushBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, so every
    // later lookup is skipped.
    missingId: {
      id = AppResources.id.issuesWithCodeTV;
      TextView issuesWithCodeTV = ViewBindings.findChildViewById(rootView, id);
      if (issuesWithCodeTV == null) {
        break missingId;
      }

      id = AppResources.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = AppResources.id.loadingDots;
      LottieAnimationView loadingDots = ViewBindings.findChildViewById(rootView, id);
      if (loadingDots == null) {
        break missingId;
      }

      id = AppResources.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = AppResources.id.resendLayout;
      // The lookup is generic, so the LinearLayout type comes from this variable; a view of
      // another type under this id throws ClassCastException here instead of returning null.
      LinearLayout resendLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendLayout == null) {
        break missingId;
      }

      id = AppResources.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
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

      id = AppResources.id.waiting;
      TextView waiting = ViewBindings.findChildViewById(rootView, id);
      if (waiting == null) {
        break missingId;
      }

      id = AppResources.id.waitingLayout;
      LinearLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitingLayout == null) {
        break missingId;
      }

      // Reached only after all ten views were found; only here is the binding created, with the
      // root cast to ConstraintLayout.
      return new FragmentWaitingOktaPushBinding((ConstraintLayout) rootView, issuesWithCodeTV,
          labelText, loadingDots, resendCode, resendLayout, successLayout, titleText, topGuideline,
          waiting, waitingLayout);
    }
    // Maps the recorded id back to its resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
