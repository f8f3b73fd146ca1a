/*
 * Declares how labelled text regions are found, either in a bitmap of given size or in a Frame,
 * with each call returning a list of DetectionResult. A result carries a label, recognized text,
 * an optional confidence and a bounding box.
 */
package ocr;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

public interface TextDetector {
    List<DetectionResult> detect(final Bitmap bitmap, final int width, final int height);
    List<DetectionResult> recognizeBoxes(Frame frame);

    class DetectionResult {
        private RectF box;
        private final String label;
        private final String text;
        private final Float confidence;

        public DetectionResult(final String label, final String text, final Float confidence, final RectF box) {
            this.label = label;
            this.text = text;
            this.confidence = confidence;
            this.box = box;
        }

        public Float getConfidence() {
            return confidence;
        }

        public RectF getBox() {
            // Returns a fresh copy, so a caller can change the returned box without altering the
            // stored one.
            return new RectF(box);
        }

        public String getText() {
            return text;
        }
        /**
         * Leaves out null parts and prints confidence as a percentage with one decimal, so 0.875
         * gives '(87.5%)', e.g. '[numbers] 1234 (87.5%)' followed by the box.
         */
        @Override
        public String toString() {
            String resultString = "";
            if (label != null) {
                resultString += "[" + label + "] ";
            }

            if (text != null) {
                resultString += text + " ";
            }

            if (confidence != null) {
                resultString += String.format("(%.1f%%) ", confidence * 100.0f);
            }

            if (box != null) {
                resultString += box + " ";
            }

            return resultString.trim();
        }
    }
}
