/*
 * Runs card reading on one background HandlerThread, off the calling thread. recognize queues a
 * task that crops and rotates a strip of the frame, asks the detector for text boxes, crops one
 * date box and one card-number box, runs the OCR engine on each field the controller still lacks,
 * and reports any result to the controller. The controller is polled for cancellation between
 * steps, and its busy flag is cleared once runDetection returns, including after an early return.
 */
package ocr;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.List;

public class OcrWorker {

    private HandlerThread thread;
    private Handler handler;

    /**
     * The thread must be started before getLooper is called, because getLooper only returns a
     * looper for a started thread.
     */
    public OcrWorker() {
        thread = new HandlerThread("CardOcrThread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    private void runDetection(final CameraController controller, final byte[] imageBytes, final int boxX, final int boxWidth, final double scale,
                              CameraFrame frame, final TextDetector detector, final CardOcrEngine ocrEngine, final int index, final boolean isTehran) {
        if (controller.isCancelled()) return;
        String taskId = "   ID=";
        CardOcrLog.debug("Begin Detection" + taskId + index);
        Bitmap bitmap_box = null;
        bitmap_box = BitmapUtils.cropRotate(imageBytes, frame, boxX, boxWidth, scale);
        if (bitmap_box != null) {
            String cardNO = "";
            String date = "";
            if (controller.isCancelled()) return;
            byte[] buff = BitmapUtils.toRgbBytes(bitmap_box);
            // The detector receives a copy of the RGB bytes, while the bitmap itself is shared and
            // later cropped for OCR.
            final Frame frameComp = new Frame(bitmap_box.getWidth(), bitmap_box.getHeight(), buff.clone(), bitmap_box);
            List<TextDetector.DetectionResult> boxesList = detector.recognizeBoxes(frameComp);
            TextDetector.DetectionResult rec;
            Bitmap bitmap_boxDate = null;
            Bitmap bitmap_boxCardNO = null;
            // Boxes below 0.1 confidence are ignored. A box whose text is 'date' in any case is
            // taken as the date region and any other box as the card-number region; a later box of
            // the same kind replaces the earlier crop.
            for (TextDetector.DetectionResult detectionResult : boxesList) {
                rec = detectionResult;
                RectF location = rec.getBox();
                if (controller.isCancelled()) return;
                if (location != null && rec.getConfidence() >= 0.1f) {
                    try {
                        boolean boxDate = (rec.getText().compareToIgnoreCase("date") == 0);
                        int left = (int) location.left;
                        int top = (int) location.top;
                        int width = (int) (location.right - location.left);
                        int height = (int) (location.bottom - location.top);
                        // Fields the controller already has are not cropped, and a box that
                        // reaches outside the bitmap makes createBitmap throw, which is logged
                        // before the box is skipped.
                        if (boxDate && !controller.hasDate()) {
                            bitmap_boxDate = Bitmap.createBitmap(frameComp.getBitmap(), left, top, width, height);
                        } else if (!boxDate && !controller.hasCardNumber()) {
                            bitmap_boxCardNO = Bitmap.createBitmap(frameComp.getBitmap(), left, top, width, height);
                        }
                    } catch (Exception e) {
                        CardOcrLog.error(e, "Exception!");
                    }
                }
            }

            if (controller.isCancelled()) return;
            // OCR is skipped while the controller is paused, and each crop is recycled only after
            // its recognize call succeeds.
            if (!controller.isPaused() && (bitmap_boxDate != null || bitmap_boxCardNO != null)) {
                CardOcrLog.debug("Begin OCR ID=" + index);
                if (!controller.hasDate() && bitmap_boxDate != null) {
                    try {
                        if (controller.isCancelled()) return;
                        date = ocrEngine.recognize(bitmap_boxDate, true, isTehran);
                        bitmap_boxDate.recycle();
                    } catch (Exception e) {
                        CardOcrLog.error(e, "Exception!!! aOCR.recognizeImage Bitmap_boxDate");
                    }
                }
                if (!controller.hasCardNumber() && bitmap_boxCardNO != null) {
                    try {
                        if (controller.isCancelled()) return;
                        cardNO = ocrEngine.recognize(bitmap_boxCardNO, false, isTehran);
                        bitmap_boxCardNO.recycle();
                    } catch (Exception e) {
                        CardOcrLog.error(e, "Exception!!! aOCR.recognizeImage Bitmap_boxCardNO");
                    }
                }
            }
            // Results are reported when either field was read in this pass, or when the controller
            // already holds a card number, in which case both strings may be empty.
            if (controller.hasCardNumber() || cardNO.length() > 0 || date.length() > 0) {
                controller.onResult(cardNO, date);
            }
        }
        CardOcrLog.debug("End OCR" + taskId + index);
    }

    public void recognize(final CameraController controller, final byte[] imageBytes, final int boxX, final int boxWidth, final double scale,
                          final CameraFrame frame, final TextDetector detector, final CardOcrEngine ocrEngine, final int index, final boolean isTehran) {
        postTask(new Runnable() {
            @Override
            public void run() {
                runDetection(controller, imageBytes, boxX, boxWidth, scale, frame, detector, ocrEngine, index, isTehran);
                controller.setBusy(false);
            }
        });
    }

    /**
     * Tasks run in posting order on the worker thread, and nothing is posted while handler is
     * null.
     */
    protected synchronized void postTask(final Runnable task) {
        if (handler != null) {
            handler.post(task);
        }
    }

}
