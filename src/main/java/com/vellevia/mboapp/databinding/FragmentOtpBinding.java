/*
 * Wraps the one-time-code screen's view tree in an object whose public final fields hold the
 * thirteen child views it needs, each looked up once by id. Callers either give inflate a
 * LayoutInflater, which builds AppResources.layout.fragment_otp, optionally adds it to a parent
 * and passes the root to bind, or give an existing root straight to bind. bind checks the ids in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names it.
 * Because only bind calls the private constructor, every instance has all fields set. getRoot
 * returns the ConstraintLayout the tree hangs from.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.vellevia.mboapp.AppResources;
import com.vellevia.mboapp.ui.widget.OtpView;

public final class FragmentOtpBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is filled from the cast of the view bind was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView codeError;

  @NonNull
  public final TextView issuesWithCodeTV;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LottieAnimationView loadingDots;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can toggle those views together.
   */
  @NonNull
  public final Group verifiedGroup;

  @NonNull
  public final TextView verifiedText;

  @NonNull
  public final Button verifyBtn;

  @NonNull
  public final ImageView verifyTick;

  @NonNull
  public final TextView verifyingText;

  private FragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView codeError,
      @NonNull TextView issuesWithCodeTV, @NonNull TextView labelText,
      @NonNull LottieAnimationView loadingDots, @NonNull OtpView otpView,
      @NonNull TextView resendCode, @NonNull TextView titleText, @NonNull Guideline topGuideline,
      @NonNull Group verifiedGroup, @NonNull TextView verifiedText, @NonNull Button verifyBtn,
      @NonNull ImageView verifyTick, @NonNull TextView verifyingText) {
    this.rootView = rootView;
    this.codeError = codeError;
    this.issuesWithCodeTV = issuesWithCodeTV;
    this.labelText = labelText;
    this.loadingDots = loadingDots;
    this.otpView = otpView;
    this.resendCode = resendCode;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.verifiedGroup = verifiedGroup;
    this.verifiedText = verifiedText;
    this.verifyBtn = verifyBtn;
    this.verifyTick = verifyTick;
    this.verifyingText = verifyingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to build LayoutParams from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the inflater returns the parent instead of the
    // layout's root, and bind needs the root; the parent still supplies LayoutParams, and
    // attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.fragment_otp, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view; if otpView is absent, the first four lookups succeed and the block exits with
    // id equal to AppResources.id.otpView.
    missingId: {
      id = AppResources.id.codeError;
      // findChildViewById returns null rather than throwing when nothing under rootView has that
      // id, which is what the break tests for.
      TextView codeError = ViewBindings.findChildViewById(rootView, id);
      if (codeError == null) {
        break missingId;
      }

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

      id = AppResources.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = AppResources.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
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

      id = AppResources.id.verifiedGroup;
      Group verifiedGroup = ViewBindings.findChildViewById(rootView, id);
      if (verifiedGroup == null) {
        break missingId;
      }

      id = AppResources.id.verifiedText;
      TextView verifiedText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedText == null) {
        break missingId;
      }

      id = AppResources.id.verifyBtn;
      Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      id = AppResources.id.verifyTick;
      ImageView verifyTick = ViewBindings.findChildViewById(rootView, id);
      if (verifyTick == null) {
        break missingId;
      }

      id = AppResources.id.verifyingText;
      TextView verifyingText = ViewBindings.findChildViewById(rootView, id);
      if (verifyingText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentOtpBinding((ConstraintLayout) rootView, codeError, issuesWithCodeTV,
          labelText, loadingDots, otpView, resendCode, titleText, topGuideline, verifiedGroup,
          verifiedText, verifyBtn, verifyTick, verifyingText);
    }
    // getResourceName turns the numeric id left by the block into its resource name, so the
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
