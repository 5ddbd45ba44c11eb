/*
 * Keeps one shared LanguageManager that wraps the language service's binder in a BpLangD proxy
 * found through ServiceManager, and forwards each call to it with a fallback. With no proxy bound,
 * calls log and return an empty string, an empty list or the input unchanged. Each remote call is
 * timed through PerformanceTrack. A RemoteException clears the proxy through onServiceError, so
 * the next getInstance looks the service up again.
 */
package com.lanvilio.android.service.language;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

import com.lanvilio.android.utils.PerformanceTrack;

import java.util.ArrayList;
import java.util.List;

public class LanguageManager {
    private static final String TAG = "LanguageManager";

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static LanguageManager instance = null;

    private ILangD mService;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        if (null == instance) {
            instance = new LanguageManager();
        }
        // This runs on every call, so a service registered after the first lookup is picked up
        // later. A service whose call failed is dropped and looked up again here.
        instance.setupService();

        return instance;
    }

    /**
     * Looks up the binder only while no proxy is held; if the service is not registered yet,
     * mService stays null and every call returns its fallback.
     */
    public void setupService() {
        if (null == mService) {
            IBinder binder = ServiceManager.getService(BpLangD.serviceName());
            if (null != binder) {
                mService = new BpLangD(binder);
            }
        }
    }

    public String getCurrentLanguage() {
        String result = "";

        if (null == mService) {
            Log.d(TAG, "service is null");
            return result;
        }

        PerformanceTrack.startTrack("LanguageManager-getCurrentLanguage");

        try {
            result = mService.getCurrentLanguage();
        } catch (RemoteException e) {
            onServiceError(e);
        }

        PerformanceTrack.endTrackWithWarning("LanguageManager-getCurrentLanguage");
        return result;
    }

    /**
     * Returns whatever list the proxy returns; the empty ArrayList is kept only when no service is
     * bound or the call fails.
     */
    public List<LangInfo> GetLanguageList() {
        List<LangInfo> result = new ArrayList<LangInfo>();

        if (null == mService) {
            Log.d(TAG, "service is null");
            return result;
        }

        PerformanceTrack.startTrack("LanguageManager-GetLanguageList");

        try {
            result = mService.getLanguageList();
        } catch (RemoteException e) {
            onServiceError(e);
        }

        PerformanceTrack.endTrackWithWarning("LanguageManager-GetLanguageList");

        return result;
    }

    public String translate(String input) {
        String result = "";

        // Without a service the input comes back as is, but if the remote call fails the result
        // stays the empty string.
        if (null == mService) {
            Log.d(TAG, "service is null");
            return input;
        }

        PerformanceTrack.startTrack("LanguageManager-translate");

        try {
            result = mService.translate(input);
        } catch (RemoteException e) {
            onServiceError(e);
        }

        PerformanceTrack.endTrackWithWarning("LanguageManager-translate");

        return result;
    }

    public String mark(String input) {
        String result = "";

        if (null == mService) {
            Log.d(TAG, "service is null");
            return input;
        }

        PerformanceTrack.startTrack("LanguageManager-translate");

        try {
            result = mService.mark(input);
        } catch (RemoteException e) {
            onServiceError(e);
        }

        PerformanceTrack.endTrackWithWarning("LanguageManager-translate");

        return result;
    }

    public String translateMarked(String input) {
        String result = "";

        // Same fallbacks as translate: the input when no service is bound, the empty string when
        // the call fails.
        if (null == mService) {
            Log.d(TAG, "service is null");
            return input;
        }

        PerformanceTrack.startTrack("LanguageManager-translateMarked");

        try {
            result = mService.translateMarked(input);
        } catch (RemoteException e) {
            onServiceError(e);
        }

        PerformanceTrack.endTrackWithWarning("LanguageManager-translateMarked");

        return result;
    }

    public void loadCurrentLanguage() {
        if (null == mService) {
            Log.d(TAG, "service is null");
            return;
        }

        PerformanceTrack.startTrack("LanguageManager-loadCurrentLanguage");

        try {
            mService.loadCurrentLanguage();
        } catch (RemoteException e) {
            onServiceError(e);
        }

        PerformanceTrack.endTrackWithWarning("LanguageManager-loadCurrentLanguage");
    }

    /**
     * Never reset, so only the first remote failure in this instance's life prints a stack trace;
     * later ones just clear the proxy.
     */
    private boolean mErrorReported = false;

    private void onServiceError(RemoteException e) {
        // Later calls take the service-is-null path until setupService, which runs on each
        // getInstance, finds the binder again.
        mService = null;
        if (!mErrorReported) {
            e.printStackTrace();
            mErrorReported = true;
        }
    }
}
