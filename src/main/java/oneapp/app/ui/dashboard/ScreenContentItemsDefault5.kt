/*
 * Ignores its argument and always yields null, whatever it receives.
 */
package oneapp.app.ui.dashboard

object ScreenContentItemsDefault5 : (Any?) -> Any? {
	override fun invoke(p1: Any?): Any? =null
}
