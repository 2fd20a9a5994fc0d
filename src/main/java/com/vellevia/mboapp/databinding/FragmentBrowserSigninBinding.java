/*
 * Binds the fragment_browser_signin layout, a ConstraintLayout root with eight required children:
 * two Guidelines, two ImageViews, a ProgressBar, a Button and two TextViews. Callers get an
 * instance through either inflate overload or through bind on an already inflated view, and all
 * three paths converge on bind. bind resolves the children in field order and the constructor only
 * stores what bind found, so every public field is non-null once an instance exists.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class FragmentBrowserSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView;

  @NonNull
  public final Guideline guidelineForlogo;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView logoLayout;

  @NonNull
  public final ProgressBar pgbar;

  @NonNull
  public final Button ssoBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument.
   */
  private FragmentBrowserSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull Guideline guidelineForlogo,
      @NonNull Guideline guidelineTop, @NonNull ImageView logoLayout, @NonNull ProgressBar pgbar,
      @NonNull Button ssoBtn, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.guidelineForlogo = guidelineForlogo;
    this.guidelineTop = guidelineTop;
    this.logoLayout = logoLayout;
    this.pgbar = pgbar;
    this.ssoBtn = ssoBtn;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static FragmentBrowserSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with the parent's layout
    // parameters without adding it. Attaching happens below only on request, which needs a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_browser_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserSigninBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several children are absent. If
      // both pgbar and title are missing, the message names pgbar because it is checked first.
      id = AppResources.id.animationView;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = AppResources.id.pgbar;
      ProgressBar pgbar = ViewBindings.findChildViewById(rootView, id);
      if (pgbar == null) {
        break missingId;
      }

      id = AppResources.id.ssoBtn;
      Button ssoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ssoBtn == null) {
        break missingId;
      }

      id = AppResources.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // title is checked last, so reaching the constructor means all eight lookups succeeded.
      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentBrowserSigninBinding((ConstraintLayout) rootView, animationView,
          guidelineForlogo, guidelineTop, logoLayout, pgbar, ssoBtn, subTitle, title);
    }
    // Reached only via break. id then names the first absent child, converted to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
