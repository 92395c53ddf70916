package oneapp.app.ui.privorio.tormevik.selectwallbox

/**
 * Declares no members; a type implementing it is only tagged.
 */
interface SelectPrivorioMarker
