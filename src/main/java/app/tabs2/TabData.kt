/*
 * Tab info that pairs its title with integer-keyed, nullable string data.
 */
package app.tabs2

import app.tabs3.TabInfo

class TabData(tabTitle: String, val data: Map<Int, String?>): TabInfo(tabTitle)
