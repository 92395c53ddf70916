package app.rowlist

/**
 * Module-internal callback that is told the new size as an Int.
 */
internal interface SizeListener {
    fun onSizeChanged(size: Int)
}
