/*
 * Crop step for PictureSelector that crops in place instead of opening a crop screen. The source
 * image is decoded, its largest centred square is cut out and saved as JPEG at the destination
 * Uri. The outcome is then delivered straight to the picker's fragment through onActivityResult,
 * with the output Uri, size and a 1:1 aspect ratio set as crop extras.
 */
package com.raldera.bwsc.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.Crop;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector's crop step (avatars): the centred square of the image, written to the
 * destination and handed back as the crop result. No crop screen is shown.
 */
public class ImageCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Intent result = new Intent();
        // Stays RESULT_CROP_ERROR unless the square was written; an image that cannot be decoded
        // leaves it so, without any EXTRA_ERROR.
        int resultCode = Crop.RESULT_CROP_ERROR;
        try (InputStream in = fragment.requireContext().getContentResolver().openInputStream(srcUri)) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source != null) {
                int side = Math.min(source.getWidth(), source.getHeight());
                // Example: a 1200x800 image gives side 800 and offsets (200, 0), so 200 px are
                // trimmed from the left and right and nothing vertically.
                Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
                try (OutputStream out = fragment.requireContext().getContentResolver().openOutputStream(destinationUri)) {
                    // Always JPEG at quality 90, whatever the source format was.
                    square.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                result.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
                        .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
                        .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f);
                resultCode = Activity.RESULT_OK;
            }
        } catch (IOException e) {
            // Catches failures opening or reading the source and opening or writing the
            // destination; the result code stays an error.
            result.putExtra(Crop.EXTRA_ERROR, e);
        }
        // Runs on success and on failure alike, with the picker's own request code, so the
        // fragment handles it as the return of a crop activity.
        fragment.onActivityResult(requestCode, resultCode, result);
    }
}
