// Stand-in for MPAndroidChart's double point: a pixel position.
package d4;

public class e {
    public final double x;
    public final double y;

    public e(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
