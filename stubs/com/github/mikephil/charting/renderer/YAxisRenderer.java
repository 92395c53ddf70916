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
    protected final YAxis mYAxis;
    /** Position buffer of limit lines. */
    protected final float[] mRenderLimitLinesBuffer = new float[2];
    /** Path of limit lines. */
    protected final Path mRenderLimitLines = new Path();
    /** Clip rectangle of limit lines. */
    protected final RectF mLimitLineClippingRect = new RectF();

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer transformer) {
        super(viewPortHandler, transformer);
        mYAxis = yAxis;
    }

    /** Draws [count] evenly spaced value labels from [min] to [max]. */
    public void renderAxisLabels(Canvas canvas, float min, float max) {
        int count = mYAxis.getLabelCount();
        if (!mYAxis.isDrawLabelsEnabled() || count <= 0) {
            return;
        }
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        boolean left = mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mAxisLabelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float[] pos = new float[2];
        for (int n = 0; n < count; n++) {
            float value = count == 1 ? min : min + (max - min) * n / (count - 1);
            pos[0] = 0f;
            pos[1] = value;
            mTrans.pointValuesToPixel(pos);
            float x = left ? mViewPortHandler.contentLeft() - mYAxis.getXOffset() : mViewPortHandler.contentRight() + mYAxis.getXOffset();
            canvas.drawText(mYAxis.getValueFormatter().getAxisLabel(value, mYAxis), x, pos[1] + Utils.calcTextHeight(mAxisLabelPaint, "0") / 2f, mAxisLabelPaint);
        }
    }

    /** Draws the enabled limit lines across the content. */
    public void renderLimitLines(Canvas canvas) {
        List<LimitLine> lines = mYAxis.getLimitLines();
        mRenderLimitLines.reset();
        for (LimitLine line : lines) {
            if (!line.isEnabled()) {
                continue;
            }
            mRenderLimitLinesBuffer[0] = 0f;
            mRenderLimitLinesBuffer[1] = line.getLimit();
            mTrans.pointValuesToPixel(mRenderLimitLinesBuffer);
            mLimitLinePaint.setStyle(Paint.Style.STROKE);
            mLimitLinePaint.setColor(line.getLineColor());
            mLimitLinePaint.setStrokeWidth(line.getLineWidth());
            mLimitLinePaint.setPathEffect(line.getDashPathEffect());
            mRenderLimitLines.moveTo(mViewPortHandler.contentLeft(), mRenderLimitLinesBuffer[1]);
            mRenderLimitLines.lineTo(mViewPortHandler.contentRight(), mRenderLimitLinesBuffer[1]);
            canvas.drawPath(mRenderLimitLines, mLimitLinePaint);
            mRenderLimitLines.reset();
        }
    }
}
