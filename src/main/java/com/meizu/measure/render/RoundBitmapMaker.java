/*
 * Produces a new width-by-height ARGB bitmap showing the source image stretched to fill it,
 * clipped to a rounded rectangle and optionally outlined in white; a null source gives null.
 */
package com.meizu.measure.render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundBitmapMaker {
    public static Bitmap makeRounded(Bitmap bitmap, int width, int height, int radius, int borderWidth) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = (width * 1.0f) / bitmapWidth;
        float scaleH = (height * 1.0f) / bitmapHeight;
        // Stretches rather than crops: a 200x100 source drawn at 100x100 gets scaleW 0.5 and
        // scaleH 1.0, so the aspect ratio is not kept.
        matrix.setScale(scaleW, scaleH);
        Bitmap rounded = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rounded);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The rect is inset by borderWidth on every side: width 100 with border 4 spans x 4..96.
        RectF rectF = new RectF(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // The stroke is centred on the inset rect, so half of borderWidth lies outside it: border
        // 4 paints x 2..6 on the left edge, and the outer 2 pixels stay transparent.
        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        }
        return rounded;
    }
}
