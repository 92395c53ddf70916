// Stand-in for MPAndroidChart: the description text of a chart.
package u3;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.ComponentBase;

import chartutils.LabelAnchor;

public class c_2 extends ComponentBase {
    private String text = "Description Label";
    private LabelAnchor position;
    private Paint.Align textAlign = Paint.Align.RIGHT;

    public c_2() {
        textSize = d4.h_2.e(8f);
    }

    public String getText() {
        return text;
    }

    public LabelAnchor getPosition() {
        return position;
    }

    public Paint.Align getTextAlign() {
        return textAlign;
    }

    /** Sets the text. */
    public void o(String text) {
        this.text = text;
    }

    /** Sets the typeface. */
    public void j(Typeface typeface) {
        this.typeface = typeface;
    }

    /** Sets the text alignment. */
    public void p(Paint.Align align) {
        textAlign = align;
    }
}
