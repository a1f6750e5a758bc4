/*
 * Exposes Glide.with(Context) under this name; the private constructor keeps the class from being
 * instantiated.
 */
package com.wanglu.photoviewerlibrary.glideprogress;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The library's entry to Glide: the request manager of a context.
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
