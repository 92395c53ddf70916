package stub

/**
 * Marks a hook that deliberately does nothing (the empty-climate remote view model's unused
 * callbacks).
 */
object Stub {
    fun run() = Unit
}
