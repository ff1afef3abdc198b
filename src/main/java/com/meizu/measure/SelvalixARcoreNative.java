/*
 * Bridges Java to a native AR library: the native methods drive the camera, the session lifecycle,
 * frame drawing and anchor editing, while the public callback methods pass matrices, states,
 * camera bytes and errors on to listeners. Each listener lives in one field that its setter fills.
 * Each callback method checks that field and drops the call when no listener is set. Only
 * onPlaneStatus changes its input, turning an integer code into a PlaneState before delivery.
 */
package com.meizu.measure;

import android.content.Context;

import com.meizu.measure.arcore.PlaneState;
import com.meizu.measure.listener.OnAllMatrixListener;
import com.meizu.measure.listener.OnAnchorLocationListener;
import com.meizu.measure.listener.OnBackgroundBufferListener;
import com.meizu.measure.listener.OnCameraStatusListener;
import com.meizu.measure.listener.OnCenterPointListener;
import com.meizu.measure.listener.OnDataStatusListener;
import com.meizu.measure.listener.OnErrorListener;
import com.meizu.measure.listener.OnPlaneStatusListener;

public class SelvalixARcoreNative {
    private OnAllMatrixListener onAllMatrixListener;
    private OnPlaneStatusListener onPlaneStatus;
    private OnAnchorLocationListener mOnAnchorListener;
    private OnDataStatusListener mOnDataStatusListener;
    private OnCenterPointListener onCenterPointListener;
    private OnCameraStatusListener mCameraStatusListener;
    private OnBackgroundBufferListener onBufferListener;

    static {
        // Runs once, when the class is first initialized, so the native methods are bound before
        // any instance can call them; if the library cannot be loaded, class initialization fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("orbbect_jni");
    }

    public native String GetSDKVersion();

    public native String stringFromJNI();

    public native int initData();

    public native void startThread();

    public native int loadSlamBinFile(String rootDir);

    public native void setCameraId(int cameraId);

    public native void setPhoneMode(int phoneMode);

    public native void cameraOpen(Context context);

    public native void cameraPause();

    public native void cameraResume();

    public native void cameraClose();

    public native void onResume(Context context);

    public native void onPause();

    public native int release();

    public native void clearAnchor();

    public native void deleteOneAnchor();

    public native int getAnchorCount();

    public native void OnTouched(float xRat, float yRat);

    public native void OnCenterPoint(float xRat, float yRat);

    public native void onDisplayGeometryChanged(int mWindowRotation, int width, int height);

    public native void onDrawFrame();

    /**
     * Replaces any earlier listener; passing null silences onAllMatrix from then on.
     */
    public void setAllMatrixListener(OnAllMatrixListener onAllMatrixListener) {
        this.onAllMatrixListener = onAllMatrixListener;
    }

    /**
     * The three matrix arrays are passed on by reference, not copied, so the listener sees the
     * very arrays the caller holds.
     */
    public void onAllMatrix(int trackId, float[] projectMatrix, float[] viewMatrix, float[] planeMatrix) {
        if (onAllMatrixListener != null)
            onAllMatrixListener.allMatrixValue(trackId, projectMatrix, viewMatrix, planeMatrix);
    }

    public void setOnPlaneStatusListener(OnPlaneStatusListener onPlaneStatus) {
        this.onPlaneStatus = onPlaneStatus;
    }

    public void onPlaneStatus(int status) {
        // Every code without its own case keeps this default, so codes 1, 4 and 11, zero, negative
        // values and anything above 14 are all reported as NOT_INITIALIZED.
        PlaneState planeState = PlaneState.NOT_INITIALIZED;
        // With no listener set, the code is never mapped and the call does nothing.
        if (onPlaneStatus != null) {
            // Codes are matched by value, not by enum ordinal. For example, code 9 yields
            // AR_STATE_NORMAL, and code 4 misses every case and reports NOT_INITIALIZED.
            switch (status) {
                case 2:
                    planeState = PlaneState.BEYOND_RANGE;
                    break;
                case 3:
                    planeState = PlaneState.ADSORB_ANCHOR_TIP;
                    break;
                case 5:
                    planeState = PlaneState.AR_STATE_NOT_OK;
                    break;
                case 6:
                    planeState = PlaneState.AR_STATE_LOST;
                    break;
                case 7:
                    planeState = PlaneState.AR_STATE_TOO_CLOSE;
                    break;
                case 8:
                    planeState = PlaneState.AR_STATE_TOO_FAR;
                    break;
                case 9:
                    planeState = PlaneState.AR_STATE_NORMAL;
                    break;
                case 10:
                    planeState = PlaneState.INITIALIZATION_FAILED;
                    break;
                case 12:
                    planeState = PlaneState.STATE_RECENT_LOST;
                    break;
                case 13:
                    planeState = PlaneState.SYSTEM_STATE_OK;
                    break;
                case 14:
                    planeState = PlaneState.INIT_DISTANCE_ERROR;
                    break;
            }
            onPlaneStatus.planeStatusListener(planeState);
        }
    }

    public void setAnchorListener(OnAnchorLocationListener mOnAnchorListener) {
        this.mOnAnchorListener = mOnAnchorListener;
    }

    /**
     * All four arrays and the tracking state go to the listener unchanged and uncopied.
     */
    public void onAnchorLocation(int trackingState, float[] projectMatrix, float[] viewMatrix, float[] position, float[] rotation) {
        if (mOnAnchorListener != null)
            mOnAnchorListener.anchorValue(trackingState, projectMatrix, viewMatrix, position, rotation);
    }

    public void setOnDataStatusListener(OnDataStatusListener mOnDataStatusListener) {
        this.mOnDataStatusListener = mOnDataStatusListener;
    }

    /**
     * Unlike onPlaneStatus, this forwards the raw integer with no mapping, and it goes to the data
     * status listener.
     */
    public void onAnchorStatus(int status) {
        if (mOnDataStatusListener != null)
            mOnDataStatusListener.dataStatusListener(status);
    }

    public void setBackgroundBufferListener(OnBackgroundBufferListener onBufferListener) {
        this.onBufferListener = onBufferListener;
    }

    /**
     * The listener receives the same byte array, so if it keeps the array it will see any later
     * writes the caller makes to it.
     */
    public void onCameraBuffer(byte[] buffer) {
        if (onBufferListener != null)
            onBufferListener.bufferCallback(buffer);
    }

    public void setCenterPointListener(OnCenterPointListener onCenterPointListener) {
        this.onCenterPointListener = onCenterPointListener;
    }

    public void onCenterPointStatus(int mode) {
        if (onCenterPointListener != null)
            onCenterPointListener.centerPointListener(mode);
    }



    public void setOnCameraStatusListener(OnCameraStatusListener mCameraStatusListener) {
        this.mCameraStatusListener = mCameraStatusListener;
    }

    /**
     * The integer status reaches the camera status listener as is; no error object is built here.
     */
    public void cameraError(int status) {
        if (mCameraStatusListener != null)
            mCameraStatusListener.cameraStatusListener(status);
    }


    /**
     * 回调SDK错误结果到java
     *
     * @param errCode 错误码
     * @param errMsg 错误描述
     */
    public void onCallError(int errCode, String errMsg) {
        if (onErrorListener != null) {
            onErrorListener.onError(errCode, errMsg);
        }
    }

    /**
     * Stays null until setOnErrorListener is called, and until then onCallError drops every error.
     */
    private OnErrorListener onErrorListener;

    /**
     * 设置错误返回接口
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

}
