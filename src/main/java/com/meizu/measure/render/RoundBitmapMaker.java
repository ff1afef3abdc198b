package com.meizu.measure.render;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class RoundBitmapMaker {
    /**
     * Returns a new width x height ARGB bitmap. The source is stretched to fill it without keeping
     * its aspect ratio, then drawn as a rounded rect. Null input returns null.
     */
    public static Bitmap makeRounded(Bitmap bitmap, int width, int height, int radius, int borderImg) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // A 200 px wide source drawn at width 100 gives scaleW 0.5.
        float scaleW = (width * 1.0f) / bitmapWidth;
        float scaleH = (height * 1.0f) / bitmapHeight;
        matrix.setScale(scaleW, scaleH);
        Bitmap toHandle = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(toHandle);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        bitmapShader.setLocalMatrix(matrix);
        paint.setShader(bitmapShader);
        // The rect is inset by borderImg on every side: width 100 with border 4 spans x 4..96.
        RectF rectF = new RectF(borderImg, borderImg, width - borderImg, height - borderImg);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (borderImg > 0) {
            Paint borderPaint = new Paint(1);
            borderPaint.setColor(-1);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderImg);
            canvas.drawRoundRect(rectF, radius, radius, borderPaint);
            return toHandle;
        }
        return toHandle;
    }
}
