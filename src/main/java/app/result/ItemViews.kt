package app.result

import android.view.View

/**
 * Gives the row's root, content and action views as separate getters.
 */
interface ItemViews {
    fun getItemView(): View
    fun getContentView(): View
    fun getActionView(): View
}
