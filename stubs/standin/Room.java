// Stand-in for the world in front of the phone's camera: a floor of 10 cm tiles in light and
// dark wood under a plain wall, and the phone held 1.3 m above the floor, looking 50 degrees
// down, until moveDevice or turnDevice moves it as a user would. The camera stand-in renders its
// frames from here; the engine stand-in reads the pose of each frame from here, as the real engine
// knows it from its own tracking.
package standin;

import android.app.Application;
import android.opengl.Matrix;

import com.meizu.measure.util.StoragePaths;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Room {
    static final double FPS = 30;
    private static Application app;
    private static double x, y, z, yaw, pitch;
    /** The pose each of the last frames was exposed with, by frame number. */
    private static final Map<Long, float[]> FRAMES = new LinkedHashMap<>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Long, float[]> eldest) {
            return size() > 8;
        }
    };

    private Room() {
    }

    /** Moves the phone by (dx, dy, dz) metres along the room's axes: x right, y up, z back. */
    public static synchronized void moveDevice(double dx, double dy, double dz) {
        fresh();
        x += dx;
        y += dy;
        z += dz;
    }

    /** Turns the phone by degrees: yaw to the left, pitch up. */
    public static synchronized void turnDevice(double dYaw, double dPitch) {
        fresh();
        yaw += dYaw;
        pitch += dPitch;
    }

    /** Each new app (each test) starts with the phone in the start pose. */
    private static void fresh() {
        if (app == RuntimeEnvironment.getApplication()) return;
        app = RuntimeEnvironment.getApplication();
        x = z = yaw = 0;
        y = 1.3;
        pitch = -50;
        FRAMES.clear();
    }

    /** Camera-to-world matrix (column-major; x right, y up, z back, as GL) of frame n. */
    static synchronized float[] pose(long n) {
        fresh();
        float[] m = FRAMES.get(n);
        if (m != null) return m;
        m = new float[16];
        Matrix.setIdentityM(m, 0);
        Matrix.translateM(m, 0, (float) x, (float) y, (float) z);
        Matrix.rotateM(m, 0, (float) yaw, 0, 1, 0);
        Matrix.rotateM(m, 0, (float) pitch, 1, 0, 0);
        return m;
    }

    /**
     * Lens of the camera {fx, fy, cx, cy}: the device's calibration file as the app installed it,
     * or a plain centred lens while there is none.
     */
    static double[] lens(int w, int h) {
        Map<String, Double> c = Engine.config(new File(StoragePaths.getInstance().getConfigPath()));
        if (c != null && c.keySet().containsAll(Engine.LENS)) {
            double[] k = new double[4];
            for (int i = 0; i < 4; i++) k[i] = c.get(Engine.LENS.get(i));
            return k;
        }
        return new double[]{0.82 * w, 0.82 * w, w / 2.0, h / 2.0};
    }

    /**
     * Exposes frame n into y (w * h bytes) and vu (NV21 chroma, w * h / 2 bytes): each pixel's
     * ray is followed to the floor.
     */
    static void expose(long n, int w, int h, byte[] y, byte[] vu) {
        float[] m;
        synchronized (Room.class) {
            FRAMES.remove(n);
            FRAMES.put(n, m = pose(n));
        }
        double[] k = lens(w, h);
        for (int v = 0; v < h; v++) {
            for (int u = 0; u < w; u++) {
                int tile = tile(m, k, u + 0.5, v + 0.5);
                y[v * w + u] = (byte) (tile < 0 ? 128 : tile == 0 ? 200 : 60);
                if ((u & 1) == 0 && (v & 1) == 0) {
                    int c = v / 2 * w + u;
                    vu[c] = (byte) (tile < 0 ? 128 : tile == 0 ? 140 : 150);
                    vu[c + 1] = (byte) (tile < 0 ? 128 : tile == 0 ? 120 : 110);
                }
            }
        }
    }

    /** 0 or 1 for a light or dark floor tile seen at image point (u, v), -1 for the plain wall. */
    private static int tile(float[] m, double[] k, double u, double v) {
        // The sensor is turned a quarter: image x runs down the portrait screen, image y left.
        double a = -(v - k[3]) / k[1], b = -(u - k[2]) / k[0];
        double dx = a * m[0] + b * m[4] - m[8], dy = a * m[1] + b * m[5] - m[9], dz = a * m[2] + b * m[6] - m[10];
        double s = -m[13] / dy;
        if (s <= 0 || s * Math.sqrt(dx * dx + dy * dy + dz * dz) > 20) return -1;
        return (int) (Math.floor((m[12] + s * dx) / 0.1) + Math.floor((m[14] + s * dz) / 0.1)) & 1;
    }
}
