/*
 * Closed set of animation kinds, each with a duration: Instant2 is fixed at zero, while Normal and
 * Ease default to 1000 unless given another value.
 */
package app.map3

sealed class Animation2 {
    abstract val duration: Long

    object Instant2 : Animation2() {
        override val duration: Long = 0L
    }
    data class Normal(override val duration: Long = DURATION) : Animation2()
    data class Ease(override val duration: Long = DURATION) : Animation2()

    companion object {
        private const val DURATION = 1000L
    }
}
