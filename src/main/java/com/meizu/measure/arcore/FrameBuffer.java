package com.meizu.measure.arcore;

/**
 * The frame buffer class.
 */
public class FrameBuffer {

    /**
     * The ready signal.
     */
    private boolean ready;

    /**
     * The data byte array.
     */
    private byte[] data = new byte[2457600];

    /**
     * The constructor. The buffer has a fixed size; the argument is not used.
     */
    public FrameBuffer(int minSize) {
    }

    /**
     * Set the ready signal.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Set the data.
     */
    public void setData(byte[] data) {
        // Copies data.length bytes into the fixed 2457600-byte array. A longer input throws
        // ArrayIndexOutOfBoundsException. A shorter one keeps the old bytes past its end. After
        // clear this throws NullPointerException.
        System.arraycopy(data, 0, this.data, 0, data.length);
    }

    /**
     * Get the data.
     */
    public byte[] getData() {
        // Returns the internal array, not a copy.
        return this.data;
    }

    /**
     * Whether is ready.
     */
    public boolean isReady() {
        return this.ready;
    }

    public void clear() {
        // After this, getData returns null.
        this.data = null;
    }
}
