/*
 * Holds a tab's position and optional title text or resource id.
 */
package ui.tabs

data class TabItem(val position: Int, val tabTitle: String? = null, val tabTitleResId: Int? = null)
