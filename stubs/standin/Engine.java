// Stand-in for the native AR engine library behind SelvalixARcoreNative (its native methods) and
// for the native side of ONativeMethod (Frames). Like the engine it drives the
// camera helper (OCamera, OImage), hands each frame back through onCameraBuffer, finds the floor
// under a view point by casting a ray with the lens of the installed config file, keeps the
// measured points and reports states, points and errors through the Java callbacks. It does not
// track: the phone's pose for a frame is read from Room, where the camera stand-in renders it.
package standin;

import android.content.Context;
import android.graphics.ImageFormat;
import android.media.Image;
import android.opengl.Matrix;
import android.util.Log;

import com.meizu.measure.SelvalixARcoreNative;
import com.selvalix.obnative.OCamera;
import com.selvalix.obnative.OCameraCode;
import com.selvalix.obnative.OImage;
import com.selvalix.obnative.ONativeMethod;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

@Implements(SelvalixARcoreNative.class)
public class Engine {
    static final List<String> LENS = List.of("Camera.fx", "Camera.fy", "Camera.cx", "Camera.cy");
    private static final Map<Long, Engine> LIVE = new ConcurrentHashMap<>();
    private static final AtomicLong IDS = new AtomicLong();
    /** Metres: nearer or farther floor is out of range; a new point this close to one snaps. */
    private static final float NEAR = 0.2f, FAR = 4f, SNAP = 0.03f;
    private static final int MAX_POINTS = 10, LOST_FRAMES = 30, MIN_FEATURES = 30;

    @RealObject
    private SelvalixARcoreNative core;
    private long ptr;
    private String dir;
    private double[] lens;
    private int width, height, viewW, viewH;
    private volatile OCamera camera;
    private final OImage images = OImage.create();
    private final BlockingQueue<Frame> frames = new ArrayBlockingQueue<>(1);
    private Thread worker;
    private final List<float[]> points = new ArrayList<>();
    private float[] pose;
    private boolean tracking, tracked;
    private int lost, zone;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int initData() {
        ptr = IDS.incrementAndGet();
        LIVE.put(ptr, this);
        return 0;
    }

    /** Only notes the folder: on a first launch its files are copied there later. */
    @Implementation
    protected int loadSlamBinFile(String folder) {
        dir = folder;
        return 0;
    }

    /** The mode picks the device's config, which the app copies; the engine reads that file. */
    @Implementation
    protected void setPhoneMode(int mode) {
    }

    @Implementation
    protected void startThread() {
        if (worker != null) return;
        worker = new Thread(() -> {
            try {
                while (true) {
                    Frame f = frames.take();
                    try {
                        track(f.n, f.w, f.h, f.data);
                    } catch (RuntimeException e) {
                        Log.w("Engine", e);
                    }
                }
            } catch (InterruptedException e) {
                // released
            }
        }, "engine");
        worker.setDaemon(true);
        worker.start();
    }

