/*
 * List extensions that find items by id and return copies with matching items' badges switched on
 * or off. The original list is never changed.
 */
package navbar

fun List<NavBarItem>.containsItemWithId(itemId: Int): Boolean {
    return this.any { it.id == itemId }
}

fun List<NavBarItem>.disableBadge(itemId: Int): List<NavBarItem> {
    return modifyItemWithId(itemId, ::disableBadgeOfItem)
}

private fun disableBadgeOfItem(item: NavBarItem): NavBarItem = item.withBadgeDisabled()

fun List<NavBarItem>.enableBadge(itemId: Int): List<NavBarItem> {
    return modifyItemWithId(itemId, ::enableBadgeOfItem)
}

private fun enableBadgeOfItem(item: NavBarItem): NavBarItem = item.withBadgeEnabled()

/**
 * Every item with a matching id is transformed, so duplicate ids are all changed. An unknown id
 * returns an equal copy.
 */
private fun List<NavBarItem>.modifyItemWithId(itemId: Int, modificationItemAction: (item: NavBarItem) -> NavBarItem): List<NavBarItem> {
    // The ArrayList is sized to the source up front, since the mapping is one to one.
    return this.mapTo(ArrayList(this.size)) { navBarItem ->
        if (navBarItem.id == itemId) {
            modificationItemAction(navBarItem)
        } else {
            navBarItem
        }
    }
}
