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
    protected final BarDataProvider mChart;
    /** The animator. */
    protected final ChartAnimator mAnimator;
    /** Bar paint. */
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Highlight paint. */
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Shadow paint. */
    protected final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Border paint. */
    protected final Paint mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The rectangle of a highlighted bar. */
    protected final RectF mBarRect = new RectF();
    /** One buffer a data set. */
    protected BarBuffer[] mBarBuffers = new BarBuffer[0];

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mChart = chart;
        mAnimator = animator;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /** Draws all data sets. */
    public void drawData(Canvas canvas) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        if (mBarBuffers.length != data.getDataSetCount()) {
            mBarBuffers = new BarBuffer[data.getDataSetCount()];
        }
        for (int index = 0; index < data.getDataSetCount(); index++) {
            BarDataSet set = data.getDataSetByIndex(index);
            if (mBarBuffers[index] == null || mBarBuffers[index].buffer.length < set.getEntryCount() * 4) {
                mBarBuffers[index] = new BarBuffer(set.getEntryCount() * 4);
            }
            drawDataSet(canvas, set, index);
        }
    }

    /** Draws one data set: its shadows, then its bars. */
    protected void drawDataSet(Canvas canvas, BarDataSet set, int index) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(set.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(set);
        trans.pointValuesToPixel(buffer.buffer);
        // Only filled bars are drawn, off-screen ones included; MPAndroidChart's renderer also
        // draws shadows when isDrawBarShadowEnabled is on and borders when the border width is
        // above zero, and it skips bars outside the view port.
        for (int p = 0; p + 3 < buffer.size(); p += 4) {
            mRenderPaint.setColor(set.getColor(p / 4));
            canvas.drawRect(buffer.buffer[p], buffer.buffer[p + 1], buffer.buffer[p + 2], buffer.buffer[p + 3], mRenderPaint);
        }
    }

    /** Draws the highlighted bars. */
    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        BarData data = mChart.getBarData();
        for (Highlight high : indices) {
            BarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            BarEntry e = set.getEntryForXValue(high.getX(), high.getY());
            if (e == null || !isInBoundsX(e, set)) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            prepareBarHighlight(e.getX(), e.getY(), 0f, data.getBarWidth() / 2f, mChart.getTransformer(set.getAxisDependency()));
            setHighlightDrawPos(high, mBarRect);
            canvas.drawRect(mBarRect, mHighlightPaint);
        }
    }

    /** Whether [e] lies in the chart's x range. */
    protected boolean isInBoundsX(Entry e, BarDataSet set) {
        return e != null && e.getX() >= mChart.getLowestVisibleX() - 1f && e.getX() <= mChart.getHighestVisibleX() + 1f;
    }

    /** Puts the pixel rectangle of a bar at [x] from [y1] to [y2] into [mBarRect]. */
    protected void prepareBarHighlight(float x, float y1, float y2, float barWidthHalf, Transformer trans) {
        mBarRect.set(x - barWidthHalf, y1, x + barWidthHalf, y2);
        trans.rectValueToPixel(mBarRect);
    }

    /** Records where [high]'s bar was drawn: the middle of its top. */
    protected void setHighlightDrawPos(Highlight high, RectF bar) {
        high.setDraw(bar.centerX(), bar.top);
    }
}
