/*
 * Declares static native entry points that pass frame ids with images, state codes, or a
 * ByteBuffer to native code, each returning an int.
 */
package com.selvalix.obnative;

import android.media.Image;

import java.nio.ByteBuffer;

public class ONativeMethod {

    public static final native int notifyTofFrame(long frameId, Image image);
    public static final native int notifyTofState(long frameId, int code);
    public static final native int notifyMainFrame(long frameId, Image image);

    public static final native int debugByteBuffer(long imageBufferId, ByteBuffer buffer);
}
