/*
 * Reads the application's current configuration and maps its orientation code to a
 * ScreenOrientation.
 */
package app.orientation

import android.app.Application
import android.content.res.Configuration
import com.mapbox.search.base.utils.orientation.ScreenOrientation

class AndroidOrientationProvider(private val application: Application) : OrientationProvider {
    override fun getCurrentOrientation(): ScreenOrientation {
        // Any code other than portrait or landscape, such as an undefined one, throws instead of
        // returning a value.
        return when (val orientationCode = application.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> ScreenOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> ScreenOrientation.LANDSCAPE
            else -> throw IllegalStateException("Unknown android orientation code (= $orientationCode)")
        }
    }

}
