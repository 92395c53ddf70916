/*
 * Exposes an observable badge count and a selection handler.
 */
package app.garage.tess

import androidx.databinding.ObservableInt

interface TessItemCallbacks {

    val badgeCount: ObservableInt

    fun onSelected()
}
