/*
 * Value pairing a tab type with whether that tab is currently loading.
 */
package app.tabs3

data class TabLoadingConfig(val tabType: TabType, val isLoading: Boolean)
