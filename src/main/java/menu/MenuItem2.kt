/*
 * A menu entry made of text, an optional icon id and a click listener.
 */
package menu

import android.view.View

data class MenuItem(
    val text: String,
    val icon: Int? = null,
    val onClickListener: View.OnClickListener
)
