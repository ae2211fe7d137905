package com.u8.sdk.ad.mintegral.utils;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the image at a URL off the main thread and hands it to onRecived on the main thread.
 * A failed fetch is only printed, and onRecived is not called.
 */
public abstract class ImageLoadTask {

    private final String url;

    public ImageLoadTask(String url) {
        this.url = url;
    }

    public abstract void onRecived(Drawable d);

    public void execute() {
        // The fetch runs on its own thread because network reads are not allowed on the main
        // thread. Only the result is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    // Data that does not decode gives a null Drawable, and that null is still
                    // passed to onRecived.
                    final Drawable d = Drawable.createFromStream(in, url);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onRecived(d);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
