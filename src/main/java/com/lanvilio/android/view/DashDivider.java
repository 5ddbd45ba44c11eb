/*
 * Paints a grey dashed line across its bounds, for use as a divider one pixel high by default.
 */
package com.lanvilio.android.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DashDivider extends Drawable {
    private int mDashWidth = 4;
    private int mGapWidth = 2;
    private int mDashColor = 0xffbebebe;
    private Paint mPaint = new Paint();

    public DashDivider(){
        mPaint.setColor(mDashColor);
    }

    @Override
    public int getIntrinsicHeight() {
        // Layouts use this as the default height, but draw fills whatever height the bounds have.
        return 1;
    }

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        // Dashes start every 6 pixels from the left edge; the last dash is not cut at the width,
        // so a width of 8 draws a dash from 6 to 10.
        for (int i = 0; i < width; i += mDashWidth + mGapWidth) {
            canvas.drawRect(getBounds().left + i, getBounds().top,
                    getBounds().left + i + mDashWidth, getBounds().bottom, mPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
