/*
 * Binds a LinearLayout-rooted layout holding a web view, a swipe-refresh container, a linear
 * progress indicator and an included error screen, which gets its own LayoutErrorScreenBinding.
 * inflate builds AppResources.layout.fragment_webview and hands the root to bind. bind resolves
 * these views in order and throws a NullPointerException naming the first missing id. The root is
 * kept twice, as the private root returned by getRoot and as the public rootView field, and both
 * refer to the same LinearLayout.
 */
package com.vellevia.mboapp.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.vellevia.mboapp.AppResources;
import com.vellevia.mboapp.ui.widget.AppWebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Nested binding for the included error-screen layout, built in bind from the view found under
   * error_screen.
   */
  @NonNull
  public final LayoutErrorScreenBinding errorScreen;

  @NonNull
  public final LinearProgressIndicator linearProgressIndicator;

  /**
   * The same object as root; bind passes the one LinearLayout into both constructor arguments.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AppWebView webView;

  private FragmentWebviewBinding(@NonNull LinearLayout root,
      @NonNull LayoutErrorScreenBinding errorScreen,
      @NonNull LinearProgressIndicator linearProgressIndicator, @NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppWebView webView) {
    this.root = root;
    this.errorScreen = errorScreen;
    this.linearProgressIndicator = linearProgressIndicator;
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.error_screen;
      View errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces ahead of
      // a missing progress indicator, swipe layout or web view.
      LayoutErrorScreenBinding binding_errorScreen = LayoutErrorScreenBinding.bind(errorScreen);

      id = AppResources.id.linearProgressIndicator;
      LinearProgressIndicator linearProgressIndicator =
          ViewBindings.findChildViewById(rootView, id);
      if (linearProgressIndicator == null) {
        break missingId;
      }

      // Because the cast is done here, a root that is not a LinearLayout throws ClassCastException
      // before the last two lookups run.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = AppResources.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.webView;
      AppWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast again for the root argument while rootView_ supplies the public field, so
      // both name the same view.
      return new FragmentWebviewBinding((LinearLayout) rootView, binding_errorScreen,
          linearProgressIndicator, rootView_, swipeRefreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
