/*
 * Instance wrapper that reads format, size, timestamp, plane count and plane buffers from an
 * android.media.Image passed to each call. The object holds no image state, so one instance can
 * serve any number of images.
 */
package com.selvalix.obnative;

import android.media.Image;
import android.util.Log;

import java.nio.ByteBuffer;

public class OImage {

    private static final String TAG = "OImage";

    public OImage(){
        Log.d(TAG, "create OImage success");
    }

    public static OImage create()
    {
        return new OImage();
    }


    public int getFormat(Image image)
    {
        return image.getFormat();
    }
    public int getHeight(Image image)
    {
        return image.getHeight();
    }

    /**
     * planeIdx must be below getPlanes(image), otherwise the array index throws.
     */
    public ByteBuffer getPlaneData(Image image, int planeIdx)
    {
        return image.getPlanes()[planeIdx].getBuffer();
    }
    public int getPlanes(Image image)
    {

        return image.getPlanes().length;
    }
    public long getTimeStamp(Image image)
    {
        return image.getTimestamp();
    }
    public int getWidth(Image image)
    {
        return image.getWidth();
    }
    public int recycle(Image image)
    {
        return 0;
    }
}
