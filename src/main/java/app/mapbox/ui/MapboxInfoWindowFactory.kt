/*
 * Inflates the mapbox_info_window layout with no parent, sets the given text on its title view and
 * returns it already measured.
 */
package app.mapbox.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import oneapp.design.widgets.text.OATextView
import oneapp.mapboxmap.mapbox.R

internal object MapboxInfoWindowFactory {
    fun createInfoWindow(context: Context, text: String): View {
        val infoWindow = LayoutInflater.from(context).inflate(R.layout.mapbox_info_window, null) as LinearLayoutCompat
        infoWindow.findViewById<OATextView>(R.id.marker_title_content).text = text
        // UNSPECIFIED lets the view take its natural size, so its measured width and height are
        // set before it is attached anywhere.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        infoWindow.measure(measureSpec, measureSpec)
        return infoWindow
    }
}
