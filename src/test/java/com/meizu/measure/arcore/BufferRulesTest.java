/*
 * Pins down the copy rules of `FrameBuffer` and `PoseData`. Both copy incoming arrays into fixed
 * storage instead of keeping the caller's array: input that is too large throws
 * `ArrayIndexOutOfBoundsException`, and input that is too short leaves the remaining slots as they
 * were. `clear` drops the storage, so the getters return null afterwards.
 */
package com.meizu.measure.arcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The copy rules of the frame buffers and poses that the frame queue and the drawing rest on. */
public class BufferRulesTest {

    @Test
    public void frameBufferCopiesIntoItsFixedArray() {
        // The data array is 2457600 bytes for a buffer made with 16.
        FrameBuffer buffer = new FrameBuffer(16);
        byte[] data = buffer.getData();
        assertEquals(2457600, data.length);
        buffer.setData(new byte[]{1, 2, 3});
        // `setData` copies from index 0 into the same array, so writing {9} over {1, 2, 3} leaves
        // {9, 2, 3}.
        buffer.setData(new byte[]{9});
        assertSame(data, buffer.getData());
        assertArrayEquals(new byte[]{9, 2, 3}, java.util.Arrays.copyOf(buffer.getData(), 3));
        try {
            // One byte more than the array can hold throws instead of growing the array.
            buffer.setData(new byte[2457601]);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        buffer.clear();
        assertNull(buffer.getData());
    }

    @Test
    public void poseDataCopiesValuesAndClearDropsThem() {
        PoseData pose = new PoseData();
        float[] position = {1, 2, 3};
        pose.setPosition(position);
        // Changing the caller's array afterwards does not change the pose, because the values were
        // copied.
        position[0] = 7;
        assertArrayEquals(new float[]{1, 2, 3}, pose.getPosition(), 0);
        // Two rotation values fill the first two of three slots; the third keeps its 0.
        pose.setRotation(new float[]{4, 5});
        assertArrayEquals(new float[]{4, 5, 0}, pose.getRotation(), 0);
        try {
            // Seventeen floats overflow the view storage and throw.
            pose.setView(new float[17]);
            fail();
        } catch (ArrayIndexOutOfBoundsException expected) {
        }
        pose.clear();
        assertNull(pose.getProjection());
        assertNull(pose.getPosition());
    }
}
