/*
 * Shows a menu popup beside an anchor view each time the PopupAnchorListener onClick fires.
 * onClick builds a new PopupWindow through createPopupWindow, which inflates the menu layout and
 * fills its RecyclerView through a MenuAdapter over menuItems, then shows it shifted up and left
 * of the anchor.
 */
package player.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources4.PlayerDimenIds
import app.resources4.PlayerLayoutIds
import app.resources4.PlayerResourceIds
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.menu.defaultMenu.MenuAdapter
import menu.MenuItem
import menu.PopupAnchorListener

class PlayerMenuPopup(private val context: Context) : PopupAnchorListener {
    private val menuItems = ArrayList<MenuItem>()
    
    /**
     * Null until the first click; after that it holds the latest window onClick created.
     */
    private var popupWindow: PopupWindow? = null
    
    private fun createPopupWindow(): PopupWindow {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the popup layout
        val popupView = inflater.inflate(PlayerLayoutIds.ayp_player_menu, null)
        val recyclerView = popupView.findViewById<RecyclerView>(PlayerResourceIds.recycler_view)
        // setup RecyclerView layout manager
        recyclerView.layoutManager = LinearLayoutManager(context)
        
        recyclerView.adapter = MenuAdapter(context, menuItems)
        recyclerView.setHasFixedSize(true)

        // WRAP_CONTENT lets the window size itself to the inflated list rather than to the anchor.
        val popupWindow = PopupWindow(popupView, WRAP_CONTENT, WRAP_CONTENT)

        popupWindow.contentView = popupView
        
        // Set focus to allow interactions with elements inside the popup
        popupWindow.isFocusable = true

        // Set the width and height
        popupWindow.width = WRAP_CONTENT
        popupWindow.height = WRAP_CONTENT

        return popupWindow
    }
    
    override fun onClick(anchorView: View) {
        popupWindow = createPopupWindow()
        
        // Both offsets are minus twelve times the ayp_8dp size; at 8 px that is -96 px, moving the
        // popup left and up from the anchor's bottom-left corner.
        popupWindow?.showAsDropDown(
            anchorView,
            -context.resources.getDimensionPixelSize(PlayerDimenIds.ayp_8dp) * 12,
            -context.resources.getDimensionPixelSize(PlayerDimenIds.ayp_8dp) * 12,
        )
        menuItems.size
    }
    
    
}
