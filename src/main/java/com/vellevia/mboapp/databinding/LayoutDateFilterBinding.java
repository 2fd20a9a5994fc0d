/*
 * Gives typed access to the views of the date-filter layout. It holds a start and an end date
 * section, each with a layout, a title, day, month and year text views and two dividers, plus an
 * arrow icon, a title, an expandable area and a sub item. Either inflate method builds
 * R.layout.layout_date_filter and passes its root to bind. bind looks up eighteen children in a
 * fixed order and builds the object through the private constructor only if every one is found.
 * The root must be a LinearLayout, and getRoot returns it.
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

import com.vellevia.mboapp.R;

public final class LayoutDateFilterBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout endDateLayout;

  @NonNull
  public final TextView endDateTitle;

  @NonNull
  public final TextView endDay;

  @NonNull
  public final TextView endMonth;

  /**
   * The divider views are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View endMonthDivider;

  @NonNull
  public final TextView endYear;

  @NonNull
  public final View endYearDivider;

  @NonNull
  public final ConstraintLayout expandableView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ConstraintLayout startDateLayout;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startDay;

  @NonNull
  public final TextView startMonth;

  @NonNull
  public final View startMonthDivider;

  @NonNull
  public final TextView startYear;

  @NonNull
  public final View startYearDivider;

  @NonNull
  public final LinearLayout subItem;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Takes the eighteen found views plus the root and only stores them; being private, it is
   * reached only through bind.
   */
  private LayoutDateFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ConstraintLayout endDateLayout, @NonNull TextView endDateTitle,
      @NonNull TextView endDay, @NonNull TextView endMonth, @NonNull View endMonthDivider,
      @NonNull TextView endYear, @NonNull View endYearDivider,
      @NonNull ConstraintLayout expandableView, @NonNull TextView itemTitle,
      @NonNull ConstraintLayout startDateLayout, @NonNull TextView startDateTitle,
      @NonNull TextView startDay, @NonNull TextView startMonth, @NonNull View startMonthDivider,
      @NonNull TextView startYear, @NonNull View startYearDivider,
      @NonNull LinearLayout subItem) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.endDateLayout = endDateLayout;
    this.endDateTitle = endDateTitle;
    this.endDay = endDay;
    this.endMonth = endMonth;
    this.endMonthDivider = endMonthDivider;
    this.endYear = endYear;
    this.endYearDivider = endYearDivider;
    this.expandableView = expandableView;
    this.itemTitle = itemTitle;
    this.startDateLayout = startDateLayout;
    this.startDateTitle = startDateTitle;
    this.startDay = startDay;
    this.startMonth = startMonth;
    this.startMonthDivider = startMonthDivider;
    this.startYear = startYear;
    this.startYearDivider = startYearDivider;
    this.subItem = subItem;
  }

  /**
   * Returns the view that bind received, an ancestor of every other field's view.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false so the layout params fit that
   * parent, and addView then attaches the root once when asked. attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static LayoutDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookups run in the order the fields are listed, end views before start views, and id is set
    // before each one. A break therefore leaves id naming the first absent view. For example, if
    // only startDay is missing, the twelve lookups before it succeed and the error names startDay.
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.endDateLayout;
      ConstraintLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.endDateTitle;
      TextView endDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (endDateTitle == null) {
        break missingId;
      }

      id = R.id.endDay;
      TextView endDay = ViewBindings.findChildViewById(rootView, id);
      if (endDay == null) {
        break missingId;
      }

      id = R.id.endMonth;
      TextView endMonth = ViewBindings.findChildViewById(rootView, id);
      if (endMonth == null) {
        break missingId;
      }

      id = R.id.endMonthDivider;
      View endMonthDivider = ViewBindings.findChildViewById(rootView, id);
      if (endMonthDivider == null) {
        break missingId;
      }

      id = R.id.endYear;
      TextView endYear = ViewBindings.findChildViewById(rootView, id);
      if (endYear == null) {
        break missingId;
      }

      id = R.id.endYearDivider;
      View endYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (endYearDivider == null) {
        break missingId;
      }

      id = R.id.expandableView;
      ConstraintLayout expandableView = ViewBindings.findChildViewById(rootView, id);
      if (expandableView == null) {
        break missingId;
      }

      // Bound from the item_title id, so that is the name a failure here reports.
      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.startDateLayout;
      ConstraintLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      id = R.id.startDateTitle;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.startDay;
      TextView startDay = ViewBindings.findChildViewById(rootView, id);
      if (startDay == null) {
        break missingId;
      }

      id = R.id.startMonth;
      TextView startMonth = ViewBindings.findChildViewById(rootView, id);
      if (startMonth == null) {
        break missingId;
      }

      id = R.id.startMonthDivider;
      View startMonthDivider = ViewBindings.findChildViewById(rootView, id);
      if (startMonthDivider == null) {
        break missingId;
      }

      id = R.id.startYear;
      TextView startYear = ViewBindings.findChildViewById(rootView, id);
      if (startYear == null) {
        break missingId;
      }

      id = R.id.startYearDivider;
      View startYearDivider = ViewBindings.findChildViewById(rootView, id);
      if (startYearDivider == null) {
        break missingId;
      }

      // As with item_title above, the id is sub_item while the field is subItem.
      id = R.id.sub_item;
      LinearLayout subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // a type (startDay, startMonth and startYear are all TextView), so a swap would still
      // compile. The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDateFilterBinding((LinearLayout) rootView, arrowIcon, endDateLayout,
          endDateTitle, endDay, endMonth, endMonthDivider, endYear, endYearDivider, expandableView,
          itemTitle, startDateLayout, startDateTitle, startDay, startMonth, startMonthDivider,
          startYear, startYearDivider, subItem);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
