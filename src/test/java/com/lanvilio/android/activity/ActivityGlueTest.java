/*
 * Checks that ActivityGlue's auto-hide keyboard helper hides the soft keyboard after a touch
 * outside any input. It also checks that the keyboard stays up for a touch on the input, on a view
 * tagged to be ignored, or on a view whose id is registered as ignored. Each test shows the
 * keyboard for the focused input, builds touch events at a view's location and sends them through
 * the activity, whose dispatchTouchEvent passes them to the glue first. A second activity places
 * its window away from the screen origin, so screen and window coordinates differ and the
 * conversion between them is tested too.
 */
package com.lanvilio.android.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGlueTest {
    /** An app's Activity forwards its touches to its glue. */
    public static class GlueActivity extends Activity {
        final ActivityGlue glue = new ActivityGlue(this);
        EditText input;
        /**
         * blank is the plain target for outside taps; tagged and ignored reach the helper's
         * exclusions in two different ways.
         */
        View blank, tagged, ignored;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            input = new EditText(this);
            blank = new View(this);
            tagged = new View(this);
            tagged.setTag(AutoHideIMEHelper.TAG_IGNORE_HIDE_IME);
            ignored = new View(this);
            // Id 42 is the same id that start registers with addIgnoreViewId.
            ignored.setId(42);
            for (View view : new View[] {input, blank, tagged, ignored}) {
                // The fixed 200 by 80 sizes stack the views at separate heights, so the point 10
                // px inside one view lies only in that view.
                root.addView(view, new LinearLayout.LayoutParams(200, 80));
            }
            setContentView(root);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            glue.dispatchTouchEvent(ev);
            return super.dispatchTouchEvent(ev);
        }
    }

    /** A dialog window placed away from the screen's origin. */
    public static class PlacedGlueActivity extends GlueActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The dialog theme is set before super.onCreate so the window is a dialog whose
            // gravity and offset can move it away from the origin.
            setTheme(android.R.style.Theme_DeviceDefault_Dialog);
            super.onCreate(savedInstanceState);
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.gravity = Gravity.TOP | Gravity.LEFT;
            attributes.x = 100;
            attributes.y = 200;
            getWindow().setAttributes(attributes);
        }
    }

    private GlueActivity activity;
    private AutoHideIMEHelper helper;

    @Before
    public void setUp() {
        start(GlueActivity.class);
    }

    private void start(Class<? extends GlueActivity> type) {
        activity = Robolectric.buildActivity(type).setup().get();
        // Runs pending layout so the views have their positions before any test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        helper = activity.glue.getAutoHideIMEHelper();
        helper.addIgnoreViewId(42);
        // Enabling comes after the ignored id is added, so the first touch already respects it.
        helper.setEnabled(true);
    }

    /** Shows the keyboard for the focused input, touches the view and tells whether the keyboard was hidden. */
    private boolean touchHidesKeyboard(View view, int... actions) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The focus is set on the input and also on the shadow, so the activity reports the input
        // as its current focus.
        activity.input.requestFocus();
        shadowOf(activity).setCurrentFocus(activity.input);
        imm.showSoftInput(activity.input, 0);
        int[] inWindow = new int[2], onScreen = new int[2];
        view.getLocationInWindow(inWindow);
        view.getLocationOnScreen(onScreen);
        long time = SystemClock.uptimeMillis();
        for (int action : actions) {
            // raw coordinates are on the screen, the others in the window, as the view root delivers them
            MotionEvent event = MotionEvent.obtain(time, time, action, onScreen[0] + 10, onScreen[1] + 10, 0);
            // Moves getX and getY into window coordinates while the raw coordinates stay on the
            // screen. In the placed activity the two differ, so the helper must use the right
            // pair.
            event.offsetLocation(inWindow[0] - onScreen[0], inWindow[1] - onScreen[1]);
            activity.dispatchTouchEvent(event);
            event.recycle();
        }
        return !shadowOf(imm).isSoftInputVisible();
    }

    @Test
    public void tapOutsideInputsHidesKeyboardForBothDismissTypes() {
        // With the default dismiss type, a touch down alone keeps the keyboard, and the following
        // up hides it.
        assertFalse(touchHidesKeyboard(activity.blank, MotionEvent.ACTION_DOWN));
        assertTrue(touchHidesKeyboard(activity.blank, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP));

        helper.setDismissInputType(AutoHideIMEHelper.DISMISS_TYPE_TOUCH_DOWN);
        assertTrue(touchHidesKeyboard(activity.blank, MotionEvent.ACTION_DOWN));
    }

    @Test
    public void tapOnInputOrIgnoredViewKeepsKeyboard() {
        int[] tap = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        assertFalse(touchHidesKeyboard(activity.input, tap));
        assertFalse(touchHidesKeyboard(activity.tagged, tap));
        assertFalse(touchHidesKeyboard(activity.ignored, tap));

        // Starts over with the offset window; the input must still count as hit, and blank as
        // outside.
        start(PlacedGlueActivity.class);
        assertFalse(touchHidesKeyboard(activity.input, tap));
        assertTrue(touchHidesKeyboard(activity.blank, tap));
    }

    @Test
    public void nothingHappensWhileHelperIsDisabled() {
        helper.setEnabled(false);
        assertFalse(touchHidesKeyboard(activity.blank, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP));
    }
}
