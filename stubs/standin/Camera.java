// Stand-in for the phone's back camera, which Robolectric lacks. Service gives Robolectric's
// camera service camera "0" (a test can remove it). Device closes a streaming session when it
// makes a new one. Sensor, behind a capture session, exposes a
// frame into each target surface 30 times a second while a repeating request is set, and drops
// it while the surface's reader still has one waiting. Reader closes as a phone's does. Buffers
// gives a YUV_420_888 image its planes: the room as the camera sees it for the image's frame
// number (Room.expose), laid out as a phone's camera gives it, a Y plane, then NV21 chroma seen
// as a U and a V plane of pixel stride 2.
package standin;

import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class Camera {
    private Camera() {
    }

    /** Robolectric's camera service of each new app (each test) gets camera "0". */
    @Implements(CameraManager.class)
    public static class Service extends ShadowCameraManager {
        private static Application app;
        @RealObject
        private CameraManager manager;

        @Implementation
        protected void __constructor__(Context context) {
            Shadow.invokeConstructor(CameraManager.class, manager, ClassParameter.from(Context.class, context));
            if (app != RuntimeEnvironment.getApplication()) {
                app = RuntimeEnvironment.getApplication();
                addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
            }
        }
    }

    /** A device's new session closes the one it streams with, as on a phone. */
    @Implements(CameraDeviceImpl.class)
    public static class Device extends ShadowCameraDeviceImpl {
        private volatile Sensor streaming;

        @Implementation
        @Override
        protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
            Sensor old = streaming;
            if (old != null) {
                old.closed = true;
                old.thread = null;
            }
            super.createCaptureSession(outputs, callback, handler);
        }
    }

    @Implements(CameraCaptureSessionImpl.class)
    public static class Sensor extends ShadowCameraCaptureSessionImpl {
        @RealObject
        private CameraCaptureSessionImpl session;
        private volatile Collection<Surface> targets;
        private volatile Thread thread;
        private volatile boolean closed;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler) {
            if (closed) throw new IllegalStateException("Session has been closed; further changes are illegal.");
            Shadow.<Device>extract(ReflectionHelpers.getField(session, "mDeviceImpl")).streaming = this;
            targets = request.getTargets();
            if (thread == null) {
                Thread t = new Thread(this::expose, "camera sensor");
                t.setDaemon(true);
                thread = t;
                t.start();
            }
            return 1;
        }

        @Implementation
        protected void stopRepeating() {
            thread = null;
        }

        @Implementation
        protected void abortCaptures() {
            thread = null;
        }

        @Implementation
        @Override
        protected void close() {
            thread = null;
            super.close();
        }

        private void expose() {
            while (thread == Thread.currentThread()) {
                for (Surface s : targets) {
                    // A closed reader ends the stream, as the device errors out.
                    if (!idle(s) || thread != Thread.currentThread()) continue;
                    s.unlockCanvasAndPost(s.lockCanvas(null));
                }
                try {
                    Thread.sleep((long) (1000 / Room.FPS));
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /** Whether the open reader behind Robolectric's surface has no frame waiting. */
        private boolean idle(Surface s) {
            try {
                Object reader = ReflectionHelpers.getField(s, "this$0");
                if (!ReflectionHelpers.<AtomicBoolean>getField(reader, "readerValid").get()) thread = null;
                return ReflectionHelpers.<AtomicLong>getField(reader, "availableBuffers").get() == 0;
            } catch (RuntimeException e) {
                return true;
            }
        }
    }

    /** Closing also marks the reader closed for ImageReader's own checks, as on a phone. */
    @Implements(ImageReader.class)
    public static class Reader extends ShadowImageReader {
        @RealObject
        private ImageReader reader;

        @Implementation
        @Override
        protected void close() {
            synchronized (ReflectionHelpers.getField(reader, "mCloseLock")) {
                ReflectionHelpers.setField(reader, "mIsReaderValid", false);
            }
            super.close();
        }
    }

    @Implements(className = "android.media.ImageReader$SurfaceImage", isInAndroidSdk = false)
    public static class Buffers extends ShadowImageReader.ShadowSurfaceImage {
        @RealObject
        private Image image;

        /** Other formats than YUV_420_888 get no planes. */
        @Implementation
        protected Object nativeCreatePlanes(int count, int format, long usage) throws ClassNotFoundException {
            Class<?> plane = Class.forName(image.getClass().getName() + "$SurfacePlane", false, image.getClass().getClassLoader());
            if (format != ImageFormat.YUV_420_888) return Array.newInstance(plane, 0);
            int w = image.getWidth(), h = image.getHeight();
            byte[] y = new byte[w * h], vu = new byte[w * h / 2];
            Room.expose(image.getTimestamp(), w, h, y, vu);
            Object planes = Array.newInstance(plane, 3);
            Array.set(planes, 0, plane(plane, w, 1, ByteBuffer.wrap(y)));
            Array.set(planes, 1, plane(plane, w, 2, ByteBuffer.wrap(vu, 1, vu.length - 1).slice()));
            Array.set(planes, 2, plane(plane, w, 2, ByteBuffer.wrap(vu, 0, vu.length - 1).slice()));
            return planes;
        }

        private Object plane(Class<?> plane, int rowStride, int pixelStride, ByteBuffer buffer) {
            return ReflectionHelpers.callConstructor(plane, ClassParameter.from(image.getClass(), image),
                    ClassParameter.from(int.class, rowStride), ClassParameter.from(int.class, pixelStride),
                    ClassParameter.from(ByteBuffer.class, buffer));
        }
    }
}
