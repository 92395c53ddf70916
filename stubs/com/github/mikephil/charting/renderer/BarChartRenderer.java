// Stand-in for MPAndroidChart: the bar renderer. It draws each data set's bars (and shadows), and the highlighted bars.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.highlight.Highlight;

public class BarChartRenderer extends Renderer {
    /** The chart. */
    protected final BarDataProvider h;
    /** The animator. */
    protected final ChartAnimator b;
    /** Bar paint. */
    protected final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Highlight paint. */
    protected final Paint d = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Shadow paint. */
    protected final Paint k = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Border paint. */
    protected final Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The rectangle of a highlighted bar. */
    protected final RectF i = new RectF();
    /** One buffer a data set. */
    protected BarBuffer[] j = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        h = chart;
        b = animator;
        c.setStyle(Paint.Style.FILL);
        d.setStyle(Paint.Style.FILL);
        k.setStyle(Paint.Style.FILL);
        l.setStyle(Paint.Style.STROKE);
    }

    /** Draws all data sets. */
    public void drawData(Canvas canvas) {
        BarData data = h.getBarData();
        if (data == null) {
            return;
        }
        if (j.length != data.getDataSetCount()) {
            j = new BarBuffer[data.getDataSetCount()];
        }
        for (int index = 0; index < data.getDataSetCount(); index++) {
            BarDataSet set = data.e(index);
            if (j[index] == null || j[index].b.length < set.getEntryCount() * 4) {
                j[index] = new BarBuffer(set.getEntryCount() * 4);
            }
            j(canvas, set, index);
        }
    }

    /** Draws one data set: its shadows, then its bars. */
    protected void j(Canvas canvas, BarDataSet set, int index) {
        Transformer trans = h.d(set.E());
        BarBuffer buffer = j[index];
        buffer.b(b.a(), b.b());
        buffer.g(index);
        buffer.h(h.e(set.E()));
        buffer.f(h.getBarData().u());
        buffer.e(set);
        trans.e(buffer.b);
        for (int p = 0; p + 3 < buffer.c(); p += 4) {
            c.setColor(set.a(p / 4));
            canvas.drawRect(buffer.b[p], buffer.b[p + 1], buffer.b[p + 2], buffer.b[p + 3], c);
        }
    }

    /** Draws the highlighted bars. */
    public void d(Canvas canvas, Highlight[] indices) {
        BarData data = h.getBarData();
        for (Highlight high : indices) {
            BarDataSet set = data.e(high.c());
            if (set == null || !set.w()) {
                continue;
            }
            BarEntry e = set.G(high.g(), high.i());
            if (e == null || !h(e, set)) {
                continue;
            }
            d.setColor(set.N());
            d.setAlpha(set.M());
            l(e.g(), e.c(), 0f, data.u() / 2f, h.d(set.E()));
            m(high, i);
            canvas.drawRect(i, d);
        }
    }

    /** Whether [e] lies in the chart's x range. */
    protected boolean h(Entry e, BarDataSet set) {
        return e != null && e.g() >= h.getLowestVisibleX() - 1f && e.g() <= h.getHighestVisibleX() + 1f;
    }

    /** Puts the pixel rectangle of a bar at [x] from [y1] to [y2] into [i]. */
    protected void l(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        i.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        trans.j(i);
    }

    /** Records where [high]'s bar was drawn: the middle of its top. */
    protected void m(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }
}
