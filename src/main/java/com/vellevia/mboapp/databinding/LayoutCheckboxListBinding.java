/*
 * Gives typed access to the views of the checkbox-list layout: an all checkbox with its divider,
 * an arrow icon, a RecyclerView, an expandable area, a title and a sub item. Either inflate method
 * builds R.layout.layout_checkbox_list and passes its root to bind. bind finds each child in a
 * fixed order and constructs the object only when all seven are present. The root must be a
 * LinearLayout, and getRoot returns it.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevia.mboapp.R;

public final class LayoutCheckboxListBinding {
  @NonNull
  public final AppCompatCheckBox allCheckBox;

  /**
   * Typed only as View, so any view class carrying the allCheckDivider id satisfies bind.
   */
  @NonNull
  public final View allCheckDivider;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RecyclerView clientRV;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout subItem;

  @NonNull
  private final LinearLayout rootView;

  private LayoutCheckboxListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox allCheckBox, @NonNull View allCheckDivider,
      @NonNull ImageView arrowIcon, @NonNull RecyclerView clientRV,
      @NonNull ConstraintLayout expandableView, @NonNull TextView itemTitle,
      @NonNull LinearLayout subItem) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.allCheckDivider = allCheckDivider;
    this.arrowIcon = arrowIcon;
    this.clientRV = clientRV;
    this.expandableView = expandableView;
    this.itemTitle = itemTitle;
    this.subItem = subItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckboxListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckboxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent
    // while this method decides about attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_checkbox_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckboxListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // id is set before each lookup, so when a break leaves the block, id still names the first
    // view not found.
    missingId: {
      id = R.id.allCheckBox;
      AppCompatCheckBox allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.allCheckDivider;
      View allCheckDivider = ViewBindings.findChildViewById(rootView, id);
      if (allCheckDivider == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.clientRV;
      RecyclerView clientRV = ViewBindings.findChildViewById(rootView, id);
      if (clientRV == null) {
        break missingId;
      }

      id = R.id.expandableView;
      ConstraintLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // This layout uses the id subItem, unlike the sub_item id bound by the other filter layouts
      // here.
      id = R.id.subItem;
      LinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // all lookups succeed.
      return new LayoutCheckboxListBinding((LinearLayout) rootView, allCheckBox, allCheckDivider,
          arrowIcon, clientRV, expandableView, itemTitle, subItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
