/*
 * Turns a list index into a content type by applying contentType to items[index].
 */
package oneapp.app.ui.connectedservices.payments.methods

internal class ItemContentTypeLookup(
    val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
