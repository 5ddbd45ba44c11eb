/*
 * Measures elapsed wall-clock time between paired start and end calls keyed by a tag, and
 * estimates per-tag frame rates, logging results only while DEBUG is true, which by default
 * excludes builds of type user. startTrack stores a start time in a shared map that endTrack or
 * endTrackWithWarning reads and clears, so each start pairs with one end.
 */
package com.lanvilio.android.utils;

import android.os.Build;
import android.util.Log;

import java.util.HashMap;

public class PerformanceTrack {
    private static final String TAG = PerformanceTrack.class.getSimpleName();

    /**
     * Public and non-final, so callers may switch it at runtime; when false every tracking method
     * returns at once without touching either map.
     */
    public static boolean DEBUG = !"user".equals(Build.TYPE);

    private static HashMap<String, Long> mMap = new HashMap<String, Long>();
    private static HashMap<String, FrameRate> mFrameRates = new HashMap<String, FrameRate>();

    public synchronized static void startTrack(final String tag) {
        if (!DEBUG) {
            return;
        }
        mMap.put(tag, System.currentTimeMillis());
    }

    public synchronized static void endTrack(final String tag) {
        if (!DEBUG) {
            return;
        }
        // An end for a tag that was never started, or was already ended, logs nothing; removing
        // the entry afterwards makes a second end a no-op.
        if (mMap.containsKey(tag)) {
            long millisecond = System.currentTimeMillis() - mMap.get(tag);
            Log.i(TAG, tag + " " + millisecond);
            mMap.remove(tag);
        }
    }

    public static void endTrackWithWarning(final String tag) {
        endTrackWithWarning(tag, 100);
    }

    public synchronized static void endTrackWithWarning(final String tag, int warningDelay) {
        if (!DEBUG) {
            return;
        }
        if (mMap.containsKey(tag)) {
            long millisecond = System.currentTimeMillis() - mMap.get(tag);
            // Only durations strictly above the threshold are reported; with the default 100 ms,
            // 100 stays silent and 101 is logged at error level.
            if (millisecond > warningDelay) {
                Log.e(TAG, "detect performance bug:" + tag + " " + millisecond);
            }
            mMap.remove(tag);
        }
    }

    private static class FrameRate {
        int frames;
        long startTime;

        public void reset() {
            startTime = System.currentTimeMillis();
            frames = 0;
        }
    }

    /**
     * Each call counts one frame, and the first call for a tag opens a window at the current time.
     * Once more than 2000 ms have passed, e.g. 121 frames over 2016 ms, it logs about 60.0 fps and
     * drops the entry so the next call opens a fresh window.
     */
    public static void tractFrameRate(final String tag) {
        if (!DEBUG) {
            return;
        }
        FrameRate fr = null;
        if (mFrameRates.containsKey(tag)) {
            fr = mFrameRates.get(tag);
        } else {
            fr = new FrameRate();
            fr.reset();
            mFrameRates.put(tag, fr);
        }

        fr.frames++;
        long time = System.currentTimeMillis() - fr.startTime;
        if (time > 2 * 1000) {
            float frameRate = fr.frames * 1000.0F / time;
            Log.i(TAG, tag + " frames per second:" + frameRate);
            mFrameRates.remove(tag);
        }
    }
}
