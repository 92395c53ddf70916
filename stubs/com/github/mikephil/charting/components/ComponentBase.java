// Stand-in for MPAndroidChart: what every chart component has (enabled, offsets, text style).
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.Utils;
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float xOffset = Utils.convertDpToPixel(5f);
    protected float yOffset = Utils.convertDpToPixel(5f);
    protected Typeface typeface;
    protected float textSize = Utils.convertDpToPixel(10f);
    protected int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Sets whether it is drawn. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Sets the text size, in dp. */
    public void setTextSize(float sizeDp) {
        textSize = Utils.convertDpToPixel(sizeDp);
    }

    /** Sets the text color. */
    public void setTextColor(int color) {
        textColor = color;
    }

    /** Sets the x offset, in dp. */
    public void setXOffset(float xOffsetDp) {
        xOffset = Utils.convertDpToPixel(xOffsetDp);
    }
}
