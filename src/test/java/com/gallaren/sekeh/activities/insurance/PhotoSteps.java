package com.gallaren.sekeh.activities.insurance;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/**
 * Test host for the insurance screens that take a photo: the gallery answers with a picture (as
 * the system picker returns it) and the user crops it in the cropping screen the app opens.
 */
public final class PhotoSteps {
    private PhotoSteps() {
    }

    /** The user has let the app read pictures. */
    public static void storageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps the screen's upload view, picks a picture in the gallery and confirms its crop. */
    public static void attachPhoto(Activity screen, int uploadView) {
        tap(screen, uploadView);
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picture was asked for", gallery);
        File picture = new File(screen.getCacheDir(), "gallery.jpg");
        Bitmap photo = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 90, 160));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        pick(screen, crop -> {
            idle(300);
            shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        });
        started(screen); // the cropping screen, already answered
    }
}
