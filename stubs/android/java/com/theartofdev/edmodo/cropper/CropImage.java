// Stand-in for Android-Image-Cropper's CropImage: starts CropImageActivity and reads its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_ASPECT_X = "crop_aspect_x";
    static final String EXTRA_ASPECT_Y = "crop_aspect_y";
    static final String EXTRA_URI = "crop_uri";
    static final String EXTRA_ERROR = "crop_error";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_URI), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static class ActivityBuilder {

        private final Intent hIntent = new Intent();

        ActivityBuilder(Uri uri) {
            hIntent.putExtra(EXTRA_SOURCE, uri);
        }

        /**
         * Ignored in this stub, while the library draws the guidelines over its crop window.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        /**
         * Ignored in this stub, so the crop is always rectangular, while the library can also crop
         * an oval.
         */
        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            hIntent.putExtra(EXTRA_ASPECT_X, aspectRatioX);
            hIntent.putExtra(EXTRA_ASPECT_Y, aspectRatioY);
            return this;
        }

        /**
         * Ignored in this stub.
         */
        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            return this;
        }

        public void start(Activity activity) {
            hIntent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(hIntent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static class ActivityResult {

        private final Uri hUri;
        private final Exception hError;

        ActivityResult(Uri uri, Exception error) {
            this.hUri = uri;
            this.hError = error;
        }

        public Uri getUri() {
            return hUri;
        }

        public Exception getError() {
            return hError;
        }
    }
}
