// Stand-in for MPAndroidChart: a selected value (x, data set) and where it was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;
    private final int stackIndex;
    private float drawX;
    private float drawY;

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this(x, Float.NaN, dataSetIndex, stackIndex);
    }

    public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
        this.stackIndex = stackIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public float getDrawX() {
        return drawX;
    }

    public float getDrawY() {
        return drawY;
    }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }

    /** Stack index (-1 for a whole bar). */
    public int getStackIndex() {
        return stackIndex;
    }

    /** The y value (NaN when not known). */
    public float getY() {
        return y;
    }
}
