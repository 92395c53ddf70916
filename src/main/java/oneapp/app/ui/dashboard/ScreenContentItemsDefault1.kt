/*
 * Returns null for any input, so no item gets a distinct value.
 */
package oneapp.app.ui.dashboard

object ScreenContentItemsDefault1 : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? =null
}
