/*
 * Typed references for the not-authorized layout: a LinearLayout root with a text view and a
 * button. bind looks up the text, then the button. The first one missing stops the lookups and its
 * resource name goes into a NullPointerException, so a binding is only returned with both fields
 * set.
 */
package com.vellevia.mboapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vellevia.mboapp.AppResources;

/**
 * Binding for the not-authorized screen.
 */
public final class ActivityUnauthorizedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView neutralText;

  @NonNull
  public final Button notify;

  private ActivityUnauthorizedBinding(@NonNull LinearLayout rootView, @NonNull TextView neutralText,
      @NonNull Button notify) {
    this.rootView = rootView;
    this.neutralText = neutralText;
    this.notify = notify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnauthorizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnauthorizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; addView attaches it only on request and throws if parent is
    // null.
    View root = inflater.inflate(AppResources.layout.activity_unauthorized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnauthorizedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.neutralText;
      TextView neutralText = ViewBindings.findChildViewById(rootView, id);
      if (neutralText == null) {
        break missingId;
      }

      id = AppResources.id.notify;
      // A view with this id that is not a Button fails here with a ClassCastException rather than
      // the missing-view error.
      Button notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      return new ActivityUnauthorizedBinding((LinearLayout) rootView, neutralText, notify);
    }
    // Runs only after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
