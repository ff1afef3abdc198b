/*
 * Callback that reports a data status to its implementer as a single int code.
 */
package com.meizu.measure.listener;

public interface OnDataStatusListener {
    void dataStatusListener(int dataStatus);
}
