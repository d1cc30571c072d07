// Stand-in of CanHub's cropping screen (com.canhub.cropper, <= 4.2; not served) for
// com.bralator.common.util.media.ImagePickerHelper: shows the picture in a CropImageView with Cancel
// and Crop buttons; Crop saves the cut-out as a JPEG in the cache and returns its uri (RESULT_OK),
// an unreadable picture returns error code 204, Cancel returns RESULT_CANCELED.
package com.canhub.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private CropImageView cropView;
    private int[] options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getIntArrayExtra(CropImage.EXTRA_OPTIONS);
        final Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        final Bitmap bitmap = load(source);
        if (bitmap == null || options == null) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, "Can't read " + source);
            return;
        }
        cropView = new CropImageView(this);
        cropView.setImageBitmap(bitmap);
        cropView.setAspectRatio(options[3], options[4]);
        cropView.setGuidelines(CropImageView.Guidelines.values()[options[5]]);
        final Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finishWith(RESULT_CANCELED, null, null));
        final Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(v -> crop());
        final LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1f));
        buttons.addView(crop, new LinearLayout.LayoutParams(0, -2, 1f));
        final LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(cropView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    private void crop() {
        final Bitmap cropped = cropView.getCroppedImage(options[0], options[1], CropImageView.RequestSizeOptions.values()[options[2]]);
        final File out = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (cropped == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new java.io.IOException("nothing to save");
            }
            finishWith(RESULT_OK, Uri.fromFile(out), null);
        } catch (Exception e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, null, e.getMessage());
        }
    }

    /** Decodes the picture at most about 2048 px on its longer side. */
    private Bitmap load(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            final BitmapFactory.Options decode = new BitmapFactory.Options();
            while (Math.max(bounds.outWidth, bounds.outHeight) / (decode.inSampleSize == 0 ? 1 : decode.inSampleSize) > 2048) {
                decode.inSampleSize = decode.inSampleSize == 0 ? 2 : decode.inSampleSize * 2;
            }
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, decode);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private void finishWith(int resultCode, Uri uri, String error) {
        setResult(resultCode, new Intent().putExtra(CropImage.EXTRA_RESULT, new CropImage.ActivityResult(uri, error)));
        finish();
    }
}
