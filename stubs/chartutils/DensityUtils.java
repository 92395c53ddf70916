// Stand-in for MPAndroidChart's utilities: dp to pixels.
package chartutils;

import com.github.mikephil.charting.utils.Utils;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return Utils.e(dp);
    }
}
