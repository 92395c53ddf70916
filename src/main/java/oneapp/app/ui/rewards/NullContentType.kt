package oneapp.app.ui.rewards

// Content type used when list items declare none.
internal object NullContentType : (Any?) -> Nothing? {

    /**
     * Returning null for every item lets all items reuse each other's compositions.
     */
    override fun invoke(value: Any?): Nothing? = null
}
