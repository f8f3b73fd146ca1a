package ocr;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the card-number line and the expiry date by the printed layout of a bank card: the card
 * fills the scanner's focus band, so each field lies in a fixed share of the cropped image. A box's
 * confidence is the share of its rows that cross printed characters, so a box over a blank or
 * blurred area falls under OcrWorker's 10% cut.
 */
class CardFieldDetector implements TextDetector {
    // left, top, right, bottom as shares of the card image's width and height
    private static final float[] NUMBER_BOX = {0.05f, 0.50f, 0.95f, 0.68f};
    private static final float[] DATE_BOX = {0.05f, 0.68f, 0.60f, 0.88f};
    // a step of this much luma between neighbours is a stroke edge; a row crossing a line of text
    // meets at least MIN_EDGES of them
    private static final int EDGE_STEP = 40;
    private static final int MIN_EDGES = 8;

    @Override
    public List<DetectionResult> detect(final Bitmap bitmap, final int width, final int height) {
        List<DetectionResult> results = new ArrayList<>();
        results.add(field(bitmap, width, height, NUMBER_BOX, "1", "numbers"));
        results.add(field(bitmap, width, height, DATE_BOX, "2", "date"));
        return results;
    }

    @Override
    public List<DetectionResult> recognizeBoxes(Frame frame) {
        return detect(frame.getBitmap(), frame.getWidth(), frame.getHeight());
    }

    private DetectionResult field(Bitmap bitmap, int width, int height, float[] share, String label, String text) {
        RectF box = new RectF(share[0] * width, share[1] * height, share[2] * width, share[3] * height);
        return new DetectionResult(label, text, textRowShare(bitmap, box), box);
    }

    private static float textRowShare(Bitmap bitmap, RectF box) {
        int left = (int) box.left;
        int top = (int) box.top;
        int width = (int) box.width();
        int height = (int) box.height();
        if (width < 2 || height < 1) {
            return 0f;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, left, top, width, height);
        int textRows = 0;
        for (int y = 0; y < height; y++) {
            int edges = 0;
            for (int x = 1; x < width; x++) {
                if (Math.abs(luma(pixels[y * width + x]) - luma(pixels[y * width + x - 1])) >= EDGE_STEP) {
                    edges++;
                }
            }
            if (edges >= MIN_EDGES) {
                textRows++;
            }
        }
        return textRows / (float) height;
    }

    private static int luma(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
