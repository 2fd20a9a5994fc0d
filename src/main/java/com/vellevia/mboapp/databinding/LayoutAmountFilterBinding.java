/*
 * Gives typed access to the views of the amount-filter layout. Either inflate method builds
 * R.layout.layout_amount_filter and hands its root to bind. bind looks up each required child in
 * turn and builds the object through the private constructor only when every one is found. The
 * root must be a LinearLayout; getRoot returns it, and it is also exposed as sliderRoot.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.RangeSlider;
import com.vellevia.mboapp.R;

public final class LayoutAmountFilterBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final EditText maxET;

  @NonNull
  public final EditText minET;

  @NonNull
  public final RangeSlider rangeSlider;

  /**
   * Same view object as the root, not a child found by id.
   */
  @NonNull
  public final LinearLayout sliderRoot;

  @NonNull
  public final LinearLayout subItem;

  @NonNull
  private final LinearLayout rootView;

  private LayoutAmountFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull TextView errorText, @NonNull ConstraintLayout expandableView,
      @NonNull TextView infoText, @NonNull TextView itemTitle, @NonNull EditText maxET,
      @NonNull EditText minET, @NonNull RangeSlider rangeSlider, @NonNull LinearLayout sliderRoot,
      @NonNull LinearLayout subItem) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.errorText = errorText;
    this.expandableView = expandableView;
    this.infoText = infoText;
    this.itemTitle = itemTitle;
    this.maxET = maxET;
    this.minET = minET;
    this.rangeSlider = rangeSlider;
    this.sliderRoot = sliderRoot;
    this.subItem = subItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAmountFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false so the root gets layout params suited
   * to that parent. Attaching, if asked for, happens afterwards through addView, which puts the
   * root at the end of the parent's children. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutAmountFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_amount_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAmountFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. The first missing view ends the block, and later ones are not checked.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.expandableView;
      ConstraintLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The resource name here is item_title, so that is the name a failure reports.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.maxET;
      EditText maxET = ViewBindings.findChildViewById(rootView, id);
      if (maxET == null) {
        break missingId;
      }

      id = R.id.minET;
      EditText minET = ViewBindings.findChildViewById(rootView, id);
      if (minET == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      // No lookup happens here, so id is left as is. This cast and the one below throw
      // ClassCastException when the root is not a LinearLayout.
      LinearLayout sliderRoot = (LinearLayout) rootView;

      id = R.id.sub_item;
      LinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      return new LayoutAmountFilterBinding((LinearLayout) rootView, arrowIcon, errorText,
          expandableView, infoText, itemTitle, maxET, minET, rangeSlider, sliderRoot, subItem);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
