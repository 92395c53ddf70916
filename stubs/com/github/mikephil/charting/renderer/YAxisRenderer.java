// Stand-in for MPAndroidChart: the y axis renderer: value labels and horizontal limit lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class YAxisRenderer extends AxisRenderer {
    /** The axis. */
    protected final YAxis h;
    /** Position buffer of limit lines. */
    protected final float[] p = new float[2];
    /** Path of limit lines. */
    protected final Path o = new Path();
    /** Clip rectangle of limit lines. */
    protected final RectF q = new RectF();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        super(viewPortHandler, transformer);
        h = yAxis;
    }

    /** Draws [count] evenly spaced value labels from [min] to [max]. */
    public void renderAxisLabels(Canvas canvas, float min, float max) {
        int count = h.getLabelCount();
        if (!h.isDrawLabelsEnabled() || count <= 0) {
            return;
        }
        e.setTypeface(h.c());
        e.setTextSize(h.b());
        e.setColor(h.a());
        boolean left = h.getAxisDependency() == YAxis.AxisDependency.LEFT;
        e.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] pos = new float[2];
        for (int n = 0; n < count; n++) {
            float value = count == 1 ? min : min + (max - min) * n / (count - 1);
            pos[0] = 0f;
            pos[1] = value;
            c.e(pos);
            float x = left ? a_6.h() - h.getXOffset() : a_6.i() + h.getXOffset();
            canvas.drawText(h.z().a(value, h), x, pos[1] + Utils.a(e, "0") / 2f, e);
        }
    }

    /** Draws the enabled limit lines across the content. */
    public void l(Canvas canvas) {
        List<LimitLine> lines = h.x();
        o.reset();
        for (LimitLine line : lines) {
            if (!line.f()) {
                continue;
            }
            p[0] = 0f;
            p[1] = line.o();
            c.e(p);
            g.setStyle(Paint.Style.STROKE);
            g.setColor(line.p());
            g.setStrokeWidth(line.q());
            g.setPathEffect(line.l());
            o.moveTo(a_6.h(), p[1]);
            o.lineTo(a_6.i(), p[1]);
            canvas.drawPath(o, g);
            o.reset();
        }
    }
}
