/*
 * Kinds of list rows. Their ordinals serve as view types and as load-state codes, so the order of
 * the constants matters.
 */
package oneapp.app.ui.privorio.welvivia.list

enum class WelviViaItemType {
    TOTAL_CONSUMPTION_HEADER,
    CHARGING_SESSION_ENTRY,
    LOADING,
    ERROR
}
