/*
 * Models the navigation bar as either navigation with one selected item id, or actions with only a
 * list of items.
 */
package navbar

sealed class NavBarState {
    abstract val menuElements: List<@JvmSuppressWildcards NavBarItem>

    val hasMenuElements: Boolean
        get() = menuElements.isNotEmpty()

    data class Navigation(
        override val menuElements: List<@JvmSuppressWildcards NavBarItem>,
        val selectedItemId: Int
    ) : NavBarState() {

        // selectedItemId is never checked against menuElements, so it may match no listed item.
        fun isSelected(itemId: Int): Boolean = selectedItemId == itemId
    }

    data class Actions(
        override val menuElements: List<@JvmSuppressWildcards NavBarItem>
    ) : NavBarState()
}
