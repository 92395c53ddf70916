/*
 * Applies the captured key function to the item found at the given index.
 */
package oneapp.app.ui.dashboard

class ScreenContentItemsDefault6(val `$key`: Function1<Any, Any>, val `$items`: List<Any>) : (Int) -> Any {
	override fun invoke(p1: Int) = `$key`.invoke(`$items`[p1])
}
