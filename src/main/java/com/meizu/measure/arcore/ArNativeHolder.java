/*
 * Keeps one process-wide instance of the native bridge, which is created and given initData on
 * first request. Because getNativeCore runs ensureInitialized itself, callers get the initialized
 * bridge without calling ensureInitialized first.
 */
package com.meizu.measure.arcore;

import com.meizu.measure.SelvalixARcoreNative;

/**
 * Lightweight holder for the native AR core with explicit initialization.
 */
public class ArNativeHolder {
    private static ArNativeHolder instance;
    private SelvalixARcoreNative nativeCore;

    public static synchronized ArNativeHolder getInstance() {
        if (instance == null) {
            instance = new ArNativeHolder();
        }
        return instance;
    }

    public void ensureInitialized() {
        if (nativeCore == null) {
            nativeCore = new SelvalixARcoreNative();
            nativeCore.initData();
        }
    }

    public SelvalixARcoreNative getNativeCore() {
        ensureInitialized();
        return nativeCore;
    }
}
