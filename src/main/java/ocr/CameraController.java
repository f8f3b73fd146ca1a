package ocr;

import android.app.Activity;
import android.content.res.AssetManager;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import java.io.IOException;

/**
 * Feeds preview frames of a portrait scanner to the OCR worker, one frame at a time, and keeps the
 * card number and expiry date read so far. Once CardNumberValidator accepts a number, it is handed
 * to the scanner (a CardScanListener) with the date, or with "" when no date is read within
 * DATE_ATTEMPTS more frames, and the scan stops.
 */
public class CameraController {
    private static final String MODEL_FILE = "file:///android_asset/card_ocr.pb";
    private static final int DATE_ATTEMPTS = 5;

    /**
     * True while a frame is with the worker; frames that arrive meanwhile are dropped.
     */
    public volatile boolean processing = false;

    private AssetManager assets;
    private OcrWorker worker;
    private TextDetector detector;
    private CardOcrEngine engine;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CardScanListener listener;
    private int screenHeight;
    private int frameIndex = 0;
    private volatile boolean paused;
    private volatile boolean cancelled;
    private volatile String cardNumber = "";
    private volatile String expDate = "";
    private int dateAttempts;

    /**
     * With paused, frames still go through detection but no field is OCRed.
     */
    public void init(Activity activity, boolean paused) {
        this.assets = activity.getApplicationContext().getAssets();
        this.paused = paused;
        worker = new OcrWorker();
        detector = new CardFieldDetector();
    }

    /**
     * Starts a new scan for the activity showing this camera's preview: what an earlier scan read
     * is dropped.
     */
    public void setCamera(Activity activity, Camera camera) {
        listener = activity instanceof CardScanListener ? (CardScanListener) activity : null;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
        cardNumber = "";
        expDate = "";
        dateAttempts = 0;
        cancelled = false;
    }

    /**
     * The focus band on screen starts upperHeight pixels from the top and is focusHeight high. In
     * portrait the frame's width runs down the screen, so the band is the strip of the frame from
     * upperHeight / scale, focusHeight / scale wide, where scale is screen pixels per frame pixel.
     * Frames before the band is laid out, or while the worker is busy, are dropped.
     */
    public void decodeFrame(byte[] data, Camera camera, int upperHeight, int focusHeight, boolean isTehran) throws IOException {
        if (processing || cancelled || focusHeight <= 0) {
            return;
        }
        if (engine == null) {
            engine = CardOcrEngine.create(assets, MODEL_FILE);
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        CameraFrame frame = new CameraFrame(size.width, size.height);
        double scale = screenHeight / (double) size.width;
        processing = true;
        worker.recognize(this, data, upperHeight, focusHeight, scale, frame, detector, engine, ++frameIndex, isTehran);
    }

    boolean isCancelled() {
        return cancelled;
    }

    boolean isPaused() {
        return paused;
    }

    boolean hasCardNumber() {
        return cardNumber.length() > 0;
    }

    boolean hasDate() {
        return expDate.length() > 0;
    }

    void setBusy(boolean busy) {
        processing = busy;
    }

    /**
     * Called on the worker thread with what one frame gave ("" for a field not read).
     */
    void onResult(String cardNO, String date) {
        if (cancelled) {
            return;
        }
        if (!hasCardNumber() && CardNumberValidator.isValid(cardNO)) {
            cardNumber = cardNO;
        }
        if (!hasDate() && date.length() > 0) {
            expDate = date;
        }
        if (!hasCardNumber() || (!hasDate() && ++dateAttempts <= DATE_ATTEMPTS)) {
            return;
        }
        cancelled = true;
        final CardScanListener target = listener;
        final String number = cardNumber;
        final String exp = expDate;
        if (target != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    target.onCardScanned(number, exp);
                }
            });
        }
    }
}
