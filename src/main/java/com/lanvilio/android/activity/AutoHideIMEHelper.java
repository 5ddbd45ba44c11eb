/*
 * Hides the soft keyboard, and by default clears focus, when the user touches outside text fields
 * and other exempt views. The activity feeds touch events into dispatchTouchEvent, which does
 * nothing until setEnabled(true). In touch-down mode a press acts at once. In click mode events go
 * through a GestureDetector, whose single-tap callback runs adjustInput. On each such touch,
 * exempt views are found by walking the window's view tree and testing the touch point against
 * their screen bounds.
 */
package com.lanvilio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class AutoHideIMEHelper {
	public static final String TAG_IGNORE_HIDE_IME = "com.lanvilio.ignoreHideIme";
	public static final int DISMISS_TYPE_CLICK = 0;// onClick,应对屏幕空白区域的点击事件
	public static final int DISMISS_TYPE_TOUCH_DOWN = 1;
	private Activity mActivity;
	private int mDismissType = DISMISS_TYPE_CLICK;
	private GestureDetector mGestureDetector;
	/**
	 * Also receives events in touch-down mode, but the type check then keeps it from acting.
	 */
	private GestureDetector.OnGestureListener mGestureLsnr = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			if (mDismissType == DISMISS_TYPE_CLICK) adjustInput(e);
			return false;
		}
	};
	/**
	 * Starts with the framework ids for copy, cut, paste and select all, so touching such views
	 * keeps the keyboard open.
	 */
	private HashSet<Integer> mIgnoredViewIds = new HashSet<Integer>();
	private boolean mEnabled = false;

	public AutoHideIMEHelper(Activity activity) {
		this.mActivity = activity;
		mGestureDetector = new GestureDetector(mActivity, mGestureLsnr);
		mIgnoredViewIds.add(android.R.id.copy);
		mIgnoredViewIds.add(android.R.id.cut);
		mIgnoredViewIds.add(android.R.id.paste);
		mIgnoredViewIds.add(android.R.id.selectAll);
	}

	public void setEnabled(boolean enable) {
		this.mEnabled = enable;
	}

	public void setDismissInputType(int dismissType) {
		this.mDismissType = dismissType;
	}

	public void addIgnoreViewId(int id) {
		mIgnoredViewIds.add(id);
	}

	/**
	 * Static, so it applies to every helper in the process.
	 */
	public static boolean sIsToClearFocusAfterDismiss = true;

	/**
	 * hide IME if the touch is outside of input and ignored views.<br>
	 * override it to apply custom rule
	 */
	protected void adjustInput(MotionEvent e) {
		View v = mActivity.getCurrentFocus();
		// Nothing happens when no view has focus or the touch lands on an exempt view.
		if (v != null && !isTouchedOnIgnoreIMEViews(e)) {
			InputMethodManager mgr = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			if (sIsToClearFocusAfterDismiss) {
				v.clearFocus();
			}
		}
	}

	public void dispatchTouchEvent(MotionEvent ev) {
		if (!mEnabled) return;
		if (mDismissType == DISMISS_TYPE_TOUCH_DOWN && ev.getAction() == MotionEvent.ACTION_DOWN) {
			adjustInput(ev);
		} else {
			mGestureDetector.onTouchEvent(ev);
		}
	}

	private boolean isTouchedOnIgnoreIMEViews(MotionEvent event) {
		// Raw coordinates are screen-based, matching getLocationOnScreen below.
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();

		List<View> views = new ArrayList<View>();
		getIgnoreIMEViews(mActivity.getWindow().getDecorView(), views);
		if (views.size() == 0) return false;

		Rect rect = new Rect();
		int[] location = new int[2];
		for (View v : views) {
			v.getLocationOnScreen(location);
			rect.left = location[0];
			rect.top = location[1];
			rect.right = rect.left + v.getWidth();
			rect.bottom = rect.top + v.getHeight();
			if (rect.contains(x, y)) {
				return true;
			}
		}

		return false;
	}

	private void getIgnoreIMEViews(View v, List<View> views) {
		// Hidden or gone views and their whole subtrees are skipped. A matching view is collected
		// without visiting its children; only groups that do not match are searched further.
		if (v.getVisibility() != View.VISIBLE) return;

		if (v instanceof EditText) {
			views.add(v);
		} else if (TAG_IGNORE_HIDE_IME.equals(v.getTag())) {
			views.add(v);
		} else if (mIgnoredViewIds.contains(v.getId())) {
			views.add(v);
		} else if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			int count = group.getChildCount();
			for (int i = 0; i < count; i++) {
				getIgnoreIMEViews(group.getChildAt(i), views);
			}
		}
	}
}
