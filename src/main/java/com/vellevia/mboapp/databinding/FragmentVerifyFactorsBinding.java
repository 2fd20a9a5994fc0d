/*
 * Binds the verify-factors layout, rooted at a ConstraintLayout, to a title, a label, a Guideline
 * and a RecyclerView. inflate builds AppResources.layout.fragment_verify_factors and hands the
 * root to bind. bind looks up the four ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class FragmentVerifyFactorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline topGuideline;

  /**
   * The binding only finds this list; any adapter must be set on it in code through this field.
   */
  @NonNull
  public final RecyclerView verifyFactorList;

  private FragmentVerifyFactorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull TextView titleText, @NonNull Guideline topGuideline,
      @NonNull RecyclerView verifyFactorList) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.titleText = titleText;
    this.topGuideline = topGuideline;
    this.verifyFactorList = verifyFactorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyFactorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyFactorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies LayoutParams; attaching happens in the next step so
    // bind receives the same root either way.
    View root = inflater.inflate(AppResources.layout.fragment_verify_factors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyFactorsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; a layout without
    // verifyFactorList passes three checks and exits with id equal to
    // AppResources.id.verifyFactorList.
    missingId: {
      id = AppResources.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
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

      id = AppResources.id.verifyFactorList;
      RecyclerView verifyFactorList = ViewBindings.findChildViewById(rootView, id);
      if (verifyFactorList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVerifyFactorsBinding((ConstraintLayout) rootView, labelText, titleText,
          topGuideline, verifyFactorList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
