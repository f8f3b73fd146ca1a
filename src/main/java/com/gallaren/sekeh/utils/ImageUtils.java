package com.gallaren.sekeh.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a receipt or ticket view as an image, shares it (or a text) through the system share
 * sheet, and saves it to the gallery. The last captured image is kept for a later share or save.
 */
public class ImageUtils {

    private static final String AUTHORITY = "com.gallaren.eskeef.fileprovider";

    private static Bitmap lastCapture;

    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Keeps the image for shareCapture or saveScreenshot.
     */
    public static void storeCapture(Activity activity, Bitmap bitmap) {
        lastCapture = bitmap;
    }

    public static void shareCapture(Activity activity) {
        if (lastCapture != null) {
            shareImage(activity, lastCapture);
        }
    }

    /**
     * Shares the image as a PNG from the app's cache, and keeps it for saveScreenshot. Nothing is
     * shared when the cache file can't be written.
     */
    public static void shareImage(Activity activity, Bitmap bitmap) {
        lastCapture = bitmap;
        File dir = new File(activity.getCacheDir(), "shared");
        dir.mkdirs();
        File file = new File(dir, "receipt.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Saves the last shared or stored image to the gallery.
     */
    public static void saveScreenshot(Activity activity) {
        if (lastCapture != null) {
            saveBitmap(activity, lastCapture);
        }
    }

    public static String saveBitmap(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "receipt-" + System.currentTimeMillis(), null);
    }
}
