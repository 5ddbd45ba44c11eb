/*
 * Checks ToastDialog's message, tip icon and width, and that it dismisses itself after its
 * timeout. The timing is measured by advancing the main looper's clock in steps and checking
 * isShowing between them.
 */
package com.lanvilio.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.internal.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ToastDialogTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void showsMessageAndTipIconThenDismissesAfterTimeout() {
        ToastDialog dialog = new ToastDialog(activity, ToastDialog.TIP_TYPE_WARNING, "Saved");
        dialog.show();

        assertEquals("Saved", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ImageButton icon = dialog.findViewById(android.R.id.icon);
        // Compares the resource the icon background was created from, which is how the tip type is
        // observed.
        assertEquals(R.drawable.yl_tip_warning, shadowOf(icon.getBackground()).getCreatedFromResId());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.toast_dialog_width),
                dialog.getWindow().getAttributes().width);

        dialog.setTipType(ToastDialog.TIP_TYPE_INFO);
        assertEquals(R.drawable.yl_tip_info, shadowOf(icon.getBackground()).getCreatedFromResId());

        // Still showing at 1700 ms and gone by 1900 ms, so the default timeout lies between the
        // two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1700));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void timeOutTakesEffectAtNextStart() {
        ToastDialog dialog = new ToastDialog(activity, ToastDialog.TIP_TYPE_DONE, "Done");
        dialog.show();
        // Set while the dialog is showing. It is gone by 2000 ms anyway, so the running countdown
        // keeps the old timeout.
        dialog.setTimeOut(5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(dialog.isShowing());

        // Shown again, it uses 5000 ms: still up at 4800 ms and gone by 5100 ms.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(dialog.isShowing());
    }
}
