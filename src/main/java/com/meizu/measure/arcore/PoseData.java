package com.meizu.measure.arcore;

/**
 * The pose data class.
 */
public class PoseData {
    /**
     * The tracking state.
     */
    private int trackingState;
    /**
     * The projection matrix.
     */
    private float[] projection;
    /**
     * The view matrix.
     */
    private float[] view;
    /**
     * The position.
     */
    private float[] position;
    /**
     * The rotation.
     */
    private float[] rotation;

    /**
     * The constructor.
     */
    public PoseData() {
        // 16 floats hold a 4x4 matrix, and position and rotation hold 3 each. The setters copy
        // into these arrays rather than replacing them.
        this.trackingState = 0;
        this.projection = new float[16];
        this.view = new float[16];
        this.position = new float[3];
        this.rotation = new float[3];
    }

    /**
     * Set the tracking state.
     */
    public void setTrackingState(int trackingState) {
        this.trackingState = trackingState;
    }

    /**
     * Set the position.
     */
    public void setPosition(float[] position) {
        // Copies position.length values. More than 3 throws ArrayIndexOutOfBoundsException, and
        // fewer leave the rest unchanged. The other setters follow the same rule with their own
        // sizes.
        System.arraycopy(position, 0, this.position, 0, position.length);
    }

    /**
     * Get the position.
     */
    public float[] getPosition() {
        // The getters return the internal arrays, so changes by a caller show up here.
        return this.position;
    }

    /**
     * Set the rotation.
     */
    public void setRotation(float[] rotation) {
        System.arraycopy(rotation, 0, this.rotation, 0, rotation.length);
    }

    /**
     * Get the rotation.
     */
    public float[] getRotation() {
        return this.rotation;
    }

    /**
     * Set the projection matrix.
     */
    public void setProjection(float[] projection) {
        System.arraycopy(projection, 0, this.projection, 0, projection.length);
    }

    /**
     * Get the projection matrix.
     */
    public float[] getProjection() {
        return this.projection;
    }

    /**
     * Get the tracking state.
     */
    public int getTrackingState() {
        return this.trackingState;
    }

    /**
     * Set the view matrix.
     */
    public void setView(float[] view) {
        System.arraycopy(view, 0, this.view, 0, view.length);
    }

    /**
     * Get the view matrix.
     */
    public float[] getView() {
        return this.view;
    }

    public void clear() {
        // After clear, getters return null and setters throw NullPointerException.
        this.projection = null;
        this.view = null;
        this.position = null;
        this.rotation = null;
    }
}
