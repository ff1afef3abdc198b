/*
 * Takes a screenshot of a SurfaceView with PixelCopy, draws PlaneDrawView's measurement overlay
 * onto it and saves the result as a JPEG in the screenshot directory. The constructor starts a
 * HandlerThread named capture. PixelCopy delivers its result on that thread's looper, so
 * compression and file writing happen there and not on this thread. The surface view, plane view
 * and callback must be set before start. The callback then reports either the saved path or a
 * failure message. release drops any pending messages and stops the handler thread.
 */
package com.meizu.measure.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;

import com.meizu.measure.R;
import com.meizu.measure.util.AppLog;
import com.meizu.measure.util.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureCaptureThread extends Thread {
    private CaptureCallback callback;
    private PlaneDrawView planeView;
    private SurfaceView surfaceView;
    private Context context;
    private HandlerThread handlerThread;
    /**
     * This handler is bound to the capture looper, and the PixelCopy result callback runs through
     * it.
     */
    private Handler handler;

    public interface CaptureCallback {
        void onCaptureFailed(String message);

        void onCaptureSaved(String path);
    }

    public PictureCaptureThread(Context context) {
        this.context = context;
        handlerThread = new HandlerThread("capture");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Calling release a second time does nothing, because both fields are nulled after use.
     */
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setPlaneView(PlaneDrawView planeView) {
        this.planeView = planeView;
    }

    public void setCallback(CaptureCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // run only sizes the bitmap and issues the copy. It returns before anything is saved, and
        // the result arrives later on the capture thread.
        super.run();
        // The bitmap matches the view's current pixel size; a view that has not been laid out yet
        // has width 0, and createBitmap throws in that case.
        Bitmap sourceBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(surfaceView, sourceBitmap, new PixelCopy.OnPixelCopyFinishedListener() {
            @Override
            public void onPixelCopyFinished(int copyResult) {
                // Only a successful copy saves a file; other results report a failed capture.
                if (copyResult == PixelCopy.SUCCESS) {
                    // Paints the measurement overlay directly onto the copied pixels before they
                    // are compressed.
                    planeView.drawToBitmap(sourceBitmap);
                    // The file name is a time format string from the resources applied to the
                    // current time, followed by .jpg.
                    String title = StoragePaths.getInstance().formatTime(context.getString(R.string.image_file_name_format), System.currentTimeMillis());
                    String fileName = title + ".jpg";
                    // The directory string is concatenated directly, so it must end with a path
                    // separator for the file to land inside that directory.
                    String path = StoragePaths.getInstance().getScreenshotDir() + fileName;
                    File file = new File(path);
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        // 100 is the highest JPEG quality; try-with-resources closes the stream
                        // after the flush, and the file path is reported only if no exception
                        // occurs.
                        sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                        if (callback != null) {
                            callback.onCaptureSaved(path);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onCaptureFailed(e.toString());
                        }
                    } catch (IOException e) {
                        if (callback != null) {
                            callback.onCaptureFailed(e.toString());
                        }
                        AppLog.error("CapturePicture", e.toString());
                    }
                } else if (callback != null) {
                    callback.onCaptureFailed("pixel copy result " + copyResult);
                }
            }
        }, handler);
    }
}
