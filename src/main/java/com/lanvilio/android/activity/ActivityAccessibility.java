/*
 * Exposes the helper that hides the soft keyboard on outside taps.
 */
package com.lanvilio.android.activity;

public interface ActivityAccessibility {
	AutoHideIMEHelper getAutoHideIMEHelper();
}
