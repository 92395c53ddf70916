package app.result

import android.view.View

/**
 * Gives the row's root, content and action views as separate properties.
 */
interface ItemViews {
    val itemView: View?
    val contentView: View?
    val actionView: View?
}
