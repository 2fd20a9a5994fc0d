/*
 * Gives typed access to the views of the client-filter layout, which adds a search field to an all
 * checkbox, a list and an expandable area. Either inflate method builds
 * R.layout.layout_client_filter and passes its root to bind. bind looks up eight children in
 * order, throws on the first one missing, and otherwise builds the object through the private
 * constructor. The root must be a LinearLayout, and getRoot returns it.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vellevia.mboapp.R;

public final class LayoutClientFilterBinding {
  @NonNull
  public final AppCompatCheckBox allCheckBox;

  @NonNull
  public final View allCheckDivider;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Bound from the clientExpandableView id, not the expandableView id used by the other filter
   * layouts.
   */
  @NonNull
  public final ConstraintLayout clientExpandableView;

  @NonNull
  public final RecyclerView clientRV;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout subItem;

  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutClientFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox allCheckBox, @NonNull View allCheckDivider,
      @NonNull ImageView arrowIcon, @NonNull ConstraintLayout clientExpandableView,
      @NonNull RecyclerView clientRV, @NonNull TextView itemTitle, @NonNull EditText searchField,
      @NonNull LinearLayout subItem) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.allCheckDivider = allCheckDivider;
    this.arrowIcon = arrowIcon;
    this.clientExpandableView = clientExpandableView;
    this.clientRV = clientRV;
    this.itemTitle = itemTitle;
    this.searchField = searchField;
    this.subItem = subItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClientFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClientFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The inflater still gets attach set to
    // false, so the root is added only once, by the addView below.
    View root = inflater.inflate(R.layout.layout_client_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClientFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Each id is assigned just before its lookup, so on a break id names the missing view. Moving
    // an assignment after its lookup would make a failure report the previous view instead.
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

      id = R.id.clientExpandableView;
      ConstraintLayout clientExpandableView = ViewBindings.findChildViewById(rootView, id);
      if (clientExpandableView == null) {
        break missingId;
      }

      id = R.id.clientRV;
      RecyclerView clientRV = ViewBindings.findChildViewById(rootView, id);
      if (clientRV == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The id is sub_item, so the reported name differs from the field name subItem.
      id = R.id.sub_item;
      LinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutClientFilterBinding((LinearLayout) rootView, allCheckBox, allCheckDivider,
          arrowIcon, clientExpandableView, clientRV, itemTitle, searchField, subItem);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
