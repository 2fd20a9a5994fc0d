package com.vellevia.mboapp.ui.view.webview;

import android.webkit.ValueCallback;

/* Passes a string result to one of the PullToRefreshPlatformWebViewFragment handlers, chosen by kind. */
public final class WebViewValueCallback implements ValueCallback {
    public final PullToRefreshPlatformWebViewFragment fragment;
    public final int kind;

    public WebViewValueCallback(PullToRefreshPlatformWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        // The value is cast to String, so a non-string result throws ClassCastException; null
        // passes the cast. Kind 0 goes to downloadPaymentFile, every other kind to
        // downloadFromBridge.
        switch (kind) {
            case 0:
                PullToRefreshPlatformWebViewFragment.downloadPaymentFile(fragment, (String) obj);
                return;
            default:
                PullToRefreshPlatformWebViewFragment.downloadFromBridge(fragment, (String) obj);
                return;
        }
    }
}
