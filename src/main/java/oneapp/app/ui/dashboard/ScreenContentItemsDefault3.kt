/*
 * Applies the captured content-type function to the item at the given index.
 */
package oneapp.app.ui.dashboard

class ScreenContentItemsDefault3(val `$contentType`: Function1<Any, Any?>, val `$items`: List<Any>) : (Int) -> Any? {
	override fun invoke(p1: Int) = `$contentType`.invoke(`$items`[p1])
}
