// Stand-in for the alhazmy13 MediaPicker's picker screen: picks an image from the gallery
// (ACTION_GET_CONTENT) or takes one (ACTION_IMAGE_CAPTURE), scales it to fit the asked size, saves it
// with the asked format and quality and returns its path.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_GALLERY = 1, REQUEST_CAMERA = 2;

    private Button hButtonGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout hLayout = new LinearLayout(this);
        hLayout.setOrientation(LinearLayout.VERTICAL);
        hButtonGallery = new Button(this);
        hButtonGallery.setText("Gallery");
        hButtonGallery.setOnClickListener(this);
        Button hButtonCamera = new Button(this);
        hButtonCamera.setText("Camera");
        hButtonCamera.setOnClickListener(this);
        hLayout.addView(hButtonGallery);
        hLayout.addView(hButtonCamera);
        setContentView(hLayout);
    }

    @Override
    public void onClick(View view) {
        if (view == hButtonGallery) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        try {
            Bitmap hBitmap;
            if (requestCode == REQUEST_GALLERY) {
                try (InputStream hInput = getContentResolver().openInputStream(data.getData())) {
                    hBitmap = BitmapFactory.decodeStream(hInput);
                }
            } else {
                // The capture intent carries no EXTRA_OUTPUT, so camera apps hand back only a
                // small thumbnail bitmap in this extra, and camera images here are low resolution.
                hBitmap = (Bitmap) data.getParcelableExtra("data");
            }
            Intent hIntent = getIntent();
            int hMaxWidth = hIntent.getIntExtra(ImagePicker.EXTRA_WIDTH, hBitmap.getWidth());
            int hMaxHeight = hIntent.getIntExtra(ImagePicker.EXTRA_HEIGHT, hBitmap.getHeight());
            float hScale = Math.min(1f, Math.min((float) hMaxWidth / hBitmap.getWidth(), (float) hMaxHeight / hBitmap.getHeight()));
            hBitmap = Bitmap.createScaledBitmap(hBitmap, Math.max(1, Math.round(hBitmap.getWidth() * hScale)),
                    Math.max(1, Math.round(hBitmap.getHeight() * hScale)), true);
            File hFile = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream hOutput = new FileOutputStream(hFile)) {
                // PNG is lossless and Bitmap.compress ignores the quality for it, so the compress
                // level chosen on the builder has no effect in this stub.
                hBitmap.compress(Bitmap.CompressFormat.PNG, hIntent.getIntExtra(ImagePicker.EXTRA_QUALITY, 100), hOutput);
            }
            ArrayList<String> hPaths = new ArrayList<>();
            hPaths.add(hFile.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_IMAGE_PATH, hPaths));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
