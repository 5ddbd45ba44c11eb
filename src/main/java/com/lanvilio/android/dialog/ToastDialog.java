/*
 * Shows a dark-themed alert dialog holding a message and a status icon, then dismisses it on its
 * own after a delay. The message and tip type may be set before or after the dialog is created.
 * Each setter stores its value and writes it to the view only once onCreate has looked the views
 * up, and onCreate then reapplies whatever was stored. onStart posts a dismiss runnable on a
 * Handler to run after mTimeOut milliseconds, and detaching from the window removes it again.
 */
package com.lanvilio.android.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.internal.R;

public class ToastDialog extends AlertDialog {
    public static final String TAG = ToastDialog.class.getSimpleName();
    public static final int TIP_TYPE_DONE = 1;
    public static final int TIP_TYPE_INFO = 2;
    public static final int TIP_TYPE_WARNING = 3;
    private TextView mTvMessage;
    private ImageButton mIbtnTip;

    private CharSequence mMessage;
    private int mTipType = TIP_TYPE_DONE;

    /**
     * Delay in milliseconds before the dialog dismisses itself; onStart reads it, so setTimeOut
     * only affects showings started after the call.
     */
    private int mTimeOut = 1800;

    public void setTimeOut(int value) {
        mTimeOut = value;
    }

    private Handler mHandler = new Handler();

    public ToastDialog(Context context) {
        super(context, THEME_DEVICE_DEFAULT_DARK);
    }

    public ToastDialog(Context context, int tipType, CharSequence message) {
        this(context);
        setTipType(tipType);
        setMessage(message);
    }

    private int mDialogWidth;
    private int mDialogHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mDialogWidth = getContext().getResources().getDimensionPixelSize(R.dimen.toast_dialog_width);
        mDialogHeight = getContext().getResources().getDimensionPixelSize(R.dimen.toast_dialog_height);
        setDialogSize(mDialogWidth, mDialogHeight);

        setContentView(R.layout.yl_toast_dialog);
        mTvMessage = findViewById(android.R.id.message);
        mIbtnTip = findViewById(android.R.id.icon);

        // Setters called before onCreate found null views and only stored their values, so the
        // stored values are pushed to the views here.
        setTipType(mTipType);
        setMessage(mMessage);
    }

    private void setDialogSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    public void setMessage(String message) {
        mMessage = message;
        if (mTvMessage != null) {
            mTvMessage.setText(mMessage);
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage = message;
        if (mTvMessage != null) {
            mTvMessage.setText(mMessage);
        }
    }

    public void setTipType(int tipType) {
        mTipType = tipType;
        if (mIbtnTip != null) {
            // A type other than the three constants is stored but leaves the icon's background as
            // it was.
            switch (mTipType) {
                case TIP_TYPE_DONE:
                    mIbtnTip.setBackgroundResource(R.drawable.yl_tip_done);
                    break;
                case TIP_TYPE_INFO:
                    mIbtnTip.setBackgroundResource(R.drawable.yl_tip_info);
                    break;
                case TIP_TYPE_WARNING:
                    mIbtnTip.setBackgroundResource(R.drawable.yl_tip_warning);
                    break;
            }
        }
    }

    @Override
    protected void onStart() {
        mHandler.postDelayed(mRunnable, mTimeOut);
        super.onStart();
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops a pending dismiss so it does not fire after the window is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDetachedFromWindow();
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The dialog may already have been closed another way before the delay runs out.
            if (isShowing()) {
                dismiss();
            }
        }
    };
}
