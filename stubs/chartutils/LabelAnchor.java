// Stand-in for MPAndroidChart's float point: an offset or anchor (x, y).
package chartutils;

public class LabelAnchor {
    public float x;
    public float y;

    private LabelAnchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static LabelAnchor getInstance(float x, float y) {
        return new LabelAnchor(x, y);
    }
}
