/*
 * Turns a camera frame in NV21 layout into an upright bitmap of one vertical strip, and flattens a
 * bitmap into packed RGB bytes. cropRotate maps a strip given in scaled coordinates back to frame
 * pixels, JPEG-compresses only that region, decodes it and rotates it 90 degrees; toRgbBytes then
 * yields the three-bytes-per-pixel buffer that the detector receives.
 */
package ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

class BitmapUtils {

    /**
     * Returns null for missing or very short input, for an empty JPEG, or for any exception while
     * encoding, decoding or rotating; the strip always spans the full frame height.
     */
    public static Bitmap cropRotate(byte[] imageBytes, CameraFrame frame, int boxX, int boxWidth, double scale) {
        if (imageBytes == null || imageBytes.length <= 10) {
            return null;
        }

        // Dividing by scale converts display coordinates to frame pixels: boxX 300 at scale 1.5
        // gives left 200, and boxWidth 150 gives width 100.
        int left = (int) (boxX / scale);
        int width = (int) ((1 * boxWidth / (scale * 1.0)));
        // A strip past the right edge is narrowed by the overflow so it ends at the frame edge. For a
        // 640-wide frame, left 600 and width 100 give extra 60, so left stays 600 and width becomes 40.
        if (left + width > frame.getWidth()) {
            int extra = left + width - frame.getWidth();
            width -= extra;
        }

        try {

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            YuvImage yuv = new YuvImage(imageBytes, ImageFormat.NV21, frame.getWidth(), frame.getHeight(), null);
            yuv.compressToJpeg(new Rect(left, 0, width + left, frame.getHeight()), 100, out);
            byte[] bytes = out.toByteArray();
            if (bytes == null || bytes.length <= 0) {
                return null;
            }

            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
            return bitmap;
        } catch (Exception ignore) {
        }
        return null;
    }

    public static byte[] toRgbBytes(final Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        byte[] bytes = new byte[bitmap.getWidth() * bitmap.getHeight() * 3];

        // Each ARGB int is written as R, G, B in that order and alpha is dropped, so pixel i
        // occupies bytes 3i to 3i+2.
        for (int i = 0; i < pixels.length; ++i) {
            bytes[i * 3 + 2] = (byte) (pixels[i] & 0xFF);
            bytes[i * 3 + 1] = (byte) ((pixels[i] >> 8) & 0xFF);
            bytes[i * 3 + 0] = (byte) ((pixels[i] >> 16) & 0xFF);
        }
        return bytes;
    }
}
