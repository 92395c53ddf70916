/*
 * Key function that returns null for every item, whatever its type.
 */
package oneapp.app.ui.connectedservices.payments.methods

internal object DefaultItemKey : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
