/*
 * Lets callers query the current screen orientation without depending on a platform source.
 */
package app.orientation

import com.mapbox.search.base.utils.orientation.ScreenOrientation

interface OrientationProvider {
    fun getCurrentOrientation(): ScreenOrientation
}
