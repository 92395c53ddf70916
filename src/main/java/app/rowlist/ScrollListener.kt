package app.rowlist

/**
 * Reports visible positions as a list; single-position updates default to nothing.
 */
interface ScrollListener {
    fun onRangeChanged(range: List<Int>)

    fun onPositionChanged(position: Int) {}
}
