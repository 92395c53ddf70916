/*
 * Divides pixels by the system display density and truncates: 300 at 2.75 gives 109.
 */
package ui.units

import android.content.res.Resources

fun Int.toDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}
