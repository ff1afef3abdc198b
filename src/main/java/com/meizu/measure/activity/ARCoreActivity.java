/*
 * Runs the AR measuring screen. It connects a native SLAM core to the camera render view, the
 * plane overlay, the buttons and the tips, and tears all of these down on destroy. Starting needs
 * two things: the config and vocabulary files copied from assets to storage, and the user's
 * consent in the permission dialog. Whichever of the two finishes last posts START_SLAM to a
 * background handler thread, which resumes the native core. Native callbacks push frames into a
 * rotating five-buffer queue, which a worker splits into Y, U and V planes. Other callbacks report
 * anchors, gathered under a shared lock and redrawn as planes, and report states and error codes,
 * which stateHandler and the tip helpers turn into UI changes.
 */
package com.meizu.measure.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.meizu.measure.R;
import com.meizu.measure.arcore.ArNativeHolder;
import com.meizu.measure.arcore.FrameBuffer;
import com.meizu.measure.arcore.PlaneState;
import com.meizu.measure.arcore.PoseData;
import com.meizu.measure.executor.SharedExecutor;
import com.meizu.measure.listener.OnAnchorLocationListener;
import com.meizu.measure.listener.OnBackgroundBufferListener;
import com.meizu.measure.listener.OnCenterPointListener;
import com.meizu.measure.listener.OnDataStatusListener;
import com.meizu.measure.listener.OnErrorListener;
import com.meizu.measure.listener.OnPlaneStatusListener;
import com.meizu.measure.listener.onRequestLayoutView;
import com.meizu.measure.render.RoundBitmapMaker;
import com.meizu.measure.util.AppLog;
import com.meizu.measure.util.DeviceInfo;
import com.meizu.measure.util.Marker;
import com.meizu.measure.util.PreferenceHelper;
import com.meizu.measure.util.ScreenUtils;
import com.meizu.measure.util.StoragePaths;
import com.meizu.measure.view.ClearAnchorDialog;
import com.meizu.measure.view.ExitDialog;
import com.meizu.measure.view.OBRenderView;
import com.meizu.measure.view.PictureCaptureThread;
import com.meizu.measure.view.PlaneDrawView;

import flyme.support.v7.app.AlertDialog;
import flyme.support.v7.app.PermissionDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Acts as the click listener for all six clickable views and as the capture callback that
 * captureThread reports to.
 */
