// Stand-in for MPAndroidChart: the description text of a chart.
package com.github.mikephil.charting.components;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF position;
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public Description() {
        textSize = Utils.convertDpToPixel(8f);
    }

    public String getText() {
        return text;
    }

    public MPPointF getPosition() {
        return position;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    /** Sets the text. */
    public void setText(String text) {
        this.text = text;
    }

    /** Sets the typeface. */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Sets the text alignment. */
    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }
}
