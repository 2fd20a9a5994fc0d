package com.vellevia.mboapp.ui.view.webview;

import android.webkit.ValueCallback;

/* Passes a string result to one of the PullToRefreshPlatformWebViewFragment handlers, chosen by kind. */
public final class WebViewValueCallback implements ValueCallback<String> {
    public final PullToRefreshPlatformWebViewFragment fragment;
    public final int kind;

    public WebViewValueCallback(PullToRefreshPlatformWebViewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(String value) {
        // Kind 0 goes to downloadPaymentFile, every other kind to downloadFromBridge.
        switch (kind) {
            case 0:
                fragment.downloadPaymentFile(value);
                return;
            default:
                fragment.downloadFromBridge(value);
                return;
        }
    }
}
