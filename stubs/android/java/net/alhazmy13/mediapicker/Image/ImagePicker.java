// Stand-in for the alhazmy13 MediaPicker's ImagePicker: build() starts ImagePickerActivity for result with
// request code 42141; the saved image's path comes back in the "EXTRA_IMAGE_PATH" string list.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;

public class ImagePicker {

    public static final int IMAGE_PICKER_REQUEST_CODE = 42141;
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    static final String EXTRA_QUALITY = "picker_quality";
    static final String EXTRA_WIDTH = "picker_width";
    static final String EXTRA_HEIGHT = "picker_height";

    public enum Mode { CAMERA_AND_GALLERY }

    public enum ComperesLevel {
        MEDIUM(50);

        final int hQuality;

        ComperesLevel(int quality) {
            this.hQuality = quality;
        }
    }

    public enum Extension { PNG }

    public static class Builder {

        private final Activity hActivity;
        private final Intent hIntent;

        public Builder(Activity activity) {
            this.hActivity = activity;
            this.hIntent = new Intent(activity, ImagePickerActivity.class);
        }

        /**
         * Ignored in this stub, whose screen always offers both gallery and camera.
         */
        public Builder mode(Mode mode) {
            return this;
        }

        public Builder compressLevel(ComperesLevel level) {
            hIntent.putExtra(EXTRA_QUALITY, level.hQuality);
            return this;
        }

        /**
         * Ignored in this stub, which always writes PNG.
         */
        public Builder extension(Extension extension) {
            return this;
        }

        public Builder scale(int width, int height) {
            hIntent.putExtra(EXTRA_WIDTH, width);
            hIntent.putExtra(EXTRA_HEIGHT, height);
            return this;
        }

        /**
         * Ignored in this stub, which returns one image where the library can return several.
         */
        public Builder allowMultipleImages(boolean allowMultiple) {
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            return this;
        }

        public void build() {
            hActivity.startActivityForResult(hIntent, IMAGE_PICKER_REQUEST_CODE);
        }
    }
}
