/*
 * Checks the dashes DashDivider draws by recording each drawRect call on a Canvas subclass. Only
 * the float drawRect overload is captured, so the divider must draw with that one for the list to
 * fill.
 */
package com.lanvilio.android.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashDividerTest {
    @Test
    public void drawsDashesEverySixPixelsAcrossBounds() {
        List<Rect> dashes = new ArrayList<Rect>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                dashes.add(new Rect((int) left, (int) top, (int) right, (int) bottom));
            }
        };
        DashDivider divider = new DashDivider();
        // The bounds run from 10 to 30 across and from 5 to 6 down, so dashes 4 px long start
        // every 6 px at 10, 16, 22 and 28, each as tall as the bounds. The last dash starts at 28,
        // inside the right edge at 30, and is still drawn whole, ending at 32.
        divider.setBounds(10, 5, 30, 6);
        divider.draw(canvas);

        assertEquals(1, divider.getIntrinsicHeight());
        assertEquals(List.of(new Rect(10, 5, 14, 6), new Rect(16, 5, 20, 6), new Rect(22, 5, 26, 6),
                new Rect(28, 5, 32, 6)), dashes);
    }
}
