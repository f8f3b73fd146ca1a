/*
 * Holds an image's width, height and raw bytes together with its bitmap, so a detector can take
 * both forms at once; the getters return the stored references.
 */
package ocr;

import android.graphics.Bitmap;

class Frame {
    private byte[] data;
    private int width;
    private int height;
    private Bitmap bitmap;

    public Frame(int width, int height, byte[] data, Bitmap bitmap) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    public byte[] getData() {
        return data;
    }

    public int getWidth() {
        return width;
    }
}
