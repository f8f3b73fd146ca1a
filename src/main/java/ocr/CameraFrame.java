package ocr;

/**
 * Size of one camera preview frame in NV21, as the sensor delivers it: width is the long side,
 * which runs along the screen's height in portrait.
 */
class CameraFrame {
    private final int width;
    private final int height;

    public CameraFrame(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
