package oneapp.app.ui.rewards

// Maps a list index to the content type of the item at that index.
internal class ItemAtLambda(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {

    /**
     * value must be a valid index into items, or this throws IndexOutOfBoundsException.
     */
    override fun invoke(value: Int): Any? = contentType(items[value])
}
