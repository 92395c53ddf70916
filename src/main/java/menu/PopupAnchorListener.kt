/*
 * Callback interface whose one method receives the anchor view.
 */
package menu

import android.view.View

interface PopupAnchorListener {
    fun onClick(anchorView: View)
}
