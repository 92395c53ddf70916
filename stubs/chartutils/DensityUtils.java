// Stand-in for MPAndroidChart's utilities: dp to pixels.
package chartutils;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return d4.h_2.e(dp);
    }
}
