/*
 * Exercises OCamera, the camera2 helper that the native core calls, against Robolectric's camera
 * service with camera "0". Each test first runs open, configure and startStream, each returning 0,
 * and then waits for the capture session that arrives on the helper's handler thread. After that,
 * each parameter setter returns 0 or -1 depending on the stream's format and the code. Private
 * fields are read by reflection to check the request builder, the session, the image reader and
 * the ToF response queue, and the last test checks how OCameraCode maps raw values to codes.
 */
package com.selvalix.obnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.locks.LockSupport;

/** The camera helper that the native core drives. */
@RunWith(RobolectricTestRunner.class)
public class OCameraTest {
    private Context context;

    @Before
    public void addCamera() throws Exception {
        context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        // Registers camera "0" only when the service lists none, so setup works whether or not one
        // is already there.
        if (manager.getCameraIdList().length == 0) {
            shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        }
    }

    private OCamera streaming(int format) throws InterruptedException {
        OCamera camera = OCamera.create(0, context);
        assertEquals(0, camera.open(0));
        assertEquals(0, camera.configure(0, 640, 480, format));
        assertEquals(0, camera.startStream());
        awaitSession(camera);
        return camera;
    }

    /** The session arrives on the camera's handler thread. */
    private static CameraCaptureSession awaitSession(OCamera camera) throws InterruptedException {
        // Polls up to 500 times at 10 ms, five seconds in all, before failing.
        for (int i = 0; i < 500 && camera.m_Session == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull(camera.m_Session);
        return camera.m_Session;
    }

    @Test
    public void opensConfiguresStreamsSetsParametersAndCloses() throws Exception {
        OCamera camera = streaming(ImageFormat.YUV_420_888);
        assertEquals(0, camera.setFloatparams(OCameraCode.NDKCAMERA_LENS_FOCUS_DISTANCE.getValue(), 0.5f));
        assertEquals(0, camera.setIntparams(OCameraCode.NDKCAMERA_CONTROL_AE_FPS.getValue(), 30));
        // Fetched before the AF and AE calls; the asserts below show those calls write into this
        // same builder.
        CaptureRequest.Builder request = ReflectionHelpers.getField(camera, "mCaptureRequestBuilder");
        assertEquals(0, camera.setIntparams(OCameraCode.NDKCAMERA_CONTROL_AF_MODE.getValue(), CaptureRequest.CONTROL_AF_MODE_AUTO));
        assertEquals(0, camera.setIntparams(OCameraCode.NDKCAMERA_CONTROL_AE_MODE.getValue(), CaptureRequest.CONTROL_AE_MODE_OFF));
        assertEquals(CaptureRequest.CONTROL_AE_MODE_OFF, (int) request.get(CaptureRequest.CONTROL_AE_MODE));
        assertEquals(CaptureRequest.CONTROL_AF_MODE_AUTO, (int) request.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(0, camera.setLongparams(OCameraCode.NDKCAMERA_EXPOSURE_TIME.getValue(), 10_000_000L));
        // A code that cannot be set reports -1, and so does a ToF command on a YUV stream.
        assertEquals(-1, camera.setIntparams(OCameraCode.NDKCAMERA_LENS_LENGTH.getValue(), 1));
        assertEquals(-1, camera.setTofIntParams(OCameraCode.NDKCAMERA_ENGINE_CMD.getValue(), 1));

        // Configured again, the stream starts on the new session; the old one is closed. The
        // handler thread is held a moment so that the new session comes after startStream.
        CameraCaptureSession old = camera.m_Session;
        ReflectionHelpers.<Handler>getField(camera, "m_inner_handler").post(() -> LockSupport.parkNanos(300_000_000L));
        assertEquals(0, camera.configure(0, 320, 240, ImageFormat.YUV_420_888));
        assertEquals(0, camera.startStream());
        // A different session object shows that the second configure replaced the 640 x 480
        // session instead of reusing it.
        assertNotSame(old, awaitSession(camera));
        assertEquals(0, camera.stopStream());
        assertEquals(0, camera.close());
        // Closing drops the image reader and leaves the field null.
        assertNull(ReflectionHelpers.getField(camera, "m_ImageReader"));
    }

    @Test
    public void depthFormatRefusesPlainParametersAndAnswersToFRequests() throws Exception {
        OCamera camera = streaming(ImageFormat.DEPTH16);
        // Focus, sensitivity and exposure each report -1 here, although focus and exposure were
        // accepted on the YUV stream.
        assertEquals(-1, camera.setFloatparams(OCameraCode.NDKCAMERA_LENS_FOCUS_DISTANCE.getValue(), 0.5f));
        assertEquals(-1, camera.setIntparams(OCameraCode.NDKCAMERA_SENSITIVITY.getValue(), 100));
        assertEquals(-1, camera.setLongparams(OCameraCode.NDKCAMERA_EXPOSURE_TIME.getValue(), 1L));
        // The filter goes out as exactly 256 bytes, padded or cut.
        CaptureRequest.Builder request = ReflectionHelpers.getField(camera, "mCaptureRequestBuilder");
        // The key is built from its vendor name so that the test can read what setTofMetaData put
        // into the request.
        CaptureRequest.Key<byte[]> filter = new CaptureRequest.Key<>("com.meizu.tof.FilterSetting", byte[].class);
        assertEquals(0, camera.setTofMetaData(OCameraCode.NDKCAMERA_ENGINE_FILTER.getValue(), new byte[]{1, 2}, 2));
        assertEquals(256, request.get(filter).length);
        // A 2-byte filter lands at the start of the 256 bytes, and index 1 holds its second byte,
        // 2.
        assertEquals(2, request.get(filter)[1]);
        // 300 bytes with length 300 are cut down to 256.
        assertEquals(0, camera.setTofMetaData(OCameraCode.NDKCAMERA_ENGINE_FILTER.getValue(), new byte[300], 300));
        assertEquals(256, request.get(filter).length);
        assertEquals(0, camera.setTofIntParams(OCameraCode.NDKCAMERA_ENGINE_CMD.getValue(), 1));

        // The answer to the extrinsic request (command 0x21) is cut to the buffer's limit.
        BlockingDeque<ResultKey> responses = ReflectionHelpers.getField(camera, "mResponsQueue");
        byte[] answer = new byte[300];
        answer[255] = 5;
        // Queued as if the device had answered: 300 bytes against a 256-byte buffer.
        responses.offer(new ResultKey(0x21, answer));
        ByteBuffer buffer = ByteBuffer.allocate(256);
        assertEquals(0, camera.getTofMetaData(OCameraCode.NDKCAMERA_EXTRINSIC.getValue(), buffer));
        // After the copy the position is still 0, and byte 255, the last one that fits, carries
        // the 5.
        assertEquals(0, buffer.position());
        assertEquals(5, buffer.get(255));
        // A response for another command is consumed and refused.
        responses.offer(new ResultKey(0x13, answer));
        assertEquals(-1, camera.getTofMetaData(OCameraCode.NDKCAMERA_ENGINE_FILTER.getValue(), buffer));
        // The mismatched response is not left in the queue for a later request.
        assertEquals(0, responses.size());
        // Sensitivity is not a ToF metadata code and reports -1 while the queue is empty.
        assertEquals(-1, camera.getTofMetaData(OCameraCode.NDKCAMERA_SENSITIVITY.getValue(), buffer));
        camera.close();
    }

    @Test
    public void codesConvertWithGapsAndNameThemselves() {
        // 0x0210 maps to the filter code, while 0x020A falls in a gap between defined values and,
        // like -1, maps to the unknown code.
        assertEquals(OCameraCode.NDKCAMERA_ENGINE_FILTER, OCameraCode.convertFromInt(0x0210));
        assertEquals(OCameraCode.NDKCAMERA_UNKOWN_CODE, OCameraCode.convertFromInt(0x020A));
        assertEquals(OCameraCode.NDKCAMERA_UNKOWN_CODE, OCameraCode.convertFromInt(-1));
        // toString gives a display name, and for the filter code it differs from the constant's
        // own name.
        assertEquals("NDKCAMERA_DEPTH_FILTER", OCameraCode.NDKCAMERA_ENGINE_FILTER.toString());
        assertEquals("unkown ndk code", OCameraCode.NDKCAMERA_UNKOWN_CODE.toString());
        // equal2Value compares the code against a raw integer.
        assertEquals(true, OCameraCode.NDKCAMERA_OTP_DATA.equal2Value(0x0209));
    }
}
