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

    public float getOffsetLeft() {
        return contentRect.left;
    }

    public float getContentBottom() {
        return contentRect.bottom;
    }

    /** Content left. */
    public float h() {
        return contentRect.left;
    }

    /** Content right. */
    public float i() {
        return contentRect.right;
    }

    /** Content top. */
    public float j() {
        return contentRect.top;
    }

    /** Content bottom. */
    public float f() {
        return contentRect.bottom;
    }

    /** The content area. */
    public RectF o() {
        return contentRect;
    }

    /** Whether [x] is not left of the content. */
    public boolean y(float x) {
        return x >= contentRect.left - 1f;
    }

    /** Whether [x] is not right of the content. */
    public boolean z(float x) {
        return x <= contentRect.right + 1f;
    }
}
