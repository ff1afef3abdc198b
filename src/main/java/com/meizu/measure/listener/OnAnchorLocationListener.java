package com.meizu.measure.listener;

/**
 * Receives an anchor's position and rotation with the matching matrices.
 */
public interface OnAnchorLocationListener {
    void anchorValue(int id, float[] position, float[] rotation, float[] projectMatrix, float[] viewMatrix);
}
