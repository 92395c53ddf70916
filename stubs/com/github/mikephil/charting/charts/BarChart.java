// Stand-in for MPAndroidChart: a bar chart view. It lays out its content area, draws the bars, axis labels, limit lines,
// highlights, marker and description through its renderers, and selects the bar under a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends ViewGroup implements BarDataProvider {
    /** The description. */
    protected final Description mDescription = new Description();
    /** Description paint. */
    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The view port. */
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator();
    private final Transformer leftTransformer = new Transformer(mViewPortHandler);
    private final Transformer rightTransformer = new Transformer(mViewPortHandler);
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer renderer = new BarChartRenderer(this, animator, mViewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(mViewPortHandler, xAxis, leftTransformer);
    private YAxisRenderer leftAxisRenderer = new YAxisRenderer(mViewPortHandler, axisLeft, leftTransformer);
    private YAxisRenderer rightAxisRenderer = new YAxisRenderer(mViewPortHandler, axisRight, rightTransformer);
    private BarData data;
    private Highlight[] highlighted = new Highlight[0];
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private String noDataText = "No chart data available.";
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private float extraTopOffset;
    private float extraLeftOffset;
    private float extraBottomOffset;
    private float xMin;
    private float xMax;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        noDataPaint.setColor(Color.rgb(247, 189, 51));
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(Utils.convertDpToPixel(12f));
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public BarChartRenderer getRenderer() {
        return renderer;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        leftAxisRenderer = renderer;
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        rightAxisRenderer = renderer;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = new Highlight[0];
        invalidate();
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    /** Removes the data. */
    public void clear() {
        data = null;
        highlighted = new Highlight[0];
        invalidate();
    }

    /** Places the bars of the data sets side by side, group by group from [fromX]. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // With no data this does nothing, whereas MPAndroidChart's BarChart throws a
        // RuntimeException asking for data to be set before grouping.
        if (data != null) {
            data.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights [highs] (none when empty or null). */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null ? new Highlight[0] : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    /**
     * Always false here; MPAndroidChart returns the inverted flag of the given axis.
     */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    @Override
    public boolean isDrawBarShadowEnabled() {
        return drawBarShadow;
    }

    /**
     * Fixed false here; MPAndroidChart lets setHighlightFullBarEnabled change it.
     */
    @Override
    public boolean isHighlightFullBarEnabled() {
        return false;
    }

    @Override
    public float getLowestVisibleX() {
        return xMin;
    }

    @Override
    public float getHighestVisibleX() {
        return xMax;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setExtraTopOffset(float offsetDp) {
        extraTopOffset = Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = Utils.convertDpToPixel(offsetDp);
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = Utils.convertDpToPixel(offsetDp);
    }

    /** Extra bottom offset, in dp. */
    public float getExtraBottomOffset() {
        return Utils.convertPixelsToDp(extraBottomOffset);
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataPaint.setColor(color);
    }

    public void setNoDataTextTypeface(Typeface typeface) {
        noDataPaint.setTypeface(typeface);
    }

    /**
     * These three do nothing here, so the chart never zooms; in MPAndroidChart they switch the
     * matching gestures on or off.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Works out the ranges and the content area, then sets up both transformers. */
    private void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float labelHeight = xAxis.isDrawLabelsEnabled() ? xAxis.getTextSize() + xAxis.getYOffset() * 2 : 0f;
        boolean top = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        // Each side with labels gets a fixed 30 dp, where MPAndroidChart measures the widest label
        // text.
        float left = extraLeftOffset + getPaddingLeft() + (axisLeft.isDrawLabelsEnabled() && axisLeft.getLabelCount() > 0 ? Utils.convertDpToPixel(30f) : 0f);
        float right = getPaddingRight() + (axisRight.isDrawLabelsEnabled() && axisRight.getLabelCount() > 0 ? Utils.convertDpToPixel(30f) : 0f);
        mViewPortHandler.restrainViewPort(left, extraTopOffset + getPaddingTop() + (top ? labelHeight : 0f),
                right, extraBottomOffset + getPaddingBottom() + (bottom ? labelHeight : 0f));
        // Unless the axis sets its own bounds, half a bar width pads both ends; MPAndroidChart
        // does this only after setFitBars(true). Bars at x 0 to 4 with width 0.8 span -0.4 to 4.4
        // here.
        float half = data.getBarWidth() / 2f;
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - half;
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + half;
        if (xMax - xMin < data.getBarWidth()) {
            xMin -= half;
            xMax += half;
        }
        prepareAxis(leftTransformer, axisLeft);
        prepareAxis(rightTransformer, axisRight);
    }

    private void prepareAxis(Transformer transformer, YAxis axis) {
        // Both axes span all the data unpadded, and an empty range gets a height of 1;
        // MPAndroidChart uses only the data sets on that axis and pads 10 percent at top and
        // bottom by default.
        float yMin = axis.getAxisMinimum() != null ? axis.getAxisMinimum() : data.getYMin();
        float yMax = axis.getAxisMaximum() != null ? axis.getAxisMaximum() : data.getYMax();
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        transformer.prepareMatrix(xMin, xMax - xMin, yMin, yMax - yMin, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            }
            return;
        }
        prepare();
        if (drawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mViewPortHandler.getContentRect(), background);
        }
        renderer.drawData(canvas);
        if (highlighted.length > 0) {
            renderer.drawHighlighted(canvas, highlighted);
        }
        int labels = xAxis.getLabelCount();
        xAxisRenderer.renderAxisLabels(canvas, (float) Math.ceil(xMin), labels);
        leftAxisRenderer.renderAxisLabels(canvas, yMinOf(axisLeft), yMaxOf(axisLeft));
        rightAxisRenderer.renderAxisLabels(canvas, yMinOf(axisRight), yMaxOf(axisRight));
        // Limit lines always go over the bars here, ignoring isDrawLimitLinesBehindDataEnabled,
        // which MPAndroidChart honours by drawing them before the data.
        xAxisRenderer.renderLimitLines(canvas);
        leftAxisRenderer.renderLimitLines(canvas);
        rightAxisRenderer.renderLimitLines(canvas);
        // No legend is drawn here; the legend object is only returned by getLegend, unlike
        // MPAndroidChart, which draws an enabled legend.
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private float yMinOf(YAxis axis) {
        return axis.getAxisMinimum() != null ? axis.getAxisMinimum() : data.getYMin();
    }

    private float yMaxOf(YAxis axis) {
        return axis.getAxisMaximum() != null ? axis.getAxisMaximum() : data.getYMax();
    }

    private void drawMarkers(Canvas canvas) {
        if (marker == null) {
            return;
        }
        for (Highlight high : highlighted) {
            BarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            BarEntry entry = set == null ? null : set.getEntryForXValue(high.getX(), high.getY());
            if (entry == null) {
                continue;
            }
            marker.refreshContent(entry, high);
            marker.drawMarker(canvas, high.getDrawX(), high.getDrawY());
        }
    }

    /** Draws the description. */
    protected void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText() == null) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        canvas.drawText(mDescription.getText(), getWidth() - mViewPortHandler.offsetLeft() - mDescription.getXOffset(), getHeight() - mDescription.getYOffset(), mDescPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || !hasData()) {
            return super.onTouchEvent(event);
        }
        // Only data set 0 is searched, and tapping the highlighted bar again keeps it selected,
        // where MPAndroidChart clears the highlight.
        float x = leftTransformer.valueForPixelX(event.getX());
        BarDataSet set = data.getDataSetByIndex(0);
        BarEntry entry = set == null ? null : set.getEntryForXValue(x, Float.NaN);
        if (entry == null || Math.abs(entry.getX() - x) > data.getBarWidth()) {
            highlightValues(null);
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            Highlight high = new Highlight(entry.getX(), entry.getY(), 0, -1);
            highlightValues(new Highlight[] {high});
            if (selectionListener != null) {
                selectionListener.onValueSelected(entry, high);
            }
        }
        return true;
    }
}
