/*
 * Binds a LinearLayout-rooted layout whose only required child is an included web-view layout,
 * which FragmentWebviewBinding.bind binds in turn. inflate builds
 * AppResources.layout.fragment_webview_pull_to_refresh and passes the root to bind. A missing
 * webViewLayout id ends in a NullPointerException naming it.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vellevia.mboapp.AppResources;

public final class FragmentWebviewPullToRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers reach the web view, progress indicator, swipe layout and error screen through this
   * nested binding.
   */
  @NonNull
  public final FragmentWebviewBinding webViewLayout;

  private FragmentWebviewPullToRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentWebviewBinding webViewLayout) {
    this.rootView = rootView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewPullToRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewPullToRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_webview_pull_to_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewPullToRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.webViewLayout;
      View webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }
      // The included view becomes the root for FragmentWebviewBinding.bind, so it must be a
      // LinearLayout holding all of that binding's ids; otherwise that call throws before this
      // binding is built.
      FragmentWebviewBinding binding_webViewLayout = FragmentWebviewBinding.bind(webViewLayout);

      return new FragmentWebviewPullToRefreshBinding((LinearLayout) rootView, binding_webViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
