/*
 * Plugs Glide into XPopup's image viewer. loadImage shows an image in the viewer's ImageView, and
 * getImageFile downloads the image to get a file for it.
 */
package com.wanglu.photoviewerlibrary;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

/**
 * Loads the images of XPopup's image viewer through Glide, at full resolution.
 */
public class XPopupCustomizeImageLoader implements XPopupImageLoader {

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // SIZE_ORIGINAL stops Glide from downsampling to the ImageView's size, so zooming in shows
        // full detail.
        Glide.with(imageView).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
    }

    /** Blocks until the file is downloaded: call it off the main thread. Null on failure. */
    @Override
    public File getImageFile(Context context, Object uri) {
        try {
            // get() waits for the download; any failure, including an interrupt, ends in null.
            return Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
