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
    protected final XAxis mXAxis;
    /** Position buffer of limit lines. */
    protected final float[] mRenderLimitLinesBuffer = new float[2];

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        super(viewPortHandler, transformer);
        mXAxis = xAxis;
    }

    /** Draws one label for [count] values from [first]. */
    public void renderAxisLabels(Canvas canvas, float first, int count) {
        // MPAndroidChart's renderAxisLabels takes only the canvas and uses the axis's computed
        // entries; this one draws one unrotated label per whole step from first, so first 2 with
        // count 3 gives labels at 2, 3 and 4.
        if (!mXAxis.isDrawLabelsEnabled() || count <= 0) {
            return;
        }
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
        boolean both = mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float[] pos = new float[2];
        for (int n = 0; n < count; n++) {
            float value = first + n;
            pos[0] = value;
            pos[1] = 0f;
            mTrans.pointValuesToPixel(pos);
            String label = mXAxis.getValueFormatter().getAxisLabel(value, mXAxis);
            if (top || both) {
                drawLabel(canvas, label, pos[0], mViewPortHandler.contentTop() - mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 1f), 0f);
            }
            if (!top || both) {
                drawLabel(canvas, label, pos[0], mViewPortHandler.contentBottom() + mXAxis.getYOffset(), MPPointF.getInstance(0.5f, 0f), 0f);
            }
        }
    }

    /** Draws one label. */
    protected void drawLabel(Canvas canvas, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(canvas, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }

    /** Draws the enabled limit lines with their labels. */
    public void renderLimitLines(Canvas canvas) {
        List<LimitLine> lines = mXAxis.getLimitLines();
        for (LimitLine line : lines) {
            if (!line.isEnabled()) {
                continue;
            }
            mRenderLimitLinesBuffer[0] = line.getLimit();
            mRenderLimitLinesBuffer[1] = 0f;
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);
            renderLimitLineLine(canvas, line, mRenderLimitLinesBuffer);
            renderLimitLineLabel(canvas, line, mRenderLimitLinesBuffer, line.getYOffset() + 2f);
        }
    }

    /** Draws the vertical line of [limitLine] at [position]. */
    protected void renderLimitLineLine(Canvas canvas, LimitLine limitLine, float[] position) {
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(limitLine.getLineColor());
        mLimitLinePaint.setStrokeWidth(limitLine.getLineWidth());
        mLimitLinePaint.setPathEffect(limitLine.getDashPathEffect());
        canvas.drawLine(position[0], mViewPortHandler.contentTop(), position[0], mViewPortHandler.contentBottom(), mLimitLinePaint);
    }

    /** Draws the label of [limitLine] beside its line. */
    protected void renderLimitLineLabel(Canvas canvas, LimitLine limitLine, float[] position, float yOffset) {
        String label = limitLine.getLabel();
        if (label == null || label.isEmpty()) {
            return;
        }
        mLimitLinePaint.setStyle(Paint.Style.FILL);
        mLimitLinePaint.setPathEffect(null);
        mLimitLinePaint.setTextSize(mXAxis.getTextSize());
        // The label always goes right of the line near its top, in the line color; MPAndroidChart
        // places it by the line's label position and paints it in the line's text color.
        canvas.drawText(label, position[0] + limitLine.getLineWidth() + Utils.convertDpToPixel(2f), mViewPortHandler.contentTop() + yOffset + Utils.calcTextHeight(mLimitLinePaint, label), mLimitLinePaint);
    }
}
