/*
 * Renders text as barcode bitmaps with ZXing. createBarcode maps a display name to a format and
 * encodes the content at a fixed target size, then turns the bit matrix into an ARGB pixel array.
 * createCode128Bitmap takes a caller-chosen size and hands bitmap conversion to BarcodeEncoder.
 * createQrBitmap draws a QR code one pixel at a time. Each of them throws WriterException when the
 * content can't be encoded in the chosen format.
 */
package com.gallaren.sekeh.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.qrcode.QRCodeWriter;

public class BarcodeImages {

    public static Bitmap createBarcode( String content , String type) throws WriterException {
        int[] pixels;
        Bitmap bitmap;
        int BLACK = 0xFF000000;
        int WHITE = 0xFFFFFFFF;
        // -1 marks an unmatched name, which reaches the default branch below, so a misspelled type
        // renders as a QR code; a null type throws NullPointerException at the string switch.
        int position =-1;
        switch (type){
            case "Barcode" : position = 0; break;
            case "Data Matrix" : position = 1; break;
            case "PDF 417" : position = 2; break;
            case "Barcode-39" : position = 3; break;
            case "Barcode-93" : position = 4;break;
            case "AZTEC" : position = 5;break;
            case "QR Code" : position = 6;break;
        }
        int width, height;
        BitMatrix bitMatrix ;
        // Linear formats get a 660x264 target (2.5:1), while the square formats Data Matrix, Aztec
        // and QR get 660x660.
        switch (position){
            case 0:
                width = 660;
                height = 264;
                MultiFormatWriter writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.CODE_128, width, height);
                break;
            case 1:
                width = 660;
                height = 660;
                writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.DATA_MATRIX, width, height);
                break;
            case 2:
                width = 660;
                height = 264;
                writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.PDF_417, width, height);
                break;
            case 3:
                width = 660;
                height = 264;
                writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.CODE_39, width, height);
                break;
            case 4:
                width = 660;
                height = 264;
                writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.CODE_93, width, height);
                break;
            case 5:
                width = 660;
                height = 660;
                writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.AZTEC, width, height);
                break;
            // Unknown types fall back to a QR code
            case 6:
            default:
                width = 660;
                height = 660;
                writer = new MultiFormatWriter();
                bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height);
                break;
        }
        // The writer may return a matrix of a different size than requested, so the real
        // dimensions are read back before the pixel array is sized.
        width = bitMatrix.getWidth();
        height = bitMatrix.getHeight();
        pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major layout puts pixel (x, y) at index y*width + x; for example, (3, 2) in a
            // 660-wide image is index 1323.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
            }
        }

        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride equals the width because the rows in pixels are packed with no padding
        // between them.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The width and height come straight from the caller, and BarcodeEncoder builds the bitmap
     * from the matrix.
     */
    public static Bitmap createCode128Bitmap(String contents, int width, int height) throws WriterException {

        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix bitMatrix = writer.encode(contents, BarcodeFormat.CODE_128, width, height);
        BarcodeEncoder encoder =  new BarcodeEncoder();
        return encoder.createBitmap(bitMatrix);
    }

    public static Bitmap createQrBitmap(String data) throws WriterException {
        QRCodeWriter writer = new QRCodeWriter();
        BitMatrix matrix = writer.encode(data, BarcodeFormat.QR_CODE, 512, 512);

        // The bitmap is sized from the matrix, not from the 512 requested.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // RGB_565 has no alpha channel, which is enough for opaque black and white.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }

        return bmp;
    }

}
