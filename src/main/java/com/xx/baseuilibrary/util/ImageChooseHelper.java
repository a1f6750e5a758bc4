/*
 * Builder fills in the fields of one helper. startCamearPic and startImageChoose launch a picker,
 * and onActivityResult routes each result by request code. Both pickers end in onChosen, which
 * either hands the picture over or starts uCrop. The crop returns under UCrop.REQUEST_CROP and is
 * decoded into a Bitmap for the crop listener. mCameraFile carries the camera's target file from
 * launch to result, so both calls must go to the same helper.
 */
package com.xx.baseuilibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.UriUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Takes a picture with the camera or picks one from the album, and hands it on: as it is
 * (OnFinishChooseImageListener), or after a uCrop crop to the set size and JPEG quality
 * (OnFinishChooseAndCropImageListener). The activity must pass its results to onActivityResult.
 */
public class ImageChooseHelper {

    /**
     * The activity must pass results with these codes back to onActivityResult.
     */
    public static final int REQUEST_CAMERA = 0x3a1;
    public static final int REQUEST_ALBUM = 0x3a2;

    public interface OnFinishChooseImageListener {
        void onFinish(Uri uri, File imageFile);
    }

    public interface OnFinishChooseAndCropImageListener {
        void onFinish(Bitmap bitmap, File file);
    }

    private Activity mActivity;
    private String mAuthority;
    private String mDirPath;
    private boolean mCrop;
    /**
     * JPEG quality of the crop when setCompressQuality is not called.
     */
    private int mCompressQuality = 90;
    /**
     * A zero in either dimension leaves the crop free in aspect and size.
     */
    private int mWidth;
    private int mHeight;
    private OnFinishChooseImageListener mChooseListener;
    private OnFinishChooseAndCropImageListener mCropListener;
    /**
     * Where the camera writes the picture being taken.
     */
    private File mCameraFile;

    private ImageChooseHelper() {
    }

    /**
     * 拍照
     */
    public void startCamearPic() {
        File dir = new File(mDirPath);
        // mkdirs returns false when the folder already exists; its result is not needed.
        dir.mkdirs();
        // Named by the current time in milliseconds, so each shot gets a new file.
        mCameraFile = new File(dir, System.currentTimeMillis() + ".jpg");
        // Throws unless the authority names a FileProvider whose paths cover mDirPath.
        Uri uri = FileProvider.getUriForFile(mActivity, mAuthority, mCameraFile);
        // The grant flags let the camera app write through that content URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 相册选择
     */
    public void startImageChoose() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or crop does nothing and calls no listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // With EXTRA_OUTPUT set the camera returns no data, so the file chosen at launch is used
        // instead.
        if (requestCode == REQUEST_CAMERA && mCameraFile != null) {
            onChosen(Uri.fromFile(mCameraFile), mCameraFile);
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // UriUtils.uri2File resolves the picked content URI to a file for the listener.
            onChosen(data.getData(), UriUtils.uri2File(data.getData()));
        } else if (requestCode == UCrop.REQUEST_CROP && mCrop && data != null) {
            // Without crop, the caller may run its own uCrop and read this result itself.
            Uri output = UCrop.getOutput(data);
            if (output != null && mCropListener != null) {
                // The output is the file URI built in startCrop, so its path names the crop file.
                File file = new File(output.getPath());
                // Decodes the whole crop into memory on the calling thread.
                mCropListener.onFinish(BitmapFactory.decodeFile(file.getPath()), file);
            }
        }
    }

    /**
     * In crop mode the picture goes to uCrop instead of mChooseListener, so that listener is never
     * called then.
     */
    private void onChosen(Uri uri, File file) {
        if (mCrop) {
            startCrop(uri);
        } else if (mChooseListener != null) {
            mChooseListener.onFinish(uri, file);
        }
    }

    private void startCrop(Uri source) {
        File dir = new File(mDirPath);
        dir.mkdirs();
        // A new crop file each time, in the same folder as the camera pictures.
        Uri destination = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(mCompressQuality);
        UCrop crop = UCrop.of(source, destination).withOptions(options);
        // Example: setSize(400, 300) fixes the frame at 4:3 and caps the output at 400 x 300
        // pixels.
        if (mWidth > 0 && mHeight > 0) {
            crop = crop.withAspectRatio(mWidth, mHeight).withMaxResultSize(mWidth, mHeight);
        }
        // uCrop is started for a result from the activity, so the crop comes back to its
        // onActivityResult.
        crop.start(mActivity);
    }

    public static class Builder {
        /**
         * create returns this same instance, so setters called after create still change it.
         */
        private final ImageChooseHelper mHelper = new ImageChooseHelper();

        public Builder setUpActivity(Activity activity) {
            mHelper.mActivity = activity;
            return this;
        }

        /**
         * The FileProvider authority the camera writes through.
         */
        public Builder setAuthority(String authority) {
            mHelper.mAuthority = authority;
            return this;
        }

        /**
         * The folder for camera pictures and crops.
         */
        public Builder setDirPath(String dirPath) {
            mHelper.mDirPath = dirPath;
            return this;
        }

        /**
         * With crop on, camera and album results both go through uCrop to the crop listener.
         */
        public Builder isCrop(boolean crop) {
            mHelper.mCrop = crop;
            return this;
        }

        /**
         * JPEG quality of the crop, 0-100.
         */
        public Builder setCompressQuality(int quality) {
            mHelper.mCompressQuality = quality;
            return this;
        }

        /**
         * Size of the crop in pixels; its aspect ratio is the crop frame's.
         */
        public Builder setSize(int width, int height) {
            mHelper.mWidth = width;
            mHelper.mHeight = height;
            return this;
        }

        public Builder setOnFinishChooseImageListener(OnFinishChooseImageListener listener) {
            mHelper.mChooseListener = listener;
            return this;
        }

        public Builder setOnFinishChooseAndCropImageListener(OnFinishChooseAndCropImageListener listener) {
            mHelper.mCropListener = listener;
            return this;
        }

        public ImageChooseHelper create() {
            return mHelper;
        }
    }
}
