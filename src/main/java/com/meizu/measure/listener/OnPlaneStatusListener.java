/*
 * Callback that passes one PlaneState value from the arcore package to its implementer.
 */
package com.meizu.measure.listener;

import com.meizu.measure.arcore.PlaneState;

public interface OnPlaneStatusListener {
    void planeStatusListener(PlaneState planeStatus);
}
