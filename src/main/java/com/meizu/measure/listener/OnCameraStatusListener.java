/*
 * Callback that reports a camera status to its implementer as a bare int code.
 */
package com.meizu.measure.listener;

public interface OnCameraStatusListener {
    void cameraStatusListener(int cameraStatus);
}
