/*
 * Reads a file from the app's assets and returns its contents decoded as UTF-8, or an empty string
 * when opening or reading the file throws an IOException.
 */
package com.vellevia.mboapp.util;

import kotlin.text.Charsets;

import android.content.res.AssetManager;

import com.vellevia.mboapp.MboApp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class AssetUtilKt {
    public static final String readFileFromAsset(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");

        byte[] bytes;
        try {
            AssetManager assets = MboApp.Companion.applicationContext().getAssets();
            try (InputStream stream = assets.open(fileName)) {
                Intrinsics.checkNotNullExpressionValue(stream, "open(...)");
                // The buffer is sized from stream.available() and filled by a single read call.
                // The try-with-resources block closes the stream on both success and failure.
                bytes = new byte[stream.available()];
                stream.read(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get "" both for a missing asset and for an empty one.
            return "";
        }

        Charset charset = Charsets.UTF_8;
        return new String(bytes, charset);
    }
}
