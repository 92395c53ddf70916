/*
 * Turns an index into the key function's result for the item there.
 */
package oneapp.app.ui.dashboard

class ScreenContentItemsDefault10(val `$key`: Function1<Any, Any>, val `$items`: List<Any>) : (Int) -> Any {
	override fun invoke(p1: Int) = `$key`.invoke(`$items`[p1])
}
