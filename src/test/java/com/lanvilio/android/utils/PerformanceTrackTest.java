/*
 * Checks that PerformanceTrack writes a log entry under the tag "PerformanceTrack" only when a
 * tracked section outlasts the warning delay given to endTrackWithWarning.
 */
package com.lanvilio.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PerformanceTrackTest {
    @Test
    public void logsOnlyACallSlowerThanItsWarningDelay() throws InterruptedException {
        PerformanceTrack.DEBUG = true;
        PerformanceTrack.startTrack("fast");
        PerformanceTrack.endTrackWithWarning("fast", 10_000);
        PerformanceTrack.startTrack("slow");
        // Sleeping 30 ms makes "slow" exceed its 10 ms delay, while "fast" ends far inside 10,000
        // ms, so exactly one log entry is expected.
        Thread.sleep(30);
        PerformanceTrack.endTrackWithWarning("slow", 10);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PerformanceTrack");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.startsWith("detect performance bug:slow "));
    }
}
