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
    protected final Description n = new Description();
    /** Description paint. */
    protected final Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The view port. */
    protected final ViewPortHandler v = new ViewPortHandler();

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final ChartAnimator animator = new ChartAnimator();
    private final Transformer leftTransformer = new Transformer(v);
    private final Transformer rightTransformer = new Transformer(v);
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer renderer = new BarChartRenderer(this, animator, v);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(v, xAxis, leftTransformer);
    private YAxisRenderer leftAxisRenderer = new YAxisRenderer(v, axisLeft, leftTransformer);
    private YAxisRenderer rightAxisRenderer = new YAxisRenderer(v, axisRight, rightTransformer);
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
        noDataPaint.setTextSize(Utils.e(12f));
    }

    public Description getDescription() {
        return n;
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
        return v;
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
    public void g() {
        data = null;
        highlighted = new Highlight[0];
        invalidate();
    }

    /** Places the bars of the data sets side by side, group by group from [fromX]. */
    public void T(float fromX, float groupSpace, float barSpace) {
        if (data != null) {
            data.groupBars(fromX, groupSpace, barSpace);
            invalidate();
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Highlights [highs] (none when empty or null). */
    public void o(Highlight[] highs) {
        highlighted = highs == null ? new Highlight[0] : highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    @Override
    public Transformer d(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? rightTransformer : leftTransformer;
    }

    @Override
    public boolean e(YAxis.AxisDependency axis) {
        return false;
    }

    @Override
    public boolean c() {
        return drawBarShadow;
    }

    @Override
    public boolean b() {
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
        extraTopOffset = Utils.e(offsetDp);
    }

    public void setExtraLeftOffset(float offsetDp) {
        extraLeftOffset = Utils.e(offsetDp);
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = Utils.e(offsetDp);
    }

    /** Extra bottom offset, in dp. */
    public float getExtraBottomOffset() {
        return Utils.f(extraBottomOffset);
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
        v.setChartDimens(w, h);
    }

    private boolean hasData() {
        return data != null && data.getEntryCount() > 0;
    }

    /** Works out the ranges and the content area, then sets up both transformers. */
    private void prepare() {
        v.setChartDimens(getWidth(), getHeight());
        float labelHeight = xAxis.isDrawLabelsEnabled() ? xAxis.b() + xAxis.getYOffset() * 2 : 0f;
        boolean top = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        float left = extraLeftOffset + getPaddingLeft() + (axisLeft.isDrawLabelsEnabled() && axisLeft.getLabelCount() > 0 ? Utils.e(30f) : 0f);
        float right = getPaddingRight() + (axisRight.isDrawLabelsEnabled() && axisRight.getLabelCount() > 0 ? Utils.e(30f) : 0f);
        v.restrainViewPort(left, extraTopOffset + getPaddingTop() + (top ? labelHeight : 0f),
                right, extraBottomOffset + getPaddingBottom() + (bottom ? labelHeight : 0f));
        float half = data.u() / 2f;
        xMin = xAxis.getAxisMinimum() != null ? xAxis.getAxisMinimum() : data.getXMin() - half;
        xMax = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : data.getXMax() + half;
        if (xMax - xMin < data.u()) {
            xMin -= half;
            xMax += half;
        }
        prepareAxis(leftTransformer, axisLeft);
        prepareAxis(rightTransformer, axisRight);
    }

    private void prepareAxis(Transformer transformer, YAxis axis) {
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
            canvas.drawRect(v.o(), background);
        }
        renderer.drawData(canvas);
        if (highlighted.length > 0) {
            renderer.d(canvas, highlighted);
        }
        int labels = xAxis.getLabelCount();
        xAxisRenderer.renderAxisLabels(canvas, (float) Math.ceil(xMin), labels);
        leftAxisRenderer.renderAxisLabels(canvas, yMinOf(axisLeft), yMaxOf(axisLeft));
        rightAxisRenderer.renderAxisLabels(canvas, yMinOf(axisRight), yMaxOf(axisRight));
        xAxisRenderer.n(canvas);
        leftAxisRenderer.l(canvas);
        rightAxisRenderer.l(canvas);
        i(canvas);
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
            BarDataSet set = data.e(high.c());
            BarEntry entry = set == null ? null : set.G(high.g(), high.i());
            if (entry == null) {
                continue;
            }
            marker.refreshContent(entry, high);
            marker.drawMarker(canvas, high.getDrawX(), high.getDrawY());
        }
    }

    /** Draws the description. */
    protected void i(Canvas canvas) {
        if (!n.isEnabled() || n.getText() == null) {
            return;
        }
        j.setTypeface(n.getTypeface());
        j.setTextSize(n.getTextSize());
        j.setColor(n.getTextColor());
        j.setTextAlign(n.getTextAlign());
        canvas.drawText(n.getText(), getWidth() - v.getOffsetLeft() - n.getXOffset(), getHeight() - n.getYOffset(), j);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || !hasData()) {
            return super.onTouchEvent(event);
        }
        float x = leftTransformer.valueForPixelX(event.getX());
        BarDataSet set = data.e(0);
        BarEntry entry = set == null ? null : set.G(x, Float.NaN);
        if (entry == null || Math.abs(entry.g() - x) > data.u()) {
            o(null);
            if (selectionListener != null) {
                selectionListener.a();
            }
        } else {
            Highlight high = new Highlight(entry.g(), entry.c(), 0, -1);
            o(new Highlight[] {high});
            if (selectionListener != null) {
                selectionListener.b(entry, high);
            }
        }
        return true;
    }
}
