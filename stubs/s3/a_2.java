// Stand-in for MPAndroidChart: the chart animator; charts are shown at once (both phases complete).
package s3;

public class a_2 {
    /** X phase. */
    public float a() {
        return 1f;
    }

    /** Y phase. */
    public float b() {
        return 1f;
    }
}
