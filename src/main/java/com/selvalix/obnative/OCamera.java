/*
 * Wraps one camera2 device for a native owner, identified by native_ptr, and sends each captured
 * frame and each TOF state change back through ONativeMethod. Calls run in the order open,
 * configure, startStream, then stopStream and close. The camera callbacks, capture callbacks and
 * image callbacks all run on one private HandlerThread. A one-permit semaphore lets the caller's
 * thread wait for onOpened or onConfigured. In DEPTH16 or raw phase format, TOF metadata is read
 * by putting a command code in the repeating request and waiting on a small queue that
 * ProcessTofResult fills from matching capture results.
 */
package com.selvalix.obnative;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class OCamera {
    private final String version_code = "1.0.9.1";

    private Context m_context;

    /**
     * Started in the constructor; every camera, session, capture and image callback is posted to
     * its looper, so those callbacks never run at the same time as each other.
     */
    private HandlerThread mHThread = null;
    private Handler m_inner_handler = null;

    private String TAG = "OCamera";
    private CameraDevice m_device;

    /**
     * Zero makes createSession use the standard createCaptureSession; any other value is passed as
     * the operating mode to the reflective createCustomCaptureSession.
     */
    private int m_operation_mode = 0;

    private CaptureRequest.Builder mCaptureRequestBuilder;
    private CaptureRequest mCaptureRequest;


    private int m_CameraId = 0;
    private int m_width = 640;
    private int m_height = 480;

    /**
     * When m_format equals this value or DEPTH16, the class takes the TOF path: the TOF metadata
     * calls work, the plain parameter setters return -1, and frames go to notifyTofFrame.
     */
    private final int IMAGEFORMAT_RAW_PHASE = 0x1002;
    private int m_format = ImageFormat.YUV_420_888;

    private final int D2C_REQUEST_CODE = 0x21;
    private final int OTP_REQUEST_CODE = 0x13;
    private final int D2C_WRITE_DATA = 0x20;
    private final int GET_FILTER_CODE = 0x24;
    private String CALIBRATION_REQUEST_KEY_NAME = "com.meizu.factorycalibration.CamCalibrationCMD";
    private String CALIBRATION_RESULT_KEY_NAME = "com.meizu.factorycalibration.CamCalibrationData";
    private String SET_DEPTH_FILTER_KEY_NAME = "com.meizu.tof.FilterSetting";

    private String SENSOR_WORKING_STATE = "com.meizu.dualcamera.bokehTx_enable";


    private final int FILTER_BYTESIZE = 256;

    /**
     * Checked in onConfigured, where null means the TOF keys are built; setTofIntParams sets it
     * back to null.
     */
    private ByteBuffer m_calibration_data = null;

    private ImageReader m_ImageReader;

    /**
     * Passed unchanged to every ONativeMethod notify call; close sets it to 0 before tearing down.
     */
    private long native_ptr = 0;
    private float m_minFocus = 0;
    private float m_maxFocus = 0;
    private String camerainfo = "camera ";
    private Surface mSurface = null;
    public CameraCaptureSession m_Session;

    /**
     * Set by onActive and cleared by onReady and onConfigureFailed; close only aborts and closes
     * the session while this is true.
     */
    private boolean mSessionActive = false;

    /**
     * mTofCmdKey is built once and kept; the three result keys are rebuilt on each initTofCmdKey
     * call, and a null key stops ProcessTofResult from matching.
     */
    private CaptureRequest.Key mTofCmdKey = null;
    private CaptureResult.Key mDataResultKey = null;
    private CaptureResult.Key mCmdResultKey = null;
    private CaptureResult.Key mSensorStateResultKey = null;
    private FPSMeter mFps = new FPSMeter();

    /**
     * One permit, used as a signal: a waiter takes it with a 2500 ms limit, and the device or
     * session callbacks give it back.
     */
    private Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Holds at most 3 answers; offer drops an answer when the queue is full and does not block the
     * camera thread.
     */
    private BlockingDeque<ResultKey> mResponsQueue = new LinkedBlockingDeque<ResultKey>(3);

    /**
     * The command code still waiting for an answer, with 0 meaning none; set by
     * requestResponseData and cleared once a matching result is queued or the wait times out.
     */
    private int mRequestCode = 0;
    /**
     * Last sensor working state sent to the native side; it starts at 1, so the first result
     * reporting a different byte triggers a notify.
     */
    private int mTofWorkingState = 1;

    public OCamera(long native_ptr, Context context) {
        m_context = context;
        this.native_ptr = native_ptr;

        // The thread is started before the Handler is created because getLooper waits for a
        // running thread, and open and createSession pass this handler to the camera.
        mHThread = new HandlerThread(TAG);
        mHThread.start();
        m_inner_handler = new Handler(mHThread.getLooper());
    }


    /**
     * Runs for each completed capture in TOF formats. An answer is queued only while a request is
     * pending and the result echoes the same code; for example, with mRequestCode 0x21 and an
     * echoed int[] whose first entry is 0x21, the data bytes are queued and mRequestCode drops to
     * 0.
     */
    private void ProcessTofResult(TotalCaptureResult result) {
        byte[] value;
        List<CaptureResult.Key<?>> list = result.getKeys();
        // The null check on mCmdResultKey covers a session whose TOF keys were never built or
        // failed to build.
        if (mRequestCode != 0 && mCmdResultKey != null && list.contains(mCmdResultKey)) {
            int[] requestCode = (int[]) result.get(mCmdResultKey);
            if (mRequestCode == requestCode[0] && list.contains(mDataResultKey)) {
                // Cleared before offering, so repeating results that carry the same code do not
                // queue the answer again.
                mRequestCode = 0;
                Log.d(TAG, "result: " + CALIBRATION_RESULT_KEY_NAME);
                value = (byte[]) result.get(mDataResultKey);
                ResultKey key = new ResultKey(requestCode[0], value);
                mResponsQueue.offer(key);
            }

        }
        // The sensor state is read from every TOF result, whether or not a request is pending, and
        // only a change in its first byte is sent to native.
        value = (byte[]) result.get(mSensorStateResultKey);
        if (value != null && mTofWorkingState != value[0]) {
            mTofWorkingState = value[0];
            ONativeMethod.notifyTofState(native_ptr, mTofWorkingState);
        }
    }

    private CameraDevice.StateCallback mCameraDeviceStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onDisconnected(CameraDevice device) {
            Log.d(TAG, " onDisconnected camera");
            releaseCameraStateSem();
        }

        @Override
        public void onError(CameraDevice device, int error) {
            Log.d(TAG, "DeviceState onError: " + error);
            releaseCameraStateSem();
        }

        @Override
        public void onOpened(CameraDevice device) {
            Log.d(TAG, " camera " + m_CameraId + " onOpened");
            // Stored before the permit is released, so the thread that wakes in configure sees the
            // device.
            m_device = device;
            releaseCameraStateSem();
        }
    };

    private CameraCaptureSession.StateCallback mSessionStateCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onActive(CameraCaptureSession session) {
            super.onActive(session);
            // onActive and onReady switch this flag as capture work starts and stops, which tells
            // close whether abortCaptures is needed.
            mSessionActive = true;
            Log.d(TAG, "mSessionActive onActive  " + mSessionActive);
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            mSessionActive = false;
            Log.d(TAG, "mSessionActive  onConfigureFailed  " + mSessionActive);
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            Log.w(TAG, camerainfo + " camera onConfigured ");
            // Set before the permit is released, so startStream sees a non-null session when its
            // wait ends.
            m_Session = session;
            // TOF result keys are built only for the two TOF formats, before the first request is
            // sent, so ProcessTofResult can match from the first result onward.
            if ((ImageFormat.DEPTH16 == m_format || IMAGEFORMAT_RAW_PHASE == m_format)
                    && m_calibration_data == null) {
                initTofCmdKey();
            }
            // Starts the repeating request with the builder made in createSession, so frames flow
            // once the session is configured.
            submitCaptureRequest();
            // Gives back the permit that startStream waits for when m_Session is still null.
            releaseCameraStateSem();
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            super.onReady(session);
            // onReady means no captures are in progress, so close skips abortCaptures.
            mSessionActive = false;
            Log.d(TAG, "mSessionActive  onReady  " + mSessionActive);
        }
    };


    /**
     * Called from the device and session callbacks and from stopStream; releasing never blocks,
     * and each call adds one permit.
     */
    private void releaseCameraStateSem() {
        mCameraOpenCloseLock.release();
    }

    private CameraCaptureSession.CaptureCallback mSessionCaptureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                                        CaptureResult partialResult) {
        }
        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                                       TotalCaptureResult result) {
            // Results are parsed in the depth and raw phase formats, which getTofMetaData accepts.
            if (ImageFormat.DEPTH16 == m_format || IMAGEFORMAT_RAW_PHASE == m_format) {
                ProcessTofResult(result);
            }
        }

    };

    /**
     * The method is looked up by reflection at run time. A missing method or a failed call is
     * logged and returns -1. No session state callback then fires, so m_Session stays unset.
     */
    @SuppressLint("NewApi")
    int createCustomCaptureSession(CameraDevice device,
                                    InputConfiguration inputConfig,
                                    List<OutputConfiguration> outputs,
                                    int operatingMode, CameraCaptureSession.StateCallback cb, Handler handler)
    {
        try {
            // getMethod needs the exact parameter list, so these five classes must match the
            // hidden method's signature in order.
            Method m = CameraDevice.class.getMethod("createCustomCaptureSession",
                    InputConfiguration.class, List.class, int.class, CameraCaptureSession.StateCallback.class, Handler.class);
            m.invoke(m_device,
                    inputConfig, outputs, operatingMode, cb, handler);
            Log.e(TAG, camerainfo + " get method_createCaptureSession ");
        } catch (NoSuchMethodException |IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, camerainfo + "createCustomCaptureSession Exception" + e.toString());
            return -1;
        }
        return 0;
    }

    public static OCamera create(long nativePtr, Context context) {
        return new OCamera(nativePtr, context);
    }

    /**
     * Handles non-TOF formats only. The key code picks a float capture key, the value goes into
     * the shared builder, and the repeating request is sent again so it takes effect on the next
     * frames.
     */
    public int setFloatparams(int key, float value) {
        if (ImageFormat.DEPTH16 == m_format || IMAGEFORMAT_RAW_PHASE == m_format) {
            return -1;
        }
        // Any Throwable gives -1; this includes the NullPointerException thrown when createSession
        // has not yet made mCaptureRequestBuilder.
        try {
            OCameraCode code = OCameraCode.convertFromInt(key);
            switch (code) {
                case NDKCAMERA_LENS_FOCUS_DISTANCE:
                    mCaptureRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, value);
                    break;
                case NDKCAMERA_LENS_LENGTH:
                    mCaptureRequestBuilder.set(CaptureRequest.LENS_FOCAL_LENGTH, value);
                    break;
                default:
                    return -1;
            }
            submitCaptureRequest();
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    public int setIntparams(int key, int value) {
        if (ImageFormat.DEPTH16 == m_format || IMAGEFORMAT_RAW_PHASE == m_format) {
            return -1;
        }
        try {
            OCameraCode code = OCameraCode.convertFromInt(key);
            switch (code) {
                case NDKCAMERA_SENSITIVITY:
                    mCaptureRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, value);
                    break;
                case NDKCAMERA_CONTROL_AE_FPS:
                    // A range with equal ends fixes the AE target frame rate; value 30 gives [30,
                    // 30].
                    Range<Integer> fps = new Range<>(value, value);
                    mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fps);
                    break;
                case NDKCAMERA_CONTROL_AE_MODE:
                    mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, value);
                    break;
                case NDKCAMERA_CONTROL_AF_MODE:
                    mCaptureRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, value);
                    break;
                case NDKCAMERA_LENS_OPTICAL_STABILIZATION_MODE:
                    mCaptureRequestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                            value);
                    break;
                default:
                    return -1;
            }
            submitCaptureRequest();
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * Unlike the int and float setters, the request is sent again inside the matching case, and an
     * unknown key returns -1 without a submit.
     */
    public int setLongparams(int key, long value) {
        if (ImageFormat.DEPTH16 == m_format || IMAGEFORMAT_RAW_PHASE == m_format) {
            return -1;
        }
        try {
            OCameraCode code = OCameraCode.convertFromInt(key);
            switch (code) {
                case NDKCAMERA_EXPOSURE_TIME:
                    mCaptureRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME,
                            value);
                    submitCaptureRequest();
                    break;
                default:
                    return -1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * Builds the vendor keys by reflection. The command result key reuses the request key name
     * with an int[] type, so ProcessTofResult can read back which command a result answers.
     * Returns -1 when the first result key fails and skips the ones after it.
     */
    private int initTofCmdKey() {
        if (mTofCmdKey == null) {
            mTofCmdKey = (CaptureRequest.Key) reflectConstructor(CaptureRequest.Key.class,
                    new Object[]{CALIBRATION_REQUEST_KEY_NAME, int.class});
        }

        mDataResultKey = (CaptureResult.Key) reflectConstructor(
                CaptureResult.Key.class,
                new Object[]{CALIBRATION_RESULT_KEY_NAME, byte[].class});
        if (mDataResultKey == null) {
            Log.e(TAG, "KeyName " + CALIBRATION_RESULT_KEY_NAME + " is null");
            return -1;
        }

        // The log text below names the data key although this branch checks the command result
        // key.
        mCmdResultKey = (CaptureResult.Key) reflectConstructor(CaptureResult.Key.class,
                new Object[]{CALIBRATION_REQUEST_KEY_NAME, int[].class});
        if (mCmdResultKey == null) {
            Log.e(TAG, "KeyName " + CALIBRATION_RESULT_KEY_NAME + " is null");
            return -1;
        }

        mSensorStateResultKey = (CaptureResult.Key) reflectConstructor(CaptureResult.Key.class,
                new Object[]{SENSOR_WORKING_STATE, byte[].class});
        if (mSensorStateResultKey == null) {
            Log.e(TAG, " KeyName " + SENSOR_WORKING_STATE + " is null");
            return -1;
        }

        return 0;
    }

    /**
     * Returns false once the permit is taken, throws RuntimeException after 2500 ms without one,
     * and returns true only when the wait is interrupted; callers test true as the failure case.
     */
    private boolean acquireCameraStateSemTimeout() {
        try {
            if (!mCameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
                throw new RuntimeException("Time out waiting to lock camera opening.");
            }
            return false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.d(TAG, "InterruptedException: " + e.toString());
        }
        return true;
    }



    /**
     * Only for TOF formats. The key picks one of three command codes, and requestResponseData then
     * blocks the caller for up to 6000 ms while it waits for the answer.
     */
    public int getTofMetaData(int key, ByteBuffer buffer) {
        if (ImageFormat.DEPTH16 != m_format && IMAGEFORMAT_RAW_PHASE != m_format) {
            return -1;
        }
        OCameraCode code = OCameraCode.convertFromInt(key);
        Log.d(TAG, "getTofMetaData: " + code);
        int requestCode = 0;
        switch (code) {
            case NDKCAMERA_EXTRINSIC:
                requestCode = D2C_REQUEST_CODE;
                break;
            case NDKCAMERA_OTP_DATA:
                requestCode = OTP_REQUEST_CODE;
                break;
            case NDKCAMERA_ENGINE_FILTER:
                requestCode = GET_FILTER_CODE;
                break;
            default:
                return -1;
        }
        return requestResponseData(requestCode, buffer);
    }

    /**
     * Needs the command key from initTofCmdKey and the builder from createSession. The code stays
     * in the builder after this call, so later repeating requests keep carrying it until it is
     * replaced.
     */
    private int requestResponseData(int requestCode, ByteBuffer buffer) {
        if (mTofCmdKey == null) {
            return -1;
        }
        Log.d(TAG, "request " + mTofCmdKey + ", Key: " + requestCode);
        mCaptureRequestBuilder.set(mTofCmdKey, requestCode);
        // Set before the submit, so a result that arrives quickly on the camera thread is already
        // matched against this code.
        mRequestCode = requestCode;
        submitCaptureRequest();
        try {
            // Blocks the calling thread; the camera thread fills the queue from ProcessTofResult.
            ResultKey data = mResponsQueue.poll(6000, TimeUnit.MILLISECONDS);
            byte[] arr;
            if (data != null) {
                if (data.getKey() == requestCode) {
                    arr = data.getValue();
                    Log.d(TAG, "response arr size: " + arr.length + ", request size: " + buffer.limit());
                    // Copies at most limit bytes, starting at the buffer's current position; a
                    // 300-byte answer into a buffer with limit 256 keeps the first 256 bytes.
                    buffer.put(arr, 0, Math.min(arr.length, buffer.limit()));
                    // Rewound so the caller reads from the start.
                    buffer.position(0);
                    return 0;
                } else {
                    Log.d(TAG, "request " + requestCode + " != " + data.getKey());
                }
            } else  {
                // A late answer is then not queued for the next request.
                mRequestCode = 0;
                Log.d(TAG, "request " + mTofCmdKey + ", Key: " +  " Timeout");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends a raw command value with a request key built again on each call, clears
     * m_calibration_data, and sends the repeating request again; any Throwable gives -1.
     */
    public int setTofIntParams(int key, int value) {
        if (ImageFormat.DEPTH16 != m_format && IMAGEFORMAT_RAW_PHASE != m_format) {
            return -1;
        }
        try {
            OCameraCode code = OCameraCode.convertFromInt(key);
            switch (code) {
                case NDKCAMERA_ENGINE_CMD:
                    CaptureRequest.Key reqkey = (CaptureRequest.Key) reflectConstructor(
                            CaptureRequest.Key.class,
                            new Object[]{CALIBRATION_REQUEST_KEY_NAME, int.class});
                    mCaptureRequestBuilder.set(reqkey, value);
                    m_calibration_data = null;
                    submitCaptureRequest();
                    break;
                default:
                    return -1;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    /**
     * For the filter key only, the payload goes into a fixed 256-byte array. A shorter input
     * leaves the rest zero, and a longer one is cut off; for example, 100 input bytes leave bytes
     * 100 to 255 as zero. The copy count comes from data.length.
     */
    public int setTofMetaData(int key, byte[] data, int length) {
        if (ImageFormat.DEPTH16 != m_format && IMAGEFORMAT_RAW_PHASE != m_format) {
            return -1;
        }
        try {
            OCameraCode code = OCameraCode.convertFromInt(key);
            int res = -1;
            switch (code) {
                case NDKCAMERA_ENGINE_FILTER:
                    CaptureRequest.Key keyfilter = (CaptureRequest.Key) reflectConstructor(
                            CaptureRequest.Key.class,
                            new Object[]{SET_DEPTH_FILTER_KEY_NAME, byte[].class});
                    if (keyfilter != null) {
                        byte[] filter = new byte[FILTER_BYTESIZE];
                        System.arraycopy(data, 0, filter, 0, Math.min(data.length, filter.length));
                        mCaptureRequestBuilder.set(keyfilter, filter);
                        res = 0;
                    } else {
                        Log.d(TAG, SET_DEPTH_FILTER_KEY_NAME + " is null");
                    }
                    // The request is sent again even when the key could not be built, and in that
                    // case the result stays -1.
                    submitCaptureRequest();
                    break;
                default:
                    return -1;
            }
            return res;
        } catch (Throwable e) {
            e.printStackTrace();
            return -1;
        }
    }


    /**
     * Each type is the runtime class of its argument, so a Class argument such as int.class gives
     * Class.class and primitive values would give their wrapper types; a null element throws
     * NullPointerException.
     */
    private Class<?>[] getParamsTypes(Object[] params) {
        Class<?>[] paramsTypes = new Class<?>[params.length];
        for (int i = 0; i < paramsTypes.length; i++) {
            paramsTypes[i] = params[i].getClass();
        }
        return paramsTypes;
    }

    /**
     * Builds a fresh request from the builder on each call. Without a session the request is built
     * but not sent and the method still returns 0; it returns -1 only when setRepeatingRequest
     * throws CameraAccessException.
     */
    private int submitCaptureRequest() {
        if (mCaptureRequestBuilder != null ) {
            mCaptureRequest = mCaptureRequestBuilder.build();
            try {
                if (m_Session != null) {
                    m_Session.setRepeatingRequest(
                            mCaptureRequest, mSessionCaptureCallback, m_inner_handler);
                }
            } catch (CameraAccessException e) {
                e.printStackTrace();
                Log.d(TAG, "camera " + m_CameraId + "s etRepeatingRequest  Exception: " + e.toString());
                return -1;
            }
        }
        return 0;
    }

    /**
     * Looks up a public constructor whose parameters match the argument classes exactly and calls
     * it; a missing constructor or a failed call is printed and returns null.
     */
    public Object reflectConstructor(Class<?> cls, Object[] params) {
        Constructor constructor = null;
        try {
            Class<?>[] types = getParamsTypes(params);
            constructor = cls.getConstructor(types);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (constructor == null) {
            return null;
        }
        try {
            return constructor.newInstance(params);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the stream settings first, because createSession and the session callbacks read them.
     * If the device has not opened yet, the call waits for onOpened; a timeout throws out of
     * configure, and an interrupted or failed open gives -1.
     */
    public int configure(int operateMode, int width, int height, int format) {
        Log.d(TAG, "configure ...");
        m_operation_mode = operateMode;
        m_width = width;
        m_height = height;
        m_format = format;
        if (m_device == null && acquireCameraStateSemTimeout()) {
            Log.e(TAG, "createSessionAndSubmit failed： camera is null");
        }

        if (m_device == null) {
            Log.e(TAG, "configure failed： camera is null");
            return -1;
        }
        return createSession();
    }

    /**
     * Makes a new still-capture builder and image reader on each call and asks the camera for a
     * session. The session arrives later in onConfigured on the camera thread, so a return of 0
     * only means the request was made.
     */
    public int createSession() {
        try {
            Log.d(TAG, camerainfo + " resolution: " + m_width + "x" + m_height);
            mCaptureRequestBuilder = m_device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // A new configure replaces the reader, and the new session closes the old one, so
            // startStream waits for the new session.
            if (m_ImageReader != null) {
                m_ImageReader.close();
            }
            m_Session = null;
            m_ImageReader = getImageReader(m_width, m_height);
            mSurface = m_ImageReader.getSurface();
            mCaptureRequestBuilder.addTarget(mSurface);

            // Both branches give the session one output, the reader's surface, and the same state
            // callback.
            if (m_operation_mode == 0) {
                m_device.createCaptureSession(Arrays.asList(mSurface), mSessionStateCallback, m_inner_handler);
            } else {

                List<OutputConfiguration> outputConfigurations
                        = Arrays.asList(new OutputConfiguration(mSurface));

                // Returns -1 when reflection fails; no callback fires in that case, so a later
                // startStream waits and times out.
                if (createCustomCaptureSession(m_device, null,
                        outputConfigurations, m_operation_mode, mSessionStateCallback, m_inner_handler) != 0) {
                    return -1;
                }

            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
            Log.e(TAG, camerainfo + " createCaptureRequest Exception " + e.toString());
            return -1;
        }
        return 0;
    }

    /**
     * Takes the permit, then asks for the device by its id as a string; onOpened gives the permit
     * back and stores m_device. A return of 0 means the open was requested, not that the device is
     * ready.
     */
    public int open(int id) {
        Log.d(TAG, "open ...");
        m_CameraId = id;
        camerainfo = "Camera(" + id + ")";
        CameraManager manager = (CameraManager) m_context.getSystemService(Context.CAMERA_SERVICE);
        int res = -1;
        try {
            Log.d(TAG, camerainfo + " tryAcquire ");
            // An empty id list shows a toast and returns -1 without touching the permit.
            String[] ids = manager.getCameraIdList();
            if (ids.length > 0) {

                // If the wait is interrupted the camera is not opened and res stays -1; a timeout
                // throws RuntimeException, which is not caught here.
                if (!acquireCameraStateSemTimeout()) {
                    manager.openCamera("" + m_CameraId, mCameraDeviceStateCallback, m_inner_handler);

                    res = 0;
                }

            } else {
                Toast.makeText(m_context, "get camera is null", Toast.LENGTH_SHORT).show();
                return -1;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Waits for onConfigured when no session exists yet, then sends the repeating request again.
     * It returns 0 unless the wait times out and throws.
     */
    public int startStream() {
        if (m_Session == null && acquireCameraStateSemTimeout()) {
            Log.e(TAG, "createSessionAndSubmit failed： camera is null");
        }
        Log.d(TAG, "startStream ...");
        submitCaptureRequest();
        return 0;
    }

    private ImageReader getImageReader(int width, int height) {
        ImageReader imageReader =
                ImageReader.newInstance(width, height, m_format, /*maxImages*/2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                                                    @Override
                                                    public void onImageAvailable(ImageReader reader) {

                                                        Image image = reader.acquireNextImage();
                                                        if (image == null) {
                                                            Log.w(TAG,  camerainfo + " image is null..");
                                                            return;
                                                        }

                                                        // The format chosen in configure routes each frame:
                                                        // the two TOF formats go to notifyTofFrame and all
                                                        // other formats to notifyMainFrame.
                                                        switch (m_format) {
                                                            case IMAGEFORMAT_RAW_PHASE:
                                                            case ImageFormat.DEPTH16:
                                                                ONativeMethod.notifyTofFrame(native_ptr, image);
                                                                break;
                                                            default:
                                                                ONativeMethod.notifyMainFrame(native_ptr, image);
                                                                break;
                                                        }

                                                        // The image is closed as soon as the notify call
                                                        // returns, so the native side must be done with it
                                                        // by then, and the reader's two buffers stay free.
                                                        image.close();
                                                    }
                                                }
                , m_inner_handler);

        return imageReader;
    }

    /**
     * Stops the repeating request and always returns the permit in finally, so a later wait does
     * not block on this stream. It returns -1 only when stopRepeating throws.
     */
    public int stopStream() {
        Log.d(TAG, "stopStream ...");
        int res = -1;
        try {
            if (m_Session != null) {
                m_Session.stopRepeating();
            }
            res = 0;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        } finally {
            releaseCameraStateSem();
        }
        Log.e(TAG,   "stopStream " + res);
        return res;
    }

    public int close() {
        Log.d(TAG, camerainfo + " closing ...");

        // Cleared first, so any callback that still runs passes 0 to the native side.
        native_ptr = 0;
        m_context = null;

        // The session is closed only while the active flag is set; otherwise the reference is left
        // in place and the device close below tears it down.
        if (m_Session != null && mSessionActive) {
            try {
                m_Session.abortCaptures();
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
            m_Session.close();
            m_Session = null;
        }

        if (m_device != null) {
            m_device.close();
            m_device = null;
        }

        // The surface is removed from the builder before it is released, so a later build does not
        // target a released surface.
        if (mCaptureRequestBuilder != null && mSurface != null) {
            mCaptureRequestBuilder.removeTarget(mSurface);
            mSurface.release();
        }

        if (m_ImageReader != null) {
            m_ImageReader.close();
            m_ImageReader = null;
        }

        if (m_inner_handler != null)
        {
            // Pending callbacks are dropped before the thread quits, and quitSafely still lets a
            // message already being handled finish.
            m_inner_handler.removeCallbacksAndMessages(null);
            m_inner_handler = null;
        }

        if (mHThread != null) {
            mHThread.quitSafely();
            mHThread = null;
        }

        // Nulling the callbacks means a later open or configure on this object would pass null
        // callbacks to the camera.
        mSessionStateCallback = null;
        mSessionCaptureCallback =  null;
        mCameraDeviceStateCallback = null;
        Log.d(TAG, camerainfo + " closing end");
        return 0;
    }

    /**
     * Logs the recording sizes and target fps ranges for the given camera id, then stores the
     * minimum focus distance and hyperfocal distance in m_minFocus and m_maxFocus.
     */
    private void searchCameraCharcteristics(CameraManager manager, String cameraId) {
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);

            StreamConfigurationMap map = characteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] videoSizes = map.getOutputSizes(MediaRecorder.class);
            for (Size size : videoSizes) {
                Log.w(TAG, "Camera Id: " + cameraId + ", " +
                        size.getWidth() + " X " + size.getHeight());
            }

            // Each logged range is a pair of frame rates, such as [15, 30], that the device
            // accepts for CONTROL_AE_TARGET_FPS_RANGE.
            Range<Integer>[] ranges = characteristics.get(
                    CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
            for (Range<Integer> range : ranges) {
                Log.d(TAG, "dev support fps: " + range);
            }

            // These camera2 values are in diopters, and each one is unboxed into a float field.
            m_minFocus = characteristics.get(
                    CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);

            m_maxFocus = characteristics.get(
                    CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

    }

}
