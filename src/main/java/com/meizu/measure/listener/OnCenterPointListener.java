/*
 * Callback that hands its implementer a single int named anchorSize.
 */
package com.meizu.measure.listener;

public interface OnCenterPointListener {
    void centerPointListener(int anchorSize);
}
