/*
 * Binds the layout_provider_filter tree: an arrow icon, a title, an expandable ConstraintLayout
 * and a subItem LinearLayout under a LinearLayout root. inflate creates the views and passes the
 * root to bind, which resolves the four children by id and constructs the holder only when all of
 * them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellevia.mboapp.AppResources;

public final class LayoutProviderFilterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout subItem;

  @NonNull
  public static LayoutProviderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent is given to the inflater for layout parameters only. A true attachToParent with a null
   * parent throws at addView.
   */
  @NonNull
  public static LayoutProviderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_provider_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private LayoutProviderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ConstraintLayout expandableView,
      @NonNull TextView itemTitle, @NonNull LinearLayout subItem) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.expandableView = expandableView;
    this.itemTitle = itemTitle;
    this.subItem = subItem;
  }

  /**
   * Lookups run in the order arrowIcon, expandableView, item_title, sub_item. The first absent one
   * ends the block with id still holding its value, and the code after the block turns that value
   * into the exception message.
   */
  @NonNull
  public static LayoutProviderFilterBinding bind(@NonNull View rootView) {
    // Breaking out leaves id set to the view that could not be found.
    int id;
    missingId: {
      id = AppResources.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = AppResources.id.expandableView;
      ConstraintLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      // The resource ids here are item_title and sub_item while the fields are itemTitle and
      // subItem, and the lookup goes by the resource id.
      id = AppResources.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = AppResources.id.sub_item;
      LinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      return new LayoutProviderFilterBinding((LinearLayout) rootView, arrowIcon, expandableView,
          itemTitle, subItem);
    }
    // For a missing item_title, this yields a message of the form "Missing required view with ID:
    // package:id/item_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
