package notch

import android.app.Activity
import android.content.Context
import androidx.core.view.WindowInsetsControllerCompat

/**
 * System bar sizes and status bar appearance for screens drawn behind the system bars.
 */
object NotchHelper {

    /**
     * Height of the navigation bar in pixels; 0 without a context or when the system has none.
     */
    fun getNavigationBarHeight(context: Context?): Int = context.systemDimension("navigation_bar_height")

    /**
     * Height of the status bar in pixels; 0 without a context.
     */
    fun getStatusBarHeight(context: Context?): Int = context.systemDimension("status_bar_height")

    /**
     * Light mode draws dark status bar icons, for light content behind the status bar.
     */
    fun setStatusBarLightMode(activity: Activity?, isLight: Boolean) {
        val window = activity?.window ?: return
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
    }

    private fun Context?.systemDimension(name: String): Int {
        val resources = this?.resources ?: return 0
        val id = resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
