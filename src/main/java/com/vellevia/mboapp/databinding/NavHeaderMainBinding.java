/*
 * Holds typed references to the views of the nav_header_main layout so callers avoid repeated
 * lookups. Both inflate overloads end in bind, which resolves each required child by id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. The
 * layout's root doubles as navHeaderRoot, so getRoot and that field return the same
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout navHeaderRoot;

  @NonNull
  public final Guideline navHeaderTopGuideline;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final TextView userEmailTV;

  @NonNull
  public final TextView userNameTV;

  private NavHeaderMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout navHeaderRoot, @NonNull Guideline navHeaderTopGuideline,
      @NonNull TextView profileTextView, @NonNull TextView userEmailTV,
      @NonNull TextView userNameTV) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.navHeaderRoot = navHeaderRoot;
    this.navHeaderTopGuideline = navHeaderTopGuideline;
    this.profileTextView = profileTextView;
    this.userEmailTV = userEmailTV;
    this.userNameTV = userNameTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand afterwards; when attachToParent is true
    // the parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it names the missing
    // view; the first absent view in the order imageView, guideline, profileTextView, userEmailTV,
    // userNameTV is the one reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout navHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.navHeaderTopGuideline;
      Guideline navHeaderTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderTopGuideline == null) {
        break missingId;
      }

      id = R.id.profileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.userEmailTV;
      TextView userEmailTV = ViewBindings.findChildViewById(rootView, id);
      if (userEmailTV == null) {
        break missingId;
      }

      id = R.id.userNameTV;
      TextView userNameTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameTV == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((ConstraintLayout) rootView, imageView, navHeaderRoot,
          navHeaderTopGuideline, profileTextView, userEmailTV, userNameTV);
    }
    // Turns the numeric id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