public class ARCoreActivity extends BaseActivity implements View.OnClickListener,
        PictureCaptureThread.CaptureCallback, Marker {

    /**
     * The only message code that slamHandler acts on. Any other message is ignored there.
     */
    private static final int START_SLAM = 514;
    /**
     * Exactly this many FrameBuffers are created, the same number as the queue capacity. Because
     * every poll is followed by an add, the bounded queue never overflows.
     */
    private static final int FRAME_QUEUE_CAPACITY = 5;
    /**
     * The frame size used to size each FrameBuffer and passed to renderView.updateFrame. 1280 x
     * 960 gives 1,228,800 bytes per full plane.
     */
    private static final int FRAME_W = 1280;
    private static final int FRAME_H = 960;
    private AlertDialog permissionDialog;
    /**
     * Set true in findViews and false as the first step of onDestroy. Once it is false, the native
     * callbacks, the frame worker loop and stateHandler stop acting.
     */
    private boolean active;
    /**
     * yPlane holds 1,228,800 bytes (1280*960), and uPlane and vPlane hold 614,400 each. Together
     * they total 2,457,600 bytes, the size of each FrameBuffer (1280*960*2). The frame worker
     * fills them in this order, and onDestroy sets them to null.
     */
    private byte[] yPlane = new byte[614400 * 2];
    private byte[] uPlane = new byte[614400];
    private byte[] vPlane = new byte[614400];
    private Context context;
    private HandlerThread slamThread;
    private Handler slamHandler;

    private OBRenderView renderView;
    private PlaneDrawView planeDrawView;

    private ImageView deleteButton;
    private ImageView settingButton;
    private ImageView returnButton;
    private ImageView anchorButton;
    private ImageView captureButton;
    private TextView topTipView;
    private TextView contentTipView;
    private TextView addAnchorTip;
    private ImageView displayView;

    /**
     * Poses reported by the native anchor listener. The list is read and changed only while lock
     * is held.
     */
    private ArrayList<PoseData> anchorList;

    /**
     * Read from the "config_bin" preference in findViews. A true value means an earlier run
     * already copied both asset files, so initSlam skips the copy.
     */
    private boolean configExists;
    /**
     * True once the files are on storage for this run. It is checked together with
     * permissionsAccepted to decide when START_SLAM is sent.
     */
    private boolean configCopied;
    /**
     * These values travel as msg.obj to stateHandler, which switches on them. A value with no case
     * there is only stored in arState.
     */
    public enum ArState {NOT_INITIALIZED, AR_STATE_NOT_OK, AR_STATE_LOST, AR_STATE_TOO_CLOSE, AR_STATE_TOO_FAR, START, ANCHOR_HIT_FAILURE, COPY_CONF, STATE_RECENT_LOST, SYSTEM_STATE_OK, INIT_DISTANCE_ERROR}

    private PlaneState planeState = PlaneState.NOT_INITIALIZED;

    /**
     * Holds FRAME_QUEUE_CAPACITY buffers. Both the native buffer callback and the frame worker
     * take from the head and put back at the tail. A buffer's ready flag tells whether it holds a
     * frame that has not been split yet.
     */
    private LinkedBlockingQueue<FrameBuffer> frameQueue;
    private ExecutorService executor;
    /**
     * The shared monitor for anchorList, the frame queue rotation, the plane arrays and the
     * configCopied/permissionsAccepted start check. Java monitors are reentrant, so callbacks that
     * hold it may call addAnchor and refreshPlanes, which take it again.
     */
    private final Object lock = new Object();

    private ArState arState = ArState.NOT_INITIALIZED;
    private PictureCaptureThread captureThread;
    private Handler captureHandler;
    private Runnable captureRunnable;
    /**
     * True from startCapture until the image is shown or the capture fails. While it is set,
     * setControlsEnabled leaves the capture button off.
     */
    private boolean capturing;
    /**
     * Set before SettingActivity starts and cleared in onStart, so onStop does not finish this
     * activity while settings is in front.
     */
    private boolean openingSettings;
    private Handler tipHandler;
    private AnimatorSet animatorSet;

    private String capturePath = null;
    private ClearAnchorDialog clearAnchorDialog;
    private ExitDialog exitDialog;
    private String deviceModel;
    /**
     * Handle of the frame worker task. onDestroy cancels it with interruption.
     */
    private Future<?> frameFuture = null;

    private ObjectAnimator scaleXAnimator = null;
    private ObjectAnimator scaleYAnimator = null;
    private ObjectAnimator translateXAnimator = null;
    private ObjectAnimator translateYAnimator = null;

    /**
     * Package-visible copies of the frame size, used to size the buffers and in
     * renderView.updateFrame.
     */
    int frameWidth = FRAME_W;
    int frameHeight = FRAME_H;
    /**
     * True when consent was accepted now or in an earlier run (the "permission" preference). It
     * gates START_SLAM, finishing in onStop, native release, and System.exit in onDestroy.
     */
    private boolean permissionsAccepted = false;
    /**
     * Has three outcomes. If write access is granted, it locks the capture button and schedules
     * the capture. If the system asks for a rationale, a dialog offers to open the permission
     * screen. Otherwise it requests the permission with request code 1. After a grant, nothing
     * retries the capture; the user must tap again.
     */
    private void startCapture() {
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            capturing = true;
            planeDrawView.setCapture(true);
            planeDrawView.setPlaneReady(false);
            captureButton.setSelected(false);
            captureButton.setEnabled(false);
            captureThread.setSurfaceView(renderView);
            captureThread.setPlaneView(planeDrawView);
            // Removes any pending capture runnable or hide-image runnable. Without this, an older
            // timer could re-enable the button or hide the preview during the new capture.
            captureHandler.removeCallbacksAndMessages(null);
            captureRunnable = new Runnable() {
                @Override
                public void run() {
                    captureThread.run();
                }
            };
            // captureHandler was created on the main thread in initState, so captureThread.run()
            // runs on the main thread after 100 ms. Calling run() directly does not start a new
            // thread.
            captureHandler.postDelayed(captureRunnable, 100);
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.request_permission_title);
            builder.setMessage(R.string.request_permission_desc);
            builder.setNegativeButton(R.string.cancelBtn, (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(R.string.request_permission_open, (dialog, which) -> {
                openPermissionSettings(this);
                dialog.dismiss();
            });
            builder.show();
        } else {
            // Request code 1 is the only code onRequestPermissionsResult accepts without throwing.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Starts a permission screen by intent action, passing this package and the storage
     * permission, with request code 100. If no activity handles the action, startActivityForResult
     * throws ActivityNotFoundException.
     */
    private static void openPermissionSettings(Activity activity) {
        Intent intent = new Intent("com.meizu.flyme.permissioncontroller.SHOW_APPSEC");
        intent.putExtra("style_full_lite", false);
        intent.putExtra("packageName", activity.getPackageName());
        intent.putExtra("permission", Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.startActivityForResult(intent, 100);
    }

    private void removeLastAnchor() {
        // Only the native core is asked here; anchorList is not touched by this method.
        ArNativeHolder.getInstance().getNativeCore().deleteOneAnchor();
    }

    /**
     * Passes the saved image path and the display view's drawing rectangle to the gallery editor.
     * The rectangle is in the view's own coordinates, offset by its scroll.
     */
    private void openCapturedEdit() {
        Rect rect = new Rect();
        displayView.getDrawingRect(rect);
        openLongScreenshotEdit(capturePath, rect);
    }

    /**
     * Runs from the 2 s runnable posted by showCapturedImage. It starts the hide animation and
     * then sets the view GONE.
     */
    private void hideCapturedImage() {
        Animation hideImageAnimation = AnimationUtils.loadAnimation(this, R.anim.hideimage);
        displayView.startAnimation(hideImageAnimation);
        displayView.setVisibility(View.GONE);
    }

    private void openSettings() {
        openingSettings = true;
        startActivity(new Intent(this, SettingActivity.class));
    }

    /**
     * Called on the slam thread when START_SLAM is handled, so the view changes are posted to the
     * UI thread.
     */
    private void showStartTip() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topTipView.setVisibility(View.VISIBLE);
                planeDrawView.setRenderStart(true);
                topTipView.setText(getString(R.string.text_tip_one));
            }
        });
    }

    /**
     * Second step of the asset copy. It runs on the shared executor after the device config is
     * written. It copies the vocabulary asset, records "config_bin" so later runs skip both
     * copies, and then sets configCopied. Any exception is logged and configCopied stays false, so
     * this path never sends START_SLAM for this run.
     */
    private void copyOrbVocabFile() {
        File vocabFile = new File(StoragePaths.getInstance().getVocabPath());
        try {
            // If the file is missing and cannot be created, a storage error is shown and the
            // method returns, leaving configCopied false.
            if (!vocabFile.exists()) {
                if (!vocabFile.createNewFile()) {
                    showStorageError(context, getString(R.string.create_root_file_failure));
                    return;
                }
            }

            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                AppLog.debug("ARCoreActivity", "ORBvoc.fsbin start read ------------");
                inputStream = getAssets().open("ORBvoc.fsbin");

                fos = new FileOutputStream(StoragePaths.getInstance().getVocabPath());
                // read returns -1 at the end of the asset, and each pass writes only the i bytes
                // read. For example, if every read fills the buffer, a 45,000 byte asset is
                // written as 20,480 + 20,480 + 4,040 bytes.
                byte[] b = new byte[20 * 1024];
                int i;
                while ((i = inputStream.read(b)) != -1) {
                    fos.write(b, 0, i);
                }
                fos.flush();
                AppLog.debug("ARCoreActivity", "ORBvoc.fsbin start write flush------------");
                // The preference is stored before configCopied is set under the lock below.
                PreferenceHelper.putBoolean(ARCoreActivity.this,"config_bin",true);

                // Starting needs both the copied config and accepted permissions. Whichever of the
                // two arrives last sends the start message, so the same check also appears in
                // initSlam and in the permission dialog callback, which set and test the two
                // flags under the same lock.
                synchronized (lock) {
                    configCopied = true;
                    if (active && permissionsAccepted) {
                        slamHandler.sendEmptyMessageDelayed(START_SLAM, 0);
                    }
                }
            } catch (Exception e) {
                AppLog.error("copyConfigFile", e.toString());
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Exception e) {
                }
            }

            AppLog.debug("ARCoreActivity", "ORBvoc.fsbin end------------");
        } catch (Exception e) {
            AppLog.error("copyConfigFile", e.toString());
        }
    }

    /**
     * First step of the asset copy. It creates the config file if missing, then on the shared
     * executor copies one of two yaml assets chosen by model prefix and moves on to
     * copyOrbVocabFile. In this class, only initSlam calls it, and only when no earlier copy is
     * recorded.
     */
    private void copyDeviceConfigFile() {
        File configFile = new File(StoragePaths.getInstance().getConfigPath());
        try {

            if (!configFile.exists()) {
                if (!configFile.createNewFile()) {
                    showStorageError(context, getString(R.string.create_root_file_failure));
                    return;
                }
            }

            // Both copies run on the shared executor: the device config first, then the
            // vocabulary. configCopied therefore turns true only after the vocabulary is written.
            // A failed yaml copy is logged and ends there, as a failed vocabulary copy does.
            SharedExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    InputStream inputStream = null;
                    FileOutputStream fos = null;
                    try {
                        // deviceModel is assigned in initState before initSlam reaches this copy.
                        // Any model not starting with "m2091" gets the second yaml.
                        if (deviceModel.startsWith("m2091")) {
                            inputStream = getAssets().open("meizu17pro_config.yaml");
                        } else {
                            inputStream = getAssets().open("meizu18pro_config.yaml");
                        }
                        AppLog.debug("ARCoreActivity", "copy device_config start------------");

                        fos = new FileOutputStream(StoragePaths.getInstance().getConfigPath());
                        byte[] b = new byte[20 * 1024];
                        int i;
                        while ((i = inputStream.read(b)) != -1) {
                            fos.write(b, 0, i);
                        }
                        fos.flush();
                    } catch (Exception e) {
                        AppLog.error("copyConfigFile", e.toString());
                        return;
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (Exception e) {
                        }
                    }
                    AppLog.debug("ARCoreActivity", "copy device_config end------------");
                    copyOrbVocabFile();
                }
            });
        } catch (Exception e) {
            AppLog.error("copyConfigFile", e.toString());
        }
    }

    /**
     * Called from onCreate after findViews, so the views and slamHandler already exist. It creates
     * the anchor list, fills the bounded queue with empty buffers, creates the worker pool, the
     * capture helper and the handlers, and sets a native phone mode by model prefix. It calls
     * initSlam last because the copy task reads deviceModel.
     */
    private void initState() {
        anchorList = new ArrayList<PoseData>();

        frameQueue = new LinkedBlockingQueue<>(FRAME_QUEUE_CAPACITY);
        executor = Executors.newCachedThreadPool();

        settingButton.setSelected(true);

        captureThread = new PictureCaptureThread(context);
        captureThread.setCallback(this);

        // Both handlers take the main looper because onCreate runs on the main thread. Their
        // runnables touch views.
        captureHandler = new Handler();
        tipHandler = new Handler();

        deviceModel = DeviceInfo.getModel();

        for (int i = 0; i < FRAME_QUEUE_CAPACITY; i++) {
            // Each buffer is 1280*960*2 = 2,457,600 bytes, the sum of the three plane arrays.
            FrameBuffer fb = new FrameBuffer(frameWidth * frameHeight * 2);
            frameQueue.add(fb);
        }

        if (deviceModel.startsWith("m2091")) {
            ArNativeHolder.getInstance().getNativeCore().setPhoneMode(1);
        } else {
            ArNativeHolder.getInstance().getNativeCore().setPhoneMode(2);
        }

        initSlam();

    }

    /**
     * Registers the click handlers and every native callback. Callbacks that change views do so
     * through runOnUiThread, or through stateHandler, which runs on the main looper.
     */
    private void bindListeners() {
        captureButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        returnButton.setOnClickListener(this);
        anchorButton.setOnClickListener(this);
        displayView.setOnClickListener(this);
        // Keeps the overlay's layout in step with the render view's aspect ratio.
        renderView.setonRequestLayoutView(new onRequestLayoutView() {
            @Override
            public void layoutView(float aspectRatio) {
                planeDrawView.setRequestLayoutView(aspectRatio);
            }
        });

        ArNativeHolder.getInstance().getNativeCore().setBackgroundBufferListener(new OnBackgroundBufferListener() {
            @Override
            public void bufferCallback(byte[] background_buffer) {
                // Takes the head buffer, fills it with the new frame, marks it ready and puts it
                // back at the tail. All of this happens under lock, so the worker never sees a
                // buffer being filled. The head is reused whether or not the worker has split it
                // yet.
                synchronized (lock) {
                    try {
                        if (active && frameQueue != null && !frameQueue.isEmpty()) {

                            FrameBuffer fb = frameQueue.poll();
                            if (fb != null) {

                                fb.setData(background_buffer);

                                fb.setReady(true);
                                frameQueue.add(fb);
                            }
                        } else {
                            AppLog.error("ARCoreActivity", " color free queue is null, stable queue size: " + frameQueue.size());
                        }
                    } catch (Exception e) {
                        AppLog.error("ARCoreActivity", e.toString());
                    }
                }
            }
        });

        ArNativeHolder.getInstance().getNativeCore().setOnDataStatusListener(new OnDataStatusListener() {
            @Override
            public void dataStatusListener(int status) {
                // Status 0 clears the anchors and disables delete, return and capture. Status 1
                // enables those buttons and also clears the anchors. Any other status changes
                // nothing.
                if (active) {
                    if (status == 0) {
                        releaseAnchorPoints();
                        setControlsEnabled(false);
                    } else if (status == 1) {
                        setControlsEnabled(true);
                        releaseAnchorPoints();
                    }
                }
            }
        });

        ArNativeHolder.getInstance().getNativeCore().setAnchorListener(new OnAnchorLocationListener() {
            @Override
            public void anchorValue(int trackingState, float[] projection, float[] view, float[] position, float[] rotation) {
                if (active) {
                    synchronized (lock) {
                        PoseData poseData = new PoseData();
                        // State 6 carries no pose, state 5 carries no rotation
                        if (trackingState == 6) {
                            poseData.clear();
                        } else if (trackingState == 5) {
                            poseData.setProjection(projection);
                            poseData.setView(view);
                            poseData.setPosition(position);
                        } else {
                            poseData.setProjection(projection);
                            poseData.setView(view);
                            poseData.setPosition(position);
                            poseData.setRotation(rotation);
                        }
                        // The tracking state is stored on every pose, including cleared ones, so
                        // refreshPlanes can rebuild the same shape later.
                        poseData.setTrackingState(trackingState);
                        addAnchor(poseData);
                    }
                }
            }
        });

        ArNativeHolder.getInstance().getNativeCore().setCenterPointListener(new OnCenterPointListener() {
            @Override
            public void centerPointListener(int pointResult) {
                if (active) {
                    synchronized (lock) {
                        // Only a result of 1 rebuilds the planes and asks for a redraw. The lock
                        // is held across both steps, and refreshPlanes takes it again reentrantly.
                        if (pointResult == 1) {
                            refreshPlanes();
                            renderView.requestRender();
                        }
                    }
                }
            }
        });

        ArNativeHolder.getInstance().getNativeCore().setOnPlaneStatusListener(new OnPlaneStatusListener() {
            @Override
            public void planeStatusListener(PlaneState state) {
                if (active) {
                    // Each state leads to at most one action. BEYOND_RANGE and INIT_DISTANCE_ERROR
                    // show a one second tip, and ADSORB_ANCHOR_TIP vibrates. The listed tracking
                    // states become an ArState sent to stateHandler, with AR_STATE_NORMAL mapped
                    // to START. Any other state is ignored.
                    Runnable tipRunnable = null;
                    if (state == PlaneState.BEYOND_RANGE) {
                        tipRunnable = new Runnable() {
                            @Override
                            public void run() {
                                showTip(getString(R.string.beyond_measure_range), 1000);
                            }
                        };
                    } else if (state == PlaneState.ADSORB_ANCHOR_TIP) {
                        vibrate();
                    } else {
                        Message msg = new Message();
                        if (state == PlaneState.NOT_INITIALIZED) {
                            msg.obj = ArState.NOT_INITIALIZED;
                        } else if (state == PlaneState.AR_STATE_NOT_OK) {
                            msg.obj = ArState.AR_STATE_NOT_OK;
                        } else if (state == PlaneState.AR_STATE_LOST) {
                            msg.obj = ArState.AR_STATE_LOST;
                        } else if (state == PlaneState.AR_STATE_TOO_CLOSE) {
                            msg.obj = ArState.AR_STATE_TOO_CLOSE;
                        } else if (state == PlaneState.AR_STATE_TOO_FAR) {
                            msg.obj = ArState.AR_STATE_TOO_FAR;
                        } else if (state == PlaneState.AR_STATE_NORMAL) {
                            msg.obj = ArState.START;
                        } else if (state == PlaneState.STATE_RECENT_LOST) {
                            msg.obj = ArState.STATE_RECENT_LOST;
                        } else if (state == PlaneState.SYSTEM_STATE_OK) {
                            msg.obj = ArState.SYSTEM_STATE_OK;
                        } else if (state == PlaneState.INIT_DISTANCE_ERROR) {
                            tipRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    showTip(getString(R.string.init_distance_error_tip), 1000);
                                }
                            };
                        } else {
                            // Unlisted states end the callback here, before any message or tip.
                            return;
                        }
                        // INIT_DISTANCE_ERROR sets a tip instead of msg.obj, so no message is sent
                        // for it.
                        if (tipRunnable == null) {
                            stateHandler.sendMessage(msg);
                        }
                    }

                    if (tipRunnable != null)
                        runOnUiThread(tipRunnable);
                }
            }
        });

        // Error codes reported by the native core
        ArNativeHolder.getInstance().getNativeCore().setOnErrorListener(new OnErrorListener() {
            @Override
            public void onError(int code, String msg) {
                if (active) {
                    // Code 1 shows a tip and code 3 vibrates. Code 11 reaches stateHandler as
                    // ANCHOR_HIT_FAILURE. Codes -30 to -35 and 10 show a content tip that stays
                    // until hidden. Code 14 shows or dismisses the exit dialog. Other codes are
                    // ignored.
                    if (code == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showTip(getString(R.string.anchor_beyond_count), 1000);
                            }
                        });

                    } else if (code == 3) {
                        vibrate();
                    } else if (code == 11) {
                        Message message = new Message();
                        message.obj = ArState.ANCHOR_HIT_FAILURE;
                        stateHandler.sendMessage(message);
                    } else if (code == -30) {
                        setContentTip(true, getString(R.string.camera_open_error));
                    } else if (code == -31) {
                        setContentTip(true, getString(R.string.config_camera_error));
                    } else if (code == -32) {
                        setContentTip(true, getString(R.string.camera_resume_error));
                    } else if (code == -33) {
                        setContentTip(true, getString(R.string.camera_get_config_error));
                    } else if (code == -34) {
                        setContentTip(true, getString(R.string.camera_set_config_error));
                    } else if (code == -35) {
                        setContentTip(true, getString(R.string.camera_parameters__error));
                    } else if (code == 10) {
                        setContentTip(true, getString(R.string.create_failure));
                    } else if (code == 14) {
                        // The message text decides: any "1" in it dismisses the exit dialog,
                        // otherwise a new dialog is shown.
                        if (msg.contains("1")) {
                            dismissExitDialog();
                        } else {
                            showExitDialog();
                        }
                    }
                }
            }
        });
    }

    /**
     * Prepares the storage folders. It then either starts the asset copy or, when an earlier run
     * already copied the files, marks them copied and sends START_SLAM if consent is given. If the
     * root folder cannot be created, an error is shown and nothing starts.
     */
    private void initSlam() {

        if (!StoragePaths.getInstance().initRootDir(context)) {
            showStorageError(context, getString(R.string.create_root_folder_failure));
            return;
        }
        StoragePaths.getInstance().createSlamLogDir();
        StoragePaths.getInstance().createScreenshotDir();

        String rootDir = StoragePaths.getInstance().getRootDir();
        if (!TextUtils.isEmpty(rootDir)) {
            // The native files are loaded only when a root path is known; an empty path skips the
            // load.
            ArNativeHolder.getInstance().getNativeCore().loadSlamBinFile(rootDir);
        }

        if (!configExists) {
            // The copy is not started once the activity is inactive.
            if (active) {
                copyDeviceConfigFile();
            }
        } else {
            configCopied = true;
            if (active && permissionsAccepted) {
                slamHandler.sendEmptyMessageDelayed(START_SLAM, 0);
            }
        }
    }

    /**
     * Appends under lock. Callers already holding lock re-enter it.
     */
    public void addAnchor(PoseData poseData) {
        synchronized (lock) {
            anchorList.add(poseData);
        }
    }

    private void resumeSlam() {
        ArNativeHolder.getInstance().getNativeCore().onResume(context);
    }

    /**
     * Besides finding the views, it sets active, reads the "config_bin" flag and starts the
     * handler thread whose handler runs START_SLAM. It must run before initState and the consent
     * callback, which both use slamHandler.
     */
    private void findViews() {
        renderView = findViewById(R.id.rv_render_view);
        planeDrawView = findViewById(R.id.plane_render);

        deleteButton = findViewById(R.id.iv_ar_delete);
        settingButton = findViewById(R.id.iv_ar_setting);
        returnButton = findViewById(R.id.iv_ar_return);
        anchorButton = findViewById(R.id.iv_ar_anchor);
        captureButton = findViewById(R.id.iv_ar_capture);
        topTipView = findViewById(R.id.tv_top_text_tip);
        contentTipView = findViewById(R.id.tv_content_text_tip);
        addAnchorTip = findViewById(R.id.tv_add_anchor);
        displayView = findViewById(R.id.iv_display);

        active = true;
        configExists = PreferenceHelper.getBoolean(ARCoreActivity.this, "config_bin",false);

        slamThread = new HandlerThread("initSlam");
        slamThread.start();
        slamHandler = new Handler(slamThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // showStartTip posts its work to the UI thread, and the native core is then
                // resumed on this background thread.
                if (msg.what == START_SLAM) {
                    showStartTip();
                    resumeSlam();
                }
            }
        };
    }

    /**
     * Marks the overlay ready and turns the anchor button on. stateHandler calls it when the state
     * becomes START.
     */
    private void enableAnchorButton() {
        planeDrawView.setPlaneReady(true);
        anchorButton.setSelected(true);
        anchorButton.setEnabled(true);
    }


    @Override
    public void onClick(View v) {
        // Any click first hides the content tip, then dispatches by view id.
        setContentTip(false, null);
        switch (v.getId()) {
            case R.id.iv_ar_delete:
                confirmClearAnchors();
                break;
            case R.id.iv_ar_setting:
                openSettings();
                break;
            case R.id.iv_ar_return:
                removeLastAnchor();
                break;
            case R.id.iv_ar_anchor:
                hitAnchorAtCenter();
                break;
            case R.id.iv_ar_capture:
                startCapture();
                break;
            case R.id.iv_display:
                openCapturedEdit();
                break;
        }
    }

    /**
     * Hits the native core at the view center using integer division. For example, a 1080 x 1440
     * view sends (540, 720).
     */
    private void hitAnchorAtCenter() {
        int width = renderView.getViewWidth();
        int height = renderView.getViewHeight();
        ArNativeHolder.getInstance().getNativeCore().OnTouched(width / 2, height / 2);
    }

    /**
     * Rebuilds the overlay from copies of every stored anchor, keeping the same fields the anchor
     * listener kept for each tracking state. It then passes the current Y, U and V planes to the
     * render view and refreshes the overlay. Holding lock keeps the frame worker from rewriting
     * the planes during updateFrame.
     */
    private void refreshPlanes() {
        synchronized (lock) {
            if (active) {
                planeDrawView.clearPlanes();
                for (int i = 0; i < anchorList.size(); i++) {
                    PoseData src = anchorList.get(i);
                    PoseData poseData = new PoseData();
                    if (src.getTrackingState() == 6) {
                        poseData.clear();
                    } else if (src.getTrackingState() == 5) {
                        poseData.setProjection(src.getProjection());
                        poseData.setView(src.getView());
                        poseData.setPosition(src.getPosition());
                    } else {
                        poseData.setProjection(src.getProjection());
                        poseData.setView(src.getView());
                        poseData.setPosition(src.getPosition());
                        poseData.setRotation(src.getRotation());
                    }
                    poseData.setTrackingState(src.getTrackingState());
                    planeDrawView.addPlane(poseData);
                }
                renderView.updateFrame(frameWidth, frameHeight, yPlane, uPlane,vPlane);
                planeDrawView.refresh();
            }
        }
    }

    /**
     * Runs on the main looper, so each case may touch views directly. arState keeps the last state
     * received. Nothing happens once the activity is inactive.
     */
    @SuppressLint("HandlerLeak")
    private Handler stateHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            if (active) {
                arState = (ArState) msg.obj;
                switch (arState) {
                    case AR_STATE_NOT_OK:
                        resetPlaneState();
                        topTipView.setText(getString(R.string.initialization_failure));
                        break;
                    case AR_STATE_LOST:
                        anchorButton.setEnabled(false);
                        topTipView.setVisibility(View.VISIBLE);
                        topTipView.setText(getString(R.string.data_lost));
                        // Losing tracking drops every anchor in the native core, in the list and
                        // on the overlay.
                        clearAnchors();
                        break;
                    case AR_STATE_TOO_CLOSE:
                    // Both distance states show the same persistent tip and hide the top tip.
                    case AR_STATE_TOO_FAR:

                        setContentTip(true, getString(R.string.init_distance_error_tip));
                        if (topTipView.getVisibility() == View.VISIBLE) {
                            topTipView.setVisibility(View.GONE);
                        }
                        break;
                    case START:
                        setContentTip(false, null);
                        enableAnchorButton();
                        break;
                    case ANCHOR_HIT_FAILURE:
                        showTip(getString(R.string.anchor_hit_failure), 1000);
                        break;
                    case STATE_RECENT_LOST:
                        anchorButton.setEnabled(false);
                        planeDrawView.setRenderStart(false);
                        break;
                    case SYSTEM_STATE_OK:
                        // Tracking is back: the anchor button is enabled and the tips give way to
                        // rendering.
                        anchorButton.setEnabled(true);
                        setContentTip(false, null);
                        planeDrawView.setRenderStart(true);
                        if (topTipView.getVisibility() == View.VISIBLE) {
                            topTipView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        }
    };

    /**
     * Turns anchor placement off. onStart calls this and then re-enables the button without
     * selecting it.
     */
    private void resetPlaneState() {
        planeDrawView.setPlaneReady(false);
        anchorButton.setSelected(false);
        anchorButton.setEnabled(false);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(20);
    }

    /**
     * Loops on the cached pool until active is false or an exception ends a pass. When the queue
     * is not empty, it takes the head buffer under lock. A buffer that is not ready goes back to
     * the tail; a ready one is split into the three planes and returned as not ready.
     */
    private void startFrameWorker() {
        frameFuture = executor.submit(new Runnable() {
            @Override
            public void run() {
                while (active) {
                    try {

                        if (frameQueue.isEmpty() == false) {
                            synchronized (lock) {

                                FrameBuffer fb = frameQueue.poll();
                                if (fb != null) {

                                    if (!fb.isReady()) {
                                        frameQueue.add(fb);
                                        continue;
                                    }

                                    byte[] data = fb.getData();

                                    // Split the frame into its three planes
                                    System.arraycopy(data, 0, yPlane, 0, yPlane.length);
                                    // U starts right after the Y bytes, at offset 1,228,800, and V
                                    // starts at 1,843,200. arraycopy throws if data holds fewer
                                    // than 2,457,600 bytes, and the catch below logs it.
                                    System.arraycopy(data, yPlane.length, uPlane, 0, uPlane.length);
                                    System.arraycopy(data, yPlane.length + uPlane.length, vPlane, 0, vPlane.length);

                                    // Clearing the flag before re-adding keeps the next pass from
                                    // splitting the same frame again.
                                    fb.setReady(false);
                                    frameQueue.add(fb);
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppLog.error("ARCoreActivity", e.toString());
                    }
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Returning from settings clears the flag, so a later onStop finishes the activity again.
        openingSettings = false;
        AppLog.error("ARCoreActivity", "onStart------");
        resetPlaneState();
        renderView.onResume();
        anchorButton.setEnabled(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 1 comes from startCapture. Any other code throws IllegalStateException, so
        // a new permission request needs its own case here.
        switch (requestCode) {
            case 1: {
                // The result is only logged. Capture is not restarted after the request.
                // An interrupted request delivers no results.
                if (grantResults.length > 0) {
                    Log.d("ARCoreActivity", "WRITE_EXTERNAL_STORAGE grantResults " + grantResults[0]);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }

    /**
     * Builds a new dialog on each call. Cancel dismisses it and the remind row toggles its
     * checkbox. Clear removes all anchors from the native core, the list and the overlay, then
     * saves the checkbox as "anchor_clear_state".
     */
    protected void showClearAnchorDialog() {
        clearAnchorDialog = new ClearAnchorDialog(ARCoreActivity.this);
        if (!clearAnchorDialog.isShowing()) {
            clearAnchorDialog.show();
            clearAnchorDialog.setCanceledOnTouchOutside(true);
        }
        clearAnchorDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnchorDialog.dismiss();
            }
        });
        clearAnchorDialog.setRemindClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAnchorDialog.toggleChecked();
            }
        });
        clearAnchorDialog.setClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArNativeHolder.getInstance().getNativeCore().clearAnchor();
                releaseAnchorPoints();
                planeDrawView.clearPlanes();
                boolean remindState = clearAnchorDialog.isChecked();
                // When this is saved as true, confirmClearAnchors later clears without asking.
                PreferenceHelper.putBoolean(context, "anchor_clear_state", remindState);
                clearAnchorDialog.dismiss();
            }
        });
    }

    /**
     * Order matters here. The layout is set before findViews, and findViews creates slamHandler
     * and sets active before any start check. initState and bindListeners run before the native
     * thread and the frame worker start, because the worker reads frameQueue from its first pass.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = ARCoreActivity.this;
        initRootState();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_arcore);
        AppLog.error("ARCoreActivity", "onCreate------");
        findViews();

        SharedPreferences sp = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // Consent from an earlier run is kept in this private preference. configCopied is still
        // false at this point, since only initSlam (called later from initState) and the copy task
        // set it. On this path START_SLAM therefore comes from one of those two.
        if (sp.getBoolean("permission", false)) {
            permissionsAccepted = true;
            if (active && configCopied) {

                slamHandler.sendEmptyMessageDelayed(START_SLAM, 0);

            }
        } else {
            PermissionDialogBuilder permissionBuilder = new PermissionDialogBuilder(this);
            permissionBuilder.setAppName(getResources().getString(R.string.app_name));
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.INTERNET};
            permissionBuilder.setPermissions(permissions, getResources().getStringArray(R.array.permission_desc));
            // With isChecked true and whichButton false, consent is recorded and START_SLAM is
            // sent if the files are already copied. With isChecked false, the activity finishes.
            // With both true, nothing happens.
            permissionBuilder.setOnConsentListener((dialog, whichButton, isChecked) -> {
                if (isChecked) {
                    if (!whichButton) {
                        sp.edit().putBoolean("permission", true).apply();
                        synchronized (lock) {
                            permissionsAccepted = true;
                            if (active && configCopied) {
                                slamHandler.sendEmptyMessageDelayed(START_SLAM, 0);
                            }
                        }
                    }
                } else {
                    finish();
                }
            });
            permissionDialog = permissionBuilder.show();
            permissionDialog.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        }
        initState();
        bindListeners();
        ArNativeHolder.getInstance().getNativeCore().startThread();
        startFrameWorker();

    }

    /**
     * Back opens the home screen instead of finishing, and the event is consumed. onStop then
     * finishes the activity if consent was given and settings is not opening.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    private void confirmClearAnchors() {
        // Skips the dialog when the remind box was saved as checked.
        if (PreferenceHelper.getBoolean(context, "anchor_clear_state", false)) {
            clearAnchors();
        } else {
            showClearAnchorDialog();
        }
    }

    private void clearAnchors() {
        ArNativeHolder.getInstance().getNativeCore().clearAnchor();
        releaseAnchorPoints();
        planeDrawView.clearPlanes();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppLog.error("ARCoreActivity", "onResume------ ");
    }

    /**
     * Clears the capture state and re-enables the capture button on the UI thread.
     */
    @Override
    public void onCaptureFailed(final String message) {
        capturing = false;
        planeDrawView.setCapture(false);
        showCaptureError(context, getString(R.string.capture_failure));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                captureButton.setSelected(true);
                captureButton.setEnabled(true);
            }
        });
    }

    /**
     * Stores the path and shows the preview on the UI thread; capturing is cleared there, in
     * showCapturedImage.
     */
    @Override
    public void onCaptureSaved(final String imagePath) {
        planeDrawView.setCapture(false);
        capturePath = imagePath;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showCapturedImage();
            }
        });
    }

    /**
     * Shows the saved image with rounded corners (radius 40), animates it toward a corner, and
     * after 2 s re-enables the capture button and hides the image. An empty path returns at once,
     * and a missing file shows the capture error. If decoding returns null, the view is still
     * shown with whatever image it already held.
     */
    private void showCapturedImage() {
        capturing = false;
        if (TextUtils.isEmpty(capturePath)) {
            return;
        }
        try {
            File imageFile = new File(capturePath);
            if (!imageFile.exists()) {
                showCaptureError(context, getString(R.string.capture_failure));
                return;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(capturePath);
            if (bitmap != null) {
                Bitmap roundedBitmap = RoundBitmapMaker.makeRounded(bitmap, bitmap.getWidth(), bitmap.getHeight(), 40, 0);
                displayView.setImageBitmap(roundedBitmap);
                if (captureRunnable != null) {
                    captureHandler.removeCallbacks(captureRunnable);
                    captureRunnable = null;
                }
            }
            displayView.setVisibility(View.VISIBLE);
            animateToCorner(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this), true);
            captureRunnable = new Runnable() {
                @Override
                public void run() {
                    captureButton.setSelected(true);
                    captureButton.setEnabled(true);
                    hideCapturedImage();
                }
            };
            captureHandler.postDelayed(captureRunnable, 2000);
        } catch (Exception e) {
            AppLog.error("ARCoreActivity", e.toString());
        }
    }

    /**
     * Runs four 500 ms animations together. Scale X and Y go from 1 to fixed factors, and
     * translation X and Y go from 1 px to fixed pixel offsets.
     */
    private void animateToCorner(int screenWidth, int screenHeight, boolean beginFromSmaller) {
        animatorSet = new AnimatorSet();

        scaleXAnimator = ObjectAnimator.ofFloat(displayView, "scaleX", 1.0f, 0.22962964f);
        scaleYAnimator = ObjectAnimator.ofFloat(displayView, "scaleY", 1.0f, 0.24304889f);
        translateXAnimator = ObjectAnimator.ofFloat(displayView, "translationX", 1.0f, -388.0f);
        translateYAnimator = ObjectAnimator.ofFloat(displayView, "translationY", 1.0f, 761.5f);

        scaleXAnimator.setDuration(500);
        scaleYAnimator.setDuration(500);
        translateXAnimator.setDuration(500);
        translateYAnimator.setDuration(500);

        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(translateXAnimator).with(translateYAnimator);
        animatorSet.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.error("ARCoreActivity", "onPause------1");
        // A consent dialog still showing is cancelled when the activity pauses.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.cancel();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppLog.error("ARCoreActivity", "onStop------1");

        // With consent given, rendering stops and all anchors are cleared. Unless settings is
        // being opened, the activity also finishes.
        if (permissionsAccepted) {
            renderView.onPause();
            clearAnchors();
            if (!openingSettings) {
                finish();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Clearing active first makes the frame worker, stateHandler and the native callbacks stop
        // acting. Teardown then runs in this order: cancel pending UI runnables, quit the slam
        // thread after the messages already due, release capture, and interrupt the worker and its
        // pool.
        active = false;
        super.onDestroy();
        AppLog.error("ARCoreActivity", "onDestroy------");

        // The teardown runs also when the consent was refused, which finishes the activity.
        if (exitDialog != null)
            exitDialog.dismiss();

        captureHandler.removeCallbacksAndMessages(null);
        tipHandler.removeCallbacksAndMessages(null);

        slamThread.quitSafely();

        captureThread.release();
        captureThread = null;
        if (frameFuture != null) {
            frameFuture.cancel(true);
            frameFuture = null;
        }

        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }

        // At most FRAME_QUEUE_CAPACITY buffers are polled and cleared.
        for (int i = 0; i < FRAME_QUEUE_CAPACITY; i++) {
            if (frameQueue.isEmpty() == false) {
                FrameBuffer fb = frameQueue.poll();
                if (fb != null) {
                    fb.clear();
                }
            }
        }
        frameQueue = null;

        synchronized (lock) {

            // The native core is released only when both start flags are true, the same condition
            // under which START_SLAM is sent.
            if (configCopied && permissionsAccepted) {
                ArNativeHolder.getInstance().getNativeCore().onPause();
                ArNativeHolder.getInstance().getNativeCore().release();
            }

            frameQueue = null;
            yPlane = null;
            uPlane = null;
            vPlane = null;
            // The renderer is released while lock is held, so a refreshPlanes already running
            // finishes first.
            renderView.releaseRenderer();
        }

        // Ends the whole process after the teardown above, once permissions were accepted.
        if (permissionsAccepted) {
            System.exit(0);
        }

    }

    /**
     * Posted to the UI thread; the native data status callback calls it. Enabling hides the
     * add-anchor hint, turns delete and return on, and turns capture on only when no capture is
     * running. Disabling turns all three off.
     */
    public void setControlsEnabled(final boolean enabled) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    if (addAnchorTip.getVisibility() != View.GONE) {
                        addAnchorTip.setVisibility(View.GONE);
                    }
                    deleteButton.setEnabled(true);
                    returnButton.setEnabled(true);
                    deleteButton.setSelected(true);
                    returnButton.setSelected(true);
                    if (!capturing) {
                        captureButton.setSelected(true);
                        captureButton.setEnabled(true);
                    }
                } else {
                    captureButton.setEnabled(false);
                    deleteButton.setEnabled(false);
                    returnButton.setEnabled(false);
                    captureButton.setSelected(false);
                    deleteButton.setSelected(false);
                    returnButton.setSelected(false);
                }
            }
        });
    }

    /**
     * Shows msg for duration ms. If the tip view is already visible, its text is kept and only the
     * hide timer restarts. Each call cancels the earlier hide, so the last call's duration counts.
     * It must run on the main thread, where tipHandler posts.
     */
    private void showTip(final String msg, final int duration) {

        if (contentTipView.getVisibility() != View.VISIBLE) {
            contentTipView.setVisibility(View.VISIBLE);
            contentTipView.setText(msg);
        }

        tipHandler.removeCallbacksAndMessages(null);
        tipHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                contentTipView.setVisibility(View.GONE);
            }
        }, duration);

    }

    /**
     * Opens an explicit gallery editor component with request code 520. If that component is
     * absent, startActivityForResult throws ActivityNotFoundException.
     */
    private void openLongScreenshotEdit(String path, Rect rect) {
        Intent intent = new Intent("com.meizu.media.gallery.LONG_SCREENSHOT_EDIT");
        intent.setComponent(new ComponentName("com.meizu.media.gallery", "com.meizu.media.gallery.filtershow.editlongcrop.LongCropEditActivity"));
        intent.setPackage("com.meizu.media.gallery");
        intent.setType("image/*");
        intent.putExtra("filePath", path);
        intent.putExtra("dst", rect);
        intent.putExtra("quickScreenshot", true);
        startActivityForResult(intent, 520);
    }

    /**
     * Shows the tip with no timer, or hides the view. As in showTip, the text is set only when the
     * view was not already visible, so a second tip keeps the first text.
     */
    private void setContentTip(final boolean show, final String tip) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    if (contentTipView.getVisibility() != View.VISIBLE) {
                        contentTipView.setVisibility(View.VISIBLE);
                        contentTipView.setText(tip);
                    }
                } else {
                    contentTipView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clears each pose and then empties the list, all under lock.
     */
    public void releaseAnchorPoints() {
        synchronized (lock) {
            for (PoseData poseData : anchorList) {
                poseData.clear();
            }
            anchorList.clear();
        }
    }

    /**
     * Does nothing if no exit dialog was ever created.
     */
    private void dismissExitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
            }
        });
    }

    /**
     * Creates a new dialog on the UI thread each time. Confirming pauses and releases the native
     * core and ends the process with System.exit(0).
     */
    private void showExitDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                exitDialog = new ExitDialog(context);
                exitDialog.show();
                exitDialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                        ArNativeHolder.getInstance().getNativeCore().onPause();
                        ArNativeHolder.getInstance().getNativeCore().release();
                        System.exit(0);
                    }
                });
            }
        });
    }


}
