/*
 * Callback that receives a tracking state together with projection and view matrices and position
 * and rotation arrays.
 */
package com.meizu.measure.listener;

public interface OnAnchorLocationListener {
    void anchorValue(int trackingState, float[] projectMatrix, float[] viewMatrix, float[] position, float[] rotation);
}
