/*
 * GLSurfaceView that acts as its own GLES 2.0 Renderer and draws camera frames through a
 * YuvTextureRenderer. updateFrame hands Y, U and V byte planes to the renderer. Drawing happens on
 * the GL thread, and only when a render is requested. When the surface size changes, the view
 * scales the quad's x coordinates by the screen's aspect relative to 640x480, reports that factor
 * to the layout listener and passes the new size to the native AR core. renderer.init runs in
 * onSurfaceCreated, so the renderer's GL setup waits until a context exists.
 */
package com.meizu.measure.view;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.meizu.measure.arcore.ArNativeHolder;
import com.meizu.measure.listener.onRequestLayoutView;
import com.meizu.measure.render.YuvTextureRenderer;
import com.meizu.measure.util.Marker;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OBRenderView extends GLSurfaceView implements GLSurfaceView.Renderer, Marker {
    private YuvTextureRenderer renderer;
    private onRequestLayoutView layoutListener;
    private Context context;
    private int viewWidth = 0;
    private int viewHeight = 0;

    public OBRenderView(Context context) {
        this(context, null);
    }

    public OBRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setEGLContextClientVersion(2);
        setRenderer(this);
        // Drawing is on demand rather than continuous, and updateFrame does not request a render
        // itself.
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        initRenderer();
    }

    private void initRenderer() {
        renderer = new YuvTextureRenderer(context);
    }

    /**
     * The renderer always exists here, because both constructors reach initRenderer.
     */
    public void releaseRenderer(){
        renderer.release();
    }

    public void updateFrame(int frameW, int frameH, byte[] ydata, byte[] udata, byte[] vdata) {
        if (renderer != null) {
            renderer.updateFrame(frameW, frameH, ydata, udata, vdata);
        }
    }

    public void setRatioWH(float ratio) {
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setonRequestLayoutView(onRequestLayoutView listener) {
        layoutListener = listener;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (renderer != null) {
            // Takes the view's own monitor, so any other block that synchronizes on this view
            // cannot run during a draw.
            synchronized (this) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glClearColor(0, 0, 0, 1f);
                renderer.draw();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        // Scales x by the screen's height/width against a 640x480 frame. For example, 1080x2160
        // gives ratio 2.0, and 2.0*480/640 = 1.5, so the even entries 0, 2, 4 and 6 of
        // vertexCoords become -1.5 or 1.5.
        float ratio = height * 1.0f / width;
        float newWidthHeightRatio = ratio * 480 / 640;
        renderer.vertexCoords[0] = -newWidthHeightRatio;
        renderer.vertexCoords[2] = newWidthHeightRatio;
        renderer.vertexCoords[4] = -newWidthHeightRatio;
        renderer.vertexCoords[6] = newWidthHeightRatio;
        // This call has no null check, so setonRequestLayoutView must be called before the surface
        // first changes size, or it throws NullPointerException.
        layoutListener.layoutView(newWidthHeightRatio);
        // Called after the coordinate edits so that the renderer receives the new x values.
        renderer.uploadVertices();
        GLES20.glViewport(0, 0, width, height);
        renderer.setSize(width, height);
        // Forwards the new width and height to the native core through the ArNativeHolder
        // singleton.
        ArNativeHolder.getInstance().getNativeCore().onDisplayGeometryChanged(0, width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Runs on the GL thread once the context exists; GL objects cannot be created earlier, for
        // example in the constructor.
        renderer.init();
    }
}