    /** Reads the config and vocabulary, then opens and starts the camera at the config's size. */
    @Implementation
    protected void onResume(Context context) {
        File[] yaml = dir == null ? null : new File(dir).listFiles((d, n) -> n.endsWith(".yaml"));
        File[] voc = dir == null ? null : new File(dir).listFiles((d, n) -> n.endsWith(".fsbin"));
        Map<String, Double> c = yaml == null || yaml.length != 1 ? null : config(yaml[0]);
        List<String> keys = new ArrayList<>(LENS);
        keys.addAll(List.of("Camera.width", "Camera.height", "Camera.fps"));
        if (c == null || !c.keySet().containsAll(keys) || voc == null || voc.length != 1 || !vocabulary(voc[0])) {
            core.onCallError(10, "no valid config or vocabulary in " + dir);
            return;
        }
        synchronized (this) {
            // A frame still tracked after onPause must not hide the states of this resume.
            tracking = false;
            lost = zone = 0;
            lens = new double[]{c.get(LENS.get(0)), c.get(LENS.get(1)), c.get(LENS.get(2)), c.get(LENS.get(3))};
            width = c.get("Camera.width").intValue();
            height = c.get("Camera.height").intValue();
        }
        OCamera cam = OCamera.create(ptr, context);
        camera = cam;
        int code = -30;
        try {
            if (cam.open(0) == 0) {
                code = -31;
                if (cam.configure(0, width, height, ImageFormat.YUV_420_888) == 0) {
                    code = -35;
                    if (cam.setIntparams(OCameraCode.NDKCAMERA_CONTROL_AE_FPS.getValue(), c.get("Camera.fps").intValue()) == 0) {
                        code = -32;
                        if (cam.startStream() == 0) return;
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.w("Engine", e);
        }
        core.onCallError(code, "camera step failed");
    }

    @Implementation
    protected void onPause() {
        OCamera cam = camera;
        camera = null;
        if (cam != null) {
            cam.stopStream();
            cam.close();
        }
        frames.clear();
        synchronized (this) {
            tracking = false;
            pose = null;
            lost = zone = 0;
        }
    }

    @Implementation
    protected int release() {
        onPause();
        if (worker != null) worker.interrupt();
        worker = null;
        LIVE.remove(ptr);
        clearAnchor();
        return 0;
    }

    @Implementation
    protected synchronized void clearAnchor() {
        points.clear();
    }

    @Implementation
    protected synchronized void deleteOneAnchor() {
        if (!points.isEmpty()) points.remove(points.size() - 1);
    }

    @Implementation
    protected synchronized void onDisplayGeometryChanged(int rotation, int w, int h) {
        viewW = w;
        viewH = h;
    }

    /** Adds a point where the ray through view pixel (x, y) meets the floor. */
    @Implementation
    protected void OnTouched(float x, float y) {
        int state = 0, error = 0;
        synchronized (this) {
            float[] p = tracking ? hit(x, y) : null;
            float d = p == null ? 0 : distance(p);
            if (p == null) {
                error = 11;
            } else if (d > FAR) {
                state = 2;
            } else if (d < NEAR) {
                state = 14;
            } else if (points.size() >= MAX_POINTS) {
                error = 1;
            } else {
                float[] snap = null;
                for (float[] q : points) {
                    if (Math.hypot(q[0] - p[0], q[2] - p[2]) < SNAP) snap = q;
                }
                points.add(snap != null ? snap.clone() : p);
                if (snap != null) {
                    state = 3;
                } else {
                    error = 3;
                }
            }
        }
        if (state != 0) core.onPlaneStatus(state);
        if (error != 0) core.onCallError(error, error == 11 ? "no floor at the point" : error == 1 ? "too many points" : "point added");
    }

    /**
     * Takes the image's planes into a w x h x 2 frame, each at the start of its slot: Y in w x h
     * bytes, then U and V in w x h / 2 each. The newest frame replaces one not taken yet.
     */
    int frame(Image image) {
        int n = images.getPlanes(image), w = images.getWidth(image), h = images.getHeight(image);
        byte[] data = new byte[w * h * 2];
        for (int i = 0; i < n; i++) {
            ByteBuffer x = images.getPlaneData(image, i).duplicate();
            x.get(data, i == 0 ? 0 : w * h + (i - 1) * w * h / 2, x.remaining());
        }
        frames.clear();
        frames.offer(new Frame(images.getTimeStamp(image), w, h, data));
        return 0;
    }

    private void track(long n, int w, int h, byte[] data) {
        core.onCameraBuffer(data);
        int features = 0;
        for (int v = 0; v + 4 < h; v += 8) {
            for (int u = 0; u + 4 < w; u += 8) {
                int c = data[v * w + u] & 255;
                if (Math.abs(c - (data[v * w + u + 4] & 255)) > 32 || Math.abs(c - (data[(v + 4) * w + u] & 255)) > 32) features++;
            }
        }
        int[] states = new int[3];
        int count = 0;
        float[] centre = null, proj = new float[16], view = new float[16];
        List<float[]> pts;
        boolean on;
        synchronized (this) {
            if (features < MIN_FEATURES) {
                if (tracking) states[count++] = 12;
                if (++lost == LOST_FRAMES) states[count++] = tracked ? 6 : 5;
                tracking = false;
                zone = 0;
            } else {
                pose = Room.pose(n);
                lost = 0;
                if (!tracking) states[count++] = 13;
                tracking = tracked = true;
                int vw = viewW > 0 ? viewW : height, vh = viewH > 0 ? viewH : width;
                centre = hit(vw / 2, vh / 2);
                float d = centre == null ? Float.MAX_VALUE : distance(centre);
                int z = d < NEAR ? 7 : d > FAR ? 8 : 9;
                if (z != zone) states[count++] = zone = z;
                if (z != 9) centre = null;
                projection(proj);
                Matrix.invertM(view, 0, pose, 0);
            }
            on = tracking;
            pts = new ArrayList<>(points);
        }
        for (int i = 0; i < count; i++) core.onPlaneStatus(states[i]);
        if (on) {
            // What to draw: the reticle (6) without points, else each segment between consecutive
            // points (3) and the live one from the last point to the floor at the centre (2), or
            // that point alone (5) while the centre shows no floor in range.
            core.onAnchorStatus(pts.isEmpty() ? 0 : 1);
            if (pts.isEmpty()) core.onAnchorLocation(6, proj, view, null, null);
            for (int i = 1; i < pts.size(); i++) core.onAnchorLocation(3, proj, view, pts.get(i - 1), pts.get(i));
            if (!pts.isEmpty()) core.onAnchorLocation(centre != null ? 2 : 5, proj, view, pts.get(pts.size() - 1), centre);
        }
        core.onCenterPointStatus(1);
    }

    /** The floor point (y = 0) seen at view pixel (x, y), or null above the horizon. */
    private float[] hit(float x, float y) {
        float[] m = pose;
        if (m == null) return null;
        int vw = viewW > 0 ? viewW : height, vh = viewH > 0 ? viewH : width;
        // The image is shown turned a quarter, scaled to the view's height (OBRenderView).
        double s = (double) vh / vw * height / width;
        double u = y / vh * width, v = (1 - (2 * x / vw - 1) / s) / 2 * height;
        double a = -(v - lens[3]) / lens[1], b = -(u - lens[2]) / lens[0];
        double dx = a * m[0] + b * m[4] - m[8], dy = a * m[1] + b * m[5] - m[9], dz = a * m[2] + b * m[6] - m[10];
        double t = -m[13] / dy;
        if (!(t > 0)) return null;
        return new float[]{(float) (m[12] + t * dx), 0, (float) (m[14] + t * dz)};
    }

    private float distance(float[] p) {
        return (float) Math.sqrt(Math.pow(p[0] - pose[12], 2) + Math.pow(p[1] - pose[13], 2) + Math.pow(p[2] - pose[14], 2));
    }

    /** Camera space (GL axes) to the view's clip space, for the image as OBRenderView shows it. */
    private void projection(float[] p) {
        int vw = viewW > 0 ? viewW : height, vh = viewH > 0 ? viewH : width;
        double s = (double) vh / vw * height / width, near = 0.05, far = 100;
        p[0] = (float) (2 * s * lens[1] / height);
        p[8] = (float) (-s * (1 - 2 * lens[3] / height));
        p[5] = (float) (2 * lens[0] / width);
        p[9] = (float) (-(1 - 2 * lens[2] / width));
        p[10] = (float) (-(far + near) / (far - near));
        p[14] = (float) (-2 * far * near / (far - near));
        p[11] = -1;
    }

    /** "key: number" lines of a config file, or null if it can't be read. */
    static Map<String, Double> config(File f) {
        Map<String, Double> m = new HashMap<>();
        try {
            for (String line : Files.readAllLines(f.toPath())) {
                String[] kv = line.split(":", 2);
                if (kv.length == 2 && !line.startsWith("%") && !line.startsWith("#")) {
                    try {
                        m.put(kv[0].trim(), Double.valueOf(kv[1].trim()));
                    } catch (NumberFormatException e) {
                        // not a number
                    }
                }
            }
            return m;
        } catch (IOException e) {
            return null;
        }
    }

    /** A vocabulary file declares its branching k and depth L. */
    private static boolean vocabulary(File f) {
        try {
            return Pattern.compile("\\bk \\d+ L \\d+").matcher(Files.readString(f.toPath())).find();
        } catch (IOException e) {
            return false;
        }
    }

    private record Frame(long n, int w, int h, byte[] data) {
    }

    /** The native side of ONativeMethod: main frames go to the engine of the pointer. */
    @Implements(ONativeMethod.class)
    public static class Frames {
        @Implementation
        protected static int notifyMainFrame(long ptr, Image image) {
            Engine e = LIVE.get(ptr);
            return e == null ? -1 : e.frame(image);
        }

        /** Depth frames and states are accepted and not used: the engine measures from colour. */
        @Implementation
        protected static int notifyTofFrame(long ptr, Image image) {
            return 0;
        }

        @Implementation
        protected static int notifyTofState(long ptr, int state) {
            return 0;
        }
    }
}
