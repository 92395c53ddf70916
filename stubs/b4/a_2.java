// Stand-in for MPAndroidChart: a two-color gradient of a bar.
package b4;

public class a_2 {
    private final int startColor;
    private final int endColor;

    public a_2(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    /** The end (top) color. */
    public int a() {
        return endColor;
    }

    /** The start (bottom) color. */
    public int b() {
        return startColor;
    }
}
