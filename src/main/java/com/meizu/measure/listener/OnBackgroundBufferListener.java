/*
 * Callback that receives one byte array, named yuvData, from whoever invokes it.
 */
package com.meizu.measure.listener;

public interface OnBackgroundBufferListener {
    void bufferCallback(byte[] yuvData);
}
