package oneapp.app.ui.privorio.tormevik.selectwallbox

/**
 * What the select-privorio row layout calls on its view model when the row is clicked.
 */
interface SelectPrivorioMarker {
    fun observeActions()
}
