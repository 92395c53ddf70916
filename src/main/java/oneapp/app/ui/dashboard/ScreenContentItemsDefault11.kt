/*
 * Turns an index into the content type computed for the item there.
 */
package oneapp.app.ui.dashboard

class ScreenContentItemsDefault11(val `$contentType`: Function1<Any, Any?>, val `$items`: List<Any>) : (Int) -> Any? {
	override fun invoke(p1: Int) = `$contentType`.invoke(`$items`[p1])
}
