// Stand-in for MPAndroidChart's transformer: turns chart values into pixels of the content area.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;
    private boolean inverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrix(float xMin, float xRange, float yMin, float yRange, boolean inverted) {
        this.xMin = xMin;
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
        this.inverted = inverted;
    }

    private float pixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / xRange * (viewPortHandler.contentRight() - viewPortHandler.contentLeft());
    }

    private float pixelY(float y) {
        float fraction = (y - yMin) / yRange;
        if (inverted) {
            fraction = 1f - fraction;
        }
        return viewPortHandler.contentBottom() - fraction * (viewPortHandler.contentBottom() - viewPortHandler.contentTop());
    }

    public float valueForPixelX(float pixelX) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        return width <= 0f ? xMin : xMin + (pixelX - viewPortHandler.contentLeft()) / width * xRange;
    }

    /** Turns the (x, y) value pairs of [pts] into pixels, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    /** Turns a value rectangle (left/right x, top/bottom y) into pixels, in place. */
    public void rectValueToPixel(RectF r) {
        float left = pixelX(r.left);
        float right = pixelX(r.right);
        float top = pixelY(r.top);
        float bottom = pixelY(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }
}
