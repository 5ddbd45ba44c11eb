/*
 * Lets an activity own one lazily created keyboard-hiding helper and forward its touch events to
 * it.
 */
package com.lanvilio.android.activity;

import android.app.Activity;
import android.view.MotionEvent;

public class ActivityGlue implements ActivityAccessibility {

	private Activity mActivity;
	private AutoHideIMEHelper mAutoHideIMEHelper;

	public ActivityGlue(Activity activity) {
		mActivity = activity;
	}

	@Override
	public AutoHideIMEHelper getAutoHideIMEHelper() {
		if (this.mAutoHideIMEHelper == null) mAutoHideIMEHelper = new AutoHideIMEHelper(mActivity);
		return mAutoHideIMEHelper;
	}

	public void dispatchTouchEvent(MotionEvent ev) {
		// Touches are dropped until getAutoHideIMEHelper has created the helper.
		if (this.mAutoHideIMEHelper != null) mAutoHideIMEHelper.dispatchTouchEvent(ev);
	}
}
