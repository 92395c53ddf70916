// Stand-in for MPAndroidChart: the x axis renderer: labels under (or over) the bars and vertical limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class XAxisRenderer extends AxisRenderer {
    /** The axis. */
    protected final XAxis h;
    /** Position buffer of limit lines. */
    protected final float[] l = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, transformer);
        h = xAxis;
    }

    /** Draws one label for [count] values from [first]. */
    public void renderAxisLabels(Canvas canvas, float first, int count) {
        if (!h.isDrawLabelsEnabled() || count <= 0) {
            return;
        }
        e.setTypeface(h.c());
        e.setTextSize(h.b());
        e.setColor(h.a());
        boolean top = h.getPosition() == XAxis.XAxisPosition.TOP;
        boolean both = h.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float[] pos = new float[2];
        for (int n = 0; n < count; n++) {
            float value = first + n;
            pos[0] = value;
            pos[1] = 0f;
            c.e(pos);
            String label = h.z().a(value, h);
            if (top || both) {
                f(canvas, label, pos[0], a_6.j() - h.getYOffset(), MPPointF.getInstance(0.5f, 1f), 0f);
            }
            if (!top || both) {
                f(canvas, label, pos[0], a_6.f() + h.getYOffset(), MPPointF.getInstance(0.5f, 0f), 0f);
            }
        }
    }

    /** Draws one label. */
    protected void f(Canvas canvas, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.h(canvas, formattedLabel, x, y, e, anchor, angleDegrees);
    }

    /** Draws the enabled limit lines with their labels. */
    public void n(Canvas canvas) {
        List<LimitLine> lines = h.x();
        for (LimitLine line : lines) {
            if (!line.f()) {
                continue;
            }
            l[0] = line.o();
            l[1] = 0f;
            c.e(l);
            m(canvas, line, l);
            l(canvas, line, l, line.e() + 2f);
        }
    }

    /** Draws the vertical line of [limitLine] at [position]. */
    protected void m(Canvas canvas, LimitLine limitLine, float[] position) {
        g.setStyle(Paint.Style.STROKE);
        g.setColor(limitLine.p());
        g.setStrokeWidth(limitLine.q());
        g.setPathEffect(limitLine.l());
        canvas.drawLine(position[0], a_6.j(), position[0], a_6.f(), g);
    }

    /** Draws the label of [limitLine] beside its line. */
    protected void l(Canvas canvas, LimitLine limitLine, float[] position, float yOffset) {
        String label = limitLine.m();
        if (label == null || label.isEmpty()) {
            return;
        }
        g.setStyle(Paint.Style.FILL);
        g.setPathEffect(null);
        g.setTextSize(h.b());
        canvas.drawText(label, position[0] + limitLine.q() + Utils.e(2f), a_6.j() + yOffset + Utils.a(g, label), g);
    }
}
