/*
 * Holds the file-system paths the app uses, shared through one lazily created instance. rootDir
 * starts at the external storage root, and initRootDir moves it to a Selvalix folder under the
 * app's files directory, so the vocabulary, config and slam_log paths built from it depend on
 * whether that call ran and succeeded. The screenshot folder stays under external
 * Pictures/Screenshots, and both directory strings end with a slash.
 */
package com.meizu.measure.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StoragePaths {
    private static StoragePaths instance;
    private String rootDir;
    private String vocabFileName;
    private String configFileName;
    private String screenshotDir;

    public StoragePaths() {
        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        vocabFileName = "ORBvoc.fsbin";
        configFileName = "meizuPro_config.yaml";
        screenshotDir = Environment.getExternalStorageDirectory().getPath() + "/Pictures/Screenshots/";
    }

    synchronized public static StoragePaths getInstance() {
        if (instance == null)
            instance = new StoragePaths();
        return instance;
    }

    /**
     * If the text contains P anywhere, characters 1 to 3 are dropped: pattern "a hh:mm" at 15:05
     * gives "PM 03:05", then "P3:05". A result containing P that is shorter than 4 characters
     * throws StringIndexOutOfBoundsException.
     */
    public String formatTime(String pattern, long milliSec) {
        Date date = new Date(milliSec);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        String timeStr = format.format(date);
        if (!TextUtils.isEmpty(timeStr) && timeStr.indexOf("P") >= 0) {
            timeStr = timeStr.substring(0, 1) + timeStr.substring(4, timeStr.length());
        }
        return timeStr;
    }

    public boolean createSlamLogDir() {
        // rootDir already ends in a slash, so the path holds a double slash, which File collapses;
        // the method returns true in every case.
        String slam_log_path = getRootDir() + "/" + "slam_log";
        File slamLogFile = new File(slam_log_path);
        // Check if the relative directory exists
        if (!slamLogFile.exists()) {
            slamLogFile.mkdirs();
        }
      
        return true;
    }
    /**
     * On failure rootDir keeps its previous value; an existing path counts as success without
     * further checks.
     */
    public boolean initRootDir(Context context) {
        String filePath = context.getFilesDir().toPath().toAbsolutePath().toString() + "/Selvalix";
        File root = new File(filePath);
        boolean rootCreateOK = true;
        // Check if the root directory exists
        if (!root.exists()) {
            rootCreateOK = root.mkdirs();
        }
        if (!rootCreateOK) {
            AppLog.error("FileUtils", "create " + root.getName() + "failed, request create: " +
                    (Environment.getExternalStorageDirectory().getPath() + rootDir));
        } else {
            rootDir = filePath + "/";
        }
        return rootCreateOK;
    }

    public boolean createScreenshotDir() {
        File screenshotDir = new File(getScreenshotDir());
        boolean ok = true;
        if (!screenshotDir.exists()) {
            ok = screenshotDir.mkdirs();
        }
        return ok;
    }

    public String getVocabPath() {
        return getRootDir() + vocabFileName;
    }

    public String getConfigPath() {
        return getRootDir() + configFileName;
    }

    public String getScreenshotDir() {
        return screenshotDir;
    }

    public String getRootDir() {
        return rootDir;
    }
}
