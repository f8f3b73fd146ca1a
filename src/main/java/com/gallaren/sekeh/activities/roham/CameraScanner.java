/*
 * Scans a payment card with the legacy camera API and returns the result to the caller. On
 * creation the activity locks portrait orientation, opens the first back-facing camera, builds a
 * frame decoder and a preview surface around that same camera, and starts the preview. Each
 * preview frame goes to the decoder with the current heights of the upper band and the focus band.
 * A scan arrives through onCardScanned, which releases the camera and finishes with the card
 * number and expiry date. Back presses and destruction also release the camera.
 */
package com.gallaren.sekeh.activities.roham;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gallaren.eskeef.R;

import java.io.IOException;

import app.camera.CameraManager;
import camera.CameraPreview;
import ocr.CameraController;
import ocr.CardScanListener;

public class CameraScanner extends androidx.appcompat.app.AppCompatActivity implements CardScanListener {
    private Camera camera;

    private CameraPreview preview;

    private Activity activity;

    private int previewHeight;
    private int previewWidth;
    /**
     * Returns null instead of throwing when Camera.open fails, for example because another app
     * holds the camera, so callers must check for null.
     */
    public static Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c;
    }

    private boolean finished = false;

    protected CameraController frameDecoder;


    protected LinearLayout focusView;
    protected LinearLayout upperView;
    protected LinearLayout lowerView;

    protected RelativeLayout wholeView;


    /**
     * Runs for every preview frame, and the two view heights let the decoder relate the frame to
     * the on-screen band layout. An IOException from decoding is only printed, so scanning goes on
     * with the next frame.
     */
    Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            long t = System.currentTimeMillis();

            try {
                frameDecoder.decodeFrame(data, camera, upperView.getHeight(), focusView.getHeight(), true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    private void setupCamera() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;
        finished = false;
        focusView = findViewById(R.id.fucosview);

        wholeView = findViewById(R.id.wholeview);
        upperView = findViewById(R.id.upperview);
        lowerView = findViewById(R.id.lowerView);


        camera = openCamera();
        // Without a camera the activity closes at once, and the caller gets the default cancelled
        // result.
        if (camera == null) {
            finish();
            return;
        }

        Camera.Parameters param = camera.getParameters();
        Camera.Size s = param.getPreviewSize();
        // Continuous focus, when supported, is set before the decoder and preview are built from this camera.
        if (param.getSupportedFocusModes() != null
                && param.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        camera.setParameters(param);

        previewWidth = s.width;
        previewHeight = s.height;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);


        // The activity passes itself, as a CardScanListener, to the controller along with the
        // opened camera.
        frameDecoder = CameraManager.getController(this, camera);

        preview = new CameraPreview(this, camera, previewCallback);

        FrameLayout pp = findViewById(R.id.cameraPreview);
        pp.addView(preview);

        camera.setPreviewCallback(previewCallback);
        camera.startPreview();


    }

    /**
     * Clearing the frame callback before release stops frames from reaching the decoder for a
     * freed camera. The null check makes repeated calls harmless when back, scan and destroy each
     * release.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_scanner);
        setupCamera();

    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            releaseCamera();
        }

        return super.onKeyDown(keyCode, event);
    }

    public void onclick_website(View v) {

    }

    @Override
    public void onCardScanned(String cardNumber, String expDate) {
        releaseCamera();
        Intent i = new Intent();

        i.putExtra("pCardNumber", cardNumber);
        i.putExtra("pDate", expDate);

        setResult(RESULT_OK, i);
        finish();
    }
}
