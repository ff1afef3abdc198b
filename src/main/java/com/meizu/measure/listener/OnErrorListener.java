/*
 * Callback that carries an int error code together with a readable error message string.
 */
package com.meizu.measure.listener;

public interface OnErrorListener {
    void onError(int errorCode, String errorMessage);
}
