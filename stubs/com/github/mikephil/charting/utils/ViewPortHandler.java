// Stand-in for MPAndroidChart's view port: the chart's size and the content area inside its offsets.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, Math.max(offsetLeft, chartWidth - offsetRight),
                Math.max(offsetTop, chartHeight - offsetBottom));
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    /** Content left. */
    public float contentLeft() {
        return contentRect.left;
    }

    /** Content right. */
    public float contentRight() {
        return contentRect.right;
    }

    /** Content top. */
    public float contentTop() {
        return contentRect.top;
    }

    /** Content bottom. */
    public float contentBottom() {
        return contentRect.bottom;
    }

    /** The content area. */
    public RectF getContentRect() {
        return contentRect;
    }

    /** Whether [x] is not left of the content. */
    public boolean isInBoundsLeft(float x) {
        return x >= contentRect.left - 1f;
    }

    /** Whether [x] is not right of the content. */
    public boolean isInBoundsRight(float x) {
        return x <= contentRect.right + 1f;
    }
}
