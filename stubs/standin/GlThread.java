// Stand-in for the GL thread of a GLSurfaceView, which never calls its Renderer under
// Robolectric: a thread of its own creates the surface and passes its size whenever the view is
// laid out at a new size, and draws a frame on each requestRender while the view is resumed.
package standin;

import android.opengl.GLSurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowGLSurfaceView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

@Implements(GLSurfaceView.class)
public class GlThread extends ShadowGLSurfaceView {
    @RealObject
    private GLSurfaceView view;
    private GLSurfaceView.Renderer renderer;
    private ExecutorService gl;
    private final AtomicBoolean dirty = new AtomicBoolean();
    private volatile boolean paused;
    private boolean created;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer r) {
        renderer = r;
        gl = Executors.newSingleThreadExecutor(task -> {
            Thread t = new Thread(task, "GLThread");
            t.setDaemon(true);
            return t;
        });
        view.addOnLayoutChangeListener((v, l, t, r2, b, ol, ot, or, ob) -> {
            int w = r2 - l, h = b - t;
            if (w > 0 && h > 0 && (w != or - ol || h != ob - ot)) {
                gl.execute(() -> {
                    if (!created) renderer.onSurfaceCreated(null, null);
                    created = true;
                    renderer.onSurfaceChanged(null, w, h);
                    renderer.onDrawFrame(null);
                });
            }
        });
    }

    @Implementation
    protected void setRenderMode(int mode) {
    }

    @Implementation
    protected void requestRender() {
        if (gl != null && !paused && dirty.compareAndSet(false, true)) {
            gl.execute(() -> {
                dirty.set(false);
                renderer.onDrawFrame(null);
            });
        }
    }

    @Implementation
    @Override
    protected void onPause() {
        paused = true;
    }

    @Implementation
    @Override
    protected void onResume() {
        paused = false;
    }
}
