// Stand-in for Android-Image-Cropper's crop screen: shows the largest centred crop of the image with the
// asked aspect ratio; "Crop" saves it as a JPEG file and returns its uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity implements View.OnClickListener {

    private Bitmap hCropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent hIntent = getIntent();
        int hAspectX = hIntent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int hAspectY = hIntent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        try (InputStream hInput = getContentResolver().openInputStream((Uri) hIntent.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
            Bitmap hSource = BitmapFactory.decodeStream(hInput);
            if (hSource == null) {
                throw new IOException("Could not decode the image");
            }
            int hWidth = hSource.getWidth(), hHeight = hSource.getHeight();
            // In the library the user can move and resize the crop window, but here they cannot;
            // with no ratio set, the whole image is kept, where the library offers a free crop
            // window.
            if (hAspectX > 0 && hAspectY > 0) {
                if ((long) hWidth * hAspectY > (long) hHeight * hAspectX) {
                    hWidth = hHeight * hAspectX / hAspectY;
                } else {
                    hHeight = hWidth * hAspectY / hAspectX;
                }
            }
            hCropped = Bitmap.createBitmap(hSource, (hSource.getWidth() - hWidth) / 2, (hSource.getHeight() - hHeight) / 2, hWidth, hHeight);
        } catch (Exception e) {
            finishWithError(e);
            return;
        }
        LinearLayout hLayout = new LinearLayout(this);
        hLayout.setOrientation(LinearLayout.VERTICAL);
        ImageView hPreview = new ImageView(this);
        hPreview.setAdjustViewBounds(true);
        hPreview.setImageBitmap(hCropped);
        Button hButtonCrop = new Button(this);
        hButtonCrop.setText("Crop");
        hButtonCrop.setOnClickListener(this);
        hLayout.addView(hButtonCrop);
        hLayout.addView(hPreview);
        setContentView(hLayout);
    }

    @Override
    public void onClick(View view) {
        File hFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream hOutput = new FileOutputStream(hFile)) {
            hCropped.compress(Bitmap.CompressFormat.JPEG, 90, hOutput);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_URI, Uri.fromFile(hFile)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
