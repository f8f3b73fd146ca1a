package com.gallaren.sekeh.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that rounds an image's corners by radius pixels, drawing it inset by
 * margin pixels on every side.
 */
public class CornerTransformation implements Transformation {
    private final int radius;
    private final int margin;

    public CornerTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Picasso wants the source recycled once a new bitmap replaces it.
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "corners(radius=" + radius + ", margin=" + margin + ")";
    }
}
