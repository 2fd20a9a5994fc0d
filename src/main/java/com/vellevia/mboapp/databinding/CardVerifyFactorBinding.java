/*
 * Holds the views of the card_verify_factor layout: a CardView root with two ImageViews
 * (rightArrow, verifyIcon) and two TextViews (verifyTitle, verifySubTitle). The one-argument
 * inflate delegates to the three-argument one with no parent, which inflates the layout and passes
 * its root to bind. bind resolves the four children in a fixed order and either builds the holder
 * or throws, so no instance is ever partly filled.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class CardVerifyFactorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ImageView verifyIcon;

  @NonNull
  public final TextView verifySubTitle;

  @NonNull
  public final TextView verifyTitle;

  private CardVerifyFactorBinding(@NonNull CardView rootView, @NonNull ImageView rightArrow,
      @NonNull ImageView verifyIcon, @NonNull TextView verifySubTitle,
      @NonNull TextView verifyTitle) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.verifyIcon = verifyIcon;
    this.verifySubTitle = verifySubTitle;
    this.verifyTitle = verifyTitle;
  }

  @NonNull
  public static CardVerifyFactorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVerifyFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.card_verify_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVerifyFactorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break out of missingId, it still holds
      // the id of the child that failed. With rightArrow and verifyIcon present but verifySubTitle
      // absent, the message names verifySubTitle.
      id = AppResources.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = AppResources.id.verifyIcon;
      ImageView verifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyIcon == null) {
        break missingId;
      }

      id = AppResources.id.verifySubTitle;
      TextView verifySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifySubTitle == null) {
        break missingId;
      }

      id = AppResources.id.verifyTitle;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      return new CardVerifyFactorBinding((CardView) rootView, rightArrow, verifyIcon,
          verifySubTitle, verifyTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
