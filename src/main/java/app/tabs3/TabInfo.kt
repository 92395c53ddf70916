/*
 * Base for tab items; a title may be given as text, resource id, or neither.
 */
package app.tabs3

abstract class TabInfo(val tabTitle: String? = null, val tabTitleResId: Int? = null)
