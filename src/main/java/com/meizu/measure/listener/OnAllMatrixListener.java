/*
 * Single-method callback that hands its implementer an int id and three float arrays: projection,
 * view and plane matrices.
 */
package com.meizu.measure.listener;

public interface OnAllMatrixListener {
    void allMatrixValue(int id, float[] projectMatrix, float[] viewMatrix, float[] planeMatrix);
}
