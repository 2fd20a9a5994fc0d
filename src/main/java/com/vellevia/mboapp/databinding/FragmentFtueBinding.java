/*
 * Binds the fragment_ftue layout to typed fields: a ConstraintLayout root with a
 * LottieAnimationView, a getStarted Button, two Guidelines, a logo ImageView, and title and
 * subtitle TextViews. Both inflate overloads funnel into bind, which verifies the seven children
 * one by one and builds the holder only when all are present. A failed lookup ends in a
 * NullPointerException whose message carries the resource name of that child.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellevia.mboapp.AppResources;

public final class FragmentFtueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the view with the animationView id must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final Guideline guidelineForlogo;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView logoLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private FragmentFtueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button getStarted,
      @NonNull Guideline guidelineForlogo, @NonNull Guideline guidelineTop,
      @NonNull ImageView logoLayout, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.getStarted = getStarted;
    this.guidelineForlogo = guidelineForlogo;
    this.guidelineTop = guidelineTop;
    this.logoLayout = logoLayout;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static FragmentFtueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFtueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root. Attachment,
    // when asked for, is a separate addView that requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_ftue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFtueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break leaves it naming the failing child. With
      // animationView and title both absent, animationView is reported because it is checked
      // first.
      id = AppResources.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = AppResources.id.getStarted;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = AppResources.id.guidelineForlogo;
      Guideline guidelineForlogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineForlogo == null) {
        break missingId;
      }

      id = AppResources.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = AppResources.id.logoLayout;
      ImageView logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = AppResources.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast still fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentFtueBinding((ConstraintLayout) rootView, animationView, getStarted,
          guidelineForlogo, guidelineTop, logoLayout, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
