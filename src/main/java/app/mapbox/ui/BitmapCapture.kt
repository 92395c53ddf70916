package app.mapbox.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/**
 * Draws a measured view into a bitmap of its measured size.
 */
object BitmapCapture {
    fun capture(view: View): Bitmap {
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
